/*
 * Serializable page of search results: a list of Video and the next page number.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;
import java.util.List;

public class SearchResult implements Serializable {
    public List<Video> videos;
    public int nextpage;
}
