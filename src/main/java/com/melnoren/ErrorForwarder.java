/*
 * Forwards local values into the result when the network response carried no data. Each local
 * value is tagged with the response's error code and message, or with the response's own code and
 * message when it has no error object, so the caller keeps showing cached data alongside the
 * failure details.
 */
package com.melnoren;

import androidx.lifecycle.Observer;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;

public class ErrorForwarder implements Observer {

    public final NetworkResponseObserver observer;

    public final CoreResponse response;

    public ErrorForwarder(NetworkResponseObserver observer, CoreResponse response) {
        this.observer = observer;
        this.response = response;
    }

    @Override
    public void onChanged(Object newValue) {
        // Prefers the structured error when present; otherwise the top-level code and message are
        // used.
        if (response.getError() != null) {
            NetworkBoundResource.postResult(observer.resource,
                    Resource.create(response.getError().code, response.getError().message, newValue));
        } else {
            NetworkBoundResource.postResult(observer.resource,
                    Resource.create(response.getCode(), response.message, newValue));
        }
    }
}
