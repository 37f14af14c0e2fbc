// Stand-in for appcompat ActionMenuView.OnMenuItemClickListener (renamed q.m); written from its callers here.
package q;

public interface m {
}
