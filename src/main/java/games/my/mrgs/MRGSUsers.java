package games.my.mrgs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.internal.UserManager2;

import result.Either;

public abstract class MRGSUsers {
    /**
     * Lazily created by getInstance() with the same double-checked locking as MRGSServerData.
     */
    public volatile static UserManager2 instance;

    @NonNull
    public static MRGSUsers getInstance() {
        // The check is repeated under the class lock because another thread may have created the
        // instance between the two reads.
        UserManager2 localInstance = instance;
        if (localInstance == null) {
            synchronized (MRGSUsers.class) {
                localInstance = instance;
                if (localInstance == null) {
                    localInstance = new UserManager2();
                    instance = localInstance;
                }
            }
        }
        return localInstance;
    }

    /**
     * Set user id.
     *
     * @param userId user id
     */

    public abstract void setUserId(@Nullable String userId);

    @NonNull
    public abstract Either getCurrentUserIdOptional();

    public abstract String generateUserIdentifier();

    public abstract void logoutCurrentUser();

    public abstract void setNickname(@Nullable final String name);

    @Nullable
    public abstract String getNickname();

    public abstract void sendUserJsonData(String jsonUserData);

    @Nullable
    public abstract MRGSUser getCurrentUser();

    @Nullable
    public abstract String getCurrentUserId();

    public abstract void setEmail(final String email);

    /**
     * MRGSUsers.markUserAsCheater() marks current userdata as Cheater
     * @param code Cheating code
     * @param periodOfTime period of time to validate the change
     */
    public abstract void markUserAsCheater(int code, int periodOfTime);

    /**
     * MRGSUsers.markUserAsCheater() marks current userdata as Cheater
     * @param code Cheating code
     * @param periodOfTime period of time to validate the change
     * @param comment comment what the reason was change
     */
    public abstract void markUserAsCheater(int code, int periodOfTime, final String comment);

}
