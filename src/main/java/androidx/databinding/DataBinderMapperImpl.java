package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it merges the module mappers. The app module's
 * mapper (com.jallevia.launcher) is added by name, so it joins on the first lookup that the others
 * miss and brings in every module mapper it lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // Module mappers that build on their own; the app module's mapper lists them too, and a
        // mapper class is only added once.
        addMapper(new com.da.config.DataBinderMapperImpl());
        addMapper(new com.android.wallpaper.DataBinderMapperImpl());
        addMapper(new com.welrovan.theme.DataBinderMapperImpl());
        addMapper(new com.welrovan.toolboxlib.DataBinderMapperImpl());
        addMapper(new com.galnerel.edit.studio.DataBinderMapperImpl());
        addMapper("com.jallevia.launcher");
    }
}
