package app.connectivity;

import static org.junit.Assert.*;

import android.net.Uri;
import app.holder.TypeTaggedHolder;
import app.media.TimedMetadata;
import app.plugin.DispatchHolder;
import app.security.TaskDispatcher;
import app.security2.QueryBase;
import app.telemetry.SentryAdapter;
import ble.callbacks.ChannelListener;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import extensions.ContextProvider;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import media.TrackFormat;
import media.TrackGroupInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import trackselection.SelectionParameters;
import trackselection.TextTrackEntry;
import trackselection.VideoTrackEntry;

@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {
    static List<Object> tracks(int kind, Object extra, SelectionParameters params, int... sizes) {
        TrackGroupInfo group = new TrackGroupInfo();
        group.length = sizes.length / 2;
        group.formats = new TrackFormat[group.length];
        for (int i = 0; i < group.length; i++) {
            group.formats[i] = new TrackFormat();
            group.formats[i].width = sizes[2 * i];
            group.formats[i].height = sizes[2 * i + 1];
        }
        List<Object> items = new ArrayList<>();
        for (UnmodifiableListIterator it = new TaskDispatcher(params, kind, extra).create(1, group, new int[] {4, 3, 4}).listIterator(0); it.hasNext(); ) {
            items.add(it.next());
        }
        return items;
    }

    static List<Boolean> withinViewport(int width, int height, boolean mayTurn, int... sizes) {
        SelectionParameters params = new SelectionParameters();
        params.viewportWidth = width;
        params.viewportHeight = height;
        params.viewportOrientationMayChange = mayTurn;
        List<Boolean> within = new ArrayList<>();
        for (Object entry : tracks(10, new int[] {0, 8}, params, sizes)) {
            within.add(((VideoTrackEntry) entry).withinViewport);
        }
        return within;
    }

    @Test
    public void videoTracksAreMarkedWithinTheViewportAndTextTracksGetTheLanguage() {
        assertEquals(List.of(false, true, true), withinViewport(1280, 720, true, 1920, 1080, 1280, 720, 640, 360));
        VideoTrackEntry video = (VideoTrackEntry) tracks(10, new int[] {0, 8}, new SelectionParameters(), 1920, 1080, 1280, 720).get(1);
        assertEquals(List.of(1, 1, 3, 8), List.of(video.rendererIndex, video.trackIndex, video.formatSupport, video.mixedMimeTypeSupport));
        TextTrackEntry text = (TextTrackEntry) tracks(11, "de", new SelectionParameters(), 0, 0, 0, 0).get(1);
        assertEquals(List.of(1, 1, 3, "de"), List.of(text.rendererIndex, text.trackIndex, text.formatSupport, text.preferredLanguage));
    }

    @Test
    public void viewportRulesForTurnedAndUnknownSizes() {
        // A portrait video may turn the landscape viewport, so its smaller copy no longer fills the screen.
        assertEquals(List.of(true, true), withinViewport(1280, 720, true, 720, 1280, 405, 720));
        assertEquals(List.of(false, true), withinViewport(1280, 720, false, 720, 1280, 405, 720));
        // a track of unknown size is kept only while no viewport limits
        assertEquals(List.of(true, false), withinViewport(1280, 720, true, 1280, 720, -1, -1));
    }

    // --- RTSP and HLS

    final O0.n_2 client = new O0.n_2();
    final io.sentry.i1_2 rtspListener = new io.sentry.i1_2(null, client);

    void receive(String... lines) {
        new MainThreadTask(rtspListener, 13, ImmutableList.copyOf(lines)).run();
    }

    void pending(int cSeq, int method, String... headers) {
        O0.B_2 request = new O0.B_2();
        request.b = method;
        n2.Connectivity builder = new n2.Connectivity(15);
        builder.addLines(List.of(headers));
        request.c = builder.build();
        O0.n_2.h(client).put(cSeq, request);
    }

    // What the client sends goes to the returned stream once the main looper runs.
    ByteArrayOutputStream connect() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        client.r = "agent";
        client.v = new D0.k_2(0, null, null);
        client.v.r = client;
        client.x = new O0.n_2.MessageChannel();
        client.x.sender = new O0.y_2();
        client.x.sender.p = stream;
        return stream;
    }

    @Test
    public void rtspResponseIsHandedToItsRequestAndServerRequestIsAnswered405() {
        pending(3, 4);
        receive("RTSP/1.0 200 OK", "CSeq: 3", "Public: OPTIONS, DESCRIBE, SETUP", "");
        assertEquals(List.of(4, 2, 10), ((A2.g_2) rtspListener.replies.get(0)).q);

        ByteArrayOutputStream stream = connect();
        receive("GET_PARAMETER rtsp://host/stream RTSP/1.0", "CSeq: 7", "");
        ShadowLooper.idleMainLooper();
        String sent = stream.toString();
        assertTrue(sent, sent.startsWith("RTSP/1.0 405 Method Not Allowed\r\n") && sent.toLowerCase().contains("\r\ncseq: 7\r\n\r\n"));
        assertEquals(8, client.v.p);
    }

    @Test
    public void rtspDescribeSetupAndPlayRepliesReachTheListenerParsed() {
        client.w = Uri.parse("rtsp://host/stream");
        pending(2, 2);
        receive("RTSP/1.0 200 OK", "CSeq: 2", "Content-Type: application/sdp", "", "v=0", "s=Stream", "a=control:*", "m=video 0 RTP/AVP 96",
                "a=control:track1");
        O0.G_2 sdp = (O0.G_2) ((io.sentry.internal.debugmeta.c_2) rtspListener.replies.get(0)).sessionDescription;
        assertEquals(List.of("Stream", "*", "video 0 RTP/AVP 96", "track1"),
                List.of(sdp.fields.get("s"), sdp.attributes.get("control"), sdp.media.get(0).fields.get("m"), sdp.media.get(0).attributes.get("control")));

        pending(3, 10);
        receive("RTSP/1.0 200 OK", "CSeq: 3", "Session: 1234;timeout=30", "Transport: RTP/AVP/TCP;interleaved=0-1", "");
        E0.K_2 session = ((A2.i_2) rtspListener.replies.get(1)).sessionHeader;
        assertEquals(List.of("1234", 30_000L, "1234"), List.of(session.id, session.timeoutMs, client.z));

        pending(4, 6);
        receive("RTSP/1.0 200 OK", "CSeq: 4", "Range: npt=10-0:01:10.5", "RTP-Info: url=track1;seq=45102;rtptime=2890844526", "");
        io.sentry.i1_2 play = (io.sentry.i1_2) rtspListener.replies.get(2);
        O0.C_2 timing = (O0.C_2) play.q;
        O0.D_2 track = (O0.D_2) ((List<?>) play.r).get(0);
        assertEquals(List.of(10_000L, 60_500L, Uri.parse("rtsp://host/stream/track1"), 45102, 2890844526L),
                List.of(timing.startTimeMs, timing.durationMs, track.uri, track.sequenceNumber, track.rtpTimestamp));
    }

    @Test
    public void rtspRedirectStartsOverAtTheNewAddressAndA401IsAnsweredWithItsCredentials() {
        ByteArrayOutputStream stream = connect();
        client.v.p = 5;
        pending(4, 2);
        receive("RTSP/1.0 302 Move Temporarily", "CSeq: 4", "Location: rtsp://user:pass@other/stream", "");
        receive("RTSP/1.0 401 Unauthorized", "CSeq: 5", "WWW-Authenticate: Basic realm=\"cam\"", "");
        receive("RTSP/1.0 200 OK", "CSeq: 6", "Public: OPTIONS, DESCRIBE", "");
        ShadowLooper.idleMainLooper();
        String options = "OPTIONS rtsp://other/stream RTSP/1.0\r\nuser-agent: agent\r\ncseq: ";
        assertEquals(options + "5\r\n\r\n" + options + "6\r\nauthorization: Basic dXNlcjpwYXNz\r\n\r\n", stream.toString());
        assertEquals(List.of(4, 2), ((A2.g_2) rtspListener.replies.get(0)).q);
    }

    @Test
    public void rtspFailuresAreReportedOnceAndUdpSetupRefusalIsUnsupportedTransport() {
        List<Object> failures = new ArrayList<>();
        client.p = (message, cause) -> failures.addAll(List.of(message, cause.getClass()));
        pending(3, 4);
        receive("RTSP/1.0 404 Not Found", "CSeq: 3", "");
        receive("RTSP/1.0 404 Not Found", "CSeq: 3", "");
        pending(4, 10, "Transport: RTP/AVP;unicast");
        receive("RTSP/1.0 461 Unsupported Transport", "CSeq: 4", "");
        assertEquals(List.of("OPTIONS 404", F0.b_2.class, "SETUP 461", O0.u_2.class), failures);
    }

    @Test
    public void hlsChunkAndDelayedLoadReloadThePlaylist() {
        Uri url = Uri.parse("https://host/media.m3u8"), delta = Uri.parse("https://host/media.m3u8?_HLS_skip=YES");
        J0.b_2 bundle = new J0.b_2(url);
        I0.l chunkSource = new I0.l();
        chunkSource.q = new I0.l.Tracker();
        chunkSource.q.s = Map.<Object, J0.b_2>of(url, bundle);
        I0.r_2 wrapper = new I0.r_2();
        wrapper.r = new A2.g_2(chunkSource);
        I0.k_2 chunk = new I0.k_2();
        chunk.B = url;
        new MainThreadTask(wrapper, 10, chunk).run();
        bundle.x = true;
        new MainThreadTask(bundle, 11, delta).run();
        assertFalse(bundle.x);
        assertEquals(List.of(url, delta), bundle.loads);
    }

    // --- formats and subtitles

    static Object codec(int profileByte, int levelByte) {
        TypeTaggedHolder holder = TypeTaggedHolder.buildCodecString(new y0.l(new byte[] {1, 0, (byte) profileByte, (byte) levelByte}));
        return holder == null ? null : holder.data;
    }

    @Test
    public void dolbyVisionConfigGivesItsCodecStringAndEventMessageItsEmsg() {
        assertEquals("dvhe.05.06", codec(5 << 1, 6 << 3));
        // the level's high bit is the profile byte's low bit
        assertEquals("avc3.09.33", codec(9 << 1 | 1, 1 << 3));
        assertNull(codec(6 << 1, 6 << 3));

        TimedMetadata message = new TimedMetadata();
        message.scheme = "urn:test";
        message.duration = 3000;
        message.id = 7;
        message.data = new byte[] {1, 2};
        ByteBuffer expected = ByteBuffer.allocate(28).put("urn:test".getBytes()).put(new byte[2]).putLong(3000).putLong(7).put(new byte[] {1, 2});
        assertArrayEquals(expected.array(), new SentryAdapter(28).encode(message));
    }

    // Cues "a" over [0, 1 s), none over [1 s, 2 s), "b" over [2 s, 3 s).
    static final rows.RowSource subtitle = new rows.RowSource() {
        public int getNextEventTimeIndex(long timeUs) {
            return timeUs < 3_000_000 ? (int) (timeUs / 1_000_000) + 1 : -1;
        }

        public int getEventTimeCount() {
            return 4;
        }

        public long getEventTime(int index) {
            return index * 1_000_000L;
        }

        public List getRows(long timeUs) {
            return timeUs < 1_000_000 ? List.of("a") : timeUs >= 2_000_000 && timeUs < 3_000_000 ? List.of("b") : List.of();
        }
    };

    static rows.RangeRequest from(long startUs, boolean all) {
        rows.RangeRequest request = new rows.RangeRequest();
        request.startTime = startUs;
        request.outputAll = all;
        return request;
    }

    @Test
    public void parsedCuesBecomeSubtitleSamples() {
        x1.h_2 extractor = new x1.h_2();
        QueryBase.emitAllRanges(subtitle, from(-9223372036854775807L, false), new ChannelListener(extractor, 16));
        assertEquals(List.of(0L, 2_000_000L), List.of(extractor.output.get(0).a, extractor.output.get(1).a));
        assertArrayEquals(a3.f_2.t(List.of("b"), 1_000_000), extractor.output.get(1).b);
    }

    @Test
    public void cuesFromTheMiddleAreSplitAndOnlyThoseShowingAfterASeekAreWritten() {
        ImmutableList.Builder builder = ImmutableList.builder();
        QueryBase.emitAllRanges(subtitle, from(2_500_000, true), new ChannelListener(builder, 1));
        List<Object> timing = new ArrayList<>();
        for (Object cue : builder.build()) {
            timing.addAll(List.of(((x1.a_2) cue).a, ((x1.a_2) cue).b, ((x1.a_2) cue).c));
        }
        assertEquals(List.of(List.of("b"), 2_500_000L, 500_000L, List.of("a"), 0L, 1_000_000L, List.of("b"), 2_000_000L, 500_000L), timing);

        x1.h_2 extractor = new x1.h_2();
        extractor.j = 2_500_000;
        QueryBase.emitAllRanges(subtitle, from(-9223372036854775807L, false), new ChannelListener(extractor, 16));
        assertEquals(2, extractor.c.size());
        // "b" still shows at the seek point
        assertEquals(1, extractor.output.size());
        assertEquals(2_000_000L, extractor.output.get(0).a);
        Object response = new u1.p_2();
        assertSame(response, new ChannelListener(new u1.i_2(), 0).apply(response));
    }

    public static class Extractor implements extractor.ContentExtractor {
        final int flags;

        public Extractor(int flags) {
            this.flags = flags;
        }
    }

    @Test
    public void extensionExtractorIsMadeWhileItsClassExists() {
        DispatchHolder present = new DispatchHolder((ContextProvider) () -> Extractor.class.getConstructor(int.class));
        assertEquals(3, ((Extractor) present.newExtractor(3)).flags);
        AtomicInteger lookups = new AtomicInteger();
        DispatchHolder missing = new DispatchHolder((ContextProvider) () -> {
            lookups.incrementAndGet();
            return Class.forName("absent.Extractor").getConstructor();
        });
        assertNull(missing.newExtractor());
        assertNull(missing.newExtractor());
        assertEquals(1, lookups.get());
    }
}
