/*
 * Clickable link span for terms text whose kind picks click and drawing behaviour. Kind 0 expects
 * a TermsHostFragment target and a URL string payload: a click opens a chooser to view that URL,
 * and the text is drawn green. Any other kind expects a Function1 target and a URLSpan payload: a
 * click passes the span's URL to the function, and the text uses the colour scheme's primary
 * colour. Neither kind underlines.
 */
package app.spay;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalrorel.game.free.superfarmers.R;
import com.safedk.android.utils.Logger;

import kotlin.jvm.functions.Function1;

import res.ResourceHelper;
import ru.evtatia.sdk.kassa.payments.ui.color.InMemoryColorSchemeRepository;

public final class TermsClickableSpan extends ClickableSpan {

    public final int kind;
    public final Object target;
    public final Object payload;

    public TermsClickableSpan (int kind, Object target, Object payload) {
        super ();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick ( View textView ) {
        int kind = this.kind;
        textView.getClass ();
        switch ( kind ) {
            case 0: {
                Intent intent = new Intent ( Intent.ACTION_VIEW );
                Uri parse = Uri.parse ( ( String ) payload );
                parse.getClass ();
                intent.setData ( parse );
                // Sets the intent flags to this fixed value, replacing any that were set before.
                intent.setFlags ( 1073741825 );

                // Goes through the logging wrapper rather than calling startActivity directly, and
                // the target must be a TermsHostFragment.
                safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(
                        (TermsHostFragment) target
                        , Intent.createChooser ( intent, "Open Terms of Service" )
                );
                break;
            }
            default: {
                Function1 callback = ( Function1 ) target;
                String url = ( ( URLSpan ) payload ).getURL ();
                url.getClass ();
                // The URL is null-checked before the callback receives it.
                callback.invoke ( url );
                break;
            }
        }
    }

    @Override
    public final void updateDrawState ( TextPaint textPaint ) {
        int kind = this.kind;
        textPaint.getClass ();
        switch ( kind ) {
            case 0: {
                Fragment fragment = ( TermsHostFragment ) target;
                fragment.getClass ();
                Resources resources = fragment.getResources ();
                ThreadLocal threadLocal = ResourceHelper.cachedValue;
                textPaint.setColor ( resources.getColor ( R.color.spay_main_bank_green_color, null ) );
                textPaint.setUnderlineText ( false );
                break;
            }
            default: {
                // The super call runs first so that the colour and underline set afterwards
                // override its styling.
                super.updateDrawState ( textPaint );
                textPaint.setColor ( InMemoryColorSchemeRepository.INSTANCE.getColorScheme ().getPrimaryColor () );
                textPaint.setUnderlineText ( false );
                break;
            }
        }
    }

    /**
     * Logs the call, skips a null intent, and otherwise starts the activity from the given
     * fragment.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment obj, Intent obj2) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (obj2 == null) {
            return;
        }
        obj.startActivity(obj2);
    }

}
