/*
 * List of Contents entries, each wrapping an ItemSectionRenderer.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;
import java.util.List;

public class SectionListRenderer implements Serializable {
    public List<Contents> contents;
}
