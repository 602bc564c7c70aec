/*
 * One video entry: its id, plus title, length and byline text objects.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;

public class CompactVideoRenderer implements Serializable {
    public String videoId;
    public Title title;
    public LengthText lengthText;
    public LongBylineText longBylineText;
}
