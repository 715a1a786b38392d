/*
 * Gives the account code one shared object that holds three things: a local data source, a service
 * holder wrapping the ProfileApi account service, and an executor holder. Callers such as
 * UserInfoResource reach the local cache and the network through its public final fields.
 */
package com.melnoren;

import account.ProfileApi;
import com.heytap.usercenter.accountsdk.http.UCProviderRepository;
import com.platform.usercenter.basic.core.mvvm.ExecutorHolder;

/**
 * @description: 资源管理器
 */
public class AccountRepositoryProvider {

    public static AccountRepositoryProvider instance;
    public final DataSourceScope localDataSource;
    public final AccountServiceHolder serviceHolder;
    public final ExecutorHolder executors;

    public AccountRepositoryProvider(DataSourceScope localDataSource, AccountServiceHolder serviceHolder) {
        this.localDataSource = localDataSource;
        this.serviceHolder = serviceHolder;
        this.executors = new ExecutorHolder();
    }

    /**
     * Builds the shared instance on the first call with a fresh DataSourceScope and the ProfileApi
     * service. Every later call returns that same object until the public static field is changed.
     */
    public static AccountRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new AccountRepositoryProvider(new DataSourceScope(), new AccountServiceHolder(UCProviderRepository.provideAccountService(ProfileApi.class)));
        }
        return instance;
    }
}
