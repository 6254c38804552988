/*
 * Builds a platform toast from the text and duration, passes it to ToastCompat.patch, and returns
 * it without showing it.
 */
package toast

import android.content.Context
import android.widget.Toast
import compat.ToastCompat

/** Toasts guarded against the API 25 BadTokenException (ToastCompat). */
object ToastUtil {
    @JvmStatic
    fun makeText(context: Context?, duration: Int, text: CharSequence): Toast {
        val toast = Toast.makeText(context, text, duration)
        ToastCompat.patch(toast)
        return toast
    }
}
