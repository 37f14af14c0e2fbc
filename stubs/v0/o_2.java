// Stand-in for media3's Format (renamed v0.o_2); written from its callers here.
package v0;

public class o_2 {
}
