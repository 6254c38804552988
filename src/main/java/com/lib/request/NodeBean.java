package com.lib.request;

/** One entry of a resource list: its name, preview image and its own data (resources). */
public class NodeBean {
    public String name;
    public String preview;
    public Object resources;
}
