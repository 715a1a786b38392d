/*
 * Adds four page routes under the "profile" host segment to the inherited map, for open-source
 * notices, a user profile, settings and profile editing. It names the module "profile", which
 * matches every key's host segment.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.ixlalor.community.profile.ui.EditProfileActivity;
import com.ixlalor.community.profile.ui.OpenSourceActivity;
import com.ixlalor.community.profile.ui.SettingsActivity;
import com.ixlalor.community.profile.ui.UserProfileActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * module's router component, and it's name is static {@link ProfileRouterGenerated#getHost()}
 *
 */
@Keep
@ComponentGeneratedAnno
public final class ProfileRouterGenerated extends ModuleRouterImpl {
    @Override
    public void initMap() {
        // Called before any put, so the parent's setup precedes these entries.
        super.initMap();
        String scheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(OpenSourceActivity.class);
        // No page interceptors for this route.
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://profile/openSource", routerBean);
        // Each route builds a new bean, so reassigning routerBean does not alter the entry already
        // put.
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(UserProfileActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://profile/user", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(SettingsActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://profile/settings", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(EditProfileActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://profile/edit", routerBean);
    }

    @Override
    public String getHost() {
        return "profile";
    }

}
