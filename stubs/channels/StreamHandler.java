// Stand-in for the Flutter embedding's EventChannel.StreamHandler under a second name; the same type as V5.i_2.
package channels;

import V5.i_2;

public interface StreamHandler extends i_2 {
}
