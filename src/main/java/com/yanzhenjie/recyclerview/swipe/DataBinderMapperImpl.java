package com.yanzhenjie.recyclerview.swipe;

import lookup.NoLayoutsDataBinderMapper;

/** Mapper of the com.yanzhenjie.recyclerview.swipe module, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {
}
