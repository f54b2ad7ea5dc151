/*
 * Renders the help screen for a code that has not arrived. It shows a top bar whose back arrow
 * calls onRestartFlow, then a title and a centred description chosen by session type. Colours,
 * paddings and the text style all come from TypographyProvider's composition locals, and
 * themeColor turns each theme colour into a Compose colour. The screen holds no state of its own,
 * so it redraws only from its parameters.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.TypographyProvider
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.TitleText
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.themeColor

/**
 * Help for a code that does not come, by [sessionType] (the e-mail's for EMAIL, else the SMS's);
 * [onRestartFlow] goes back to the code. The help page action ([confirmationHelpActionVisible])
 * needs the help store, which is not in the tree.
 */
@Composable
internal fun ConfirmationHelpContent(sessionType: SessionType, confirmationHelpActionVisible: Boolean, onRestartFlow: () -> Unit) {
    // Only EMAIL selects the e-mail texts, so SMS, PHONE_CALL and every other type show the SMS
    // help.
    val email = sessionType == SessionType.EMAIL
    // The Scaffold's content padding is applied before the horizontal content padding, which keeps
    // the text clear of the top bar.
    Scaffold(
        topBar = {
            TopAppBar(title = {}, navigationIcon = {
                IconButton(onClick = onRestartFlow) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            })
        },
        backgroundColor = themeColor(TypographyProvider.LocalColors.current.background.defaultColor)
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = TypographyProvider.LocalDimens.current.contentPadding.dp)) {
            // The title resource switches on the same email flag as the description below it, so
            // both texts always describe the same channel.
            TitleText(stringResource(if (email) R.string.two_fa_email_confirmation_help_title else R.string.two_fa_sms_confirmation_help_title))
            // The description sits under the title with the theme's description padding, in the
            // secondary text colour and centred across the full width.
            Text(
                stringResource(if (email) R.string.two_fa_email_confirmation_help_description else R.string.two_fa_sms_confirmation_help_description),
                Modifier.fillMaxWidth().padding(top = TypographyProvider.LocalDimens.current.descriptionTopPadding.dp),
                color = themeColor(TypographyProvider.LocalColors.current.text.secondary),
                textAlign = TextAlign.Center,
                style = TypographyProvider.LocalTypographyTertiary.current.body
            )
        }
    }
}
