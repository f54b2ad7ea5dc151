/*
 * Flow collector that turns each emitted SpayResult into text, using the stored context through
 * SpayUtils.resolveText. It writes that text to one of the FlowBlock's two text fields: d when
 * classId is 0, c for any other value. Each emission reports Unit.
 */
package app.spay;

import android.content.Context;

import kotlin.Unit;

public final class TextViewCollector implements kotlinx.coroutines.flow.i {
    public final int classId;
    public final FlowBlock textView;
    public final Context context;

    public TextViewCollector(FlowBlock flowBlock, Context context, int i) {
        this.classId = i;
        this.textView = flowBlock;
        this.context = context;
    }

    @Override // kotlinx.coroutines.flow.i
    public final Object emit(Object obj, mf.Continuation continuation) {
        switch (this.classId) {
            case 0:
                this.textView.d.setText(SpayUtils.resolveText((SpayResult) obj, this.context));
                return Unit.a;
            default:
                this.textView.c.setText(SpayUtils.resolveText((SpayResult) obj, this.context));
                return Unit.a;
        }
    }
}
