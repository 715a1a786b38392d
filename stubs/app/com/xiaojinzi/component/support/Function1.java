// Stand-in for the component router's one-argument function (fragment suppliers).
package com.xiaojinzi.component.support;

public interface Function1<T, R> {
    R apply(T t);
}
