/*
 * Decides permission use from a replaceable allow-set: a name is forbidden unless it is in the
 * current set, which starts empty, so everything is forbidden until setPermissions runs.
 */
package io.appmetrica.analytics.remotepermissions.impl;

import io.appmetrica.analytics.coreapi.internal.permission.PermissionStrategy;

import java.util.Set;

import kotlin.collections.EmptySet;

import org.jetbrains.annotations.NotNull;

public final class RemotePermissionStrategy implements PermissionStrategy {

    public Set<String> permissions = EmptySet.INSTANCE;

    public synchronized void setPermissions(@NotNull Set<String> permissions) {
        this.permissions = permissions;
    }

    @Override
    public synchronized boolean forbidUsePermission(@NotNull String permissionName) {
        return !permissions.contains(permissionName);
    }
}
