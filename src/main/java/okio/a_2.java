/*
 * Holds static helpers that each build a message from their arguments and always throw it, so
 * callers can fail in one call. It also implements several callback interfaces in small,
 * independent ways: an enum-to-value converter, a request unwrapper, a log sink and a completion
 * callback. The int field c is fixed at construction and is read only by onCompleted, where it
 * selects which InstrumentManager method runs.
 */
package okio;

import annotations.EnumValueAnnotation;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.ComponentRegistry;

import java.io.FileNotFoundException;
import java.io.IOException;

import listeners.Listener;

import logs.LogConfig;

import markers.Marker;

import app.spay.tj_2;
import app.spay.wo;

import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import retrofit2.Converter;

import ru.evtatia.sdk.logging.e_2;

import helpers.Handler2;
import helpers.Transformer;
import helpers.WrappedRequest;
import helpers.Wrapper;

public final class a_2 implements Listener, Handler2, Converter, HttpLoggingInterceptor.Logger, Marker, FeatureManager.Callback {
    /**
     * Selector read by onCompleted: 27 and 28 pick specific InstrumentManager calls, and any other
     * value takes the default branch.
     */
    public final int c;

    public a_2(wo owner) {
        // The owner argument is not kept, so an instance built this way always has c = 22 and hits
        // the default branch of onCompleted.
        this.c = 22;
    }

    public a_2(int mode) {
        this.c = mode;
    }

