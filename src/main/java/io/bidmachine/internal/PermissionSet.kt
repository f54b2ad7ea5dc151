package io.bidmachine.internal

import io.bidmachine.internal.Restrictions.Permission

/**
 * The permissions for the five data categories.
 */
data class PermissionSet(
    val firstCategory: Permission,
    val secondCategory: Permission,
    val thirdCategory: Permission,
    val fourthCategory: Permission,
    val fifthCategory: Permission,
) {
    /**
     * Bit i (from the lowest) set blocks category i + 1; a clear bit passes it.
     */
    constructor(blockedMask: Int) : this(
        permissionAt(blockedMask, 0),
        permissionAt(blockedMask, 1),
        permissionAt(blockedMask, 2),
        permissionAt(blockedMask, 3),
        permissionAt(blockedMask, 4),
    )

    private companion object {
        fun permissionAt(mask: Int, bit: Int): Permission =
            if (mask and (1 shl bit) != 0) Permission.BLOCK else Permission.PASS
    }
}
