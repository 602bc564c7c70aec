/*
 * Video title held as a list of text runs for CompactVideoRenderer.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;
import java.util.List;

public class Title implements Serializable {
    public List<Runs> runs;
}
