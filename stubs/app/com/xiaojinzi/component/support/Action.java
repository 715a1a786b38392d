// Stand-in for the component router's Action (Navigator.afterAction).
package com.xiaojinzi.component.support;

public interface Action {
    void run();
}
