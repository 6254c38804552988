/*
 * Builds the launcher's own custom widget views from fixed integer ids and describes their grid
 * sizes and preview images. createView maps an id to a concrete view class, does that class's
 * setup, and returns it wrapped as a LauncherKKWidgetHostView, or null when no branch matches.
 * getKKWidgetMinSpan and getKKWidgetInfo give the minimum cell spans and the default
 * LauncherAppWidgetInfo entries offered for placement, and getPreviewImage gives the drawable
 * shown for each id. The id lists in these methods are kept by hand and do not fully match one
 * another, so adding a widget means touching each of them. mLauncher must be set before createView
 * is asked for ids 8029 to 8033.
 */
package com.jallevia.launcher

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import battery.BatteryWidget
import app.clockwidget.ClockWidgetIos
import app.clockwidget.ClockWidgetIos4x2
import app.clockwidget.ClockWidgetIos4x4
import com.model.x.launcher.R
import com.weather.widget.LiuDigtalClock
import com.weather.widget.LiuDigtalClock4x2
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget
import com.jallevia.launcher.setting.data.SettingData
import com.jallevia.launcher.widget.ComposeWidgetView
import com.jallevia.launcher.widget.NewComposeWidgetView
import com.jallevia.widget.FreeStyleWrapView
import com.jallevia.widget.ParallaxWallpaperDisplayWidgetView
import com.jallevia.widget.SamsungWeatherClockView
import com.jallevia.widget.clock.ClockDateView
import com.jallevia.widget.clock.ClockView
import com.jallevia.widget.flip.FlipWidgetView
import freestyle.FreeStyleState
import photoframe.ConstantsHolder
import photoframe.ViewUpdater
import search.SearchBarWidget
import switcher.SwitchGroupWidget
import utils.ListUtils
import weather.IosWeather2x2Widget
import weather.OsWeather2x2Widget
import weather.OsWeather4x2Widget
import weather.OsWeather4x4Widget
import weather.WeatherDigitalClockView
import weather.WeatherGalaxyView
import widgets.CalendarWidget2x2
import widgets.CalendarWidget4x2
import widgets.DigitalClock4x2Widget
import widgets.DigitalClock4x4Widget
import launcher.widget.DigitalClockWidget
import launcher.widget.FrameWidgetView
import widgets.GalleryWidget
import launcher.widget.IntentClickView
import widgets.NotifyControlWidget
import launcher.widget.PhotoRandomWidget
import launcher.widget.SwitchWidget
import launcher.widget.WidgetHostView

class LauncherKKWidgetHost {
    /**
     * Host Launcher used as the Context for ids 8029 to 8033, each of which dereferences it with
     * !!, so asking for one of those ids while this is null throws. The other ids use the context
     * argument and work without it.
     */
    @JvmField
    var mLauncher: Launcher? = null

