// Stand-in for the component router's CallbackAdapter: a Callback whose methods do nothing.
package com.xiaojinzi.component.support;

import com.xiaojinzi.component.impl.Callback;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.impl.RouterResult;

public class CallbackAdapter implements Callback {
    @Override
    public void onSuccess(RouterResult result) {
    }

    @Override
    public void onError(RouterErrorResult errorResult) {
    }

    @Override
    public void onCancel(RouterRequest originalRequest) {
    }
}
