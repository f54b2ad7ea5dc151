/*
 * Filter that fetches search suggestions for a CursorListAdapter and hands the resulting Cursor
 * back to it. performFiltering queries only while the search view is shown. A RuntimeException
 * from the query is logged and treated as no results. publishResults then swaps in the new cursor
 * when it differs from the current one.
 */
package ui.observe;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

public final class SuggestionFilter extends Filter {

    /**
     * Must be set before filtering starts: every method dereferences it, and performFiltering
     * casts it to SuggestionsAdapter.
     */
    public CursorListAdapter adapter;

    @Override
    public final CharSequence convertResultToString(final Object resultValue) {
        // Delegates to the adapter, so the text for a chosen result comes from its cursor row.
        return this.adapter.convertToString((Cursor) resultValue);
    }

    @Override
    public final Filter.FilterResults performFiltering(final CharSequence filterString) {
        final Filter.FilterResults filterResults = new Filter.FilterResults();
        final SuggestionsAdapter adapter = (SuggestionsAdapter) this.adapter;
        final View view = adapter.m;
        Cursor cursor = null;
        query:
        {
            // Only query while the search view is visible
            if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
                try {
                    // The constraint is passed as a string, with null turned into an empty string.
                    cursor = adapter.g(adapter.n, (filterString == null) ? "" : filterString.toString());
                    if (cursor != null) {
                        // Calling getCount here makes the cursor load its rows during filtering,
                        // before the results are published.
                        cursor.getCount();
                    }
                    break query;
                } catch (RuntimeException ex) {
                    Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", ex);
                }
            }
            // Reached when the view is hidden or the query threw; both cases end as zero results.
            cursor = null;
        }
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(final CharSequence constraint, final Filter.FilterResults filterResults) {
        final CursorListAdapter adapter = this.adapter;
        final Object values = filterResults.values;

        // Null results leave the current cursor in place, so a hidden-view or failed query does
        // not clear the list.
        if (values != null) {
            final CursorListAdapter target = adapter;
            final Cursor current = target.cursor;

            // Skipping the cursor that is already shown avoids a needless changeCursor call.
            if (values != current) {
                target.changeCursor((Cursor) values);
            }
        }
    }
}
