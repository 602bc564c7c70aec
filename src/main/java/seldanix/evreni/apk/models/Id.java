/*
 * Serializable wrapper holding one videoId string, used as the id field of VideoItem.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;

public class Id implements Serializable {
    public String videoId;
}
