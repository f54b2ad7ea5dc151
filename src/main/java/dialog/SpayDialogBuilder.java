/*
 * Builds alert dialogs with Material alert-dialog styling. The constructor wraps the activity in
 * theme overlays and reads the four background insets from the alertDialogStyle attributes. It
 * also prepares a shape background filled with the surface color and, on API 28 and above, rounded
 * to the platform dialog corner radius. create() installs that background, inset, as the window
 * background and gives a touch listener the same insets. The insets and background are computed
 * once per builder and reused by every create() call. The setter overrides either write the
 * inherited params directly or delegate to the superclass.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.core.view.o0;
import androidx.core.view.x0_2;
import androidx.fragment.app.FragmentActivity;

import themecheck.ThemeChecks;

import com.facebook.internal.g_2;
import com.fasterxml.jackson.annotation.g0_2;
import com.jalrorel.game.free.superfarmers.R;

import alert.Alert;
import alert.AlertBuilder;

import java.util.WeakHashMap;

import shape.ShapeBackground;
import shape.ShapeModelBuilder;

import theming.ThemedContextWrapper;

import app.spay.cy;

import overlay.ThemeOverlayWrapper;

import styles.StyleableAttrs;

import ru.evtatia.sdk.yoopinning.m_2;

public final class SpayDialogBuilder extends AlertBuilder {
    /**
     * Shape drawable shared by every dialog this builder creates; create() sets its elevation and
     * wraps it in an InsetDrawable.
     */
    public final ShapeBackground background;
    /**
     * Insets in physical left/top/right/bottom order, already swapped for right-to-left layouts,
     * so create() can pass them to InsetDrawable unchanged.
     */
    public final Rect insets;

    public SpayDialogBuilder(FragmentActivity context) {
        // wrapContext is static because the themed context must exist before the superclass
        // constructor runs; getContext() below returns that wrapped context.
        super(wrapContext(context), R.style.Spay_ThemeOverlay_MaterialAlertDialog);
        int i;
        Context context4 = getContext();
        Resources.Theme theme = context4.getTheme();
        ThemeChecks.checkCompatibleTheme(context4, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        ThemeChecks.checkTextAppearance(context4, null, StyleableAttrs.materialAlertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, new int[0]);
        TypedArray attributes = context4.obtainStyledAttributes(null, StyleableAttrs.materialAlertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Each dimension falls back to the matching mtrl_alert_dialog_background_inset_* resource
        // when the style does not set it; indices 2, 3, 1 and 0 are read as start, top, end and
        // bottom.
        int insetStart = attributes.getDimensionPixelSize(2, context4.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int insetTop = attributes.getDimensionPixelSize(3, context4.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int insetEnd = attributes.getDimensionPixelSize(1, context4.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int insetBottom = attributes.getDimensionPixelSize(0, context4.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // All four values are read before the TypedArray is recycled; reading it afterwards is not
        // allowed.
        attributes.recycle();
        // Layout direction 1 is right-to-left, where start lies on the right. For example, with
        // start = 24 and end = 16 the rect gets left = 16 and right = 24; otherwise left = 24 and
        // right = 16.
        if (context4.getResources().getConfiguration().getLayoutDirection() == 1) {
            i = insetEnd;
            insetEnd = insetStart;
        } else {
            i = insetStart;
        }
        this.insets = new Rect(i, insetTop, insetEnd, insetBottom);
        int surfaceColor = m_2.p(context4, R.attr.colorSurface, SpayDialogBuilder.class.getCanonicalName());
        ShapeBackground background2 = new ShapeBackground(context4, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        background2.initElevationOverlay(context4);
        // The color resolved on the previous line becomes a solid fill for every state of the
        // background.
        background2.setFillColor(ColorStateList.valueOf(surfaceColor));
        // android.R.attr.dialogCornerRadius exists only from API 28, so older devices keep the
        // corners from the style's shape model.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue value = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, value, true);
            float dialogCornerRadius = value.getDimension(getContext().getResources().getDisplayMetrics());
            // 5 is TypedValue.TYPE_DIMENSION
            if (value.type == 5 && dialogCornerRadius >= 0.0f) {
                ShapeModelBuilder cornerSize = background2.state.shapeModel.toBuilder();
                cornerSize.setCornerSizes(dialogCornerRadius);
                background2.setShapeAppearanceModel(cornerSize.build());
            }
        }
        this.background = background2;
    }

    /**
     * Applies the alert-dialog theme overlay first, then, if materialAlertDialogTheme resolves to
     * a nonzero resource, layers that theme on top. A missing attribute gives 0, and the extra
     * wrapper is skipped.
     */
    private static Context wrapContext(FragmentActivity context) {
        TypedValue overlayThemeRes = g0_2.J(context, R.attr.materialAlertDialogTheme);
        int themeOverlay = (overlayThemeRes == null) ? 0 : overlayThemeRes.data;
        Context context3 = ThemeOverlayWrapper.wrap(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        if (themeOverlay != 0) {
            context3 = new ThemedContextWrapper(context3, themeOverlay);
        }
        return context3;
    }

    @Override
    public final Alert create() {
        Alert dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        if (this.background != null) {
            WeakHashMap weakHashMap = x0_2.a;
            this.background.setElevation(o0.f(decorView));
        }
        // InsetDrawable shrinks the drawn background by the insets, so the window shows the dialog
        // surface with transparent margins around it.
        window.setBackgroundDrawable(new InsetDrawable(this.background, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
        // The listener receives the same insets that shape the visible background, so touch
        // handling and drawing share one geometry.
        decorView.setOnTouchListener(new DialogInsetTouchListener(dialog, this.insets));
        return dialog;
    }

    /**
     * Delegates to the superclass overload that takes a cy listener, not to this class's setButton
     * override.
     */
    public final void addButton(String text, cy the_listener) {
        super.setButton(text, the_listener);
    }

    @Override
    public final AlertBuilder setNonCancelable() {
        params.cancelable = false;
        return this;
    }

    @Override
    public final AlertBuilder setMessage(String title) {
        params.message = title;
        return this;
    }

    @Override
    public final AlertBuilder setListener(g_2 listener) {
        params.listener = listener;
        return this;
    }

    @Override
    public final AlertBuilder setButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // The text argument is not used; the button label is always the literal "OK".
        super.setButton("OK", listener);
        return this;
    }

    @Override
    public final AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        // The cast requires the superclass to return this builder; any other return type would
        // throw ClassCastException.
        return (SpayDialogBuilder) super.setNegativeButton(textId, listener);
    }

    @Override
    public final AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return (SpayDialogBuilder) super.setPositiveButton(textId, listener);
    }

    @Override
    public final AlertBuilder setTitle(CharSequence charSequence) {
        return (SpayDialogBuilder) super.setTitle(charSequence);
    }

    @Override
    public final AlertBuilder setView(View view) {
        return (SpayDialogBuilder) super.setView(view);
    }

    /**
     * Returns the narrower SpayDialogBuilder type, so a chain can continue with subclass-only
     * methods such as addButton.
     */
    public final SpayDialogBuilder withTitle(String title) {
        return (SpayDialogBuilder) super.setTitle(title);
    }
}
