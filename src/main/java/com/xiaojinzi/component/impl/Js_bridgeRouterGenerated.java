/*
 * Registers one page route, binding WebBrowserActivity to the default scheme plus
 * "://com_web_browser/activity", and names the module "js-bridge".
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.ixlalor.community.jsbridge.WebBrowserActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * module's router component, and it's name is static {@link Js_bridgeRouterGenerated#getHost()}
 *
 */
@Keep
@ComponentGeneratedAnno
public final class Js_bridgeRouterGenerated extends ModuleRouterImpl {
    @Override
    public void initMap() {
        super.initMap();
        // Read once; the key stored below keeps whatever scheme the config held when initMap ran.
        String scheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(WebBrowserActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        // The "com_" prefix keeps this key apart from the "web_browser/activity" route that maps a
        // different browser class.
        routerBeanMap.put(scheme + "://com_web_browser/activity", routerBean);
    }

    @Override
    public String getHost() {
        return "js-bridge";
    }

}
