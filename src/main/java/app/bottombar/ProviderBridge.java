/*
 * One adapter with an untyped delegate that each interface method casts to the type it needs, so a
 * given instance works only with the methods matching the object it holds. As a factory it builds
 * a ContextInstance from a DependencyHolder's context. Through b and o it resumes a k_2 delegate
 * with a failure or a response. As a WebView provider factory it forwards calls and wraps returned
 * objects in boundary-interface proxies. As an insets listener it records system-window insets on
 * a BottomAppBar and resets its animators when a side inset changes.
 */
package app.bottombar;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

import fingerprint.collect.ContextHolder;

import com.google.android.material.bottomappbar.BottomAppBar;

import deps.DependencyHolder;

import games.my.mrgs.internal.api.d_2;
import games.my.mrgs.internal.api.o_2;

import app.codec.MultiAdapter;
import app.bridge2.AdvertisingIdSuccessRunnable;
import app.util3.AppUtilsKt;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.Result;

import kotlinx.coroutines.k_2;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import factory.ContextInstance;
import factory.InstanceFactory;

import webview.ProviderFactory;

public final class ProviderBridge
                                      implements ViewUtils.OnApplyWindowInsetsListener, ProviderFactory, d_2, InstanceFactory, AdvertisingIdSuccessRunnable {

    public Object delegate;

    /**
     * Leaves delegate null, so every method throws until the public field is assigned.
     */
    public ProviderBridge() {}

    public ProviderBridge(List delegate) {
        // Only this constructor rejects a null delegate; the Object one stores null as given.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    public ProviderBridge(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object create() {
        // Throws ClassCastException unless delegate is a DependencyHolder whose contextSource is a
        // ContextHolder.
        Context context = ((ContextHolder) ((DependencyHolder) delegate).contextSource).context;
        return new ContextInstance(context);
    }


    @Override
    public void b(MultiAdapter call, IOException e) {
        k_2 cont = (k_2) delegate;
        // A call that arrives while the delegate is not active is dropped.
        if (cont.isActive()) {
            // The IOException reaches the delegate wrapped as a failed Result.
            cont.resumeWith(new Result.Failure(e));
        }
    }


    @Override
    public String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) delegate).getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView w) {
        // The proxy wraps the object the delegate's createWebView returned, typed as
        // WebViewProviderBoundaryInterface; the three getters below follow the same pattern.
        return AppUtilsKt.createProxy(WebViewProviderBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface)delegate).createWebView(w));
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return AppUtilsKt.createProxy(WebkitToCompatConverterBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface)delegate).getWebkitToCompatConverter());
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return AppUtilsKt.createProxy(ProfileStoreBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface)delegate).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return AppUtilsKt.createProxy(StaticsBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface)delegate).getStatics());
    }

    @Override
    public void o(MultiAdapter call, o_2 response) {
        k_2 cont = (k_2) delegate;
        if (cont.isActive()) {
            // The response object itself is passed as the result value, without a Result wrapper.
            cont.resumeWith(response);
        }
    }


    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view,
                                                  WindowInsetsCompat insets,
                                                  ViewUtils.RelativePadding initialPadding) {
        BottomAppBar app = (BottomAppBar) delegate;
        boolean paddingChanged = false;
        // The bottom inset is stored in r0 when l0 is set, but a change in it alone never triggers
        // the reset below.
        if (app.l0) {
            app.r0 = insets.getSystemWindowInsetBottom();
        }
        boolean leftInsetChanged = false;
        if (app.m0) {
            // paddingChanged compares the new left inset with t0 before t0 is overwritten; for
            // example t0 0 and a new left inset of 24 gives true.
            paddingChanged = app.t0 != insets.getSystemWindowInsetLeft();
            app.t0 = insets.getSystemWindowInsetLeft();
        }
        if (app.n0) {
            // Despite its name, leftInsetChanged holds the comparison of the right inset against
            // s0.
            leftInsetChanged =
                    app.s0 != insets.getSystemWindowInsetRight();
            app.s0 = insets.getSystemWindowInsetRight();
        }
        if (paddingChanged || leftInsetChanged) {
            // reset animations
            Animator animator;
            animator = app.c0;
            if ((animator != null)) animator.cancel();
            animator = app.b0;
            if ((animator != null)) animator.cancel();
            app.I();
            app.H();
            // The insets are returned unconsumed on both paths.
            return insets;
        } else {
            return insets;
        }
    }
}
