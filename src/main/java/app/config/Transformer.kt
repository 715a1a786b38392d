/*
 * Maps an input value to an output that may be null.
 */
package app.config

interface Transformer<in In, out Out> {

    fun transform(value: In): Out?
}
