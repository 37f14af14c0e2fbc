package app.security;

// Used by TaskDispatcher.
public class ConfigStore {
}
