/*
 * Checks the message and event-stream plumbing. A message channel decodes a message, hands it on
 * and re-encodes the reply. Stream handlers give a sink to their listener in onListen and drop it
 * again in onCancel. Each test gets a fresh Messenger, and emitted events are collected in the
 * events list through sink.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.bluetooth.DeviceWrapper;
import app.holder.TypeTaggedHolder;
import app.platform.bridge.PlatformBridge;
import app.telemetry.SentryAdapter;
import channels.Messenger;
import events.EventBridge;
import events.EventSource;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import listeners.EventStreamState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    final StandardCodec codec = new StandardCodec();
    final Messenger messenger = new Messenger();
    final List<Object> events = new ArrayList<>();
    /**
     * Appends every event it receives to events, in order, so tests compare exactly what a stream
     * emitted.
     */
    final V5.h_2 sink = events::add;

    /**
     * Registers handler on app/messages behind a SentryAdapter, encodes message with the shared
     * codec, sends it and decodes the bytes returned. A later call replaces the earlier handler
     * under that name. The anonymous holder's get returns null; only its name and codec are filled
     * in.
     */
    Object send(MessageHandler handler, Object message) {
        app.crypto.CryptoObjectHolder channel = new app.crypto.CryptoObjectHolder() {
            public Object get() {
                return null;
            }
        };
        channel.name = "app/messages";
        channel.codec = codec;
        messenger.handlers.put("app/messages", new SentryAdapter(channel, 1, handler));
        return codec.decode(messenger.send("app/messages", codec.encode(message)));
    }

    @Test
    public void messageChannelDecodesHandsOnAndEncodesTheReply() {
        // The map is sent as the message and comes back inside the reply list unchanged after a
        // full encode and decode round trip.
        assertEquals(List.of("got", Map.of("id", 7L)), send((message, reply) -> reply.reply(List.of("got", message)), Map.of("id", 7L)));
    }

    @Test
    public void failingMessageHandlerIsAnsweredWithNull() {
        // A handler that throws still yields an answer: the decoded reply is null, and an entry
        // for the channel still appears in messenger.replies.
        assertNull(send((message, reply) -> {
            throw new IllegalStateException("no");
        }, "hello"));
        assertTrue(messenger.replies.containsKey("app/messages"));
    }

    @Test
    public void bufferedEventsReachTheListenerThenTheSinkIsHeldUntilCancel() {
        // primary starts as a list the test fills directly, so the event is buffered before any
        // listener exists. onListen must drain it into the sink, leave the list empty and keep the
        // sink in secondary until onCancel.
        DispatchHolder stream = new DispatchHolder(28);
        ((List) stream.primary).add(Map.of("event", 1));
        stream.onListen(null, sink);
        assertEquals(List.of(Map.of("event", 1)), events);
        assertTrue(((List) stream.primary).isEmpty());
        assertSame(sink, stream.secondary);
        stream.onCancel(null);
        assertNull(stream.secondary);
    }

    @Test
    public void pendingEventsAreReplayedOnceThenTheSinkIsClearedOnCancel() {
        i2.h_2 pending = new i2.h_2();
        pending.a = "first";
        k2.c_2.a.add(pending);
        k2.c_2.b.add("queued");
        TypeTaggedHolder stream = new TypeTaggedHolder(null, 0);
        // Listening twice still delivers first only once, and the queued list is left empty, as
        // the assertions below check.
        stream.onListen(null, sink);
        stream.onListen(null, sink);
        assertEquals(List.of("first"), events);
        assertSame(sink, g3.a_2.d_3);
        assertTrue(k2.c_2.b.isEmpty());
        stream.onCancel(null);
        assertNull(g3.a_2.d_3);
    }

    @Test
    public void streamStatesHoldTheSinkWhileListened() {
        int[] updates = {0};
        EventStreamState state = new EventStreamState() {
            public void update() {
                updates[0]++;
            }
        };
        // Wraps an EventStreamState; onListen sets state.sink and onCancel clears it, and the two
        // calls together trigger update twice.
        PlatformBridge handler = new PlatformBridge(state, 21);
        handler.onListen(null, sink);
        assertSame(sink, state.sink);
        handler.onCancel(null);
        assertNull(state.sink);
        assertEquals(2, updates[0]);

        EventSource source = new EventSource();
        new PlatformBridge(source, 0).onListen(null, sink);
        assertSame(sink, source.sink);
        // A fresh PlatformBridge over the same EventSource clears the sink that another bridge
        // set, so the sink is kept in the source, not in the bridge.
        new PlatformBridge(source, 0).onCancel(null);
        assertNull(source.sink);

        EventBridge bridge = new EventBridge();
        bridge.state = source;
        // DeviceWrapper reaches the sink through bridge.state, so listening through a new wrapper
        // sets the sink on source itself, and a second wrapper can clear it.
        new DeviceWrapper(bridge).onListen(null, sink);
        assertSame(sink, source.sink);
        new DeviceWrapper(bridge).onCancel(null);
        assertNull(source.sink);
    }
}
