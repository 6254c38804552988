package com.jallevia.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.Toast;

import app.jalrovik.listener2.SeekBarHandler;

/** Volume bar of the switch widget for AudioManager.STREAM_RING: shows the stream's volume and sets it when moved. */
public class RingtoneSeekBar {
    /** One toast shared by all ring bars, reused so repeated moves update its text. */
    public static Toast toast;

    public final Context context;
    public final SeekBar seekBar;
    public final AudioManager audioManager;

    public RingtoneSeekBar(Context context, SeekBar seekBar) {
        this.context = context;
        this.seekBar = seekBar;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        seekBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 7));
    }
}
