// Stand-in for Guava's Function as shaded in media3 (renamed T3.e_2); written from its callers here.
package T3;

public interface e_2 {
    Object apply(Object input);
}
