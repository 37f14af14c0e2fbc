/*
 * One shared SecureRandom, exposed to callers through the plain Random type.
 */
package app.events;

import java.security.SecureRandom;
import java.util.Random;

public final class Randoms {
    public static final Random random = new SecureRandom();
}
