package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name (normally generated into the app): merges the
 * app's mapper and redvertising's; each pulls in its own dependencies through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evnorio.guidaevai.DataBinderMapperImpl());
        addMapper(new com.evnorio.redvertising.DataBinderMapperImpl());
    }
}
