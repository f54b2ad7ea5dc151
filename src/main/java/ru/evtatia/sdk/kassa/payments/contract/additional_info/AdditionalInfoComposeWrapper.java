/*
 * Draws a stored text value in Compose, with kind choosing the component. Kind 0 calls
 * CommonUi.showTitleText, and any other kind calls CommonUi.showTextBlock. Both pass the text, the
 * composer and the captured $$changed flags with the lowest bit set, run through n_2.W.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import app.helpers.CommonUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdditionalInfoComposeWrapper implements Function2 {
    public final int $$changed;
    public final androidx.compose.ui.text.f_2 text;
    public final int kind;

    public AdditionalInfoComposeWrapper(androidx.compose.ui.text.f_2 AnnotatedString, int i, int i2) {
        this.kind = i2;
        this.text = AnnotatedString;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CommonUi.showTitleText(this.text, composer, n_2.W(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CommonUi.showTextBlock(this.text, composer2, n_2.W(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
