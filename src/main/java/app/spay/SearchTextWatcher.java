/*
 * Reacts to edits in the log search box by refreshing the highlighted log text. If the typed text
 * matches the current query, it posts a follow-up task to the result view. The query comes from
 * the fragment's view model rather than from the edited text itself.
 */
package app.spay;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

/**
 * Depends on the fragment still holding its view binding. Once that binding is null,
 * afterTextChanged throws ViewBindingAccessException.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final LoggerFragment state;
    public final LoggerBinding binding;

    public SearchTextWatcher(LoggerBinding binding, LoggerFragment state) {
        this.state = state;
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        LoggerFragment state = this.state;
        LoggerViewModel viewModel = (LoggerViewModel) state.getViewModel();
        // The query is read from the view model's search field, not from s, and may be null. It is
        // passed to highlightMatches as is.
        String query = (String) viewModel.searchField.query.getValue();
        LoggerBinding binding = this.binding;
        // An empty or null edit clears clearView's text before the result view is refreshed.
        if (s == null || s.length() == 0) {
            binding.clearView.setText("");
        }
        binding.resultView.setText(state.highlightMatches(query));
        r3.a_2 vb = state.binding;
        if (vb == null) {
            // A null binding means the fragment's views are gone, so the watcher fails fast
            // instead of touching stale views.
            throw ViewBindingAccessException.INSTANCE;
        }
        Editable editableText = ((LoggerBinding) vb).searchInput.getText();
        // A missing Editable is treated as an empty string, so the later checks never see null.
        String input = editableText != null ? editableText.toString() : null;
        if (input == null) {
            input = "";
        }
        if (StringsKt.S(input)) {
            return;
        }
        // Pattern.quote makes the typed text match literally, without regard to case. For example,
        // "a.b" matches "A.B" but not "axb", because the dot is no longer a wildcard.
        Regex pattern = new Regex(Pattern.quote(input), RegexOption.IGNORE_CASE);
        // A null query is searched as an empty string.
        String source = query != null ? query : "";
        kotlin.text.m_2 match = pattern.b(source);
        // The binding is checked again because the posted task runs later, after the current edit
        // has been handled on the UI thread.
        if (match != null) {
            r3.a_2 vb2 = state.binding;
            if (vb2 == null) {
                throw ViewBindingAccessException.INSTANCE;
            }
            ((LoggerBinding) vb2).resultView.post(new io.bidmachine.media3.exoplayer.source.d0_2(25, state, match));
        }
    }
}
