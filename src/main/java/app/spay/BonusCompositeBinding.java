/*
 * View binding that pairs a ConstraintLayout root with its bonus composite view. getRoot returns
 * the layout passed to the constructor.
 */
package app.spay;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;
import spay.sdk.view.SpayBonusCompositeView;

public final class BonusCompositeBinding
        implements ViewBinding {

    public final SpayBonusCompositeView bonusView;
    public final ConstraintLayout rootLayout;

    public BonusCompositeBinding ( ConstraintLayout layout, SpayBonusCompositeView compositeView ) {
        super ();
        rootLayout = layout;
        bonusView = compositeView;
    }

    @Override
    public final View getRoot () {
        return rootLayout;
    }
}
