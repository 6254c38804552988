/*
 * Handles a tap for four kinds of list and picks its behaviour by the action code given at
 * construction. The owner, item and holder are cast to the types that code expects, so a
 * mismatched code throws ClassCastException on the first tap. Code 0 picks an image in
 * ImageAdapter. Codes 1 and 2 toggle an app in SelectAppsActivity or SelectAppsAdapter under a
 * maximum, counted over the static SelectAppsActivity.allApps list. Code 3 toggles a checklist
 * row, and any other code toggles a theme like; each branch changes shared selection state and
 * then updates the tapped row.
 */
package app.imageselector.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.gallery.imageselector.entry.Image;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.ThemeFileUtils;
import b1.Analytics;
import com.model.x.launcher.R;

import app.checklist.CheckItem;
import app.checklist.CheckItemAdapter;
import app.checklist.CheckItemViewHolder;
import app.event.MultiEventHandler;
import k6.SelectableApp;
import app.selectapps.SelectAppViewHolder;
import app.selectapps.SelectAppsAdapter;
import beans.ThemeDataBeans;
import app.themelist.ThemeOnlineAdapter;
import app.themelist.ThemeViewHolder;
import launcher.widget.ApiLevel;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 to 3 as described, and any other value is treated as a theme
    * like toggle.
    */
   public final int action;
   /**
    * The adapter or activity whose state the chosen branch reads and updates.
    */
   public final Object owner;
   /**
    * The row's data object, which onClick toggles or adds to the selection.
    */
   public final Object item;
   public final Object holder;

   /**
    * Stores the four values as given; the owner comes first and the action code second.
    */
   public ActionClickListener(Object owner, int action, Object item, Object holder) {
      this.action = action;
      this.owner = owner;
      this.item = item;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // Counts selected apps for the limit check in case 1. It stays 0 when allApps is null, so
      // the limit then only blocks when maxSelectCount is 0 or less.
      int selectedCount = 0;
      // Shared by cases 1 and 2 as the icon for the unchecked state.
      int uncheckIcon = R.drawable.app_uncheck;
      Object item = this.item;
      // The fourth constructor argument: a view holder, or a plain ImageView for action 1.
      Object holder = this.holder;
      switch (this.action) {
         case 0:
            ImageAdapter imageAdapter = (ImageAdapter) this.owner;
            // With a single-pick limit, a new tap replaces the current selection
            if (imageAdapter.maxCount == 1 && imageAdapter.selectedImages.size() == 1) {
               ImageAdapter.unselectImage(imageAdapter, (Image) imageAdapter.selectedImages.get(0));
            }

            // A maxCount of 0 or below means no limit. Otherwise, for example with maxCount 3 and
            // 3 already picked, the toast is shown and the selection is left unchanged. In the
            // single-pick case the removal above has just brought the size to 0, so this check
            // passes.
            if (imageAdapter.maxCount > 0 && imageAdapter.selectedImages.size() >= imageAdapter.maxCount) {
               ApiLevel.makeToast(imageAdapter.activity, Toast.LENGTH_SHORT, imageAdapter.activity.getResources()
                               .getString(R.string.toast_already_select_enough_pictures, imageAdapter.maxCount)).
                       show();
            } else {
               // selectImage reports the new count to the adapter's listener, and the mask is then
               // shown directly on this holder instead of rebinding the row.
               imageAdapter.selectImage((Image) item);
               ImageAdapter.setSelectIconVisible((ImageViewHolder) holder, true);
            }
            break;
         case 1:
            SelectableApp ai = (SelectableApp) item;
            // Only selecting is limited; unchecking an app always goes through.
            if (!ai.selected) {
               if (SelectAppsActivity.allApps != null) {
                  // Counts across the static SelectAppsActivity.allApps list, so the tapped app's
                  // own flag, still false here, is not included.
                  for (int i = 0; i < SelectAppsActivity.allApps.size(); i++) {
                     if (((SelectableApp) SelectAppsActivity.allApps.get(i)).selected) {
                        ++selectedCount;
                     }
                  }
               }

               // Example: with maxSelectCount 5 and 5 apps already selected, this returns before
               // toggling, so neither the flag nor the icon changes.
               if (selectedCount >= ((SelectAppsActivity) this.owner).maxSelectCount) {
                  Toast.makeText((SelectAppsActivity) this.owner, "Over max limit", Toast.LENGTH_SHORT).show();
                  return;
               }
            }

            // The icon's selected state and its drawable both follow the new flag. The activity's
            // event handler, if set, then refreshes its selected count.
            ai.selected = !ai.selected;
            ((ImageView) holder).setSelected(ai.selected);
            ((ImageView) holder).setImageResource(ai.selected ? R.drawable.app_check : uncheckIcon);
            if (((SelectAppsActivity) this.owner).eventHandler != null) {
               ((SelectAppsActivity) this.owner).eventHandler.updateSelectedCount();
            }
            break;
         case 2:
            SelectableApp appInfo = (SelectableApp) item;
            SelectAppsAdapter myAdapter = (SelectAppsAdapter) this.owner;
            // Same limit as case 1, but maxSelectCount is read from the activity held as the
            // handler's target. The check is skipped entirely when the adapter has no event
            // handler.
            if (!appInfo.selected) {
               if (myAdapter.eventHandler != null) {
                  MultiEventHandler handler = myAdapter.eventHandler;
                  int selectedApps = 0;
                  if (handler != null) {
                     if (SelectAppsActivity.allApps != null) {
                        for (int i = 0; i < SelectAppsActivity.allApps.size(); i++) {
                           if (((SelectableApp) SelectAppsActivity.allApps.get(i)).selected) {
                              ++selectedApps;
                           }
                        }
                     }
                     int count = selectedApps;
                     if (count >= ((SelectAppsActivity) handler.target).maxSelectCount) {
                        Toast.makeText(view.getContext(), "Over max limit", Toast.LENGTH_SHORT).show();
                        return;
                     }
                  }
               }
            }

            // Here the holder is a SelectAppViewHolder, and only its check icon is changed.
            appInfo.selected = !appInfo.selected;
            ((SelectAppViewHolder) holder).checkIcon.setImageResource(appInfo.selected ? R.drawable.app_check : uncheckIcon);
            if (myAdapter.eventHandler != null) {
               myAdapter.eventHandler.updateSelectedCount();
            }
            break;
         case 3:
            ((CheckItem) item).checked = !((CheckItem) item).checked;
            // The row is redrawn through the adapter at its current position rather than by
            // editing views here, so the bound view picks up the new checked value.
            int pos = ((CheckItemViewHolder) holder).getAdapterPosition();
            ((CheckItemAdapter) this.owner).notifyItemChanged(pos);
            break;
         default:
            // Any action other than 0 to 3 toggles a theme like. The current count and liked flag
            // are re-read from ThemeFileUtils by theme name, with the item's own likeCount passed
            // in, and cached on the adapter.
            ThemeOnlineAdapter themesOnlineAdapter = (ThemeOnlineAdapter) this.owner;
            themesOnlineAdapter.likeCount = ThemeFileUtils.getLikeCount(themesOnlineAdapter.activity, ((ThemeDataBeans) item).likeCount, ((ThemeDataBeans) item).themeName);
            themesOnlineAdapter.liked = ThemeFileUtils.isLiked(themesOnlineAdapter.activity, ((ThemeDataBeans) item).themeName);
            // Example: a stored count of 10, not liked, shows 11, stores 11 and marks the theme
            // liked. A second tap reads 11 and liked, so it shows and stores 10.
            if (!themesOnlineAdapter.liked) {
               ThemeFileUtils.addFavorite(themesOnlineAdapter.activity, (ThemeDataBeans) item);
               ((ThemeViewHolder) holder).likeCountView.setText("" + (themesOnlineAdapter.likeCount + 1));
               ThemeFileUtils.setLikeCount(themesOnlineAdapter.activity, themesOnlineAdapter.likeCount + 1, ((ThemeDataBeans) item).themeName);
               ((ThemeDataBeans) item).likeCount = themesOnlineAdapter.likeCount + 1;
               ((ThemeViewHolder) holder).likeIcon.setImageResource(R.drawable.ic_love_selected);
               ThemeFileUtils.setLiked(themesOnlineAdapter.activity, ((ThemeDataBeans) item).themeName, true);
               ((ThemeDataBeans) item).isLiked = true;
               // Only a like, not an unlike, logs an analytics event.
               Analytics.logEvent(themesOnlineAdapter.activity, "theme_click_favorite");
            } else {
               ThemeFileUtils.removeFavorite(themesOnlineAdapter.activity, (ThemeDataBeans) item);
               ((ThemeViewHolder) holder).likeCountView.setText("" + (themesOnlineAdapter.likeCount - 1));
               ThemeFileUtils.setLikeCount(themesOnlineAdapter.activity, themesOnlineAdapter.likeCount - 1, ((ThemeDataBeans) item).themeName);
               ((ThemeDataBeans) item).likeCount = themesOnlineAdapter.likeCount - 1;
               ((ThemeViewHolder) holder).likeIcon.setImageResource(R.drawable.ic_love);
               ThemeFileUtils.setLiked(themesOnlineAdapter.activity, ((ThemeDataBeans) item).themeName, false);
               ((ThemeDataBeans) item).isLiked = false;
            }

            ((ThemeViewHolder) holder).likeIcon.startAnimation(AnimationUtils.
                    loadAnimation(themesOnlineAdapter.activity, R.anim.like_icon_anim));
      }
   }
}
