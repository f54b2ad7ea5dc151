// Stand-in for HMS Core's open device id client (not served): without HMS on this host the id task fails.
package com.huawei.hms.opendevice;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.api.opendevice.OdidResult;

public final class OpenDevice {
    public static OpenDeviceClient getOpenDeviceClient(Context context) {
        return new OpenDeviceClient();
    }

    public static final class OpenDeviceClient {
        public Task<OdidResult> getOdid() {
            return new Task<>(null, new IllegalStateException("HMS Core is not on this device"));
        }
    }
}
