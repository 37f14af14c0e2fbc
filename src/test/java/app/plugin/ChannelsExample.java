/*
 * Runs the permission plugin end to end under Robolectric and prints each decoded reply. Method
 * calls are encoded with StandardCodec and pushed through a Messenger to the handler registered on
 * the permissions channel. The camera status is checked before and after the shadow grants it. The
 * microphone request gets its final answer only after an activity is attached and delivers a
 * result, so that answer is read from messenger.replies rather than from what send returns.
 */
package app.plugin;

import static org.robolectric.Shadows.shadowOf;

import activity.HostActivity;
import android.app.Application;
import android.content.pm.PackageManager;
import channels.Messenger;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import permissions.PermissionManager;

// The engine's part: register permission_handler's method handler on its channel, send Dart's calls, print the decoded answers;
// the host's part: attach the activity and deliver the user's answer to a request.
@RunWith(RobolectricTestRunner.class)
public class ChannelsExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // Declares camera and microphone in the shadow package info, which the status check and
        // the request read.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions =
                new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        String channel = "flutter.baseflow.com/permissions/methods";
        StandardCodec codec = new StandardCodec();
        Messenger messenger = new Messenger();
        PermissionManager manager = new PermissionManager(app);
        DispatchHolder permissions = new DispatchHolder(app, null, manager, null);
        // The messenger finds handlers by channel name, so this key must equal the name passed to
        // send; the handler is also given the same codec used to encode the calls.
        messenger.handlers.put(channel, new DispatchHolder(new ChannelInfo(channel, codec), 2, permissions));

        MethodInvocation camera = new MethodInvocation("checkPermissionStatus", 1);
        // The same invocation is sent twice, once before and once after the shadow grant, so only
        // the granted state differs between the two printed answers.
        System.out.println("camera before grant " + codec.decode(messenger.send(channel, codec.encodeMethodCall(camera))));
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        System.out.println("camera after grant " + codec.decode(messenger.send(channel, codec.encodeMethodCall(camera))));

        HostActivity activity = Robolectric.setupActivity(HostActivity.class);
        // Attaching the activity to the manager lets the request prompt; without an activity, a
        // request answers with a list whose first element is PermissionHandler.PermissionManager.
        activity.attach(manager);
        MethodInvocation microphone = new MethodInvocation("requestPermissions", List.of(7));
        System.out.println("microphone request " + codec.decode(messenger.send(channel, codec.encodeMethodCall(microphone))));
        // Delivers the grant for the pending microphone prompt; the handler then posts its reply,
        // which the messenger keeps under the channel name.
        activity.onRequestPermissionsResult(24, new String[]{"android.permission.RECORD_AUDIO"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        System.out.println("microphone request after the user grants " + codec.decode(messenger.replies.get(channel)));
    }
}
