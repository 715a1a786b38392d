/*
 * Documented value-parameter annotation with no members, kept at runtime so reflection can see
 * whether it is present.
 */
package app.config.annotation

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ParamMarker
