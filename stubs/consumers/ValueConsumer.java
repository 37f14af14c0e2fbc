// Stand-in for an int consumer (renamed consumers.ValueConsumer); written from its callers here.
package consumers;

public interface ValueConsumer {
    void accept(int value);
}
