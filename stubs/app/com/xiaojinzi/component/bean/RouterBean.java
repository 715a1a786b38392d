// Stand-in for the component router's RouterBean: one route's target Activity and page interceptors.
package com.xiaojinzi.component.bean;

import android.app.Activity;

import com.xiaojinzi.component.impl.RouterInterceptor;

import java.util.Collections;
import java.util.List;

/**
 * Holds one route's description, target Activity and page interceptors; interceptors start as an
 * immutable empty list.
 */
public class RouterBean {
    private String desc;
    private Class<? extends Activity> targetClass;
    private List<RouterInterceptor> pageInterceptors = Collections.emptyList();

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Class<? extends Activity> getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(Class<? extends Activity> targetClass) {
        this.targetClass = targetClass;
    }

    public List<RouterInterceptor> getPageInterceptors() {
        return pageInterceptors;
    }

    public void setPageInterceptors(List<RouterInterceptor> pageInterceptors) {
        this.pageInterceptors = pageInterceptors;
    }
}
