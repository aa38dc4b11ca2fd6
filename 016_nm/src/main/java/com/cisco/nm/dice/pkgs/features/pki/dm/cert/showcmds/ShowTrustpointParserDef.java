/*
 * Row definition for trustpoint lines: pattern _1 captures the token between "Trustpoint" plus one
 * whitespace and the colon, e.g. "TP1" from "Trustpoint TP1:", with _trustpointName as its field.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert.showcmds;

import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.Serializable;

public class ShowTrustpointParserDef implements SerializedTableRegExpParserDef, Serializable {
    /**
     * RegExps...
     */
    public static final String  _1 = "Trustpoint\\s(\\S+):";

    /**
     * Structure...
     */
    public String _trustpointName;
}
