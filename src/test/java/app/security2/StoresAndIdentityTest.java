package app.security2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import java.io.File;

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
        store.write("package", "1700");
        assertEquals("1700", new StoreHolder(context).store.read("package"));
        assertFalse(store.prefs.contains("package"));
        String stored = store.prefs.getAll().keySet().iterator().next();
        assertEquals(32, Base64.decode(stored, Base64.NO_WRAP).length);

        store.prefs.edit().putString("plain", "old").apply();
        assertEquals("old", store.read("plain"));
        assertTrue(store.contains("plain"));
        assertFalse(store.contains("missing"));
    }

    @Test
    public void constructorRemovesTheLegacyFileAndKey() throws Exception {
        File legacy = new File(context.getApplicationInfo().dataDir, "shared_prefs/app.security2.xml");
        legacy.getParentFile().mkdirs();
        assertTrue(legacy.createNewFile());
        new PreferenceStore(context).write("app.security2.legacy", "1");
        new PreferenceStore(context).write("kept", "1");

        PreferenceStore store = new PreferenceStore(context);
        assertFalse(legacy.exists());
        assertFalse(store.contains("app.security2.legacy"));
        assertTrue(store.contains("kept"));
    }

    @Test
    public void intSettingsParseTheStoredIntegers() {
        IntSettings.instance = null;
        PreferenceStore store = new PreferenceStore(context);
        IntSettings settings = IntSettings.getInstance(store);
        assertEquals(Integer.valueOf(0), settings.getPrimaryValue());
        assertEquals(Integer.valueOf(0), settings.getSecondaryValue());
        store.write("primaryValue", "3");
        store.write("secondaryValue", "-2");
        assertEquals(Integer.valueOf(3), IntSettings.getInstance(new PreferenceStore(context)).getPrimaryValue());
        assertEquals(Integer.valueOf(-2), settings.getSecondaryValue());
        store.write("primaryValue", "three");
        assertThrows(NumberFormatException.class, settings::getPrimaryValue);
    }
}
