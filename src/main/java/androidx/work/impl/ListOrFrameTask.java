package androidx.work.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.frameedit.FrameHolder;
import app.frameedit.FrameSaveCallback;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Kind 5: the frame's background view, drawn into a bitmap when the task is made (on the main thread), is
 * written as PNG to the holder's save path in the background; the callback hears of it on the main
 * thread. Any other kind: the fetched list
 * arrived: it replaces the placeholders, the progress view hides and the grid redraws.
 */
public class ListOrFrameTask implements Runnable {
    private final ArrayList items;
    private final ArrayList fetched;
    private final View progress;
    private final RecyclerView recycler;
    private final int kind;
    private final FrameHolder holder;
    private final FrameSaveCallback callback;
    private final Bitmap drawn;

    public ListOrFrameTask(ArrayList items, ArrayList fetched, View progress, RecyclerView recycler, int kind) {
        this.items = items;
        this.fetched = fetched;
        this.progress = progress;
        this.recycler = recycler;
        this.kind = kind;
        this.holder = null;
        this.callback = null;
        this.drawn = null;
    }

    public ListOrFrameTask(FrameHolder holder, View background, FrameSaveCallback callback, ArrayList items, int kind) {
        this.holder = holder;
        this.progress = background;
        this.callback = callback;
        this.items = items;
        this.kind = kind;
        this.fetched = null;
        this.recycler = null;
        drawn = Bitmap.createBitmap(Math.max(1, background.getWidth()), Math.max(1, background.getHeight()), Bitmap.Config.ARGB_8888);
        background.draw(new Canvas(drawn));
    }

    @Override
    public void run() {
        if (kind == 5) {
            boolean saved;
            try (FileOutputStream out = new FileOutputStream(holder.savePath)) {
                saved = drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                saved = false;
            }
            final boolean result = saved;
            new Handler(Looper.getMainLooper()).post(() -> callback.onSaved(result));
            return;
        }
        items.clear();
        items.addAll(fetched);
        progress.setVisibility(View.GONE);
        if (recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
        }
    }
}
