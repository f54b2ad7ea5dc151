package games.my.mrgs.internal.mygames;

/**
 * The My.Games account module's user id, which events carry as mygamesUserId. That module is not
 * part of this app, so there is no such user and the id is null.
 */
public final class MyGamesUtils {
    private MyGamesUtils() {
    }

    public static String retrieveUserId() {
        return null;
    }
}
