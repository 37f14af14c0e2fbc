package security;

// Used by RootIndicators.
public class IndexMixer {
}
