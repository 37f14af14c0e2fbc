/*
 * A runnable example with no assertions: it signs the app, registers the threat receiver, starts
 * the SDK with the app's package and certificate hash, then drains the main looper so each threat
 * prints to standard output.
 */
package app.security2;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import app.events.KeyBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The host's part: listen for the SDK's threat broadcast, start the SDK with a config, print each threat that arrives.
@RunWith(RobolectricTestRunner.class)
public class SecurityExample {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SecuritySdkTest.signApp(context);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Broadcasts carrying a packages extra list flagged apps with a reason. Others
                // carry a code, which prints as -1 when absent, and a message.
                if (intent.hasExtra("packages")) {
                    for (model.FlaggedPackage app : intent.<model.FlaggedPackage>getParcelableArrayListExtra("packages")) {
                        System.out.println("flagged app " + app.packageInfo.packageName + " reason=" + app.reason);
                    }
                } else {
                    System.out.println("threat code=" + intent.getIntExtra("code", -1) + " message=" + intent.getStringExtra("message"));
                }
            }
        }, new IntentFilter("app.security2.THREAT"), Context.RECEIVER_NOT_EXPORTED);
        SecuritySdk.start(context, new KeyBundle(context.getPackageName(), new String[]{SecuritySdkTest.certificateHash()}));
        // Without this step the posted broadcasts would never be delivered and nothing would
        // print.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
