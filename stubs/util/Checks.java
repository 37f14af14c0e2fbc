// Stand-in for Sentry's Objects.requireNonNull (renamed util.Checks); the check is app.security2.Preconditions.
package util;

public class Checks extends app.security2.Preconditions {
}
