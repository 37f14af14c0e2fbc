// Stand-in for appcompat's Toolbar with its R8 field names (p = menu view, V = menu host helper); written from its callers here.
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView p;
    public final androidx.core.view.MenuHostHelper V = new androidx.core.view.MenuHostHelper();
}
