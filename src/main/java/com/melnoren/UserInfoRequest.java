/*
 * Describes the network call for basic user info. The stored token is wrapped in request
 * parameters and sent through the ProfileApi service of the given holder. The NetworkResource base
 * is what turns this call into the LiveData observed by LocalLoadObserver.
 */
package com.melnoren;

import androidx.lifecycle.LiveData;

import com.heytap.usercenter.accountsdk.http.AccountBasicParam;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.NetworkResource;

public class UserInfoRequest extends NetworkResource<BasicUserInfo> {

    public final AccountServiceHolder repository;
    public final String token;

    public UserInfoRequest(AccountServiceHolder repository, String token) {
        this.repository = repository;
        this.token = token;
    }

    @Override
    public LiveData<ApiResponse<CoreResponse<BasicUserInfo>>> createCall() {
        // The token comes from the account entity's authToken and may be null if the entity has
        // none.
        AccountBasicParam param = new AccountBasicParam(token);
        return repository.service.fetchBasicInfoLive(param);
    }
}
