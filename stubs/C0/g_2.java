// Stand-in for media3's DecoderCounters (renamed C0.g_2); written from its callers here.
package C0;

public class g_2 {
}
