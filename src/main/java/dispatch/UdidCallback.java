package dispatch;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSUsers;

/**
 * An OpenUDID reply of the users' part, by kind. Kind 1 (target the users, value the e-mail): sends
 * the current user's e-mail once the device id is known, as TransferManager.sendAsync sends its
 * requests. The action's name is not shown in the tree: it is named like the users' other actions.
 */
public final class UdidCallback implements games.my.mrgs.MRGSDevice.CallbackOpenUDID {
    public final int kind;
    public final Object target;
    public final String value;

    public UdidCallback(int kind, Object target, String value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void result(String openUdid) {
        MRGSMap packet = new MRGSMap();
        MRGSMap post = new MRGSMap();
        post.addObject("userId", ((MRGSUsers) target).getCurrentUserId());
        post.addObject("email", value);
        packet.put("GET", new MRGSMap("action", "userEmail"));
        packet.put("POST", post);
        new OpenUdidCallback(packet, 5).result(openUdid);
    }
}
