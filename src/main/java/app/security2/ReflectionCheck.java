package app.security2;

// Used by TaskDispatcher.
public class ReflectionCheck {
}
