package app.security2;

// Used by PreferenceStore.
public class MbaOffset {
}
