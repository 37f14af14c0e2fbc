// Stand-in for media3's RTSP response, merged with the RTSP message sender (renamed D0.k_2); written from its callers here.
package D0;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class k_2 {
    public int p;

    public Object q_3;

    public Object r;

    // As the sender (r the RTSP client, p the next CSeq): the last request sent and its address, kept so a 401 can repeat it.
    private O0.B_2 lastRequest;

    private Uri lastUri;

    public k_2(int status, O0.o_2 headers, String body) {
        p = status;
        q_3 = headers;
        r = body;
    }

    // Sends the last request again under a new CSeq, authorized with the client's user info for the server's challenge.
    public void n() {
        O0.n_2 client = (O0.n_2) r;
        send(lastRequest.b, lastUri, client.z, client.C.authorization(client.y, lastRequest.b, lastUri));
    }

    // After a redirect the session starts over at the new address with OPTIONS.
    public void o(Uri uri, String sessionId) {
        send(4, uri, sessionId, null);
    }

    // The request waits for its reply under its CSeq and goes out as its request line, its headers, a blank line and no body.
    private void send(int method, Uri uri, String sessionId, String authorization) {
        O0.n_2 client = (O0.n_2) r;
        n2.Connectivity builder = new n2.Connectivity(client.r, p, sessionId);
        if (authorization != null) {
            builder.addLines(List.of("Authorization: " + authorization));
        }
        lastRequest = new O0.B_2();
        lastRequest.b = method;
        lastRequest.c = builder.build();
        lastUri = uri;
        O0.n_2.h(client).put(p++, lastRequest);
        List<String> lines = new ArrayList<>();
        lines.add(O0.A_2.h(method) + " " + uri + " RTSP/1.0");
        lastRequest.c.a().asMap().forEach((name, values) -> values.forEach(value -> lines.add(name + ": " + value)));
        lines.add("");
        lines.add("");
        client.x.d(lines);
    }
}
