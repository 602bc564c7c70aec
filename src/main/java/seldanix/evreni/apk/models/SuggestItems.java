/*
 * Serializable suggestion entry holding a url and a name.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;

public class SuggestItems implements Serializable {
    public String url;
    public String name;
}
