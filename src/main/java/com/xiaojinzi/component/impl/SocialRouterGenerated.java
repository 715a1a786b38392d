/*
 * Adds two page routes under the "social" host segment, a message screen and a chat screen, to the
 * inherited map, and names the module "social". Each route gets its own bean, target class and
 * empty interceptor list before it is put.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.ixlalor.community.social.activity.ChatActivity;
import com.ixlalor.community.social.activity.MessageActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * module's router component, and it's name is static {@link SocialRouterGenerated#getHost()}
 *
 */
@Keep
@ComponentGeneratedAnno
public final class SocialRouterGenerated extends ModuleRouterImpl {
    @Override
    public void initMap() {
        super.initMap();
        String scheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(MessageActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://social/message", routerBean);
        // New object, so the message entry keeps its own target class.
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(ChatActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://social/chat", routerBean);
    }

    @Override
    public String getHost() {
        return "social";
    }

}
