/*
 * Groups stateless single-argument callbacks in one class and picks one by kind. Several forward
 * the argument to database, work or colour-scheme helpers, while the rest are small predicates and
 * pass-throughs written inline. Because nothing is captured, two instances with the same kind
 * behave identically. Kinds 13 and 14 sit in a second when, and every kind matched by neither
 * falls through to the final non-zero test.
 */
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.utils.PreferenceUtils
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.wallpaper.util.ColorSubScheme
import state.HomeUiState

/**
 * Single-argument function object without captured state; [kind] selects which body runs.
 */
class ValueCheck(
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return TransactorKt.a(p1 as SQLiteStatement)
            }
            1 -> {
                return WorkConstraintsTracker.a(p1 as ConstraintController)
            }
            2 -> {
                return WorkSpecDao_Impl.H(p1 as SQLiteConnection)
            }
            3 -> {
                return WorkSpecDao_Impl.z(p1 as SQLiteConnection)
            }
            4 -> {
                return WorkSpecDao_Impl.l(p1 as SQLiteConnection)
            }
            5 -> {
                return WorkSpecDao_Impl.B(p1 as SQLiteConnection)
            }
            6 -> {
                return WorkSpecDao_Impl.v(p1 as SQLiteConnection)
            }
            7 -> {
                return PreferenceUtils.a(p1 as Long)
            }
            8 -> {
                // A custom option whose first foreground colour is of type "color_normal".
                val item: ColorOption = p1 as ColorOption
                if (item is ColorCustomOption) {
                    if (!item.foregroundColors.isEmpty()) {
                        // Only the first foreground colour decides the result. A custom option
                        // with no foreground colours, or any option that is not custom, gives
                        // false. A first entry that is not a ColorCustomInfo throws at the cast.
                        return (item.foregroundColors[0] as ColorCustomOption.ColorCustomInfo).type == "color_normal"
                    }
                }
                return false
            }
            9 -> {
                return ColorSubScheme.neutral2(p1 as Int)
            }
            10 -> {
                return ColorSubScheme.neutral1(p1 as Int)
            }
            11 -> {
                return ColorSubScheme.accent2(p1 as Int)
            }
            12 -> {
                // Returns true only for a null argument.
                return p1 == null
            }
        }
        when (kind) {
            13 -> {
                val it: String = p1 as String
                // Returns the argument unchanged, but the cast still throws for anything that is
                // not a String.
                return it
            }
            14 -> {
                val it: HomeUiState = p1 as HomeUiState
                // The state is only cast, which throws for any other type, and the result is
                // always Unit.
                return Unit
            }
        }
        // Default for all remaining kinds: 3 gives true and 0 gives false, and a null or non-Int
        // argument throws at the cast.
        return (p1 as Int) != 0
    }
}
