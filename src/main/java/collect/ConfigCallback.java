package collect;

import app.security2.DeferredConfig;

import java.util.concurrent.CountDownLatch;

// DeferredConfig's device-ID callback: stores the result and releases one waiter.
public final class ConfigCallback {
    public final DeferredConfig owner;

    public ConfigCallback(DeferredConfig owner, int kind) {
        this.owner = owner;
    }

    public final void invoke(Object value) {
        owner.value = value;
        ((CountDownLatch) owner.readyLatch).countDown();
    }
}
