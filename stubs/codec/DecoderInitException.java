// Stand-in for media3's MediaCodecRenderer.DecoderInitializationException (renamed codec.DecoderInitException); written from its callers here.
package codec;

public class DecoderInitException extends Exception {
    public String diagnosticInfo;
}
