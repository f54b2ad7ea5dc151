/*
 * Subclass of n1_2 that keeps the d1_2 it is given in a final field; FunctionDispatcher kind 0
 * creates it.
 */
package app.bridge;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.n1_2;

import org.jetbrains.annotations.NotNull;

public final class ViewModelHolder extends n1_2 {
    public final d1_2 owner;

    public ViewModelHolder(@NotNull d1_2 owner) {
        this.owner = owner;
    }
}
