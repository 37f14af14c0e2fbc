// Stand-in for a media3 DRM/data-source response (renamed u1.p_2); written from its callers here.
package u1;

public class p_2 {
}
