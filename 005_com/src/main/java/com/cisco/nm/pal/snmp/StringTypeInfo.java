package com.cisco.nm.pal.snmp;

/**
 * Describes how an SNMP string value is rendered: radix, separator, text convention name and
 * display hint.
 */
public class StringTypeInfo {
    public static enum StringType {
        DisplayString,
        AdminString,
        OctetString
    }

    public static enum StringRepType {
        /**
         * ASCII and UTF_8 carry radixes 10 and 16, so callers that use getRadix must check the
         * representation for those two.
         */
        HEX(16),
        DEC(10),
        OCT(8),
        ASCII(10),
        UTF_8(16);

        private int radix;

        StringRepType(int repRadix) {
            this.radix = repRadix;
        }

        public int getRadix() {
            return radix;
        }
    }

    private String displayHint = null;
    private String tcName = null;
    private StringType type;
    private StringRepType repType = null;
    /**
     * Stays at its default char value if the display hint names none of x, d, o, a, t and the type
     * default is then applied; otherwise it is always set.
     */
    private char seperator;

    public StringTypeInfo(StringType stringType) {
        this.type = stringType;
        switch (this.type) {
            case DisplayString:
                // unless otherwise specified in the mib definition
                // a DisplayString is printed as ascii
                repType = StringRepType.ASCII;
                // we are not sure if there is a seperator
                // so we just use a space
                seperator = ' ';
                // Only this constructor sets tcName from the type; the others take it from the
                // caller.
                tcName = "DisplayString";
                break;
            case AdminString:
                // unless otherwise specified in the mib definition
                // an AdminString is UTF-8
                repType = StringRepType.UTF_8;
                // we are not sure if there is a seperator
                // so we just use a space
                seperator = ' ';
                tcName = "SnmpAdminString";
                break;
            case OctetString:
                // unless otherwise specified in the mib definition
                // an OctetString is hex
                repType = StringRepType.HEX;
                // if there is a seperator used in the DISPLAY-HINT
                // then it is used regardless of the string type
                // in our case, we do not have it
                // so the default is a :
                seperator = ':';
                // we do not have a text convention name
                // because this type may not support the DISPLAY-HINT
                break;
        }
    }

    public StringTypeInfo(StringType stringType, String textConvName) {
        this.type = stringType;
        this.tcName = textConvName;

        buildFromType();
    }

    public StringTypeInfo(StringType stringType, String dispHint, String textConvName) {
        this.type = stringType;
        this.displayHint = dispHint;
        this.tcName = textConvName;

        // A hint with no recognised format letter leaves repType null, and the type default below
        // is then used.
        if (displayHint != null) {
            buildFromDispHint();
        }

        if (this.repType == null) {
            buildFromType();
        }
    }

    /**
     * Throws NullPointerException only if repType were null, which every constructor prevents.
     */
    public int getRadix() {
        return this.repType.getRadix();
    }

    public char getSeperator() {
        return this.seperator;
    }

    public String getDisplayHint() {
        return this.displayHint;
    }

    public String getTcName() {
        return this.tcName;
    }

    public StringType getType() {
        return this.type;
    }

    public StringRepType getRepresentation() {
        return this.repType;
    }

    private void buildFromType() {
        switch (this.type) {
            case DisplayString:
                // unless otherwise specified in the mib definition
                // a DisplayString is printed as ascii
                this.repType = StringRepType.ASCII;
                // we are not sure if there is a seperator
                // so we just use a space
                this.seperator = ' ';
                break;
            case AdminString:
                // unless otherwise specified in the mib definition
                // an AdminString is UTF-8
                this.repType = StringRepType.UTF_8;
                // we are not sure if there is a seperator
                // so we just use a space
                this.seperator = ' ';
                break;
            case OctetString:
                // unless otherwise specified in the mib definition
                // an OctetString is hex
                this.repType = StringRepType.HEX;
                // if there is a seperator used in the DISPLAY-HINT
                // then it is used regardless of the string type
                // in our case, we do not have it
                // so the default is a :
                this.seperator = ':';
                // we do not have a text convention name
                // because this type may not support the DISPLAY-HINT
                break;
        }
    }

    private void buildFromDispHint() {
        int length = this.displayHint.length();
        for (int i = 0; i < length; i++) {
            char c = this.displayHint.charAt(i);
            // The first x, d, o, a or t found in the hint decides the representation; later
            // letters are ignored.
            switch (c) {
                case 'x':
                    this.repType = StringRepType.HEX;
                    break;
                case 'd':
                    this.repType = StringRepType.DEC;
                    break;
                case 'o':
                    this.repType = StringRepType.OCT;
                    break;
                case 'a':
                    this.repType = StringRepType.ASCII;
                    break;
                case 't':
                    this.repType = StringRepType.UTF_8;
                    break;
            }
            if (this.repType != null) {
                // The character right after the format letter is taken as separator, e.g. "1x:"
                // gives ':' and "255a" gives ':' since the letter ends the hint.
                this.seperator = getSeperator(i + 1);
                break;
            }
        }
    }

    private char getSeperator(int i) {
        // Default separator ':' when the format letter is the last character of the hint.
        if (i == this.displayHint.length()) {
            return ':';
        }
        return this.displayHint.charAt(i);
    }
}
