package com.liblauncher.util;

import lookup.NoLayoutsDataBinderMapper;

/** Mapper of the com.liblauncher.util module, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {
}
