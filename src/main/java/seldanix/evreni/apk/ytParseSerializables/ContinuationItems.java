/*
 * Wraps an item section received as a continuation, reusing ItemSectionRenderer.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;

public class ContinuationItems implements Serializable {
    public ItemSectionRenderer itemSectionContinuation;
}
