/*
 * Shows the log lines in a scrollable text view with a search box that highlights matches, and
 * lets the user save all lines to a chosen text file. The view model's state flow drives the text
 * while the fragment is started, and each query edit re-renders from the view model's current
 * logs. The binding is built by looking up each required view by ID, and every highlighting call
 * reads the query from that binding. So the binding must be set before state arrives or listeners
 * fire; otherwise the code throws the not-initialized error.
 */
package app.spay

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.core.widget.addTextChangedListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.j_2
import com.jalrorel.game.free.superfarmers.R
import errors.ErrorHelpers
import io.bidmachine.media3.common.audio.c_2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import spay.sdk.view.SPayEditText
import spay.sdk.view.SPayTextView
import java.util.regex.Pattern

class LoggerFragment : BaseBindingFragment<LoggerViewModel, LoggerBinding>() {

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created;
     * a null uri, as after a cancelled picker, writes nothing.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
        // The chosen document gets every log line, one a line.
        uri?.let { requireContext().contentResolver.openOutputStream(it)?.use { out -> out.write(viewModel.logs.joinToString("\n").toByteArray()) } }
    }

    override fun getViewModelClass(): Class<LoggerViewModel> = LoggerViewModel::class.java

    /**
     * Views are looked up in a fixed order, and missingId is advanced before each lookup, so the
     * failure message names the first required view that is absent.
     */
    override fun createBinding(): LoggerBinding? {
        val view = layoutInflater.inflate(R.layout.spay_layout_logger, null, false)
        var missingId = R.id.logger_action_bar
        if ((c_2.x(R.id.logger_action_bar, view) as ConstraintLayout?) != null) {
            missingId = R.id.logger_download_btn
            val downloadBtn = c_2.x(R.id.logger_download_btn, view) as AppCompatImageButton?
            if (downloadBtn != null) {
                val root = view as ConstraintLayout
                missingId = R.id.loggerScrollContainer
                val scrollContainer = c_2.x(R.id.loggerScrollContainer, view) as NestedScrollView?
                if (scrollContainer != null) {
                    missingId = R.id.logger_search_btn
                    val searchBtn = c_2.x(R.id.logger_search_btn, view) as AppCompatImageButton?
                    if (searchBtn != null) {
                        missingId = R.id.logger_search_count_tv
                        val searchCountTv = c_2.x(R.id.logger_search_count_tv, view) as SPayTextView?
                        if (searchCountTv != null) {
                            missingId = R.id.logger_search_et
                            val searchEt = c_2.x(R.id.logger_search_et, view) as SPayEditText?
                            if (searchEt != null) {
                                missingId = R.id.loggerTextView
                                val loggerTextView = c_2.x(R.id.loggerTextView, view) as SPayTextView?
                                if (loggerTextView != null) {
                                    return LoggerBinding(
                                        root,
                                        downloadBtn,
                                        scrollContainer,
                                        searchBtn,
                                        searchCountTv,
                                        searchEt,
                                        loggerTextView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the missing ID; the null return below is reached only if
        // this call returns normally.
        ErrorHelpers.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun observeState() {
        // The state is wrapped by j_2 and collected only while the lifecycle is at least STARTED,
        // so updates stop when the fragment stops and resume when it starts again.
        val stateFlow = j_2(viewModel.state, 3)
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted list of lines is joined with newlines and re-highlighted with the
                // current query before being shown.
                stateFlow.collect { (binding ?: throw BindingErrors.notInitialized).loggerTextView.text = highlightMatches(it.joinToString("\n")) }
            }
        }
    }

    override fun injectDependencies() {
        // When the registry is null, navigator and resourceProvider are left unchanged.
        SpayDigestHelper.composeRuntimeRegistry?.let {
            val component = it.b as SPayAppComponent
            navigator = component.configProvider.get()
            resourceProvider = component.cryptoProvider.get()
        }
    }

    override fun bindListeners() {
        val binding = binding ?: throw BindingErrors.notInitialized
        binding.searchBtn.setOnClickListener {
            // Switching search off clears the query, which fires the text-change listener and
            // redraws the log with no highlights and an empty count.
            it.isActivated = !it.isActivated
            if (!it.isActivated) {
                binding.searchEt.setText("")
            }
        }
        binding.downloadBtn.setOnClickListener {
            // logs.txt is only the suggested name; the user picks the final location and name.
            resultLauncher.launch("logs.txt")
        }
        // Every edit redraws from viewModel.logs rather than from the last state emission, so the
        // shown text tracks the view model's current list.
        binding.searchEt.addTextChangedListener(
            onTextChanged = { _, _, _, _ ->
                binding.loggerTextView.text = highlightMatches(viewModel.logs.joinToString(separator = "\n"))
            }
        )
    }

    // Highlights every case-insensitive occurrence of the search query in the given text and shows the match count.
    fun highlightMatches(logs: String?): SpannableString {
        val text = logs ?: ""
        val input = (binding ?: throw BindingErrors.notInitialized).searchEt.text?.toString() ?: ""
        val spannable = SpannableString(text)

        // An empty or whitespace-only query clears the count and returns the text without spans.
        if (input.isBlank()) {
            (binding ?: throw BindingErrors.notInitialized).searchCountTv.text = ""
            return spannable
        }
        // Quoting makes the query literal, so "a.b" matches only the exact text "a.b", never
        // "axb".
        val pattern = Regex(Pattern.quote(input), RegexOption.IGNORE_CASE)
        // Matches do not overlap: the query "aa" in "aaaa" finds 2, not 3.
        val matches = pattern.findAll(text).toList()
        (binding ?: throw BindingErrors.notInitialized).searchCountTv.text = "${matches.size}"

        matches.forEach { matchResult ->
            spannable.setSpan(
                BackgroundColorSpan(Color.YELLOW),
                matchResult.range.first,
                matchResult.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
