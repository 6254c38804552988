package com.example.search;

import lookup.NoLayoutsDataBinderMapper;

/** Mapper of the com.example.search module, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {
}
