/*
 * Composable title-bar lambda that picks one of two string resources by process type. It draws
 * AppUtils.TitledTopBar with that text and the captured onClick.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.api.ProcessType;

import app.util2.AppUtils;
import app.gdpr.GdprDialogs;

public final class PasswordCreateTitle implements Function2<Composer, Integer, Unit> {
    public final ProcessType $processType;
    public final Function0 $onClick;

    public PasswordCreateTitle(ProcessType processType, Function0 function0) {
        this.$processType = processType;
        this.$onClick = function0;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        String strStringResource;
        androidx.compose.runtime.l_2 composerImpl;
        // The body is skipped only when bits 0–1 of num equal 2 and x() returns true; the cast
        // made in the condition is then used for K().
        if ((num.intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.l_2) composer).x()) {
            composerImpl.K();
        } else {
            androidx.compose.runtime.l_2 composer2 = (androidx.compose.runtime.l_2) composer;
            composer2.Q(-300695222);
            // Only CHANGE_PASSWORD gets the change title. Every other process type, including
            // null, gets the create title.
            if (this.$processType == ProcessType.CHANGE_PASSWORD) {
                composer2.Q(-419049129);
                strStringResource = GdprDialogs.stringResource(composer2, com.jalrorel.game.free.superfarmers.R.string.auth_password_change_screen_title);
                composer2.p(false);
            } else {
                composer2.Q(-418969769);
                strStringResource = GdprDialogs.stringResource(composer2, com.jalrorel.game.free.superfarmers.R.string.auth_password_create_screen_title);
                composer2.p(false);
            }
            composer2.p(false);
            AppUtils.TitledTopBar(strStringResource, null, null, this.$onClick, null, 0L, 0L, composer2, 0, 494);
        }
        return Unit.a;
    }
}
