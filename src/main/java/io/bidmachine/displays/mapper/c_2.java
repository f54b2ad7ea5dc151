/*
 * Precomputes the table that an enum switch on NativeAssetPosition indexes by ordinal: the four
 * corner constants get cases 1 to 4, and every other constant stays 0, which selects the default
 * branch. Each entry is set in its own try, so a constant missing at run time only leaves its slot
 * at 0.
 */
package io.bidmachine.displays.mapper;

import com.explorestack.protobuf.adcom.NativeAssetPosition;

// Maps each NativeAssetPosition ordinal to its switch case index
public abstract class c_2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[NativeAssetPosition.values().length];
        try {
            mapping[NativeAssetPosition.ASSET_POSITION_TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NativeAssetPosition.ASSET_POSITION_TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NativeAssetPosition.ASSET_POSITION_BOTTOM_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[NativeAssetPosition.ASSET_POSITION_BOTTOM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
