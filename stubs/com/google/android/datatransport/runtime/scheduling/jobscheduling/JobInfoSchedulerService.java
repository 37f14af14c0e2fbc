// Stand-in: outside code the program calls; written from its callers here.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

// Used by MainThreadTask.
public class JobInfoSchedulerService {
}
