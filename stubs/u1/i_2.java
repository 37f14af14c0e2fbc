// Stand-in for a media3 DRM/data-source piece (renamed u1.i_2); written from its callers here.
package u1;

public class i_2 {
}
