package app.connectivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.metrics.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import app.holder.TypeTaggedHolder;
import app.logging.LogEvent;
import app.security.TaskDispatcher;
import app.telemetry.SentryAdapter;
import com.google.common.collect.ImmutableList;
import exoplayer.PlayerImpl;
import java.util.ArrayList;
import java.util.List;
import media.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaPlaybackTest.RecordingSession.class)
public class MediaPlaybackTest {
    final List<Object> playerEvents = new ArrayList<>(), analyticsEvents = new ArrayList<>();
    final C0.J_2 player = new C0.J_2();
    final C0.G_2 listener = new C0.G_2();
    final S0.G_2 playing = new S0.G_2(), reading = new S0.G_2();
    final Handler main = new Handler(Looper.getMainLooper());

    // The platform's session reports go nowhere under Robolectric; this keeps them.
    @Implements(PlaybackSession.class)
    public static class RecordingSession {
        static final List<Object> reports = new ArrayList<>();

        @Implementation protected void reportPlaybackMetrics(PlaybackMetrics e) { reports.add(e); }
        @Implementation protected void reportPlaybackErrorEvent(PlaybackErrorEvent e) { reports.add(e); }
        @Implementation protected void reportNetworkEvent(NetworkEvent e) { reports.add(e); }
        @Implementation protected void reportPlaybackStateEvent(PlaybackStateEvent e) { reports.add(e); }
        @Implementation protected void reportTrackChangeEvent(TrackChangeEvent e) { reports.add(e); }
    }

    public MediaPlaybackTest() {
        player.l = (flag, event) -> playerEvents.addAll(List.of(flag, event));
        player.r = new D0.f_2();
        player.r.listeners = (flag, event) -> analyticsEvents.addAll(List.of(flag, event));
        player.r.s.t = playing;
        player.r.s.reading = reading;
        listener.a = player;
    }

    // A playback-info update (kind 1) acknowledging some operations, with a pending discontinuity or none.
    void update(int acks, boolean discontinuity, v0.O_2 timeline, S0.G_2 period, long discontinuityUs, long positionUs) {
        C0.i0_2 info = new C0.i0_2();
        info.a = timeline;
        info.b = period;
        info.d = discontinuityUs;
        info.s = positionUs;
        C0.M_2 update = new C0.M_2();
        update.b = acks;
        update.d = discontinuity;
        update.f = info;
        new MainThreadTask(player, 1, update).run();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playbackInfoIsAppliedOnceEveryOperationIsAcknowledged() {
        C0.n0_2 child = new C0.n0_2(), timeline = new C0.n0_2(child);
        S0.G_2 period = new S0.G_2(), ad = new S0.G_2();
        period.a = "period";
        ad.adGroupIndex = 0;
        timeline.periodOffsets.put("period", 500_000L);
        player.c0 = new C0.i0_2();
        player.c0.a = new C0.n0_2();
        player.o = List.of(new C0.I_2());
        player.n = new v0.M_2();
        player.E = 2;
        update(1, true, timeline, period, 2_000_000L, 0);
        assertEquals(1, player.E);
        assertNull(player.c0.b);
        update(1, false, timeline, period, 2_000_000L, 0);
        assertSame(period, player.c0.b);
        assertSame(child, player.o.get(0).b);
        // an ad's position is taken as is; the same period and position is no discontinuity
        update(0, true, timeline, ad, 3_000_000L, 4_000_000L);
        update(0, true, timeline, ad, 4_000_000L, 0);
        assertEquals(List.of(11, 2_500_000L, 11, 3_000_000L), playerEvents);
    }

    @Test
    public void playerMessageIsDeliveredOnItsLooperAndMarkedProcessed() {
        List<Object> delivered = new ArrayList<>();
        C0.l0_2 message = new C0.l0_2(), failing = new C0.l0_2();
        message.d = 7;
        message.a = (type, payload) -> delivered.addAll(List.of(type, Looper.myLooper()));
        main.post(new MainThreadTask(new C0.P_2(), 2, message));
        idle();
        assertEquals(List.of(7, Looper.getMainLooper()), delivered);
        assertTrue(message.processed);
        failing.a = (type, payload) -> {
            throw new C0.n_2();
        };
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> new MainThreadTask(new C0.P_2(), 2, failing).run());
        assertTrue(thrown.getCause() instanceof C0.n_2);
        assertTrue(failing.processed);
    }

