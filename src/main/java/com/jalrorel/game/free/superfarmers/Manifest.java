/*
 * Holds one permission name as a compile-time string constant for other code.
 */
package com.jalrorel.game.free.superfarmers;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.yandex.mobile.metrica.push.sample.unity.permission.C2D_MESSAGE";
    }
}
