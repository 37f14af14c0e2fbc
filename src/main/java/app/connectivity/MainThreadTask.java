/*
 * Bundles many unrelated short tasks into one Runnable. Each constructor stores a kind and two
 * objects; run switches on kind and casts target and payload to the types that branch expects, so
 * pairing a kind with the wrong objects gives a ClassCastException when the task runs. The
 * branches include delivering connectivity lists and player updates, handling RTSP response and
 * request lines, reporting network errors with codes, and completing plugin or service work. Kinds
 * 25 and 28 delegate to the two private helpers, and values outside 0 to 28 fall to the default
 * branch.
 */
package app.connectivity;

import C0.I_2;
import C0.J_2;
import C0.M_2;
import C0.P_2;
import C0.i0_2;
import C0.l0_2;
import C0.n0_2;

import D0.f_2;

import E0.K_2;
import E0.S_2;
import E0.o_2;

import I0.k_2;
import I0.l;

import K1.i_2;

import O0.A_2;
import O0.B_2;
import O0.C_2;
import O0.D_2;
import O0.u_2;
import O0.y_2;

import S0.G_2;
import S0.V_2;


import a1.s_2;
import a1.z_2;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.telemetry.SentryAdapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import e4.n_2;

import f4.g_2;

import id.flutter.flutter_background_service.BackgroundService;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.sentry.i1_2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import m0.x_2;

import org.json.JSONObject;

import v0.E_2;
import v0.O_2;
import v0.Y_2;

import w.h_2;

import y0.r_2;

// Shared Runnable; kind selects which of the bundled tasks runs on target with payload.
public final class MainThreadTask implements Runnable {
    /**
     * Selects the branch of run. 0 to 28 have their own cases, and any other value, such as 29,
     * runs the default branch.
     */
    public final int kind;

    /**
     * Object the chosen branch acts on; its required type depends on kind, for example a
     * ConnectivityStreamHandler for kind 0.
     */
    public final java.lang.Object target;

    /**
     * Argument for the chosen branch, cast per kind, for example the network type list for kind 0
     * or the bytes to write for kind 14.
     */
    public final java.lang.Object payload;

    public MainThreadTask(java.lang.Object target, int kind, java.lang.Object payload) {

        this.kind = kind;

        this.target = target;

        this.payload = payload;
    }

    /**
     * Takes kind last instead of second; kind, target and payload end up set the same way as with
     * the other constructor.
     */
    public MainThreadTask(java.lang.Object target, java.lang.Object payload, java.lang.Object unused, int kind) {

        this.kind = kind;

        this.target = target;

        this.payload = payload;
    }

    /**
     * Runs for kind 25. While collector.b is null, the provider is queued in collector.a without
     * being evaluated; once b is set, provider.get() is called at once and its result goes into b.
     */
    private final void deliverResult() {

        n_2 collector = (n_2) this.target;

        p4.a_2 provider = (p4.a_2) this.payload;

        // Holding the collector's monitor keeps the null check on b and the add together, against
        // other code that locks the collector.
        synchronized (collector) {

            if (collector.b == null) {

                collector.a.add(provider);
            } else {

                collector.b.add(provider.get());
            }
        }
    }

    /**
     * Runs for kind 28: calls the Callable and offers its result to the future held in holder.q.
     * Any Exception from call or from the later steps goes to holder.U instead.
     */
    private final void completeCallable() {

        Callable callable = (Callable) this.target;

        X5.a_2 holder = (X5.a_2) this.payload;

        try {

            java.lang.Object result = callable.call();

            g_2 future = (g_2) holder.q;

            // A null holder.q fails here, after call has already run, and that
            // NullPointerException reaches holder.U through the catch.
            future.getClass();

            // A null result is offered as h_2.v instead.
            if (result == null) {
                result = h_2.v;
            }

            // h_2.c runs only when h_2.u.e returns true for this future, null and the result;
            // otherwise nothing more happens.
            if (h_2.u.e(future, null, result)) {

                h_2.c(future);
            }
        } catch (Exception e) {

            holder.U(e);
        }
    }

