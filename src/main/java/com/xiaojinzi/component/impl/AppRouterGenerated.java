/*
 * Registers one page route that binds MainActivity to a key built from the configured default
 * scheme, and names this module "app" through getHost.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.ixlalor.community.activity.MainActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * module's router component, and it's name is static {@link AppRouterGenerated#getHost()}
 *
 */
@Keep
@ComponentGeneratedAnno
public final class AppRouterGenerated extends ModuleRouterImpl {
    @Override
    public void initMap() {
        super.initMap();
        String scheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(MainActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://main/activity", routerBean);
    }

    @Override
    public String getHost() {
        return "app";
    }

}
