package app.config2

import app.config.IoSupplier
import java.io.IOException

/** Runs a supplier once and keeps its result; a supplier that yields nothing fails with IOException. */
abstract class Attachment<In, Out>(private val supplier: IoSupplier<In, Out>) {
    private var result: Out? = null

    @Synchronized
    @Throws(IOException::class)
    fun get(): Out = result ?: (supplier.get() ?: throw IOException("no result")).also { result = it }
}