    @Override
    public final void run() {

        // Scratch value shared by kinds 1 and 16; it starts at 0 on every run.
        int flag = 0;

        // Equals Long.MIN_VALUE + 1. Kind 1 passes it to J unless it computes a position, and kind
        // 16 compares seek map results against the same constant.
        long positionUs = -9223372036854775807L;
        switch (this.kind) {

            // events is set in ConnectivityStreamHandler.onListen before any kind-0 task is
            // created there or by NetworkCallbackImpl.
            case 0:

                ((ConnectivityStreamHandler) this.target).events.a(

                        (ArrayList) this.payload);
                return;

            case 1: {

                J_2 player = (J_2) this.target;

                M_2 update = (M_2) this.payload;

                // update.b is subtracted from player.E, and the rest of the update is applied only
                // once the count reaches zero. With E at 2, an update with b of 1 leaves 1 and
                // applies nothing; the next such update brings E to 0 and applies.
                int pendingOperations = player.E - update.b;

                player.E = pendingOperations;

                // F and G stay set across updates that do not yet bring E to zero, so the update
                // that finally applies still sees them.
                if (update.d) {

                    player.F = update.e;

                    player.G = true;
                }

                if (pendingOperations == 0) {

                    O_2 timeline = ((i0_2) update.f).a;

                    // When the player's current timeline is non-empty and the new one is empty, d0
                    // and e0 are reset to -1 and 0.
                    if (!player.c0.a.p() && timeline.p()) {

                        player.d0 = -1;

                        player.e0 = 0L;
                    }

                    if (!timeline.p()) {

                        List timelines = Arrays.asList(((n0_2) timeline).i);

                        // The new timeline's i array must have one entry per element of player.o,
                        // checked by y0.a_2.j, because entries are assigned to player.o by index.
                        y0.a_2.j(timelines.size() == player.o.size());

                        for (int i = 0; i < timelines.size(); i++) {

                            player.o.get(i).b = (O_2) timelines.get(i);
                        }
                    }

                    // flag is set while the new position differs from the current one
                    flag = 1;

                    if (player.G) {

                        // flag is cleared when the new period id b and position d match the
                        // player's c0.b and c0.s.
                        if (((i0_2) update.f).b.equals(player.c0.b)

                                && ((i0_2) update.f).d == player.c0.s) {

                            flag = 0;
                        }

                        if (flag != 0) {

                            // When the timeline is empty or b.b() is true, d is used as is.
                            // Otherwise timeline.g fills player.n for the period and its e is
                            // added, so d of 1000 with e of 500 gives 1500.
                            if (timeline.p() || ((i0_2) update.f).b.b()) {

                                positionUs = ((i0_2) update.f).d;
                            } else {

                                i0_2 info = (i0_2) update.f;

                                G_2 periodId = info.b;

                                long periodPositionUs = info.d;

                                v0.M_2 period = player.n;

                                timeline.g(periodId.a, period);

                                positionUs = periodPositionUs + period.e;
                            }
                        }
                    } else {

                        // Without G no position is passed: positionUs goes back to the initial
                        // constant and flag to 0.
                        positionUs = -9223372036854775807L;

                        flag = 0;
                    }

                    // Cleared here, so a later update sets it again only through update.d.
                    player.G = false;

                    player.J((i0_2) update.f, 1, flag != 0, player.F, positionUs, -1, false);
                }
                return;
            }

            case 2: {

                // Delivers a message on the calling thread: message.a.b receives d and e, and the
                // finally makes message.b(true) run whether or not that call throws.
                l0_2 message = (l0_2) this.payload;

                P_2 internalPlayer = (P_2) this.target;

                internalPlayer.getClass();

                try {

                    synchronized (message) {
                    }

                    try {

                        message.a.b(message.d, message.e);

                    } finally {

                        message.b(true);
                    }
                    return;
                } catch (C0.n_2 e) {

                    // A C0.n_2 from the delivery is logged and rethrown unchecked, after
                    // message.b(true) has already run.
                    y0.a_2.o("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);

                    throw new RuntimeException(e);
                }
            }

            case 3: {

                // Logs analytics event 1013, using the event time that analytics.H returns for
                // analytics.s.t.
                i1_2 listenerHolder = (i1_2) this.target;

                C0.g_2 counters = (C0.g_2) this.payload;

                listenerHolder.getClass();

                synchronized (counters) {
                }

                C0.G_2 componentListener = (C0.G_2) listenerHolder.r;

                int ignored = r_2.a;

                f_2 analytics = componentListener.a.r;

                D0.a_2 eventTime = analytics.H((G_2) analytics.s.t);

                analytics.L(eventTime, 1013, new C0.r_2(26));
                return;
            }

            case 4: {

                // Forwards the event to the renderer's dispatcher by posting an o_2 of kind 2 on
                // its Handler. When the dispatcher has no Handler, the event is dropped.
                E0.P_2 event = (E0.P_2) this.payload;

                S_2 renderer = (S_2) ((n2.Connectivity) this.target).data;

                i1_2 eventDispatcher = renderer.U0;

                Handler handler = (Handler) eventDispatcher.q;

                if (handler != null) {

                    handler.post(new o_2(2, eventDispatcher, event));
                }
                return;
            }

            // Kinds 5 to 7 report a network failure through the target's c with a code, a short
            // message and the exception's localized message. The creator picks 5 for
            // UnknownHostException, 6 for SocketTimeoutException and 7 for any other IOException.
            case 5: {

                String localizedMessage = ((UnknownHostException) this.payload).getLocalizedMessage();

                ((U5.g_2) this.target).c("NO_INTERNET", "No Internet Connection", localizedMessage);
                return;
            }

            case 6: {

                String localizedMessage = ((SocketTimeoutException) this.payload).getLocalizedMessage();

                ((U5.g_2) this.target).c("TIMEOUT", "Connection Timeout", localizedMessage);
                return;
            }

            case 7: {

                String localizedMessage = ((IOException) this.payload).getLocalizedMessage();

                ((U5.g_2) this.target).c("NETWORK_ERROR", "Network Error", localizedMessage);
                return;
            }

            case 8:

                // Hands the JSON payload to BackgroundService.a together with the service.
                BackgroundService.a((BackgroundService) this.target, (JSONObject) this.payload);
                return;

            // Passes the Typeface payload to the target's j.
            case 9:

                ((I.b_2) this.target).j((Typeface) this.payload);
                return;

            case 10: {

                // Uses request.B as the key into q.s and calls c(true) on the entry found.
                A2.g_2 holder = ((I0.r_2) this.target).r;

                k_2 request = (k_2) this.payload;

                ((l) holder.q).q.s.get(request.B).c(true);
                return;
            }

            case 11: {

                J0.b_2 source = (J0.b_2) this.target;

                // x is cleared before d runs, so d sees it false.
                source.x = false;

                source.d((Uri) this.payload);
                return;
            }

            case 12: {

                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;

                profileInstallerInitializer.getClass();

                Handler handler = i_2.a(Looper.getMainLooper());

                // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the K1.f_2 task runs
                // 5000 to 5999 ms after posting, on the main looper.
                int jitterMs = new Random().nextInt(Math.max(1000, 1));

                handler.postDelayed(new K1.f_2((Context) this.payload, 0), jitterMs + 5000);
                return;
            }

            case 13: {

                // lines must hold at least the first line, and both paths below need a blank line
                // somewhere after it.
                i1_2 listener = (i1_2) this.target;

                ImmutableList lines = (ImmutableList) this.payload;

                O0.n_2 client = (O0.n_2) listener.r;

                client.getClass();

                Pattern pattern = A_2.a;

                // A status line means a response to one of our requests; otherwise the server sent a request.
                if (A_2.b.matcher((CharSequence) lines.get(0)).matches()) {

                    // The line is matched again to read group 1, the numeric status code.
                    Matcher matcher = A_2.b.matcher((CharSequence) lines.get(0));

                    y0.a_2.e(matcher.matches());

                    String statusText = matcher.group(1);

                    statusText.getClass();

                    int statusCode = Integer.parseInt(statusText);

                    // A blank line ends the headers and must not be the first line. For ["RTSP/1.0
                    // 200 OK", "CSeq: 3", "", "x"], headerEnd is 2, the headers are ["CSeq: 3"] and
                    // the body is ["x"].
                    int headerEnd = lines.indexOf("");

                    y0.a_2.e(headerEnd > 0);

                    List headerLines = lines.subList(1, headerEnd);

                    n2.Connectivity builder = new n2.Connectivity(15);

                    builder.addLines(headerLines);

                    O0.o_2 parsedHeaders = new O0.o_2(builder);

                    D0.k_2 response = new D0.k_2(statusCode, parsedHeaders, Joiner.on(A_2.h).join(lines.subList(headerEnd + 1, lines.size())));

                    O0.o_2 headers = (O0.o_2) response.q_3;

                    // CSeq must be present, checked by y0.a_2.h, and numeric, or parseInt throws;
                    // its value selects the pending request below.
                    String cSeqHeader = headers.c("CSeq");

                    y0.a_2.h(cSeqHeader);

                    int cSeq = Integer.parseInt(cSeqHeader);

                    // Only a pending request with the same CSeq is handled, and it is removed
                    // first. A repeated response with that CSeq therefore finds nothing and is
                    // ignored, as is a response to an unknown CSeq.
                    B_2 pending = O0.n_2.h(client).get(cSeq);

                    if (pending != null) {

                        O0.n_2.h(client).remove(cSeq);

                        int status = response.p;

                        int method = pending.b;

                        try {

                            // For status 200 the pending request's method code picks the listener
                            // call. Codes 1, 3, 7, 8, 9, 11 and 12 need nothing, and any other
                            // unlisted code throws IllegalStateException, which the catch below
                            // does not handle.
                            if (status == 200) {

                                switch (method) {

                                    case 2:

                                        listener.E(new io.sentry.internal.debugmeta.c_2(headers, 22, O0.G_2.a((String) response.r)));
                                        break;

                                    case 4:

                                        listener.F(new A2.g_2(A_2.b(headers.c("Public"))));
                                        break;

                                    case 5:

                                        listener.G();
                                        break;

                                    case 6:

                                        // A missing Range header gives C_2.c. If D_2.a throws E_2
                                        // for the RTP-Info header, it is swallowed and the track
                                        // list stays empty.
                                        String range = headers.c("Range");

                                        C_2 timing = range == null ? C_2.c : C_2.a(range);

                                        ImmutableList trackInfo = ImmutableList.of();

                                        try {

                                            String rtpInfo = headers.c("RTP-Info");

                                            if (rtpInfo != null) {

                                                trackInfo = D_2.a(O0.n_2.d(client), rtpInfo);
                                            }
                                        } catch (E_2 e) {
                                        }

                                        listener.H(new i1_2(timing, trackInfo));
                                        break;

                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:

                                        break;

                                    case 10:

                                        String session = headers.c("Session");

                                        String transportHeader = headers.c("Transport");

                                        // Both Session and Transport are required; the E_2 thrown
                                        // otherwise is caught below and reported through n_2.e as
                                        // an F0.b_2.
                                        if (session == null || transportHeader == null) {

                                            throw E_2.b(null, "Missing mandatory session or transport header");
                                        }

                                        K_2 sessionHeader = A_2.c(session);

                                        listener.I(new A2.i_2(sessionHeader, 16));
                                        break;

                                    default:

                                        throw new java.lang.IllegalStateException();
                                }

                            } else if (status == 401) {

                                // A 401 becomes a failure when client.y is null or F is already
                                // true from an earlier 401. Otherwise the WWW-Authenticate values
                                // are parsed into client.C, n() is called and F is set, so a
                                // second 401 fails.
                                if (client.y == null || client.F) {

                                    O0.n_2.e(client, new F0.b_2(A_2.h(method) + " " + status));

                                } else {

                                    headers.getClass();

                                    String headerName = O0.o_2.b("WWW-Authenticate");

                                    ImmutableList challenges = headers.a.get(headerName);

                                    if (challenges.isEmpty()) {

                                        throw E_2.b(null, "Missing WWW-Authenticate header in a 401 response.");
                                    }

                                    // Each value is parsed into client.C in turn, stopping at the
                                    // first whose a is 2. With values parsed to a of 1 then 2, the
                                    // second is kept; if none has 2, the last one stays.
                                    for (int index = 0; index < challenges.size(); index++) {

                                        client.C = A_2.e((String) challenges.get(index));

                                        if (client.C.a == 2) {

                                            break;
                                        }
                                    }

                                    O0.n_2.a(client).n();

                                    client.F = true;
                                }

                            } else if (status != 461) {

                                // Any status other than 200, 401, 461, 301 and 302 is reported
                                // through n_2.e with the text of A_2.h(method) followed by the
                                // status, as for a 404.
                                if (status != 301 && status != 302) {

                                    O0.n_2.e(client, new F0.b_2(A_2.h(method) + " " + status));

                                } else {

                                    // For a redirect, D is reset to 0 unless it holds -1. Without
                                    // a Location header p.D reports the problem; otherwise w and y
                                    // are taken from the new URI and o is called with
                                    // n_2.d(client) and z.
                                    if (client.D != -1) {

                                        client.D = 0;
                                    }

                                    String location = headers.c("Location");

                                    if (location == null) {

                                        client.p.D("Redirection without new location.", null);

                                    } else {

                                        Uri redirectUri = Uri.parse(location);

                                        client.w = A_2.f(redirectUri);

                                        client.y = A_2.d(redirectUri);

                                        O0.n_2.a(client).o(O0.n_2.d(client), client.z);
                                    }
                                }

                            } else {

                                // For 461 the pending request must carry a Transport header. Only
                                // method code 10 with a transport lacking TCP is reported as u_2;
                                // every other case is reported as F0.b_2.
                                String errorMessage = A_2.h(method) + " " + status;

                                String transport = pending.c.c("Transport");

                                y0.a_2.h(transport);

                                if (method != 10 || transport.contains("TCP")) {

                                    O0.n_2.e(client, new F0.b_2(errorMessage));

                                } else {

                                    O0.n_2.e(client, new u_2(errorMessage));
                                }
                            }
                        } catch (E_2 | IllegalArgumentException e) {

                            // E_2 and IllegalArgumentException thrown while handling the response
                            // are wrapped in F0.b_2 and reported through n_2.e.
                            O0.n_2.e(client, new F0.b_2(e));
                        }
                    }
                } else {

                    // For a request, the first line must match A_2.a, and only the CSeq header
                    // feeds the reply.
                    Matcher requestMatcher = A_2.a.matcher((CharSequence) lines.get(0));

                    y0.a_2.e(requestMatcher.matches());

                    String methodName = requestMatcher.group(1);

                    methodName.getClass();

                    A_2.a(methodName);

                    String uriString = requestMatcher.group(2);

                    uriString.getClass();

                    Uri.parse(uriString);

                    int headerEnd = lines.indexOf("");

                    y0.a_2.e(headerEnd > 0);

                    List headerLines = lines.subList(1, headerEnd);

                    n2.Connectivity requestBuilder = new n2.Connectivity(15);

                    requestBuilder.addLines(headerLines);

                    O0.o_2 requestHeaders = requestBuilder.build();

                    Joiner.on(A_2.h).join(lines.subList(headerEnd + 1, lines.size()));

                    String requestCSeq = requestHeaders.c("CSeq");

                    requestCSeq.getClass();

                    // The request's CSeq is echoed in the reply and also advances sender.p below.
                    int cSeq = Integer.parseInt(requestCSeq);

                    D0.k_2 sender = client.v;

                    O0.n_2 owner = (O0.n_2) sender.r;

                    // Requests coming from the server are answered with 405.
                    D0.k_2 reply = new D0.k_2(405, new n2.Connectivity(owner.r, cSeq, owner.z).build(), "");

                    O0.o_2 replyHeaders = (O0.o_2) reply.q_3;

                    // The reply built from owner.r, cSeq and owner.z must carry a CSeq header.
                    y0.a_2.e(replyHeaders.c("CSeq") != null);

                    ImmutableList.Builder output = ImmutableList.builder();

                    int replyStatus = reply.p;

                    String reason = null;

                    // Maps the status to its reason phrase, and an unlisted status throws
                    // IllegalArgumentException. Here the status is 405, so the first line becomes
                    // RTSP/1.0 405 Method Not Allowed.
                    switch (replyStatus) {

                        case 200:

                            reason = "OK";
                            break;

                        case 301:

                            reason = "Move Permanently";
                            break;

                        case 302:

                            reason = "Move Temporarily";
                            break;

                        case 400:

                            reason = "Bad Request";
                            break;

                        case 401:

                            reason = "Unauthorized";
                            break;

                        case 404:

                            reason = "Not Found";
                            break;

                        case 405:

                            reason = "Method Not Allowed";
                            break;

                        case 454:

                            reason = "Session Not Found";
                            break;

                        case 455:

                            reason = "Method Not Valid In This State";
                            break;

                        case 456:

                            reason = "Header Field Not Valid";
                            break;

                        case 457:

                            reason = "Invalid Range";
                            break;

                        case 461:

                            reason = "Unsupported Transport";
                            break;

                        case 500:

                            reason = "Internal Server Error";
                            break;

                        case 505:

                            reason = "RTSP Version Not Supported";
                            break;
                    }

                    if (reason == null) {
                        throw new IllegalArgumentException();
                    }

                    output.add(r_2.o("%s %s %s", "RTSP/1.0", replyStatus, reason));

                    ImmutableListMultimap headerMap = replyHeaders.a();

                    // Each header name is written once per value as name: value, in the multimap's
                    // key order. A blank line and the body, which is empty here, follow.
                    Iterator iterator = headerMap.keySet().iterator();

                    while (iterator.hasNext()) {

                        String name = (String) iterator.next();

                        ImmutableList values = headerMap.get(name);

                        for (int index = 0; index < values.size(); index++) {

                            output.add(r_2.o("%s: %s", name, values.get(index)));
                        }
                    }

                    output.add("");

                    output.add((String) reply.r);

                    ImmutableList replyLines = output.build();

                    // The finished reply lines are handed to owner.x.d.
                    owner.x.d(replyLines);

                    // sender.p is raised to at least one past the request's CSeq: with p at 3 and
                    // CSeq 7 it becomes 8, while p at 10 stays 10.
                    sender.p = Math.max(sender.p, cSeq + 1);
                }
                return;
            }

            case 14: {

                byte[] bytes = (byte[]) this.payload;

                // Writes the bytes to writer.p; any Exception from the write is caught and not
                // rethrown.
                y_2 writer = (y_2) this.target;

                writer.getClass();

                try {

                    writer.p.write(bytes);

                } catch (Exception e) {

                    if (!writer.s.u) {

                        i1_2 listener = writer.s.p;
                    }
                }
                return;
            }

            case 15: {

                // Tells the job scheduler the job is done and should not be rescheduled.
                int ignored = JobInfoSchedulerService.p;

                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                return;
            }

            case 16: {

                V_2 period = (V_2) this.target;

                z_2 seekMap = (z_2) this.payload;

                // O takes the seek map only when G is null, otherwise an s_2 built with the
                // Long.MIN_VALUE + 1 constant; P is the seek map's k() either way.
                period.O = period.G == null ? seekMap : new s_2(-9223372036854775807L);

                period.P = seekMap.k();

                // flag is set only when V is false and k() returns that same constant. Then Q is
                // true and R is 7; otherwise Q is false and R is 1.
                if (!period.V && seekMap.k() == -9223372036854775807L) {

                    flag = 1;
                }

                period.Q = flag != 0;

                period.R = flag != 0 ? 7 : 1;

                // When K is set, v.x receives P, g() and Q; otherwise z() runs instead.
                if (period.K) {

                    period.v.x(period.P, seekMap.g(), period.Q);

                } else {

                    period.z();
                }
                return;
            }

            case 17: {

                SentryAdapter listenerHolder = (SentryAdapter) this.target;

                listenerHolder.getClass();

                int ignored = r_2.a;

                // Stores the new video size on the player as a0, then sends event 25 with it
                // through player.l.e.
                J_2 player = ((C0.G_2) listenerHolder.second).a;

                Y_2 videoSize = (Y_2) this.payload;

                player.a0 = videoSize;

                player.l.e(25, new C0.F_2(videoSize));
                return;
            }

            case 18: {

                SentryAdapter listenerHolder = (SentryAdapter) this.target;

                listenerHolder.getClass();

                int ignored = r_2.a;

                C0.G_2 componentListener = (C0.G_2) listenerHolder.second;

                v0.o_2 format = (v0.o_2) this.payload;

                J_2 player = componentListener.a;

                // Stores the format in player.M, then logs analytics event 1017 with the time from
                // analytics.K.
                player.M = format;

                f_2 analytics = player.r;

                analytics.L(analytics.K(), 1017, new C0.r_2(28));
                return;
            }

            case 19: {

                SentryAdapter listenerHolder = (SentryAdapter) this.target;

                C0.g_2 counters = (C0.g_2) this.payload;

                listenerHolder.getClass();

                synchronized (counters) {
                }

                C0.G_2 componentListener = (C0.G_2) listenerHolder.second;

                int ignored = r_2.a;

                J_2 player = componentListener.a;

                f_2 analytics = player.r;

                D0.a_2 eventTime = analytics.H((G_2) analytics.s.t);

                // Logs analytics event 1020 with an A4.k_2 built from the event time and counters,
                // then clears the player.M that kind 18 sets.
                analytics.L(eventTime, 1020, new A4.k_2(eventTime, counters, 8));

                player.M = null;
                return;
            }

            case 20: {

                String appName = (String) this.target;

                q3.i_2 completion = (q3.i_2) this.payload;

                HashMap registry = b6.c_2.r;

                try {

                    // An IllegalStateException from b is ignored, so completion still succeeds.
                    // Any Exception from f, including an IllegalStateException, goes to
                    // completion.a.
                    Z3.g_2 instance = Z3.g_2.f(appName);

                    try {

                        instance.b();

                    } catch (IllegalStateException e) {
                    }

                    completion.b(null);
                } catch (Exception e) {

                    completion.a(e);
                }
                return;
            }

            case 21: {

                q3.i_2 completion = (q3.i_2) this.payload;

                c6.c_2 plugin = (c6.c_2) this.target;

                plugin.getClass();

                try {

                    // completion.b(null) runs only when c returns normally; any Exception from c
                    // goes to completion.a.
                    plugin.c();

                    completion.b(null);
                } catch (Exception e) {

                    completion.a(e);
                }
                return;
            }

            // Delivers the list to the V5.h_2 target through a, as kind 0 does for the
            // connectivity sink.
            case 22:

                ((V5.h_2) this.target).a((ArrayList) this.payload);
                return;

            // Passes the Intent and the CountDownLatch to
            // FlutterFirebaseMessagingBackgroundService.x.l.
            case 23:

                FlutterFirebaseMessagingBackgroundService.x.l((Intent) this.target, (CountDownLatch) this.payload);
                return;

            case 24: {

                e4.o_2 optionalProvider = (e4.o_2) this.target;

                p4.a_2 delegate = (p4.a_2) this.payload;

                // A second call finds b no longer equal to e4.o_2.d and throws. The swap of a and
                // b happens under the provider's monitor.
                if (optionalProvider.b != e4.o_2.d) {

                    throw new java.lang.IllegalStateException("provide() can be called only once.");
                }

                K0.b_2 pendingHandler;

                synchronized (optionalProvider) {

                    pendingHandler = optionalProvider.a;

                    optionalProvider.a = null;

                    optionalProvider.b = delegate;
                }

                // Throws NullPointerException when a was already null.
                pendingHandler.getClass();
                return;
            }

            // Kinds 25 and 28 run the private helpers defined above.
            case 25:

                deliverResult();
                return;

            case 26: {

                x_2 source = (x_2) this.target;

                f.z_2 component = (f.z_2) this.payload;

                int ignored = f.n_2.G;

                // Wraps the component and the source in an f.h_2 and hands it to source.p.a.
                source.p.a(new f.h_2(component, source));
                return;
            }

            case 27: {

                f4.a_2 threadSettings = (f4.a_2) this.target;

                // Applies the priority and, when present, the StrictMode policy on the current
                // thread before running the payload, so the payload runs under both. A null policy
                // leaves the current one in place.
                android.os.Process.setThreadPriority(threadSettings.r);

                StrictMode.ThreadPolicy threadPolicy = threadSettings.s;

                if (threadPolicy != null) {

                    StrictMode.setThreadPolicy(threadPolicy);
                }

                ((java.lang.Runnable) this.payload).run();
                return;
            }

            case 28:

                completeCallable();
                return;

            default: {

                // Reached for any kind outside 0 to 28; passes holder.u to the payload's a.
                g6.c_2 holder = (g6.c_2) this.target;

                t.r_2 value = holder.u;

                ((m0.F_2) this.payload).a(value);
                return;
            }
        }
    }
}
