// Stand-in for appcompat ActionMenuView with its R8 field names; written from its callers here.
package androidx.appcompat.widget;

public class ActionMenuView {
    public Y0.a_2 J;
    public q.m O;
    public actionmenu.OverflowPresenter I;
}
