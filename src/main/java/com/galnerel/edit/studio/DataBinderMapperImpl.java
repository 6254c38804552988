package com.galnerel.edit.studio;

import lookup.NoLayoutsDataBinderMapper;

/** Mapper of the com.galnerel.edit.studio module, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {
}
