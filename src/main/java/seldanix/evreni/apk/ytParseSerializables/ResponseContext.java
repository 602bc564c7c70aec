/*
 * Holds the contents object that leads to a SectionListRenderer.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;

public class ResponseContext implements Serializable {
    public ResponseContextContents contents;
}
