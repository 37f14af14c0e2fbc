// Stand-in for RxJava's Consumer; written from its callers here.
package app.reactive.functions;

public interface ValueConsumer {
    void accept(Object value);
}
