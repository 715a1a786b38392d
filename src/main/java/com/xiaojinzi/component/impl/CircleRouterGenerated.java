/*
 * Fills the inherited route map with ten page routes for this module, each keyed by the configured
 * default scheme joined to "://" and a host/path pair, and reports "circle" as the module host.
 * initMap first lets the parent run its own setup and reads the scheme once. It then repeats the
 * same steps for each route: a new bean, an empty description, the target activity and an empty
 * interceptor list, then the put. Nine keys use the "circle" host segment; the mention route uses
 * "members" instead.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.ixlalor.community.circle.AddLinkActivity;
import com.ixlalor.community.circle.ArticleActivity;
import com.ixlalor.community.circle.CircleAllListActivity;
import com.ixlalor.community.circle.CirclePlazaActivity;
import com.ixlalor.community.circle.CircleRequestActivity;
import com.ixlalor.community.circle.CommentDetailActivity;
import com.ixlalor.community.circle.CreateCircleActivity;
import com.ixlalor.community.circle.EditCircleActivity;
import com.ixlalor.community.circle.ManageMembersActivity;
import com.ixlalor.community.circle.MentionMembersActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * module's router component, and it's name is static {@link CircleRouterGenerated#getHost()}
 *
 */
@Keep
@ComponentGeneratedAnno
public final class CircleRouterGenerated extends ModuleRouterImpl {
    @Override
    public void initMap() {
        // Runs the parent's setup before any entry below is added, so these puts come after
        // whatever it does to the map.
        super.initMap();
        // The scheme is read once, so every key built in this call shares it; a later change to
        // the config does not rewrite keys already stored.
        String scheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;
        // A fresh bean per route keeps entries independent; reassigning the local afterwards
        // leaves the stored bean untouched.
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(CirclePlazaActivity.class);
        // An empty list with zero initial capacity, so this route passes through no page
        // interceptors of its own.
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://circle/plaza", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(CircleRequestActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://circle/join_apply", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(MentionMembersActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        // The key's host segment is "members", so this route sits outside the "circle/" prefix
        // even though getHost returns "circle".
        routerBeanMap.put(scheme + "://members/mention", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(AddLinkActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://circle/addLink", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(EditCircleActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://circle/edit", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(CircleAllListActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://circle/displayList", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(ArticleActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://circle/article", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(CreateCircleActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://circle/create", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(ManageMembersActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://circle/manage_members", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(CommentDetailActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://circle/comment", routerBean);
    }

    @Override
    public String getHost() {
        return "circle";
    }

}
