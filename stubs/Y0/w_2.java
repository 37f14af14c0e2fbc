// Stand-in for media3 VideoSink.Listener (renamed Y0.w_2); written from its callers here.
package Y0;

public interface w_2 {
    void e();

    void h();
}
