/*
 * Wraps one NextContinuationData; ItemSectionRenderer holds a list of these.
 */
package seldanix.evreni.apk.ytParseSerializables;

import java.io.Serializable;

public class Continuations implements Serializable {
    public NextContinuationData nextContinuationData;
}
