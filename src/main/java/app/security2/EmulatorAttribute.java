package app.security2;

// A system property of an emulator: its name after "ro." and the values that tell of one (null: any value).
public final class EmulatorAttribute {
    public String label;
    public String[] tags;

    public EmulatorAttribute(String label, String[] tags) {
        this.label = label;
        this.tags = tags;
    }
}
