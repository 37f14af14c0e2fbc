/*
 * A mutable holder for one enabled flag, which is false until assigned.
 */
package config;

public class ModeFlags {

    public boolean enabled;
}
