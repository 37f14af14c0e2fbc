package app.core;

// Used by TypeTaggedHolder.
public class c_2 {
}
