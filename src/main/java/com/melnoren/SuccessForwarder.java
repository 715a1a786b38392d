/*
 * Posts each value from the local source as a loading Resource carrying that value. This lets the
 * caller show cached user info while the network request is still pending.
 */
package com.melnoren;

import androidx.lifecycle.Observer;

import com.platform.usercenter.basic.core.mvvm.Resource;

public class SuccessForwarder implements Observer {

    public final NetworkBoundResource resource;

    public SuccessForwarder(NetworkBoundResource resource) {
        this.resource = resource;
    }

    @Override
    public void onChanged(Object newValue) {
        NetworkBoundResource.postResult(resource, Resource.loading(newValue));
    }
}
