/*
 * Lets the user pick pictures from the device media store. onCreate wires two RecyclerViews to
 * their adapters, both reporting to one ImageResultCallback. It then runs loadFolders on a
 * background thread and posts back to the UI thread. A folder choice goes through selectFolder,
 * which points the image adapter at that folder's list and refreshes the grid. showSelectedCount
 * keeps the confirm button and bottom bar in step with the count, and confirm returns the paths.
 */
package com.gallery.imageselector;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.TaskRunnable;
import app.imageselector.adapter.FolderAdapter;
import app.imageselector.adapter.ImageAdapter;
import app.imageselector.callback.ImageResultCallback;
import app.imageselector.entry.Folder;

import com.gallery.imageselector.entry.Image;
import com.model.x.launcher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Picks pictures of the media store: a folder list (the first entry holds all pictures) above a grid.
 * Extras "max_select_count" (0 = no limit) and "is_single" (single choice); the chosen pictures' paths are
 * returned as "select_result" and kept in {@link #resultImages}.
 */
public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SINGLE = "is_single";
    public static final String EXTRA_RESULT = "select_result";

    /**
     * Static, so the last confirmed selection outlives the activity; confirm replaces it with a
     * copy, so later changes to the adapter's list do not reach it.
     */
    public static ArrayList resultImages = new ArrayList();

    /**
     * Written by the loader thread and read on the UI thread after the post; entry 0 is the
     * all-pictures folder.
     */
    public ArrayList folders;
    public View bottomBar;
    public TextView folderName;
    public TextView confirmButton;
    public RecyclerView folderList;
    public RecyclerView imageList;
    public FolderAdapter folderAdapter;
    public ImageAdapter imageAdapter;
    public ImageResultCallback callback;
    public Folder currentFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        bottomBar = findViewById(R.id.bottom_bar);
        folderName = findViewById(R.id.tv_folder_name);
        confirmButton = findViewById(R.id.confirm);
        folderList = findViewById(R.id.folder_list);
        imageList = findViewById(R.id.image_list);
        callback = new ImageResultCallback(this);

        imageAdapter = new ImageAdapter();
        imageAdapter.activity = this;
        imageAdapter.inflater = getLayoutInflater();
        // Fresh lists for each creation, so a recreated activity starts with nothing chosen.
        imageAdapter.selectedImages = new ArrayList();
        imageAdapter.removedUris = new ArrayList();
        imageAdapter.listener = callback;
        imageAdapter.recyclerView = imageList;
        // 0 when the extra is absent, which the class comment reads as no limit.
        imageAdapter.maxCount = getIntent().getIntExtra(EXTRA_MAX_SELECT_COUNT, 0);
        imageAdapter.showCheck = getIntent().getBooleanExtra(EXTRA_SINGLE, false);
        imageList.setLayoutManager(new GridLayoutManager(this, 3));
        imageList.setAdapter(imageAdapter);

        folderAdapter = new FolderAdapter();
        folderAdapter.activity = this;
        folderAdapter.inflater = getLayoutInflater();
        folderAdapter.listener = callback;
        folderList.setLayoutManager(new LinearLayoutManager(this));
        folderList.setAdapter(folderAdapter);
        folderName.setOnClickListener(v -> folderList.setVisibility(
                folderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        confirmButton.setOnClickListener(v -> confirm());
        // Sets the button text at zero; the bottom bar is animated away only if it is already
        // visible.
        showSelectedCount(0);
        // The pictures are read off the main thread; the callback then selects the first folder.
        new Thread(() -> {
            folders = loadFolders();
            runOnUiThread(new TaskRunnable(callback, 17));
        }).start();
    }

    /** Reads every picture of the media store, newest first, grouped by its folder. */
    public ArrayList loadFolders() {
        ArrayList<Folder> result = new ArrayList<>();
        Folder all = new Folder(getString(R.string.image_selector_all));
        result.add(all);
        LinkedHashMap<String, Folder> byName = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor skips the loop and leaves only an empty all-pictures folder.
            while (cursor != null && cursor.moveToNext()) {
                Image image = new Image();
                image.id = cursor.getLong(0);
                image.path = cursor.getString(1);
                image.mimeType = cursor.getString(2);
                image.addDate = cursor.getLong(3);
                // Built from the row id, so the picture can be opened through the content resolver
                // instead of by its file path.
                image.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.id);
                all.images.add(image);
                // The folder key is the parent directory's bare name, so same-named directories in
                // different places share one Folder. A picture with a null path or no parent
                // appears only in the all-pictures folder.
                String parent = image.path == null ? null : new File(image.path).getParentFile() == null
                        ? null : new File(image.path).getParentFile().getName();
                if (parent != null) {
                    Folder folder = byName.get(parent);
                    if (folder == null) {
                        folder = new Folder(parent);
                        byName.put(parent, folder);
                    }
                    folder.images.add(image);
                }
            }
        } catch (RuntimeException e) {
            // A query error is logged, and the folders gathered so far are still returned.
            e.printStackTrace();
        }
        // LinkedHashMap keeps folders in first-seen order, and rows come newest first, so the
        // folder holding the newest picture follows the all-pictures entry.
        result.addAll(byName.values());
        return result;
    }

    /** Shows the folder list's current entries. */
    public static void refreshFolders(ImageSelectorActivity activity) {
        // Static so a callback can call it with the activity; the adapter gets the same list, not
        // a copy.
        activity.folderAdapter.folders = activity.folders;
        activity.folderAdapter.notifyDataSetChanged();
    }

    public void selectFolder(Folder folder) {
        setFolder(folder);
        refreshImages();
    }

    public void setFolder(Folder folder) {
        currentFolder = folder;
        folderName.setText(folder.name);
        imageAdapter.images = folder.images;
        folderList.setVisibility(View.GONE);
    }

    public void refreshImages() {
        imageAdapter.notifyDataSetChanged();
        // Jumps back to the top, so a newly chosen folder starts at its newest picture.
        imageList.scrollToPosition(0);
    }

    /** The bottom bar with the confirm button shows while pictures are chosen; it slides away at zero. */
    public void showSelectedCount(int count) {
        confirmButton.setText(getString(R.string.image_selector_confirm, count));
        if (count > 0) {
            bottomBar.animate().cancel();
            // Cancelling first stops a slide-out still running from pushing the bar away after it
            // is shown again.
            bottomBar.setTranslationY(0);
            bottomBar.setVisibility(View.VISIBLE);
        } else if (bottomBar.getVisibility() == View.VISIBLE) {
            // Slides the bar down by its own height; the end action is a TaskRunnable given this
            // activity.
            bottomBar.animate().translationY(bottomBar.getHeight()).withEndAction(new TaskRunnable(this, 16));
        }
    }

    private void confirm() {
        resultImages = new ArrayList(imageAdapter.selectedImages);
        ArrayList<String> paths = new ArrayList<>();
        for (Object o : imageAdapter.selectedImages) {
            paths.add(((Image) o).path);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }
}
