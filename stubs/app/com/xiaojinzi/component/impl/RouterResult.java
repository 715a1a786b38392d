// Stand-in for the component router's RouterResult: a navigation that succeeded.
package com.xiaojinzi.component.impl;

public final class RouterResult {
    private final RouterRequest originalRequest;

    RouterResult(RouterRequest originalRequest) {
        this.originalRequest = originalRequest;
    }

    public RouterRequest getOriginalRequest() {
        return originalRequest;
    }

    @Override
    public String toString() {
        return "RouterResult{" + originalRequest + "}";
    }
}
