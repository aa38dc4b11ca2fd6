package com.cisco.nm.cvw.devpkgs.SwitchAddlets;

/** Stand-in for the host's SwitchAddlets helper: numbers shown with T, G, M or K. */
public class Filter {

    /** value rounded to whole tera, giga, mega or kilo where it reaches one: 100000000 gives "100M". */
    public static String roundTGMK(long value) {
        String[] units = {"T", "G", "M", "K"};
        long[] sizes = {1000000000000L, 1000000000L, 1000000L, 1000L};
        for (int i = 0; i < sizes.length; i++)
            if (value >= sizes[i])
                return Math.round((double) value / sizes[i]) + units[i];
        return String.valueOf(value);
    }
}
