// Stand-in for the component router's SingletonCallable: creates the service once, on first get().
package com.xiaojinzi.component.support;

public abstract class SingletonCallable<T> implements Callable<T> {
    private volatile T instance;

    protected abstract T getRaw();

    @Override
    public T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) instance = getRaw();
            }
        }
        return instance;
    }
}
