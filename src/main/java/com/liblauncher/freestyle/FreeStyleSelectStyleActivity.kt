package com.liblauncher.freestyle

import androidx.appcompat.app.AppCompatActivity

/** Lists the free-style layouts; the picked one is returned as the result ("extra_select_position", "item_name"). */
class FreeStyleSelectStyleActivity : AppCompatActivity()
