/*
 * Orders WeightedEntry objects by ascending weight with Float.compare, so NaN sorts last.
 */
package games.my.mrgs.internal.api;

import java.util.Comparator;


public final class WeightComparator implements Comparator {
    @Override
    public int compare(Object entry1, Object entry2) {
        return Float.compare(((WeightedEntry) entry1).weight, ((WeightedEntry) entry2).weight);
    }
}
