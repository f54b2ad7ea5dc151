/*
 * Packs a number, an argument and a receiver whose types depend on which constructor is used, and
 * dispatches a later one-argument call by the kind that constructor fixes. The first two branches
 * hand everything to static helpers. The last branch filters text-field edits by the length of the
 * current text before reporting a pattern-matched value.
 */
package app.dispatch3;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

import yads.dv0;
import yads.jz0;
import yads.pm1;
import yads.tm1;

public final class ValueDispatchFunction implements Function1 {
    public final int kind;
    public final Object argument;
    public final int number;
    public final Object receiver;

    /**
     * Fixes kind 2: argument is the current text, receiver is the change callback and number is
     * the length limit.
     */
    public ValueDispatchFunction(final int number, final String argument, final Function1 receiver) {
        this.kind = 2;
        this.argument = argument;
        this.number = number;
        this.receiver = receiver;
    }

    /**
     * Fixes kind 0, so invoke passes number, receiver and argument to jz0.a together with a
     * JSONArray argument.
     */
    public ValueDispatchFunction(final int number, final dv0 receiver, final String argument) {
        this.kind = 0;
        this.number = number;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Fixes kind 1, so invoke passes the list, number and tm1 to pm1.a together with a String
     * argument.
     */
    public ValueDispatchFunction(final ArrayList receiver, final int number, final tm1 argument) {
        this.kind = 1;
        this.receiver = receiver;
        this.number = number;
        this.argument = argument;
    }

    @Override
    public final Object invoke(final Object object) {
        switch (this.kind) {
            case 0: {
                return jz0.a(this.number, (dv0) this.receiver, (String) this.argument, (JSONArray) object);
            }
            case 1: {
                return pm1.a((ArrayList) this.receiver, this.number, (tm1) this.argument, (String) object);
            }
            default: {
                final String currentText = (String) this.argument;
                final Function1 onChange = (Function1) this.receiver;
                final androidx.compose.ui.text.input.a0_2 fieldValue = (androidx.compose.ui.text.input.a0_2) object;
                // The new text comes from the field value's nested a.c and is read before the
                // length check decides whether to use it.
                String newText = fieldValue.a.c;
                // The change is ignored once the current text is longer than the limit
                if (currentText.length() > this.number) {
                    // With a limit of 10, current text of 11 characters suppresses the callback,
                    // while text of exactly 10 characters still lets it run.
                    newText = null;
                }
                if (newText != null) {
                    // When the pattern helper finds no match, value stays null and String.valueOf
                    // turns it into the string "null", which is what the callback then receives.
                    final kotlin.text.m_2 match = ru.evtatia.sdk.guiCompose.views.form.d_2.a.b(newText);
                    final String value = null;
                    onChange.invoke(String.valueOf(match != null ? match.getValue() : value));
                }
                // Unit is returned whether or not the callback ran.
                return Unit.INSTANCE;
            }
        }
    }
}
