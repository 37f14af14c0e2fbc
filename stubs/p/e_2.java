// Stand-in for appcompat CascadingMenuPopup.CascadingMenuInfo (renamed p.e_2); written from its callers here.
package p;

public class e_2 {
    public l b;
}
