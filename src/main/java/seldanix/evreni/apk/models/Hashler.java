/*
 * Serializable holder of site, hash and mp4 string fields, several paired with a _yedek
 * counterpart.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;

public class Hashler implements Serializable {
    public String site;
    public String site_yedek;
    public String hash;
    public String hash_yedek;
    public String mp4_acik;
    public String site_mp4;
    public String site_mp4_yedek;
}
