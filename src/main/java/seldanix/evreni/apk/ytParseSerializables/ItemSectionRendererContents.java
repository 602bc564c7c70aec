/*
 * Wraps one CompactVideoRenderer within an item section's contents list.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;

public class ItemSectionRendererContents implements Serializable {
    public CompactVideoRenderer compactVideoRenderer;
}
