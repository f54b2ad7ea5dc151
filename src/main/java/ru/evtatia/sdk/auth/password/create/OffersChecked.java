/*
 * Carries one boolean as a PasswordCreateAction2. It equals another OffersChecked only when
 * isChecked matches, and its hash is 1231 for true and 1237 for false, from Boolean.hashCode.
 */
package ru.evtatia.sdk.auth.password.create;


public final class OffersChecked extends PasswordCreateAction2 {
    public final boolean isChecked;

    public OffersChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OffersChecked) && this.isChecked == ((OffersChecked) obj).isChecked;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public String toString() {
        return "OffersChecked(isChecked=" + this.isChecked + ")";
    }
}
