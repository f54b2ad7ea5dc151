/*
 * Keeps the current user's record (userId, loginTime, registerTime) in memory and in an encrypted
 * archive file under the storage path, and sends user, cheater and JSON data packets to the
 * server. setUserId saves the record, sends a login packet and sends any email that setEmail
 * queued before a user existed. logoutCurrentUser clears memory, deletes the file and notifies
 * listeners with null. Reads go through loadUserInfo, which fills the in-memory record from the
 * file. Saving and loading must agree on the header string, the serialized map and the key.
 */
package games.my.mrgs.internal;

import crypto.CipherUtils;
import dispatch.UdidCallback;
import app.integration.IntegrationChecker;
import result.Either;
import util.StringUtils;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSServerData;
import games.my.mrgs.MRGSUser;
import games.my.mrgs.MRGSUsers;

import java.io.File;
import java.util.UUID;

public final class UserManager2 extends MRGSUsers {
    /**
     * Notified of every user ID change, and receives null on logout.
     */
    public final UserChangeNotifier userIdStore = new UserChangeNotifier();
    public String nickname;
    /**
     * Email given before any user ID existed; setUserId sends it after a successful save and then
     * clears it.
     */
    public String pendingEmail = null;

    /**
     * Cached record; EMPTY means not loaded yet or logged out, so loadUserInfo will read the file
     * again.
     */
    public Either userInfo = Either.EMPTY;

    /**
     * Static, so it uses no instance state: it posts a userLogin action with the record under
     * POST.user, then asks server data to load.
     */
    public static void loginUser(MRGSMap userInfo) {
        MRGSLog.function();

        MRGSMap packet = new MRGSMap();

        packet.addObject("GET", new MRGSMap("action", "userLogin"));

        MRGSMap postParams = new MRGSMap();
        postParams.addObject("user", userInfo);
        packet.addObject("POST", postParams);

        TransferManager.sendAsync(packet);
        MRGSServerData.getInstance().loadData();
    }

    /**
     * Listeners are notified before the write, so they hear of the new ID even when saving returns
     * false.
     */
    public final boolean saveUserId(String userId) {
        MRGSLog.d("MRGSUsers.setUserId: " + userId);

        if (StringUtils.isEmpty(userId)) {
            MRGSLog.error("userId must not be null or empty");
            return false;
        }

        // This may first fill the cache from the file. Same user: only loginTime is refreshed and
        // registerTime is kept. Different or no user: a new record replaces the old one, with both
        // times set to now.
        if (((String) getCurrentUserIdOptional().getOrElse("")).equals(userId)) {
            Either userInfo = this.userInfo;

            if (userInfo.isPresent()) {
                MRGSMap info = (MRGSMap) userInfo.leftValue;
                info.setObject("loginTime", CipherUtils.currentTimestamp());
            }
        } else {
            MRGSLog.function();

            MRGSMap info = new MRGSMap();
            info.addObject("userId", userId);
            info.addObject("loginTime", CipherUtils.currentTimestamp());
            info.addObject("registerTime", CipherUtils.currentTimestamp());

            this.userInfo = Either.of(info);
        }

        userIdStore.notifyUserChanged(userId);

        // The write runs under the instance lock, as do loadUserInfo's read and
        // logoutCurrentUser's delete of the same file.
        synchronized (this) {
            return saveUserInfo();
        }
    }

