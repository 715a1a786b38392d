/*
 * Registers one page route, binding PublishArticleActivity to the default scheme plus
 * "://publish/article", and names the module "publisher".
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.ixlalor.community.publisher.ui.activity.PublishArticleActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * module's router component, and it's name is static {@link PublisherRouterGenerated#getHost()}
 *
 */
@Keep
@ComponentGeneratedAnno
public final class PublisherRouterGenerated extends ModuleRouterImpl {
    @Override
    public void initMap() {
        super.initMap();
        // Read once at initMap time; the stored key keeps that value.
        String scheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(PublishArticleActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://publish/article", routerBean);
    }

    @Override
    public String getHost() {
        return "publisher";
    }

}
