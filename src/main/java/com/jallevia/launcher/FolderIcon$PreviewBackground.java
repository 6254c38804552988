package com.jallevia.launcher;

import android.graphics.drawable.GradientDrawable;
import com.jallevia.launcher.setting.data.SettingData;

/** The folder's own icon when it has one, else the shape behind its preview, by the "folder preview background" setting ("6": rounded square). */
public class FolderIcon$PreviewBackground {
    final FolderIcon mIcon;

    FolderIcon$PreviewBackground(FolderIcon icon) {
        mIcon = icon;
    }

    void apply() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0x66FFFFFF);
        if ("6".equals(SettingData.getFolderPreviewBackground(mIcon.getContext()))) {
            shape.setCornerRadius(Utilities.pxFromDp(10, mIcon.getResources().getDisplayMetrics()));
        } else {
            shape.setShape(GradientDrawable.OVAL);
        }
        // drawn into a bitmap: the icon editor reads the background as a BitmapDrawable
        int size = Utilities.pxFromDp(48, mIcon.getResources().getDisplayMetrics());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888);
        shape.setBounds(0, 0, size, size);
        shape.draw(new android.graphics.Canvas(bitmap));
        mIcon.mPreviewBackground.setImageDrawable(new android.graphics.drawable.BitmapDrawable(mIcon.getResources(), mIcon.mInfo.customIcon ? mIcon.mInfo.bitmapIcon : bitmap));
        mIcon.post(new PostedStepRunnable(this, 5));
    }

    public static void invalidatePreview(FolderIcon$PreviewBackground background) {
        background.mIcon.mPreviewBackground.invalidate();
        background.mIcon.invalidate();
    }
}
