/*
 * Function annotation, documented and kept at runtime, carrying a config id and a nonull flag that
 * defaults to false.
 */
package app.config.annotation

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ConfigMethod(
    val configId: String = "",

    val nonull: Boolean = false
)
