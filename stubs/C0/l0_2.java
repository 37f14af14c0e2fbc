// Stand-in for media3 ExoPlayer's player message (renamed C0.l0_2); written from its callers here.
package C0;

public class l0_2 {
    public Target a;

    public int d;

    public Object e;

    public boolean processed;

    public synchronized void b(boolean delivered) {
        processed = true;
        notifyAll();
    }

    public interface Target {
        void b(int messageType, Object payload) throws n_2;
    }
}
