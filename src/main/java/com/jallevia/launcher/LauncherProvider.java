/*
 * Stores home-screen items in the favorites table of launcher.db, created on first open. query,
 * insert, update and delete all act on that table whatever the URI's path. LauncherModel reads
 * rows with query and writes through addItem and deleteItem via the content resolver. Because
 * insert replaces any row with the same _id, re-adding an item overwrites its row.
 * getCommonComponentName copies the common apps that have icons into mCommonFavorite.
 */
package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import java.util.ArrayList;

/**
 * The launcher's stored layout data: the favorites table of home-screen items (LauncherSettings.Favorites), and
 * the common favourite apps.
 */
public class LauncherProvider extends ContentProvider {
    static final String TABLE_FAVORITES = "favorites";
    private SQLiteOpenHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        // The database is opened lazily; the table is created on the first getReadableDatabase or
        // getWritableDatabase call.
        mOpenHelper = new SQLiteOpenHelper(getContext(), "launcher.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, container INTEGER,"
                        + " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER, itemType INTEGER,"
                        + " iconResource TEXT, appWidgetId INTEGER, icon BLOB)");
            }

            // Only version 1 exists, so no upgrade steps run.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mOpenHelper.getReadableDatabase().query(TABLE_FAVORITES, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // CONFLICT_REPLACE makes an insert with an existing _id replace that row. On failure the
        // id is -1, and the returned Uri ends in -1.
        long id = mOpenHelper.getWritableDatabase().insertWithOnConflict(TABLE_FAVORITES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mOpenHelper.getWritableDatabase().delete(TABLE_FAVORITES, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mOpenHelper.getWritableDatabase().update(TABLE_FAVORITES, values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    /** Stores a home-screen item's row (replacing the row with its id). */
    static void addItem(Context context, ItemInfo item) {
        ContentValues values = new ContentValues();
        values.put("_id", item.id);
        values.put("title", item.title == null ? null : item.title.toString());
        // Null title or intent become SQL NULL. The intent is stored as its URI string, which
        // loadWorkspace turns back with Intent.parseUri.
        values.put("intent", item.getIntent() == null ? null : item.getIntent().toUri(0));
        values.put("container", item.container);
        values.put("screen", item.screenId);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        values.put("itemType", item.itemType);
        // The appWidgetId column is set only for widget items.
        if (item instanceof LauncherAppWidgetInfo) {
            values.put("appWidgetId", ((LauncherAppWidgetInfo) item).appWidgetId);
        }
        // The icon blob is written only for custom-icon folders, as PNG. PNG ignores the quality
        // value, and the blob's presence is what loadWorkspace reads back as customIcon.
        if (item instanceof FolderInfo && ((FolderInfo) item).customIcon) {
            java.io.ByteArrayOutputStream icon = new java.io.ByteArrayOutputStream();
            ((FolderInfo) item).bitmapIcon.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, icon);
            values.put("icon", icon.toByteArray());
        }
        context.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, values);
    }

    static void deleteItem(Context context, ItemInfo item) {
        // Deletes by _id alone, whatever the item's type.
        context.getContentResolver().delete(LauncherSettings.Favorites.CONTENT_URI, "_id=?", new String[] {String.valueOf(item.id)});
    }

    /** The item id that the built-in compose widget is stored under. */
    public static final int COMPOSE_WIDGET_ID = 8032;
    /** The favourite apps found by getCommonComponentName. */
    public static final ArrayList<ComponentName> mCommonFavorite = new ArrayList<>();

    /** Fills mCommonFavorite with the common apps (LauncherModel.sCommonAppsCN) that have an icon. */
    public void getCommonComponentName(IconCache iconCache) {
        // Locks the list object itself, so this copy excludes other code only where that code
        // locks sCommonAppsCN too; with three common apps and icons for two, two are kept.
        synchronized (LauncherModel.sCommonAppsCN) {
            mCommonFavorite.clear();
            for (ComponentName component : LauncherModel.sCommonAppsCN) {
                if (iconCache.hasIcon(component)) {
                    mCommonFavorite.add(component);
                }
            }
        }
    }
}
