/*
 * Pushes flow values into a FlowBlock's views, and kind decides how each value is read. Kind 0
 * treats it as a String title; any other kind treats it as a Number bonus count. Every emit
 * returns Unit.INSTANCE once the view is updated.
 */
package app.spay;

import android.view.View;

import coroutine.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class BonusViewCollector implements FlowCollector {
    public final int kind;
    public final FlowBlock binding;

    public BonusViewCollector(FlowBlock flowBlock, int kind) {
        this.kind = kind;
        this.binding = flowBlock;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                FlowBlock flowBlock = this.binding;
                flowBlock.titleView.setText(str);
                View titleView = flowBlock.titleView;
                String str2 = BaseCollector.nullIfBlank(str);
                // The text is set first in every case. The view is then hidden with GONE (8) when
                // BaseCollector.nullIfBlank gives null or empty, otherwise shown with VISIBLE (0).
                titleView.setVisibility((str2 == null || str2.length() == 0) ? 8 : 0);
                return Unit.INSTANCE;
            default:
                // Every nonzero kind expects a Number; a value of another type fails the cast.
                int intValue = ((Number) obj).intValue();
                this.binding.bonusView.setBonusCount(intValue);
                return Unit.INSTANCE;
        }
    }
}
