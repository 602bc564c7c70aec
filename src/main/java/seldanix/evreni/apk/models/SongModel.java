/*
 * Serializable holder of a song's title, url, thumbnail and duration strings.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;

public class SongModel implements Serializable {
    public String title;
    public String url;
    public String thumbnail;
    public String duration;
}
