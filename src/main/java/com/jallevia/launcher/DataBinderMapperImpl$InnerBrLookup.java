package com.jallevia.launcher;

import android.util.SparseArray;

/**
 * BR ids of this module by local id. Its binding layouts declare no variables, so only "_all"
 * (id 0) exists; any other id gives null.
 */
abstract class DataBinderMapperImpl$InnerBrLookup {

    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
        sKeys.put(0, "_all");
    }
}
