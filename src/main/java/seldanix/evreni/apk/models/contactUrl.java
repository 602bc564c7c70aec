/*
 * Serializable holder of a single url string.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;

public class contactUrl implements Serializable {
    public String url;
}
