// Stand-in for Play services' cloud-messaging Rpc; written from its callers here.
package app.messaging;

import android.os.Bundle;

import app.tasks.PendingTask;

public abstract class MessengerClient {
    public abstract PendingTask send(Bundle data);
}
