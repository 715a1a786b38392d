// Stand-in for the vendor account SDK (the device's account app), which can't be had here. The device's
// account is the backend's user 1; its token comes from the backend's sign-in call
// POST /user/api/login/v1/token {userId}.
package com.heytap.usercenter.accountsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class AccountAgent {
    public interface TokenCallback {
        void onToken(String token);
    }

    private static final long DEVICE_USER_ID = 1;
    private static volatile String token;

    private AccountAgent() {
    }

    public static boolean isLogin(Context context) {
        return token != null;
    }

    /** Asks the app's server for the account's token off the main thread; the callback runs on the main thread. */
    public static void reqToken(Context context, String serverUrl, TokenCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = null;
            try {
                result = requestToken(serverUrl);
            } catch (IOException | RuntimeException e) {
                Log.w("AccountAgent", "sign-in failed", e);
            }
            token = result;
            String answer = result;
            main.post(() -> callback.onToken(answer));
        }, "account-agent").start();
    }

    private static String requestToken(String serverUrl) throws IOException {
        String url = serverUrl + "/user/api/login/v1/token";
        JsonObject body = new JsonObject();
        body.addProperty("userId", String.valueOf(DEVICE_USER_ID));
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 200) return null;
            return envelope.get("data").getAsString();
        }
    }
}
