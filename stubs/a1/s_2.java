// Stand-in for media3's unseekable SeekMap (renamed a1.s_2); written from its callers here.
package a1;

public class s_2 implements z_2 {
    private final long durationUs;

    public s_2(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long k() {
        return durationUs;
    }

    @Override
    public boolean g() {
        return false;
    }
}
