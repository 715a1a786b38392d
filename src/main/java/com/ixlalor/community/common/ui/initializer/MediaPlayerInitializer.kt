/*
 * Initializes the MediaPlayerManager singleton with the Context that androidx.startup passes in at
 * app start. No other initializers have to run first.
 */
package com.ixlalor.community.common.ui.initializer

import android.content.Context
import app.media.MediaPlayerManager
import androidx.startup.Initializer

class MediaPlayerInitializer:Initializer<Unit> {
    /**
    * 表明 MediaPlayerInitializer实现之前必须已执行的组件
    * */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    /**
    *这是组件初始化时执行的方法。当 app 启动时，组件的初始化也将会执行
     * 初始化MediaPlayer相关单例
    */
    override fun create(context: Context) {
        initMediaPlayer(context)
    }
    fun initMediaPlayer(context: Context) {
        // The manager is fetched through getInstance() each time rather than held here.
        MediaPlayerManager.getInstance().init(context)
    }
}
