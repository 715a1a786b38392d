/*
 * Reads the signed-in account's token, user names and account info from the account app by calling
 * named methods on its content provider through ContentResolver.call, passing the caller's package
 * name in the extras. Each query drops any exception from the call and returns null when no bundle
 * comes back, so null covers both "nothing stored" and "call failed". OpAccountAgent treats a
 * non-null token from queryAccountToken as proof of login.
 */
package com.heytap.opnearmesdk;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.heytap.usercenter.accountsdk.AccountResult;

class AccountProviderClient {

    static String queryAccountToken(Context context, String account) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_package_name", context.getPackageName());
        Bundle call = null;
        try {
            // Any exception here, for example when the provider cannot be resolved, is dropped and
            // leaves call null.
            call = context.getContentResolver().call(Uri.parse(codec.StringDecoder.decode("", 8)), "get_account_o_token", "", bundle);
        } catch (Exception e) {
        }
        if (call == null) {
            return null;
        }
        String string = call.getString("oplustoken", null);
        // An empty token is turned into null so that isLogin, which only tests for null, treats it
        // as logged out.
        if (TextUtils.isEmpty(string)) {
            string = null;
        }
        return string;
    }

    static String queryUserName(Context context, String account) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_package_name", context.getPackageName());
        Bundle call = null;
        try {
            call = context.getContentResolver().call(Uri.parse(codec.StringDecoder.decode("", 8)), "get_user_name", "", bundle);
        } catch (Exception e) {
        }
        if (call == null) {
            return null;
        }
        // Null when the bundle has no username entry.
        return call.getString("username", null);
    }

    static String queryHeytapUserName(Context context, String account) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_package_name", context.getPackageName());
        Bundle call = null;
        try {
            call = context.getContentResolver().call(Uri.parse(codec.StringDecoder.decode("", 8)), "get_heytap_user_name", "", bundle);
        } catch (Exception e) {
        }
        if (call == null) {
            return null;
        }
        return call.getString("username", null);
    }

    /**
     * Returns null when the provider gives no bundle; otherwise only the user name comes from the
     * provider and every other field is fixed.
     */
    static AccountResult queryAccountResult(Context context, String str) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_package_name", context.getPackageName());
        AccountResult accountResult = new AccountResult();
        Bundle bundle2 = null;
        try {
            bundle2 = context.getContentResolver().call(Uri.parse(codec.StringDecoder.decode("", 8)), "get_account_info", "", bundle);
        } catch (Exception e) {
        }
        if (bundle2 == null) {
            return null;
        }
        AccountResult accountResult2 = new AccountResult();
        accountResult2.setNeedBind(false);
        accountResult2.setNameModified(false);
        // The account name and the old user name both take the same username value.
        accountResult2.setAccountName(bundle2.getString("username"));
        accountResult2.setOldUserName(bundle2.getString("username"));
        accountResult2.setCanJump2Bind(false);
        // 30001001 is the success code also used for UserEntity results in OpAccountAgent.
        accountResult2.setResultCode(30001001);
        accountResult2.setResultMsg("success");
        return accountResult2;
    }
}
