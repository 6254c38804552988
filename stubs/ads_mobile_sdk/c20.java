// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

import com.google.android.gms.tasks.Task;

import control.ThemeController;

public class c20 {
    public static void a(ThemeController controller, c20 owner, Task task) {
    }
}
