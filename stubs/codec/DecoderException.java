// Stand-in for media3's MediaCodecDecoderException (renamed codec.DecoderException); written from its callers here.
package codec;

public class DecoderException extends Exception {
    public int errorCode;
}
