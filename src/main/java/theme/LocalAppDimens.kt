package theme

import app.theme.AppDimens
import app.theme.TypographyProvider
import androidx.compose.runtime.ProvidableCompositionLocal

/** The app theme's dimensions ([TypographyProvider.LocalDimens]) under the name that kassa's composables read. */
val LocalAppDimens: ProvidableCompositionLocal<AppDimens> = TypographyProvider.LocalDimens
