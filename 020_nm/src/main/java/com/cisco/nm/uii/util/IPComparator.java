package com.cisco.nm.uii.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.StringTokenizer;

/**
 * This class compares two IPs
 *
 * <P>Here's some IPs to try.
 *  IPv6 ips:
 *      10:0:0:0:0:0:0:4
 *      10:0:0:0:10:8787:1000:0  //case insensitive?
 *      10:0:0:0:10:8980:2000:ea
 *      10:0:0:0:0:0:0:0
 *      ::10:8980:2000:ea
 *      FFFF:FFFF:ffff:ffff:FFff:ffff:ffff:ffff
 *      ffff:ffff:ffff:ffff:ffff:ffff:ffff:ffff
 *      10::9
 *      ::
 *      333.0:0
 *      333:0:0:0:0:0:0:0
 *      :10:0:0:2323:34:0:0:0
 *      10:0:0:0:333:3330:0
 *      10:0:0:0:1:1:1
 *
 *  IPv4 IPs:
 *      10.0.0.8
 *      11.0.0.0.4 //test invalid
 *      10.10.1.10
 *      255.255.255.255
 */
public class IPComparator implements Comparator, Serializable {

    /**
     * Compare two IPs.  Sorting is done individually on each part.
     *
     * @param o1 Object
     * @param o2 Object
     * @return int
     */
    public int compare(Object o1, Object o2) {

        // null is lowest
        if (o1 == null) return (o2 == null) ? 0 : -1;
        // Two nulls are equal, as are two empty strings.
        if (o2 == null) return 1;

        String s1 = (String)o1;
        String s2 = (String)o2;

        // "" is lower than any number.
        if ("".equals(s1)) return "".equals(s2) ? 0 : -1;
        if ("".equals(s2)) return 1;

        // try/catch?  who cares which is greater, one of them doesn't follow the parse rules
        int [] ip1 = null;
        int [] ip2 = null;
        // A string that fails to parse always ranks below one that parses; if both fail, they are
        // ordered as plain strings.
        try {
            ip1 = parse(s1);
        }
        catch (Exception e) {
            try {
                parse(s2);
            } catch (Exception e2) {
                return s1.compareTo(s2);
            }
            return -1;
        }

        try {
            ip2 = parse(s2);
        } catch (Exception e) {
            return 1;
        }


        // Both arrays always have 8 fields, so a field-by-field compare orders the addresses
        // numerically.
        for (int i = 0; i < ip1.length; i++) {
            int field1 = ip1[i];
            int field2 = ip2[i];

            if (field1 > field2) {
                return 1;
            }
            else if (field1 < field2) {
                return -1;
            }
        }

        // Two equal IPs or if they're not == they are invalid ?
        return 0;
    }

    /*
     *  This takes an ipaddress string and takes it and turns
     *  it into an array of integers for integer comparison.
     *
     * @param String ipStr
     * @return int [] ()
     */
    private int[] parse(String ipStr) throws Exception
    {
        //if ip4 addr
        if(ipStr.indexOf(".") != -1)
            ipStr = getIP6Format(ipStr);

        // count the ':' separators
        int cnt = 0;
        // Counts ':' characters, so "::" counts as two.
        for (int start = 0; ; start++) {

            int index = ipStr.indexOf(":", start);
            if (index == -1) break;
            cnt++;
            start = index;

            if (start > ipStr.length() - 1) {
                break;
            }
        }

        // Fewer than 7 colons, or 7 with a "::", means "::" shortened the address, so zero fields
        // are spliced in to reach eight. For "10::9" cnt is 2, diff is 5, and the result is
        // 10:0:0:0:0:0:0:9.
        if (cnt < 7 || (cnt == 7 && ipStr.indexOf("::") != -1)) {
            int diff = 7 - cnt;
            StringBuffer addStr = new StringBuffer(":");
            for (int i = 0; i < diff+1; i++) {
                addStr.append("0:");
            }

            int index = ipStr.indexOf("::");
            StringBuffer sb = new StringBuffer(ipStr);
            // Replaces only the first ':' of the "::" pair; the second one closes the inserted
            // run.
            sb.replace(index, index+1, addStr.toString());
            // A leading or trailing colon left by the splice gets a 0 so every field has digits.
            if (sb.charAt(0) == ':') {
                sb.insert(0, '0');
            }
            if (sb.charAt(sb.length() - 1) == ':') {
                sb.insert(sb.length() - 1, '0');
            }

            ipStr = sb.toString();
        }

        StringTokenizer st = new StringTokenizer(ipStr, ":");
        int [] ret = new int[8];
        int index = 0;
        while (st.hasMoreTokens()) {
            String ipField = st.nextToken();
            // Fields are hex, and parseInt accepts either case, so "FFFF" equals "ffff".
            int ipInt = Integer.parseInt(ipField, 16);
            // More than 8 fields overflows the array; compare catches this and treats it as an
            // unparseable address.
            ret[index++] = ipInt;
        }

        return ret;
    }

    private String getIP6Format(String ipStr) throws Exception
    {
        int lastIndex = ipStr.lastIndexOf(':');
        String ip4Str;

        if(lastIndex == -1)
            ip4Str = ipStr;
        else
            ip4Str = ipStr.substring(lastIndex + 1);

        StringTokenizer st = new StringTokenizer(ip4Str, ".");

        int [] field = new int[4];
        // Fewer than four dotted parts throws NoSuchElementException, and extra parts are ignored.
        // Octets are not range-checked.
        field[0] = Integer.parseInt(st.nextToken());
        field[1] = Integer.parseInt(st.nextToken());
        field[2] = Integer.parseInt(st.nextToken());
        field[3] = Integer.parseInt(st.nextToken());

        int highInt = (field[0] << 8) + field[1];
        int lowInt = (field[2] << 8) + field[3];
        String highStr = Integer.toHexString(highInt);
        String lowStr = Integer.toHexString(lowInt);

        String newIP4Str = new StringBuffer().append(highStr).append(":").append(lowStr).toString();

        if(lastIndex == -1)
            return new StringBuffer().append("::").append(newIP4Str).toString();

        String ip6Str = ipStr.substring(0, lastIndex);

        return new StringBuffer().append(ip6Str).append(":").append(newIP4Str).toString();
    }

    /**
     * Standard main method
     *
     * @param args String[]
     */
    public static void main(String[] args) {

        IPComparator ipComp = new IPComparator();
        int r = ipComp.compare(args[0], args[1]);
        if (r>0) {
            System.out.println(args[0]);
            System.out.println(args[1]);
        }
        else if (r<0) {
            System.out.println(args[1]);
            System.out.println(args[0]);
        }
        else if (r==0) {
             System.out.println(args[0]+" == "+args[1]);
        }

    }
}
