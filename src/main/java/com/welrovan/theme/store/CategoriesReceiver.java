package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives "goto_categories_action" (the Latest list's "more themes" cell) and opens the store's theme list. */
public class CategoriesReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startActivity(new Intent(context, ThemeEachCategoryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
