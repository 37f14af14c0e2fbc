package app.security2;

// Used by IntSettings.
public class ShiftArith {
}