    @Test
    public void seekMapPreparesThePeriodThenRefreshesItsSource() {
        S0.V_2 period = new S0.V_2();
        List<Object> refreshed = new ArrayList<>();
        period.v = (durationUs, seekable, live) -> refreshed.addAll(List.of(durationUs, seekable, live));
        a1.s_2 seekMap = new a1.s_2(5_000_000L);
        new MainThreadTask(period, 16, seekMap).run();
        assertEquals(List.of(seekMap, 5_000_000L, true, 1), List.of(period.O, period.P, period.K, period.R));
        assertTrue(refreshed.isEmpty());
        // unknown duration on a stream of unknown length: live
        new MainThreadTask(period, 16, new a1.s_2(-9223372036854775807L)).run();
        assertEquals(List.of(-9223372036854775807L, false, true), refreshed);
        assertEquals(7, period.R);
    }

    @Test
    public void videoEventsReachThePlayerAndItsAnalytics() {
        SentryAdapter dispatcher = new SentryAdapter(listener, 0, main);
        LogEvent size = new LogEvent();
        dispatcher.postOnHandler(size);
        idle();
        assertSame(size, player.a0);
        assertEquals(25, playerEvents.get(0));
        assertSame(size, ((C0.F_2) playerEvents.get(1)).a);
        v0.o_2 format = new v0.o_2();
        new MainThreadTask(dispatcher, 18, format).run();
        assertSame(format, player.M);
        assertSame(reading, player.r.eventTimes.get(1017).periodId);
        new MainThreadTask(dispatcher, 19, new C0.g_2()).run();
        assertNull(player.M);
        assertSame(playing, player.r.eventTimes.get(1020).periodId);
        assertEquals(List.of(1017, 1020), List.of(analyticsEvents.get(0), analyticsEvents.get(2)));
    }

    @Test
    public void audioAndVideoRendererEventsReachTheAnalytics() {
        io.sentry.i1_2 audio = new io.sentry.i1_2(main, listener);
        new MainThreadTask(audio, 3, new C0.g_2()).run();
        assertSame(playing, player.r.eventTimes.get(1013).periodId);
        E0.S_2 renderer = new E0.S_2();
        renderer.U0 = audio;
        n2.Connectivity sinkListener = new n2.Connectivity(0);
        sinkListener.data = renderer;
        E0.P_2 config = new E0.P_2();
        new MainThreadTask(sinkListener, 4, config).run();
        idle();
        assertEquals(List.of(1031, config), analyticsEvents.subList(2, 4));

        Y0.l video = new Y0.l();
        video.g1 = new Surface(new SurfaceTexture(0));
        video.V0 = new SentryAdapter(listener, 0, main);
        TypeTaggedHolder sink = new TypeTaggedHolder(video, 0);
        sink.e();
        idle();
        assertTrue(video.j1);
        assertEquals(List.of(26, video.g1), analyticsEvents.subList(4, 6));
        sink.h();
        assertEquals(1, video.droppedFrames);
    }

    // --- playback metrics

    final Context context = RuntimeEnvironment.getApplication();
    final MetricsListener metrics = new MetricsListener();
    {
        metrics.metricsBuilder = new PlaybackMetrics.Builder();
    }
    final EventTime at = new EventTime();
    final PlayerImpl exo = new PlayerImpl();

    // The player is ready with the given video tracks selected, failed when error is set; the flags end the batch.
    List<Object> finish(PlayerError error, List<TrackFormat> selected, int... eventFlags) {
        RecordingSession.reports.clear();
        metrics.context = context;
        metrics.playbackSession = context.getSystemService(MediaMetricsManager.class).createPlaybackSession();
        metrics.pendingError = error;
        TrackGroupState group = new TrackGroupState();
        group.type = 2;
        group.length = selected.size();
        group.selected = new boolean[] {true};
        group.group = new TrackGroupInfo();
        group.group.formats = selected.toArray(new TrackFormat[0]);
        exo.playbackInfo = new PlayerImpl.PlaybackInfo();
        exo.playbackInfo.selectorResult = new PlayerImpl.SelectorResult();
        exo.playbackInfo.selectorResult.tracks = new TrackList();
        exo.playbackInfo.selectorResult.tracks.groups = ImmutableList.of(group);
        exo.playbackInfo.playbackError = error;
        exo.playbackInfo.playbackState = 3;
        EventCollector collector = new EventCollector();
        EventFlags flags = new EventFlags();
        for (int flag : eventFlags) {
            collector.eventTimes.put(flag, at);
            flags.flags.put(flag, true);
        }
        new TaskDispatcher(collector, 0, exo).onFinished(metrics, flags);
        return RecordingSession.reports;
    }

