package com.liveeffectlib;

/** One configurable entry of a live effect (its name). */
public class BaseConfigItem {
    public final String name;

    public BaseConfigItem(String name) {
        this.name = name;
    }
}
