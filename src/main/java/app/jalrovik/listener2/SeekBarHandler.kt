/*
 * Lets one SeekBar listener serve nine screens, chosen by kind. Each callback casts target to the
 * type its kind expects, so a wrong pairing throws ClassCastException. onProgressChanged applies
 * changes as the bar moves: button height, video speed, effect speed, stream volumes and parallax
 * sensitivity. onStartTrackingTouch acts only for kind 7, to ask for Do Not Disturb access, and
 * onStopTrackingTouch commits values for kinds 0 and 8. For kind 8 the order matters:
 * onProgressChanged stores parallaxSensitivity on the activity, and onStopTrackingTouch reads it
 * back to save and broadcast it.
 */
package app.jalrovik.listener2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast
import com.liveeffectlib.LiveEffectSettingActivity
import com.liveeffectlib.preview.PreviewActivity
import com.liveeffectlib.rgbLight.BreathLightSettingActivity
import com.videoclip.VideoClipActivity
import com.jallevia.launcher.notificationbadge.ShowBadgeListenerService
import com.jallevia.switchwidget.util.AlarmsSeekBar
import com.jallevia.switchwidget.util.MediaSeekBar
import com.jallevia.switchwidget.util.RingtoneSeekBar
import controlcenter.MusicControlPanel
import services.ControlCenterService
import settings.ControlCenterButtonSetting
import store.DefaultPrefs
import themeutil.ThemeConfig
import util.DisplayUtils

// kind selects which screen's seek bar this listener serves
class SeekBarHandler(val target: Any, val kind: Int): SeekBar.OnSeekBarChangeListener {

