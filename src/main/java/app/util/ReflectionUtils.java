/*
 * Static reflection, splitting and logging helpers that do not depend on one another. They obtain
 * the WebView provider factory handler, build a ViewModel through its no-argument constructor,
 * derive a split name from an APK file name, wrap a source as a LazyValue, close a Closeable while
 * preserving a pending exception, and log under tags prefixed with "TRuntime.".
 */
package app.util;

import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.ViewModel;

import app.dispatch3.ErrorReporter;
import app.errors.Throwables;
import app.lazyvalue.CachedLazyValue;
import app.lazyvalue.LazyValue;
import app.source.InstanceSource;

import com.mbridge.msdk.thrid.okhttp.e0_2;

import fingerprint.collect.PipelineFunctions;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectionUtils {

    public static InvocationHandler getWebViewFactoryHandler() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader webviewClassLoader;
        // On API 28 and above, the public WebView.getWebViewClassLoader() is used. Below that, the
        // hidden static getFactory method is called through reflection, and the class loader of
        // the returned factory is used instead.
        if (Build.VERSION.SDK_INT >= 28) {
            webviewClassLoader = WebView.getWebViewClassLoader();
        } else {
            Object factory;
            try {
                Method declaredMethod = WebView.class.getDeclaredMethod("getFactory");
                declaredMethod.setAccessible(true);
                factory = declaredMethod.invoke(null);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                // A reflection failure is reported and null is returned; the later steps are not
                // attempted.
                ErrorReporter.report(e);
                return null;
            }
            webviewClassLoader = factory.getClass().getClassLoader();
        }
        // The class is loaded without initialization and its static no-argument method is called.
        // Exceptions from this step propagate to the caller as declared.
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webviewClassLoader).getDeclaredMethod("createWebViewProviderFactory", new Class[0]).invoke(null, new Object[0]);
    }

    public static ViewModel newInstance2(final Class<?> klass) {
        try {
            klass.getClass();
            try {
                // Only the no-argument declared constructor is tried.
                return (ViewModel) klass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (NoSuchMethodException e) {
                // Each of the three reflection failures passes the message and the exception to
                // e0_2.r and then returns null.
                e0_2.r(androidx.compose.ui.tooling.a_2.i(klass, "Cannot create an instance of "), e);
                return null;
            } catch (InstantiationException e2) {
                e0_2.r(androidx.compose.ui.tooling.a_2.i(klass, "Cannot create an instance of "), e2);
                return null;
            } catch (IllegalAccessException e3) {
                e0_2.r(androidx.compose.ui.tooling.a_2.i(klass, "Cannot create an instance of "), e3);
                return null;
            }
        } catch (Throwable th) {
            // Anything else, including an InvocationTargetException thrown by the constructor, is
            // rethrown unchecked.
            throw sneakyThrow(th);
        }
    }

    public static String getSplitName(File file) {
        if (file.getName().endsWith(".apk")) {
            // Examples: base-master_2.apk and base-main.apk give the empty string; base-de.apk
            // gives config.de; feature-master.apk gives feature; feature-de.apk gives
            // feature.config.de.
            String strReplaceFirst = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
            if (!strReplaceFirst.equals("base-master") && !strReplaceFirst.equals("base-main")) {
                return strReplaceFirst.startsWith("base-") ? strReplaceFirst.replace("base-", "config.") : strReplaceFirst.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
            }
            return "";
        }
        // For a file without the .apk suffix, a warning is reported and null is returned.
        PipelineFunctions.reportWarning("Non-apk found in splits directory.");
        return null;
    }

    public static LazyValue toCompatible(InstanceSource source) {
        // Returns the source unchanged if it is already a LazyValue; otherwise it is wrapped in a
        // new CachedLazyValue.
        return source instanceof LazyValue ? (LazyValue) source : new CachedLazyValue(source);
    }

    /**
     * A null closeable does nothing. With no pending throwable, a failure in close propagates
     * unchecked. With a pending throwable, a failure in close is added to it as suppressed and is
     * not thrown.
     */
    public static final void closeSafely(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    Throwables.addSuppressed(th, th2);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void logDebug(Object obj, String str, String str2) {
        String strConcat = "TRuntime.".concat(str);
        // Level 3 is DEBUG, and formatting happens only when the tag is loggable at that level, so
        // no formatting cost is paid otherwise.
        if (Log.isLoggable(strConcat, 3)) {
            Log.d(strConcat, String.format(str2, obj));
        }
    }

    public static void logError(String str, String str2, Exception exc) {
        String strConcat = "TRuntime.".concat(str);
        // Level 6 is ERROR.
        if (Log.isLoggable(strConcat, 6)) {
            Log.e(strConcat, str2, exc);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
