package app.config.annotation

/**
 * Marks the parameter whose argument is answered when the query matches nothing.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ParamDefault
