/*
 * An immutable loading action that carries one flag saying whether registration is forced.
 * Equality, hashing and the text form all depend on that flag alone.
 */
package ru.evtatia.sdk.auth.loading;

public final class Load extends LoadingAction {
    public final boolean isForcedRegistration;

    public Load(boolean isForcedRegistration) {
        this.isForcedRegistration = isForcedRegistration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a Load, including null, is unequal. Because the class is final,
        // no subclass can break this symmetry.
        if (!(obj instanceof Load)) {
            return false;
        }
        return this.isForcedRegistration == ((Load) obj).isForcedRegistration;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, so equal instances always hash alike.
        return Boolean.hashCode(this.isForcedRegistration);
    }

    @Override
    public final String toString() {
        return "Load(isForcedRegistration=" + this.isForcedRegistration + ")";
    }
}
