// Stand-in for appcompat MenuBuilder (renamed p.l); written from its callers here.
package p;

public class l {
}
