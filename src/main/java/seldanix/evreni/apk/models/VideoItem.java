/*
 * Serializable list entry combining an Id, a Snippet, and type, button text and url strings.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;

import seldanix.evreni.apk.models.videoItemClasses.Snippet;

public class VideoItem implements Serializable {
    public Id id;
    public Snippet snippet;
    public String type;
    public String buttontext;
    public String url;
}
