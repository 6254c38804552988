/*
 * Keeps the launcher's data in static lists guarded by sBgLock: the workspace items, with folder
 * contents held inside each FolderInfo, plus this instance's all-apps list. startLoader posts one
 * job to the background worker thread. That job rebuilds the app list, reads the favorites table
 * once, and posts binds to the weakly held callbacks through the main-thread handler. initialize
 * must run first, or nothing is bound. addAndBindAddedApps and addWidgetItem place new items, take
 * ids from sNextId and write rows through LauncherProvider; deleteItem and the lookups work on the
 * same lists.
 */
package com.jallevia.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's data: all apps and the items on the home screen. Loading runs on the worker thread; results
 * reach the launcher through its callbacks on the main thread.
 */
public class LauncherModel {
    /**
     * Guards sBgWorkspaceItems, sNextId and mBgAllAppsList; code here holds it while reading or
     * changing them, including the private helpers called from inside locked blocks.
     */
    public static final Object sBgLock = new Object();
    public static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader", Process.THREAD_PRIORITY_BACKGROUND);
    static {
        // Started in the static initializer because getLooper returns null for a thread that has
        // not started, and sWorker is built on that looper just below.
        sWorkerThread.start();
    }
    static final Handler sWorker = new Handler(sWorkerThread.getLooper());
    /** Items on the home screen and the dock, by position. */
    static final ArrayList<ItemInfo> sBgWorkspaceItems = new ArrayList<>();
    /** The common apps, first activity per ranked package (built by LauncherBackgroundTask). */
    public static ArrayList<ComponentName> sCommonAppsCN = new ArrayList<>();
    /**
     * Starts at 1; newItemId, addAndBindAddedApps and addWidgetItem each take the current value
     * and then increment it, always under sBgLock.
     */
    private static long sNextId = 1;

    final LauncherAppState mApp;
    public final AllAppsList mBgAllAppsList = new AllAppsList();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so the model does not keep a destroyed launcher alive; each use calls get() and
     * skips the bind when it has been cleared.
     */
    private WeakReference<LauncherModel$Callbacks> mCallbacks;

    LauncherModel(LauncherAppState app) {
        mApp = app;
        // The icon cache is stored in the mIconCache field declared further down; loadWorkspace
        // uses it for shortcut icons.
        mIconCache = app.getIconCache();
    }

    public void initialize(LauncherModel$Callbacks callbacks) {
        synchronized (sBgLock) {
            mCallbacks = new WeakReference<>(callbacks);
        }
    }

    /** Loads all apps, puts the ones missing from the home screen there, and binds all apps. */
    public void startLoader() {
        // The whole load is one job on the single worker looper, so two startLoader calls run one
        // after the other and never overlap.
        sWorker.post(() -> {
            Context context = mApp.getContext();
            List<ResolveInfo> activities = AllAppsList.findActivitiesForPackage(context, null);
            synchronized (sBgLock) {
                mBgAllAppsList.clear();
                for (ResolveInfo info : activities) {
                    // The launcher's own activities are left out of the app list.
                    if (!info.activityInfo.packageName.equals(context.getPackageName())) {
                        mBgAllAppsList.add(new AppInfo(info, mApp.getIconCache()));
                    }
                }
            }
            final ArrayList<ItemInfo> bound;
            synchronized (sBgLock) {
                // The table is read only while the in-memory list is empty, so a later startLoader
                // keeps the current items. An empty table means it is read again on every call.
                if (sBgWorkspaceItems.isEmpty()) {
                    loadWorkspace(context);
                }
                // Copied under the lock so the main-thread bind gets a snapshot that the worker
                // can keep changing.
                bound = new ArrayList<>(sBgWorkspaceItems);
            }
            // a launcher gets the items once; a reload only binds what is new (below)
            LauncherModel$Callbacks current = mCallbacks == null || mCallbacks == mBoundCallbacks ? null : mCallbacks.get();
            // Compares WeakReference objects, not launchers. initialize creates a new reference,
            // so a newly registered launcher gets the workspace bind, while a repeat load with the
            // same reference sends none.
            mBoundCallbacks = mCallbacks;
            // Stored items go in the not-animated slot with no new screens and a null app list.
            if (current != null && !bound.isEmpty()) {
                mHandler.post(() -> current.bindAppsAdded(new ArrayList<>(), bound, new ArrayList<>(), null));
            }
            new PostedStepRunnable(this, 12).run();
            final ArrayList<AppInfo> apps;
            synchronized (sBgLock) {
                // A snapshot taken under the lock, as for the workspace above.
                apps = new ArrayList<>(mBgAllAppsList.data);
            }
            // The reference is read again because the launcher may have been collected since the
            // workspace bind.
            LauncherModel$Callbacks callbacks = mCallbacks == null ? null : mCallbacks.get();
            if (callbacks != null) {
                mHandler.post(() -> callbacks.bindAllApplications(apps));
            }
        });
    }

