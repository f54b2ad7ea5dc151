/*
 * Static int table sized to ProductType's constant count and filled once at class load: slot 0
 * gets 1, slot 1 gets 2, any other slot stays 0.
 */
package games.my.mrgs.internal.payautotracker.google;

import games.my.mrgs.internal.payautotracker.ProductType;

public abstract class ProductTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ProductType.values().length];
        try {
            ProductType type = ProductType.INAPP;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ProductType type = ProductType.INAPP;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
