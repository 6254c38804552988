package com.extra.iconshape;

import lookup.NoLayoutsDataBinderMapper;

/** Mapper of the com.extra.iconshape module, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {
}
