package app.security2;

public final class EmulatorAttribute {
    public String label;
    public String[] tags;
}
