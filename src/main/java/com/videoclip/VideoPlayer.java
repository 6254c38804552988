package com.videoclip;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/** Plays the video being clipped; isPrepared turns true once mediaPlayer can take playback settings. */
public class VideoPlayer {
    public MediaPlayer mediaPlayer;
    public boolean isPrepared;

    public VideoPlayer(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> isPrepared = true);
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
