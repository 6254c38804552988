/*
 * Picks up to four seed colors from a wallpaper's colors and formats colors as hue, chroma and
 * tone text; it also holds static helpers that strip an OkHttp response body and test header
 * names. colors turns population counts into shares, builds a 360-bin hue histogram through
 * buildHueHistogram, and scores each color by how much population lies near its hue plus a chroma
 * bonus or penalty. It then keeps the best-scoring colors whose hues are far enough apart. Each
 * instance carries a kind code that measure switches on.
 */
package app.colors

import actions.Action
import android.graphics.Color
import com.android.wallpaper.util.WallpaperColorWrap
import com.badlogic.gdx.assets.AssetDescriptor
import com.badlogic.gdx.assets.AssetErrorListener
import com.google.android.material.color.utilities.Cam16
import com.google.android.material.color.utilities.ColorUtils
import consumers.ValueConsumer
import hooks.Hook
import okhttp3.Response
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import metrics.ColorMetric
import metrics.ToneMetric
import platform.Platform
import streams.StreamHandler
import sync.Gate
import tasks.Task
import tasks.TaskCallback
import tasks.TaskHandler
import text.TextFormat
import tone.ColorMath

class PaletteUtils(@JvmField val kind: Int) :
    AssetErrorListener,
    Hook,
    TaskCallback,
    TaskHandler,
    StreamHandler,
    Action,
    ColorMetric,
    ToneMetric,
    ValueConsumer {

    /**
     * The gate argument is not stored; kind is fixed at 12, which measure treats as the
     * shifted-hue case.
     */
    constructor(gate: Gate) : this(12)

    companion object {

        // Hue separation bounds in degrees: pruning starts at 90 and narrows one degree per pass
        // down to 15.
        private const val PRUNE_MAX_DELTA = 90
        private const val PRUNE_MIN_DELTA = 15

        private const val SCORING_LOW_SATURATION_MULTIPLIER = 0.1

        private const val FREQUENCY_SCORE_MULTIPLIER = 70
        private const val FREQUENCY_SCORE_SATURATION_MIN = 5

        private const val SCORING_IDEAL_SATURATION_MIN = 48

        @JvmStatic
        fun formatColors(title: String?, colors: ArrayList<Int>): String {
            val lines = colors.map { formatColor(it) }
            return title + "\n" + lines.joinToString("\n", transform = androidx.room.ValueCheck(13) as (String) -> CharSequence)
        }

        @JvmStatic
        fun stripBody(response: Response?): Response? {
            var result = response
            if (result?.body != null) {
                val builder = result.newBuilder()
                builder.body(null)
                result = builder.build()
            }
            return result
        }

        @JvmStatic
        fun colors(wallpaperColors: WallpaperColorWrap): List<Int> {
            val populations: Map<Int, Int> = wallpaperColors.allColors
            val palette: List<Color> = wallpaperColors.mainColors
            val colorHint: List<Int> = wallpaperColors.mainColorsInt

            // A zero total (no entries, or every population zero) leaves no shares to compute, so
            // the method falls back to the wallpaper's main colors below.
            val popTotal =
                if (populations.values.isEmpty()) 0.0
                else populations.values.reduce { sum, population -> sum + population }.toDouble()
            val popNan = popTotal == 0.0

            if (!popNan) {
                val weightedHistogram =
                    populations.mapValuesTo(LinkedHashMap<Int, Double>()) { it.value / popTotal }
                val colors =
                    populations.mapValuesTo(LinkedHashMap<Int, Cam16>()) { Cam16.fromInt(it.key) }

                val histogram = buildHueHistogram(colors, weightedHistogram, true)

                // Prepare hue stats
                val hueTallies = populations.mapValues { (color, _) ->
                    val hue = colors[color]!!.hue.roundToInt()
                    var tally = 0.0
                    // Sums the 31 histogram bins within 15 degrees either side of the rounded hue,
                    // wrapping at 0 and 360, so hue 5 covers bins 350 to 359 and 0 to 20.
                    for (i in hue - 15..hue + 15) {
                        val safeIndex = if (i < 0) i % 360 + 360 else if (i >= 360) i % 360 else i
                        tally += histogram[safeIndex]
                    }
                    tally
                }
                // In this branch a color stays only with chroma of at least 5 and more than 1% of
                // the population near its hue.
                val filteredColors = colors.filter { (color, value) ->
                    val hueTally = hueTallies[color]!!
                    value.chroma >= FREQUENCY_SCORE_SATURATION_MIN &&
                            (popNan || hueTally > 0.01)
                }

                val frequencyScores = filteredColors.mapValues { (color, value) ->
                    val frequency = hueTallies[color]!! * FREQUENCY_SCORE_MULTIPLIER

                    // Chroma 48 is the pivot: chroma 30 with tally 0.5 scores (30 - 48) * 0.1 + 35
                    // = 33.2, while chroma 60 with tally 0.2 scores 3.6 + 14 = 17.6.
                    val saturationScore = if (value.chroma < SCORING_IDEAL_SATURATION_MIN) {
                        (value.chroma - SCORING_IDEAL_SATURATION_MIN) * SCORING_LOW_SATURATION_MULTIPLIER
                    } else {
                        (value.chroma - SCORING_IDEAL_SATURATION_MIN) * 0.3
                    }

                    saturationScore + frequency
                }

                // Descending sort by frequency score
                val sortedFrequency = frequencyScores.entries.toMutableList()
                sortedFrequency.sortByDescending { it.value }

                // Skip colors whose hue is within deltaDegrees of an already picked one,
                // narrowing the window until four colors are found.
                val resultColors = arrayListOf<Int>()
                // Each pass restarts from the top score with a narrower window, so at most 76
                // passes run; the labelled break exits once four colors are kept.
                var deltaDegrees = PRUNE_MAX_DELTA
                pruning@ do {
                    resultColors.clear()

                    var index = 0
                    while (index < sortedFrequency.size) {
                        val color = sortedFrequency[index].key
                        index++
                        val isPruned = resultColors.any {
                            val hue = colors[color]!!.hue
                            val otherHue = colors[it]!!.hue
                            // Circular hue distance, at most 180: hues 350 and 10 give 180 - |340
                            // - 180| = 20, so they collide whenever the window exceeds 20.
                            180f - abs(abs(hue - otherHue) - 180f) < deltaDegrees
                        }
                        if (isPruned) {
                            continue
                        }
                        resultColors.add(color)
                        if (resultColors.size >= 4) {
                            break@pruning
                        }
                    }

                    // After the 15-degree pass the loop ends with whatever that pass kept, which
                    // can be fewer than four colors.
                    if (deltaDegrees == PRUNE_MIN_DELTA) {
                        break
                    }

                    deltaDegrees--
                } while (true)

                // Fallback seed color when nothing qualifies
                if (resultColors.isEmpty()) {
                    // Both branches use this same ARGB constant, so the result is never empty.
                    resultColors.add(-14979341)
                }

                return resultColors
            }

            // Without population data, colors come from the Color objects or the packed int list,
            // as Platform.prefersColorObjects decides; they are deduplicated in order and kept
            // only with chroma of at least 5.
            var filtered = if (Platform.prefersColorObjects()) {
                palette
                    .map { it.toArgb() }
                    .distinct()
                    .filter { Cam16.fromInt(it).chroma >= FREQUENCY_SCORE_SATURATION_MIN }
                    .toList()
            } else {
                colorHint
                    .distinct()
                    .filter { Cam16.fromInt(it).chroma >= FREQUENCY_SCORE_SATURATION_MIN }
                    .toList()
            }
            if (filtered.isEmpty()) {
                filtered = listOf(-14979341)
            }
            return filtered
        }

        @JvmStatic
        fun buildHueHistogram(
            colors: LinkedHashMap<Int, Cam16>,
            weightedHistogram: LinkedHashMap<Int, Double>,
            saturationThreshold: Boolean
        ): ArrayList<Double> {
            // One bin per whole degree. A hue of 359.6 rounds to 360 and lands in bin 0; with the
            // threshold on, chroma must be above 5, not merely equal to it.
            val histogram = ArrayList(buildList { repeat(360) { add(0.0) } })
            weightedHistogram.forEach { (key, value) ->
                val hueChroma = colors[key]!!
                val safeIndex = hueChroma.hue.roundToInt() % 360
                if (!saturationThreshold || hueChroma.chroma > FREQUENCY_SCORE_SATURATION_MIN) {
                    histogram[safeIndex] = histogram[safeIndex] + value
                }
            }
            return histogram
        }

        @JvmStatic
        fun isEndToEnd(fieldName: String?): Boolean {
            return !"Connection".equals(fieldName, ignoreCase = true) &&
                    !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
                    !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
                    !"TE".equals(fieldName, ignoreCase = true) &&
                    !"Trailers".equals(fieldName, ignoreCase = true) &&
                    !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
                    !"Upgrade".equals(fieldName, ignoreCase = true)
        }

        @JvmStatic
        fun formatColor(argb: Int): String {
            val color = Cam16.fromInt(argb)
            val hueLabel = "H" + TextFormat.pad(color.hue.roundToInt().toString())
            val chromaLabel = "C" + TextFormat.pad(color.chroma.roundToInt().toString())
            // Tone does not come from Cam16: the channels are linearized, weighted by the matrix
            // row, and the sum is scaled to the range 0 to 1.
            val red = ColorUtils.linearized(Color.red(argb))
            val green = ColorUtils.linearized(Color.green(argb))
            val blue = ColorUtils.linearized(Color.blue(argb))
            val row = ColorMath.xyzMatrix[1]
            // Relative luminance, converted to L* below
            val y = (blue * row[2] + (green * row[1] + red * row[0])).toFloat() / 100f
            // CIE L*, linear for very dark values and cube-root elsewhere: Y of 1.0 gives 100, and
            // Y of 0.18 gives about 49.5.
            val lightness =
                if (y <= 0.008856452f) y * 903.2963f else Math.cbrt(y.toDouble()).toFloat() * 116f - 16f
            val toneLabel = "T" + TextFormat.pad(lightness.roundToInt().toString())
            // Only the low 24 bits are printed, so alpha is dropped.
            val hex = TextFormat.pad(6, Integer.toHexString(argb and 0xffffff)).uppercase(Locale.ROOT)
            return StringBuilder().append(hueLabel).append(chromaLabel).append(toneLabel)
                .append(" = #").append(hex).toString()
        }
    }

    override fun measure(color: Cam16): Double {
        when (kind) {
            16 -> return 130.0
            17 -> return color.chroma.toDouble()
            else -> {
                // Hue is turned back 50 degrees and wrapped into 0 up to 360: hue 30 becomes -20,
                // then -20 % 360 + 360 = 340.
                var hue = color.hue - 50.0
                if (hue < 0.0) {
                    val turn = 360.0
                    hue = hue % turn + turn
                } else if (hue >= 360.0) {
                    hue %= 360.0
                }
                return hue
            }
        }
    }

    override fun start(task: Task) {
        // Only start reaches the task; stop and accept do nothing.
        task.onStart()
    }

    override fun accept(value: Any?) {}

    override fun stop(task: Task) {}

    override fun error(descriptor: AssetDescriptor<*>, throwable: Throwable) {
        descriptor.toString()
    }
}
