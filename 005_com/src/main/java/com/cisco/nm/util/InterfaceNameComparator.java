package com.cisco.nm.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Orders interface names such as "Gi1/0/2.10": first by the text before the first digit, then by
 * slot count, then slot numbers, then subinterface.
 */
public class InterfaceNameComparator implements Comparator<String> {

    public static InterfaceNameComparator interfaceComparator = new InterfaceNameComparator();

    @Override
    public int compare(String o1, String o2) {

        // exactly the same, don't need to do anything here
        if (o1.equals(o2)) return 0;

        // If the interface name prefixes are different, just use those
        int slotStartA = getStartOfSlots(o1);
        // A name without digits is all prefix
        if (slotStartA == -1) slotStartA = o1.length();
        String ifPrefixA = o1.substring(0, slotStartA);
        int slotStartB = getStartOfSlots(o2);
        // A name without digits is all prefix
        if (slotStartB == -1) slotStartB = o2.length();
        String ifPrefixB = o2.substring(0, slotStartB);

        if (!ifPrefixA.equals(ifPrefixB)) {
            return ifPrefixA.compareTo(ifPrefixB);
        }

        // The prefixes were the same, so do a more detailed compare
        ArrayList<Integer> slotsA = getSlots(o1.substring(slotStartA));
        ArrayList<Integer> slotsB = getSlots(o2.substring(slotStartB));
        if ( slotsA.size() != slotsB.size() ) {
            // Fewer slots sort first, e.g. "Gi1/2" before "Gi1/0/1".
            return Integer.valueOf(slotsA.size()).compareTo(Integer.valueOf(slotsB.size()));
        }

        // Get subinterface (will return -1 if no subinterface exists)
        int subInterfaceA = getSubInterface(o1);
        int subInterfaceB = getSubInterface(o2);

        // Compare by the slots, then by the subinterface: a name without one (-1) sorts before
        // the name with one, and with none on either side both are -1 and compare equal.
        int index = 0;
        for (Integer slotA : slotsA) {
            Integer slotB = slotsB.get(index++);
            if (slotA.equals(slotB)) continue;

            return slotA.compareTo(slotB);
        }
        return Integer.valueOf(subInterfaceA).compareTo(Integer.valueOf(subInterfaceB));
    }

    /*
     * Get the index where integer slotting starts
     * @param interfaceName
     * @return start of interface slotting
     */
    private int getStartOfSlots(String interfaceName) {
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(interfaceName);
        if (m.find()) {
            return m.start();
        } else {
            return -1;
        }
    }

    /*
     * Get the subinterface
     * @param interfaceName
     * @return subinterface or -1 if doesn't exist
     */
    private int getSubInterface(String interfaceName) {
        int subIntIndex = interfaceName.lastIndexOf(".");
        if (subIntIndex != -1) {
            String subInt = interfaceName.substring(subIntIndex + 1);
            try {
                return Integer.valueOf(subInt);
            } catch (NumberFormatException nfe) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /*
     * Get the ArrayList of slots
     * @param interfaceName
     * @return ArrayList<Integer> slots found in interface name
     */
    private ArrayList<Integer> getSlots(String interfaceName) {
        // The subinterface suffix is removed before splitting, so "1/0/2.10" gives [1, 0, 2].
        int subIntIndex = interfaceName.lastIndexOf(".");
        if (subIntIndex != -1) {
            interfaceName = interfaceName.substring(0, subIntIndex);
        }
        String[] slotSplit = interfaceName.split("/");
        ArrayList<Integer> slots = new ArrayList<Integer>();
        try {
            for (String slot : slotSplit) {
                slots.add(Integer.valueOf(slot));
            }
            return slots;
        } catch (NumberFormatException nfe) {
            return slots;
        }
    }
}
