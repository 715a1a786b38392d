/*
 * Single-method callback given a changed value; usable as a Kotlin lambda.
 */
package app.executor

fun interface ConfigListener<T> {
    fun onChanged(value: T)
}
