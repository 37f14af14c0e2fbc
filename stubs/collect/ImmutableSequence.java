// Stand-in for Guava's ImmutableList (renamed collect.ImmutableSequence); written from its callers here.
package collect;

public final class ImmutableSequence {
    public static SequenceBuilder builder() {
        return new SequenceBuilder();
    }
}
