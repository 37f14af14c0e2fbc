// Stand-in for Google datatransport's JobInfoSchedulerService; written from its callers here.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int p;
}
