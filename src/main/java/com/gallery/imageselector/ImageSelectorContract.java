/*
 * Adapts ImageSelectorActivity to the Activity Result API. createIntent passes the count as
 * "max_select_count", and parseResult turns the returned "select_result" paths into file uris.
 */
package com.gallery.imageselector;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Opens ImageSelectorActivity for up to the given number of pictures; the result is the chosen pictures' uris. */
public class ImageSelectorContract extends ActivityResultContract<Integer, List<Uri>> {
    @Override
    public Intent createIntent(Context context, Integer maxCount) {
        return new Intent(context, ImageSelectorActivity.class).putExtra(ImageSelectorActivity.EXTRA_MAX_SELECT_COUNT, maxCount);
    }

    @Override
    public List<Uri> parseResult(int resultCode, Intent intent) {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = intent == null ? null : intent.getStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT);
        // A cancelled result, a missing intent or a missing list all give an empty list, never
        // null; two returned paths give two file uris in the same order.
        if (resultCode == android.app.Activity.RESULT_OK && paths != null) {
            for (String path : paths) {
                uris.add(Uri.fromFile(new File(path)));
            }
        }
        return uris;
    }
}
