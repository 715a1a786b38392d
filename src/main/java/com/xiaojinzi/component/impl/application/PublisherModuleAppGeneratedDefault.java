/*
 * Names the "publisher" module host for the ModuleApplicationImpl base, returns priority 0, and
 * leaves initList to the base without adding entries of its own.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@ComponentGeneratedAnno
@Keep
public final class PublisherModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "publisher";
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
