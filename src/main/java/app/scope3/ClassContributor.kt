/*
 * Declares hooks that add functions, properties and nested classifiers to a class descriptor's
 * members, and report the names they supply. The add methods append into result collections owned
 * by the caller.
 */
package app.scope3

import app.descriptors.ClassDescriptor
import app.descriptors.DeclarationDescriptor
import app.descriptors.SimpleFunctionDescriptor
import app.names.Name

interface ClassContributor {

    fun addFunctions(
        thisDescriptor: ClassDescriptor,
        result: MutableList<SimpleFunctionDescriptor>
    )

    fun addProperties(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<DeclarationDescriptor>
    )

    fun getFunctionNames(thisDescriptor: ClassDescriptor): List<Name>

    fun getPropertyNames(thisDescriptor: ClassDescriptor): List<Name>

    fun addNestedClassifiers(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<DeclarationDescriptor>
    )

    companion object {
        // Wraps no contributors, so the add calls leave results unchanged and the name lists come
        // back empty.
        val EMPTY = CompositeContributor(emptyList())
    }
}
