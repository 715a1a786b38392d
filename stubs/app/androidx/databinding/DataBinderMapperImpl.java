// Stands in for the data-binding runtime's root mapper, which the data-binding compiler writes for the app
// and which no registry serves here.
package androidx.databinding;

/** The mapper DataBindingUtil uses: the app module's mapper, which brings in the other modules' mappers. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // By name, so that this stand-in builds while the app's mapper is not yet in the build.
        try {
            addMapper((DataBinderMapper) Class.forName("com.ixlalor.community.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            // not built yet: no layout binds
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
