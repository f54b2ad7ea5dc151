/*
 * Two lookup tables that map an enum constant's ordinal to the case number CapabilityGuard
 * branches on, sized by each enum's constant count and filled once when the class loads.
 */
package ru.fp.sdk.corext;

import ru.fp.sdk.corext.global.CallCapability;
import ru.fp.sdk.corext.global.CapabilityGroup;

/** The enum switch tables of CapabilityGuard: ordinal to case number, 0 for no case. */
final class EnumSwitchMaps {
    static final int[] $SwitchMap$ru$fp$sdk$corext$global$CallCapability = new int[CallCapability.values().length];
    static final int[] $SwitchMap$ru$fp$sdk$corext$global$CapabilityGroup = new int[CapabilityGroup.values().length];

    static {
        // Here the numbers run against declaration order: CallScreeningCapability (ordinal 2) gets
        // 1 and BackgroundCallCapability (ordinal 0) gets 3.
        $SwitchMap$ru$fp$sdk$corext$global$CallCapability[CallCapability.CallScreeningCapability.ordinal()] = 1;
        $SwitchMap$ru$fp$sdk$corext$global$CallCapability[CallCapability.CallBroadcastCapability.ordinal()] = 2;
        $SwitchMap$ru$fp$sdk$corext$global$CallCapability[CallCapability.BackgroundCallCapability.ordinal()] = 3;
        // The groups are declared in case order, so the case is ordinal plus one.
        $SwitchMap$ru$fp$sdk$corext$global$CapabilityGroup[CapabilityGroup.CallScreening.ordinal()] = 1;
        $SwitchMap$ru$fp$sdk$corext$global$CapabilityGroup[CapabilityGroup.CallBroadcast.ordinal()] = 2;
        $SwitchMap$ru$fp$sdk$corext$global$CapabilityGroup[CapabilityGroup.BackgroundCall.ordinal()] = 3;
    }

    /**
     * The private constructor keeps the tables from being instantiated outside the class.
     */
    private EnumSwitchMaps() {
    }
}
