// Stand-in for media3 RTSP's track timing (renamed O0.D_2); written from its callers here.
package O0;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

// One RTP-Info entry: the track's address, and the sequence number and RTP time of its first packet (-1 when not given).
public class D_2 {
    public final Uri uri;

    public final int sequenceNumber;

    public final long rtpTimestamp;

    D_2(Uri uri, int sequenceNumber, long rtpTimestamp) {
        this.uri = uri;
        this.sequenceNumber = sequenceNumber;
        this.rtpTimestamp = rtpTimestamp;
    }

    // "url=...;seq=...;rtptime=..." entries separated by commas; a relative url is taken under the session's address.
    public static ImmutableList a(Uri sessionUri, String rtpInfo) throws v0.E_2 {
        List<D_2> tracks = new ArrayList<>();
        for (String entry : rtpInfo.split(",")) {
            Uri uri = null;
            int sequenceNumber = -1;
            long rtpTimestamp = -1;
            try {
                for (String field : entry.split(";")) {
                    String[] pair = field.trim().split("=", 2);
                    String value = pair.length == 2 ? pair[1].trim() : "";
                    if (pair[0].equals("url")) {
                        uri = Uri.parse(value).getScheme() != null ? Uri.parse(value) : sessionUri.buildUpon().appendEncodedPath(value).build();
                    } else if (pair[0].equals("seq")) {
                        sequenceNumber = Integer.parseInt(value);
                    } else if (pair[0].equals("rtptime")) {
                        rtpTimestamp = Long.parseLong(value);
                    }
                }
            } catch (NumberFormatException e) {
                throw v0.E_2.b(e, entry);
            }
            if (uri == null) {
                throw v0.E_2.b(null, "Missing url in RTP-Info: " + entry);
            }
            tracks.add(new D_2(uri, sequenceNumber, rtpTimestamp));
        }
        return ImmutableList.copyOf(tracks);
    }
}
