// Stand-in for a Flutter plugin's pending reply (renamed reply.ReplyBuffer); written from its callers here.
package reply;

import java.util.ArrayList;

public class ReplyBuffer {
    public interface Callback {
        void send(Object reply);
    }

    public final ArrayList<Object> values = new ArrayList<>();
    public Callback callback;
}
