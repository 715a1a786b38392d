/*
 * Builds one NetworkModule from the subclass's environment URL, with debug switched off, and
 * caches it in a static field that all subclasses share.
 */
package com.melnoren;

import ak.NetworkModule;

/**
 * @description 登录包网络获取工具
 */
public abstract class BaseNetworkHelper {
    /**
     * 获得网络请求module
     * @return 网络请求module
     */
    public NetworkModule getNetworkModule() {
        // The module is built on the first call only, so later calls return it even if
        // getUrlByEnvironment would now give another URL.
        if (mNetworkModule == null) {
            mNetworkModule = getNetworkBuilder(getUrlByEnvironment(), false).build();
        }
        return mNetworkModule;
    }

    public static BaseNetworkHelper INSTANCE = null;
    public static NetworkModule mNetworkModule = null;

    public abstract String getUrlByEnvironment();


    public static NetworkModule.NetworkModuleBuilder getNetworkBuilder(String url, boolean isDebug) {
        return new NetworkModule.NetworkModuleBuilder(url)
                .withDebug(isDebug);
    }

}
