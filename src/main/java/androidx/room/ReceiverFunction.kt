/*
 * Packs many single-argument callbacks into one class. Each instance holds a captured receiver and
 * a kind code. invoke casts both the receiver and its argument to the types that kind expects,
 * then either forwards them to a static helper or runs a small UI update. Kinds 0 to 6 forward to
 * database and work helpers, and most of kinds 7 to 15 act on views, fragments or activities.
 * Every other kind, negative ones included, falls through to the decoration-selection body at the
 * end, and a receiver or argument of the wrong type fails with a ClassCastException at its cast.
 */
package androidx.room

import app.startup.IconPackAdapter
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.StatusRunnable
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.MainActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.view.ThemeFeedView
import com.welrovan.theme.store.view.WallpaperFeedView
import com.jallevia.launcher.dialog.ColorIconEditBottomDialogFragment
import com.jallevia.launcher.dialog.ColorIconEditBottomDialogFragment.DecorationItem
import com.jallevia.launcher.dialog.ColorIconEditBottomDialogFragment.DecorationViewHolder
import decoration.WallpaperFeedRefresh
import app.decor.IconPackFragment
import app.decor.OptionsItem
import app.decor.TextureConfigFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preview.ThemePreviewRefresh
import state.HomeUiState
import java.util.concurrent.Callable

/**
 * Single-argument function object; [kind] selects which body runs and
 * [receiver] is the value that body works on.
 */
class ReceiverFunction(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    /**
     * Kinds 0 to 6 return the forwarded call's result and kind 9 returns a String; every other
     * kind returns Unit. The when has no else, so any unmatched kind reaches the code after it.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return AmbiguousColumnResolver.c(receiver as Ref.ObjectRef<*>, p1 as List<*>)
            }
            1 -> {
                return CoroutinesRoom.a(receiver as Callable<Any?>, p1 as SQLiteConnection)
            }
            2 -> {
                return RoomConnectionManager.a(receiver as RoomConnectionManager, p1 as SupportSQLiteDatabase)
            }
            3 -> {
                return RoomDatabase.c(receiver as RoomDatabase, p1 as DatabaseConfiguration)
            }
            4 -> {
                return RoomRawQuery.b(receiver as (SQLiteStatement) -> Any?, p1 as SQLiteStatement)
            }
            5 -> {
                return RoomSQLiteQuery.a(receiver as RoomSQLiteQuery, p1 as SQLiteStatement)
            }
            6 -> {
                return StatusRunnable.c(receiver as WorkQuery, p1 as WorkDatabase)
            }
            7 -> {
                (receiver as ThemeFeedView).themeAdapter.notifyDataSetChanged()
                return Unit
            }
            8 -> {
                val view: WallpaperFeedView = receiver as WallpaperFeedView
                // Launches a coroutine on the main dispatcher, with the view as the scope, to run
                // the WallpaperFeedRefresh body, and returns without waiting for it to finish.
                view.launch(Dispatchers.Main, block = WallpaperFeedRefresh(view, null))
                return Unit
            }
            9 -> {
                // Formats one element for a collection's text form. An element that is the
                // collection holding it prints as "(this Collection)" instead of recursing. The
                // test is identity (===), so an equal but distinct collection prints normally, and
                // a null element prints as "null".
                return if (p1 === receiver) "(this Collection)" else p1.toString()
            }
            10 -> {
                val list: MutableList<String?> = p1 as MutableList<String?>
                val activity: HomeActivity = receiver as HomeActivity
                val recyclerView: RecyclerView = activity.binding.recyclerView
                // The safe cast makes the whole update do nothing when the list has no adapter or
                // has an adapter of another type.
                val autoIcon: IconPackAdapter? = recyclerView.adapter as? IconPackAdapter
                if (autoIcon != null) {
                    // After the items are replaced, every row is redrawn, because
                    // notifyDataSetChanged carries no detail about which rows changed.
                    autoIcon.items = list
                    autoIcon.notifyDataSetChanged()
                    val layoutParams: ConstraintLayout.LayoutParams =
                        activity.binding.contentContainer.layoutParams as ConstraintLayout.LayoutParams
                    // Centre the content while the list is empty, otherwise keep it at the top.
                    val verticalBias: Float = if (list.isEmpty()) 0.5f else 0.0f
                    layoutParams.verticalBias = verticalBias
                }
                return Unit
            }
            11 -> {
                val state: HomeUiState = p1 as HomeUiState
                val activity: MainActivity = receiver as MainActivity
                // Publishes the new state to the activity's mutable holder; ReceiverSupplier kind
                // 11 exposes the same holder read-only, so its collectors receive this value.
                activity._homeUiState.value = state
                return Unit
            }
            12 -> {
                val selectedFile: DocumentFile = p1 as DocumentFile
                val fragment: IconPackFragment = receiver as IconPackFragment
                // The listener receives the file first, then a toast names it, and the fragment is
                // dismissed last. Because the toast calls requireContext, the fragment must still
                // be attached at that point. A file with no name shows as "Selected: null".
                fragment.onItemSelectListener.invoke(selectedFile)
                val toast: Toast = Toast.makeText(fragment.requireContext(), "Selected: ${selectedFile.name}", Toast.LENGTH_SHORT)
                toast.show()
                fragment.dismiss()
                return Unit
            }
            13 -> {
                val list: List<OptionsItem>? = p1 as List<OptionsItem>?
                val fragment: TextureConfigFragment = receiver as TextureConfigFragment
                // Shows the fixed base items followed by the new ones, so base [A, B] plus [C]
                // gives [A, B, C]. A null list throws at !!.
                fragment.textureAdapter.submitList(fragment.baseItems + list!!)
                return Unit
            }
            14 -> {
                val throwable: Throwable? = p1 as Throwable?
                throwable?.printStackTrace()
                val activity: ThemePreviewActivity = receiver as ThemePreviewActivity
                activity.launch(Dispatchers.Main, block = ThemePreviewRefresh(activity, null))
                return Unit
            }
            15 -> {
                val error: Throwable? = p1 as Throwable?
                ColorIconEditBottomDialogFragment.handleError((receiver as ColorIconEditBottomDialogFragment), error)
                return Unit
            }
        }
        // Fallback for every kind not matched above, not only 16. The argument must be a
        // DecorationItem and the receiver must be its view holder.
        val it: DecorationItem = p1 as DecorationItem
        DecorationViewHolder.onDecorationSelected((receiver as DecorationViewHolder), it)
        return Unit
    }
}
