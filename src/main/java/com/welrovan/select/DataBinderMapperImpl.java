package com.welrovan.select;

import lookup.NoLayoutsDataBinderMapper;

/** Mapper of the com.welrovan.select module, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {
}
