package app.scope3

import app.descriptors.ClassDescriptor
import app.descriptors.DeclarationDescriptor
import app.descriptors.SimpleFunctionDescriptor
import app.names.Name

/**
 * Makes a fixed list of ClassContributors act as one by passing each call to them in list order.
 * The add methods hand the same result collection to every contributor in turn, so later
 * contributors see what earlier ones added. The name methods join each contributor's list into one
 * new list.
 */
class CompositeContributor(private val contributors: List<ClassContributor>) : ClassContributor {

    override fun addFunctions(
        thisDescriptor: ClassDescriptor,
        result: MutableList<SimpleFunctionDescriptor>
    ) {
        contributors.forEach { it.addFunctions(thisDescriptor, result) }
    }

    override fun addProperties(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<DeclarationDescriptor>
    ) {
        contributors.forEach {
            it.addProperties(thisDescriptor, name, result)
        }
    }

    override fun getFunctionNames(thisDescriptor: ClassDescriptor): List<Name> {
        val names = mutableListOf<Name>()
        // Duplicates are kept: if two contributors both return foo, foo appears twice in the list.
        contributors.forEach { names.addAll(it.getFunctionNames(thisDescriptor)) }
        return names
    }

    override fun getPropertyNames(thisDescriptor: ClassDescriptor): List<Name> {
        val names = mutableListOf<Name>()
        // Same joining as for function names, also keeping duplicates.
        contributors.forEach { names.addAll(it.getPropertyNames(thisDescriptor)) }
        return names
    }

    override fun addNestedClassifiers(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<DeclarationDescriptor>
    ) {
        contributors.forEach { it.addNestedClassifiers(thisDescriptor, name, result) }
    }


}
