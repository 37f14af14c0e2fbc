// Stand-in for media3's Timeline (renamed v0.O_2); written from its callers here.
package v0;

public abstract class O_2 {
    public abstract boolean p();

    public abstract M_2 g(Object periodUid, M_2 period);
}
