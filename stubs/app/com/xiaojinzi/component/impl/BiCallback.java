// Stand-in for the component router's BiCallback: the outcome of a route that returns a value.
package com.xiaojinzi.component.impl;

public interface BiCallback<T> {
    void onSuccess(RouterResult result, T t);

    void onError(RouterErrorResult errorResult);

    void onCancel(RouterRequest originalRequest);

    class BiCallbackAdapter<T> implements BiCallback<T> {
        @Override
        public void onSuccess(RouterResult result, T t) {
        }

        @Override
        public void onError(RouterErrorResult errorResult) {
        }

        @Override
        public void onCancel(RouterRequest originalRequest) {
        }
    }
}
