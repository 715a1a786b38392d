/*
 * Adds four page routes under the "reward" host segment to the inherited map: a points mall and
 * three medal screens for the list, sub-list and details. It names the module "reward-system",
 * whose text differs from the "reward" segment inside each key.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.oplus.reward.ui.PointsMallActivity;
import com.oplus.reward.ui.medal.MedalDetailsActivity;
import com.oplus.reward.ui.medal.MedalListActivity;
import com.oplus.reward.ui.medal.MedalSubListActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * module's router component, and it's name is static {@link Reward_systemRouterGenerated#getHost()}
 *
 */
@Keep
@ComponentGeneratedAnno
public final class Reward_systemRouterGenerated extends ModuleRouterImpl {
    @Override
    public void initMap() {
        // Parent setup first, then the four puts in order.
        super.initMap();
        String scheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(PointsMallActivity.class);
        // Empty zero-capacity list: no page interceptors.
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://reward/pointsMall", routerBean);
        // A fresh bean per route, so the entry put above is not changed by the setters that
        // follow.
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(MedalListActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://reward/medalList", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(MedalSubListActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://reward/medalSubList", routerBean);
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(MedalDetailsActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(scheme + "://reward/medalDetails", routerBean);
    }

    @Override
    public String getHost() {
        return "reward-system";
    }

}
