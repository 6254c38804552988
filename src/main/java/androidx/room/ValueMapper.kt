/*
 * Groups stateless single-argument callbacks in one class and picks one by kind. Kinds 0 to 9, 11
 * and 12 forward the argument to database, work-data or colour-scheme helpers. The remaining kinds
 * are inline conversions: a night-mode test, a hash-based string, an error-message prefix and a
 * safe downcast. Any kind outside 0 to 15 casts its argument to HomeUiState and returns Unit.
 */
package androidx.room

import android.content.res.Configuration
import android.content.res.Resources
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.Data
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkSpecDao_Impl
import com.android.customization.model.color.ColorCustomOption
import com.android.wallpaper.util.ColorSubScheme
import kc.z_2
import state.HomeUiState

/**
 * Single-argument function object without captured state; [kind] selects which body runs.
 */
class ValueMapper(
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?) : Any? {
        when (kind) {
            0 -> {
                return RoomRawQuery.a(p1 as SQLiteStatement)
            }
            1 -> {
                return TriggerBasedInvalidationTracker.c(p1 as SQLiteStatement)
            }
            2 -> {
                return Data.a((p1 as Map.Entry<String, Any?>))
            }
            3 -> {
                return SystemIdInfoDao_Impl.c(p1 as SQLiteConnection)
            }
            4 -> {
                return WorkProgressDao_Impl.c(p1 as SQLiteConnection)
            }
            5 -> {
                return WorkSpecDao_Impl.x(p1 as SQLiteConnection)
            }
            6 -> {
                return WorkSpecDao_Impl.c(p1 as SQLiteConnection)
            }
            7 -> {
                return WorkSpecDao_Impl.E(p1 as SQLiteConnection)
            }
            8 -> {
                return WorkSpecDao_Impl.a(p1 as SQLiteConnection)
            }
            9 -> {
                return WorkSpecDao_Impl.i(p1 as SQLiteConnection)
            }
            10 -> {
                // True when the configuration is in night mode.
                val it: Resources = p1 as Resources
                // For example, uiMode 33 masks to 32 (UI_MODE_NIGHT_YES), giving true, while 17
                // masks to 16, giving false.
                val uiMode: Int = it.getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
                return uiMode == Configuration.UI_MODE_NIGHT_YES
            }
            11 -> {
                return ColorSubScheme.accent1((p1 as Int))
            }
            12 -> {
                return ColorSubScheme.accent3((p1 as Int))
            }
            13 -> {
                val it: ColorCustomOption.ColorCustomInfo = p1 as ColorCustomOption.ColorCustomInfo
                // Turns the info's hash code into decimal text, so a hash of -42 gives "-42";
                // infos that are equal under equals give the same text only if hashCode agrees
                // with equals.
                return it.hashCode().toString()
            }
            14 -> {
                val it: String = p1 as String
                // Prefixes the message, so "missing name" becomes "JSON validation failed: missing
                // name".
                return "JSON validation failed: ".plus(it)
            }
            15 -> {
                // The outer cast must succeed or it throws, while the inner safe cast returns null
                // when the value is not a z_2.
                return ((p1 as ob.f_2) as? z_2)
            }
        }
        // Fallback for every unmatched kind: it checks that the argument is a HomeUiState,
        // throwing otherwise, and returns Unit.
        val it: HomeUiState = p1 as HomeUiState
        return Unit
    }
}
