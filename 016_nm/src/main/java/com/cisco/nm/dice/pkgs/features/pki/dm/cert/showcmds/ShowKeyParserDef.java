/*
 * Row definition for key-pair output: pattern _1 captures the token after "Key name:", and
 * ShowKeyParser reads it from _keyName.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert.showcmds;

import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.Serializable;

public class ShowKeyParserDef implements SerializedTableRegExpParserDef, Serializable {
    /**
     * RegExps...
     */
    public static final String  _1 = "Key name:\\s+(\\S+)";

    /**
     * Structure...
     */
    public String _keyName;
}
