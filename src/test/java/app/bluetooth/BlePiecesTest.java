/*
 * Exercises, under Robolectric, the BLE support pieces: permission groups chosen by target SDK,
 * the location-service status stream, and status and adapter-state providers switched on
 * Build.VERSION.SDK_INT. It also covers device lookup by address, a ScanRecord view, descriptor
 * matching, grouping of scan results by address, and a connect operation driven through a shadowed
 * BluetoothDevice. Most pieces come from multi-purpose holders (DispatchHolder, SentryAdapter,
 * TypeTaggedHolder, PlatformBridge) whose int argument picks the behaviour. Tests that lower
 * SDK_INT rely on restoreSdk to set it back.
 */
package app.bluetooth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.*;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelUuid;

import app.ble.adapter.AdapterStatus;
import app.ble.status.AdapterWrapper;
import app.ble.status.LegacyLocationStatus;
import app.ble.status.LocationStatus;
import app.crypto.CryptoObjectHolder;
import app.holder.TypeTaggedHolder;
import app.inject.InstanceHolder;
import app.platform.bridge.PlatformBridge;
import app.plugin.DispatchHolder;
import app.telemetry.SentryAdapter;
import ble.DescriptorEvent;
import ble.GattDescriptorMatcher;
import ble.TargetSdkProvider;
import check.*;
import connect.ConnectionOperation;
import connection.*;
import gatt.*;
import provider.InstanceSource;
import reactive.Source;
import reactive.Transformer;
import sources.DeferredSource;
import sources.SourceEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric supplies the application Context, the LocationManager, the Bluetooth shadows and the
 * main Looper these tests drive.
 */
@RunWith(RobolectricTestRunner.class)
public class BlePiecesTest {
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
    private static final String SCAN = "android.permission.BLUETOOTH_SCAN";
    private static final String MAC = "00:11:22:33:AA:BB";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Puts SDK_INT back to 35 after every test, since some tests lower it and the holders under
     * test branch on it.
     */
    @After
    public void restoreSdk() {
        setSdk(35);
    }

    /**
     * Overwrites the static final SDK_INT through reflection, so version checks in the code under
     * test take other branches.
     */
    private static void setSdk(int sdk) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /**
     * Gives a CryptoObjectHolder whose get always returns the given value, used as a fixed source
     * for the status holders.
     */
    private static CryptoObjectHolder holder(Object value) {
        return new CryptoObjectHolder() {
            @Override
            public Object get() {
                return value;
            }
        };
    }

    /**
     * Gives an anonymous io.sentry.hints.i_2, built with 0, whose get always returns the given
     * value.
     */
    private static io.sentry.hints.i_2 provider(Object value) {
        return new io.sentry.hints.i_2(0) {
            @Override
            public Object get() {
                return value;
            }
        };
    }

    /**
     * DispatchHolder kind 6 holds the never-for-location source and the target SDK provider, and
     * kind 0 wraps it with PermissionChecker::new. Its get yields a ScanPermissionStatus whose
     * permissionGroups are returned.
     */
    private static String[][] scanGroups(int targetSdk, boolean neverForLocation) {
        DispatchHolder groups = new DispatchHolder((InstanceSource) () -> neverForLocation, 6, (TargetSdkProvider) () -> targetSdk);
        return ((ScanPermissionStatus) new DispatchHolder(groups, 0, (InstanceSource) PermissionChecker::new).get()).permissionGroups;
    }

    /**
     * Follows the same path for connect permissions, starting from a TypeTaggedHolder of kind 3
     * over the target SDK and a DispatchHolder of kind 16 that yields a LocationPermissionStatus.
     */
    private static String[][] connectGroups(int targetSdk) {
        TypeTaggedHolder groups = new TypeTaggedHolder((Z4.e_2) () -> targetSdk, 3);
        return ((LocationPermissionStatus) new DispatchHolder(groups, 16, (InstanceSource) PermissionChecker::new).get()).permissionGroups;
    }

