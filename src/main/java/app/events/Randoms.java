package app.events;

// Used by SignatureChecker.
public class Randoms {
}
