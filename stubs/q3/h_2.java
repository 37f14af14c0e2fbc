// Stand-in for Play services' Task (renamed q3.h_2); written from its callers here.
package q3;

public abstract class h_2 {
}
