/*
 * Wraps the SectionListRenderer found under ResponseContext's contents.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;

public class ResponseContextContents implements Serializable {
    public SectionListRenderer sectionListRenderer;
}
