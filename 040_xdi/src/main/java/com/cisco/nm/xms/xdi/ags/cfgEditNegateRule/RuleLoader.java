/*
 * Walks a containment tree of Component objects and looks at each module that has no managed IP
 * address. For each such module it picks a list of negation rule strings by vendorType and appends
 * that list to the rule list held by the CfgEditNegateRuleAG. browseTreeAndLoadNegateRules drives
 * the walk, and CheckAndLoadNegationRules picks the family through the is...ModuleType tests. The
 * load...Rules methods build the string arrays, and loadNegationRules adds each array as a new
 * CfgEditRuleTable node at the tail of ag.negateRules. That list is the state shared across calls:
 * a vendorType already in it is never loaded again, so the first rule set stored for it stays.
 */
package com.cisco.nm.xms.xdi.ags.cfgEditNegateRule;

import com.cisco.nm.xms.xdi.ags.containment.Component;
import com.cisco.nm.xms.xdi.ags.containment.Module;

public class RuleLoader {
    /**
     * Does a pre-order depth-first walk: each node is checked before its children, and children
     * are visited in array order. Rule sets therefore enter the list in the order their vendor
     * types are first met. The boolean from CheckAndLoadNegationRules is dropped, so unknown or
     * already loaded vendor types pass without notice.
     */
    public static void browseTreeAndLoadNegateRules(Component comp,
                                                    CfgEditNegateRuleAG ag) {
        // component type 9 is a module
        if ((comp.componentType.getValue()) == 9) {
            // The cast assumes every component of this type is a Module; any other class here
            // throws ClassCastException.
            Module subComp = (Module) comp;
            // Only modules whose managedIPAddress is null get rules; a module with an address is
            // skipped, but its children are still walked.
            if (subComp.managedIPAddress == null) {
                CheckAndLoadNegationRules(subComp.vendorType, ag);
            }
        }
        // A null components array marks a leaf and ends recursion on this branch; recursion depth
        // equals tree depth.
        if (comp.components != null) {
            for (int i = 0; i < comp.components.length; i++) {
                browseTreeAndLoadNegateRules(comp.components[i], ag);
            }
        }
        return;
    }

    /**
     * Tests the vendorType against the families in fixed order: IOS, Cat, PIX, CSS, CE, FS. It
     * loads from the first family that matches, so a type listed in two families would get only
     * the earlier set. Returns true only when a new node was appended, and false when no family
     * matches or the type is already loaded. A null vendorType matches no family, since
     * String.equals(null) is false, and yields false.
     */
    public static boolean CheckAndLoadNegationRules(String vendorType,
                                                    CfgEditNegateRuleAG ag) {
        if (isIOSModuleType(vendorType)) {
            return (loadIOSRules(ag, vendorType));
        } else if (isCatModuleType(vendorType)) {
            return (loadCatRules(ag, vendorType));
        } else if (isPIXModuleType(vendorType)) {
            return (loadPIXRules(ag, vendorType));
        } else if (isCSSModuleType(vendorType)) {
            return (loadCSSRules(ag, vendorType));
        } else if (isCEModuleType(vendorType)) {
            return (loadCERules(ag, vendorType));
        } else if (isFSModuleType(vendorType)) {
            return (loadFSRules(ag, vendorType));
        }
        return false;
    }

    /**
     * Checks for an exact, case-sensitive match against a fixed list of module vendor types; a
     * value that differs only in case or spacing returns false. The array is rebuilt on every
     * call.
     */
    public static boolean isIOSModuleType(String vendorType) {
        String[] vendorTypeIOS={"wsx5302",
                                "wsx6302rsm",
                                "wsf5541",
                                "wsf6001msfc",
                                "wsf6kmsfc",
                                "wsf6kmsfc2",
                                "wsx5153",
                                "wsx5154",
                                "wsx5155",
                                "wsx5156",
                                "wsx5157",
                                "wsx5158",
                                "wsx5159",
                                "wxs5160",
                                "wsx5161",
                                "wsx5162",
                                "wsx5163",
                                "wsx5164",
                                "wsx5165",
                                "wsx5166",
                                "wsx5167",
                                "wsx5168",
                                "wsx6108oc12mm",
                                "wsx6108oc12sm",
                                "wsx6101oc12mmf"};
        for (int i=0; i<vendorTypeIOS.length; i++){
           // equals is called on the list entry, not on the argument, so a null vendorType returns
           // false here instead of throwing.
           if (vendorTypeIOS[i].equals(vendorType)){
               return true;
           }
        }
        return false;
    }

