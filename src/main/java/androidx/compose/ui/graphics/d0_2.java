package androidx.compose.ui.graphics;

/** Compose's colour builders (ColorKt) under their shrunk name: d is Color(argb long), c is Color(argb int). */
public final class d0_2 {
    private d0_2() {
    }

    public static long d(long argb) {
        return ColorKt.Color(argb);
    }

    public static long c(int argb) {
        return ColorKt.Color(argb);
    }
}
