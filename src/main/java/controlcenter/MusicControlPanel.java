/*
 * Creates a seek bar for the music stream and starts it at the stream's current volume within the
 * stream's range. It passes the bar's changes to a SeekBarHandler and adds the bar to host.
 */
package controlcenter;

import android.content.Context;
import android.media.AudioManager;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.jalrovik.listener2.SeekBarHandler;

/** Music panel of the control centre: its volume bar, added to host, sets the music volume. */
public class MusicControlPanel {
    public final ViewGroup host;
    public final SeekBar volumeBar;

    public MusicControlPanel(ViewGroup host) {
        this.host = host;
        AudioManager audioManager = (AudioManager) host.getContext().getSystemService(Context.AUDIO_SERVICE);
        volumeBar = new SeekBar(host.getContext());
        // The bar runs from 0 to the stream's maximum, so one bar step is one volume step. With a
        // maximum of 15 and a volume of 7, the bar sits at 7 of 15.
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 4));
        // The bar is appended as host's last child.
        host.addView(volumeBar);
    }
}
