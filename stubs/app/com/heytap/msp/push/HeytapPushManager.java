// Stand-in for the vendor push SDK's entry point, which no registry serves. Plain: the device supports
// push, a registration hands out a register id (kept until unRegister) and reports it on the main thread;
// the SDK's own settings come from a cloud config of the area it is given, under the product id "push".
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.cloudconfig.CloudConfig;
import app.config.AreaCode;
import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public final class HeytapPushManager {
    private static String registerId;
    private static CloudConfig cloudConfig;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    public static void initCloudConfig(Context context, AreaCode area) {
        cloudConfig = new CloudConfig.Builder().setAreaCode(area).setProductId("push").build(context);
    }

    public static boolean isSupportPush(Context context) {
        return true;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (registerId == null) registerId = "regid-" + UUID.randomUUID();
        String id = registerId;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(0, id));
    }

    public static String getRegisterID() {
        return registerId;
    }

    public static void unRegister() {
        registerId = null;
    }
}
