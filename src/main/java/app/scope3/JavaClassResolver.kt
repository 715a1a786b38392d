package app.scope3

import app.descriptors.ClassDescriptor
import app.java.JavaClass
import app.java.SourceKind
import app.lazy.LazyJavaPackageFragment
import app.packages.PackageFragmentProvider
import app.resolve.JavaResolverCache
import app.source.LookupLocation

/**
 * Finds the ClassDescriptor for a JavaClass. Named classes marked as source come from the resolver
 * cache. Other top-level classes come from the first package fragment of their parent package
 * name. Nested classes resolve their outer class recursively, then look up their own name in its
 * inner-classes scope.
 */
class JavaClassResolver(
    val packageFragmentProvider: PackageFragmentProvider,
    private val javaResolverCache: JavaResolverCache
) {

    fun resolveClassDescriptor(javaClass: JavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName
        if (fqName != null && javaClass.source == SourceKind.SOURCE) {
            return javaResolverCache.resolveClass(fqName)
        }
        val outerClass = javaClass.outerClass
        if (outerClass == null) {
            if (fqName == null) {
                // A top-level class without a qualified name cannot be found, so the result is
                // null.
                return null
            }
            val packageFqName = fqName.parent()
            val fragments = packageFragmentProvider.getPackageFragments(packageFqName)
            // Only the first fragment is used; if there is none, the result is null.
            val fragment = fragments.firstOrNull() as LazyJavaPackageFragment?
            return fragment?.resolveClassDescriptor(javaClass)
        } else {
            val outerClassDescriptor = resolveClassDescriptor(outerClass)
            val outerScope = outerClassDescriptor?.getUnsubstitutedInnerClassesScope()
            val innerClassifier = outerScope?.getContributedClassifier(
                javaClass.name,
                LookupLocation.FROM_JAVA_LOADER
            )
            // A missing outer class or a classifier that is not a ClassDescriptor both give null.
            return innerClassifier as? ClassDescriptor
        }
    }
}
