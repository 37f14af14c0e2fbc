/*
 * Routes calls from several callback interfaces to static handlers, using the integer kind to pick
 * the handler and casting the shared target to the type that handler expects. accept forwards to
 * client, connector and channel-handler methods or records a timed entry; test and apply ignore
 * kind; m and e choose among a few task-completion actions. Every branch casts, so a kind paired
 * with a target of the wrong type throws ClassCastException. Failures in e leave through rethrow
 * unwrapped.
 */
package ble.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import com.signify.hue.flutterreactiveble.ble.DeviceConnector;
import com.signify.hue.flutterreactiveble.ble.ReactiveBleClient;
import com.signify.hue.flutterreactiveble.channelhandlers.BleStatusHandler;
import com.signify.hue.flutterreactiveble.channelhandlers.CharNotificationHandler;
import com.signify.hue.flutterreactiveble.channelhandlers.DeviceConnectionHandler;
import com.signify.hue.flutterreactiveble.channelhandlers.ScanDevicesHandler;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;

public final class ChannelListener implements r6.c_2, r6.e_2, Function, q3.a_2, q3.c_2, y0.c_2 {
    public final Object target;
    public final int kind;

    public ChannelListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value){
        // Unlisted kinds, including 1 and 11 to 15, reach the default and cast target to an ImmutableList.Builder.
        switch(kind){
            case 0:
                DeviceConnector.t((DeviceConnectorCallback) target, value);
                break;
            case 2:
                ReactiveBleClient.a((ClientCallback) target, value);
                break;
            case 3:
                ReactiveBleClient.c((ClientCallback) target, value);
                break;
            case 4:
                BleStatusHandler.e((q5.a_2) target, value);
                break;
            case 5:
                BleStatusHandler.d((q5.a_2) target, value);
                break;
            case 6:
                CharNotificationHandler.b((q5.b_2) target, value);
                break;
            case 7:
                CharNotificationHandler.a((q5.b_2) target, value);
                break;
            case 8:
                DeviceConnectionHandler.a((N6.a_2) target, value);
                break;
            case 9:
                ScanDevicesHandler.d((q5.c_2) target, value);
                break;
            case 10:
                ScanDevicesHandler.c((q5.c_2) target, value);
                break;
            // Unlike the other kinds, 16 updates state held by the target instead of calling a
            // static method.
            case 16:
                x1.h_2 updater = (x1.h_2) target;
                x1.a_2 payload = (x1.a_2) value;
                // The entry is always added to c. It is passed to b only when j is unset or
                // the cues end (start b plus duration c) at or after j.
                x1.g_2 entry = new x1.g_2(payload.b, a3.f_2.t(payload.a, payload.c));
                updater.c.add(entry);
                // -9223372036854775807L marks an unset time
                if(updater.j == -9223372036854775807L || payload.b + payload.c >= updater.j){
                    updater.b(entry);
                }
                break;
            default:
                ((ImmutableList.Builder) target).add((x1.a_2) value);
        }
    }

    /**
     * Ignores kind; the boolean comes straight from ReactiveBleClient.G.
     */
    @Override
    public boolean test(Object p1){
        return ReactiveBleClient.G((g7.f_2) target, p1);
    }

    /**
     * Ignores kind and returns the argument after the cast; the getClass call on target only
     * throws NullPointerException when target is null.
     */
    @Override
    public Object apply(Object p1){
        u1.p_2 response = (u1.p_2) p1;
        ((u1.i_2) target).getClass();
        return response;
    }

    /**
     * The completed task is not read; kinds 13 and 14 act on the target, and every other kind
     * treats it as a ScheduledFuture.
     */
    @Override
    public void m(q3.h_2 task){
        switch(kind){
            case 13:
                w4.D_2.b((Intent) target);
                break;
            case 14:
                ((w4.F_2) target).b.d(null);
                break;
            default: // schedule killer
                ((ScheduledFuture) target).cancel(false);
        }
    }

    /**
     * The catch around the whole switch sends every throwable, checked or not, through rethrow
     * unchanged.
     */
    @Override
    public Object e(q3.h_2 task) throws IOException {
        try {
            switch(kind){
                case 12:{ // registration token fetch
                    ((D0.e_2) target).getClass();
                    String token = null;
                    q3.q_2 taskImpl = (q3.q_2) task;
                    Object taskResult;
                    // Completion, cancellation, failure and result are read under lock a so they
                    // describe one state of the task.
                    synchronized(taskImpl.a){
                        if(!taskImpl.c){
                            throw new IllegalStateException("Task is not yet complete");
                        }
                        if(taskImpl.d){
                            throw new CancellationException("Task is already canceled.");
                        }
                        // An IOException failure is thrown as is; any other failure is wrapped in
                        // q3.f_2.
                        if(IOException.class.isInstance(taskImpl.f)){
                            throw IOException.class.cast(taskImpl.f);
                        }
                        Exception failure = taskImpl.f;
                        if(failure != null){
                            throw new q3.f_2(failure);
                        }
                        taskResult = taskImpl.e;
                    }
                    Bundle bundle = (Bundle) taskResult;
                    if(bundle != null){
                        // Keys are tried in order registration_id, unregistered, error: a bundle
                        // holding only error RST throws INSTANCE_ID_RESET, and one with none of
                        // the three keys logs a warning and throws SERVICE_NOT_AVAILABLE.
                        token = bundle.getString("registration_id");
                        if(token == null){
                            token = bundle.getString("unregistered");
                            if(token == null){
                                String errString = bundle.getString("error");
                                if("RST".equals(errString)) {
                                    throw new IOException("INSTANCE_ID_RESET");
                                } else if(errString != null){
                                    throw new IOException(errString);
                                } else {
                                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                                    throw new IOException("SERVICE_NOT_AVAILABLE");
                                }
                            }
                        }
                        return token;
                    } else {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                default:
                    return (A4.x_2) ((q3.q_2) target).f();
            }
        } catch(Throwable t){
            throw rethrow(t);
        }
    }

    /**
     * The cast to the type variable is unchecked, so the original throwable is thrown without
     * wrapping, and the return type lets a call sit after throw to end a branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
