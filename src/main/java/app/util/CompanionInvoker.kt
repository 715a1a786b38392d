/*
 * Calls a function on a class's Kotlin companion object by name through reflection. It walks the
 * companion's functions and calls the first whose argument count and runtime argument types fit,
 * otherwise it throws.
 */
package app.util

import kotlin.reflect.full.companionObject
import kotlin.reflect.full.companionObjectInstance
import kotlin.reflect.full.functions
import kotlin.reflect.full.isSubtypeOf
import kotlin.reflect.full.starProjectedType
import kotlin.reflect.full.withNullability

object CompanionInvoker {

  @Throws(Exception::class)
  fun invokeCompanionMethod(cls: Class<*>, name: String, vararg args: Any?): Any? {
    val kClass = cls.kotlin
    val companion = kClass.companionObject
    companion?.let {
      val memberScope =  companion.functions
      memberScope?.let {
        for (function in memberScope) {
          val parameters = function.parameters
          // A member function's parameters include the companion receiver first, so a match needs
          // one more parameter than args, and the receiver is dropped below.
          if (function.name == name && parameters.size == args.size + 1) {
            val parameterTypes = parameters.subList(1, parameters.size)
            // A null argument fits only a nullable parameter; a non-null argument fits when its
            // class type is a subtype of the parameter type with nullability removed.
            val isMatch = parameterTypes.withIndex().all { val type = it.value.type
              val arg = args[it.index]
              type.isMarkedNullable && arg == null ||
                      (
                              // 是否可空类型
                              if (type.isMarkedNullable) {
                                val nonNullType = type.withNullability(false)
                                // Reached only for non-null arguments, because a null one already
                                // matched or failed on the left of ||.
                                arg!!::class.starProjectedType.isSubtypeOf(nonNullType) } // 去掉可空后，实际类型是否为参数的子类
                              else {
                                arg != null && arg::class.starProjectedType.isSubtypeOf(type)  // 实际类型是否为参数的子类
                              }
                              )
            }
            if(isMatch)
            // The companion instance is passed as the receiver ahead of the caller's arguments.
            return  function.call(kClass.companionObjectInstance,
              *args
            )
          }
        }
      }
    }
    // Thrown when the class has no companion or no function matches.
    throw Exception("no companion method named : $name")
  }
}
