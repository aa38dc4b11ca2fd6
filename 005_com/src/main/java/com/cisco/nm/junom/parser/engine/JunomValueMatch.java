/*
 * Holds one matched value: the parse match, the XML value text and the word token it came from,
 * all set only in the constructor. Equality and hashing look at the XML value alone, so the parse
 * match and the token play no part when these objects are compared or stored in hashed
 * collections.
 */
package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.engine.information.CliParseMatch;

public class JunomValueMatch {

    private CliParseMatch parseMatch;
    private String xmlValue;
    private WordToken token;

    public JunomValueMatch(CliParseMatch parseMatch, String xmlValue, WordToken token) {
        super();
        this.parseMatch = parseMatch;
        this.xmlValue = xmlValue;
        this.token = token;
    }

    public CliParseMatch getParseMatch() {
        return parseMatch;
    }

    public String getXmlValue() {
        return xmlValue;
    }

    public WordToken getToken() {
        return token;
    }

    /**
     * Uses only xmlValue, to stay consistent with equals; a null xmlValue gives 31 * 1 + 0 = 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((xmlValue == null) ? 0 : xmlValue.hashCode());
        return result;
    }

    /**
     * Equal when the concrete class matches and xmlValue matches, with two nulls counting as
     * equal. The parse match and the token are ignored, so a HashSet keeps only one of two matches
     * that share the value "x" but come from different tokens.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        JunomValueMatch other = (JunomValueMatch) obj;
        if (xmlValue == null) {
            if (other.xmlValue != null)
                return false;
        } else if (!xmlValue.equals(other.xmlValue))
            return false;
        return true;
    }


}
