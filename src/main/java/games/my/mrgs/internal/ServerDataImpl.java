/*
 * Sends server-data and bonus-informer requests through TransferManager.sendAsync, each as a map
 * with a "GET" part naming the action and a "POST" part holding the parameters. Both send nothing
 * when there is no current user id.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSServerData;
import games.my.mrgs.MRGSUsers;

public final class ServerDataImpl extends MRGSServerData {
    public boolean enabled;

    @Override
    public final void enable() {
        this.enabled = true;
    }

    @Override
    public final void loadData() {
        // loadData also needs enable() to have been called first; bonusInformer does not.
        if (this.enabled && MRGSUsers.getInstance().getCurrentUserIdOptional().isPresent()) {
            MRGSMap req = new MRGSMap();
            req.addObject("GET", new MRGSMap("action", "ServerData"));
            req.addObject("POST", new MRGSMap());
            TransferManager.sendAsync(req);
        }
    }

    @Override
    public final void bonusInformer(String bonusId) {
        if (MRGSUsers.getInstance().getCurrentUserIdOptional().isPresent()) {
            final MRGSMap requestParams = new MRGSMap();
            requestParams.put("GET", new MRGSMap("action", "BonusInformer"));
            requestParams.put("POST", new MRGSMap("BonusId", bonusId));
            TransferManager.sendAsync(requestParams);
        }
    }
}
