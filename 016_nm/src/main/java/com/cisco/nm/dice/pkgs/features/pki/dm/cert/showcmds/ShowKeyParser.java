package com.cisco.nm.dice.pkgs.features.pki.dm.cert.showcmds;

import com.cisco.nm.lib.scope.SerializedTableRegExpParser;

import java.io.ByteArrayInputStream;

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
        // The lines picked out are those matching the regular expressions declared in
        // ShowKeyParserDef.
        SerializedTableRegExpParser parser = new SerializedTableRegExpParser(new ShowKeyParserDef());
        // Converted with the platform default charset.
        parser.parse(new ByteArrayInputStream(data.getBytes()));
    }
}
