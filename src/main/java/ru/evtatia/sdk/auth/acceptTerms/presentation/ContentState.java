/*
 * Immutable value holding one progress flag; equality, hash code and text form all depend on that
 * flag alone, so two instances with the same flag are interchangeable.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;


public final class ContentState {

    public final boolean isProgress;

    public ContentState(boolean isProgress) {
        this.isProgress = isProgress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentState)) {
            return false;
        }
        ContentState contentState = (ContentState) obj;
        if (this.isProgress == contentState.isProgress) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true, 1237 for false.
        return Boolean.hashCode(this.isProgress);
    }

    @Override
    public final String toString() {
        return "Content(isProgress=" + this.isProgress + ")";
    }
}