    /**
     * Stores the cached record as mrgservice/mrgsuser.properties under the storage path; any
     * exception is logged and gives false.
     */
    private boolean saveUserInfo() {
        Either userInfo = this.userInfo;

        if (userInfo.isPresent()) {
            boolean result = false;

            try {
                MRGSMap map = (MRGSMap) userInfo.get();

                ArchiveCodec codec = new ArchiveCodec();

                // The codec starts with an empty buffer and cursor 0; the two writes fill buffer,
                // which is then taken as the archive bytes.
                codec.data = codec.buffer = new byte[0];
                codec.holder = map;
                codec.cursor = 0;
                // This header must equal the string loadUserInfo checks, or the saved file loads
                // as EMPTY.
                codec.writeString("MRGSArchive AKEB 2012", true);
                codec.writeObject(codec.holder);

                byte[] data = (byte[]) codec.buffer;

                // The key must match the one loadUserInfo decrypts with.
                byte[] encryptedData = CipherUtils.encrypt(
                        data,
                        ReflectionHelper.decodeChars(
                                ReflectionHelper.encodedData3
                        ).getBytes()
                );

                String mainFolder = StringUtils.getStoragePath().concat("mrgservice/");

                if (!new File(mainFolder).exists()) {
                    StringUtils.createDirectory(mainFolder);
                }

                String path = mainFolder.concat("mrgsuser.properties");

                result = StringUtils.writeFile(path, encryptedData);
            } catch (Exception error) {
                MRGSLog.error("can`t save, usersInfo is null " + error.getMessage(), error);
            }

            return result;
        }

        MRGSLog.error("can`t save, usersInfo is null");
        return false;
    }

    /**
     * Hashes a fresh random UUID, so each call gives a new value; nothing is stored.
     */
    @Override
    public final String generateUserIdentifier() {
        String randomUUID = UUID.randomUUID().toString();
        return CipherUtils.hash(randomUUID);
    }

    @Override
    public final MRGSUser getCurrentUser() {
        // Returns null when no record is cached or stored in the file.
        MRGSMap info = (MRGSMap) loadUserInfo().getOrElse(null);

        if (info == null) {
            MRGSLog.d("MRGSUsers#getCurrentUser user is null");
            return null;
        }

        return new User2(info);
    }

    @Override
    public final String getCurrentUserId() {
        Either optionalUserId = getCurrentUserIdOptional();

        if (optionalUserId.isPresent()) {
            return (String) optionalUserId.get();
        }

        MRGSLog.d("MRGSUsers#getCurrentUserId user is null");
        return null;
    }

    @Override
    public final Either getCurrentUserIdOptional() {
        Either loadResult = loadUserInfo();

        if (loadResult.isPresent()) {
            String userId = (String) ((MRGSMap) loadResult.get()).get("userId");

            if (userId != null) {
                return Either.of(userId);
            }
        }

        return Either.EMPTY;
    }

    @Override
    public final String getNickname() {
        return nickname;
    }

    @Override
    public final void logoutCurrentUser() {
        // Setting userInfo to EMPTY and deleting the file together stop a later loadUserInfo from
        // bringing back the old user; a missing file throws nothing here.
        synchronized (this) {
            nickname = null;
            userInfo = Either.EMPTY;

            final String cacheFolder = StringUtils.getStoragePath().concat("mrgservice/");

            if (!new File(cacheFolder).exists()) {
                StringUtils.createDirectory(cacheFolder);
            }

            final String fullCachePath = cacheFolder.concat("mrgsuser.properties");
            new File(fullCachePath).delete();

            userIdStore.notifyUserChanged(null);
        }
    }

    @Override
    public final void markUserAsCheater(int pocket, int balance) {
        markUserAsCheater(pocket, balance, null);
    }

    /**
     * Sends a userCheater action; comment is added only when reason is non-null, so (10, 3, null)
     * posts params {want: 10, have: 3}.
     */
    @Override
    public final void markUserAsCheater(int pocket, int balance, String reason) {
        MRGSMap packet = new MRGSMap();
        MRGSMap params = new MRGSMap();

        params.addObject("want", pocket);
        params.addObject("have", balance);

        if (reason != null) {
            params.addObject("comment", reason);
        }

        packet.put("GET", new MRGSMap("action", "userCheater"));
        packet.put("POST", new MRGSMap("params", params));

        TransferManager.sendAsync(packet);
    }

