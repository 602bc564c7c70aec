/*
 * Byline text of a video entry, held as text runs.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;
import java.util.List;

public class LongBylineText implements Serializable {
    public List<Runs> runs;
}
