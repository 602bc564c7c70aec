/*
 * Length text, held as text runs, as simpleText, or both.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;
import java.util.List;

public class LengthText implements Serializable {
    public List<Runs> runs;
    public String simpleText;
}