    /**
     * At target 30, scanning needs only fine location. At 33 it needs BLUETOOTH_SCAN and then fine
     * location as separate groups, and it drops location when neverForLocation is set. Connecting
     * needs no group at 30 and BLUETOOTH_CONNECT at 33.
     */
    @Test
    public void scanAndConnectPermissionGroupsFollowTheTargetSdk() {
        assertArrayEquals(new String[][]{{FINE}}, scanGroups(30, false));
        assertArrayEquals(new String[][]{{SCAN}, {FINE}}, scanGroups(33, false));
        assertArrayEquals(new String[][]{{SCAN}}, scanGroups(33, true));
        assertArrayEquals(new String[0][], connectGroups(30));
        assertArrayEquals(new String[][]{{"android.permission.BLUETOOTH_CONNECT"}}, connectGroups(33));
    }

    /**
     * Wraps a location status holder and the context as SentryAdapter kind 14; PlatformBridge kind
     * 2 turns that into the Source the tests subscribe to.
     */
    private SentryAdapter locationMonitor(SentryAdapter status) {
        InstanceHolder contextHolder = new InstanceHolder();
        contextHolder.value = context;
        return new SentryAdapter(status, 14, contextHolder);
    }

    @Test
    public void locationStreamEmitsEachChangedStatusUntilCancelled() {
        LocationManager manager = context.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        // Kind 20 builds the location check from the LocationManager and the content resolver;
        // kind 7 then serves it as the status at the default SDK of 35.
        Object check = new SentryAdapter((app.provide.system.ServiceProvider) () -> manager, 20, (app.provide.system.ServiceProvider) context::getContentResolver).get();
        SentryAdapter status = new SentryAdapter(holder(check), 7, holder(null));
        List<Object> values = new ArrayList<>();
        // Subscribing emits the current status once, true here, before any change.
        AtomicReference<Object> subscription = ((Source) new PlatformBridge(locationMonitor(status), 2).get()).subscribe(values::add);
        // Disabling location and idling the main looper delivers the change as false.
        shadowOf(manager).setLocationEnabled(false);
        shadowOf(Looper.getMainLooper()).idle();
        // A mode change that leaves the status as it was sends nothing; cancelling twice unregisters once.
        context.sendBroadcast(new Intent(LocationManager.MODE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), values);
        ((Runnable) subscription.get()).run();
        ((Runnable) subscription.get()).run();
        // After the subscription's Runnable has run, re-enabling location sends nothing, so values
        // stays [true, false].
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), values);
    }

    /**
     * At the default SDK 35, status returns its first holder's value and states returns its
     * provider's AdapterStatus. At 23, status switches to the second holder, and states builds a
     * new AdapterStatus from the wrapper and that status. At 22, status becomes a
     * LegacyLocationStatus.
     */
    @Test
    public void locationStatusAndAdapterStateFollowTheSdkLevel() {
        LocationStatus api23 = () -> true;
        LocationStatus api31 = () -> false;
        SentryAdapter status = new SentryAdapter(holder(api31), 7, holder(api23));
        AdapterWrapper wrapper = new AdapterWrapper();
        AdapterStatus api24 = new AdapterStatus(wrapper, api31);
        // states, kind 8, takes a ValueProvider and a kind 15 SentryAdapter pairing status with
        // the wrapper; the latter is the source of the api18 object checked below.
        SentryAdapter states = new SentryAdapter((app.provide.alt.ValueProvider) () -> api24, 8, new SentryAdapter(status, 15, provider(wrapper)));
        assertSame(api31, status.get());
        assertSame(api24, states.get());
        setSdk(23);
        assertSame(api23, status.get());
        AdapterStatus api18 = (AdapterStatus) states.get();
        assertSame(wrapper, api18.adapterWrapper);
        assertSame(api23, api18.locationStatus);
        setSdk(22);
        assertTrue(status.get() instanceof LegacyLocationStatus);
        List<Object> values = new ArrayList<>();
        ((Source) new PlatformBridge(locationMonitor(status), 2).get()).subscribe(values::add);
        // Under SDK 22 the legacy status still lets the stream emit one initial true.
        assertEquals(List.of(true), values);
    }

    /**
     * SentryAdapter kind 11 resolves the address through the wrapper. Without an adapter, get
     * throws exactly AdapterWrapper.NO_ADAPTER; once the default adapter is set, it returns the
     * device with that address.
     */
    @Test
    public void deviceForAnAddressNeedsAnAdapter() {
        AdapterWrapper wrapper = new AdapterWrapper();
        InstanceHolder address = new InstanceHolder();
        address.value = MAC;
        SentryAdapter devices = new SentryAdapter(provider(wrapper), 11, address);
        assertSame(AdapterWrapper.NO_ADAPTER, assertThrows(RuntimeException.class, devices::get));
        wrapper.adapter = BluetoothAdapter.getDefaultAdapter();
        assertEquals(MAC, ((BluetoothDevice) devices.get()).getAddress());
    }

    @Test
    public void scanRecordViewAnswersFromTheRecordAndDescriptorEventsMatchTheirDescriptor() {
        // ScanRecord.parseFromBytes parses the raw advertisement; each DeviceWrapper getter must
        // return what the parsed record holds, and getBytes returns the input bytes unchanged.
        byte[] bytes = {2, 1, 6, 5, 9, 'L', 'a', 'm', 'p', 3, 3, 0x0F, 0x18, 4, 0x16, 0x0F, 0x18, 100, 5, -1, 0x4C, 0, 1, 2, 3, 0x14, 0x0D, 0x18};
        ParcelUuid battery = ParcelUuid.fromString("0000180f-0000-1000-8000-00805f9b34fb");
        DeviceWrapper view = new DeviceWrapper(ScanRecord.parseFromBytes(bytes), new GattDescriptorMatcher());
        assertEquals("Lamp", view.getDeviceName());
        assertEquals(List.of(battery), view.getServiceUuids());
        assertArrayEquals(bytes, view.getBytes());
        assertArrayEquals(new byte[]{100}, view.getServiceData().get(battery));
        assertArrayEquals(new byte[]{100}, view.getServiceDataFor(battery));
        // Manufacturer data is reachable both by id lookup and through the whole map, with the
        // same bytes.
        assertArrayEquals(new byte[]{1, 2}, view.getManufacturerDataFor(0x4C));
        assertArrayEquals(new byte[]{1, 2}, view.getManufacturerSpecificData().get(0x4C));
        assertEquals(List.of(ParcelUuid.fromString("0000180d-0000-1000-8000-00805f9b34fb")), view.getServiceSolicitationUuids());

        // A DeviceWrapper built on a descriptor tests events by that descriptor object: a distinct
        // descriptor with an equal UUID does not match.
        BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(UUID.randomUUID(), 0);
        DescriptorEvent event = new DescriptorEvent();
        event.descriptor = descriptor;
        assertTrue(new DeviceWrapper((Object) descriptor).test(event));
        assertFalse(new DeviceWrapper((Object) new BluetoothGattDescriptor(descriptor.getUuid(), 0)).test(event));
    }

    /**
     * The three results come from two addresses, with MAC twice. The per-device transformer runs
     * once per new address, so a2 joins group 0 instead of starting a third group.
     */
    @Test
    public void scanResultsAreGroupedByDeviceAddress() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ScanResult a1 = new ScanResult(adapter.getRemoteDevice(MAC), null, -40, 1);
        ScanResult b1 = new ScanResult(adapter.getRemoteDevice("00:11:22:33:AA:CC"), null, -50, 2);
        ScanResult a2 = new ScanResult(adapter.getRemoteDevice(MAC), null, -45, 3);
        DeferredSource upstream = new DeferredSource((Source) observer -> {
            for (ScanResult result : List.of(a1, b1, a2)) {
                observer.accept(result);
            }
            // Returns an empty reference as the subscription, since all results were already
            // emitted synchronously.
            return new AtomicReference<>();
        }, 0);
        List<Object> groups = new ArrayList<>();
        // Each device's results are tagged with the order in which its group came.
        Transformer perDevice = group -> {
            // index is fixed when the group arrives, so later results of that device carry the
            // same number.
            int index = groups.size();
            groups.add(group);
            return new DeferredSource((Source) observer -> ((Source) group).subscribe(result -> observer.accept(List.of(index, result))), 0);
        };
        List<Object> values = new ArrayList<>();
        ((Source) new PlatformBridge(perDevice, 0).apply(upstream)).subscribe(values::add);
        assertEquals(List.of(List.of(0, a1), List.of(1, b1), List.of(0, a2)), values);
    }

    /**
     * Robolectric shadow that logs the autoConnect flag and transport of each connectGatt call,
     * then connects as ShadowBluetoothDevice would.
     */
    @Implements(BluetoothDevice.class)
    public static class RecordingDevice extends ShadowBluetoothDevice {
        /**
         * Static, so it collects calls from every RecordingDevice instance; the connect test
         * expects exactly one entry.
         */
        static List<Object> connects = new ArrayList<>();

        @Implementation
        @Override
        protected BluetoothGatt connectGatt(Context context, boolean autoConnect, BluetoothGattCallback callback, int transport) {
            connects.add(List.of(autoConnect, transport));
            return super.connectGatt(context, autoConnect, callback, transport);
        }
    }

    /**
     * The setup builds a ConnectionOperation with a fresh GattSession whose GattCallback also
     * serves as its timeouts. Its disconnect source never emits, so only the simulated connection
     * change decides the outcome.
     */
    @Test
    @Config(shadows = RecordingDevice.class)
    public void connectOperationConnectsOverLeAndCompletesWhenConnected() {
        List<Object> states = new ArrayList<>();
        List<Object> connected = new ArrayList<>();
        ConnectionOperation operation = new ConnectionOperation();
        operation.session = new GattSession();
        operation.session.callback = new GattCallback();
        operation.session.timeouts = operation.session.callback;
        operation.session.stateMonitor = new StateMonitor();
        operation.session.stateMonitor.disconnects = () -> observer -> new AtomicReference<>();
        operation.stateHolder = new StateHolder();
        operation.stateHolder.relay = states::add;
        operation.contextHolder = new ContextHolder();
        operation.contextHolder.context = context;
        operation.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        operation.autoConnect = true;
        operation.gattHolder = new GattHolder();
        // Subscribing starts the connect: the state relay gets CONNECTING, and connectGatt is
        // called once with autoConnect true over TRANSPORT_LE.
        new DeviceWrapper(operation).subscribe(new SourceEmitter() {
            @Override
            public void onSuccess(Object value) {
                connected.add(value);
            }
        });
        assertEquals(List.of(ConnectionState.CONNECTING), states);
        assertEquals(List.of(List.of(true, BluetoothDevice.TRANSPORT_LE)), RecordingDevice.connects);
        // The gatt the operation stored is the only one the shadow device handed out, and no
        // success arrives while the connection is pending.
        BluetoothGatt gatt = operation.gattHolder.reference.get();
        assertEquals(shadowOf(operation.device).getBluetoothGatts(), List.of(gatt));
        assertEquals(List.of(), connected);
        // Simulating STATE_CONNECTED with GATT_SUCCESS moves the state to CONNECTED and completes
        // the emitter with that same gatt.
        shadowOf(operation.device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        assertEquals(List.of(ConnectionState.CONNECTING, ConnectionState.CONNECTED), states);
        assertEquals(List.of(gatt), connected);
    }
}
