package games.my.mrgs.internal.identifier;

/**
 * The app lacks the permission to ask other apps' OpenUDID services.
 */
public final class OpenUDIDServicesPermissionException extends Exception {
    public OpenUDIDServicesPermissionException() {
        super("No permission to bind the OpenUDID services of other apps");
    }
}
