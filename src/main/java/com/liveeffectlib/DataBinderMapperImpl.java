package com.liveeffectlib;

import lookup.NoLayoutsDataBinderMapper;

/** Mapper of the com.liveeffectlib module, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {
}
