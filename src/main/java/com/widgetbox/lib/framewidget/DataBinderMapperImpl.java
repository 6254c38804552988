package com.widgetbox.lib.framewidget;

import lookup.NoLayoutsDataBinderMapper;

/** Mapper of the com.widgetbox.lib.framewidget module, which has no data-binding layouts of its own. */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {
}
