/*
 * Holds exactly one of two values: a left value, set through of(value), or a right
 * EmptyValueSupplier, as used by EMPTY. isPresent reports whether the left value is set; get
 * returns it or throws NoSuchElementException, and getOrElse substitutes a default. equals,
 * hashCode and toString each work on whichever side is set.
 */
package result;


import errors.ErrorHelper;

public final class Either {
    public static final Either EMPTY = new Either((Object) null, EmptyValueSupplier.INSTANCE);
    public Object leftValue;
    public Object rightValue;

    // Exactly one of the two values must be non-null.
    public Either(Object value1, EmptyValueSupplier value2) {
        if (value1 == null) {
            if (value2 == null) {
                // Neither value given: rejected before any field is set.
                ErrorHelper.throwIllegalArgument("The value is null");
                throw null;
            }

            // Only the right value is stored, so leftValue stays null and isPresent is false.
            this.rightValue = value2;
            return;
        }

        if (value2 == null) {
            this.leftValue = value1;
            return;
        }

        // Both given: also rejected, so an instance never holds two values.
        ErrorHelper.throwIllegalArgument("Both of 'value1' and 'value2' are not null. One must be null.");
        throw null;
    }

    public static Either of(Object value) {
        // of(null) passes two nulls and so throws; EMPTY is the instance with no left value.
        return new Either(value, (EmptyValueSupplier) null);
    }

    public final Object get() {
        if (this.isPresent()) {
            return this.leftValue;
        } else {
            throw new java.util.NoSuchElementException("No value present");
        }
    }

    public final boolean isPresent() {
        return this.leftValue != null;
    }

    public final Object getOrElse(Object defaultValue) {
        // E.g. EMPTY.getOrElse(5) returns 5, while of(3).getOrElse(5) returns 3.
        return this.isPresent() ? this.get() : defaultValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Either)) {
            return false;
        } else {
            Either other = (Either) obj;
            Object otherRight = other.rightValue;
            Object value = other.leftValue;
            if (this.isPresent()) {
                return other.isPresent() ? this.leftValue.equals(value) : this.leftValue.equals(otherRight);
            } else {
                return other.isPresent() ? this.rightValue.equals(value) : this.rightValue.equals(otherRight);
            }
        }
    }

    public final int hashCode() {
        // Hashes whichever side is set, so it never dereferences the null field.
        return this.isPresent() ? this.leftValue.hashCode() : this.rightValue.hashCode();
    }

    public final String toString() {
        return this.isPresent() ? this.leftValue.toString() : this.rightValue.toString();
    }
}
