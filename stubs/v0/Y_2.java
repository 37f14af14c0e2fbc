// Stand-in for media3's VideoSize (renamed v0.Y_2); written from its callers here.
package v0;

public class Y_2 {
}
