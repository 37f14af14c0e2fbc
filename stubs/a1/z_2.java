// Stand-in for media3's SeekMap (renamed a1.z_2); written from its callers here.
package a1;

public interface z_2 {
    long k();

    boolean g();
}
