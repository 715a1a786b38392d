/*
 * Base for a cache-then-network resource whose public result MediatorLiveData is what callers
 * observe. handle() posts loading, detaches any earlier local source and starts a cache load. From
 * there LocalLoadObserver, NetworkResponseObserver, CacheSaveTask and the forwarders attach and
 * detach sources on result, each posting through postResult.
 */
package com.melnoren;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.basic.core.mvvm.ObjectUtils;
import com.platform.usercenter.basic.core.mvvm.Resource;

import resource.ResourceHandler;

public abstract class NetworkBoundResource<ResultType, RequestType> implements ResourceHandler<ResultType> {

    /**
     * Skips setValue when the new Resource equals the current one, so observers are not notified
     * twice for the same state. setValue requires the main thread.
     */
    public static void postResult(NetworkBoundResource resource, Resource newValue) {
        if (!ObjectUtils.areEqual(resource.result.getValue(), newValue)) {
            resource.result.setValue(newValue);
        }
    }

    public final AppExecutors appExecutors = AppExecutors.getInstance();

    // final result live data
    public final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    /**
     * The local source most recently attached to result. The observers set it so the next handle()
     * can remove it.
     */
    public LiveData<ResultType> localSource;

    @Override
    public void handle() {
        // Clears the previous state first so observers see loading before any cached data arrives.
        postResult(this, Resource.loading(null));
        if (localSource != null) {
            result.removeSource(localSource);
        }
        // Assumes the subclass is UserInfoResource; any other subclass fails this cast.
        UserInfoResource userInfoResource = (UserInfoResource) this;
        LiveData dbSource = new LocalUserInfoLoader(
                userInfoResource.repositoryHolder.localDataSource, userInfoResource.accountEntity).getLiveData();
        result.addSource(dbSource, new LocalLoadObserver(this, dbSource));
    }

    @Override
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }
}
