/*
 * Bundles immutable settings describing how a type is used; each with-method returns a changed
 * copy, so callers pass new attributes along instead of mutating shared ones.
 */
package types.jvm

import descriptors.TypeParameter
import go.Logger
import scope.DataSourceScope

internal data class JavaTypeAttributes(
    val howThisTypeIsUsed: DataSourceScope,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<TypeParameter>? = null, // Stores visited type parameters
    val defaultType: Logger? = null
) {
    fun withDefaultType(defaultType: Logger?) = copy(defaultType = defaultType)

    fun withFlexibility(flexibility: Flexibility) = copy(flexibility = flexibility)

    fun withVisitedTypeParameter(typeParameter: TypeParameter): JavaTypeAttributes {
        // A null set becomes a one-element set; otherwise a new set is built with the parameter
        // added.
        return copy(visitedTypeParameters = visitedTypeParameters?.plus(typeParameter) ?: setOf(typeParameter))
    }
}
