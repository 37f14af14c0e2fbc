package app.security2;

// Used by SignatureChecker.
public class BitLogic {
}
