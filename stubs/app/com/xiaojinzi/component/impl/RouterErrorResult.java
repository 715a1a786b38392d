// Stand-in for the component router's RouterErrorResult: a navigation that failed, with its cause.
package com.xiaojinzi.component.impl;

public final class RouterErrorResult {
    private final RouterRequest originalRequest;
    private final Throwable error;

    RouterErrorResult(RouterRequest originalRequest, Throwable error) {
        this.originalRequest = originalRequest;
        this.error = error;
    }

    public RouterRequest getOriginalRequest() {
        return originalRequest;
    }

    public Throwable getError() {
        return error;
    }

    @Override
    public String toString() {
        return "RouterErrorResult{" + originalRequest + ", error=" + error + "}";
    }
}
