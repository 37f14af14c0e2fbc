// Stand-in for Play services' TaskExecutors; written from its callers here.
package app.messaging;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor DIRECT = Runnable::run;
}
