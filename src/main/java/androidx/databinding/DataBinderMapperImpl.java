package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it merges the module mappers. The app module's
 * mapper (com.jallevia.launcher) is added by name, so it joins on the first lookup that the others
 * miss and brings in every module mapper it lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.da.config.DataBinderMapperImpl());
        addMapper("com.jallevia.launcher.DataBinderMapperImpl");
    }
}
