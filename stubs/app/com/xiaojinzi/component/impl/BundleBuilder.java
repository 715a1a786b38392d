// Stand-in for the component router's builder of a route's extras (shared by Navigator and fragment routes).
package com.xiaojinzi.component.impl;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Collects extras into one shared Bundle; each put returns the concrete subclass via an unchecked
 * cast, so calls chain.
 */
public abstract class BundleBuilder<T extends BundleBuilder<T>> {
    protected final Bundle bundle = new Bundle();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T putString(String key, String value) {
        bundle.putString(key, value);
        return self();
    }

    public T putStringArray(String key, String[] value) {
        bundle.putStringArray(key, value);
        return self();
    }

    public T putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return self();
    }

    public T putInt(String key, int value) {
        bundle.putInt(key, value);
        return self();
    }

    public T putLong(String key, long value) {
        bundle.putLong(key, value);
        return self();
    }

    public T putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return self();
    }

    public T putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        bundle.putParcelableArrayList(key, value);
        return self();
    }
}
