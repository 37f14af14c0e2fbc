// Stand-in for Flutter's BinaryMessenger: the stream handler set on each event channel name, for the host to listen and cancel as the engine would.
package channels;

import V5.i_2;

import java.util.HashMap;

public class Messenger extends HashMap<String, i_2> {
}
