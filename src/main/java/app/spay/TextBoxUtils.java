/*
 * Splits text on the platform line separator and prefixes every line with a box-drawing bar; for
 * example, "a\nb" with a "\n" separator gives ["│ a", "│ b"].
 */
package app.spay;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.Regex;

public abstract class TextBoxUtils {
    public static final String LINE_SEPARATOR;
    public static final ArrayList addBoxPrefix(String str) {
        Iterable lines = new Regex(LINE_SEPARATOR).l(str);
        // Sizes the list from the line count when it is known, or 10 otherwise.
        ArrayList arrayList = new ArrayList(kotlin.collections.c0_2.collectionSizeOrDefault(lines, 10));
        Iterator it = lines.iterator();
        while (it.hasNext()) {
            arrayList.add("│ " + ((String) it.next()));
        }
        return arrayList;
    }

    static {
        String lineSeparator = System.lineSeparator();
        // Falls back to "\n" when System.lineSeparator returns null.
        LINE_SEPARATOR = lineSeparator == null ? "\n" : lineSeparator;
    }
}
