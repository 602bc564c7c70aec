/*
 * Serializable holder of one video's thumbnail, title, duration and id.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;

public class Video implements Serializable {
    public String thumbnail;
    public String title;
    public String duration;
    public String id;
}
