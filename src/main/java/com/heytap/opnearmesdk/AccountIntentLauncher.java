/*
 * Opens the account app's screens through implicit intents and asks AccountManager to add an
 * account of the shared account type. Each launcher builds an intent with a decoded action. All
 * but startAccountSettings tag the intent with a request-origin extra and the caller's package
 * name. Every launcher adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. If no
 * screen matches the action, startActivity throws ActivityNotFoundException to the caller.
 */
package com.heytap.opnearmesdk;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class AccountIntentLauncher {

    static void startLoginActivity(Context context, String account) {
        Intent intent = new Intent();
        intent.setAction(codec.StringDecoder.decode("", 8));
        intent.putExtra("extra_request_from", "nearme_sdk");
        intent.putExtra("extra_package_name", context.getPackageName());
        // Starting an activity from a non-Activity context such as an Application needs a new
        // task, or startActivity throws; an Activity context keeps the screen in its own task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static void startUserCenterActivity(Context context, String account) {
        Intent intent = new Intent();
        intent.setAction(codec.StringDecoder.decode("", 8));
        intent.putExtra("extra_request_from", "nearme_sdk");
        intent.putExtra("extra_package_name", context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static void startAccountSettings(Context context, String account) {
        Intent intent = new Intent();
        // Unlike the other launchers, this intent carries no extras.
        intent.setAction(codec.StringDecoder.decode("", 8));
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    static void startOpAuthActivity(Context context, String str) {
        Intent intent = new Intent();
        intent.setAction(codec.StringDecoder.decode("", 8));
        intent.putExtra("extra_request_from", "nearme_sdk");
        intent.putExtra("extra_package_name", context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    static void addOpAccount(Context context, AccountManagerCallback<Bundle> mAccountCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "");
        bundle.putString("extra_request_from", "nearme_sdk");
        bundle.putString("extra_package_name", context.getPackageName());
        // The account type is passed as both account type and auth token type. With a null
        // activity the authenticator's screen is not started here, and with a null handler the
        // callback runs on the main thread with the bundle the authenticator returns.
        AccountManager.get(context).addAccount(AccountConstants.accountType, AccountConstants.accountType, null, bundle, null, mAccountCallback, null);
    }

}
