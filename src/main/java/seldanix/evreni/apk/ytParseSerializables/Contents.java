/*
 * One section list entry, wrapping an item section renderer.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;

public class Contents  implements Serializable {
    public ItemSectionRenderer itemSectionRenderer ;
}
