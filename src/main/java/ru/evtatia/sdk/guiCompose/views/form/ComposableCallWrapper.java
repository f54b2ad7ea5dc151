/*
 * Function2 that invokes one of two composables again with a stored text, enabled flag and changed
 * bits; the order of the constructor's arguments picks which composable.
 */
package ru.evtatia.sdk.guiCompose.views.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import app.helpers.CommonUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.MiscUtils;

public final class ComposableCallWrapper implements Function2 {

    /**
     * 0 (String first) calls MiscUtils.TextInputErrorView; 1 (boolean first) calls
     * CommonUi.showLinkedCardLabel.
     */
    public final int mode;

    public final String text;
    public final boolean enabled;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                // changed is ORed with 1 before n_2.W, so a stored 6 is passed as 7 and a stored 7
                // stays 7.
                MiscUtils.TextInputErrorView(n_2.W(this.changed | 1), composer, this.text, this.enabled);
                return Unit.a;
            default:
                CommonUi.showLinkedCardLabel(n_2.W(this.changed | 1), composer, this.text, this.enabled);
                return Unit.a;
        }
    }

    public ComposableCallWrapper(String str, boolean z, int i) {
        this.mode = 0;
        this.text = str;
        this.enabled = z;
        this.changed = i;
    }

    public ComposableCallWrapper(boolean z, String str, int i) {
        this.mode = 1;
        this.enabled = z;
        this.text = str;
        this.changed = i;
    }
}
