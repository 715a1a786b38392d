/*
 * Defines a random int source; its companion is also one, forwarding each call to the platform
 * default source.
 */
package util.random

import platform.PlatformDefaults
import java.io.Serializable

abstract class RandomSource {
    abstract fun nextInt(): Int

    companion object : RandomSource(), Serializable {
        val default: RandomSource = PlatformDefaults.instance.defaultRandomSource()

        override fun nextInt(): Int = default.nextInt()
    }
}
