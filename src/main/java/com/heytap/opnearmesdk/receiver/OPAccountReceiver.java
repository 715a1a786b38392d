/*
 * Listens for one login broadcast action, parses the user entity carried as a string extra with
 * UserEntity.fromGson and passes it to AccountAgent.sendSingleReqMessage; an empty extra is
 * reported as a cancellation entity instead.
 */
package com.heytap.opnearmesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.heytap.usercenter.accountsdk.AccountAgent;
import com.nearme.aidl.UserEntity;

/**
 * Receives the account login broadcast and forwards the user entity to AccountAgent.
 */
public class OPAccountReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.onplus.account.oplus.login.broadcast".equals(intent.getAction())) {
            handleLoginBroadcast(context, intent);
        }
    }


    /**
     * A non-empty extra that parses to null sends nothing. Any exception thrown while parsing or
     * sending is caught and ignored, so it does not leave this method.
     */
    private void handleLoginBroadcast(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            String userEntityString = intent.getStringExtra("extra_user_entity");
            if (!TextUtils.isEmpty(userEntityString)) {
                UserEntity userEntity = UserEntity.fromGson(userEntityString);
                if (userEntity != null) {
                    AccountAgent.sendSingleReqMessage(userEntity);
                }
            } else {
                sendCanceledMessage();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports that the login was canceled.
     */
    private void sendCanceledMessage() {
        // Built with code 30001004, a fixed message and two empty strings, then sent through the
        // same AccountAgent call that a real login uses.
        UserEntity userEntity = new UserEntity(30001004, "Already canceled!", "", "");
        AccountAgent.sendSingleReqMessage(userEntity);
    }
}
