/*
 * Supplies three fixed category labels; getNames returns the shared array itself, not a copy.
 */
package app.base

object CategoryNames {
    private val names: Array<String?> = arrayOf<String?>(
        "Thread",
        "Circle",
        "User"
    )

    fun getNames(): Array<String?> = names
}
