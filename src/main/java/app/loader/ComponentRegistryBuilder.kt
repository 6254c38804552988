/*
 * Builds the image loader's component registry once, in the constructor, from the options' base
 * registry and their default extras. Service-loaded fetchers and decoders come first unless an
 * extra turns them off. Fixed mappers, keyers and fetchers follow, then a platform decoder on
 * Android 10 and newer when allowed, the standard decoder, further components and one interceptor.
 * The result is five lists handed to ComponentRegistry.
 */
package app.loader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import app.colors.PaletteUtils
import components.RegistryBuilder
import decoding.DecodeMode
import decoding.PlatformDecoder
import decoding.StandardDecoder
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okio.Path
import ordering.TargetComparator
import parts.DefaultComponent
import services.DecoderServices
import support.Lists
import sync.PermitDefaults
import kotlinx.coroutines.sync.Semaphore
import util.LoaderCallbacks
import util.LoaderConstants

/**
 * Registers the built-in mappers, keyers, fetchers and decoders.
 */
class ComponentRegistryBuilder(
    @JvmField val components: LoaderOptions,
) : ImageLoader {
    /**
     * Must stay a volatile Int named b: the companion's AtomicIntegerFieldUpdater looks it up by
     * name when the class initializes and rejects fields that are not volatile.
     */
    @Volatile
    @JvmField
    var b = 0

    @JvmField
    val componentRegistry: ComponentRegistry

    init {
        CoroutineScope(SupervisorJob() + LoaderExceptionHandler(CoroutineExceptionHandler))
        LoaderCallbacks(this)
        LoaderConstants.value

        val builder = RegistryBuilder(components.registry)
        val defaults = components.defaults
        // A missing or null extra means enabled; a value that is not a Boolean makes the cast
        // throw, and construction fails.
        val servicesEnabled = (defaults.extras.data[DataUri.servicesEnabledKey] ?: true) as Boolean
        val decoderFactories = builder.decoderFactories
        val fetcherFactories = builder.fetcherFactories
        if (servicesEnabled) {
            fetcherFactories.add(FetcherServices(1))
            decoderFactories.add(DecoderServices(7))
        }
        // Each add appends, so the order of these calls sets the order of every list; the
        // PaletteUtils arguments set that instance's kind.
        builder.addMapper(PaletteUtils(13), Uri::class)
        builder.addMapper(DefaultComponent(), Int::class)
        val keyers = builder.keyers
        keyers.add(Pair(PaletteUtils(9), DataUri::class))
        builder.addFetcher(DefaultComponent(), DataUri::class)
        builder.addFetcher(DefaultComponent(), DataUri::class)
        builder.addFetcher(PaletteUtils(5), DataUri::class)
        builder.addFetcher(DefaultComponent(), Drawable::class)
        builder.addFetcher(PaletteUtils(1), Bitmap::class)

        DecoderKeys.parallelism
        val parallelism = ((defaults.extras.data[DecoderKeys.parallelism] ?: 4) as Number).toInt()
        PermitDefaults.value
        Semaphore(parallelism, 0)

        val defaultMode = DecodeMode.primary
        // The platform decoder needs API 29 or newer, the extra not set to false, and mode primary
        // or secondary; an absent mode counts as primary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if ((defaults.extras.data[DecoderKeys.platformDecoderEnabled] ?: true) as Boolean) {
                val mode = (defaults.extras.data[DecoderKeys.mode] ?: defaultMode) as DecodeMode
                if (mode == defaultMode || mode == DecodeMode.secondary) {
                    decoderFactories.add(DecoderEntry(PlatformDecoder(), 1))
                }
            }
        }
        val mode = (defaults.extras.data[DecoderKeys.mode] ?: defaultMode) as DecodeMode
        // The standard decoder is added on every API level, after the platform decoder when that
        // one is present.
        decoderFactories.add(DecoderEntry(StandardDecoder(), 1))

        builder.addMapper(DefaultComponent(), File::class)
        builder.addFetcher(DefaultComponent(), DataUri::class)
        builder.addFetcher(PaletteUtils(2), ByteBuffer::class)
        builder.addMapper(PaletteUtils(15), String::class)
        builder.addMapper(PaletteUtils(14), Path::class)
        keyers.add(Pair(DefaultComponent(), DataUri::class))
        keyers.add(Pair(PaletteUtils(10), DataUri::class))
        builder.addFetcher(PaletteUtils(4), DataUri::class)
        builder.addFetcher(DefaultComponent(), ByteArray::class)
        builder.addFetcher(PaletteUtils(3), DataUri::class)
        val interceptors = builder.interceptors
        interceptors.add(DefaultComponent())

        // The lists go in this fixed order, each passed through Lists.freeze.
        componentRegistry = ComponentRegistry(
            Lists.freeze(interceptors),
            Lists.freeze(builder.mappers),
            Lists.freeze(keyers),
            Lists.freeze(fetcherFactories),
            Lists.freeze(decoderFactories),
        )
    }

    companion object {
        init {
            AtomicIntegerFieldUpdater.newUpdater(ComponentRegistryBuilder::class.java, "b")
        }
    }
}
