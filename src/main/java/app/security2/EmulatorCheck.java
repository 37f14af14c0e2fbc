package app.security2;

// Used by ScanComponents, TaskDispatcher.
public class EmulatorCheck {
}
