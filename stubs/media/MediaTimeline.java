// Stand-in for media3's Timeline (renamed media.MediaTimeline); written from its callers here.
package media;

public class MediaTimeline {
}
