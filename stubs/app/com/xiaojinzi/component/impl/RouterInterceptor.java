// Stand-in for the component router's page interceptor: runs before the page starts; throwing stops the route.
package com.xiaojinzi.component.impl;

public interface RouterInterceptor {
    void intercept(RouterRequest request) throws Exception;
}
