// Stand-in for the component router's Component: init registers each module's generated tables.
package com.xiaojinzi.component;

import android.app.Application;

import com.xiaojinzi.component.impl.ModuleRouterImpl;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.application.ModuleApplicationImpl;
import com.xiaojinzi.component.impl.fragment.ModuleFragmentImpl;
import com.xiaojinzi.component.impl.service.ModuleServiceImpl;

import java.util.ArrayList;
import java.util.List;

public final class Component {
    /**
     * No build plugin collects the modules here, so autoRegisterModule loads the tables of these
     * hosts by class name: com.xiaojinzi.component.impl.[application.|service.|fragment.]&lt;Host&gt;
     * {ModuleAppGeneratedDefault, RouterGenerated, ServiceGenerated, FragmentGenerated}, where
     * &lt;Host&gt; is the host with its first letter upper-cased and '-' as '_'. Absent tables are skipped.
     */
    private static final String[] MODULE_HOSTS = {
        "app", "account", "analytics-sensorsdata", "circle", "common-ui", "heytap", "invitation",
        "js-bridge", "profile", "publisher", "push-oppo", "reward-system", "search", "social"
    };
    private static final String PACKAGE = "com.xiaojinzi.component.impl.";

    private static volatile Config config;
    private static boolean debug;

    private Component() {
    }

    public static void init(boolean isDebug, Config config) {
        if (config == null) throw new NullPointerException("config");
        Component.config = config;
        debug = isDebug;
        if (config.isAutoRegisterModule()) register(MODULE_HOSTS);
    }

    public static Config getConfig() {
        if (config == null) throw new IllegalStateException("Component.init has not run");
        return config;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void register(String... hosts) {
        Application app = getConfig().getApplication();
        List<ModuleApplicationImpl> modules = new ArrayList<>();
        for (String host : hosts) {
            String name = Character.toUpperCase(host.charAt(0)) + host.substring(1).replace('-', '_');
            ModuleApplicationImpl module = load("application." + name + "ModuleAppGeneratedDefault");
            if (module != null) modules.add(module);
            ModuleRouterImpl router = load(name + "RouterGenerated");
            if (router != null) Router.register(router);
            ModuleServiceImpl service = load("service." + name + "ServiceGenerated");
            if (service != null) service.onCreate(app);
            ModuleFragmentImpl fragment = load("fragment." + name + "FragmentGenerated");
            if (fragment != null) fragment.onCreate(app);
        }
        modules.sort((a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        for (ModuleApplicationImpl module : modules) module.onCreate(app);
    }

    @SuppressWarnings("unchecked")
    private static <T> T load(String className) {
        try {
            return (T) Class.forName(PACKAGE + className).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }
}
