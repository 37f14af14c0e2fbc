package util;

// One stored detection flag: bit `bit` of byte `index` in the flag bytes.
public final class BitFlag {
    public final int index;
    public final int bit;

    public BitFlag(int index, int bit) {
        this.index = index;
        this.bit = bit;
    }
}
