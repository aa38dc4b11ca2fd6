package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import java.util.Enumeration;
import java.util.Vector;

/**
 * ACLCategories defines all ACL related categories.
 *
 * @see ACLBase
 */
public class ACLCategories {
    public static final int ACCESS_RULES = 1;
    public static final int NAT_RULES = 2;
    public static final int IPSEC_RULES = 3;
    public static final int UNSUPPORTED_RULES = 4;
    public static final int EXTERNAL_RULES=5;

    /**
     * Category for default ACLs. A cloned ACL is removed from this category.
     */
    public static final int CVDM_DEFAULTS_RULES=6;

    public static Enumeration getCategories() {
        Vector cat = new Vector();
        cat.addElement(new Integer(ACLCategories.ACCESS_RULES));
        cat.addElement(new Integer(ACLCategories.NAT_RULES));
        cat.addElement(new Integer(ACLCategories.IPSEC_RULES));
        cat.addElement(new Integer(ACLCategories.UNSUPPORTED_RULES));
        cat.addElement(new Integer(ACLCategories.EXTERNAL_RULES));
        cat.addElement(new Integer(ACLCategories.CVDM_DEFAULTS_RULES));
        return cat.elements();
    }

    /**
     * Category n maps to bit n-1: 1 gives 1, 4 gives 8, 6 gives 32. Category 0 gives 1<<31,
     * because the shift count is taken modulo 32.
     */
    static int getBinaryCategory(int category) {
        return ((1 << (category-1)));
    }

    /**
     * Convert ACL categories to display strings.
     * @param categories A binary map of the categories
     * @return String representation of the ACL categories
     */
    public static String convertToString(int categories) {
        // Order must follow the category numbers, since bit i names cats[i]. For example 9 yields
        // Access Rules and Unsuppored Rules.
        String[] cats= { "Access Rules", "Nat Rules", "Ipsec Rules",
                         "Unsuppored Rules","External Rules","Xdm Default Rules"  };
        int numberofCats = cats.length;

        String tempString= "";

        // Only the low six bits are read; 0 gives an empty string.
        for (int i=0; i < numberofCats; i++) {
            if ((categories & 0x1) != 0)
                tempString= tempString.concat("Category: ").concat(cats[i]).concat("\n");
            categories>>=1;
        }

        return tempString;
    }
}
