package app.config.annotation

/**
 * Marks a parameter with the field name it maps to.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ParamFieldName(val fieldName: String = "")
