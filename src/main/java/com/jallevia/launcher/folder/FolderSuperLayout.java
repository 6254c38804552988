package com.jallevia.launcher.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.jalrovik.listener2.ClickDispatcher;

/** The content of a super folder; a tap on it counts as a tap on the folder's view (its parent). */
public class FolderSuperLayout extends FrameLayout {
    public static int sState;
    /** Whether the folder's swiper (its expanded page) is open. */
    public boolean swiperOpen;

    /**
     * The super folder's items, then a last tile that opens the folder. A tap goes through
     * TaggedClickListener (default kind) to the launcher.
     */
    public static class SuperFolderRvAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
        public final FolderSuperLayout layout;
        /** The items' infos, set as the rows' tags for the launcher's click handling. */
        public final java.util.ArrayList<Object> items = new java.util.ArrayList<>();

        public SuperFolderRvAdapter(FolderSuperLayout layout) {
            this.layout = layout;
        }

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            // two rows of two tiles in the folder's space (more scroll): the app's icon above its label
            android.widget.TextView tile = new android.widget.TextView(parent.getContext());
            tile.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, parent.getHeight() / 2));
            tile.setGravity(android.view.Gravity.CENTER);
            tile.setSingleLine(true);
            tile.setEllipsize(android.text.TextUtils.TruncateAt.END);
            tile.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 10);
            tile.setTextColor(0xFFFFFFFF);
            tile.setShadowLayer(2, 0, 1, 0xCC000000);
            return new androidx.recyclerview.widget.RecyclerView.ViewHolder(tile) {
            };
        }

        @Override
        public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
            android.widget.TextView row = (android.widget.TextView) holder.itemView;
            Object item = position < items.size() ? items.get(position) : null;
            row.setTag(item);
            row.setText(item instanceof com.jallevia.launcher.ItemInfo ? String.valueOf(((com.jallevia.launcher.ItemInfo) item).title) : "…");
            Bitmap icon = item instanceof com.jallevia.launcher.ShortcutInfo ? ((com.jallevia.launcher.ShortcutInfo) item).iconBitmap : null;
            BitmapDrawable drawable = icon == null ? null : new BitmapDrawable(row.getResources(), icon);
            if (drawable != null) {
                int size = Math.min(layout.getWidth() / 2, row.getLayoutParams().height - row.getLineHeight()) * 4 / 5;
                drawable.setBounds(0, 0, size, size);
            }
            row.setCompoundDrawables(null, drawable, null, null);
            row.setOnClickListener(new app.iconmark.TaggedClickListener(layout, position, this, 4));
        }

        @Override
        public int getItemCount() {
            return items.size() + 1;
        }
    }

    public FolderSuperLayout(Context context) {
        this(context, null);
    }

    public FolderSuperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickDispatcher(this, 25));
    }

    /** Shows the folder's apps as tiles, with a last tile that opens the folder. */
    public void bind(com.jallevia.launcher.FolderInfo folder) {
        removeAllViews();
        SuperFolderRvAdapter adapter = new SuperFolderRvAdapter(this);
        adapter.items.addAll(folder.contents);
        androidx.recyclerview.widget.RecyclerView tiles = new androidx.recyclerview.widget.RecyclerView(getContext());
        tiles.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getContext(), 2));
        tiles.setAdapter(adapter);
        addView(tiles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the item's picture behind the folder's content (none when it can't be decoded). */
    public void updateBgFilePath(SuperFolderBgItem item) {
        Bitmap bitmap = item.filePath == null ? null : BitmapFactory.decodeFile(item.filePath);
        setBackground(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }
}