    // Lets a checked exception escape without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and T is erased, so the runtime never checks the type and any
        // Throwable is rethrown as is; the RuntimeException return type lets callers write "throw
        // sneakyThrow(e)", although the method never returns.
        throw (T) thrown;
    }

    /**
     * Concatenates prefix and the three values in order with no separators, for example ("x=", 1,
     * ",", 2) gives "x=1,2", and throws it as a ClassCastException.
     */
    public static void v(String prefix, Object first, Object second, Object third) {
        StringBuilder message = new StringBuilder(prefix);
        message.append(first);
        message.append(second);
        message.append(third);
        throw new ClassCastException(message.toString());
    }

    public static void n(Object value, String prefix) {
        throw new DateTimeException(prefix + value);
    }

    /**
     * Appends to the caller's builder before throwing, so whatever text the caller already placed
     * there becomes the start of the message.
     */
    public static void l(StringBuilder stringBuilder, Object first, Object second) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        throw new DateTimeException(stringBuilder.toString());
    }

    public static void o(String message) {
        throw new DateTimeException(message);
    }

    public static void u(Object value, String prefix) {
        throw new DateTimeException(prefix + value);
    }

    /**
     * Throws a checked FileNotFoundException carrying the path even though no throws clause is
     * declared.
     */
    public static void g(String path) {
        try {
            throw new FileNotFoundException(path);
        } catch (FileNotFoundException exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * The empty-string start forces string concatenation, so two numbers are joined as text: (1,
     * 2) gives "12", not 3.
     */
    public static void a(Object first, Object second) throws IOException {
        throw new IOException("" + first + second);
    }

    public static void i(String prefix, Object first, Object second, Object third, Object fourth) throws IOException {
        StringBuilder message = new StringBuilder(prefix);
        message.append(first);
        message.append(second);
        message.append(third);
        message.append(fourth);
        throw new IOException(message.toString());
    }

    public static void p(String prefix, Object first, Object second, Object third) throws IOException {
        StringBuilder message = new StringBuilder(prefix);
        message.append(first);
        message.append(second);
        message.append(third);
        throw new IOException(message.toString());
    }

    public static void c(Object value, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).toString());
    }

    public static void h(String prefix, Object first, Object second, Object third) {
        StringBuilder message = new StringBuilder(prefix);
        message.append(first);
        message.append(second);
        message.append(third);
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The int is appended as digits and the second int as a single char, for example (sb, 5, 120)
     * appends "5x".
     */
    public static void k(StringBuilder stringBuilder, int value, int character) {
        stringBuilder.append(value);
        stringBuilder.append((char) character);
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    public static void w(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    /**
     * Keeps cause as the thrown exception's cause, unlike the other IllegalArgumentException
     * helpers.
     */
    public static void j(String prefix, Object first, Object second, Object third, Throwable cause) {
        StringBuilder message = new StringBuilder(prefix);
        message.append(first);
        message.append(second);
        message.append(third);
        throw new IllegalArgumentException(message.toString(), cause);
    }

    public static void m(Object first, Object second) {
        throw new IllegalArgumentException("" + first + second);
    }

    public static void t(String prefix, Object first, Object second, Object third) {
        StringBuilder message = new StringBuilder(prefix);
        message.append(first);
        message.append(second);
        message.append(third);
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The argument order differs from the message order: (parts="[a, b]", prefix="Expected ",
     * count=2, source="s") gives "Expected 2 parts: [a, b] in s".
     */
    public static void e(Object parts, String prefix, int count, Object source) {
        StringBuilder message = new StringBuilder(prefix);
        message.append(count);
        message.append(" parts: ");
        message.append(parts);
        message.append(" in ");
        message.append(source);
        throw new IllegalArgumentException(message.toString());
    }

    public static void q(String prefix, Object first, Object second, Object third, Object fourth) {
        StringBuilder message = new StringBuilder(prefix);
        message.append(first);
        message.append(second);
        message.append(third);
        message.append(fourth);
        throw new IllegalStateException(message.toString());
    }

    /**
     * Like l, appends to the caller's builder, then throws a plain RuntimeException.
     */
    public static void f(Object value, StringBuilder stringBuilder) {
        stringBuilder.append(value);
        throw new RuntimeException(stringBuilder.toString());
    }

    public static void s(String message) {
        throw new tj_2(message);
    }

    public static void r(Object value, String prefix) {
        throw new UnsupportedTemporalTypeException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public Object toInstallationId(ComponentRegistry componentRegistry) {
        // Hands the registry straight to the registrar's static a method and returns its result
        // unchanged.
        return FirebaseInstallationsRegistrar.a(componentRegistry);
    }

    @Override
    public Object convert(Object obj) {
        Enum input = (Enum) obj;
        // getClass() throws NullPointerException on a null input before any lookup is made.
        input.getClass();
        try {
            // The enum constant's annotation carries its serialized value.
            EnumValueAnnotation annotation = input.getClass().getField(input.name()).getAnnotation(EnumValueAnnotation.class);
            if (annotation != null) {
                return annotation.value();
            }
            // A constant without the annotation converts to null, not to its name.
            return null;
        } catch (Exception ignored) {
            // Any reflection failure, such as a missing field, falls back to the enum's
            // toString().
            return input.toString();
        }
    }

    @Override
    public Transformer wrapRequest(Transformer request) {
        Transformer transformer;
        int i = MaskableFrameLayout.h;
        // A WrappedRequest is replaced by a new Wrapper around its inner request; any other
        // request is returned unchanged.
        transformer = request instanceof WrappedRequest
                ? new Wrapper(((WrappedRequest) request).request)
                : request;
        return transformer;
    }

    @Override
    public void log(String str) {
        // Throws NullPointerException for a null message before anything is built.
        str.getClass();
        e_2 action = new e_2("Money.Auth", str);
        // The action is always built but runs only while LogConfig.enabled is true.
        if (LogConfig.enabled) {
            action.invoke();
        }
    }

    @Override
    public void onCompleted(final boolean isCrashReport) {
        // Routes the flag by c: 27 calls InstrumentManager.b, 28 calls a, and anything else,
        // including the 22 set by the wo constructor, calls c.
        switch (this.c) {
            case 27:
                InstrumentManager.b(isCrashReport);

                return;
            case 28:
                InstrumentManager.a(isCrashReport);

                return;
            default:
                InstrumentManager.c(isCrashReport);

                return;
        }
    }

}
