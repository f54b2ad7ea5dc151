package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter

/** The loading screen that opens the sign-in: a progress while the server is asked how to go on. */
@Composable
fun AuthLoadingScreen(loading: AuthRoute.AuthLoading, config: Config, resultData: ResultData, router: AuthRouter) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        Text(stringResource(R.string.auth_loading), Modifier.padding(top = 16.dp))
    }
}