    private WeakReference<LauncherModel$Callbacks> mBoundCallbacks;

    /**
     * Synchronized so ids handed out from the main thread and the worker never collide.
     */
    static long newItemId() {
        synchronized (sBgLock) {
            return sNextId++;
        }
    }

    /** Reads the stored items back: shortcuts and folders (with their items) of the pages and the dock, built-in widgets. */
    private void loadWorkspace(Context context) {
        // Folder items are attached only after every row is read, because rows are sorted by
        // screen alone and an item can come before its folder's row.
        java.util.HashMap<Long, FolderInfo> folders = new java.util.HashMap<>();
        ArrayList<ShortcutInfo> folderItems = new ArrayList<>();
        try (android.database.Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, "screen")) {
            // A null cursor skips the loop, and try-with-resources does not close a null resource.
            while (c != null && c.moveToNext()) {
                int type = c.getInt(c.getColumnIndexOrThrow("itemType"));
                ItemInfo item;
                if (type == ItemInfo.ITEM_TYPE_FOLDER) {
                    FolderInfo folder = new FolderInfo();
                    byte[] icon = c.getBlob(c.getColumnIndexOrThrow("icon"));
                    // A stored blob marks the folder as having a custom icon; addItem writes the
                    // blob back only in that case.
                    folder.customIcon = icon != null;
                    folder.bitmapIcon = icon == null ? null : android.graphics.BitmapFactory.decodeByteArray(icon, 0, icon.length);
                    item = folder;
                } else if (type == ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET) {
                    LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo(c.getInt(c.getColumnIndexOrThrow("appWidgetId")), type);
                    // The minimum span comes from LauncherKKWidgetHost by widget id, not from the
                    // row.
                    android.graphics.Point min = LauncherKKWidgetHost.getKKWidgetMinSpan(widget.appWidgetId);
                    widget.minSpanX = min.x;
                    widget.minSpanY = min.y;
                    item = widget;
                } else if (type == ItemInfo.ITEM_TYPE_APPLICATION || type == ItemInfo.ITEM_TYPE_SHORTCUT) {
                    ShortcutInfo shortcut = new ShortcutInfo();
                    shortcut.itemType = type;
                    try {
                        shortcut.intent = android.content.Intent.parseUri(c.getString(c.getColumnIndexOrThrow("intent")), 0);
                    } catch (java.net.URISyntaxException e) {
                        // A row whose intent string cannot be parsed is skipped entirely.
                        continue;
                    }
                    item = shortcut;
                } else {
                    // Rows of any other item type are ignored.
                    continue;
                }
                item.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                item.title = c.getString(c.getColumnIndexOrThrow("title"));
                item.container = c.getLong(c.getColumnIndexOrThrow("container"));
                item.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
                item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
                item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
                item.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
                item.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
                // Keeps new ids past every stored _id, because insert replaces rows with the same
                // id; stored ids 1, 4 and 9 leave sNextId at 10.
                sNextId = Math.max(sNextId, item.id + 1);
                if (item instanceof FolderInfo) {
                    folders.put(item.id, (FolderInfo) item);
                }
                // For shortcuts, a non-negative container is read as a folder id; folders and
                // widgets always go to the workspace list.
                if (item.container >= 0 && item instanceof ShortcutInfo) {
                    // a folder's item: its icon loads when the folder shows
                    folderItems.add((ShortcutInfo) item);
                } else {
                    if (item instanceof ShortcutInfo) {
                        ((ShortcutInfo) item).iconBitmap = mIconCache.getIcon(((ShortcutInfo) item).intent, null);
                    }
                    sBgWorkspaceItems.add(item);
                }
            }
        }
        // Gives each folder its items in cellX order, so items at cellX 2, 0 and 1 end up as 0, 1,
        // 2.
        folderItems.sort((a, b) -> a.cellX - b.cellX);
        for (ShortcutInfo item : folderItems) {
            // Items whose folder id was not loaded are dropped.
            if (folders.containsKey(item.container)) {
                folders.get(item.container).contents.add(item);
            }
        }
    }

    /**
     * Gives each app a shortcut in the first vacant cell of the home screen (pages of the launcher's grid,
     * adding pages as needed) and tells the callbacks.
     */
    public void addAndBindAddedApps(Context context, ArrayList<? extends ItemInfo> apps,
            LauncherModel$Callbacks callbacks, ArrayList<AppInfo> addedApps) {
        ArrayList<Long> newScreens = new ArrayList<>();
        ArrayList<ItemInfo> added = new ArrayList<>();
        DynamicGrid grid = mApp.getDynamicGrid();
        // Before the grid exists, DynamicGrid's default size is used.
        int countX = grid == null ? DynamicGrid.DEFAULT_COLUMNS : grid.numColumns;
        int countY = grid == null ? DynamicGrid.DEFAULT_ROWS : grid.numRows;
        // Apps added to a home screen that already has items (newly installed ones) are animated.
        boolean animate;
        synchronized (sBgLock) {
            // Decided once before the loop, so all apps in one call are either animated or not.
            animate = !sBgWorkspaceItems.isEmpty();
            for (ItemInfo item : apps) {
                ShortcutInfo shortcut = item instanceof AppInfo ? new ShortcutInfo((AppInfo) item) : (ShortcutInfo) item;
                long screen = 0;
                int[] cell;
                // Pages are searched from 0 upward. Each shortcut joins sBgWorkspaceItems before
                // the next search, so two apps never get one cell; with a 4×5 grid and page 0
                // full, the next app lands at (0,0) on page 1.
                while ((cell = findVacantCell(screen, countX, countY)) == null) {
                    screen++;
                }
                // A page counts as new when no desktop item was on it before this call, and it is
                // listed once however many apps land there.
                if (!screenExists(screen) && !newScreens.contains(screen)) {
                    newScreens.add(screen);
                }
                shortcut.id = sNextId++;
                shortcut.container = ItemInfo.CONTAINER_DESKTOP;
                shortcut.screenId = screen;
                shortcut.cellX = cell[0];
                shortcut.cellY = cell[1];
                sBgWorkspaceItems.add(shortcut);
                // The row is written at once, while the lock is still held.
                LauncherProvider.addItem(context, shortcut);
                added.add(shortcut);
            }
        }
        if (callbacks != null) {
            ArrayList<ItemInfo> none = new ArrayList<>();
            // animate chooses which slot gets the shortcuts; the other slot receives the empty
            // list.
            mHandler.post(() -> callbacks.bindAppsAdded(newScreens, animate ? none : added, animate ? added : none,
                    addedApps == null ? new ArrayList<>() : addedApps));
        }
    }

    private static boolean screenExists(long screen) {
        for (ItemInfo item : sBgWorkspaceItems) {
            if (item.container == ItemInfo.CONTAINER_DESKTOP && item.screenId == screen) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks cells covered by desktop items on this page, clipping spans at the grid edge and
     * skipping negative cells, then scans row by row. With 3 columns and one item at (0,0)
     * spanning 2×1, the result is (2,0).
     */
    private static int[] findVacantCell(long screen, int countX, int countY) {
        boolean[][] occupied = new boolean[countX][countY];
        for (ItemInfo item : sBgWorkspaceItems) {
            if (item.container != ItemInfo.CONTAINER_DESKTOP || item.screenId != screen) {
                continue;
            }
            for (int x = item.cellX; x < item.cellX + item.spanX && x < countX; x++) {
                for (int y = item.cellY; y < item.cellY + item.spanY && y < countY; y++) {
                    if (x >= 0 && y >= 0) {
                        occupied[x][y] = true;
                    }
                }
            }
        }
        for (int y = 0; y < countY; y++) {
            for (int x = 0; x < countX; x++) {
                if (!occupied[x][y]) {
                    return new int[] {x, y};
                }
            }
        }
        return null;
    }

    /** Home-screen items that launch this component. */
    public static ArrayList<ItemInfo> getItemInfoForComponentName(ComponentName component) {
        ArrayList<ItemInfo> result = new ArrayList<>();
        synchronized (sBgLock) {
            // allItems takes no lock itself, so it is called here inside sBgLock.
            for (ItemInfo item : allItems()) {
                // Called on component, so a null argument throws NullPointerException; items with
                // a null target never match.
                if (component.equals(item.getTargetComponent())) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /** Home-screen items that launch an activity of this package. */
    public static ArrayList<ItemInfo> getItemInfoForPackageName(String packageName) {
        ArrayList<ItemInfo> result = new ArrayList<>();
        synchronized (sBgLock) {
            for (ItemInfo item : allItems()) {
                ComponentName component = item.getTargetComponent();
                // Items without a target component are skipped.
                if (component != null && component.getPackageName().equals(packageName)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /** Workspace items and the shortcuts inside folders. */
    static ArrayList<ItemInfo> allItems() {
        // Only one level of folder contents is added.
        ArrayList<ItemInfo> all = new ArrayList<>(sBgWorkspaceItems);
        for (ItemInfo item : sBgWorkspaceItems) {
            if (item instanceof FolderInfo) {
                all.addAll(((FolderInfo) item).contents);
            }
        }
        return all;
    }

    /** Drops an item from the model (a home-screen item, or a shortcut inside a folder). */
    public static void deleteItem(ItemInfo item) {
        synchronized (sBgLock) {
            // remove matches with equals and drops the first match. Only when the item is not a
            // top-level item are folders searched, stopping at the first folder that held it.
            if (!sBgWorkspaceItems.remove(item)) {
                for (ItemInfo other : sBgWorkspaceItems) {
                    if (other instanceof FolderInfo && ((FolderInfo) other).contents.remove(item)) {
                        break;
                    }
                }
            }
        }
    }

    public static LauncherAppState getAppState(LauncherModel model) {
        return model.mApp;
    }

    public static WeakReference<LauncherModel$Callbacks> getCallbacksRef(LauncherModel model) {
        return model.mCallbacks;
    }

    public static void postToMainThread(LauncherModel model, Runnable runnable) {
        model.mHandler.post(runnable);
    }

    /** Folders of the iOS-style app library, by id. */
    public static final java.util.HashMap<Long, FolderInfo> sAppLibraryFolders = new java.util.HashMap<>();

    /** The model's lists, as the launcher's callers see them. */
    public static final BgDataModel sBgDataModel = new BgDataModel();

    /** Holds the home-screen item list. */
    public static final class BgDataModel {
        /**
         * The same list object as sBgWorkspaceItems, not a copy, so changes through either are
         * seen by both and sBgLock still applies.
         */
        public final ArrayList<ItemInfo> workspaceItems = sBgWorkspaceItems;
    }

    /** The shortcuts inside the app library's folders. */
    public static ArrayList<ShortcutInfo> getAppLibraryShortcuts(android.content.Context context) {
        ArrayList<ShortcutInfo> result = new ArrayList<>();
        // Folder contents are joined in HashMap iteration order, which is not defined.
        for (FolderInfo folder : sAppLibraryFolders.values()) {
            result.addAll(folder.contents);
        }
        return result;
    }

    /** Stores a widget placed on the home screen under a new id. */
    void addWidgetItem(Context context, LauncherAppWidgetInfo widget) {
        synchronized (sBgLock) {
            // Id and list entry are set under the lock; the database write happens after it is
            // released.
            widget.id = sNextId++;
            sBgWorkspaceItems.add(widget);
        }
        LauncherProvider.addItem(context, widget);
    }

    public static void deleteItemFromDatabase(android.content.Context context, ItemInfo item) {
        // Removed from memory first, then its row by _id.
        deleteItem(item);
        LauncherProvider.deleteItem(context, item);
    }

    public static void deleteFolderContentsFromDatabase(android.content.Context context, FolderInfo folder) {
        // Iterates a copy because deleteItem removes from this folder's contents list while the
        // loop runs.
        for (ShortcutInfo item : new ArrayList<>(folder.contents)) {
            deleteItem(item);
        }
        // The folder itself is removed from the workspace list last.
        deleteItem(folder);
    }

    /** The launcher's icon cache (the icon theme in use). */
    public IconCache mIconCache;

    /** Monochrome substitutes of the launcher's own icons for the wallpaper-adapted theme, by drawable name. */
    public static final java.util.HashMap<String, String> wallAdapterResourceName = new java.util.HashMap<>();
}
