package games.my.mrgs.internal.api;

import java.util.Comparator;

import compare.CompareUtils;

/**
 * Orders entries by ascending weight.
 */
public final class WeightComparator implements Comparator {
    @Override
    public int compare(Object entry1, Object entry2) {
        return CompareUtils.compare(((WeightedEntry) entry1).weight, ((WeightedEntry) entry2).weight);
    }
}
