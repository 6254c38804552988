package com.welrovan.editlib;

import lookup.NoLayoutsDataBinderMapper;

/** Mapper of the com.welrovan.editlib module, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {
}
