/*
 * Keeps an ordered list of NVPair entries and finds them by name, either as an exact
 * case-sensitive match or as a substring match. Single lookups return the first hit in insertion
 * order and getNVPairs returns all hits; the path form walks down one level per element through
 * each pair's child record, and the three-argument form can also search child records depth first.
 */
package com.cisco.nm.dice.pkgs.features.pki.utils;

import java.util.Vector;

public class NVRecord {
    /**
     * Stays null until the first addNVPair, so every reader checks it before use.
     */
    Vector nvPairs;
    
    public void addNVPair(NVPair nvPair) {
        if(nvPairs == null) {
            nvPairs = new Vector();
        }
        
        nvPairs.addElement(nvPair);
    }

    public NVPair getNVPair(String name) {
        return getNVPair(name, false);
    }

    public NVPair getNVPair(String name, boolean exactNameMatch, boolean searchSubRecords) {
        NVPair nvPair = null;

        if(nvPairs != null) {
            int count = nvPairs.size();
            int idx;

            for (idx = 0; idx < count; idx++) {
                nvPair = (NVPair) nvPairs.elementAt(idx);
                if (!exactNameMatch) {
                    // Only this overload lowercases both sides, so "KEY" matches a pair named "rsa
                    // key".
                    String n = nvPair.name.toLowerCase();
                    if(n.indexOf(name.toLowerCase()) >= 0) {
                        break;
                    }
                } else {
                    if (nvPair.name.equals(name)) {
                        break;
                    }
                }

                // Depth first: a hit inside this pair's children ends the loop with nvPair holding
                // that child; a miss sets nvPair to null and the scan moves on.
                if(searchSubRecords && (nvPair = nvPair.getSubNVPair(name, exactNameMatch, searchSubRecords)) != null) {
                  break;
                }
            }

            // Reaching count means no break happened, so the last pair looked at is not returned.
            if (idx == count)
            {
                nvPair = null;
            }

            return nvPair;
        }
        return nvPair; // null
    }
    
    public NVPair getNVPair(String name, boolean exactNameMatch) {
        NVPair nvPair = null;

        if(nvPairs != null) {
            int count = nvPairs.size();
            int idx;

            for (idx = 0; idx < count; idx++) {
                nvPair = (NVPair) nvPairs.elementAt(idx);
                if (!exactNameMatch) {
                    // Case-sensitive substring test; NVPair lowercases names unless built with
                    // preserveCase, so callers pass lowercase names here.
                    if(nvPair.name.indexOf(name) >= 0) {
                        break;
                    }
                } else {
                    if (nvPair.name.equals(name)) {
                        break;
                    }
                }
            }

            if (idx == count)
            {
                nvPair = null;
            }

            return nvPair;
        }
        return nvPair;
    }

    public Vector getNVPairs() {
        return nvPairs;
    }
    
    public Vector getNVPairs(String name, boolean exactNameMatch) {
        Vector pairs = new Vector();
        NVPair nvPair = null;

        if(nvPairs != null) {
            int count = nvPairs.size();
            for (int idx=0; idx < count; idx++) {
                nvPair = (NVPair) nvPairs.elementAt(idx);
                if (!exactNameMatch) {
                    if(nvPair.name.indexOf(name) >= 0) {
                        pairs.addElement(nvPair);
                    }
                } else {
                    if (nvPair.name.equals(name)) {
                        pairs.addElement(nvPair);
                    }
                }
            }
        }
        return pairs;
    }    
    
    public NVPair getNVPair(String[] path, boolean exactNameMatch) {
        // path needs at least one element. For {"a","b"} this finds "a", then looks for "b" among
        // its children; getSubNVPairs gives an empty record when there are none, which yields
        // null.
        NVPair nvPair = getNVPair(path[0], exactNameMatch);

        if(nvPair != null && path.length > 1) {
          String subpath[] = new String[path.length-1];
          System.arraycopy(path, 1, subpath, 0, path.length-1);
          return nvPair.getSubNVPairs().getNVPair(subpath, exactNameMatch);
        }
        return nvPair;
    }

    public NVPair lastNVPair() {
        NVPair nvPair = null;

        if(nvPairs != null) {
            // addNVPair creates nvPairs and adds a pair in one step, so within this class a
            // non-null list is never empty here.
            nvPair = (NVPair) nvPairs.lastElement();
        }

        return nvPair;
    }
    
    public String toString() {
        return toString("");
    }
    
    String toString(String indent) {
        StringBuffer sb = new StringBuffer();
        NVPair nvPair = null;

        if(nvPairs != null) {
            for (int idx = 0; idx < nvPairs.size(); idx++) {
                nvPair = (NVPair) nvPairs.elementAt(idx);
                sb.append(nvPair.toString(indent));
            }
        }
        
        return sb.toString();
    }    
    
    public void print() {
        for(int idx = 0; nvPairs != null && idx < nvPairs.size(); idx++) {
            System.out.println(
                ((NVPair)nvPairs.elementAt(idx)).toString()
            );
        }
    }
}
