package app.security2;

// Used by SecureKeyManager.
public class BuildFlags {
}
