// Stand-in for media3's AudioSink.WriteException (renamed audio.SinkWriteException); written from its callers here.
package audio;

public class SinkWriteException extends Exception {
    public int errorCode;
}
