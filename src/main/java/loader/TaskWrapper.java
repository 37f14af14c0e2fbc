package loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modules.TaskRunnable;

// Turns a check task into the suspend block that RootDetector.schedule launches.
public final class TaskWrapper {
    public static Function2<Object, Object, Object> wrap(TaskRunnable task) {
        return (scope, continuation) -> {
            task.run();
            return Unit.INSTANCE;
        };
    }
}
