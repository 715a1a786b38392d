/*
 * Walks a class's generic superclass and interfaces to reach a wanted supertype, substituting the
 * starting type's arguments on the way.
 */
package app.condition

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/** Finds the generic form of a supertype of a parameterized type, with the type arguments it is given. */
object TypeResolver {
    /**
     * Interfaces are tried before the superclass and the first assignable branch is followed; e.g.
     * ArrayList<String> to Iterable goes List<String>, Collection<String>, Iterable<String>. With
     * no match the raw toResolve comes back.
     */
    fun getSupertype(context: Type, rawType: Class<*>, toResolve: Class<*>): Type {
        if (rawType == toResolve) return context
        val given = (context as? ParameterizedType)?.actualTypeArguments
        val supers = rawType.genericInterfaces.toList() + listOfNotNull(rawType.genericSuperclass)
        for (s in supers) {
            val raw = (if (s is ParameterizedType) s.rawType else s) as? Class<*> ?: continue
            if (!toResolve.isAssignableFrom(raw)) continue
            val bound = if (s is ParameterizedType && given != null) resolved(s, rawType, given) else s
            return getSupertype(bound, raw, toResolve)
        }
        return toResolve
    }

    /**
     * Replaces each top-level type variable by the argument at its position in owner's parameter
     * list; unmatched variables stay.
     */
    private fun resolved(type: ParameterizedType, owner: Class<*>, given: Array<Type>): ParameterizedType {
        val args = type.actualTypeArguments.map { arg ->
            if (arg is TypeVariable<*>) owner.typeParameters.indexOfFirst { it.name == arg.name }.let { if (it >= 0) given[it] else arg } else arg
        }.toTypedArray()
        return object : ParameterizedType {
            override fun getActualTypeArguments() = args
            override fun getRawType() = type.rawType
            override fun getOwnerType() = type.ownerType
        }
    }
}
