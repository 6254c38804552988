// Stand-in for datatransport's JobInfoSchedulerService (datatransport is not on the class path). Called members only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;

public class JobInfoSchedulerService {
    public static void a(JobInfoSchedulerService service, JobParameters parameters) {
    }
}
