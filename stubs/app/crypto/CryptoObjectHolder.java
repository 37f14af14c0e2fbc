// Stand-in for a merged provider / BasicMessageChannel holder; written from its callers here.
package app.crypto;

import app.inject.InstanceProvider;
import app.plugin.MessageCodec;

public abstract class CryptoObjectHolder implements InstanceProvider {
    public MessageCodec codec;
    public String name;
}
