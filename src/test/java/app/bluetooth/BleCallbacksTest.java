/*
 * Checks, under Robolectric, three groups of BLE plumbing. The first is callback classes whose
 * kind int picks which fields and argument end up in the list they return. The second is
 * ChannelListener forwarding values or predicate tests by kind. The third is two queue front ends,
 * DispatchHolder over OperationQueue and SentryAdapter over QueueOwner, that run queued operations
 * in subscription order. The queue tests share the operation factory and the Recorder emitter,
 * hold operations back with CountDownLatch gates, and poll a synchronized log with awaitEntry,
 * because operations may finish after subscribe returns.
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.DeadObjectException;

import app.ble.QueueOperation;
import app.ble.queue.QueueOwner;
import app.holder.TypeTaggedHolder;
import app.plugin.DispatchHolder;
import app.reactive.cancel.CancellableAdapter;
import app.reactive.emit.Emitter;
import app.telemetry.SentryAdapter;
import ble.callbacks.*;
import com.signify.hue.flutterreactiveble.ble.ConnectionUpdate;
import com.signify.hue.flutterreactiveble.ble.DeviceConnector;
import com.signify.hue.flutterreactiveble.ble.EstablishConnectionResult;
import com.signify.hue.flutterreactiveble.ble.ReactiveBleClient;
import scheduling.OperationQueue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android classes the tests construct, such as
 * BluetoothGattCharacteristic and DeadObjectException.
 */
@RunWith(RobolectricTestRunner.class)
public class BleCallbacksTest {
    /**
     * Builds the expected list for the callback assertions; Arrays.asList accepts nulls, which the
     * CharacteristicCallback kind 0 case needs and List.of would reject.
     */
    private static List<Object> call(Object... parts) {
        return Arrays.asList(parts);
    }

    /**
     * Each invoke result is compared element by element with a one-letter tag followed by values
     * in a fixed order. That order mixes constructor values and the invoke argument depending on
     * the kind: ClientCallback("dev", 2).invoke(23) must give ["H", 23, "dev"] with the argument
     * first, while kind 0 gives ["d", "dev", queue] with it last.
     */
    @Test
    public void callbacksHandTheirFieldsAndArgumentToThePluginBodies() {
        UUID uuid = UUID.randomUUID();
        byte[] value = {1, 2};
        // A no-op Function3 is enough, since only its identity is looked for in the returned
        // lists.
        kotlin.jvm.functions.Function3 op = (first, second, third) -> null;
        EstablishConnectionResult result = new EstablishConnectionResult();
        DeviceConnector connector = new DeviceConnector();
        ReactiveBleClient client = new ReactiveBleClient();
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, 0, 0);
        Exception error = new Exception();
        List<String> queue = List.of("dev");
        Z4.w_2 device = new Z4.w_2();
        Z4.v_2 connection = new Z4.v_2();
        Z4.x_2 rxConnection = new Z4.x_2();
        Z4.u_2 state = new Z4.u_2();
        ConnectionUpdate update = new ConnectionUpdate();
        // n6.g_2 is instantiated as an empty anonymous subclass so the list comparison can find
        // that same object.
        n6.g_2 observable = new n6.g_2() {};

