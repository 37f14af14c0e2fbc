// Stand-in for Flutter's BinaryMessenger on the sending side: keeps the last message sent on each channel for the host to read.
package messaging;

import java.util.HashMap;

public class BinaryMessenger extends HashMap<String, Object> {
}
