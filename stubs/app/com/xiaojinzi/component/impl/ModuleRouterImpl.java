// Stand-in for the component router's base of the generated <Host>RouterGenerated tables.
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.RouterBean;

import java.util.HashMap;
import java.util.Map;

public abstract class ModuleRouterImpl {
    /** Route url (scheme://host/path) to its bean; filled by initMap. */
    protected final Map<String, RouterBean> routerBeanMap = new HashMap<>();

    public abstract String getHost();

    public void initMap() {
    }

    public Map<String, RouterBean> getRouterBeanMap() {
        return routerBeanMap;
    }
}
