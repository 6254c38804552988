package com.jallevia.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;


import app.jalrovik.listener2.SeekBarHandler;

/** Volume bar of the switch widget for AudioManager.STREAM_MUSIC: shows the stream's volume and sets it when moved. */
public class MediaSeekBar {
    public final Context context;
    public final SeekBar seekBar;
    public final AudioManager audioManager;

    public MediaSeekBar(Context context, SeekBar seekBar) {
        this.context = context;
        this.seekBar = seekBar;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        seekBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 6));
    }
}
