// Stand-in for appcompat MenuItemImpl (renamed p.n_2); written from its callers here.
package p;

public class n_2 {
}
