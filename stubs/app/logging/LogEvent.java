// Stand-in for media3's VideoSize, the same type as v0.Y_2; written from its callers here.
package app.logging;

public class LogEvent extends v0.Y_2 {
}
