/*
 * Serializable wrapper around a list of SuggestItems in the field listeler.
 */
package seldanix.evreni.apk.models;

import java.io.Serializable;
import java.util.List;

public class SuggestModel implements Serializable {
    public List<SuggestItems> listeler;
}
