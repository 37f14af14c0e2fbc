package app.core;

// Used by Payload, SessionWorker.
public class LogOptions {
}
