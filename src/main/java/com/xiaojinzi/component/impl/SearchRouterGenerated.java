/*
 * Registers one page route, binding SearchActivity to the default scheme plus "://search/main",
 * and names the module "search", which matches the key's host segment.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.ixlalor.community.search.SearchActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * module's router component, and it's name is static {@link SearchRouterGenerated#getHost()}
 *
 */
@Keep
@ComponentGeneratedAnno
public final class SearchRouterGenerated extends ModuleRouterImpl {
    @Override
    public void initMap() {
        super.initMap();
        String scheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(SearchActivity.class);
        // Empty list, so no page interceptors run for this route.
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://search/main", routerBean);
    }

    @Override
    public String getHost() {
        return "search";
    }

}