    /**
     * appWidgetId picks the widget class, and widgetId is the per-instance id that many widgets
     * receive, mostly truncated with toInt(). info is needed only for id 8094, whose span it
     * rewrites in place, and for id 8032 on the XDROID variant.
     */
    fun createView(
        context: Context,
        appWidgetId: Int,
        info: LauncherAppWidgetInfo?,
        widgetId: Long,
    ): LauncherKKWidgetHostView? {
        // Stays null when no branch matches, and also when the 8097 branch throws, so callers must
        // handle a null return.
        var view: LauncherKKWidgetHostView? = null
        // Reads the field once into a local, so every branch uses the same launcher reference even
        // if the field is reassigned during the call.
        val mLauncher = this.mLauncher
        // The outer when covers 8015 to 8033 plus 8081 and 8087, and its else falls through to an
        // inner when for the remaining ids. The split has no effect on the result, because each id
        // appears in only one of the two.
        when (appWidgetId) {
            8081 -> view = SearchBarWidget(context)
            8087 -> view = ConstantsHolder(context, widgetId.toInt())
            // Ids 8026, 8027 and 8028 all build FlipWidgetView and differ only in the third
            // argument, while getKKWidgetMinSpan gives them 2x2, 4x1 and 4x2 respectively.
            8027 -> view = FlipWidgetView(context, widgetId.toInt(), 1)
            8026 -> view = FlipWidgetView(context, widgetId.toInt(), 0)
            8028 -> view = FlipWidgetView(context, widgetId.toInt(), 2)
            8029 -> {
                // The host is a plain WidgetHostView, and the parallax view is added to it as a
                // child instead of being returned directly.
                val hostView = WidgetHostView(mLauncher!!, null)
                view = hostView
                try {
                    // attachToRoot is false, so hostView is used only to build layout params and
                    // the child is attached by the explicit addView below.
                    val animationView = LayoutInflater.from(mLauncher)
                        .inflate(
                            R.layout.app_custom_paralaxy_wallpaper_display_widget,
                            hostView,
                            false
                        ) as ParallaxWallpaperDisplayWidgetView
                    // The child fills the host in both directions.
                    hostView.addView(animationView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    // The host itself matches its parent's width but wraps its height.
                    hostView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                } catch (e: Exception) {
                    // If inflation or the cast fails, the empty host is still returned as the
                    // view.
                    e.printStackTrace()
                }
            }

            8030 -> {
                view = FrameWidgetView(mLauncher!!, widgetId.toInt())
            }

            8031 -> {
                view = ClockDateView(mLauncher!!, null)
            }

            8032 -> {
                // Unlike the other cases, this branch continues after construction: it stores a
                // widget type first and calls setAppWidget afterwards.
                view = ComposeWidgetView(mLauncher!!, null)

                // Only on the XDROID variant, a type is written when none is stored for this id,
                // so a type saved earlier survives later rebuilds of the same widget. Example:
                // spanX 2 stores "internal_md_widget_1_2", and any other width stores
                // "internal_md_widget_1_1". info must be non-null on this path.
                if (Utilities.IS_XDROID_LAUNCHER) {
                    val id = widgetId.toInt()
                    if (TextUtils.isEmpty(ListUtils.getWidgetType(mLauncher, id))) {
                        ListUtils.setWidgetType(
                            mLauncher,
                            id,
                            if (info!!.spanX == 2) "internal_md_widget_1_2" else "internal_md_widget_1_1"
                        )
                    }
                }
                (view as ComposeWidgetView).setAppWidget(widgetId.toInt())
            }

            8033 -> {
                // setAppWidget is called right after construction with the truncated widgetId, and
                // no type is stored for this id.
                view = NewComposeWidgetView(mLauncher!!, null)
                (view as NewComposeWidgetView).setAppWidget(widgetId.toInt())
            }

            8017 -> view = ClockWidgetIos4x4(context)
            8016 -> view = ClockWidgetIos4x2(context)
            8015 -> view = ClockWidgetIos(context)
            8018 -> view = IntentClickView(context, null)
            8019 -> view = DigitalClock4x2Widget(context, null)
            8020 -> view = DigitalClock4x4Widget(context, null)
            8021 -> {
                // The calendar starts with an empty event list and index 0, so it has a defined
                // empty state before any events are supplied.
                val calendar2x2 = CalendarWidget2x2(context, null)
                view = calendar2x2
                calendar2x2.events = ArrayList()
                calendar2x2.currentIndex = 0
            }

            8022 -> view = CalendarWidget4x2(context)
            // All three gallery ids share one class and pass widgetId as a Long without
            // truncation. The spans differ only through getKKWidgetMinSpan: 8023 is 2x2, 8024 is
            // 4x2 and 8025 is 4x4.
            8023, 8024, 8025 -> view = GalleryWidget(context, widgetId)
            else -> {
                when (appWidgetId) {
                    // Ids 8093 and 8101 build the same class, but getKKWidgetMinSpan gives them
                    // 2x1 and 2x2.
                    8093, 8101 -> view = DigitalClockWidget(context, null)
                    8094 -> {
                        // Both grid values come from settings at build time, so the span written
                        // below follows the current desktop grid. Example: a 5-column, 7-row grid
                        // sets spanX 5 and spanY 2, while a 6-row grid sets spanX 5 and leaves
                        // spanY unchanged.
                        val desktopRow = SettingData.getDesktopGridRow(context)
                        val desktopColumn = SettingData.getDesktopGridColumn(context)
                        // the weather clock spans the full grid width; tall grids give it two rows
                        if (info != null) {
                            // This overwrites the caller's info object, so the saved span can
                            // differ from the 3x1 default that getKKWidgetInfo sets.
                            info.spanX = desktopColumn
                            if (desktopRow >= 7) {
                                info.spanY = 2
                            }
                        }

                        val weatherClockView = WeatherDigitalClockView(context, null)
                        view = weatherClockView
                        // Cleared before the try block, so if building the clock throws, the
                        // returned view has no clock child.
                        weatherClockView.clock = null
                        // Color and auto mode are read through the outer view's context before the
                        // inner clock exists, and are then passed to it.
                        val color: Int = SettingData.getWeatherWidgetColor(weatherClockView.context)
                        val themeAuto: Boolean = SettingData.getColorModeAuto(weatherClockView.context)

                        try {
                            if (Utilities.IS_XDROID_LAUNCHER) {
                                // The XDROID variant uses the 4x2 clock class and every other
                                // variant uses the plain one. Both receive the same auto mode and
                                // color.
                                weatherClockView.clock = LiuDigtalClock4x2(context, null)
                            } else {
                                weatherClockView.clock = LiuDigtalClock(context)
                            }
                            weatherClockView.clock.setWeatherColorModeIsAuto(themeAuto)
                            weatherClockView.clock.updateTextColor(color)
                            weatherClockView.addView(weatherClockView.clock)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    8095 -> {
                        val weatherGalaxyView =
                            WeatherGalaxyView(context, null)
                        view = weatherGalaxyView
                        val themeAuto: Boolean = SettingData.getColorModeAuto(context)
                        // Icons are allowed only when the setting and ListUtils both agree.
                        val allow = SettingData.getWeatherIcon(context) && ListUtils
                            .isWeatherIconVisible(context)
                        val nightMode = SettingData.getNightModeEnable(context)
                        val widget = GalaxyWeatherWidget(context, null)
                        weatherGalaxyView.widget = widget
                        // The automatic color mode is passed as true only when auto theming is on
                        // and weather icons are allowed. Example: themeAuto true but the icon
                        // setting off gives updateColorMode(false, nightMode).
                        widget.updateColorMode(themeAuto && allow, nightMode)
                        weatherGalaxyView.addView(widget)
                    }

                    8096 -> view = BatteryWidget(context)
                    8097 -> {
                        try {
                            view =
                                if (Utilities.IS_IOS_LAUNCHER || Utilities.IS_OS14_LAUNCHER) {
                                    IosWeather2x2Widget(context)
                                } else {
                                    OsWeather2x2Widget(context)
                                }
                        } catch (ignored: Exception) {
                        }
                    }

                    8098 -> view = OsWeather4x2Widget(context)
                    8099 -> {
                        val osWeather4x4: OsWeather4x4Widget = OsWeather4x4Widget(context)
                        view = osWeather4x4
                        // onUpdated(null) is invoked once right after construction, before any
                        // data is supplied.
                        osWeather4x4.onUpdated(null)
                    }

                    8100 -> view = SwitchWidget(context, null)
                    8102 -> view = PhotoRandomWidget(context, widgetId.toInt())
                    8103 -> {
                        // Unlike 8029, this host is built from the context argument, so it does
                        // not need mLauncher.
                        val hostView = WidgetHostView(context, null)
                        view = hostView
                        // The color is read from settings before inflation and is applied to the
                        // inflated clock before it is added.
                        val color: Int = SettingData.getWeatherWidgetColor(hostView.context)
                        try {
                            val samsungWeatherClockView = LayoutInflater.from(context)
                                .inflate(R.layout.layout_samsung_weather_clock, hostView, false) as SamsungWeatherClockView
                            samsungWeatherClockView.setWeatherColor(color)
                            hostView.addView(samsungWeatherClockView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    8104 -> view = NotifyControlWidget(context)

                    8089 -> {
                        val switchGroupWidget = SwitchGroupWidget(context, null)
                        view = switchGroupWidget
                        // widgetId is assigned twice, first 0 and then the real id. Only the
                        // second value stays once the branch ends, and the ViewUpdater is created
                        // between the two assignments.
                        switchGroupWidget.widgetId = 0
                        switchGroupWidget.updater = ViewUpdater(switchGroupWidget, 7)
                        switchGroupWidget.widgetId = widgetId.toInt()

                        // The two-argument inflate attaches the layout to switchGroupWidget and
                        // returns that root, so groupView refers to the widget itself, with the
                        // inflated children inside it.
                        switchGroupWidget.groupView = (context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater).inflate(
                            R.layout.switchwidget_groupview,
                            switchGroupWidget
                        ) as ViewGroup
                        // setup() runs last, after updater, widgetId and groupView have all been
                        // assigned.
                        switchGroupWidget.setup()
                    }

                    8090 -> view = ClockView(context, null)
                    8091 -> {
                        val freeStyleWrapView = FreeStyleWrapView(context, null)
                        view = freeStyleWrapView
                        val id = widgetId.toInt()
                        // Any state child already on the wrapper is removed first, so at most one
                        // FreeStyleState built by this branch stays attached.
                        val oldState = freeStyleWrapView.freeStyleState
                        if (oldState != null) {
                            freeStyleWrapView.removeView(oldState)
                        }
                        // The new state is built with the wrapper's context and the truncated
                        // widgetId, then stored and added as a child.
                        val newState = FreeStyleState(freeStyleWrapView.context, id)
                        freeStyleWrapView.freeStyleState = newState
                        freeStyleWrapView.addView(newState)
                    }

                    else -> {
                    }
                }
            }
        }

        // The result is null for ids without a branch, for example 8080, 8083 and 8092, which do
        // have spans or previews elsewhere.
        return view
    }

    /**
     * Span constants are stored as Point(x = columns, y = rows). The three private ones are used
     * only within this class.
     */
    companion object {
        private val MINSPAN_CLEANER_WIDGET: Point = Point(1, 1)

        private val MINSPAN_GOOGLE_SEARCH_WIDGET: Point = Point(2, 1)

        private val MINSPAN_WEATHER_WIDGET: Point = Point(3, 1)

        @JvmField
        val MINSPAN_SWITCH_WIDGET: Point = Point(3, 1)
        @JvmField
        val MINSPAN_DIGITAL_CLOCK_WIDGET: Point = Point(2, 1)
        @JvmField
        val MINSPAN_WIDGET: Point = Point(1, 1)
        @JvmField
        val MINSPAN_YAHOO_WEATHER: Point = Point(3, 1)
        @JvmField
        val MINSPAN_S8_WEATHER: Point = Point(4, 1)
        @JvmField
        val MINSPAN_BATTERY: Point = Point(2, 2)

        @JvmField
        val MINSPAN_2x2: Point = Point(2, 2)
        @JvmField
        val MINSPAN_4x1: Point = Point(4, 1)
        @JvmField
        val MINSPAN_4x2: Point = Point(4, 2)
        @JvmField
        val MINSPAN_4x3: Point = Point(4, 3)
        @JvmField
        val MINSPAN_4x4: Point = Point(4, 4)


        /**
         * Returns the minimum cell span for an id by checking three when blocks in turn and
         * returning the first match. Matches return shared companion Point instances rather than
         * copies, so callers must not change them. Example: 8094 gives (3,1) and 8027 gives (4,1).
         */
        @JvmStatic
        fun getKKWidgetMinSpan(appWidgetId: Int): Point {
            when (appWidgetId) {
                // The first block holds the ids that createView's outer when builds, except 8031,
                // 8032 and 8033.
                8015, 8017, 8018, 8021, 8023, 8026 -> return MINSPAN_2x2
                8019, 8022, 8016, 8024, 8028, 8029, 8030 -> return MINSPAN_4x2
                8099, 8025, 8020 -> return MINSPAN_4x4
                8027 -> return MINSPAN_4x1
            }
            when (appWidgetId) {
                // These ids have spans but no branch in createView.
                8080 -> return MINSPAN_CLEANER_WIDGET

                8081 -> return MINSPAN_GOOGLE_SEARCH_WIDGET

                8083 -> return MINSPAN_WEATHER_WIDGET
            }

            when (appWidgetId) {
                8089 -> return MINSPAN_SWITCH_WIDGET
                8093 -> return MINSPAN_DIGITAL_CLOCK_WIDGET
                // Ids 8087, 8092, 8090 and 8091 get an explicit 1x1, the same size as the fallback
                // below.
                8087, 8092, 8090, 8091 -> return MINSPAN_WIDGET
                8094 -> return MINSPAN_YAHOO_WEATHER
                8095, 8103, 8104 -> return MINSPAN_4x1
                8096 -> return MINSPAN_BATTERY
                8100, 8097, 8102, 8101 -> return MINSPAN_2x2
                8098 -> return MINSPAN_4x2
            }
            // The fallback is a new Point each call, used for unmatched ids such as 8031, 8032 and
            // 8033, so these report 1x1.
            return Point(1, 1)
        }

        @JvmStatic
        fun getKKWidgetInfo(): ArrayList<ItemInfo> {
            // Local templates for 2x2 and 4x2, copied into the int min-span fields, so no Point is
            // shared with the objects returned.
            val size = Point(2, 2)
            val sSize = Point(4, 2)
            var pInfo: LauncherAppWidgetInfo
            val pArray = ArrayList<ItemInfo>()

            // This branch lists eighteen ids with hand-set spans. In most entries the initial span
            // equals the minimum span, and 8081 is the exception.
            if (Utilities.IS_IOS_LAUNCHER) {
                pInfo = LauncherAppWidgetInfo(8015, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 2
                pInfo.spanY = 2
                pInfo.minSpanX = size.x
                pInfo.minSpanY = size.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8016, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 4
                pInfo.spanY = 2
                pInfo.minSpanX = sSize.x
                pInfo.minSpanY = sSize.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8017, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 2
                pInfo.spanY = 2
                pInfo.minSpanX = size.x
                pInfo.minSpanY = size.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8097, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 2
                pInfo.spanY = 2
                pInfo.minSpanX = size.x
                pInfo.minSpanY = size.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8098, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 4
                pInfo.spanY = 2
                pInfo.minSpanX = sSize.x
                pInfo.minSpanY = sSize.y
                pArray.add(pInfo)

                // The 4x4 entries set their spans with literal 4s rather than a Point.
                pInfo = LauncherAppWidgetInfo(8099, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 4
                pInfo.spanY = 4
                pInfo.minSpanX = 4
                pInfo.minSpanY = 4
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8102, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 2
                pInfo.spanY = 2
                pInfo.minSpanX = size.x
                pInfo.minSpanY = size.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8023, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 2
                pInfo.spanY = 2
                pInfo.minSpanX = size.x
                pInfo.minSpanY = size.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8024, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 4
                pInfo.spanY = 2
                pInfo.minSpanX = sSize.x
                pInfo.minSpanY = sSize.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8025, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 4
                pInfo.spanY = 4
                pInfo.minSpanX = 4
                pInfo.minSpanY = 4
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8021, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 2
                pInfo.spanY = 2
                pInfo.minSpanX = size.x
                pInfo.minSpanY = size.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8022, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 4
                pInfo.spanY = 2
                pInfo.minSpanX = sSize.x
                pInfo.minSpanY = sSize.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8018, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 2
                pInfo.spanY = 2
                pInfo.minSpanX = size.x
                pInfo.minSpanY = size.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8019, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 4
                pInfo.spanY = 2
                pInfo.minSpanX = sSize.x
                pInfo.minSpanY = sSize.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8020, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 4
                pInfo.spanY = 4
                pInfo.minSpanX = 4
                pInfo.minSpanY = 4
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8096, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 2
                pInfo.spanY = 2
                // MINSPAN_BATTERY equals MINSPAN_2x2, so this entry matches the other 2x2 entries.
                pInfo.minSpanX = MINSPAN_BATTERY.x
                pInfo.minSpanY = MINSPAN_BATTERY.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8104, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 4
                pInfo.spanY = 1
                pInfo.minSpanX = MINSPAN_4x1.x
                pInfo.minSpanY = MINSPAN_4x1.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8101, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 2
                pInfo.spanY = 2
                pInfo.minSpanX = MINSPAN_2x2.x
                pInfo.minSpanY = MINSPAN_2x2.y
                pArray.add(pInfo)

                // 8081 starts at 4x1 but has a minimum of 2x1, so its initial span is larger than
                // its minimum in both branches.
                pInfo = LauncherAppWidgetInfo(8081, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 4
                pInfo.spanY = 1
                pInfo.minSpanX = MINSPAN_GOOGLE_SEARCH_WIDGET.x
                pInfo.minSpanY = MINSPAN_GOOGLE_SEARCH_WIDGET.y
                pArray.add(pInfo)

                // This initial 3x1 is replaced in createView when info is passed: spanX becomes
                // the grid column count, and spanY becomes 2 on grids of 7 or more rows.
                pInfo = LauncherAppWidgetInfo(8094, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 3
                pInfo.spanY = 1
                pInfo.minSpanX = MINSPAN_YAHOO_WEATHER.x
                pInfo.minSpanY = MINSPAN_YAHOO_WEATHER.y
                pArray.add(pInfo)
            } else {
                // The other branch hand-lists five ids and then adds nine more through the loop
                // below.
                pInfo = LauncherAppWidgetInfo(8100, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 2
                pInfo.spanY = 2
                pInfo.minSpanX = size.x
                pInfo.minSpanY = size.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8081, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 4
                pInfo.spanY = 1
                pInfo.minSpanX = MINSPAN_GOOGLE_SEARCH_WIDGET.x
                pInfo.minSpanY = MINSPAN_GOOGLE_SEARCH_WIDGET.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8094, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 3
                pInfo.spanY = 1
                pInfo.minSpanX = MINSPAN_YAHOO_WEATHER.x
                pInfo.minSpanY = MINSPAN_YAHOO_WEATHER.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8095, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 4
                pInfo.spanY = 1
                pInfo.minSpanX = MINSPAN_S8_WEATHER.x
                pInfo.minSpanY = MINSPAN_S8_WEATHER.y
                pArray.add(pInfo)

                pInfo = LauncherAppWidgetInfo(8103, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                pInfo.spanX = 4
                pInfo.spanY = 1
                pInfo.minSpanX = MINSPAN_4x1.x
                pInfo.minSpanY = MINSPAN_4x1.y
                pArray.add(pInfo)

                // the other widgets createView builds, each placed at its minimum span
                for (id in intArrayOf(8026, 8029, 8030, 8032, 8033, 8089, 8090, 8091, 8093)) {
                    // Each looped entry's initial span is its minimum span. Example: 8093 becomes
                    // 2x1, 8089 becomes 3x1, 8029 and 8030 become 4x2, and 8032, 8033, 8090 and
                    // 8091 fall to 1x1.
                    val span = getKKWidgetMinSpan(id)
                    pInfo = LauncherAppWidgetInfo(id, ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET)
                    pInfo.spanX = span.x
                    pInfo.spanY = span.y
                    pInfo.minSpanX = span.x
                    pInfo.minSpanY = span.y
                    pArray.add(pInfo)
                }
            }

            return pArray
        }


        /**
         * Returns 0 when the item type is not ITEM_TYPE_CUSTOM_APPWIDGET or the id has no mapping, so
         * callers must treat 0 as "no drawable".
         */
        @JvmStatic
        fun getPreviewImage(info: LauncherAppWidgetInfo): Int {
            // Stays 0 for items of other types and for ids without an entry here, which includes
            // 8028's siblings only if they are missing below.
            var id = 0

            // Only items of this type are looked up, so an unrelated item that happens to share an
            // id gets 0.
            if (info.itemType == ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET) {
                when (info.appWidgetId) {
                    8080 -> id = R.drawable.widget_preview_cleaner

                    8081 -> id = R.drawable.widget_preview_search

                    8083 -> id = R.drawable.widget_preview_weather
                    8021 -> id = R.drawable.widget_preview_os_calendar_2x2
                    8022 -> id = R.drawable.widget_preview_os_calendar_4x2
                    8015 -> id = R.drawable.widget_preview_os_clock
                    8016 -> id = R.drawable.widget_preview_os_clock_4_2
                    8017 -> id = R.drawable.widget_preview_os_clock_4_4
                    8018 -> id = R.drawable.widget_preview_os_digital_clock
                    8019 -> id = R.drawable.widget_preview_os_digital_clock_4_2
                    8020 -> id = R.drawable.widget_preview_os_digital_clock_4_4
                    8023 -> id = R.drawable.widget_preview_os_gallery_2x2
                    8024 -> id = R.drawable.widget_preview_os_gallery_4x2
                    8025 -> id = R.drawable.widget_preview_os_gallery_4x4
                    8087 -> id = R.drawable.widget_preview_photo_frame
                    8026 -> id = R.drawable.widget_preview_flipwidget_2x2
                    8027 -> id = R.drawable.widget_preview_flipwidget_4x1
                    8028 -> id = R.drawable.widget_preview_flipwidget_4x2
                    8029 -> id = R.drawable.parallax_wallpaper_widget_preview
                    8030 -> id = R.drawable.frame_ic_20
                    8031 -> id = R.drawable.widget_preview_clock_date_weather
                    // The second drawable is chosen only on the XDROID variant when the item is
                    // exactly 2x2. Example: spanX 2 and spanY 1 still gets the first drawable.
                    8032 -> if (!Utilities.IS_XDROID_LAUNCHER || info.spanX != 2 || info.spanY != 2) {
                        id = R.drawable.lover_shape_widget_preview
                    } else {
                        id = R.drawable.internal_md_1_widget_2x2_preview
                    }

                    // 8033 always uses the 2x2 preview, whatever its span.
                    8033 -> id = R.drawable.internal_md_1_widget_2x2_preview
                    -1000 -> id = R.drawable.widget_preview_sys_widget
                    -1001 -> id = R.drawable.widget_preview_sys_action
                    -1002 -> id =
                        R.drawable.widget_preview_launcher_action

                    // The ids from here on are grouped by the inner when of createView, although
                    // their order does not affect the lookup.
                    8089 -> id = R.drawable.switcher_preview
                    8092 -> id = R.drawable.widget_preview_booster
                    8093 -> id = R.drawable.widget_preview_digitalclock
                    8094 -> id = R.drawable.widget_preview_weather_1_3
                    8095 -> id = R.drawable.widget_preview_galaxy_weather
                    8096 -> id = R.drawable.widget_preview_os_battery
                    8097 -> id = R.drawable.widget_preview_os_weather_2x2
                    8098 -> id = R.drawable.widget_preview_os_weather_4x2
                    8099 -> id = R.drawable.widget_preview_os_weather_4x4
                    8100 -> id = R.drawable.widget_preview_os_switch
                    8101 -> id = R.drawable.widget_preview_os_digit_clock
                    8102 -> id = R.drawable.widget_preview_photo_random
                    8090 -> id = R.drawable.clock_preview
                    8091 -> id = R.drawable.widget_preview_freestyle
                    8103 -> id = R.drawable.widget_preview_samsung_weather
                    8104 -> id = R.drawable.widget_preview_notify_control
                }
            }

            // Resource ids are positive, so 0 never collides with a real drawable.
            return id
        }
    }
}
