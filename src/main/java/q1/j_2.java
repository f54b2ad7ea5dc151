package q1;

/** ResourcesCompat's per-thread TypedValue cache under its shrunk name (inlined getColor calls read it). */
public final class j_2 {
    public static final ThreadLocal<android.util.TypedValue> a = new ThreadLocal<>();
}
