/*
 * Packs many no-argument callbacks into one class. Each instance keeps a receiver captured at
 * creation and a kind code. invoke casts the receiver to what that kind needs, then forwards to a
 * helper, builds a small wrapper object or refreshes a colour preview. Kind 6 returns the receiver
 * itself, kind 11 exposes MainActivity's UI state read-only, and any kind outside 0 to 13 runs the
 * decoration-fill preview at the end.
 */
package androidx.room

import android.graphics.Color
import androidx.core.performance.play.services.PlayServicesDevicePerformance
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.work.Worker
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import com.galnerel.edit.studio.MainActivity
import app.decor.ColorEditFragment
import app.decor.DecorationConfigFragment
import holder.OptionalHolder
import kotlinx.coroutines.flow.asStateFlow
import performance.DevicePerformanceSource
import provider.ValueProvider
import scope.ScopedValueRegistry
import source.DataSource
import support.Owners
import util.EditorUtils
import wrapper.ValueWrapper

/**
 * No-argument function object; [kind] selects which body runs and
 * [receiver] is the value that body works on.
 */
class ReceiverSupplier(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    /**
     * The receiver is read on each call, so kinds 9, 10 and 12 build a new object every time the
     * supplier is invoked.
     */
    override operator fun invoke() : Any? {
        when (kind) {
            0 -> {
                return InvalidationTracker.a((receiver as InvalidationTracker))
            }
            1 -> {
                return SharedSQLiteStatement.a((receiver as SharedSQLiteStatement))
            }
            2 -> {
                return FrameworkSQLiteOpenHelper.a((receiver as FrameworkSQLiteOpenHelper))
            }
            3 -> {
                return Worker.c((receiver as Worker))
            }
            4 -> {
                return WorkContinuationImpl.a((receiver as WorkContinuationImpl))
            }
            5 -> {
                return WorkManagerImpl.a((receiver as WorkManagerImpl))
            }
            6 -> {
                return receiver
            }
            7 -> {
                // Collects the values of every pending provider, then clears the providers.
                val registry: ScopedValueRegistry = receiver as ScopedValueRegistry
                val providers = registry.providers
                val destination: ArrayList<Any?> = ArrayList<Any?>()
                val size: Int = providers.size
                for (index in 0 until size) {
                    // Each provider yields a collection, and all its elements are appended in
                    // provider order, so providers yielding [a, b] and [c] give [a, b, c].
                    destination.addAll(providers[index].invoke())
                }
                // The clear runs only after every provider has succeeded, so a throwing provider
                // leaves the list in place. After a successful call, the next call returns an
                // empty list until providers are set again.
                registry.providers = emptyList()
                return destination
            }
            8 -> {
                return Owners.getOrCreate(receiver as kb.Owner)
            }
            9 -> {
                return PlayServicesDevicePerformance((receiver as DevicePerformanceSource).context)
            }
            10 -> {
                // The source is read when the supplier is invoked, not when it is created; kind 12
                // below reads its provider the same way.
                return OptionalHolder((receiver as DataSource).read())
            }
            11 -> {
                val activity: MainActivity = receiver as MainActivity
                // A read-only view of the holder that ReceiverFunction kind 11 writes, so
                // collectors see each state published there.
                return activity._homeUiState.asStateFlow()
            }
            12 -> {
                return ValueWrapper((receiver as ValueProvider).get())
            }
            13 -> {
                val fragment: ColorEditFragment = receiver as ColorEditFragment
                val binding = fragment.binding
                // Uses the second hex code as the stroke colour. Color.parseColor accepts forms
                // such as "#FF0000" and throws IllegalArgumentException for text it cannot parse.
                val stroke: String = fragment.colorInfo.hexCode[1]
                binding.v2.setBackgroundColor(Color.parseColor(stroke))
                EditorUtils.refresh(fragment.requireContext())
                return Unit
            }
        }
        // Fallback for any kind not handled above. It shows the decoration's first fill code on
        // the colour preview, then refreshes the editor as kind 13 does.
        val fragment: DecorationConfigFragment = receiver as DecorationConfigFragment
        val binding = fragment.binding
        val fill: String = fragment.decoration.fill.hexCode[0]
        binding.colorPreview.setBackgroundColor(Color.parseColor(fill))
        EditorUtils.refresh(fragment.requireContext())
        return Unit
    }
}
