/*
 * Names the "analytics-sensorsdata" module host for the ModuleApplicationImpl base. The service
 * registrar for analytics returns this same host key. Priority is 0, and initList adds nothing
 * beyond the base.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@ComponentGeneratedAnno
@Keep
public final class Analytics_sensorsdataModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "analytics-sensorsdata";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        super.initList();
    }

}
