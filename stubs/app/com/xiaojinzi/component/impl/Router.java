// Stand-in for the component router's Router: the route table and the entry to Navigator / fragment routes.
package com.xiaojinzi.component.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.impl.fragment.FragmentManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Router {
    private static final Map<String, RouterBean> routes = new ConcurrentHashMap<>();

    private Router() {
    }

    /** Adds the routes of one module's generated table. */
    public static void register(ModuleRouterImpl module) {
        module.initMap();
        routes.putAll(module.getRouterBeanMap());
    }

    /** The bean of a route url (scheme://host/path, any query ignored), or null. */
    public static RouterBean find(String url) {
        int query = url.indexOf('?');
        return routes.get(query < 0 ? url : url.substring(0, query));
    }

    public static Navigator with(Context context) {
        return new Navigator(context);
    }

    /** A fragment route by the name given in @FragmentAnno. */
    public static FragmentNavigator with(String fragmentName) {
        return new FragmentNavigator(fragmentName);
    }

    public static final class FragmentNavigator extends BundleBuilder<FragmentNavigator> {
        private final String name;

        FragmentNavigator(String name) {
            this.name = name;
        }

        /** A new fragment with the extras as arguments, or null when no fragment has that name. */
        public Fragment navigate() {
            return FragmentManager.get(name, bundle);
        }
    }
}
