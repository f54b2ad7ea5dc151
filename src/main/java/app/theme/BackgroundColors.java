/*
 * Groups sixteen named long values into one immutable object and offers two preset instances, Dark
 * and Light, built from d0_2.d and d0_2.c calls. copy derives a variant from an existing instance
 * by replacing five slots and keeping the other eleven. equals, hashCode and toString each walk
 * all sixteen slots in declaration order. A slot added to the class has to be added to the
 * constructor, copy and all three of those methods, or it is left out of comparison, hashing and
 * printing.
 */
package app.theme;

import androidx.compose.ui.graphics.d0_2;
import androidx.compose.ui.graphics.v_2;

import kotlin.ULong;


public final class BackgroundColors {
    /**
     * Dark and Light pass the same arguments for tone, success, alert, ghostAlert,
     * actionRippleInverse, white, black and cardInverse. They differ only in defaultColor, card,
     * divider, border, ghost, inverse, actionRipple and iconBar.
     */
    public static final BackgroundColors Dark = new BackgroundColors(d0_2.d(4294440951L), d0_2.d(4294967295L), d0_2.c(218103808), d0_2.c(520093696), d0_2.d(4293651435L), d0_2.d(2986344448L), d0_2.d(4279900698L), d0_2.d(4278229345L), d0_2.d(4294914867L), d0_2.c(654258995), d0_2.c(335544320), d0_2.c(704643071), d0_2.d(4294967295L), d0_2.d(4279900698L), d0_2.d(4281017907L), d0_2.d(3422552064L));
    /**
     * Arguments are positional and all of type long, so swapping two of them still compiles and
     * silently swaps the two slots; keep the order identical to the constructor's parameter list.
     */
    public static final BackgroundColors Light = new BackgroundColors(d0_2.d(4279769370L), d0_2.d(4280953645L), d0_2.c(234881023), d0_2.c(536870911), d0_2.d(4279571733L), d0_2.d(2986344448L), d0_2.d(4278716424L), d0_2.d(4278229345L), d0_2.d(4294914867L), d0_2.c(654258995), d0_2.c(352321535), d0_2.c(704643071), d0_2.d(4294967295L), d0_2.d(4279900698L), d0_2.d(4281017907L), d0_2.d(3439329228L));
    /**
     * Every slot is a public final primitive, so an instance cannot change after construction and
     * can be handed to any number of readers without copying.
     */
    public final long defaultColor;
    public final long card;
    public final long divider;
    public final long border;
    public final long ghost;
    public final long tone;
    public final long inverse;
    public final long success;
    public final long alert;
    public final long ghostAlert;
    public final long actionRipple;
    public final long actionRippleInverse;
    public final long white;
    public final long black;
    public final long cardInverse;
    public final long iconBar;

    /**
     * Takes the sixteen slots in field declaration order and stores them unchecked; any long value
     * is accepted.
     */
    public BackgroundColors(
        long defaultColor, long card, long divider, long border, 
        long ghost, long tone, long inverse, long success, 
        long alert, long ghostAlert, long actionRipple, long actionRippleInverse, 
        long white, long black, long cardInverse, long iconBar
    ) {
        this.defaultColor = defaultColor;
        this.card = card;
        this.divider = divider;
        this.border = border;
        this.ghost = ghost;
        this.tone = tone;
        this.inverse = inverse;
        this.success = success;
        this.alert = alert;
        this.ghostAlert = ghostAlert;
        this.actionRipple = actionRipple;
        this.actionRippleInverse = actionRippleInverse;
        this.white = white;
        this.black = black;
        this.cardInverse = cardInverse;
        this.iconBar = iconBar;
    }

