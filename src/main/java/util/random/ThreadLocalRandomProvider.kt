/*
 * Supplies, on each call, the java.util.Random that implStorage returns.
 */
package util.random

import java.util.Random

class ThreadLocalRandomProvider : RandomSourceBase() {
    private val implStorage = RandomThreadLocal()

    override fun random(): Random = implStorage.get()
}
