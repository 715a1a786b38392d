// Stand-in for the component router's Callback of Navigator.forward.
package com.xiaojinzi.component.impl;

public interface Callback {
    void onSuccess(RouterResult result);

    void onError(RouterErrorResult errorResult);

    void onCancel(RouterRequest originalRequest);
}
