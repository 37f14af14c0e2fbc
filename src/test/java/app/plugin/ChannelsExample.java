package app.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import channels.Messenger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import permissions.PermissionManager;

// The engine's part: register permission_handler's method handler on its channel, send Dart's calls, print the decoded answers.
@RunWith(RobolectricTestRunner.class)
public class ChannelsExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions =
                new String[]{"android.permission.CAMERA"};
        String channel = "flutter.baseflow.com/permissions/methods";
        StandardCodec codec = new StandardCodec();
        Messenger messenger = new Messenger();
        DispatchHolder permissions = new DispatchHolder(app, null, new PermissionManager(app), null);
        messenger.handlers.put(channel, new DispatchHolder(new ChannelInfo(channel, codec), 2, permissions));

        MethodInvocation camera = new MethodInvocation("checkPermissionStatus", 1);
        System.out.println("camera before grant " + codec.decode(messenger.send(channel, codec.encodeMethodCall(camera))));
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        System.out.println("camera after grant " + codec.decode(messenger.send(channel, codec.encodeMethodCall(camera))));
    }
}
