/*
 * Builds Android data binding objects for this module's layouts and names the library mappers this
 * module also relies on. A layout resource ID is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and that number picks a switch branch in getDataBinder. The branch
 * checks the root view's string tag, collects the layout's views with mapBindings, and builds the
 * matching binding class. It then clears the view tags, attaches the binding to the root and asks
 * for a full rebind. Layouts missing from the lookup give null, so the data binding framework can
 * try other mappers such as those returned by collectDependencies. getLayoutId and
 * convertBrIdToString do the reverse lookups from tag strings and BR numbers through LayoutIds and
 * BrIdNames.
 */
package com.welrovan.theme;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.theme.store.SlideButton;
import com.welrovan.theme.store.ThemeTab;
import com.welrovan.theme.store.TransformSetImageView;
import com.welrovan.theme.store.progress.ColorLoadingTextView;
import com.welrovan.theme.store.progress.MyProgressBar;
import com.welrovan.theme.store.util.FlowLayout;
import com.welrovan.theme.store.view.CustomRecyclerView;
import com.welrovan.theme.store.view.DetailTitleBar;
import com.welrovan.theme.store.view.MaskView;
import com.welrovan.theme.store.view.ThemeAppBarLayout;
import com.liveeffectlib.views.BackEditText;
import com.liveeffectlib.views.DownloadProgressButton;
import com.liveeffectlib.views.RoundImageView;
import com.model.x.launcher.R;

import java.util.ArrayList;
import java.util.List;

import t5.BrIdNames;
import t5.LayoutIds;

import u5.ThemeLibSearchLayoutBinding;
import u5.DetailTitleBarLayoutBinding;
import u5.ThemeMoreItemBinding;
import u5.IconShapeItemBinding;
import u5.ThemePreItemBinding;
import u5.LayoutWallpaperNewDetailActivityBinding;
import u5.ThemePreviewConfigLayoutBinding;
import u5.LayoutWpDetailFragmentBinding;
import u5.ThemePreviewItemBinding;
import u5.LayoutWpPreviewItemBinding;
import u5.ThemePreviewLayoutBinding;
import u5.LiveWallpaperTabActivityBinding;
import u5.ThemeTabActivityBinding;
import u5.MineTabActivityBinding;
import u5.WallpaperCategoryViewBinding;
import u5.PlayWallpaperActivityBinding;
import u5.WallpaperEachCategoryActivityBinding;
import u5.SetWallpaperActivityBinding;
import u5.SimpleStoreLayoutBinding;
import u5.WallpaperFeedItemViewBinding;
import u5.WallpaperLatestViewListBinding;
import u5.ThemeDetailLayoutBinding;
import u5.WallpaperPreviewBottomBarLayoutBinding;
import u5.ThemeFeedViewBinding;
import u5.ThemeLatestViewItemBinding;

