// Stand-in for appcompat MenuItemHoverListener (renamed q.C0_2); written from its callers here.
package q;

public interface C0_2 {
    void d(p.l menu, p.n_2 item);

    void x(p.l menu, p.n_2 item);
}
