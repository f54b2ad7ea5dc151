/*
 * Click handler for a text input action: invoke runs the action's onClick when both the action and
 * that handler are non-null, and otherwise passes an empty string to onTextChange, returning Unit
 * either way.
 */
package ru.evtatia.sdk.guiCompose.views.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextInputClearAction implements Function0 {
    public final TextInputAction $action;
    /**
     * Must be non-null whenever the action or its onClick is null.
     */
    public final Function1 $onTextChange;

    public TextInputClearAction(TextInputAction textInputAction, Function1 function1) {
        this.$action = textInputAction;
        this.$onTextChange = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0;
        TextInputAction textInputAction = this.$action;
        // Runs the action's own click handler, otherwise clears the input text
        if (textInputAction != null && (function0 = textInputAction.onClick) != null) {
            function0.invoke();
        } else {
            this.$onTextChange.invoke("");
        }
        return Unit.a;
    }
}
