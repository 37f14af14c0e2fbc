// Stand-in for appcompat's delayed submenu hover task (renamed Y4.e_2); written from its callers here.
package Y4;

import app.holder.TypeTaggedHolder;

public class e_2 implements Runnable {
    public final TypeTaggedHolder owner;
    public final p.e_2 nextInfo;
    public final p.n_2 item;
    public final p.l menu;

    public e_2(TypeTaggedHolder owner, p.e_2 nextInfo, p.n_2 item, p.l menu, int kind) {
        this.owner = owner;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
    }

    // The menu cascaded after the hovered one closes, so the hovered menu is the last one shown.
    @Override
    public void run() {
        if (nextInfo != null) {
            nextInfo.b.close(false);
        }
    }
}