    /**
     * Uses the same equals loop as isIOSModuleType over its own list; CheckAndLoadNegationRules
     * tries this second.
     */
    public static boolean isCatModuleType(String vendorType) {
        String[] vendorTypeCat={""};
        for (int i=0; i<vendorTypeCat.length; i++){
           if (vendorTypeCat[i].equals(vendorType)){
               return true;
           }
        }
        return false;
    }

    /**
     * Uses the same loop over its own list; this is the fifth family tried.
     */
    public static boolean isCEModuleType(String vendorType) {
        String[] vendorTypeCE={""};
        for (int i=0; i<vendorTypeCE.length; i++){
           if (vendorTypeCE[i].equals(vendorType)){
               return true;
           }
        }
        return false;
    }

    /**
     * Uses the same loop over its own list; this is the fourth family tried.
     */
    public static boolean isCSSModuleType(String vendorType) {
        String[] vendorTypeCSS={""};
        for (int i=0; i<vendorTypeCSS.length; i++){
           if (vendorTypeCSS[i].equals(vendorType)){
               return true;
           }
        }
        return false;
    }

    /**
     * Uses the same loop over its own list; this is the last family tried before
     * CheckAndLoadNegationRules gives up.
     */
    public static boolean isFSModuleType(String vendorType) {
        String[] vendorTypeFS={""};
        for (int i=0; i<vendorTypeFS.length; i++){
           if (vendorTypeFS[i].equals(vendorType)){
               return true;
           }
        }
        return false;
    }

    /**
     * Uses the same loop over its own list; this is the third family tried.
     */
    public static boolean isPIXModuleType(String vendorType) {
        String[] vendorTypePIX={""};
        for (int i=0; i<vendorTypePIX.length; i++){
           if (vendorTypePIX[i].equals(vendorType)){
               return true;
           }
        }
        return false;
    }

    /**
     * Builds the IOS-family rule array and hands it to loadNegationRules under the given
     * vendorType.
     */
    public static boolean loadIOSRules(CfgEditNegateRuleAG ag,
                                       String vendorType) {
        // Each entry is one string made of a command form, a '|' and a second form. For example,
        // the first entry concatenates to "banner %1 %|no banner %1". In the named entries the
        // second form repeats the first with "no " in front and the trailing % dropped, and where
        // %1 is used it appears on both sides. The last two entries are the generic "no %|" and
        // "%|no %" forms.
        String negateRules_IOS[] = {
                // banner
                (
                "banner %1 %|" +
                "no banner %1"
                ),
                // banner
                (
                "refuse-message %|" +
                "no refuse-message"
                ),
                // banner
                (
                "vacant-message %|" +
                "no vacant-message"
                ),
                // menu
                (
                "menu %1 prompt %|" +
                "no menu %1 prompt"
                ),
                // menu
                (
                "menu %1 title %|" +
                "no menu %1 title"
                ),
                // banner
                (
                "aaa authentication banner %|" +
                "no aaa authentication banner"
                ),
                // banner
                (
                "aaa authentication fail-message %|" +
                "no aaa authentication fail-message"
                ),
                // command prefixed with no
                (
                "no %|"
                ),
                // command not prefixed with no
                (
                "%|no %"
                )
            };
        // Returns false and keeps the existing rule set when this vendorType already has a node.
        return loadNegationRules(ag, vendorType, negateRules_IOS);
    }

