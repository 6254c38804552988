package com.liblauncher.wallpaperwall;

import lookup.NoLayoutsDataBinderMapper;

/** Mapper of the com.liblauncher.wallpaperwall module, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {
}
