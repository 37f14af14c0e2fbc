package app.core;

// Report options handed to a security event; no member is read yet.
public class LogOptions {
}
