package app.util

import android.content.Context
import com.xiaojinzi.component.impl.Navigator

/**
 * 用于创建 Navigator 的工厂接口
 */
interface NavigatorFactory {

    /**
     * 创建 Navigator 并根据给定的参数返回
     * @param context 上下文，用于创建 Navigator
     * @param params 可用于参数化的键值对
     * @return Navigator 实例，表示创建的Navigator对象
     */
    fun createNavigator(context: Context, params: Map<String, String>): Navigator?
}
