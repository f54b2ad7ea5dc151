/*
 * Immutable holder for one system bar: dark and light colors, a mode that NavBarContrastStyler
 * treats as transparent at 0, and a Function1 transform.
 */
package app.device;

import kotlin.jvm.functions.Function1;

public final class SystemBarColors {

    public final int darkColor;
    public final int lightColor;
    public final int mode;
    public final Function1 transform;

    public SystemBarColors(int darkColor, int lightColor, int mode, Function1 function) {
        this.darkColor = darkColor;
        this.lightColor = lightColor;
        this.mode = mode;
        this.transform = function;
    }
}
