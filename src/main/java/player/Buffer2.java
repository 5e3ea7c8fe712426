/*
 * Describes a playable media item as an id plus optional playback properties (a uri and a tag),
 * with equality and hashing over both parts. Equality of the id, the properties and the tag goes
 * through BuildVersion.areEqual. The nested Builder fills in whatever the caller leaves unset,
 * deriving both the properties and a missing id from the uri.
 */
package player;

import android.net.Uri;

import util.BuildVersion;

/**
 * A media item: its id and, when it has a uri, the properties used to play it.
 */
public final class Buffer2 {
    public final String mediaId;
    public final PlaybackProperties properties;

    public Buffer2(String mediaId, PlaybackProperties properties) {
        this.mediaId = mediaId;
        this.properties = properties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Buffer2)) {
            return false;
        }
        Buffer2 that = (Buffer2) o;
        return BuildVersion.areEqual(mediaId, that.mediaId) && BuildVersion.areEqual(properties, that.properties);
    }

    @Override
    public int hashCode() {
        // Needs a non-null mediaId, which Builder always supplies because it falls back to "".
        return 31 * mediaId.hashCode() + (properties != null ? properties.hashCode() : 0);
    }

    public static final class PlaybackProperties {
        public final Uri uri;
        public final Object tag;

        public PlaybackProperties(Uri uri, Object tag) {
            this.uri = uri;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PlaybackProperties)) {
                return false;
            }
            PlaybackProperties that = (PlaybackProperties) o;
            // Needs a non-null uri, which holds for properties made by Builder since it creates
            // them only when a uri is set.
            return uri.equals(that.uri) && BuildVersion.areEqual(tag, that.tag);
        }

        @Override
        public int hashCode() {
            return 31 * uri.hashCode() + (tag != null ? tag.hashCode() : 0);
        }
    }

    /**
     * A uri gives the item its properties; the id defaults to the uri's text.
     */
    public static final class Builder {
        public String id;
        public Uri uri;
        public Object tag;

        public Buffer2 build() {
            // Without a uri there are no properties, so a tag set on its own is dropped.
            PlaybackProperties properties = uri != null ? new PlaybackProperties(uri, tag) : null;
            String mediaId = id != null ? id : uri != null ? uri.toString() : "";
            return new Buffer2(mediaId, properties);
        }
    }
}
