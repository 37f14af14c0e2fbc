package app.security2;

// Outcome of one check: each flag is true when its signal found nothing.
public class DeviceFlags {
    public final boolean clean;
    public final boolean secondClean;
    public final boolean thirdClean;
    public long cachedId;

    public DeviceFlags(boolean clean, boolean secondClean, boolean thirdClean) {
        this.clean = clean;
        this.secondClean = secondClean;
        this.thirdClean = thirdClean;
    }

    public boolean isIncomplete() {
        return !secondClean || !thirdClean;
    }

    public boolean looksTampered() {
        return !clean || !secondClean || !thirdClean;
    }
}
