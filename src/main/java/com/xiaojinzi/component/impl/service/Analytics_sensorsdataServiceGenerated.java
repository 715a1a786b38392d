/*
 * Binds the AnalyticsService key in ServiceManager to a SingletonCallable that produces
 * AnalyticsServiceSensorsData for the "analytics-sensorsdata" host. onDestroy removes that binding
 * by the same key.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.oplus.community.analytics.sensorsdata.AnalyticsServiceSensorsData;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import app.analytics.AnalyticsService;

@ComponentGeneratedAnno
@Keep
public final class Analytics_sensorsdataServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "analytics-sensorsdata";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
            // Callers look this up by the AnalyticsService interface, not by the concrete class.
            // The concrete object is created only when getRaw is invoked.
            ServiceManager.register(
                AnalyticsService.class,
                new SingletonCallable<AnalyticsServiceSensorsData>() {
                    @Override
                    protected AnalyticsServiceSensorsData getRaw() {
                        return new AnalyticsServiceSensorsData();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
            // Uses the same class key as onCreate, so it targets the binding registered there.
            ServiceManager.unregister(AnalyticsService.class);

    }

}
