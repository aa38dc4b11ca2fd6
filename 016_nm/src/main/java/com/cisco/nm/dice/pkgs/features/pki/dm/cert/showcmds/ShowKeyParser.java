/*
 * Extracts key-pair names from command output. It runs a SerializedTableRegExpParser with
 * ShowKeyParserDef and copies each result's _keyName in match order. When nothing matches,
 * _keyNames stays null rather than empty, and SSLSMPKI treats that as no update.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert.showcmds;

import com.cisco.nm.lib.scope.SerializedTableRegExpParser;

import java.io.ByteArrayInputStream;
import java.util.Vector;

public class ShowKeyParser {
    private String          _keyNames[];

    /**
     * @param data
     * @throws Exception
     */
    public ShowKeyParser(String data) throws Exception {
        parse(data);
    }

    /**
     * @return key pair names...
     */
    public String[] getKeyNames() {
        return _keyNames;
    }

    /**
     * @param data
     * @throws Exception
     */
    private void parse(String data) throws Exception {
        SerializedTableRegExpParser parser = new SerializedTableRegExpParser(new ShowKeyParserDef());
        // The text is turned into bytes with the platform default charset.
        Vector v = parser.parse(new ByteArrayInputStream(data.getBytes()));
        if (v == null || v.size() == 0) return;
        _keyNames = new String[v.size()];
        for (int idx = 0; idx < v.size(); idx++)
            _keyNames[idx] = ((ShowKeyParserDef) v.elementAt(idx))._keyName;
    }
}
