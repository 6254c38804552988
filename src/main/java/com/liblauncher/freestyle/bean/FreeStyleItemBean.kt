package com.liblauncher.freestyle.bean

import java.io.Serializable

/** A free-style layout choice: its name. */
class FreeStyleItemBean(@JvmField var name: String? = null) : Serializable
