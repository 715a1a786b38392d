// Stand-in for the vendor push SDK's entry point, which no registry serves. Plain: the device supports
// push, a registration hands out a register id (kept until unRegister) and reports it on the main thread.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public final class HeytapPushManager {
    private static String registerId;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    /** The area of the SDK's cloud configuration; this stand-in has none to fetch. */
    public static void initCloudConfig(Context context, Object area) {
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
