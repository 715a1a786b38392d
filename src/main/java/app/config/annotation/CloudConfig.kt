/*
 * Class annotation, kept at runtime for reflection, holding a config code and an integer type.
 */
package app.config.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class CloudConfigClient(
    val configCode: String = "", val type: Int = 0
)
