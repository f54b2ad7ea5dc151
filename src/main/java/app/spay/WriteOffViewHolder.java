/*
 * RecyclerView view holder for one write-off row. It looks up the bullet background, bullet, date
 * text, amount text and bottom divider once at construction, so binding code can set them without
 * calling findViewById again.
 */
package app.spay;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorel.game.free.superfarmers.R;

public final class WriteOffViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView bulletBackground;
    public final AppCompatImageView bullet;
    public final AppCompatTextView writeOffDate;
    public final AppCompatTextView amount;
    public final AppCompatImageView bottomDivider;

    public WriteOffViewHolder(View view) {
        super(view);
        AppCompatImageView Valign2;
        AppCompatTextView Htext;
        AppCompatTextView Valign3;
        AppCompatImageView Valign4;

        // Throws NullPointerException for a null row view before any lookup.
        view.getClass();
        // Each lookup is cast to its field type, so a view of a different type under that id
        // throws ClassCastException, and an id missing from the row leaves the field null.
        this.bulletBackground = (AppCompatImageView)view.findViewById(R.id.spay_aciv_bullet_background);
        Valign2 = (AppCompatImageView)view.findViewById(R.id.spay_aciv_bullet);
        this.bullet = Valign2;
        Htext = (AppCompatTextView)view.findViewById(R.id.spay_actv_write_off_date);
        this.writeOffDate = Htext;
        Valign3 = (AppCompatTextView)view.findViewById(R.id.spay_actv_amount);
        this.amount = Valign3;
        Valign4 = (AppCompatImageView)view.findViewById(R.id.spay_incl_bottom_divider);
        this.bottomDivider = Valign4;
        view.getResources();
        return;
    }
}
