package com.jallevia.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;


import app.jalrovik.listener2.SeekBarHandler;

/** Volume bar of the switch widget for AudioManager.STREAM_ALARM: shows the stream's volume and sets it when moved. */
public class AlarmsSeekBar {
    public final Context context;
    public final SeekBar seekBar;
    public final AudioManager audioManager;

    public AlarmsSeekBar(Context context, SeekBar seekBar) {
        this.context = context;
        this.seekBar = seekBar;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        seekBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 5));
    }
}