    /**
     * Builds the Cat-family array, which pairs set commands with clear forms or with opposite set
     * forms.
     */
    public static boolean loadCatRules(CfgEditNegateRuleAG ag, 
                                       String vendorType) {
        // Entries can hold several wildcards and numbered placeholders, as in "set % enable %
        // enable|set % enable % disable" or "set ip alias %1 %|clear ip alias %1". The broad "set
        // %|clear %" entry comes after all the specific set entries, followed by "clear %|" and
        // "%|clear %".
        String negateRules_Cat[] = {
                   // acl
                   (
                    "set security acl %1 %2 %|" +
                    " clear security acl %2"
                    ),
                   // snmp
                   (
                    "set snmp community read-only %1|" +
                    "set snmp community read-only"
                    ),
                   // banner
                   (
                    "set banner motd %|" +
                    "clear banner motd"
                    ),
                   // prompt
                   (
                    "set prompt %|" +
                    "set prompt %"
                    ),
                   // baud
                   (
                    "set system baud %|" +
                    "set system baud %"
                    ),
                   // system name
                   (
                    "set system name %|" +
                    "set system name"
                    ),
                   // tacacs
                   (
                    "set tacacs attempts %|" +
                    "set tacacs attempts %"
                    ),
                   // tacacs
                   (
                    "set tacacs key %|" +
                    "set tacacs key"
                    ),
                   // set ip alias
                   (
                    "set ip alias %1 %|" +
                    "clear ip alias %1"
                    ),
                   // set vlans
                   (
                    "set vlan %1 %|" +
                    "set vlan %1"
                    ),
                   // set port names
                   (
                    "set port name %1 %|" +
                    "set port name %1"
                    ),
                   // set port names
                   (
                    "set port name %1|" +
                    "set port name %1"
                    ),
                   // logging
                   (
                    "set logging level %1 %|" +
                    "clear logging level %1"
                    ),
                   // enable disable
                   (
                    "set % enable|" +
                    "set % disable"
                    ),
                   // enable enable
                   (
                    "set % enable % enable|" +
                    "set % enable % disable"
                    ),
                   // enable enable
                   (
                    "set % enable % enable %|" +
                    "set % enable % disable %"
                    ),
                   // enable disable
                   (
                    "set % enable %|" +
                    "set % disable %"
                    ),
                   // system settings
                   (
                    "set system %1 %|" +
                    "set system %1"
                    ),
                   // on off
                   (
                    "set % on|" +
                    "set % off"
                    ),
                   // up down
                   (
                    "set % up|" +
                    "set % down"
                    ),

                   // default wildcard statement.
                   (
                    "set %|" +
                    "clear %"
                    ),
                   // command prefixed with clear
                   (
                    "clear %|"
                    ),
                   // command not prefixed with clear
                   (
                    "%|" +
                    "clear %"
                    ),
        };

        // Uses the same loader as the other families; it returns true only when the vendorType was
        // not yet in ag.negateRules.
        return loadNegationRules(ag, vendorType, negateRules_Cat);

    }


    /**
     * Builds the CSS-family array, mostly pairs of a command and its "no" form.
     */
    public static boolean loadCSSRules(CfgEditNegateRuleAG ag, 
                                       String vendorType) {
        // Besides the "no" pairs, this list includes "active|suspend", whose two forms are
        // different words with no % at all. Parameterised entries such as "snmp community %1 %"
        // keep %1 on both sides.
        String negateRules_CSS[] = {
                   // Global
                   (
                    "active|" +
                    "suspend"
                    ),
                   (
                    "email-address %|" +
                    "no email-address"
                    ),
                   (
                    "address %|" +
                    "no address" 
                    ),
                   (
                    "description %| " + 
                    "no description"
                    ),

                   // snmp
                   (
                    "snmp name %|" +
                    "no snmp name"
                    ),
                   (
                    "snmp contact %|" +
                    "no snmp contact"
                    ),
                   (
                    "snmp location %|" +
                    "no snmp location"
                    ),
                   (
                    "snmp community %1 %|" +
                    "no snmp community %1"
                    ),

                   // dns
                   (
                    "dns primary %|" +
                    "no dns primary"
                    ),
                   (
                    "dns suffix %| "  +
                    "no dns suffix"
                    ),

                   // logging
                   (
                    "logging disk % " + 
                    "|no logging disk"
                    ),
                   (
                    "logging buffer %|" +
                    "no logging buffer"
                    ),
                   (
                    "logging host %1 %|" +
                    "no logging host %1"
                    ),
                   (
                    "logging subsystem %1 %|" +
                    "no logging subsystem %1"
                    ),
                   // command prefixed with no
                   (
                    "no %|"
                    ),
                   // command not prefixed with no
                   (
                    "%| no %"
                    )
        };

        // Stores the array under the given vendorType if that type is not loaded yet.
        return loadNegationRules(ag, vendorType, negateRules_CSS);
    }

