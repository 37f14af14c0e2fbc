package app.security2;

import result.Outcome;

public final class ResultHelper {
    // A boxed result gives its value; a failure stays as it is.
    public static Object flatten(Object result) {
        return result instanceof Outcome ? ((Outcome) result).value : result;
    }
}
