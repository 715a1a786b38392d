/*
 * Adds four page routes to the inherited map for the invitation screens, each keyed by the default
 * scheme plus "://" and a host/path, and names the module "invitation". Three keys use the
 * "invitation" host segment; the activation screen's key uses "activate".
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.ixlalor.community.invitation.ActivateActivity;
import com.ixlalor.community.invitation.GreetingActivity;
import com.ixlalor.community.invitation.InvitationActivity;
import com.ixlalor.community.invitation.InvitedRecordActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * module's router component, and it's name is static {@link InvitationRouterGenerated#getHost()}
 *
 */
@Keep
@ComponentGeneratedAnno
public final class InvitationRouterGenerated extends ModuleRouterImpl {
    @Override
    public void initMap() {
        // Parent setup runs first; the entries below are added after it.
        super.initMap();
        String scheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(GreetingActivity.class);
        // Zero-capacity empty list: no interceptors are attached to this page.
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://invitation/greeting", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(InvitationActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://invitation/activity", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(ActivateActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        // The host segment here is "activate", so this route is not under the "invitation/" prefix
        // despite the module host.
        routerBeanMap.put(scheme + "://activate/activity", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(InvitedRecordActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://invitation/record", routerBean);
    }

    @Override
    public String getHost() {
        return "invitation";
    }

}
