/*
 * A mutable on/off switch with one public field, false by default.
 */
package app.core;

public class Flag {
    public boolean enabled;
}
