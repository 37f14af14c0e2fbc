/*
 * Exercises platform services through TypeTaggedHolder and PlatformBridge against Robolectric
 * activities and views: clipboard, back press, system UI flags, haptics, localized strings,
 * pointer cursors and platform-view requests. The instance initializer puts a fresh activity into
 * the plugin's q field. Tests that need a different activity, or none, replace q before calling
 * the service.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.PointerIcon;
import android.view.View;
import app.bridge.host.BridgeHost;
import app.holder.TypeTaggedHolder;
import app.platform.bridge.PlatformBridge;
import app.telemetry.SentryAdapter;
import embedding.HostView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import platformviews.PlatformViewRegistry;
import viewchannel.CreationRequest;
import viewchannel.ResizeRequest;
import viewchannel.TouchEvent;

@RunWith(RobolectricTestRunner.class)
public class PlatformServicesTest {
    final Context context = RuntimeEnvironment.getApplication();
    final m0.x_2 activity = Robolectric.setupActivity(m0.x_2.class);
    final F.Q_2 plugin = new F.Q_2();
    final TypeTaggedHolder platform = new TypeTaggedHolder(plugin, 0);

    {
        // JUnit builds a new test instance for each test method, so this runs before every test,
        // and each test starts with activity as the target.
        plugin.q = activity;
    }

    @Test
    public void clipboardTextIsTheFirstClipItem() {
        // An empty clipboard gives null. Once a plain-text clip is set, its text is returned.
        assertNull(platform.getClipboardText(U5.a_2.PLAIN_TEXT));
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("label", "copied"));
        assertEquals("copied", platform.getClipboardText(U5.a_2.PLAIN_TEXT).toString());
    }

    @Test
    public void backPressGoesToTheBackDispatcherElseFinishesTheActivity() {
        // The set-up activity is finishing after the back press. A plain Activity is then swapped
        // in to cover the second path.
        platform.handleBackPressed();
        assertTrue(activity.isFinishing());
        Activity plain = Robolectric.setupActivity(Activity.class);
        plugin.q = plain;
        platform.handleBackPressed();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void backPressWithoutAnActivityDoesNotCrash() {
        plugin.q = null;
        // With q null, the back press must return without throwing; the test asserts nothing else.
        platform.handleBackPressed();
    }

    @Test
    public void overlaysClearTheirHidingFlags() {
        View decor = activity.getWindow().getDecorView();
        platform.applySystemUiFlags(new ArrayList());
        assertEquals(5894, decor.getSystemUiVisibility());
        platform.applySystemUiFlags(new ArrayList(List.of(U5.c_2.TOP_OVERLAYS, U5.c_2.BOTTOM_OVERLAYS)));
        // Listing both overlays gives a different visibility value than the empty list, built here
        // from 1798 with the bits of 4 and 514 cleared.
        assertEquals(1798 & ~4 & ~514, decor.getSystemUiVisibility());
    }

    @Test
    public void hapticTypeMapsToTheViewFeedback() {
        View decor = activity.getWindow().getDecorView();
        platform.performHapticFeedback(1);
        assertEquals(0, shadowOf(decor).lastHapticFeedbackPerformed());
        platform.performHapticFeedback(4);
        // Two haptic types are checked against the last feedback constant recorded on the decor
        // view: type 1 gives 0 and type 4 gives 6.
        assertEquals(6, shadowOf(decor).lastHapticFeedbackPerformed());
    }

    @Test
    public void localizedStringIsLookedUpInTheAppResourcesForTheLocale() {
        app.holder.b_2 localization = new app.holder.b_2();
        // The wrapper reports the package android, so the lookup resolves the framework's cancel
        // string, in English by default and in German for de_DE.
        localization.b = new ContextWrapper(context) {
            public String getPackageName() {
                return "android";
            }
        };
        TypeTaggedHolder strings = new TypeTaggedHolder(localization, 0);
        assertEquals("Cancel", strings.getLocalizedString("cancel", null));
        assertEquals("Abbrechen", strings.getLocalizedString("cancel", "de_DE"));
        // A name with no matching resource answers null instead of throwing.
        assertNull(strings.getLocalizedString("no_such_string", null));
    }

    @Test
    public void cursorNameSetsItsSystemPointerIconAndAnUnknownNameTheArrow() {
        HostView view = new HostView(context);
        BridgeHost host = new BridgeHost();
        // The adapter is built only for its effect on view and host; the test keeps no reference
        // to it.
        new SentryAdapter(view, host);
        host.bridge.activateSystemCursor("click");
        assertEquals(PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND), view.getPointerIcon());
        host.bridge.activateSystemCursor("sparkles");
        // click sets the hand icon, and an unknown name such as sparkles falls back to the arrow.
        assertEquals(PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW), view.getPointerIcon());
    }

    @Test
    public void platformViewRequestsForAnUnknownViewAreLoggedOrRefused() {
        PlatformViewRegistry registry = new PlatformViewRegistry();
        registry.context = context;
        PlatformBridge views = new PlatformBridge(registry, 0);
        views.dispose(5);
        views.setOffset(5, 1.0, 2.0);
        views.setDirection(5, 1);
        views.clearFocus(5);
        ResizeRequest resize = new ResizeRequest();
        resize.viewId = 5;
        views.resize(resize);
        TouchEvent touch = new TouchEvent();
        touch.viewId = 5;
        views.dispatchTouch(touch);
        // Id 5 has no wrapper in the registry, and the six requests above end in six error logs
        // under PlatformViewsController instead of throwing.
        assertEquals(6, ShadowLog.getLogsForTag("PlatformViewsController").stream().filter(log -> log.type == Log.ERROR).count());
        // Direction 2 throws IllegalStateException, whereas direction 1 above was only logged.
        assertThrows(IllegalStateException.class, () -> views.setDirection(5, 2));
        CreationRequest create = new CreationRequest();
        create.viewId = 5;
        assertThrows(IllegalStateException.class, () -> views.create(create));
        registry.viewWrappers.put(5, new platformviews.ViewWrapper());
        // create throws for id 5 in this registry whether or not a wrapper is stored; the next
        // test shows it succeeding once textureRegistry and flutterView are set.
        assertThrows(IllegalStateException.class, () -> views.create(create));
    }

    @Test
    public void platformViewIsCreatedAndAnExistingOneDisposed() {
        PlatformViewRegistry registry = new PlatformViewRegistry();
        registry.context = context;
        registry.textureRegistry = new Object();
        registry.flutterView = new HostView(context);
        PlatformBridge views = new PlatformBridge(registry, 0);
        CreationRequest create = new CreationRequest();
        create.viewId = 5;
        // With a texture registry and a host view set, creating id 5 succeeds.
        views.create(create);
        registry.platformViews.put(5, new Object());
        registry.viewWrappers.put(5, new platformviews.ViewWrapper());
        views.dispose(5);
        assertTrue(registry.platformViews.isEmpty());
        // dispose removes the stored view from platformViews, and after that the same id can be
        // created again.
        views.create(create);
    }
}
