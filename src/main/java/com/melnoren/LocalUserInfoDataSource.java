/*
 * When computed, looks up the BasicUserInfo stored in local preferences for an IPC account entity.
 * The lookup key is the ssoid, or the account name if there is no ssoid.
 */
package com.melnoren;

import android.text.TextUtils;

import com.heytap.usercenter.accountsdk.helper.AccountPrefUtils;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.platform.usercenter.basic.core.mvvm.Computable;

import lk.LogUtil;
import vj.AccountContext;

/**
 * 本地用户信息
 */
public class LocalUserInfoDataSource extends Computable {

    public final IpcAccountEntity accountEntity;

    @Override
    public Object compute() {
        BasicUserInfo basicUserInfo = null;
        // A null entity, or one with neither a name nor an ssoid, gives null instead of throwing.
        if (accountEntity != null) {
            String cacheKey = null;
            if (!TextUtils.isEmpty(accountEntity.accountName)) {
                cacheKey = accountEntity.accountName;
            }
            // This check runs after the name check, so a non-empty ssoid replaces the name; e.g.
            // name "a" with ssoid "42" gives the key "42".
            if (!TextUtils.isEmpty(accountEntity.ssoid)) {
                cacheKey = accountEntity.ssoid;
            }
            if (TextUtils.isEmpty(cacheKey)) {
                LogUtil.warn("LocalUserInfoDataSource"+"cacheKey is null");
            } else {
                basicUserInfo = AccountPrefUtils.getUserInfo(AccountContext.context, cacheKey);
            }
        }
        return basicUserInfo;
    }

    public LocalUserInfoDataSource(DataSourceScope scope, IpcAccountEntity accountEntity) {
        super();
        this.accountEntity = accountEntity;
    }
}
