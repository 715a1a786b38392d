/*
 * Implements the account-SDK agent on top of the account app. Login checks and token reads go
 * through AccountProviderClient, screens open through AccountIntentLauncher, and sign-in details
 * come from OPNetworkHelper. A user counts as logged in exactly when the provider returns a
 * non-empty token. Handler-based requests deliver one UserEntity in a Message to the handler kept
 * in the handler field, which postResult clears. Callback-based requests deliver a SignInAccount
 * that is also stored in signInAccount. The account app's version code is read into a static field
 * and gates features: 350 is the minimum, and 480 selects the newer screens and user-name method.
 */
package com.heytap.opnearmesdk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.heytap.service.accountsdk.IStatistics;
import com.heytap.usercenter.accountsdk.AccountAgentInterface;
import com.heytap.usercenter.accountsdk.AccountResult;
import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.http.UCCommonResponse;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.heytap.usercenter.helper.NoNetworkUtil;
import com.nearme.aidl.UserEntity;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executors;

public class OpAccountAgent implements AccountAgentInterface {
    // Version code of the account app, -1 until it has been read
    private static int versionCode = -1;
    /**
     * Handler of the pending reqToken or reqReSignin request. Each new request replaces it, and
     * postResult clears it, so at most one result reaches a given request through
     * sendSingleReqMessage.
     */
    private Handler handler;
    /**
     * Most recent SignInAccount, rebuilt for every result before it is passed to a listener.
     */
    private SignInAccount signInAccount;

    @Override
    public void init(Context context, IStatistics iStatistics, update.UcUpdateManager ucUpdateManager) {
    }

    /**
     * Returns null when the account app is below version 350 or holds no token. When logged in,
     * the provider is queried twice: once in isLogin and once for the returned token.
     */
    @Override
    public String getToken(Context context, String str) {
        requireContext(context);
        if (!checkVersionSupported(context, null)) {
            return null;
        }
        if (isLogin(context, str)) {
            return AccountProviderClient.queryAccountToken(context, str);
        }
        return null;
    }

    /**
     * Results arrive on the handler. If the user is logged in, the token is fetched through
     * AccountManager. Otherwise AccountManager is asked to add an account, and the returned action
     * is followed. A version below 350 posts error 30003044 instead.
     */
    @Override
    public void reqToken(Context context, Handler handler, String account) {
        requireContext(context);
        this.handler = handler;
        if (!checkVersionSupported(context, handler)) {
            return;
        }

        if (isLogin(context, account)) {
            requestAccountInfo(context);
        } else {
            AccountIntentLauncher.addOpAccount(context, new AccountManagerCallback<Bundle>() {
                @Override
                public void run(AccountManagerFuture<Bundle> accountManagerFuture) {
                    try {
                        // A result with visibility 1 fetches the token at once. Either way, any
                        // action named in the result is then started.
                        if (accountManagerFuture.getResult().getInt("visibility") == 1) {
                            requestAccountInfo(context);
                        }

                        String action = accountManagerFuture.getResult().getString("extra_activity_action");
                        // A null or unrecognised action starts nothing.
                        handleExtraAction(action, context, account);
                    } catch (OperationCanceledException e) {
                        e.printStackTrace();
                        postResult(handler, new UserEntity(30001004, "Already canceled!", "", ""));
                    } catch (IOException e) {
                        e.printStackTrace();
                        postResult(handler, new UserEntity(30001002, "get account info failed", "", ""));
                    } catch (AuthenticatorException e) {
                        e.printStackTrace();
                        postResult(handler, new UserEntity(30001002, "get account info failed", "", ""));
                    } catch (ActivityNotFoundException e) {
                        postResult(handler, new UserEntity(30003043, "usercenter is not exist!", "", ""));
                    }
                }
            });
        }
    }

    /**
     * Sends nothing once postResult has cleared the handler, so a second result for the same
     * request is discarded.
     */
    @Override
    public void sendSingleReqMessage(UserEntity user) {
        if (handler != null) {
            postResult(handler, user);
        }
    }

    /**
     * The account argument reaches the provider query, but the result depends only on whether a
     * non-empty token comes back.
     */
    @Override
    public boolean isLogin(Context context, String str) {
        requireContext(context);
        String queryAccountToken = AccountProviderClient.queryAccountToken(context, str);
        if (queryAccountToken != null) {
            return true;
        }
        return false;
    }

