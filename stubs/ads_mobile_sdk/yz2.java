// Stand-in for the next-gen ads SDK (not served). Called members only.
package ads_mobile_sdk;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class yz2 {
    public void a(TaskCompletionSource source, Task task) {
    }
}
