// Stand-in for Play services' messenger client: sends a request Bundle to a service's Messenger, completes with its reply.
package app.messaging;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.tasks.PendingTask;
import tasks.TaskSource;

public class MessengerClient {
    private final Messenger service;

    public MessengerClient(Messenger service) {
        this.service = service;
    }

    public PendingTask send(Bundle data) {
        TaskSource reply = new TaskSource();
        Message message = Message.obtain();
        message.setData(data);
        message.replyTo = new Messenger(new Handler(Looper.getMainLooper(), answer -> reply.setResult(answer.getData())));
        try {
            service.send(message);
        } catch (RemoteException e) {
            reply.trySetException(e);
        }
        return reply;
    }
}
