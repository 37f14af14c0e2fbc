// Stand-in for media3's AudioSink track config (renamed E0.P_2); written from its callers here.
package E0;

public class P_2 {
}
