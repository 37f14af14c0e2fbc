// Stand-in for the device-fingerprinting library's lazy signal set (renamed features.FeatureManager); written from its callers here.
package features;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Supplier;

import kotlin.Lazy;
import kotlin.LazyKt;

// Each signal is read once, when first asked for: Build values, then global, secure and system settings.
public class FeatureManager {
    public Lazy<Feature> o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a0;

    public FeatureManager(Context context) {
        ContentResolver resolver = context.getContentResolver();
        o = of(() -> Build.MANUFACTURER);
        p = of(() -> Build.MODEL);
        q = of(() -> Build.BRAND);
        r = of(() -> Build.BOARD);
        s = of(() -> Build.DEVICE);
        t = of(() -> Build.PRODUCT);
        u = of(() -> Build.HARDWARE);
        v = of(() -> Build.FINGERPRINT);
        w = of(() -> Build.ID);
        x = of(() -> Build.DISPLAY);
        y = of(() -> Build.HOST);
        z = of(() -> Build.TAGS);
        A = of(() -> Build.TYPE);
        B = of(() -> Build.BOOTLOADER);
        C = of(() -> Build.VERSION.RELEASE);
        D = of(() -> Build.VERSION.SDK_INT);
        E = of(() -> Build.VERSION.SECURITY_PATCH);
        F = of(() -> Build.VERSION.INCREMENTAL);
        G = of(() -> String.join(",", Build.SUPPORTED_ABIS));
        H = of(() -> Settings.Global.getString(resolver, Settings.Global.ADB_ENABLED));
        I = of(() -> Settings.Global.getString(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED));
        J = of(() -> Settings.Global.getString(resolver, Settings.Global.HTTP_PROXY));
        K = of(() -> Settings.Global.getString(resolver, Settings.Global.TRANSITION_ANIMATION_SCALE));
        L = of(() -> Settings.Global.getString(resolver, Settings.Global.WINDOW_ANIMATION_SCALE));
        M = of(() -> Settings.Global.getString(resolver, Settings.Global.ANIMATOR_DURATION_SCALE));
        N = of(() -> Settings.Global.getString(resolver, Settings.Global.DATA_ROAMING));
        O = of(() -> Settings.Global.getString(resolver, Settings.Global.AUTO_TIME));
        P = of(() -> Settings.Global.getString(resolver, Settings.Global.AUTO_TIME_ZONE));
        Q = of(() -> Settings.Global.getString(resolver, Settings.Global.STAY_ON_WHILE_PLUGGED_IN));
        R = of(() -> Settings.Secure.getString(resolver, Settings.Secure.ACCESSIBILITY_ENABLED));
        S = of(() -> Settings.Secure.getString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD));
        T = of(() -> Settings.Secure.getString(resolver, Settings.Secure.TOUCH_EXPLORATION_ENABLED));
        U = of(() -> Settings.Secure.getString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES));
        V = of(() -> Settings.System.getString(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        W = of(() -> Settings.System.getString(resolver, Settings.System.TIME_12_24));
        X = of(() -> Settings.System.getString(resolver, Settings.System.FONT_SCALE));
        Y = of(() -> Settings.System.getString(resolver, Settings.System.TEXT_AUTO_PUNCTUATE));
        Z = of(() -> Locale.getDefault().toLanguageTag());
        a0 = of(() -> TimeZone.getDefault().getID());
    }

    private static Lazy<Feature> of(Supplier<Object> read) {
        return LazyKt.lazy(() -> new Feature(read.get()));
    }
}