/**
 * Overrides each androidx DataBinderMapper method it implements as final and keeps no instance
 * fields. Every instance therefore behaves the same, and the static lookup table below is the only
 * state they share.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 25 in the alphabetical order of the layout names. None of
   * them is 0, because SparseIntArray.get returns 0 for an absent key and getDataBinder treats
   * anything not above 0 as a layout it does not handle. A new layout needs an unused positive
   * number, a put in the static block and a case in each switch that should handle it.
   */
  private static final int LAYOUT_DETAILTITLEBARLAYOUT = 1;

  private static final int LAYOUT_ICONSHAPEITEM = 2;

  private static final int LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY = 3;

  private static final int LAYOUT_LAYOUTWPDETAILFRAGMENT = 4;

  private static final int LAYOUT_LAYOUTWPPREVIEWITEM = 5;

  private static final int LAYOUT_LIVEWALLPAPERTABACTIVITY = 6;

  private static final int LAYOUT_MINETABACTIVITY = 7;

  private static final int LAYOUT_PLAYWALLPAPERACTIVITY = 8;

  private static final int LAYOUT_SETWALLPAPERACTIVITY = 9;

  private static final int LAYOUT_SIMPLESTORELAYOUT = 10;

  private static final int LAYOUT_THEMEDETAILLAYOUT = 11;

  private static final int LAYOUT_THEMEFEEDVIEW = 12;

  private static final int LAYOUT_THEMELATESTVIEWITEM = 13;

  private static final int LAYOUT_THEMELIBSEARCHLAYOUT = 14;

  private static final int LAYOUT_THEMEMOREITEM = 15;

  private static final int LAYOUT_THEMEPREITEM = 16;

  private static final int LAYOUT_THEMEPREVIEWCONFIGLAYOUT = 17;

  private static final int LAYOUT_THEMEPREVIEWITEM = 18;

  private static final int LAYOUT_THEMEPREVIEWLAYOUT = 19;

  private static final int LAYOUT_THEMETABACTIVITY = 20;

  private static final int LAYOUT_WALLPAPERCATEGORYVIEW = 21;

  private static final int LAYOUT_WALLPAPEREACHCATEGORYACTIVITY = 22;

  private static final int LAYOUT_WALLPAPERFEEDITEMVIEW = 23;

  private static final int LAYOUT_WALLPAPERLATESTVIEWLIST = 24;

  private static final int LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT = 25;

  /**
   * Maps each R.layout resource ID to one of the local numbers above. Its initial capacity of 25
   * equals the number of puts, so the static block fills it without growing. The field is public
   * and mutable, so anything that puts into it changes which layouts getDataBinder claims.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Runs once when the class loads, so the table is full before any getDataBinder call can read
    // it. A put for a key already present would replace that key's value and leave the earlier
    // case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_title_bar_layout, LAYOUT_DETAILTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_shape_item, LAYOUT_ICONSHAPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallpaper_new_detail_activity, LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wp_detail_fragment, LAYOUT_LAYOUTWPDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wp_preview_item, LAYOUT_LAYOUTWPPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_wallpaper_tab_activity, LAYOUT_LIVEWALLPAPERTABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_tab_activity, LAYOUT_MINETABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_wallpaper_activity, LAYOUT_PLAYWALLPAPERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_wallpaper_activity, LAYOUT_SETWALLPAPERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_store_layout, LAYOUT_SIMPLESTORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_detail_layout, LAYOUT_THEMEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_feed_view, LAYOUT_THEMEFEEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_latest_view_item, LAYOUT_THEMELATESTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_lib_search_layout, LAYOUT_THEMELIBSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_more_item, LAYOUT_THEMEMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_pre_item, LAYOUT_THEMEPREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_config_layout, LAYOUT_THEMEPREVIEWCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_item, LAYOUT_THEMEPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_preview_layout, LAYOUT_THEMEPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_tab_activity, LAYOUT_THEMETABACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_category_view, LAYOUT_WALLPAPERCATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_each_category_activity, LAYOUT_WALLPAPEREACHCATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_feed_item_view, LAYOUT_WALLPAPERFEEDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_latest_view_list, LAYOUT_WALLPAPERLATESTVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_preview_bottom_bar_layout, LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT);
  }

  /**
   * Returns the binding for a layout inflated with one root view, or null when layoutId is not in
   * the lookup. For example, R.layout.theme_more_item looks up to 15, so the switch takes the
   * LAYOUT_THEMEMOREITEM branch. There, only a root tagged exactly "layout/theme_more_item_0" gets
   * a ThemeMoreItemBinding, and any other tag throws IllegalArgumentException naming the received
   * tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID outside the 25 keys gives 0, so the test below fails and the method returns null
    // without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root's string tag is the only evidence that the inflated view really matches layoutId.
      // It is read once here, and each branch later sets the root's tag to null after the views
      // have been collected.
      final Object tag = view.getTag();
      // A registered layout inflated without any tag fails here with a RuntimeException, before
      // its branch is chosen.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 25 has a branch, and each branch either returns a binding or
      // throws. The closing return null is therefore reached only when the lookup gave 0.
      switch (localizedLayoutId) {
        case  LAYOUT_DETAILTITLEBARLAYOUT: {
          // The trailing _0 in the expected tag is the slot that mapBindings gives the root, which
          // is why every branch takes the root from index 0 of the mapped array.
          if ("layout/detail_title_bar_layout_0".equals(tag)) {
            // mapBindings walks the view tree and fills an array of 3 slots, one per view the
            // binding tracks. sViewsWithIds gives the slots of views found by ID rather than by
            // tag, and the null argument means no included layouts. Each slot is then cast to the
            // type the layout places there, so a change of view type in the layout needs the
            // matching cast changed, or a ClassCastException follows.
            Object[] bindings = DetailTitleBarLayoutBinding.mapBindings(component, view, 3, null,
                DetailTitleBarLayoutBinding.sViewsWithIds);
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            DetailTitleBarLayoutBinding binding = new DetailTitleBarLayoutBinding(component, view, imageView1);
            // Sets every bit of the binding's 64-bit dirty mask, so all of its tracked expressions
            // count as changed on the first binding pass.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // The root's string tag was just set to null; setRootTag now attaches this binding
            // object to the root view, so the view can later be mapped back to its binding.
            binding.setRootTag(view);
            // Asks for a rebind of every expression, so the bound values are written to the views
            // without waiting for a variable to change.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the layout ID is registered but the root carries some other tag. The
          // message includes the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for detail_title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONSHAPEITEM: {
          if ("layout/icon_shape_item_0".equals(tag)) {
            // With a count of 1 and no ID table, mapBindings gives a one-slot array holding only
            // the root. Here the root is itself the AppCompatRadioButton, so that button is the
            // binding's single view.
            AppCompatRadioButton radioButton0 = (AppCompatRadioButton) IconShapeItemBinding.mapBindings(component,
                view, 1, null, null)[0];
            IconShapeItemBinding binding = new IconShapeItemBinding(component, view, radioButton0);
            binding.mDirtyFlags = -1L;
            // No mapped array is kept in this branch, so the root's tag is cleared through the
            // binding's rootView field instead of through slot 0.
            binding.rootView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for icon_shape_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWALLPAPERNEWDETAILACTIVITY: {
          if ("layout/layout_wallpaper_new_detail_activity_0".equals(tag)) {
            Object[] bindings = LayoutWallpaperNewDetailActivityBinding.mapBindings(component, view, 11, null,
                LayoutWallpaperNewDetailActivityBinding.sViewsWithIds);
            // Eleven slots: index 0 is the CoordinatorLayout root and indexes 1 to 10 are the
            // child views cast below.
            ThemeAppBarLayout appBarLayout8 = (ThemeAppBarLayout) bindings[8];
            FrameLayout frameLayout1 = (FrameLayout) bindings[1];
            ViewPager2 viewPager4 = (ViewPager2) bindings[4];
            MaskView maskView5 = (MaskView) bindings[5];
            // A slot cast to plain View accepts any widget, so these two casts keep working even
            // if the layout changes the widget's type.
            View boundView2 = (View) bindings[2];
            View boundView10 = (View) bindings[10];
            CustomRecyclerView recyclerView3 = (CustomRecyclerView) bindings[3];
            ColorLoadingTextView loadingTextView7 = (ColorLoadingTextView) bindings[7];
            DetailTitleBar titleBar9 = (DetailTitleBar) bindings[9];
            ViewPager2 viewPager6 = (ViewPager2) bindings[6];
            LayoutWallpaperNewDetailActivityBinding binding = new LayoutWallpaperNewDetailActivityBinding(component,
                view, appBarLayout8, frameLayout1, viewPager4, boundView2, boundView10, recyclerView3, viewPager6);
            binding.mDirtyFlags = -1L;
            // In this layout the FrameLayout at slot 1 also has its tag cleared, along with the
            // root on the following line, before the binding is attached.
            binding.frameLayout.setTag(null);
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_wallpaper_new_detail_activity is invalid. Received: " + tag);
        }
        // Six slots, from the LinearLayout root at 0 to the RecyclerView at 5, with three
        // TextViews and an ImageView in between.
        case  LAYOUT_LAYOUTWPDETAILFRAGMENT: {
          if ("layout/layout_wp_detail_fragment_0".equals(tag)) {
            Object[] bindings = LayoutWpDetailFragmentBinding.mapBindings(component, view, 6, null,
                LayoutWpDetailFragmentBinding.sViewsWithIds);
            ImageView imageView4 = (ImageView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            RecyclerView recyclerView5 = (RecyclerView) bindings[5];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            LayoutWpDetailFragmentBinding binding = new LayoutWpDetailFragmentBinding(component, view, imageView4,
                textView3, recyclerView5, textView2);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_wp_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWPPREVIEWITEM: {
          if ("layout/layout_wp_preview_item_0".equals(tag)) {
            // No views are mapped here. The single root is wrapped in a one-element array and
            // handed to the array constructor, the same one the View[] overload below calls, so
            // both paths build this binding the same way.
            return new LayoutWpPreviewItemBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_wp_preview_item is invalid. Received: " + tag);
        }
        // Four slots: the ConstraintLayout root at 0, then a ThemeTab, an ImageView and a
        // ViewPager at 1 to 3, and the three children all go to the constructor.
        case  LAYOUT_LIVEWALLPAPERTABACTIVITY: {
          if ("layout/live_wallpaper_tab_activity_0".equals(tag)) {
            Object[] bindings = LiveWallpaperTabActivityBinding.mapBindings(component, view, 4, null,
                LiveWallpaperTabActivityBinding.sViewsWithIds);
            ImageView imageView2 = (ImageView) bindings[2];
            ThemeTab themeTab1 = (ThemeTab) bindings[1];
            ViewPager viewPager3 = (ViewPager) bindings[3];
            LiveWallpaperTabActivityBinding binding = new LiveWallpaperTabActivityBinding(component, view,
                imageView2, themeTab1, viewPager3);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for live_wallpaper_tab_activity is invalid. Received: " + tag);
        }
        // Three slots, with a LinearLayout root at index 0, a ThemeTab at 1 and a ViewPager at 2.
        case  LAYOUT_MINETABACTIVITY: {
          if ("layout/mine_tab_activity_0".equals(tag)) {
            Object[] bindings = MineTabActivityBinding.mapBindings(component, view, 3, null,
                MineTabActivityBinding.sViewsWithIds);
            ThemeTab themeTab1 = (ThemeTab) bindings[1];
            ViewPager viewPager2 = (ViewPager) bindings[2];
            MineTabActivityBinding binding = new MineTabActivityBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for mine_tab_activity is invalid. Received: " + tag);
        }
        // Seven slots: a FrameLayout root at index 0, then a ThemeTab, a SwitchMaterial, a
        // ViewPager and three ImageViews spread over indexes 1 to 6.
        case  LAYOUT_PLAYWALLPAPERACTIVITY: {
          if ("layout/play_wallpaper_activity_0".equals(tag)) {
            Object[] bindings = PlayWallpaperActivityBinding.mapBindings(component, view, 7, null,
                PlayWallpaperActivityBinding.sViewsWithIds);
            ThemeTab themeTab1 = (ThemeTab) bindings[1];
            SwitchMaterial switchMaterial3 = (SwitchMaterial) bindings[3];
            ViewPager viewPager5 = (ViewPager) bindings[5];
            ImageView imageView6 = (ImageView) bindings[6];
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView4 = (ImageView) bindings[4];
            // The ImageViews at slots 6 and 2 share a type, so swapping them in this call would
            // still compile. Only the argument order ties each image to its field.
            PlayWallpaperActivityBinding binding = new PlayWallpaperActivityBinding(component, view, themeTab1,
                switchMaterial3, viewPager5, imageView6, imageView2);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for play_wallpaper_activity is invalid. Received: " + tag);
        }
        // Eleven slots with a RelativeLayout root, mixing store widgets such as
        // TransformSetImageView, SlideButton and MyProgressBar with a Toolbar, a Button and plain
        // layouts.
        case  LAYOUT_SETWALLPAPERACTIVITY: {
          if ("layout/set_wallpaper_activity_0".equals(tag)) {
            Object[] bindings = SetWallpaperActivityBinding.mapBindings(component, view, 11, null,
                SetWallpaperActivityBinding.sViewsWithIds);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
            ImageView imageView6 = (ImageView) bindings[6];
            ImageView imageView3 = (ImageView) bindings[3];
            ImageView imageView7 = (ImageView) bindings[7];
            MyProgressBar progressBar9 = (MyProgressBar) bindings[9];
            RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
            TransformSetImageView transformImageView1 = (TransformSetImageView) bindings[1];
            SlideButton slideButton5 = (SlideButton) bindings[5];
            Toolbar toolbar10 = (Toolbar) bindings[10];
            Button button4 = (Button) bindings[4];
            FrameLayout frameLayout8 = (FrameLayout) bindings[8];
            // Here slot 0, the RelativeLayout root, is itself the constructor's view argument, and
            // the next line clears its tag through the binding's rootView cast back to
            // RelativeLayout.
            SetWallpaperActivityBinding binding = new SetWallpaperActivityBinding(component, view, relativeLayout0);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) binding.rootView).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for set_wallpaper_activity is invalid. Received: " + tag);
        }
        // Seven slots: a ConstraintLayout root at 0 that is also a constructor argument, a
        // FragmentContainerView at 1, a RadioGroup at 2 and four AppCompatRadioButtons at 3 to 6.
        case  LAYOUT_SIMPLESTORELAYOUT: {
          if ("layout/simple_store_layout_0".equals(tag)) {
            Object[] bindings = SimpleStoreLayoutBinding.mapBindings(component, view, 7, null,
                SimpleStoreLayoutBinding.sViewsWithIds);
            FragmentContainerView containerView1 = (FragmentContainerView) bindings[1];
            AppCompatRadioButton radioButton5 = (AppCompatRadioButton) bindings[5];
            AppCompatRadioButton radioButton6 = (AppCompatRadioButton) bindings[6];
            RadioGroup radioGroup2 = (RadioGroup) bindings[2];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            AppCompatRadioButton radioButton3 = (AppCompatRadioButton) bindings[3];
            AppCompatRadioButton radioButton4 = (AppCompatRadioButton) bindings[4];
            SimpleStoreLayoutBinding binding = new SimpleStoreLayoutBinding(component, view, radioButton5,
                radioButton6, radioGroup2, constraintLayout0, radioButton3, radioButton4);
            binding.mDirtyFlags = -1L;
            // The root is one of the constructor's views, so its tag is cleared through rootView
            // rather than by casting slot 0 again.
            binding.rootView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for simple_store_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEDETAILLAYOUT: {
          if ("layout/theme_detail_layout_0".equals(tag)) {
            // Sixteen slots with a CoordinatorLayout root at index 0. Only the search layout and
            // the preview-config layout map more views in this file.
            Object[] bindings = ThemeDetailLayoutBinding.mapBindings(component, view, 16, null,
                ThemeDetailLayoutBinding.sViewsWithIds);
            ThemeAppBarLayout appBarLayout10 = (ThemeAppBarLayout) bindings[10];
            RecyclerView recyclerView9 = (RecyclerView) bindings[9];
            LinearLayout linearLayout14 = (LinearLayout) bindings[14];
            MaskView maskView13 = (MaskView) bindings[13];
            View boundView12 = (View) bindings[12];
            CustomRecyclerView customRecyclerView1 = (CustomRecyclerView) bindings[1];
            ImageView imageView6 = (ImageView) bindings[6];
            TextView textView5 = (TextView) bindings[5];
            DownloadProgressButton downloadButton15 = (DownloadProgressButton) bindings[15];
            View boundView7 = (View) bindings[7];
            TextView textView8 = (TextView) bindings[8];
            ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            DetailTitleBar titleBar11 = (DetailTitleBar) bindings[11];
            // Several arguments share a type, such as the TextViews from slots 5, 3 and 4 and the
            // plain Views from 12 and 7, so a swapped pair would compile unnoticed. The position
            // in this call alone decides which field each view fills.
            ThemeDetailLayoutBinding binding = new ThemeDetailLayoutBinding(component, view, appBarLayout10,
                recyclerView9, boundView12, customRecyclerView1, imageView6, textView5, downloadButton15,
                boundView7, constraintLayout2, textView3, textView4);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_detail_layout is invalid. Received: " + tag);
        }
        // Three slots: a FrameLayout root, a plain View at 1 and a RecyclerView at 2, and both
        // children go to the constructor.
        case  LAYOUT_THEMEFEEDVIEW: {
          if ("layout/theme_feed_view_0".equals(tag)) {
            Object[] bindings = ThemeFeedViewBinding.mapBindings(component, view, 3, null,
                ThemeFeedViewBinding.sViewsWithIds);
            View boundView1 = (View) bindings[1];
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            ThemeFeedViewBinding binding = new ThemeFeedViewBinding(component, view, boundView1, recyclerView2);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_feed_view is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMELATESTVIEWITEM: {
          if ("layout/theme_latest_view_item_0".equals(tag)) {
            // Eight slots with a ConstraintLayout root. The RoundImageView at index 1 comes from
            // the liveeffectlib views package, so this cast depends on that library's class.
            Object[] bindings = ThemeLatestViewItemBinding.mapBindings(component, view, 8, null,
                ThemeLatestViewItemBinding.sViewsWithIds);
            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
            RoundImageView roundImageView1 = (RoundImageView) bindings[1];
            ImageView imageView2 = (ImageView) bindings[2];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            ImageView imageView6 = (ImageView) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            TextView textView4 = (TextView) bindings[4];
            ThemeLatestViewItemBinding binding = new ThemeLatestViewItemBinding(component, view, roundImageView1,
                imageView2, linearLayout5, imageView6, textView7, textView4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_latest_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMELIBSEARCHLAYOUT: {
          if ("layout/theme_lib_search_layout_0".equals(tag)) {
            // Twenty-three slots, the most of any layout here. Slots 8 to 22 come in five groups
            // of three, each a LinearLayout, then a TextView, then a FlowLayout, and the
            // FlowLayouts of all five groups are constructor arguments.
            Object[] bindings = ThemeLibSearchLayoutBinding.mapBindings(component, view, 23, null,
                ThemeLibSearchLayoutBinding.sViewsWithIds);
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView5 = (ImageView) bindings[5];
            BackEditText editText4 = (BackEditText) bindings[4];
            LinearLayout linearLayout14 = (LinearLayout) bindings[14];
            FlowLayout flowLayout16 = (FlowLayout) bindings[16];
            TextView textView15 = (TextView) bindings[15];
            LinearLayout linearLayout17 = (LinearLayout) bindings[17];
            FlowLayout flowLayout19 = (FlowLayout) bindings[19];
            TextView textView18 = (TextView) bindings[18];
            LinearLayout linearLayout20 = (LinearLayout) bindings[20];
            FlowLayout flowLayout22 = (FlowLayout) bindings[22];
            TextView textView21 = (TextView) bindings[21];
            LinearLayout linearLayout11 = (LinearLayout) bindings[11];
            FlowLayout flowLayout13 = (FlowLayout) bindings[13];
            TextView textView12 = (TextView) bindings[12];
            LinearLayout linearLayout8 = (LinearLayout) bindings[8];
            FlowLayout flowLayout10 = (FlowLayout) bindings[10];
            TextView textView9 = (TextView) bindings[9];
            RecyclerView recyclerView6 = (RecyclerView) bindings[6];
            FrameLayout frameLayout3 = (FrameLayout) bindings[3];
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            ScrollView scrollView7 = (ScrollView) bindings[7];
            // Fourteen views are passed in an order unrelated to their slot numbers. The five
            // FlowLayouts and four TextViews share types, so each must stay in the position the
            // constructor declares, or a swap would compile and bind the wrong view.
            ThemeLibSearchLayoutBinding binding = new ThemeLibSearchLayoutBinding(component, view, imageView2,
                imageView5, editText4, flowLayout16, flowLayout19, textView18, flowLayout22, textView21,
                flowLayout13, textView12, flowLayout10, textView9, recyclerView6, scrollView7);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_lib_search_layout is invalid. Received: " + tag);
        }
        // Two slots: a RelativeLayout root and one TextView, which is the binding's only child
        // view.
        case  LAYOUT_THEMEMOREITEM: {
          if ("layout/theme_more_item_0".equals(tag)) {
            Object[] bindings = ThemeMoreItemBinding.mapBindings(component, view, 2, null,
                ThemeMoreItemBinding.sViewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            ThemeMoreItemBinding binding = new ThemeMoreItemBinding(component, view, textView1);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_more_item is invalid. Received: " + tag);
        }
        // Two slots: a CardView root and one ImageView at index 1.
        case  LAYOUT_THEMEPREITEM: {
          if ("layout/theme_pre_item_0".equals(tag)) {
            Object[] bindings = ThemePreItemBinding.mapBindings(component, view, 2, null,
                ThemePreItemBinding.sViewsWithIds);
            ImageView imageView1 = (ImageView) bindings[1];
            ThemePreItemBinding binding = new ThemePreItemBinding(component, view, imageView1);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_pre_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEPREVIEWCONFIGLAYOUT: {
          if ("layout/theme_preview_config_layout_0".equals(tag)) {
            // Twenty slots with a FrameLayout root. The radio controls come in two kinds: plain
            // RadioButtons at 11 and 12, and AppCompatRadioButtons at 15 to 19. RadioGroups sit at
            // 10 and 14, and each cast must keep matching the kind the layout uses.
            Object[] bindings = ThemePreviewConfigLayoutBinding.mapBindings(component, view, 20, null,
                ThemePreviewConfigLayoutBinding.sViewsWithIds);
            RadioButton radioButton11 = (RadioButton) bindings[11];
            ImageView imageView3 = (ImageView) bindings[3];
            ImageView imageView2 = (ImageView) bindings[2];
            ScrollView scrollView5 = (ScrollView) bindings[5];
            ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
            RadioButton radioButton12 = (RadioButton) bindings[12];
            RecyclerView recyclerView4 = (RecyclerView) bindings[4];
            TextView textView9 = (TextView) bindings[9];
            TextView textView13 = (TextView) bindings[13];
            ViewPager2 viewPager6 = (ViewPager2) bindings[6];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            AppCompatRadioButton radioButton15 = (AppCompatRadioButton) bindings[15];
            RadioGroup radioGroup14 = (RadioGroup) bindings[14];
            RadioGroup radioGroup10 = (RadioGroup) bindings[10];
            AppCompatSeekBar seekBar8 = (AppCompatSeekBar) bindings[8];
            AppCompatRadioButton radioButton18 = (AppCompatRadioButton) bindings[18];
            AppCompatRadioButton radioButton19 = (AppCompatRadioButton) bindings[19];
            AppCompatRadioButton radioButton17 = (AppCompatRadioButton) bindings[17];
            AppCompatRadioButton radioButton16 = (AppCompatRadioButton) bindings[16];
            // Eighteen arguments. The AppCompatRadioButtons are passed in the order 18, 19, 17, 16
            // and the RadioGroups 14 then 10, so the argument position, not the slot number,
            // decides which field each view lands in.
            ThemePreviewConfigLayoutBinding binding = new ThemePreviewConfigLayoutBinding(component, view,
                radioButton11, imageView3, imageView2, constraintLayout1, radioButton12, recyclerView4, textView9,
                textView13, viewPager6, linearLayout7, radioButton15, radioGroup14, radioGroup10, seekBar8,
                radioButton18, radioButton19, radioButton17, radioButton16);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_preview_config_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEPREVIEWITEM: {
          if ("layout/theme_preview_item_0".equals(tag)) {
            Object[] bindings = ThemePreviewItemBinding.mapBindings(component, view, 3, null,
                ThemePreviewItemBinding.sViewsWithIds);
            // Slot 0, the LinearLayout root, is cast and also passed as the first view argument,
            // so the binding receives the root both as its root view and as a named view.
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            ThemePreviewItemBinding binding = new ThemePreviewItemBinding(component, view, linearLayout0,
                imageView1, textView2);
            binding.mDirtyFlags = -1L;
            binding.rootView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_preview_item is invalid. Received: " + tag);
        }
        // Fifteen slots with a FrameLayout root at 0. The children mix ImageViews, TextViews,
        // LinearLayouts, a ConstraintLayout, a RecyclerView, a FrameLayout and a plain View at
        // slot 1.
        case  LAYOUT_THEMEPREVIEWLAYOUT: {
          if ("layout/theme_preview_layout_0".equals(tag)) {
            Object[] bindings = ThemePreviewLayoutBinding.mapBindings(component, view, 15, null,
                ThemePreviewLayoutBinding.sViewsWithIds);
            TextView textView13 = (TextView) bindings[13];
            ImageView imageView4 = (ImageView) bindings[4];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            TextView textView12 = (TextView) bindings[12];
            FrameLayout frameLayout14 = (FrameLayout) bindings[14];
            ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
            ImageView imageView5 = (ImageView) bindings[5];
            RecyclerView recyclerView6 = (RecyclerView) bindings[6];
            ImageView imageView10 = (ImageView) bindings[10];
            View boundView1 = (View) bindings[1];
            LinearLayout linearLayout9 = (LinearLayout) bindings[9];
            TextView textView11 = (TextView) bindings[11];
            TextView textView8 = (TextView) bindings[8];
            ImageView imageView2 = (ImageView) bindings[2];
            ThemePreviewLayoutBinding binding = new ThemePreviewLayoutBinding(component, view, textView13,
                imageView4, textView12, frameLayout14, constraintLayout3, imageView5, recyclerView6, imageView10,
                boundView1, textView11, textView8, imageView2);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_preview_layout is invalid. Received: " + tag);
        }
        // Seven slots with a LinearLayout root. All six children, including the Spinner at 3 and
        // the SwitchMaterial at 4, go to the constructor.
        case  LAYOUT_THEMETABACTIVITY: {
          if ("layout/theme_tab_activity_0".equals(tag)) {
            Object[] bindings = ThemeTabActivityBinding.mapBindings(component, view, 7, null,
                ThemeTabActivityBinding.sViewsWithIds);
            ThemeTab themeTab1 = (ThemeTab) bindings[1];
            Spinner spinner3 = (Spinner) bindings[3];
            SwitchMaterial switchMaterial4 = (SwitchMaterial) bindings[4];
            ImageView imageView5 = (ImageView) bindings[5];
            ImageView imageView2 = (ImageView) bindings[2];
            ViewPager viewPager6 = (ViewPager) bindings[6];
            ThemeTabActivityBinding binding = new ThemeTabActivityBinding(component, view, themeTab1, spinner3,
                switchMaterial4, imageView5, imageView2, viewPager6);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for theme_tab_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERCATEGORYVIEW: {
          if ("layout/wallpaper_category_view_0".equals(tag)) {
            // As with icon_shape_item, a count of 1 and no ID table give a single slot, and here
            // the root is the RecyclerView itself.
            RecyclerView recyclerView0 = (RecyclerView) WallpaperCategoryViewBinding.mapBindings(component, view, 1, null,
                null)[0];
            WallpaperCategoryViewBinding binding = new WallpaperCategoryViewBinding(component, view, recyclerView0);
            binding.mDirtyFlags = -1L;
            binding.rootView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for wallpaper_category_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPEREACHCATEGORYACTIVITY: {
          if ("layout/wallpaper_each_category_activity_0".equals(tag)) {
            Object[] bindings = WallpaperEachCategoryActivityBinding.mapBindings(component, view, 4, null,
                WallpaperEachCategoryActivityBinding.sViewsWithIds);
            RecyclerView recyclerView3 = (RecyclerView) bindings[3];
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            Toolbar toolbar2 = (Toolbar) bindings[2];
            FrameLayout frameLayout1 = (FrameLayout) bindings[1];
            // This constructor takes the root view first, then slot 0 cast as LinearLayout, then
            // the component and then the RecyclerView. That argument order differs from the other
            // bindings in this file.
            WallpaperEachCategoryActivityBinding binding = new WallpaperEachCategoryActivityBinding(view,
                linearLayout0, component, recyclerView3);
            binding.mDirtyFlags = -1L;
            binding.rootView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for wallpaper_each_category_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERFEEDITEMVIEW: {
          if ("layout/wallpaper_feed_item_view_0".equals(tag)) {
            // Six slots with a CardView root. The five children, three ImageViews, a TextView and
            // a LinearLayout, are all constructor arguments.
            Object[] bindings = WallpaperFeedItemViewBinding.mapBindings(component, view, 6, null,
                WallpaperFeedItemViewBinding.sViewsWithIds);
            ImageView imageView4 = (ImageView) bindings[4];
            TextView textView5 = (TextView) bindings[5];
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView1 = (ImageView) bindings[1];
            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
            WallpaperFeedItemViewBinding binding = new WallpaperFeedItemViewBinding(component, view, imageView4,
                textView5, imageView2, imageView1, linearLayout3);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for wallpaper_feed_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERLATESTVIEWLIST: {
          if ("layout/wallpaper_latest_view_list_0".equals(tag)) {
            // Three slots: a RelativeLayout root, a ListView at 1 and a ProgressBar at 2. The
            // constructor takes the progress bar before the list.
            Object[] bindings = WallpaperLatestViewListBinding.mapBindings(component, view, 3, null,
                WallpaperLatestViewListBinding.sViewsWithIds);
            ProgressBar progressBar2 = (ProgressBar) bindings[2];
            ListView listView1 = (ListView) bindings[1];
            WallpaperLatestViewListBinding binding = new WallpaperLatestViewListBinding(component, view,
                progressBar2, listView1);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for wallpaper_latest_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERPREVIEWBOTTOMBARLAYOUT: {
          if ("layout/wallpaper_preview_bottom_bar_layout_0".equals(tag)) {
            // Two slots: the LinearLayout root, which is also passed as a view argument, and the
            // DownloadProgressButton at 1.
            Object[] bindings = WallpaperPreviewBottomBarLayoutBinding.mapBindings(component, view, 2, null,
                WallpaperPreviewBottomBarLayoutBinding.sViewsWithIds);
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            DownloadProgressButton downloadButton1 = (DownloadProgressButton) bindings[1];
            WallpaperPreviewBottomBarLayoutBinding binding = new WallpaperPreviewBottomBarLayoutBinding(component,
                view, linearLayout0, downloadButton1);
            binding.mDirtyFlags = -1L;
            binding.rootView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for wallpaper_preview_bottom_bar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout ID missing from the lookup, so callers get null instead of an
    // exception for layouts this mapper does not handle.
    return null;
  }

  /**
   * Handles layouts whose inflation gives several root views, passed in as an array. Only
   * layout_wp_preview_item is built here. Any other registered layout with a tagged first view
   * falls out of the switch and returns null, as does an unknown ID.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other roots are not read here.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  LAYOUT_LAYOUTWPPREVIEWITEM: {
          if ("layout/layout_wp_preview_item_0".equals(tag)) {
            return new LayoutWpPreviewItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_wp_preview_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a layout tag string back to a layout resource ID. A null tag, or a tag for which
   * LayoutIds.ids gives no value, yields 0 instead of throwing.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The looked-up value comes back untyped and is cast to Integer, and it is unboxed only after
    // the null check, so a missing entry cannot cause a NullPointerException.
    final Integer tmpVal = (Integer) LayoutIds.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Turns a BR field number into its name by reading BrIdNames.keys. The result is cast to
    // String and returned unchanged, with no fallback for a number that has no name.
    return (String) BrIdNames.keys.get(localId);
  }

  /**
   * Lists the mappers of seven library modules, so the data binding framework can ask them about
   * layout IDs this class answers with null. The capacity of 7 equals the number of adds. A
   * further dependency with its own data binding layouts needs its mapper added here, or its
   * layouts will not be found.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The first entry belongs to the androidx data binding base adapters library, not to an app
    // module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.wallpaper.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.extra.iconshape.DataBinderMapperImpl());
    result.add(new com.galnerel.edit.studio.DataBinderMapperImpl());
    result.add(new com.liblauncher.util.DataBinderMapperImpl());
    result.add(new com.liveeffectlib.DataBinderMapperImpl());
    return result;
  }
}
