/*
 * A mutable holder for one value of any type, which is null until set.
 */
package box;

public class ValueBox {
    public Object value;
}
