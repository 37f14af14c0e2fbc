/*
 * Drives the permission method handler through a Messenger and checks the decoded replies for
 * status, service, settings, request and rationale calls. The default handler is attached lazily
 * on the first call, so a test may attach its own handler first. Permissions are declared in the
 * shadow package info and granted through the shadow application. A request that must wait for the
 * user returns null from send, and its final answer is read from messenger.replies after the
 * activity delivers a result.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activity.HostActivity;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import app.platform.bridge.PlatformBridge;
import channels.Messenger;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import permissions.PermissionManager;

@RunWith(RobolectricTestRunner.class)
public class PermissionHandlerTest {
    static final String CHANNEL = "flutter.baseflow.com/permissions/methods";
    /**
     * Integer codes the handler receives for each permission group; they are sent as the call
     * arguments.
     */
    static final int CAMERA = 1, CONTACTS = 2, LOCATION = 3, MICROPHONE = 7, PHONE = 8, MEDIA_LIBRARY = 6, BLUETOOTH = 21, OVERLAY = 23;
    final Application app = RuntimeEnvironment.getApplication();
    final StandardCodec codec = new StandardCodec();
    final Messenger messenger = new Messenger();
    final PermissionManager manager = new PermissionManager(app);

    /**
     * Overwrites the requested-permissions list in the shadow package info. The status and request
     * paths read this list.
     */
    void declare(String... permissions) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = permissions;
    }

    void attach(CallHandler handler) {
        // Wraps handler with the channel name and codec and registers it. A later attach replaces
        // the earlier handler under the same key.
        messenger.handlers.put(CHANNEL, new DispatchHolder(new ChannelInfo(CHANNEL, codec), 2, handler));
    }

    /**
     * Attaches the permissions handler only if none is registered yet, then encodes method and
     * arguments as one method call and decodes whatever send returns. Null comes back both for
     * methods that are not implemented and for requests still waiting on the activity.
     */
    Object call(String method, Object arguments) {
        if (!messenger.handlers.containsKey(CHANNEL)) {
            attach(new DispatchHolder(app, null, manager, null));
        }
        return codec.decode(messenger.send(CHANNEL, codec.encodeMethodCall(new MethodInvocation(method, arguments))));
    }

    @Test
    public void permissionStatusIsGrantedOnlyForADeclaredAndGrantedPermission() {
        declare("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        // Camera is declared and granted, so it answers 1. Microphone is declared but not granted,
        // and location is undeclared, so both answer 0. The media library code answers 1 with
        // nothing declared for it.
        assertEquals(List.of(1), call("checkPermissionStatus", CAMERA));
        assertEquals(List.of(0), call("checkPermissionStatus", MICROPHONE));
        assertEquals(List.of(0), call("checkPermissionStatus", LOCATION));
        assertEquals(List.of(1), call("checkPermissionStatus", MEDIA_LIBRARY));
    }

    @Test
    public void serviceStatusFollowsTheDevice() {
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        assertEquals(List.of(1), call("checkServiceStatus", LOCATION));
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertEquals(List.of(1), call("checkServiceStatus", BLUETOOTH));
        assertEquals(List.of(1), call("checkServiceStatus", 16));
        // Camera answers 2, unlike the enabled location and bluetooth services, which answer 1.
        assertEquals(List.of(2), call("checkServiceStatus", CAMERA));
    }

    @Test
    public void phoneServiceNeedsTelephonyADialerAndASim() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(app.getSystemService(TelephonyManager.class)).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        // Telephony and a GSM phone type are present, but no activity handles ACTION_CALL for tel
        // yet, so the answer is 2.
        assertEquals(List.of(2), call("checkServiceStatus", PHONE));
        ComponentName dialer = new ComponentName("com.example.dialer", "Dialer");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CALL);
        filter.addDataScheme("tel");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, filter);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // Once a dialer resolves tel calls, the SIM state decides: absent gives 0, and ready below
        // gives 1.
        assertEquals(List.of(0), call("checkServiceStatus", PHONE));
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals(List.of(1), call("checkServiceStatus", PHONE));
    }

    @Test
    public void openAppSettingsStartsTheDetailsScreenOfThisApp() {
        // The call answers true and leaves the started intent on the shadow application, where it
        // can be inspected.
        assertEquals(List.of(true), call("openAppSettings", null));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), started.getData());
    }

    @Test
    public void requestAnswersAtOnceForGrantedAndUndeclaredAndForTheRestWhenTheActivityAnswers() {
        declare("android.permission.CAMERA", "android.permission.READ_CONTACTS", "android.permission.RECORD_AUDIO");
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        // With no activity attached, a request for a declared permission that is not granted
        // answers with a list whose first element is PermissionHandler.PermissionManager.
        assertEquals("PermissionHandler.PermissionManager", ((List) call("requestPermissions", List.of(CAMERA))).get(0));
        HostActivity activity = Robolectric.setupActivity(HostActivity.class);
        activity.attach(manager);
        // Microphone is already granted and location is undeclared, so both are answered at once,
        // 1 and 0, without prompting.
        assertEquals(List.of(Map.of(MICROPHONE, 1, LOCATION, 0)), call("requestPermissions", List.of(MICROPHONE, LOCATION)));
        // Camera and contacts need the user, so send returns null and the activity is asked for
        // both manifest names, in order.
        assertNull(call("requestPermissions", List.of(CAMERA, CONTACTS)));
        assertEquals(List.of("android.permission.CAMERA", "android.permission.READ_CONTACTS"),
                List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // A second request while the first is still pending answers with the
        // PermissionHandler.PermissionManager code instead of prompting.
        assertEquals("PermissionHandler.PermissionManager", ((List) call("requestPermissions", List.of(MICROPHONE))).get(0));
        activity.onRequestPermissionsResult(24, new String[]{"android.permission.CAMERA", "android.permission.READ_CONTACTS"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The pending reply maps camera to 1 and contacts to 0, matching the grant results passed
        // in, and is stored under the channel name.
        assertEquals(List.of(Map.of(CAMERA, 1, CONTACTS, 0)), codec.decode(messenger.replies.get(CHANNEL)));
        // After the pending request completes, a new request goes through again and is answered at
        // once, since microphone is granted.
        assertEquals(List.of(Map.of(MICROPHONE, 1)), call("requestPermissions", List.of(MICROPHONE)));
    }

    @Test
    public void settingsScreenPermissionAnswersWithTheDevicesStatusOnTheScreensResult() {
        declare("android.permission.SYSTEM_ALERT_WINDOW");
        HostActivity activity = Robolectric.setupActivity(HostActivity.class);
        activity.attach(manager);
        // Overlay goes through a settings screen, so the request returns null and the activity
        // starts MANAGE_OVERLAY_PERMISSION for a result.
        assertNull(call("requestPermissions", List.of(OVERLAY)));
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.getAction());
        shadowOf(app).grantPermissions("android.permission.SYSTEM_ALERT_WINDOW");
        // The result code is cancelled, yet the reply below is 1: the answer follows the grant
        // made just before, not the screen's result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(Map.of(OVERLAY, 1)), codec.decode(messenger.replies.get(CHANNEL)));
    }

    @Test
    public void rationaleIsAskedOfTheActivityForADeclaredPermission() {
        declare("android.permission.CAMERA");
        // With no activity, the rationale call answers with the
        // PermissionHandler.PermissionManager code.
        assertEquals("PermissionHandler.PermissionManager", ((List) call("shouldShowRequestPermissionRationale", CAMERA)).get(0));
        // Setting manager.activity directly is enough for the rationale path; attach is not called
        // here.
        manager.activity = Robolectric.setupActivity(HostActivity.class);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
        assertEquals(List.of(true), call("shouldShowRequestPermissionRationale", CAMERA));
        // The media library code answers false; the shadow's rationale flag is set only for
        // camera.
        assertEquals(List.of(false), call("shouldShowRequestPermissionRationale", MEDIA_LIBRARY));
    }

    @Test
    public void unknownMethodAnswersNotImplementedAndAFailingCallAnswersAnErrorEnvelope() {
        // An unknown method makes send return null, but a reply for the channel is still left in
        // messenger.replies.
        assertNull(call("checkNotificationPermission", null));
        assertTrue(messenger.replies.containsKey(CHANNEL));
        // A string where an integer code is expected fails to parse. The error envelope holds the
        // code error, then the exception message, and at index 3 text naming
        // NumberFormatException.
        List error = (List) call("checkPermissionStatus", "camera");
        assertEquals(List.of("error", "For input string: \"camera\""), error.subList(0, 2));
        assertTrue(((String) error.get(3)).contains("NumberFormatException"));
    }

    @Test
    public void permissionListenerAnswersTheResultOrThatARequestIsRunning() {
        // Replaces the permissions handler with a lambda that answers through PlatformBridge's
        // listener callbacks, so the call goes straight to onPermissionResult.
        attach((call, result) -> new PlatformBridge(result, 0).onPermissionResult(true));
        assertEquals(List.of(true), call("requestPermission", null));
        // onRequestInProgress answers with the error code permissionRequestInProgress and a fixed
        // message.
        attach((call, result) -> new PlatformBridge(result, 0).onRequestInProgress());
        assertEquals(List.of("permissionRequestInProgress", "Another permission request is already in progress"),
                ((List) call("requestPermission", null)).subList(0, 2));
    }
}
