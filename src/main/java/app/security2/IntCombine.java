package app.security2;

// Used by SessionWorker.
public class IntCombine {
}