        assertEquals(call("w", uuid, 7, "dev", op, value, result), new ByteArrayCallback("dev", uuid, 7, value, op).invoke(result));
        // In both CharacteristicCallback kinds the invoke argument comes last after the two stored
        // values; kind 0 shows a null stored value is passed through as is.
        assertEquals(call("h", null, "dev", result), new CharacteristicCallback(null, "dev", 0).invoke(result));
        assertEquals(call("J", result, "dev", characteristic), new CharacteristicCallback(result, "dev", 1).invoke(characteristic));
        assertEquals(call("d", "dev", queue), new ClientCallback("dev", 0).invoke(queue));
        assertEquals(call("A", "dev", queue), new ClientCallback("dev", 1).invoke(queue));
        assertEquals(call("H", 23, "dev"), new ClientCallback("dev", 2).invoke(23));
        assertEquals(call("z", "dev", result), new ClientCallback("dev", 3).invoke(result));
        assertEquals(call("N", "dev", error), new ClientCallback("dev", 4).invoke(error));
        assertEquals(call("e", "dev", value), new ClientCallback("dev", 5).invoke(value));
        assertEquals(call("k", "dev", value), new ClientCallback("dev", 6).invoke(value));
        assertEquals(call("b", connector, "dev", result), new ConnectionResultCallback(connector, "dev", 0).invoke(result));
        assertEquals(call("a", connector, "dev", error), new ConnectionResultCallback(connector, "dev", 1).invoke(error));
        // ConnectionStateCallback keeps its boolean first, so true leads the expected list ahead
        // of the connector and the observable.
        assertEquals(call("o", true, connector, observable), new ConnectionStateCallback(true, connector).invoke(observable));
        assertEquals(call("n", connector, result), new DeviceConnectorCallback(connector, 0).invoke(result));
        assertEquals(call("k", connector, state), new DeviceConnectorCallback(connector, 1).invoke(state));
        assertEquals(call("u", connector, error), new DeviceConnectorCallback(connector, 2).invoke(error));
        assertEquals(call("y", connector, update), new DeviceConnectorCallback(connector, 3).invoke(update));
        assertEquals(call("j", connector, error), new DeviceConnectorCallback(connector, 4).invoke(error));
        // ListCallback's four constructor values appear in constructor order, followed by the
        // invoked queue.
        assertEquals(call("f", "dev", connector, device, true, queue), new ListCallback("dev", connector, device, true).invoke(queue));
        // ServiceCallback has two constructors: the int-and-name one lists the int, the name, then
        // the argument; the UUID-and-int one below lists both values and appends the connection.
        assertEquals(call("t", 185, "dev", result), new ServiceCallback(185, "dev").invoke(result));
        assertEquals(call("a", uuid, 7, rxConnection), new ServiceCallback(uuid, 7).invoke(rxConnection));
        assertEquals(call("l", device, connection), new SessionCallback(device, 0).invoke(connection));
        assertEquals(call("r", device, error), new SessionCallback(device, 1).invoke(error));
        // SupplierCallback's invoke takes no argument, so each expected list holds only the tag
        // and the connector.
        assertEquals(call("p", connector), new SupplierCallback(connector, 0).invoke());
        assertEquals(call("e", connector), new SupplierCallback(connector, 1).invoke());
        // UuidCallback's two constructors order differently: the name version places the name
        // after the UUID and int, and the client version puts the client first.
        assertEquals(call("b", uuid, 7, "dev", result), new UuidCallback("dev", uuid, 7).invoke(result));
        assertEquals(call("C", client, uuid, 7, result), new UuidCallback(client, uuid, 7).invoke(result));
        assertEquals(call("u", op, result, value, "dev", characteristic), new WriteCallback(op, result, value, "dev").invoke(characteristic));
    }

    /**
     * ChannelListener kinds 4 to 10 each forward accept to one of four functional interfaces; each
     * target appends what it receives.
     */
    @Test
    public void channelListenerHandsValuesToThePluginLambdas() {
        List<Object> got = new ArrayList<>();
        q5.a_2 status = got::add;
        q5.b_2 notification = got::add;
        N6.a_2 connection = got::add;
        q5.c_2 scan = got::add;
        // targets is indexed by kind minus 4, so kinds 4 and 5 reach status, 6 and 7 notification,
        // 8 connection, and 9 and 10 scan.
        Object[] targets = {status, status, notification, notification, connection, scan, scan};
        for (int kind = 4; kind <= 10; kind++) {
            new ChannelListener(targets[kind - 4], kind).accept(kind);
        }
        // got reads 4 through 10 in order only if every kind reached a target and passed its value
        // on unchanged.
        assertEquals(List.of(4, 5, 6, 7, 8, 9, 10), got);
        // Kinds 0, 2 and 3 forward to callback objects; these calls only have to complete without
        // throwing.
        new ChannelListener(new DeviceConnectorCallback(new DeviceConnector(), 3), 0).accept(new ConnectionUpdate());
        new ChannelListener(new ClientCallback("dev", 2), 2).accept(23);
        new ChannelListener(new ClientCallback("dev", 5), 3).accept(new byte[0]);
        // With kind 0, test delegates to the predicate, so "dev" passes and "other" fails.
        g7.f_2 filter = "dev"::equals;
        assertTrue(new ChannelListener(filter, 0).test("dev"));
        assertFalse(new ChannelListener(filter, 0).test("other"));
    }

    /**
     * Emitter for the tests that records the cancellable it is given and the last failure, so a
     * test can cancel a queued operation or inspect its error.
     */
    private static final class Recorder implements Emitter {
        CancellableAdapter cancellable;
        Throwable failure;

        @Override
        public void setCancellable(CancellableAdapter cancellable) {
            this.cancellable = cancellable;
        }

        @Override
        public void fail(Throwable error) {
            failure = error;
        }
    }

    // Runs as name, optionally waits for the gate, then throws failure or releases the queue.
    private static QueueOperation operation(String name, List<Object> log, CountDownLatch gate, Throwable failure) {
        return new QueueOperation() {
            @Override
            public void run(Emitter emitter, TypeTaggedHolder release) throws Throwable {
                log.add(name);
                gate.await(5, TimeUnit.SECONDS);
                if (failure != null) {
                    throw failure;
                }
                release.notifyRelease();
            }

            // The failure test shows a thrown DeadObjectException reaching the emitter through
            // this method, wrapped as the cause of an IllegalStateException.
            @Override
            public Throwable toFailure(DeadObjectException error) {
                return new IllegalStateException("disconnected", error);
            }
        };
    }

    /**
     * Polls at most 1000 times 5 ms apart, about five seconds, and returns quietly on timeout,
     * leaving the assertions that follow to report a missing entry.
     */
    private static void awaitEntry(List<Object> log, String name) throws InterruptedException {
        for (int i = 0; i < 1000 && !log.contains(name); i++) {
            Thread.sleep(5);
        }
    }

    @Test
    public void queuedOperationsRunInOrderAndACancelledOneIsRemoved() throws Exception {
        // Synchronized because queued operations may append while the test thread reads the list.
        List<Object> log = Collections.synchronizedList(new ArrayList<>());
        OperationQueue queue = new OperationQueue();
        // gate holds first inside run while second is cancelled; open has count zero, so the other
        // operations pass await at once.
        CountDownLatch gate = new CountDownLatch(1);
        CountDownLatch open = new CountDownLatch(0);
        Recorder second = new Recorder();
        new DispatchHolder(queue, 0, operation("first", log, gate, null)).subscribe(new Recorder());
        new DispatchHolder(queue, 0, operation("second", log, open, null)).subscribe(second);
        new DispatchHolder(queue, 0, operation("third", log, open, null)).subscribe(new Recorder());
        // Cancelling while second still waits behind first removes it, so once the gate opens the
        // queue goes straight from first to third.
        second.cancellable.cancel();
        gate.countDown();
        awaitEntry(log, "third");
        assertEquals(List.of("first", "third"), log);
        // The queue's items are empty after third releases, so the cancelled entry did not stay
        // behind.
        assertTrue(queue.queue.items.isEmpty());
    }

    /**
     * The three operations queue in order; "dead" and "broken" throw instead of releasing, and
     * "next" still running shows the queue continues after each failure.
     */
    @Test
    public void failingOperationsReachTheirEmitterAndTheQueueGoesOn() throws Exception {
        List<Object> log = Collections.synchronizedList(new ArrayList<>());
        QueueOwner queue = new QueueOwner();
        CountDownLatch open = new CountDownLatch(0);
        DeadObjectException dead = new DeadObjectException();
        RuntimeException broken = new RuntimeException();
        Recorder deadEmitter = new Recorder();
        Recorder brokenEmitter = new Recorder();
        new SentryAdapter(queue, 0, operation("dead", log, open, dead)).subscribe(deadEmitter);
        new SentryAdapter(queue, 0, operation("broken", log, open, broken)).subscribe(brokenEmitter);
        new SentryAdapter(queue, 0, operation("next", log, open, null)).subscribe(new Recorder());
        awaitEntry(log, "next");
        // A DeadObjectException goes through the operation's toFailure, so its emitter sees the
        // wrapping IllegalStateException with the original as cause; another throwable, like
        // broken, arrives unchanged.
        assertTrue(deadEmitter.failure instanceof IllegalStateException);
        assertSame(dead, deadEmitter.failure.getCause());
        assertSame(broken, brokenEmitter.failure);
        assertEquals(List.of("dead", "broken", "next"), log);
    }
}
