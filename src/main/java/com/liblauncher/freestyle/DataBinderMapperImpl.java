package com.liblauncher.freestyle;

import lookup.NoLayoutsDataBinderMapper;

/** Mapper of the com.liblauncher.freestyle module, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {
}
