// Stand-in for Flutter's LocalizationPlugin (renamed b_2, real package unknown); written from its callers here.
package app.holder;

import android.content.Context;

import java.util.Locale;

public class b_2 {
    public Context b;

    public static Locale a(String localeString) {
        return Locale.forLanguageTag(localeString.replace('_', '-'));
    }
}
