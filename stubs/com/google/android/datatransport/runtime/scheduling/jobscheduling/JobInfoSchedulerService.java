// Stand-in for Google datatransport's JobInfoSchedulerService; written from its callers here.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import app.connectivity.MainThreadTask;

// A started job has no uploads to run here: it is finished at once (MainThreadTask 15).
public class JobInfoSchedulerService extends JobService {
    public static int p;

    @Override
    public boolean onStartJob(JobParameters params) {
        new Handler(Looper.getMainLooper()).post(new MainThreadTask(this, 15, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
