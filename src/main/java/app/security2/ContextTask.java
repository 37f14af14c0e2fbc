package app.security2;

import android.content.Context;

import args.QueryArgs;
import components.ComponentContainer;
import components.ComponentFactory;
import providers.ContextProvider;

import java.util.concurrent.Callable;

// Merged lambda class: kind 2 is StartupTask's check (no body in the first commit), kind 5 the factory of a library version
// read from the Context (QueryBase.createQueryWithContext).
public final class ContextTask implements Callable<Boolean>, ComponentFactory {
    private final Object owner;
    private final int kind;
    private final Object argument;

    public ContextTask(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    // StartupTask's check has no body in the first commit: it reports nothing found (true).
    @Override
    public Boolean call() {
        if (kind == 2) {
            return true;
        }
        throw new UnsupportedOperationException("ContextTask's body is not restored yet");
    }

    @Override
    public Object createComponent(Object container) {
        Context context = (Context) ((ComponentContainer) container).get(Context.class);
        return new QueryArgs((String) owner, ((ContextProvider) argument).extract(context));
    }
}
