// Stand-in for Flutter's MethodChannel (renamed app.plugin.ChannelInfo); written from its callers here.
package app.plugin;

public class ChannelInfo {
    public MethodCodec codec;
    public String name;

    public ChannelInfo(String name, MethodCodec codec) {
        this.name = name;
        this.codec = codec;
    }
}
