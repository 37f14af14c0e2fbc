/*
 * Holds one mutable static int, flags, shared by every user of the class.
 */
package metrics;

public class MetricsDefaults {
    public static int flags;
}
