// Stand-in for the firebase_messaging Flutter plugin (renamed messaging.MessagingHandler); written from its callers here.
package messaging;

public class MessagingHandler {
}
