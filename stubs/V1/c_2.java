// Stand-in for media3's video EventDispatcher (renamed V1.c_2; the same object as SentryAdapter in that role: q = first, r = second); written from its callers here.
package V1;

public class c_2 {
    public Object r;
}
