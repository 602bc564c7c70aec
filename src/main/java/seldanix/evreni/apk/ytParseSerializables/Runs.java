/*
 * One text fragment; Title, LengthText and LongBylineText hold lists of these.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;

public class Runs implements Serializable {
    public String text;
}
