/*
 * Holds the executors and item callback used for list diffing, and Builder fills in a background
 * executor when none is given.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * 列表差异计算的配置：主线程 Executor、后台 Executor 和 diffCallback
 */
class AsyncDiffer<T>(
    val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor, val diffCallback: DiffUtil.ItemCallback<T>
) {
    class Builder<T> constructor(private val mDiffCallback: DiffUtil.ItemCallback<T>) {
        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null
        fun build(): AsyncDiffer<T> {
            // Builders that have no background executor all share one pool of two threads, created
            // once under a lock that every Builder shares.
            if (backgroundThreadExecutor == null) {
                // 没有指定后台 Executor 时共用同一个线程池
                synchronized(lock) {
                    if (sharedExecutor == null) {
                        sharedExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = sharedExecutor
            }
            return AsyncDiffer(mainThreadExecutor, backgroundThreadExecutor!!, mDiffCallback)
        }

        companion object {
            private val lock = Any()
            private var sharedExecutor: Executor? = null
        }
    }
}
