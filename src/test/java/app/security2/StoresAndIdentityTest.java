/*
 * Robolectric tests against the application context that check how PreferenceStore keeps values
 * under 32-byte Base64 keys and still reads plain keys, and how it deletes a legacy file and key
 * when built. They also check that SecuritySdk.start clears the SDK's three stores only when the
 * config changes, that IntSettings parses stored strings on each call, and that DeferredConfig
 * derives an identity from ANDROID_ID and ADB_ENABLED. Stores built over the same context share
 * their data, so a store made later sees what an earlier one wrote.
 */
package app.security2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import app.events.KeyBundle;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoresAndIdentityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storeKeepsValuesUnderHashedKeysAndReadsOldPlainKeys() {
        PreferenceStore store = new PreferenceStore(context);
        // A second store over the same context reads the value back, so the hashed key is the same
        // each time it is computed for a name.
        store.write("package", "1700");
        assertEquals("1700", new StoreHolder(context).store.read("package"));
        assertFalse(store.prefs.contains("package"));
        // The first stored key is the hashed form: it decodes from Base64 to 32 bytes, while the
        // plain name "package" is absent.
        String stored = store.prefs.getAll().keySet().iterator().next();
        assertEquals(32, Base64.decode(stored, Base64.NO_WRAP).length);

        // Writing straight through prefs skips hashing, as an entry under its plain name would be;
        // read and contains still find it, so lookup falls back to the unhashed key.
        store.prefs.edit().putString("plain", "old").apply();
        assertEquals("old", store.read("plain"));
        assertTrue(store.contains("plain"));
        assertFalse(store.contains("missing"));
    }

    @Test
    public void constructorRemovesTheLegacyFileAndKey() throws Exception {
        // The legacy prefs file is created empty under the app's shared_prefs directory before the
        // next store is built.
        File legacy = new File(context.getApplicationInfo().dataDir, "shared_prefs/app.security2.xml");
        legacy.getParentFile().mkdirs();
        assertTrue(legacy.createNewFile());
        // The legacy key goes in through the store like any other key, so the third construction
        // must find and remove its hashed form while leaving "kept".
        new PreferenceStore(context).write("app.security2.legacy", "1");
        new PreferenceStore(context).write("kept", "1");

        PreferenceStore store = new PreferenceStore(context);
        assertFalse(legacy.exists());
        assertFalse(store.contains("app.security2.legacy"));
        assertTrue(store.contains("kept"));
    }

    // The SDK's secure, cache and session stores each get a mark; true when every mark is still there.
    private boolean marked(boolean set) {
        boolean all = true;
        for (PreferenceStore store : new PreferenceStore[]{ConfigRegistry.securePrefs, ConfigRegistry.primary, ConfigRegistry.secondary}) {
            if (set) store.write("mark", "1");
            // With &= every store is still visited, but one missing mark makes the result false.
            all &= store.contains("mark");
        }
        return all;
    }

    @Test
    public void aNewConfigClearsTheSdkStoresAndTheSameConfigKeepsThem() {
        // The config carries this package name and one Base64 key of 32 bytes; later steps change
        // only hints or matrix.
        KeyBundle config = new KeyBundle(context.getPackageName(), new String[]{Base64.encodeToString(new byte[32], Base64.NO_WRAP)});
        config.hints = new String[]{"installer.one"};
        SecuritySdkTest.signApp(context);
        SecuritySdk.start(context, config);
        marked(true);
        // Starting again with an unchanged config keeps every mark.
        SecuritySdk.start(context, config);
        assertTrue(marked(false));
        config.hints = new String[]{"installer.two"};
        SecuritySdk.start(context, config);
        assertFalse(marked(false));
        assertFalse(ConfigRegistry.primary.contains("mark") || ConfigRegistry.secondary.contains("mark"));
        marked(true);
        config.matrix = new String[][]{{"android.permission.CAMERA"}};
        // Changing matrix also counts as a new config.
        SecuritySdk.start(context, config);
        assertFalse(marked(false));
    }

    @Test
    public void intSettingsParseTheStoredIntegers() {
        // Resetting the singleton field makes getInstance build over this test's store; missing
        // values come back as 0.
        IntSettings.instance = null;
        PreferenceStore store = new PreferenceStore(context);
        IntSettings settings = IntSettings.getInstance(store);
        assertEquals(Integer.valueOf(0), settings.getPrimaryValue());
        assertEquals(Integer.valueOf(0), settings.getSecondaryValue());
        store.write("primaryValue", "3");
        store.write("secondaryValue", "-2");
        assertEquals(Integer.valueOf(3), IntSettings.getInstance(new PreferenceStore(context)).getPrimaryValue());
        // The earlier instance returns the new value, so it parses the stored string on each call
        // rather than caching it.
        assertEquals(Integer.valueOf(-2), settings.getSecondaryValue());
        store.write("primaryValue", "three");
        // Text that is not a number surfaces as NumberFormatException instead of a default.
        assertThrows(NumberFormatException.class, settings::getPrimaryValue);
    }

    // The summary's values in order: primary id, secondary id, fingerprint.
    private static List<Object> summary(DeferredConfig identity) throws Exception {
        JSONObject json = new JSONObject(identity.toString());
        // The identity's text must be a JSON object with exactly three names, taken in names()
        // order.
        assertEquals(3, json.length());
        return List.of(json.get(json.names().getString(0)), json.get(json.names().getString(1)), json.get(json.names().getString(2)));
    }

    @Test
    public void deviceIdentityIsDerivedFromTheDeviceSignals() throws Exception {
        ContentResolver resolver = context.getContentResolver();
        // ANDROID_ID is set before construction; the summary's second value is this raw string,
        // and the label is 64 characters.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2");
        DeferredConfig identity = new DeferredConfig(context);
        String id = identity.getValue();
        assertEquals(List.of(id, "a1b2", identity.label), summary(identity));
        assertEquals(64, identity.label.length());

        // A different ANDROID_ID together with ADB enabled changes the id, the summary and the
        // label.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "c3d4");
        Settings.Global.putString(resolver, Settings.Global.ADB_ENABLED, "1");
        DeferredConfig other = new DeferredConfig(context);
        assertNotEquals(id, other.getValue());
        assertNotEquals(identity.toString(), other.toString());
        assertNotEquals(identity.label, other.label);
    }

    @Test
    public void failingSetupReleasesEveryWaiter() throws Exception {
        // A null context makes setup fail, yet the latch is still released within the wait,
        // getValue gives null and the summary still holds three values.
        DeferredConfig identity = new DeferredConfig(null);
        assertTrue(((CountDownLatch) identity.readyLatch).await(10, TimeUnit.SECONDS));
        assertNull(identity.getValue());
        assertEquals(3, summary(identity).size());
    }
}
