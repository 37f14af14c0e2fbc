// Stand-in for media3 analytics EventTime (renamed D0.a_2); written from its callers here.
package D0;

public class a_2 {
}
