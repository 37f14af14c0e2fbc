// Stand-in for the Flutter embedding's MotionEventTracker.MotionEventId; written from its callers here.
package embedding;

public class MotionEventId {

    public final long id;

    public MotionEventId(long id) {
        this.id = id;
    }
}
