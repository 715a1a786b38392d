/*
 * Gets the signed-in account entity from the user center over IPC and caches it for three minutes.
 * The agent used is chosen by the user center's version code. loadIpcEntity is the core path: it
 * returns the cached entity while it is fresh. Otherwise it clears the cache, picks an agent by
 * package type or version, and stores a non-null result with its timestamp. isLogin and ipcEntity
 * both go through it, so the singleton's cache fields and the static version code are shared by
 * every caller.
 */
package com.melnoren;

import android.text.TextUtils;
import android.util.Log;

import com.heytap.usercenter.accountsdk.agent.AccountAgentAdapter;
import com.heytap.usercenter.accountsdk.agent.AccountAgentBefore300;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV300;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV320;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV331;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV420;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV574;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV70300Adapter;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV80100;
import com.heytap.usercenter.accountsdk.agent.AccountAgentV81400Adapter;
import com.heytap.usercenter.accountsdk.helper.AccountHelper;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;

import vj.AccountContext;
import app.account.ipc.IpcEntityProvider;

/**
 * @description :ipc 账号
 */
public class IpcAccountManager implements IpcEntityProvider {
    /**
     * The last entity that was fetched; volatile so that a value written by one thread is seen by
     * others.
     */
    public volatile IpcAccountEntity cachedEntity;
    /**
     * The user center version code; 0 means it has not been read yet, or was reset by clearCache.
     */
    public static int ucVersionCode;
    /**
     * -1 means nothing is cached; otherwise it holds the millisecond time of the last successful
     * fetch.
     */
    public volatile long cacheTime = -1;
    public static IpcAccountManager sInstance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized IpcEntityProvider getInstance() {
        if (sInstance == null) {
            sInstance = new IpcAccountManager();
        }
        return sInstance;
    }

    public void clearCache() {
        ucVersionCode = 0;
        cacheTime = -1;
        cachedEntity = null;
        Log.i("userCenterIpc", "clean cache success");
    }

    public boolean isLogin(String accountType) {
        // The version code is read from the user center only when the stored value is 0.
        int versionCode = ucVersionCode;
        if (versionCode == 0) {
            versionCode = AccountHelper.getUserCenterVersionCode(AccountContext.context);
            ucVersionCode = versionCode;
        }
        // Below 300, the login state comes straight from the legacy agent, and the cache is not
        // touched.
        if (versionCode < 300) {
            return new AccountAgentBefore300().isLogin(accountType);
        }
        IpcAccountEntity entity = loadIpcEntity(accountType);
        // Logged in means a non-null entity with both a non-empty account name and a non-empty
        // auth token.
        return entity != null && !TextUtils.isEmpty(entity.accountName) && !TextUtils.isEmpty(entity.authToken);
    }

    public final IpcAccountEntity loadIpcEntity(String accountType) {
        // A version of 0 also counts as below 300, so the cache is skipped until the version is
        // known.
        boolean ucVersionWillChange = ucVersionCode < 300;   //userCenter版本号小于300不进行缓存
        // A refetch happens when the version is low, nothing is cached, or more than 180000 ms (3
        // minutes) have passed. For example, with an entity cached at t=0, a call at t=179999
        // reuses it and a call at t=180001 fetches again.
        if (ucVersionWillChange || (cachedEntity == null || cacheTime == -1 || System.currentTimeMillis() - cacheTime > 180000L)) {
            Log.i("userCenterIpc", "get ipc remote data");
            IpcEntityProvider ipcEntityProvider;
            // Clearing also resets ucVersionCode to 0, so the branch below reads the version again
            // on each refetch.
            clearCache();
            // New-account or OPS packages use AccountAgentAdapter whatever the version code is.
            if (AccountHelper.isNewAccountPackage(AccountContext.context) || AccountHelper.isOPSAccountPackage(AccountContext.context)) {    // 新账号包或者OPS包使用AccountAgentAdapter
                ipcEntityProvider = new AccountAgentAdapter();
            } else {
                if (ucVersionCode == 0) {
                    ucVersionCode = AccountHelper.getUserCenterVersionCode(AccountContext.context);
                }
                int currVersionCode = ucVersionCode;
                Log.i("userCenterIpc", "uc version is " + currVersionCode);
                // Thresholds are checked from the highest down, so the newest agent whose minimum
                // is met wins. For example, 75000 fails 81400 and 80100 but meets 70300, which
                // gives AccountAgentV70300Adapter.
                if (currVersionCode >= 81400) {
                    ipcEntityProvider = new AccountAgentV81400Adapter();
                } else {
                    if (currVersionCode >= 80100) {
                        ipcEntityProvider = new AccountAgentV80100();
                    } else {
                        if (currVersionCode >= 70300) {
                            ipcEntityProvider = new AccountAgentV70300Adapter();
                        } else {
                            if (currVersionCode >= 574) {
                                ipcEntityProvider = new AccountAgentV574();
                            } else {
                                if (currVersionCode >= 420) {
                                    ipcEntityProvider = new AccountAgentV420();
                                } else {
                                    if (currVersionCode >= 331) {
                                        ipcEntityProvider = new AccountAgentV331();
                                    } else {
                                        if (currVersionCode >= 320) {
                                            ipcEntityProvider = new AccountAgentV320();
                                        } else {
                                            if (currVersionCode >= 300) {
                                                ipcEntityProvider = new AccountAgentV300();
                                            } else {
                                                ipcEntityProvider = new AccountAgentBefore300();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            IpcAccountEntity entity = ipcEntityProvider.ipcEntity(accountType);     //获取IpcAccountEntity
            // A null result is returned but not cached, and because the cache was already cleared,
            // the next call fetches again.
            if (entity != null) {
                cacheTime = System.currentTimeMillis();
                cachedEntity = entity;
            }
            return entity;

        } else {
            // The cached entity is served while it is fresh, whatever accountType is passed.
            Log.i("userCenterIpc", "ipc data cache");
            return cachedEntity;
        }
    }

    @Override
    public IpcAccountEntity ipcEntity(String accountName) {
        return loadIpcEntity(accountName);
    }
}
