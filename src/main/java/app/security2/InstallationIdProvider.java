package app.security2;

// Used by DispatchHolder.
public class InstallationIdProvider {
}