    @Override
    public final void sendUserJsonData(String json) {
        // Empty json sends nothing; with no current user, userId is sent as an empty string.
        if (StringUtils.isEmpty(json)) {
            return;
        }

        MRGSMap packet = new MRGSMap();
        MRGSMap params = new MRGSMap();

        Object userId = getCurrentUserIdOptional().getOrElse("");

        params.addObject("userId", userId);
        params.addObject("jsonDada", json);

        packet.put("GET", new MRGSMap("action", "userJsonData"));
        packet.put("POST", params);
        TransferManager.sendAsync(packet);
    }

    @Override
    public final void setEmail(String email) {
        if (StringUtils.isEmpty(email)) {
            return;
        }

        // With no current user ID, only the latest email is held; otherwise this manager and the
        // email go to a UdidCallback passed to getOpenUDID.
        if (!StringUtils.isNotEmpty(getCurrentUserId())) {
            MRGSLog.vp("User email saved to send after login");

            pendingEmail = email;

            return;
        }

        if (StringUtils.isEmpty(email)) {
            return;
        }

        MRGSLog.vp("Sending user email");

        MRGSDevice
                .getInstance()
                .getOpenUDID(new UdidCallback(1, this, email));
    }

    @Override
    public final void setNickname(String name) {
        nickname = name;
    }

    @Override
    public final void setUserId(String userId) {
        // The lock is held across save, login and the pendingEmail handling. On success the login
        // packet carries the record just saved and the integration checker is marked authorized.
        // pendingEmail is cleared whether or not an email was sent.
        synchronized (this) {
            if (saveUserId(userId)) {
                loginUser((MRGSMap) userInfo.get());
                IntegrationChecker.getInstance().userAuthorized = true;

                String pendingEmail = this.pendingEmail;

                if (!StringUtils.isEmpty(pendingEmail)) {
                    MRGSLog.vp("Sending user email");

                    MRGSDevice
                            .getInstance()
                            .getOpenUDID(new UdidCallback(1, this, pendingEmail));
                }

                this.pendingEmail = null;
            } else {
                MRGSLog.d("MRGSUsers#setUserId returned false");
            }
        }
    }

    /**
     * Double-checked lazy load: the outer check skips the lock once a record is cached, and the
     * inner check stops a second thread from reading the file again.
     */
    public final Either loadUserInfo() {
        if (!userInfo.isPresent()) {
            synchronized (this) {
                if (!userInfo.isPresent()) {
                    Either result = Either.EMPTY;

                    try {
                        String mainFolder = StringUtils.getStoragePath().concat("mrgservice/");

                        if (!new File(mainFolder).exists()) {
                            StringUtils.createDirectory(mainFolder);
                        }

                        String path = mainFolder.concat("mrgsuser.properties");
                        byte[] encrypted = StringUtils.readFile(path);

                        if (encrypted != null) {
                            byte[] decrypted = CipherUtils.decrypt(
                                    encrypted,
                                    ReflectionHelper.decodeChars(
                                            ReflectionHelper.encodedData3
                                    ).getBytes(),
                                    true
                            );

                            if (decrypted != null) {
                                ArchiveCodec codec = new ArchiveCodec();

                                codec.holder = null;
                                codec.buffer = decrypted;
                                codec.data = decrypted;
                                codec.cursor = 0;

                                // the archive starts with a length-prefixed header marker
                                int markerLength = codec.bytesToInt();
                                // A zero length gives an empty marker without reading any bytes,
                                // so the header check fails.
                                String marker = markerLength == 0 ? "" : codec.bytesToString(markerLength);

                                // The map is read only after a matching header; a mismatch or a
                                // null value leaves the result EMPTY.
                                MRGSMap map = (MRGSMap) (marker != null && marker.equals("MRGSArchive AKEB 2012")
                                        ? codec.readValue()
                                        : null);

                                result = map != null ? Either.of(map) : Either.EMPTY;
                            }
                        }
                    } catch (Exception error) {
                        MRGSLog.error("MRGSUsers loadUsersInfo error decoding userinfo", error);
                    }

                    // Assigned even when EMPTY, for example after a missing file or a decode
                    // error, so the next call tries the file again.
                    userInfo = result;
                }
            }
        }

        return userInfo;
    }
}