	override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
		when (kind) {
			// Kind 0 (icon scale) acts only when tracking stops, in onStopTrackingTouch.
			0 -> { }
			1 -> {
				val me: ControlCenterButtonSetting = target as ControlCenterButtonSetting
				// The length progress is committed synchronously before any resizing, so it is
				// saved even when there is no service or button view to resize.
				val prefs: SharedPreferences = me.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE)
				prefs.edit().putInt("pref_control_center_button_length_progress", progress)
						.commit()
				val layoutParams: WindowManager.LayoutParams
				val service: ControlCenterService? = me.controlCenterService
				if (service != null) {
					if (service.buttonView != null) {
						val windowManager = me.applicationContext.getSystemService(
							Context.WINDOW_SERVICE) as WindowManager
						layoutParams = service.buttonView.layoutParams as WindowManager.LayoutParams
						// The height grows linearly from 100dp: progress 0 gives 100dp, 50 gives
						// 150dp and 100 gives 200dp, converted to pixels.
						layoutParams.height = (DisplayUtils.dpToPx(100, me.resources.displayMetrics) * (1.0f + progress / 100.0f)).toInt()
						val displayMetrics: DisplayMetrics = DisplayMetrics()
						windowManager.defaultDisplay.getMetrics(displayMetrics)
						// This is the vertical travel left for the button: screen height minus
						// button height minus status bar height.
						val height: Int = displayMetrics.heightPixels - layoutParams.height - DisplayUtils.getStatusBarHeight(me)
						// The stored y progress (default 50) is a percentage of that travel, so
						// the button keeps its relative place as its height changes; for example,
						// a travel of 1600px with y progress 50 gives y = 800.
						layoutParams.y = me.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE)
								.getInt("pref_control_center_button_y_progress", 50) * height / 100
						try {
							// updateViewLayout throws if the view is not attached to the window
							// manager; the error is only printed.
							windowManager.updateViewLayout(service.buttonView, layoutParams)
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
				}
			}
			2 -> {
				// Maps progress to a speed of progress/50: 0 gives 0.0, 50 gives 1.0 (normal) and
				// 100 gives 2.0. The speed is stored on the activity even when it can't be applied
				// yet.
				val speed: Float = progress / 100.0f * 2.0f + 0.0f
				val me: VideoClipActivity = target as VideoClipActivity
				me.playbackSpeed = speed
				// PlaybackParams needs API 23; below that only playbackSpeed on the activity
				// changes. player!! throws if the activity has no player.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					val player = me.player!!
					if (player.mediaPlayer != null && player.isPrepared) {
						try {
							// setSpeed returns the changed params, which must be assigned back for
							// the player to use them; this happens only on a prepared player.
							player.mediaPlayer.playbackParams = player.mediaPlayer.playbackParams.setSpeed(speed)
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
				}
			}
			3 -> {
				// Progress of 10 or below is ignored, so the effect speed is never set below 11.
				if (progress > 10) {
					val me: LiveEffectSettingActivity = target as LiveEffectSettingActivity
					me.speed = progress
					me.previewView.getEffect().speed = me.speed
				}
			}
			4 -> {
				val me: MusicControlPanel = target as MusicControlPanel
				if (fromUser) {
					try {
						// If the listener service is missing, this throws and the catch below
						// skips the volume change entirely.
						ShowBadgeListenerService.myService!!
						// With no media controller, the music stream is set from volumeBar.
						// Otherwise a volume key event is sent: down when the bar is below the
						// stream's volume, else up.
						if (ShowBadgeListenerService.getMediaController() == null) {
							val audioManager = me.host.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
							audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, me.volumeBar.progress, 0)
						} else {
							val volume = (me.host.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)
							// Exactly one volume key event is sent per callback. When the bar
							// equals the current volume, VOLUME_UP is sent.
							ShowBadgeListenerService.myService.sendMusicKeyEvent(if (me.volumeBar.progress < volume) KeyEvent.KEYCODE_VOLUME_DOWN else KeyEvent.KEYCODE_VOLUME_UP)
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
			}
			5 -> {
				val me: AlarmsSeekBar = target as AlarmsSeekBar
				// The bar is snapped to the volume the stream reports after the set, so it shows
				// the value the system actually kept.
				me.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0)
				val currentVolume = me.audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
				me.seekBar.progress = currentVolume
			}
			6 -> {
				val me: MediaSeekBar = target as MediaSeekBar
				me.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
				val currentVolume = me.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				me.seekBar.progress = currentVolume
			}
			7 -> {
				val me: RingtoneSeekBar = target as RingtoneSeekBar
				val notificationManager = me.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
				// On API 24 and above, without notification policy access the ring volume is left
				// alone; access is requested in onStartTrackingTouch.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					if (!notificationManager.isNotificationPolicyAccessGranted) {
						return
					}
				me.audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0)
				me.seekBar.progress = me.audioManager.getStreamVolume(AudioManager.STREAM_RING)
				// In vibrate or silent mode the volume is still set, but a toast names the mode.
				// The static RingtoneSeekBar.toast is reused, so repeated moves update one toast
				// instead of creating new ones.
				if (me.audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE)
				{
					val current = RingtoneSeekBar.toast
					if (current == null) {
						RingtoneSeekBar.toast = Toast.makeText(me.context, "You are currently in vibration mode.", Toast.LENGTH_SHORT)
					} else {
						current.setText("You are currently in vibration mode.")
						RingtoneSeekBar.toast.duration = Toast.LENGTH_SHORT
					}
					RingtoneSeekBar.toast.show()
				} else if (me.audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) {
					val current = RingtoneSeekBar.toast
					if (current == null) {
						RingtoneSeekBar.toast = Toast.makeText(me.context, "You are currently in silent mode.", Toast.LENGTH_SHORT)
					} else {
						current.setText("You are currently in silent mode.")
						RingtoneSeekBar.toast.duration = Toast.LENGTH_SHORT
					}
					RingtoneSeekBar.toast.show()
				}
			}
			// Progress 0..100 maps to a sensitivity of 0.0..1.0 (for example, 35 gives 0.35). It
			// is saved and broadcast only when tracking stops.
			8 -> {
				(target as PreviewActivity).parallaxSensitivity = (progress * 1.0f) / 100
			}
			else -> {
				// Every kind not listed above is treated as the breath-light screen. Progress of
				// 10 or below is ignored, and the effect is updated only if the preview has one.
				if (progress > 10) {
					val me: BreathLightSettingActivity = target as BreathLightSettingActivity
					me.speed = progress
					if (me.previewView.getEffect() != null)
						me.previewView.getEffect().speed = me.speed
				}
			}
		}
	}

	override fun onStartTrackingTouch(seekBar: SeekBar) {
		when (kind) {
			0 -> { }
			1, 2, 3, 4, 5, 6 -> { }
			7 -> {
				val bar: RingtoneSeekBar = target as RingtoneSeekBar
				val notificationManager = bar.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
				// Opens the system Do Not Disturb access screen with an explaining toast. Until
				// access is granted, onProgressChanged keeps skipping ring volume changes.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					if (!notificationManager.isNotificationPolicyAccessGranted) {
						val intent: Intent = Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")
						bar.context.startActivity(intent)
						Toast.makeText(bar.context, "Please allow Do Not Disturb Access permission for this Launcher!", Toast.LENGTH_LONG).show()
						return
					}
			}
			else -> { }
		}
	}

	override fun onStopTrackingTouch(seekBar: SeekBar) {
		when (kind) {
			0 -> {
				// Progress 20 is the neutral point, since scale = 1 + (progress − 20)/100: 0 gives
				// 0.8, 20 gives 1.0 and 40 gives 1.2.
				val offset: Float = (seekBar.progress - 20) / 100.0f
				val scale: Float = offset + 1.0f
				val me: ThemeShapeFragment = target as ThemeShapeFragment
				me.scale = scale
				val config: ThemeConfig = me.themeConfig!!
				config.iconScale = me.scale
				// The config value is clamped to 0.8..1.2, so progress 60 computes 1.4 but stores
				// 1.2; me.scale keeps the unclamped value.
				config.iconScale = Math.max(0.8f, Math.min(1.2f, config.iconScale))
				me.launchShapeLoading()
			}
			1, 2, 3, 4, 5, 6, 7 -> { }
			8 -> {
				val me: PreviewActivity = target as PreviewActivity
				val value: Float = me.parallaxSensitivity
				// The saved value is whatever onProgressChanged last stored. The broadcast is
				// limited to this app's package and announces the change.
				DefaultPrefs.getPreferences(me).edit().putFloat("parallax_wallpaper_sensitivity_x", value).apply()
				val intent: Intent = Intent()
				intent.action = "action_parallax_sensitivity_change"
				intent.`package` = me.packageName
				me.sendBroadcast(intent)
			}
			else -> { }
		}
	}

}
