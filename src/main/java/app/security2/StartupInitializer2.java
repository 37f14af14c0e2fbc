package app.security2;

// Used by ScanComponents.
public class StartupInitializer2 {
}
