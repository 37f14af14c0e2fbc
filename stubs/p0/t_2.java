// Stand-in for androidx LifecycleOwner (renamed p0.t_2); written from its callers here.
package p0;

public interface t_2 {
}
