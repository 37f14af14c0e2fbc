package app.security2;

import java.util.concurrent.Callable;

// Merged lambda class: kind 2 is StartupTask's check, kind 5 a component factory; neither body is restored yet.
public final class ContextTask implements Callable<Boolean> {
    public ContextTask(Object owner, int kind, Object argument) {
    }

    @Override
    public Boolean call() {
        throw new UnsupportedOperationException("ContextTask's body is not restored yet");
    }
}
