/*
 * Supplies the account, the repository holder and the foreground flag that the shared
 * NetworkBoundResource flow needs. It also decides whether cached info must be refreshed from the
 * network. A missing cached value, or one whose name, display name or avatar differ from the
 * account entity, always triggers a fetch. Matching info is refetched only in the foreground once
 * its validTime has passed; in the background it is reused even when expired. For example, info
 * saved with validTime equal to save time plus 600000 ms is refetched in the foreground eleven
 * minutes later, but not after nine.
 */
package com.melnoren;

import android.text.TextUtils;
import android.util.Log;

import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;

import logging.LogUtil;

public class UserInfoResource extends NetworkBoundResource<BasicUserInfo, BasicUserInfo> {

    public final AccountRepositoryProvider repositoryHolder;
    public final IpcAccountEntity accountEntity;
    /**
     * Only this flag lets expiry trigger a fetch.
     */
    public final boolean foreground;

    public UserInfoResource(AccountRepositoryProvider repositoryHolder, IpcAccountEntity accountEntity, boolean foreground) {
        this.repositoryHolder = repositoryHolder;
        this.accountEntity = accountEntity;
        this.foreground = foreground;
    }

    public boolean shouldFetch(BasicUserInfo basicUserinfo) {
        Log.i("userCenterIpc", "UserInfoRepositoryshouldFetch start foreground = " + foreground);
        LogUtil.logWithTag("userCenterIpc", "UserInfoRepositoryshouldFetch start foreground = " + foreground);
        boolean fetchFromNet = false;
        if (basicUserinfo == null) {
            fetchFromNet = true;
            Log.i("userCenterIpc", "UserInfoRepositoryshouldFetch end basicUserinfo == null ");
            LogUtil.logWithTag("userCenterIpc", "UserInfoRepositoryshouldFetch end basicUserinfo == null ");
        } else {
            // Pairs are crossed: cached userName is compared with the entity's accountName, and
            // cached accountName with showUserName. TextUtils.equals treats two nulls as equal.
            boolean userNameEquals = TextUtils.equals(basicUserinfo.userName, accountEntity.accountName);
            boolean accountNameEquals = TextUtils.equals(basicUserinfo.accountName, accountEntity.showUserName);
            boolean avatarUrlEquals = TextUtils.equals(basicUserinfo.avatarUrl, accountEntity.avatar);
            boolean fieldEqual = userNameEquals && accountNameEquals && avatarUrlEquals;
            if (!fieldEqual) {
                fetchFromNet = true;
                Log.i("userCenterIpc", "UserInfoRepositoryshouldFetch end fieldEqual not equal userNameEquals = " + userNameEquals + ", accountNameEquals = " + accountNameEquals + ", avatarUrlEquals = " + avatarUrlEquals);
                LogUtil.logWithTag("userCenterIpc", "UserInfoRepositoryshouldFetch end fieldEqual not equal userNameEquals = " + userNameEquals + ", accountNameEquals = " + accountNameEquals + ", avatarUrlEquals = " + avatarUrlEquals);
            } else {
                // Without this branch fetchFromNet stays false, so background calls never refetch
                // matching info.
                if (foreground) {
                    fetchFromNet = basicUserinfo.validTime < System.currentTimeMillis();
                }
                Log.i("userCenterIpc", "UserInfoRepositoryshouldFetch end fetch = " + fetchFromNet);
                LogUtil.logWithTag("userCenterIpc", "UserInfoRepositoryshouldFetch end fetch = " + fetchFromNet);
            }
        }
        return fetchFromNet;
    }
}
