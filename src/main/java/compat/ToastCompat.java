package compat;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * On API 24/25 a toast shown after its window token went away throws BadTokenException from the toast's own
 * handler; patch wraps that handler so the exception is dropped.
 */
public final class ToastCompat {
    private ToastCompat() {
    }

    public static void patch(Toast toast) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler original = (Handler) handlerField.get(tn);
            handlerField.set(tn, new Handler(original.getLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    try {
                        original.dispatchMessage(msg);
                    } catch (WindowManager.BadTokenException ignored) {
                    }
                }
            });
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
    }
}