    /**
     * Builds a new instance in which defaultColor, card, divider, border and actionRipple come
     * from the arguments and every other slot is read from instance; a null instance throws
     * NullPointerException on the first field read.
     */
    public static BackgroundColors copy(BackgroundColors instance, long defaultColor, long card, long divider, long border, long actionRipple) {
        return new BackgroundColors(
            defaultColor, card, divider, border, 
            instance.ghost, instance.tone, instance.inverse, instance.success, 
            instance.alert, instance.ghostAlert, actionRipple, instance.actionRippleInverse, 
            instance.white, instance.black, instance.cardInverse, instance.iconBar
        );
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-cut: an object always equals itself, so the sixteen slot checks are
        // skipped.
        if (this == obj) return true;
        // A null argument or an object of any other class returns false here; the class is final,
        // so no subclass instance can reach the cast.
        if (!(obj instanceof BackgroundColors)) return false;
        BackgroundColors other = (BackgroundColors) obj;
        // Slots are checked through v_2.c in declaration order, and the first mismatch ends the
        // method with false.
        if (!v_2.c(this.defaultColor, other.defaultColor)) return false;
        if (!v_2.c(this.card, other.card)) return false;
        if (!v_2.c(this.divider, other.divider)) return false;
        if (!v_2.c(this.border, other.border)) return false;
        if (!v_2.c(this.ghost, other.ghost)) return false;
        if (!v_2.c(this.tone, other.tone)) return false;
        if (!v_2.c(this.inverse, other.inverse)) return false;
        if (!v_2.c(this.success, other.success)) return false;
        if (!v_2.c(this.alert, other.alert)) return false;
        if (!v_2.c(this.ghostAlert, other.ghostAlert)) return false;
        if (!v_2.c(this.actionRipple, other.actionRipple)) return false;
        if (!v_2.c(this.actionRippleInverse, other.actionRippleInverse)) return false;
        if (!v_2.c(this.white, other.white)) return false;
        if (!v_2.c(this.black, other.black)) return false;
        if (!v_2.c(this.cardInverse, other.cardInverse)) return false;
        if (!v_2.c(this.iconBar, other.iconBar)) return false;
        
        return true;
    }

    @Override
    public final int hashCode() {
        int colorConstant = v_2.h;
        ULong.Companion sharedValue = ULong.Companion;
        // Folds the slots as result = (hash of slot + result) * 31. For example, if defaultColor
        // hashed to 1 and card to 2, result would be (2 + 31) * 31 = 1023 before divider is added;
        // int overflow simply wraps.
        int result = Long.hashCode(this.defaultColor) * 31;
        result = (Long.hashCode(this.card) + result) * 31;
        result = (Long.hashCode(this.divider) + result) * 31;
        result = (Long.hashCode(this.border) + result) * 31;
        result = (Long.hashCode(this.ghost) + result) * 31;
        result = (Long.hashCode(this.tone) + result) * 31;
        result = (Long.hashCode(this.inverse) + result) * 31;
        result = (Long.hashCode(this.success) + result) * 31;
        result = (Long.hashCode(this.alert) + result) * 31;
        result = (Long.hashCode(this.ghostAlert) + result) * 31;
        result = (Long.hashCode(this.actionRipple) + result) * 31;
        result = (Long.hashCode(this.actionRippleInverse) + result) * 31;
        result = (Long.hashCode(this.white) + result) * 31;
        result = (Long.hashCode(this.black) + result) * 31;
        result = (Long.hashCode(this.cardInverse) + result) * 31;
        // The last slot is added without the trailing multiply, so iconBar only shifts the result
        // by its own hash.
        return Long.hashCode(this.iconBar) + result;
    }

    @Override
    public final String toString() {
        // Every slot is first rendered through v_2.i, and the builder below joins the sixteen
        // strings in declaration order.
        String dStr = v_2.i(this.defaultColor);
        String cStr = v_2.i(this.card);
        String div = v_2.i(this.divider);
        String brd = v_2.i(this.border);
        String ghost = v_2.i(this.ghost);
        String tone = v_2.i(this.tone);
        String inverse = v_2.i(this.inverse);
        String success = v_2.i(this.success);
        String alert = v_2.i(this.alert);
        String ghostAlert = v_2.i(this.ghostAlert);
        String ripple = v_2.i(this.actionRipple);
        String inverseRipple = v_2.i(this.actionRippleInverse);
        String white = v_2.i(this.white);
        String black = v_2.i(this.black);
        String cInverse = v_2.i(this.cardInverse);
        String iconBar = v_2.i(this.iconBar);
        
        // The label for defaultColor is printed as "default=", not as the field name; every other
        // label matches its field.
        StringBuilder sb = new StringBuilder("BackgroundColors(default=").append(dStr).append(", card=").append(cStr).append(", divider=");
        sb.append(div).append(", border=").append(brd).append(", ghost=");
        sb.append(ghost).append(", tone=").append(tone).append(", inverse=");
        sb.append(inverse).append(", success=").append(success).append(", alert=");
        sb.append(alert).append(", ghostAlert=").append(ghostAlert).append(", actionRipple=");
        sb.append(ripple).append(", actionRippleInverse=").append(inverseRipple).append(", white=");
        sb.append(white).append(", black=").append(black).append(", cardInverse=");
        // Closes the parenthesis opened in the first append, giving one line of the form
        // BackgroundColors(default=…, …, iconBar=…).
        return sb.append(cInverse).append(", iconBar=").append(iconBar).append(")").toString();
    }
}
