/*
 * Serializable response holder: a result, a next page token and a list of VideoItem entries.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseResponse implements Serializable {
    public String result;
    public String bannergoster;
    public String nextPageToken;
    public ArrayList<VideoItem> items;
}
