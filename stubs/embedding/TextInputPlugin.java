// Stand-in for the Flutter embedding's TextInputPlugin (R8 field names: e = input target, o = input connection locked); written from its callers here.
package embedding;

public class TextInputPlugin {

    public InputTarget e;

    public boolean o;

    public static class InputTarget {

        public int a;
    }
}
