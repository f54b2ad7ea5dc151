/*
 * Supplies Huawei push tokens. b stores the context and turns on automatic messaging init, and m
 * fetches a token using that stored context, so b must run before m.
 */
package push;

import android.content.Context;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.notifications.internal.g_2;
import games.my.mrgs.notifications.internal.m_2;
import games.my.mrgs.notifications.internal.PushTokenInfo;

import util.StringUtils;

public final class HuaweiTokenProvider implements m_2 {
    public Context context;

    @Override
    public final void b(Context context) {
        MRGSLog.function();
        this.context = context;
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);
    }

    @Override
    public final void m(g_2 callback) {
        MRGSLog.function();
        String token = HmsInstanceId.getInstance(this.context).getToken();
        MRGSLog.d("a getToken(), " + token);
        // The callback gets a PushTokenInfo tagged "huawei" for a non-empty token, or null
        // otherwise.
        callback.accept(StringUtils.isNotEmpty(token) ? new PushTokenInfo("huawei", token) : null);
    }
}
