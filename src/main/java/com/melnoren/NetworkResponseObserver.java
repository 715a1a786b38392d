/*
 * Receives the network reply for the user info request. It detaches the network source and the
 * local source that was showing as loading. On data it hands the response to CacheSaveTask on the
 * disk executor. Without data it attaches the local source again through ErrorForwarder so cached
 * values arrive with the error status.
 */
package com.melnoren;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;

public class NetworkResponseObserver implements Observer {

    public final NetworkBoundResource resource;
    public final LiveData networkSource;
    public final LiveData localSource;

    public NetworkResponseObserver(NetworkBoundResource resource, LiveData networkSource, LiveData localSource) {
        this.resource = resource;
        this.networkSource = networkSource;
        this.localSource = localSource;
    }

    @Override
    public void onChanged(Object obj) {
        CoreResponse response = (CoreResponse) obj;
        // Both sources are removed so neither keeps posting; the next source is attached by
        // CacheSaveTask or below.
        resource.result.removeSource(networkSource);
        resource.result.removeSource(localSource);
        // Only the presence of data decides success here; the response code is not checked.
        if (response.getData() != null) {
            resource.appExecutors.diskIO().execute(new CacheSaveTask(this, response));
        } else {
            resource.localSource = localSource;
            resource.result.addSource(resource.localSource, new ErrorForwarder(this, response));
        }
    }

}