    /**
     * Always calls onReqStart and onReqLoading first. With a stored token it asks the server for
     * user info. Otherwise it finishes at once with code 1001 and isLogin false.
     */
    @Override
    public void getSignInAccount(Context context, String str, AccountNameTask.onReqAccountCallback<SignInAccount> onReqSignInAccountListener) {
        if (onReqSignInAccountListener != null) {
            onReqSignInAccountListener.onReqStart();
            onReqSignInAccountListener.onReqLoading();
        }
        String queryAccountToken = AccountProviderClient.queryAccountToken(context, "");
        if (!TextUtils.isEmpty(queryAccountToken)) {
            requestUserInfo(context, queryAccountToken, onReqSignInAccountListener);
        } else if (onReqSignInAccountListener != null) {
            this.signInAccount = new SignInAccount();
            this.signInAccount.isLogin = false;
            this.signInAccount.resultCode = "1001";
            this.signInAccount.resultMsg = ResultMessages.getMessage("1001");
            onReqSignInAccountListener.onReqFinish(this.signInAccount);
        }
    }

    /**
     * Runs reqReSignin with its own Handler and turns the UserEntity it gets into a SignInAccount.
     * Result 30001001 leads to a user-info request with the returned token. Any other result, or
     * no entity, finishes with code 1002.
     */
    @Override
    public void reqSignInAccount(Context context, String str, AccountNameTask.onReqAccountCallback<SignInAccount> onReqSignInAccountListener) {
        if (onReqSignInAccountListener != null) {
            onReqSignInAccountListener.onReqStart();
            onReqSignInAccountListener.onReqLoading();
        }

        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one. On the logged-in path reqReSignin only opens the authorisation
        // screen and posts nothing to this handler.
        reqReSignin(context, new Handler() {

            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                UserEntity userEntity = (UserEntity) message.obj;
                // message.obj is always a UserEntity here, since postResult, sendErrorMessage and
                // sendSingleReqMessage only send UserEntity objects.
                if (userEntity != null && userEntity.getResult() == 30001001) {
                    requestUserInfo(context, userEntity.getAuthToken(), onReqSignInAccountListener);
                } else if (onReqSignInAccountListener != null) {
                    signInAccount = new SignInAccount();
                    signInAccount.isLogin = false;
                    signInAccount.resultCode = "1002";
                    signInAccount.resultMsg = ResultMessages.getMessage("1002");
                    onReqSignInAccountListener.onReqFinish(signInAccount);
                }

            }
        }, str);
    }

    /**
     * Only opens the account settings or user-center screen; nothing is changed here.
     */
    @Override
    public void reqLogout(Context context, String str) {
        startAccountSettingActivity(context, "");
    }

    /**
     * Follows the same flow as reqToken, except that a logged-in user is sent to the authorisation
     * screen instead of having a token fetched.
     */
    @Override
    public void reqReSignin(Context context, Handler handler, String account) {
        requireContext(context);
        this.handler = handler;
        if (!checkVersionSupported(context, handler)) {
            return;
        }

        if (isLogin(context, account)) {
            AccountIntentLauncher.startOpAuthActivity(context, account);
        } else {
            AccountIntentLauncher.addOpAccount(context, new AccountManagerCallback<Bundle>() {
                @Override
                public void run(AccountManagerFuture<Bundle> future) {
                    try {
                        if (future.getResult().getInt("visibility") == 1) {
                            requestAccountInfo(context);
                        }

                        String action = future.getResult().getString("extra_activity_action");
                        handleExtraAction(action, context, account);
                    } catch (OperationCanceledException e) {
                        e.printStackTrace();
                        postResult(handler, new UserEntity(30001004, "Already canceled!", "", ""));
                    } catch (IOException e) {
                        e.printStackTrace();
                        postResult(handler, new UserEntity(30001002, "get account info failed", "", ""));
                    } catch (AuthenticatorException e) {
                        e.printStackTrace();
                        postResult(handler, new UserEntity(30001002, "get account info failed", "", ""));
                    } catch (ActivityNotFoundException e) {
                        postResult(handler, new UserEntity(30003043, "usercenter is not exist!", "", ""));
                    }
                }
            });
        }
    }

    @Override
    public String getUserName(Context context, String str) {
        // Version 480 and above use the heytap user-name method. Lower versions use the plain one,
        // and so does an unreadable version, which stays -1. No minimum-version check applies
        // here.
        if (getCachedVersionCode(context) >= 480) {
            return AccountProviderClient.queryHeytapUserName(context, str);
        }
        return AccountProviderClient.queryUserName(context, str);
    }

    @Override
    public boolean isSupportAccountCountry(Context context) {
        return false;
    }

    @Override
    public String reqAccountCountry(Context context) {
        return null;
    }

    @Override
    public boolean isVersionUpV320(Context context) {
        return false;
    }

    @Override
    public boolean hasUserCenterApp(Context context) {
        requireContext(context);
        return UserCenterChecker.isUserCenterInstalled(context);
    }

    /**
     * Needs both a token and an info bundle from the provider. The token is queried again for
     * authToken, so three provider calls are made. deviceId and ssoid are left null.
     */
    @Override
    public AccountEntity getAccountEntity(Context context, String account) {
        if (isLogin(context, account)) {
            AccountResult accountResult = AccountProviderClient.queryAccountResult(context, account);
            if (accountResult != null) {
                AccountEntity accountEntity = new AccountEntity();
                accountEntity.accountName = accountResult.accountName;
                accountEntity.authToken = AccountProviderClient.queryAccountToken(context, account);
                accountEntity.deviceId = null;
                accountEntity.ssoid = null;
                return accountEntity;
            }
        }
        return null;
    }

    /**
     * When logged out, the result is not null but carries code 30003042. When logged in but the
     * info query fails, the result is null.
     */
    @Override
    public AccountResult getAccountResult(Context context, String account) {
        if (isLogin(context, account)) {
            return AccountProviderClient.queryAccountResult(context, account);
        }
        AccountResult accountResult = new AccountResult();
        accountResult.setCanJump2Bind(false);
        accountResult.setOldUserName(null);
        accountResult.setResultCode(30003042);
        accountResult.setResultMsg("usercenter has none account");
        return accountResult;
    }

    @Override
    public String getAccountName(Context context, String str) {
        // Always uses the heytap user-name method, whatever the app version.
        return AccountProviderClient.queryHeytapUserName(context, str);
    }

    @Override
    public void startAccountSettingActivity(Context context, String account) {
        requireContext(context);
        // Version 480 and above opens account settings. An older or unreadable (-1) version opens
        // the user center instead. A missing screen is only logged.
        if (getCachedVersionCode(context) >= 480) {
            try {
                AccountIntentLauncher.startAccountSettings(context, account);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                AccountIntentLauncher.startUserCenterActivity(context, account);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    // Fetches the auth token of the first account of the account type in the background
    private void runTokenTask(Context context, TokenFetchTask.TokenFetchCallback callback) {
        TokenFetchTask tokenFetchTask = new TokenFetchTask();
        AccountManager accountManager = AccountManager.get(context);
        String accountType = AccountConstants.accountType;
        Account[] accountArr = accountManager.getAccountsByType(accountType);
        // With no account of the type, no task is started and the callback is never called, so the
        // caller receives neither success nor failure.
        if (accountArr.length <= 0) {
            return;
        }else {
            // Only the first account of the type is used. With a null activity and a null
            // callback, getAuthToken returns a future, and TokenFetchTask resolves it on a new
            // single-thread executor.
            AccountManagerFuture<Bundle> accountManagerFuture = AccountManager.get(context).getAuthToken(accountArr[0], accountType, null, null, null, null);
            tokenFetchTask.executeOnExecutor(Executors.newSingleThreadExecutor(), accountManagerFuture);
            tokenFetchTask.setCallback(callback);
        }
    }

    /**
     * Reads the account app's versionCode into the static field while it is negative. If the
     * package is missing, the exception is dropped and the value stays -1, so the next call tries
     * again.
     */
    private static int fetchVersionCode(Context context) {
        if (versionCode < 0) {
            PackageManager packageManager = context.getPackageManager();
            try {
                versionCode = packageManager.getPackageInfo(AccountConstants.opPackageName, 0).versionCode;
            } catch (Exception e) {
            }
        }
        return versionCode;
    }

    /**
     * Example: with version code 400, checkVersionSupported passes (at least 350), while
     * getUserName and startAccountSettingActivity take the pre-480 path.
     */
    private static int getCachedVersionCode(Context context) {
        if (versionCode < 0) {
            versionCode = fetchVersionCode(context);
        }

        return versionCode;
    }

    /**
     * Maps the action name from the add-account result to a screen; any other value opens nothing.
     */
    private void handleExtraAction(String str, Context context, String account) {
        if (str == null) {
            return;
        }

        if ("login".equals(str)) {
            AccountIntentLauncher.startLoginActivity(context, account);
        } else if ("usercenter".equals(str)) {
            AccountIntentLauncher.startUserCenterActivity(context, account);
        } else if ("opauth".equals(str)) {
            AccountIntentLauncher.startOpAuthActivity(context, account);
        }
    }

    /**
     * Passes only when the version is at least 350. A missing app gives -1 and fails. On failure,
     * error 30003044 with the message is posted to the handler, if there is one. Unlike
     * postResult, this leaves the handler field set.
     */
    private static boolean checkVersionSupported(Context context, Handler handler) {
        if (versionCode < 0) {
            versionCode = fetchVersionCode(context);
        }

        if (versionCode >= 350) {
            return true;
        }
        sendErrorMessage(handler, "OP Account version is too low");
        return false;
    }

    /**
     * Both outcomes go through sendSingleReqMessage, so they reach whichever request's handler is
     * pending when the token task finishes. Success carries 30001001 with the username and token
     * from the result bundle.
     */
    private void requestAccountInfo(Context context) {
        runTokenTask(context, new TokenFetchTask.TokenFetchCallback() {
            @Override
            public void onFailure() {
                UserEntity userEntity = new UserEntity();
                userEntity.setResult(30001002);
                userEntity.setResultMsg("get account info failed");
                sendSingleReqMessage(userEntity);
            }

            @Override
            public void onSuccess(Bundle bundle) {
                UserEntity userEntity = new UserEntity();
                userEntity.setResult(30001001);
                userEntity.setResultMsg("success");
                userEntity.setUsername(bundle.getString("username"));
                userEntity.setAuthToken(bundle.getString("oplustoken"));
                sendSingleReqMessage(userEntity);
            }
        });
    }

    private void requestUserInfo(Context context, String token, AccountNameTask.onReqAccountCallback<SignInAccount> onReqSignInAccountListener) {

        // Offline with a listener, it finishes at once with code 2001. Offline without a listener,
        // it still makes the network request.
        if (!NoNetworkUtil.isConnectNet(context) && onReqSignInAccountListener != null) {
            this.signInAccount = new SignInAccount();
            this.signInAccount.isLogin = false;
            this.signInAccount.resultCode = "2001";
            this.signInAccount.resultMsg = ResultMessages.getMessage("2001");
            onReqSignInAccountListener.onReqFinish(this.signInAccount);
            return;
        }

        OPNetworkHelper.requestTask(context, getCachedVersionCode(context), token, new AccountNameTask.onReqAccountCallback<UCCommonResponse<BasicUserInfo>>() {
            @Override
            public void onReqLoading() {
            }

            @Override
            public void onReqStart() {
            }

            @Override
            public void onReqFinish(UCCommonResponse<BasicUserInfo> uCCommonResponse) {
                signInAccount = new SignInAccount();
                // Success sets isLogin true, code 1000, the token and the server data. With no
                // response or no error body, the code is 1003. Error code 3040 takes the local
                // message for 3040. Any other error code keeps the server's own message.
                if (uCCommonResponse != null && uCCommonResponse.isSuccess()) {
                    signInAccount.isLogin = true;
                    signInAccount.resultCode = "1000";
                    signInAccount.resultMsg = ResultMessages.getMessage("1000");
                    signInAccount.token = token;
                    signInAccount.userInfo = uCCommonResponse.data;
                } else {
                    signInAccount.isLogin = false;
                    if (uCCommonResponse == null || uCCommonResponse.error == null) {
                        signInAccount.resultCode = "1003";
                        signInAccount.resultMsg = ResultMessages.getMessage("1003");
                    } else {
                        signInAccount.resultCode = uCCommonResponse.error.code;
                        if ("3040".equals(signInAccount.resultCode)) {
                            signInAccount.resultMsg = ResultMessages.getMessage("3040");
                        } else {
                            signInAccount.resultMsg = uCCommonResponse.error.message;
                        }
                    }
                }
                if (onReqSignInAccountListener != null) {
                    onReqSignInAccountListener.onReqFinish(signInAccount);
                }
            }

        });
    }

    private static void sendErrorMessage(Handler handler, String str) {
        if (handler != null) {
            // obtainMessage sets the message's target to this handler. 30003044 marks a version
            // error.
            Message message = handler.obtainMessage();
            message.obj = new UserEntity(30003044, str, "", "");
            handler.sendMessage(message);
        }
    }

    /**
     * Clears the handler field after sending, even when the handler passed in is a different
     * object, so the pending request receives no further results.
     */
    private void postResult(Handler handler, UserEntity userEntity) {
        if (handler == null) {
            return;
        }
        Message message = new Message();
        message.obj = userEntity;
        handler.sendMessage(message);
        this.handler = null;
    }

    private void requireContext(Context context) {
        // Throws NullPointerException with this message for a null context.
        Objects.requireNonNull(context, "Please check context, it must not be null");
    }
}
