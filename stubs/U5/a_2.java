// Stand-in for Flutter's PlatformChannel.ClipboardContentFormat (renamed U5.a_2); written from its callers here.
package U5;

public enum a_2 {
    PLAIN_TEXT
}
