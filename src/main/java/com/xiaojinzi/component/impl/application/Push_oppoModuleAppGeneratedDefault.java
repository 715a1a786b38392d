/*
 * Names the "push-oppo" module host for the ModuleApplicationImpl base, with priority 0 and no
 * initList entries of its own. The push service registrar returns this same host key.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@ComponentGeneratedAnno
@Keep
public final class Push_oppoModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "push-oppo";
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
