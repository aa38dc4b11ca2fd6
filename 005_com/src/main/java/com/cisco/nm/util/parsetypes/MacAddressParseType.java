package com.cisco.nm.util.parsetypes;

/*
    Legal Mac Address examples....
     ....00-11-22-33-44-55
     ....xx-xx-xx-xx-xx-xx
     ....00:11:22:33:44:55
     ....xx:xx:xx:xx:xx:xx
     ....00.11.22.33.44.55
     ....xx.xx.xx.xx.xx.xx
     ....0011.2233.4455
     ....xxxx.xxxx.xxxx
     ....001122334455
     ....xxxxxxxxxxxx
 */

public class MacAddressParseType extends ParseType
{

    private static final String HEX2       = "([0-9a-fA-F]{2})";
    private static final String HEX4       = "([0-9a-fA-F]{4})";
    /**
     * In the third and fourth branches the '.' is escaped, so only a dot may separate the
     * groups.
     */
    private static final String REGEX =
     "^((("+HEX2+":){5}"+HEX2+")"+
      "|(("+HEX2+"-){5}"+HEX2+")"+
      "|(("+HEX2+"\\.){5}"+HEX2+")"+
      "|(("+HEX4+"\\.){2}"+HEX4+")"+
      "|([0-9a-fA-F]{12}))$";

    public MacAddressParseType()
    {
        super("MacAddress", "MacAddressType", REGEX);
    }

    @Override
    public String processItem(String item)
    {
        // The regex guarantees exactly 12 hex digits remain after stripping, so the substrings
        // below cannot go out of range.
        if (! matches(item)) return super.processItem(item);

        // Strip out the delimiters
        String lower=item.toLowerCase();
        // "0011.2233.4455" becomes "001122334455", and the output below is "00:11:22:33:44:55".
        String hexdigits = lower.replaceAll("[\\.:-]", "");

        // Reform the mac string in pure-colon format
        String result = hexdigits.substring(0, 2) +  ":" +
                        hexdigits.substring(2, 4) +  ":" +
                        hexdigits.substring(4, 6) +  ":" +
                        hexdigits.substring(6, 8) +  ":" +
                        hexdigits.substring(8, 10) + ":" +
                        hexdigits.substring(10, 12);

        return result;
    }

}
