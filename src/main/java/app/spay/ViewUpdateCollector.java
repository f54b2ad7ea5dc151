/*
 * Applies values emitted by the fragment's flows to its views, one kind per variant: 0 takes a
 * commission amount, 1 a list for the RecyclerView, and any other value a SpannableTextData for
 * the links text. Each branch reads the fragment's current binding, cast to FlowCollectorHolder,
 * and throws ViewBindingAccessException when it is null. Every branch returns Unit.
 */
package app.spay;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

import com.jalrorel.game.free.superfarmers.R;

import coroutine.ContinuationHandle;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.x_2;

import kotlinx.coroutines.flow.FlowCollector;

import spay.sdk.view.SPayTextView;

public final class ViewUpdateCollector implements FlowCollector {
    public final int variant;
    /**
     * OrderBnplFragment is assigned to BaseBindingFragment below, so it must extend that class.
     */
    public final OrderBnplFragment owner;

    public ViewUpdateCollector(OrderBnplFragment owner, int mode) {
        this.variant = mode;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, ContinuationHandle continuation) {
        Unit unit = Unit.INSTANCE;
        // 0 equals View.VISIBLE.
        int visibility = 0;
        switch (this.variant) {
            case 0:
                int intValue = ((Number) value).intValue();
                OrderBnplFragment orderBnplFragment = this.owner;
                // A zero amount leaves the view as it was. A nonzero amount shows the message with
                // the amount divided by 100; integer division drops the remainder, so 1550 shows
                // as 15.
                if (intValue != 0) {
                    LayoutBinding viewBinding = orderBnplFragment.binding;
                    if (viewBinding == null) {
                        throw ViewBindingAccessException.INSTANCE;
                    }
                    SPayTextView sPayTextView = ((FlowCollectorHolder) viewBinding).commissionTextView;
                    sPayTextView.setVisibility(visibility);
                    sPayTextView.setText(SpayUtils.resolveText(new Resource(R.string.spay_bnpl_commission_message, x_2.S(new Object[]{Integer.valueOf(intValue / 100)})), orderBnplFragment.requireContext()));
                }
                break;
            case 1:
                List list = (List) value;
                BaseBindingFragment baseBindingFragment = this.owner;
                // Each list emission builds a new adapter and layout manager, replacing the
                // previous ones instead of updating them.
                ItemAdapter itemAdapter = new ItemAdapter(list);
                LayoutBinding viewBinding2 = baseBindingFragment.binding;
                if (viewBinding2 == null) {
                    throw ViewBindingAccessException.INSTANCE;
                }
                RecyclerView recyclerView = ((FlowCollectorHolder) viewBinding2).listRecyclerView;
                recyclerView.setAdapter(itemAdapter);
                recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager());
                break;
            default:
                SpannableTextData spannableTextData = (SpannableTextData) value;
                BaseBindingFragment baseBindingFragment2 = this.owner;
                List list2 = spannableTextData.links;
                List list3 = spannableTextData.ranges;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableTextData.text);
                // Link i pairs with range i, so ranges needs at least as many entries as links, or
                // get throws IndexOutOfBoundsException.
                Iterator iterator = list2.iterator();
                int i2 = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int i3 = i2 + 1;
                    // Guards the index against int overflow, which only happens after
                    // Integer.MAX_VALUE links.
                    if (i2 < 0) {
                        kotlin.collections.b0_2.throwIndexOverflow();
                    }
                    // Each LinkSpan receives the fragment, the link's index and its string, and
                    // covers firstIndex to lastIndex of the text.
                    spannableStringBuilder.setSpan(new LinkSpan(baseBindingFragment2, i2, (String) next, 0), ((SubstringIndexes) list3.get(i2)).firstIndex, ((SubstringIndexes) list3.get(i2)).lastIndex, 34);
                    i2 = i3;
                }
                LayoutBinding viewBinding3 = baseBindingFragment2.binding;
                if (viewBinding3 == null) {
                    throw ViewBindingAccessException.INSTANCE;
                }
                TextView textView = ((FlowCollectorHolder) viewBinding3).linksTextView;
                // Without LinkMovementMethod the spans would not receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // SPANNABLE keeps the text as a Spannable so the link spans stay attached.
                textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                break;
        }
        return unit;
    }
}
