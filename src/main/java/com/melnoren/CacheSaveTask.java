/*
 * Runs on the disk executor after a network response that carries data. It stores the fetched user
 * info in preferences under a per-account key with a ten-minute expiry. It then switches to the
 * main thread, reloads the info from the local cache and feeds it into the resource's result as
 * success. Because the reload happens even when nothing was saved, the caller still gets whatever
 * the cache holds.
 */
package com.melnoren;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.heytap.usercenter.accountsdk.helper.AccountPrefUtils;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;

import global.AccountContext;
import logging.LogUtil;

public class CacheSaveTask implements Runnable {

    public final NetworkResponseObserver observer;

    public final CoreResponse response;

    public CacheSaveTask(NetworkResponseObserver observer, CoreResponse response) {
        this.observer = observer;
        this.response = response;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // Both casts assume the resource is a UserInfoResource and the response data is a
        // BasicUserInfo; other types throw ClassCastException here.
        UserInfoResource userInfoResource = (UserInfoResource) observer.resource;
        BasicUserInfo info = (BasicUserInfo) response.getData();
        IpcAccountEntity accountEntity = userInfoResource.accountEntity;
        if (info != null) {
            // The ssoid takes precedence over the account name as cache key
            String cacheKey = null;
            // The ssoid is checked second so it overwrites the account name, e.g. accountName "a"
            // with ssoid "s" gives key "s", while an empty ssoid leaves "a".
            if (!TextUtils.isEmpty(accountEntity.accountName)) {
                cacheKey = accountEntity.accountName;
            }
            if (!TextUtils.isEmpty(accountEntity.ssoid)) {
                cacheKey = accountEntity.ssoid;
            }
            // With both identifiers empty nothing is saved, but the reload below still runs.
            if (TextUtils.isEmpty(cacheKey)) {
                LogUtil.logMessage("LocalUserInfoDataSourcecacheKey is null");
            } else {
                LogUtil.logMessage("LocalUserInfoDataSourcesave data success");
                // 600000 ms is ten minutes; UserInfoResource.shouldFetch compares validTime with
                // the current time when running in the foreground.
                info.validTime = System.currentTimeMillis() + 600000L;
                AccountPrefUtils.saveUserInfo(AccountContext.appContext, cacheKey, info);
            }
        }
        // MediatorLiveData.addSource must be called on the main thread, so attaching the cache
        // source is posted there instead of running on the disk thread.
        observer.resource.appExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Reload the saved user info from the local cache
                UserInfoResource reloadResource = (UserInfoResource) observer.resource;
                // Stored in localSource so the next handle() call can detach this source before
                // starting over.
                observer.resource.localSource = new LocalUserInfoLoader(
                        reloadResource.repositoryHolder.localDataSource, reloadResource.accountEntity).getLiveData();
                observer.resource.result.addSource(observer.resource.localSource, new Observer() {
                    @Override
                    public void onChanged(Object newData) {
                        // Every later emission of the cached value, not only the first, is
                        // forwarded as success.
                        NetworkBoundResource.postResult(observer.resource, Resource.success(newData));
                    }
                });
            }
        });
    }
}
