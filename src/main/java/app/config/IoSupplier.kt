/*
 * Supplies a value on demand that may be null or fail with IOException.
 */
package app.config

import java.io.IOException

interface IoSupplier<out In, out Out> {

    @Throws(IOException::class)
    fun get(): Out?
}
