/*
 * Shows a list of live wallpapers handed in through the launch intent, with a header progress view
 * stacked above a vertical RecyclerView. start packs the list into the "wallpapers" extra, and
 * onCreate copies it into wallpaperList before building the views and giving the adapter the
 * activity itself. wallpaperFile maps a wallpaper URL to a fixed file under the app's private
 * files directory.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.wpadapter.WallpaperHeaderHolder;
import app.wpadapter.WpHeaderPreviewAdapter;
import app.wpdata.LiveWallpaperItem;

/**
 * A live wallpaper's detail page: the previews of the wallpapers ("wallpapers" extra) and the header's download
 * progress. Tapping a preview sets a downloaded wallpaper or downloads it.
 */
public class LiveWallpaperPreviewActivity extends AppCompatActivity {
    /** The page's views. */
    public static final class Binding {
        public final LinearLayout root;
        public final RecyclerView previewList;

        Binding(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            previewList = new RecyclerView(context);
            previewList.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * Typed as Object because it is filled from whatever ArrayList the extra holds; the elements
     * are not checked to be LiveWallpaperItem here.
     */
    public final ArrayList<Object> wallpaperList = new ArrayList<>();
    public Binding binding;
    public WallpaperHeaderHolder header;

    public static void start(Context context, ArrayList<LiveWallpaperItem> wallpapers) {
        Intent intent = new Intent(context, LiveWallpaperPreviewActivity.class);
        intent.putExtra("wallpapers", wallpapers);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("wallpapers");
        // A missing extra reads as null, which fails this test, so the page opens with an empty
        // list instead of throwing.
        if (extra instanceof ArrayList) {
            wallpaperList.addAll((ArrayList<?>) extra);
        }
        binding = new Binding(this);
        header = new WallpaperHeaderHolder(this);
        // The header's progress view is added first, so it sits above the preview list in the
        // vertical root.
        binding.root.addView(header.binding.progress);
        binding.root.addView(binding.previewList);
        binding.previewList.setAdapter(new WpHeaderPreviewAdapter(this));
        setContentView(binding.root);
    }

    /** Where the wallpaper at url is downloaded to. */
    public File wallpaperFile(String url) {
        File dir = new File(getFilesDir(), "live_wallpapers");
        // Runs on every call so the directory exists before a caller writes the returned file; the
        // result of mkdirs is ignored.
        dir.mkdirs();
        // The name is the URL's hash code in unsigned hex, so the same URL always maps to the same
        // file: a hash of -1 gives "ffffffff" and a hash of 255 gives "ff".
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    public File wallpaperFile(LiveWallpaperItem item) {
        return wallpaperFile(item.url);
    }
}
