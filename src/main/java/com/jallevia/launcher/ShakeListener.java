package com.jallevia.launcher;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** The launcher's shake detector: a shake tidies the icons of the current page towards the top left. */
public class ShakeListener implements SensorEventListener {
    /** Acceleration beyond gravity (m/s²) that counts as a shake. */
    static final float SHAKE_THRESHOLD = 12f;
    static final long MIN_INTERVAL_MS = 1000;

    public final Launcher launcher;
    private long mLastShake;

    public ShakeListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double beyondGravity = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        if (beyondGravity > SHAKE_THRESHOLD && now - mLastShake > MIN_INTERVAL_MS) {
            mLastShake = now;
            launcher.mWorkspace.post(new PostedStepRunnable(this, 9));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
