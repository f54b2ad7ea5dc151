/*
 * Pairs two ListWithLabels values and exposes each through a getter.
 */
package ru.fp.sdk.corext;

import java.util.UUID;

public final class TokenPair {
    public final ListWithLabels first;
    public final ListWithLabels second;

    public TokenPair(ListWithLabels listWithLabels, ListWithLabels listWithLabels2) {
        this.first = listWithLabels;
        this.second = listWithLabels2;
    }

    public final ListWithLabels getFirst() {
        return this.first;
    }

    public final ListWithLabels getSecond() {
        return this.second;
    }

    @Override
    public final String toString() {
        // Returns a fresh random UUID on each call, so the text is unrelated to the pair and
        // differs between calls.
        return UUID.randomUUID().toString();
    }
}