    /**
     * Builds the PIX-family array.
     */
    public static boolean loadPIXRules(CfgEditNegateRuleAG ag, 
                                       String vendorType) {
        // Every entry except the last ends right at the '|' separator, for example "hostname %|"
        // or "no %|". Only the final "%|no %" entry has text after it.
        String[] negateRules_PIX = {
                (
                "hostname %|" +
                ""
                ),
                (
                "terminal width %|" +
                ""
                ),
                (
                "enable password %1 %2|" +
                ""
                ),
                (
                "enable password %1 |" +
                ""
                ),
                (
                "interface %1 %|" +
                ""
                ),
                (
                "passwd %1 %|" +
                ""
                ),
                (
                "ssh timeout %1|" +
                ""
                ),



                // command prefixed with no
                (
                "no %|"
                ),
                // command not prefixed with no
                (
                "%|no %"
                )
        };
        // Stores the array under the given vendorType if that type is not loaded yet.
        return loadNegationRules(ag, vendorType, negateRules_PIX);
    }

    /**
     * Builds the FS-family array, which holds only the two generic entries "no %|" and "%|no %".
     */
    public static boolean loadFSRules(CfgEditNegateRuleAG ag, 
                                      String vendorType) {
        String[] negateRules_FS = {
                (
                "no %|"
                ),
                (
                "%|no %"
                )
        };
        return loadNegationRules(ag, vendorType, negateRules_FS);
    }

    /**
     * Works like loadFSRules, except the first entry is "no %|no %", with text after the
     * separator.
     */
    public static boolean loadCERules(CfgEditNegateRuleAG ag, 
                                      String vendorType) {
        String[] negateRules_CE = {
                (
                "no %|no %"
                ),
                (
                "%|no %"
                )
        };
        return loadNegationRules(ag, vendorType, negateRules_CE);
    }

    /**
     * Walks the list from the head and calls equals on each node's vendorType, so every node must
     * hold a non-null vendorType. A null head means an empty list and gives false.
     */
    private static boolean isVendorTypePresent(String vendorType,
            CfgEditRuleTable rules) {
        if (rules == null) {
            return false;
        }
        CfgEditRuleTable trav = rules;
        for (; trav != null; trav = trav.next) {
            if (trav.vendorType.equals(vendorType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends a new node at the tail only when vendorType is absent, which keeps list order equal
     * to load order. The rule array reference is stored as it is, without a copy. Example: with
     * list A -> B, loading C walks to B, sets B.next to C and returns true; loading B again
     * returns false and changes nothing.
     */
    private static boolean loadNegationRules(CfgEditNegateRuleAG ag,
                                             String vendorType,
                                             String []rulesToBeLoaded) {
        // This is only a local copy of the head, so setting a new head must go through
        // ag.negateRules, as the empty-list branch does.
        CfgEditRuleTable rules = ag.negateRules;
        if (!isVendorTypePresent(vendorType, rules)) {
            CfgEditRuleTable newRule = new CfgEditRuleTable();
            newRule.vendorType = vendorType;
            newRule.rule = rulesToBeLoaded;
            newRule.next = null;
            if (rules != null) {
                CfgEditRuleTable trav = rules;
                // Walks to the last node; the presence check has already scanned the list once, so
                // each successful load makes two passes over it.
                while (trav.next != null) {
                    trav = trav.next;
                }
                trav.next = newRule;
                return true;
            } else {
                // On an empty list the new node becomes the head of the list shared through the
                // AG.
                ag.negateRules = newRule;
                return true;
            }
        }
        return false;
    }
}
