/*
 * Holds a lookup array from MediaSource.DeliveryType ordinals to switch case numbers, filled once
 * when the class initializes.
 */
package io.bidmachine.rendering.internal.repository;

import io.bidmachine.rendering.model.MediaSource;

public abstract class DeliveryTypeMap {
    
    public static final int[] $SwitchMap$io$bidmachine$rendering$model$MediaSource$DeliveryType;
    
    // Maps DeliveryType ordinals to switch case indices.
    static {
        // Sized to the enum's value count; ordinal 0 maps to 1, ordinal 1 to 2, and any further
        // ordinals stay 0.
        int[] mapping = new int[MediaSource.DeliveryType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$bidmachine$rendering$model$MediaSource$DeliveryType = mapping;
    }
}
