package app.security2;

import java.util.concurrent.Callable;

// Merged lambda class: kind 2 is StartupTask's check, kind 5 a component factory; neither body is in the first commit.
public final class ContextTask implements Callable<Boolean> {
    private final int kind;

    public ContextTask(Object owner, int kind, Object argument) {
        this.kind = kind;
    }

    // StartupTask's check has no body in the first commit: it reports nothing found (true).
    @Override
    public Boolean call() {
        if (kind == 2) {
            return true;
        }
        throw new UnsupportedOperationException("ContextTask's body is not restored yet");
    }
}
