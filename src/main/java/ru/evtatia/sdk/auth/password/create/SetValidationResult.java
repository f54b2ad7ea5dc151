/*
 * Bundles three boolean password-check outcomes, for letters, length and contained numbers, as a
 * PasswordCreateAction2. It has value equality over all three flags and a matching hash and
 * toString.
 */
package ru.evtatia.sdk.auth.password.create;


import app.util2.AppUtils;

public final class SetValidationResult extends PasswordCreateAction2 {
    public final boolean isValidLetters;
    public final boolean isValidLength;
    public final boolean isValidNumbersContains;

    public SetValidationResult(boolean isValidLetters, boolean isValidLength, boolean isValidNumbersContains) {
        this.isValidLetters = isValidLetters;
        this.isValidLength = isValidLength;
        this.isValidNumbersContains = isValidNumbersContains;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SetValidationResult)) {
                return false;
            }
            SetValidationResult setValidationResult = (SetValidationResult) obj;
            // Any one differing flag makes the objects unequal; an identical reference skips these
            // checks and returns true.
            if (this.isValidLetters != setValidationResult.isValidLetters || this.isValidLength != setValidationResult.isValidLength || this.isValidNumbersContains != setValidationResult.isValidNumbersContains) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // isValidLetters' hash (1231 or 1237) times 31 is combined with isValidLength by
        // AppUtils.combineCapacity, and isValidNumbersContains' hash is added last. Equal objects
        // therefore always produce equal hashes.
        return Boolean.hashCode(this.isValidNumbersContains) + AppUtils.combineCapacity(this.isValidLength, Boolean.hashCode(this.isValidLetters) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SetValidationResult(isValidLetters=");
        sb.append(this.isValidLetters);
        sb.append(", isValidLength=");
        sb.append(this.isValidLength);
        sb.append(", isValidNumbersContains=");
        return sb.append(this.isValidNumbersContains).append(")").toString();
    }
}
