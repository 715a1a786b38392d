/*
 * Field annotation, kept at runtime, giving an integer index that defaults to 0.
 */
package app.config.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ConfigIndex(
    val index: Int = 0
)
