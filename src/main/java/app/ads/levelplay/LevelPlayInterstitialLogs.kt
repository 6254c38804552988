/*
 * Each of the four handlers takes a nullable listener and the callback's ad info (plus the error
 * for load failures) but ignores all of them; @JvmStatic lets Java callers invoke them as plain
 * static methods without going through the object instance.
 */
package app.ads.levelplay

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener

/**
 * Empty default handlers for [LevelPlayInterstitialAdListener] callbacks.
 */
object LevelPlayInterstitialLogs {
    @JvmStatic
    fun onAdReady(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {}

    @JvmStatic
    fun onAdOpened(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {}

    @JvmStatic
    fun onAdClosed(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {}

    @JvmStatic
    fun onAdLoadFailed(listener: LevelPlayInterstitialAdListener?, error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {}
}
