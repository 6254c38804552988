package com.liblauncher.freestyle.bean;

/** One item of a free-style layout. */
public class FreeStyleItemBean {
}
