// Stand-in for media3's Timeline.Period (renamed v0.M_2); written from its callers here.
package v0;

public class M_2 {
    public long e;
}
