/*
 * Holds the continuation string reached through a Continuations entry.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;

public class NextContinuationData implements Serializable {
    public String continuation;
}
