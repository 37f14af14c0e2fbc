// Stand-in for media3's AudioSink.InitializationException (renamed audio.SinkInitException); written from its callers here.
package audio;

public class SinkInitException extends Exception {
    public int errorCode;
}
