// Stand-in for Flutter's BasicMessageChannel.MessageHandler; written from its callers here.
package app.plugin;

import io.sentry.i1_2;

public interface MessageHandler {
    void handle(Object message, i1_2 reply);
}
