// Stand-in for firebase_messaging's task result type (renamed A4.x_2); written from its callers here.
package A4;

public class x_2 {
}
