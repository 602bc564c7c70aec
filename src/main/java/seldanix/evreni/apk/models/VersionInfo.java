/*
 * Serializable holder of version texts, a package name, a link label and two string arrays,
 * zorunlular and iptaledilebilirler.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    public String description;
    public String description_pro;
    public String title;
    public String[] zorunlular;
    public String packageName;
    public String urltext;
    public String[] iptaledilebilirler;
}
