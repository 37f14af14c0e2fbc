// Stand-in for appcompat Toolbar's menu item click listener (renamed Y.i_2); written from its callers here.
package Y;

public class i_2 implements q.m {
    public Object p;
}
