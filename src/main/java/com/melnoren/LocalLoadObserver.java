/*
 * Handles the first value loaded from the local cache and decides whether the network is needed.
 * When UserInfoResource.shouldFetch says yes, the cached value keeps flowing as loading through
 * SuccessForwarder while a UserInfoRequest runs. NetworkResponseObserver is registered to handle
 * its reply. Otherwise the cached value alone feeds the result with a fixed status code.
 */
package com.melnoren;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.utils.StatusCodeUtil;
import com.platform.usercenter.basic.core.mvvm.Resource;

public class LocalLoadObserver implements Observer {
    public final NetworkBoundResource resource;
    public final LiveData localSource;

    public LocalLoadObserver(NetworkBoundResource resource, LiveData localSource) {
        this.resource = resource;
        this.localSource = localSource;
    }

    @Override
    public void onChanged(Object newData) {

        // Removing the source first makes this decision run only once; without it every cache
        // update would start another request.
        resource.result.removeSource(localSource);
        UserInfoResource userInfoResource = (UserInfoResource) resource;
        // A null cached value also triggers a fetch, as shouldFetch returns true for null.
        if (userInfoResource.shouldFetch((BasicUserInfo) newData)) {
            // Keep showing the local data while the user info is requested from the network
            String authToken = userInfoResource.accountEntity.authToken;
            AccountServiceHolder serviceHolder = userInfoResource.repositoryHolder.serviceHolder;
            LiveData networkSource = new UserInfoRequest(serviceHolder, authToken).asLiveData();
            // The same local source is attached again but with a different observer, so cached
            // data reaches the caller as loading until the network answers.
            resource.result.addSource(localSource, new SuccessForwarder(resource));
            resource.result.addSource(networkSource, new NetworkResponseObserver(resource, networkSource, localSource));
        } else {
            // Recorded so handle() can detach it on a later run.
            resource.localSource = localSource;
            resource.result.addSource(resource.localSource, new Observer() {
                @Override
                public void onChanged(Object newData) {
                    // The code is parsed from the string "2000" and the message is looked up for
                    // that same string, so both always describe the same status.
                    NetworkBoundResource.postResult(resource,
                            Resource.create(Integer.parseInt("2000"), StatusCodeUtil.matchResultMsg("2000"), newData));
                }
            });
        }
    }

}
