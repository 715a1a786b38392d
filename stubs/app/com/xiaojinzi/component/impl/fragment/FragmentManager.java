// Stand-in for the component router's fragment table: fragment name -> supplier of a new instance.
package com.xiaojinzi.component.impl.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.support.Function1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FragmentManager {
    private static final Map<String, Function1<Bundle, ? extends Fragment>> fragments = new ConcurrentHashMap<>();

    private FragmentManager() {
    }

    public static void register(String name, Function1<Bundle, ? extends Fragment> supplier) {
        fragments.put(name, supplier);
    }

    public static void unregister(String name) {
        fragments.remove(name);
    }

    /** A new fragment for the name, given the bundle, or null when none is registered. */
    public static Fragment get(String name, Bundle bundle) {
        Function1<Bundle, ? extends Fragment> supplier = fragments.get(name);
        return supplier == null ? null : supplier.apply(bundle);
    }
}
