// Stand-in for media3's ParserException (renamed media.MediaParseException); written from its callers here.
package media;

public class MediaParseException extends java.io.IOException {
}
