package seldanix.evreni.apk.models.videoItemClasses;

import java.io.Serializable;

/**
 * Held in VideoItem.snippet. Must stay Serializable, as VideoItem is serialized itself.
 */
public class Snippet implements Serializable {
}
