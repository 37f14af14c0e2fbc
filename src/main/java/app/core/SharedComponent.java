package app.core;

import java.util.HashMap;

// The Flutter mouse-cursor table: system cursor name to PointerIcon type (also called embedding.CursorTable).
public class SharedComponent extends HashMap<String, Integer> {

    public SharedComponent(int kind) {
    }
}
