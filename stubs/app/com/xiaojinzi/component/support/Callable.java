// Stand-in for the component router's supplier of a service implementation.
package com.xiaojinzi.component.support;

public interface Callable<T> {
    T get();
}