    @Test
    public void timelineAndPeriodChangesEndSessionsWithTheirMediaItem() {
        MediaTimeline timeline = new MediaTimeline();
        timeline.periods.add(new MediaTimeline.Period(playing, "application/x-mpegURL", 90_000, false));
        timeline.periods.add(new MediaTimeline.Period(reading, "video/mp4", -9223372036854775807L, true));
        at.timeline = timeline;
        at.periodId = playing;
        finish(null, List.of(), 0);
        // the next item plays: the first one's session ends with its metrics
        at.periodId = reading;
        PlaybackMetrics ended = (PlaybackMetrics) finish(null, List.of(), 11).get(0);
        assertEquals(List.of(PlaybackMetrics.STREAM_TYPE_HLS, PlaybackMetrics.PLAYBACK_TYPE_VOD, 90_000L),
                List.of(ended.getStreamType(), ended.getPlaybackType(), ended.getMediaDurationMillis()));
        SessionManager sessions = metrics.sessionManager;
        assertSame(reading, sessions.sessions.get(sessions.currentSessionId).periodId);
        // a timeline without the playing item ends its session
        at.timeline = new MediaTimeline();
        finish(null, List.of(), 0);
        assertEquals(List.of(), List.copyOf(sessions.sessions.keySet()));
        assertNull(sessions.currentSessionId);
    }

    static PlayerError error(Throwable cause) {
        PlayerError error = new PlayerError();
        error.initCause(cause);
        return error;
    }

    @Test
    public void playbackEventsAreReportedToTheMetricsSession() {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        datasource.BadResponseCodeException notFound = new datasource.BadResponseCodeException();
        notFound.responseCode = 404;
        TrackFormat video = new TrackFormat();
        video.height = 720;
        video.drmInitData = new DrmInitInfo();
        video.drmInitData.schemeDataCount = 1;
        video.drmInitData.schemeDatas = new DrmInitInfo.SchemeData[] {new DrmInitInfo.SchemeData()};
        video.drmInitData.schemeDatas[0].uuid = DrmUuids.WIDEVINE;
        loading.LoadData load = new loading.LoadData();
        load.trackType = 2;
        load.format = video;
        at.periodId = playing;
        new TaskDispatcher(at, 0, load).invoke(metrics);
        // tracks changed, player error, audio underrun, player released
        List<Object> reports = finish(error(notFound), List.of(video), 2, 10, 1011, 1028);

        assertEquals(5, reports.size());
        PlaybackErrorEvent failure = (PlaybackErrorEvent) reports.get(0);
        assertEquals(List.of(5, 404), List.of(failure.getErrorCode(), failure.getSubErrorCode()));
        TrackChangeEvent track = (TrackChangeEvent) reports.get(1);
        assertEquals(List.of(TrackChangeEvent.TRACK_TYPE_VIDEO, TrackChangeEvent.TRACK_STATE_ON, TrackChangeEvent.TRACK_CHANGE_REASON_INITIAL),
                List.of(track.getTrackType(), track.getTrackState(), track.getTrackChangeReason()));
        assertEquals(NetworkEvent.NETWORK_TYPE_WIFI, ((NetworkEvent) reports.get(2)).getNetworkType());
        assertEquals(PlaybackStateEvent.STATE_FAILED, ((PlaybackStateEvent) reports.get(3)).getState());
        PlaybackMetrics session = (PlaybackMetrics) reports.get(4);
        assertEquals(List.of(PlaybackMetrics.DRM_TYPE_WIDEVINE_L1, 1), List.of(session.getDrmType(), session.getAudioUnderrunCount()));
    }

    @Test
    public void playbackErrorsAreClassifiedByTheirCause() {
        drm.DrmSessionException drmFailure = new drm.DrmSessionException();
        drmFailure.initCause(new android.media.NotProvisionedException(""));
        codec.DecoderException decoder = new codec.DecoderException();
        decoder.errorCode = 7;
        exoplayer.PlaybackFailure unsupported = new exoplayer.PlaybackFailure();
        unsupported.type = 1;
        unsupported.formatSupport = 3;
        unsupported.initCause(new IllegalStateException());
        PlayerError remote = new PlayerError();
        remote.errorCode = 1001;
        List<List<Integer>> codes = new ArrayList<>();
        for (PlayerError error : List.of(error(drmFailure), error(decoder), unsupported, remote)) {
            PlaybackErrorEvent event = (PlaybackErrorEvent) finish(error, List.of(), 10).get(0);
            codes.add(List.of(event.getErrorCode(), event.getSubErrorCode()));
        }
        assertEquals(List.of(List.of(24, 0), List.of(14, 7), List.of(15, 0), List.of(20, 0)), codes);
    }
}
