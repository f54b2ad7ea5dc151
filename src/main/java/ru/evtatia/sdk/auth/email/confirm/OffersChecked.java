/*
 * Value object holding one consent flag; equals, hashCode and toString all use only that flag, so
 * any two instances with the same flag are equal and hash alike.
 */
package ru.evtatia.sdk.auth.email.confirm;

/**
 * Событие заполнения согласия с офертой.
 */
public final class OffersChecked extends CodeValidationResult {
    public final boolean isChecked;

    public OffersChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof OffersChecked)) {
            return false;
        }
        OffersChecked offersChecked = (OffersChecked) o;
        return isChecked == offersChecked.isChecked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isChecked);
    }

    @Override
    public final String toString() {
        return "OffersChecked(isChecked=" + isChecked + ")";
    }
}
