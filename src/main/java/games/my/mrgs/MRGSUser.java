package games.my.mrgs;

/**
 * The user that the game logged in through MRGSUsers.
 */
public interface MRGSUser {
    String getUserId();

    int getLoginTime();

    int getRegistrationTime();

    MRGSMap toMap();
}
