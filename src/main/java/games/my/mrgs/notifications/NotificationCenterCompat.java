/*
 * An empty interface in the notifications package that declares no methods.
 */
package games.my.mrgs.notifications;

public interface NotificationCenterCompat {}
