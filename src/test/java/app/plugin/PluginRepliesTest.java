/*
 * Robolectric tests that drive plugin-side callbacks and check what they hand back. The reply
 * helper registers a handler on the in-process Messenger under the channel "plugin", encodes a
 * method call with StandardCodec, sends it and decodes the reply, so assertions compare decoded
 * lists. complete builds on reply by finishing a tasks.Task through a TaskDispatcher. failed
 * supplies a task whose result getter throws, so only the exception path can pass. The other tests
 * call MainThreadTask, TaskDispatcher and TypeTaggedHolder directly and collect what they deliver
 * into the shared received list, which starts empty because JUnit creates a new instance for each
 * test.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import app.connectivity.MainThreadTask;
import app.holder.TypeTaggedHolder;
import app.security.TaskDispatcher;
import ble.callbacks.SupplierCallback;
import channels.Messenger;
import id.flutter.flutter_background_service.BackgroundService;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginRepliesTest {
    final StandardCodec codec = new StandardCodec();
    final Messenger messenger = new Messenger();
    final List<Object> received = new ArrayList<>();

    /**
     * Each call replaces the "plugin" entry, so only the newest handler answers. The decoded reply
     * is a list: one element for a success, or code, message and details for an error, as the
     * assertions below show.
     */
    Object reply(CallHandler handler) {
        messenger.handlers.put("plugin", new DispatchHolder(new ChannelInfo("plugin", codec), 2, handler));
        return codec.decode(messenger.send("plugin", codec.encodeMethodCall(new MethodInvocation("call", null))));
    }

    Object complete(tasks.Task task) {
        // The MessagingHandler dispatcher passes the task outcome to the method result. A success
        // becomes the one-element reply and a failure becomes the error envelope.
        return reply((call, result) -> new TaskDispatcher(new messaging.MessagingHandler(), 0, result).onComplete(task));
    }

    static tasks.Task failed(Exception error) {
        return new tasks.Task() {
            public boolean isSuccessful() {
                return false;
            }

            public Exception getException() {
                return error;
            }

            public Object getResult() {
                // Throwing here makes a test fail if the dispatcher reads the result of an
                // unsuccessful task.
                throw new IllegalStateException();
            }
        };
    }

    @Test
    public void messagingTaskAnswersItsResultOrAnErrorMap() {
        assertEquals(List.of("token"), complete(new tasks.TaskSource("token")));
        // A failed task answers with code "firebase_messaging" and the exception message, plus
        // details holding code "unknown" and the same message.
        assertEquals(List.of("firebase_messaging", "offline", Map.of("code", "unknown", "message", "offline")),
                complete(failed(new IOException("offline"))));
        // With no exception the top-level message is null, while details fall back to a fixed
        // text.
        assertEquals(Arrays.asList("firebase_messaging", null, Map.of("code", "unknown", "message", "An unknown error has occurred.")),
                complete(failed(null)));
    }

    @Test
    public void indexedEventIsAnsweredOnce() {
        reply.ReplyBuffer buffer = new reply.ReplyBuffer();
        buffer.values.add("value");
        buffer.callback = received::add;
        events.IndexedEvent event = new events.IndexedEvent();
        event.index = 3;
        TaskDispatcher once = new TaskDispatcher(new events.EventGate(), 0, buffer);
        once.onEvent(event);
        // The repeated event adds nothing: the single recorded pair is the event index 3 with the
        // buffered value.
        once.onEvent(event);
        assertEquals(List.of(List.of(3, "value")), received);
    }

    @Test
    public void networkErrorsAreAnsweredWithTheirCodes() {
        // Records each error call as [code, message, details] so that three exception kinds can be
        // compared in one list.
        U5.g_2 result = (code, message, details) -> received.add(Arrays.asList(code, message, details));
        new MainThreadTask(result, 5, new UnknownHostException("example.org")).run();
        new MainThreadTask(result, 6, new SocketTimeoutException()).run();
        new MainThreadTask(result, 7, new IOException("reset")).run();
        // The host of the UnknownHostException becomes details, a SocketTimeoutException without a
        // message gives null details, and a plain IOException passes its message as details.
        assertEquals(List.of(Arrays.asList("NO_INTERNET", "No Internet Connection", "example.org"),
                Arrays.asList("TIMEOUT", "Connection Timeout", null), Arrays.asList("NETWORK_ERROR", "Network Error", "reset")), received);
    }

    @Test
    public void mainThreadHandOffsReachTheirReceivers() throws Exception {
        new MainThreadTask((V5.h_2) received::add, 22, new ArrayList(List.of("wifi"))).run();
        assertEquals(List.of(List.of("wifi")), received);

        BackgroundService service = new BackgroundService();
        JSONObject data = new JSONObject().put("action", "stop");
        // The JSON object reaches the service unchanged and is recorded in its received list.
        new MainThreadTask(service, 8, data).run();
        assertEquals(List.of(data), service.received);

        // A fresh executor in the static field makes handled record only this test's intent.
        FlutterFirebaseMessagingBackgroundService.x = new FlutterFirebaseMessagingBackgroundService.Executor();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        CountDownLatch latch = new CountDownLatch(1);
        new MainThreadTask(message, 23, latch).run();
        assertEquals(List.of(message), FlutterFirebaseMessagingBackgroundService.x.handled);
        // The hand-off also counts the latch down to zero.
        assertEquals(0, latch.getCount());
    }

    @Test
    public void shareProviderAuthorityIsThePackageName() {
        Context context = RuntimeEnvironment.getApplication();
        // The authority is the running application's package name followed by
        // ".flutter.share_provider".
        assertEquals(context.getPackageName() + ".flutter.share_provider", new SupplierCallback(new D1.h_2(context), 2).invoke());
    }

    @Test
    public void bufferingUpdatesWaitForTheSinkThenArriveInOrder() {
        k6.j_2 events = new k6.j_2();
        TypeTaggedHolder player = new TypeTaggedHolder(events, 0);
        // No sink is set yet, so this update is not delivered now. It is held until a delegate
        // exists.
        player.sendBufferingUpdate(100);
        assertEquals(List.of(), received);
        events.delegate = received::add;
        player.sendBufferingUpdate(250);
        // Each event map carries the range as [0, position] with the position widened to long. The
        // earlier update arrives first.
        assertEquals(List.of(Map.of("event", "bufferingUpdate", "values", List.of(List.of(0, 100L))),
                Map.of("event", "bufferingUpdate", "values", List.of(List.of(0, 250L)))), received);
    }
}
