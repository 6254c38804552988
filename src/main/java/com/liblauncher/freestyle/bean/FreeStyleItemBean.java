package com.liblauncher.freestyle.bean;

/** One item of a free-style layout. Serializable so a picked item can be returned in a result intent. */
public class FreeStyleItemBean implements java.io.Serializable {
}
