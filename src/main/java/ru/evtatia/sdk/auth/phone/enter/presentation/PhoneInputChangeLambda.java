/*
 * Handles edits to the phone text field. Each call stores the new text in the phoneText holder,
 * reads it back, and writes whether it is a valid phone number for the current country and process
 * type into isValid. mode decides whether the text is filtered first.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation;

import androidx.compose.runtime.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.auth.api.ProcessType;

public final class PhoneInputChangeLambda implements Function1 {
    /**
     * mode is set from the last constructor argument. It selects case 0 for filtering; any other
     * value stores the text unchanged.
     */
    public final int mode;
    public final ProcessType processType;
    public final EnterPhoneContent state;
    public final y0_2 phoneText;
    public final y0_2 isValid;

    public PhoneInputChangeLambda(ProcessType processType, EnterPhoneContent state, y0_2 phoneText, y0_2 isValid, int mode) {
        this.mode = mode;
        this.processType = processType;
        this.state = state;
        this.phoneText = phoneText;
        this.isValid = isValid;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.mode;
        String text = (String) p0;
        switch (i) {
            case 0:
                text.getClass();
                // Every match of NON_PHONE_CHARS_PATTERN is removed before storing, so validity is
                // judged on the filtered text, not on what was typed.
                String replace = PhoneEnterScreenKt2.NON_PHONE_CHARS_PATTERN.replace(text, "");
                y0_2 filteredText = this.phoneText;
                filteredText.setValue(replace);
                // Validation reads the value back from the holder and uses the country code of the
                // country captured in state at construction, not one chosen later.
                Boolean bool = PhoneEnterScreenKt2.isPhoneNumberValid((String) filteredText.getValue(), state.country.getCountryCode(), processType);
                isValid.setValue(bool);
                return Unit.a;
            default:
                text.getClass();
                y0_2 rawText = this.phoneText;
                rawText.setValue(text);
                // This branch stores the text unmodified, so any characters the pattern would
                // strip are kept and passed to the validity check.
                Boolean bool2 = PhoneEnterScreenKt2.isPhoneNumberValid((String) rawText.getValue(), state.country.getCountryCode(), processType);
                isValid.setValue(bool2);
                return Unit.a;
        }
    }
}
