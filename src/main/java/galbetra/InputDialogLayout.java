package galbetra;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * Lays out an input row where the given EditText fills the width to the left of an OK button, both
 * centred vertically, on a white background with 16-pixel padding. Click listeners set on this
 * layout go to the button, not to the layout.
 */
public final class InputDialogLayout extends RelativeLayout {
    public final EditText input;
    public final Rect paddingRect = new Rect(16, 16, 16, 16);
    public final Rect emptyRect = new Rect(0, 0, 0, 0);
    public final Button okButton;

    public InputDialogLayout(Context context, EditText editText) {
        super(context);
        this.input = editText;
        // -1 is MATCH_PARENT, so the layout fills its parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        Button button = new Button(context);
        this.okButton = button;
        button.setId(View.generateViewId());
        // Looks up the platform's own "ok" string resource id, so the button shows the system's
        // localized label.
        button.setText(context.getResources().getIdentifier("ok", "string", "android"));
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 15 is CENTER_VERTICAL and rule 11 is ALIGN_PARENT_RIGHT, pinning the button to the
        // right edge.
        buttonParams.addRule(15);
        buttonParams.addRule(11);
        button.setLayoutParams(buttonParams);
        // 0 is a fully transparent colour, so only the button's text shows.
        button.setBackgroundColor(0);
        addView(button);
        // An id is needed so the EditText can be looked up and laid out within the RelativeLayout.
        editText.setId(View.generateViewId());
        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(-1, -2);
        inputParams.addRule(15);
        // Rule 0 is LEFT_OF, anchored to the button's generated id, so the input ends where the
        // button begins; the button id must exist before this rule is added.
        inputParams.addRule(0, button.getId());
        editText.setLayoutParams(inputParams);
        addView(editText);
        setPadding(16, 16, 16, 16);
        // -1 is 0xFFFFFFFF, opaque white.
        setBackgroundColor(-1);
    }

    @Override // android.view.View
    public final void setOnClickListener(View.OnClickListener onClickListener) {
        this.okButton.setOnClickListener(onClickListener);
    }
}
