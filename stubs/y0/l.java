// Stand-in for media3 ParsableByteArray (renamed y0.l); written from its callers here.
package y0;

public abstract class l {
    public abstract void H(int bytes);

    public abstract int u();
}
