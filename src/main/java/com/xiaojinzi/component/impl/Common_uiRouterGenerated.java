/*
 * Adds four page routes to the inherited map for the avatar, crop, web browser and gallery
 * screens, each keyed by the default scheme plus "://" and a host/path, and names the module
 * "common-ui". None of the four keys' host segments matches the module name.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.ixlalor.community.common.ui.CropActivity;
import com.ixlalor.community.common.ui.GalleryActivity;
import com.ixlalor.community.common.ui.LargeAvatarActivity;
import com.ixlalor.community.common.ui.WebBrowser;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * module's router component, and it's name is static {@link Common_uiRouterGenerated#getHost()}
 *
 */
@Keep
@ComponentGeneratedAnno
public final class Common_uiRouterGenerated extends ModuleRouterImpl {
    @Override
    public void initMap() {
        super.initMap();
        // Read once per call, so all four keys share the same scheme prefix.
        String scheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(LargeAvatarActivity.class);
        // Each route gets its own new empty list rather than a shared one.
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://user/avatar", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(CropActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://crop/activity", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(WebBrowser.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        // Distinct from the "com_web_browser/activity" key that maps WebBrowserActivity, so the
        // two browser screens have separate routes.
        routerBeanMap.put(scheme + "://web_browser/activity", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(GalleryActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://gallery/activity", routerBean);
    }

    @Override
    public String getHost() {
        return "common-ui";
    }

}
