package app.themepack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.customization.model.iconpack.IconPackOption;
import com.galnerel.edit.studio.bean.Background;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.Logo;

import java.io.File;

import app.iconmark.TaggedClickListener;
import app.startup.IconConfigTask;
import app.storage.IconPackUtils;
import kotlin.Unit;

/** The theme's icon-pack tab: a row per pack; tapping one applies it, downloading it first if needed. */
public class ThemeFragment extends Fragment {
    public final IconPackData iconPackData = new IconPackData();
    public LinearLayout list;

    /** The fragment is used only while attached, so its context is there. */
    @NonNull
    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        loadPacks();
        refresh();
        return list;
    }

    /** Rebuilds the rows and the list of downloaded packs. */
    public void refresh() {
        iconPackData.localPacks.clear();
        String[] names = new File(IconPackUtils.getIconPackDir(requireContext())).list();
        if (names != null) {
            java.util.Collections.addAll(iconPackData.localPacks, names);
        }
        if (list == null) {
            return;
        }
        list.removeAllViews();
        for (int i = 0; i < iconPackData.packs.size(); i++) {
            IconPackOption option = iconPackData.packs.get(i);
            TextView row = new TextView(requireContext());
            row.setText(option.name);
            row.setTag(option);
            row.setOnClickListener(new TaggedClickListener(this, i, option, 1));
            list.addView(row);
        }
    }

    /** The built-in packs, then those of the theme store's config ("icon_packs": [{name, download_url}]). */
    void loadPacks() {
        iconPackData.packs.clear();
        for (String name : new String[]{"Default", "Cube 3d", "Cube 3d 2", "Default furry"}) {
            iconPackData.packs.add(new IconPackOption(name, null));
        }
        try {
            org.json.JSONArray packs = new org.json.JSONObject(
                    com.welrovan.theme.store.config.ThemeConfigService.getThemeConfig()).getJSONArray("icon_packs");
            for (int i = 0; i < packs.length(); i++) {
                iconPackData.packs.add(new IconPackOption(packs.getJSONObject(i).getString("name"),
                        packs.getJSONObject(i).getString("download_url")));
            }
        } catch (Exception ignored) {
            // no config or no packs in it: the built-in ones only
        }
    }

    /**
     * Makes the pack the launcher's icon pack as the icon studio does: the config in use names it ("Use"), and the
     * Launcher is told ("Apply", apply_icon_pack). A built-in pack has no folder, so the apps keep their own icons.
     */
    public void applyIconPack(IconPackOption option, int position) {
        Context context = requireContext();
        new IconConfigTask(context, new IconConfig(option.name, option.name, new Logo(), new Background()), null)
                .invokeSuspend(Unit.INSTANCE);
        context.sendBroadcast(new Intent("apply_icon_pack").setPackage(context.getPackageName()));
        refresh();
    }
}
