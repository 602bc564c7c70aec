/*
 * A section's video entry list plus its continuation list; either stays null unless filled.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;
import java.util.List;

public class ItemSectionRenderer implements Serializable {
    public List<ItemSectionRendererContents> contents;
    public List<Continuations> continuations;
}
