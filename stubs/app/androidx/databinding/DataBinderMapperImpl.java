// Stands in for the data-binding runtime's root mapper, which the data-binding compiler writes for the app
// and which no registry serves here.
package androidx.databinding;

/** The mapper DataBindingUtil uses: the app module's mapper, which brings in the other modules' mappers. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // TODO(media_ui): `addMapper(new com.ixlalor.community.DataBinderMapperImpl())` once that mapper is built
    }
}
