package com.cisco.nm.xms.ogs.client.osapplet;

import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.util.Hashtable;
import java.util.Vector;

public class ObjectSelectorTree extends Panel implements Runnable
{

    boolean pushdownSelectEvent = true;
    boolean pushdownUnselectEvent = true;

    boolean pushupSelectEvent = true;
    boolean pushupUnselectEvent = true;

    /**
     * Contains a Table of values for tooltip formating indexed by type.
     */
    Hashtable tooltipTypeTable = null;

    /**
     * Contains a Table of values for tooltip formating indexed by key.
     */
    Hashtable tooltipKeyTable = null;

    /**
     * When true, toggling an unchecked or gray-checked branch checks it;
     * otherwise a gray-checked branch is unchecked.
     */
    boolean checkBias = true;

    /**
     * Tooltip defaults.
     */
    private static final Color NODE_TIP_COLOR = Color.black;
    private static final Font NODE_TIP_FONT = new Font("SansSerif", Font.PLAIN, 11);

    private static final Vector pHascheck = XmlUtil.initPointer("#xpointer(hascheck)");
    private static final Vector pIsChecked = XmlUtil.initPointer("#xpointer(checked)");
    private static final Vector pIsCheckedGray = XmlUtil.initPointer("#xpointer(checkedgray)");
    private static final Vector pIsUnchecked = XmlUtil.initPointer("#xpointer(unchecked)");
    private static final Vector pState = XmlUtil.initPointer("#xpointer(hasstate/*)");
    private static final Vector pMessage = XmlUtil.initPointer("#xpointer(hasmessage/*)");
    private static final Vector pTiptext = XmlUtil.initPointer("#xpointer(hastip/tip/hastext/*)");
    private static final Vector pTipcolor = XmlUtil.initPointer("#xpointer(hastip/tip/hascolor/*)");
    private static final Vector pTipfont = XmlUtil.initPointer("#xpointer(hastip/tip/hasfont/*)");
    private static final Vector pTipbackground = XmlUtil.initPointer("#xpointer(hastip/tip/hasbackground/*)");

    private Vector tip;

    /**
     * @param node
     *            the input node
     * @return the tool tip
     * @throws Exception
     */
    private String cNodeTiptext(Vector node, Vector def) throws Exception {
        String value = null;

        // The lookup order is: the node's own tip text, its "tt" element, its template, the
        // default node, then the tooltip tables. The first non-null value wins.
        value = cSValue(node, pTiptext, null);

        if (value == null) {
            Vector tt = XmlUtil.xGetDst(node, "tt", 1);
            if (tt != null) {
                value = XmlUtil.xGetValue(tt);
            }
        }

        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null)
                value = cNodeTiptext(template, def);
        }
        if (value == null && def != null)
            value = cNodeTiptext(def, null);
        if (value == null) {
            value = getToolTipFromTables(node);
        }
        return value;
    }


    private String getToolTipFromTables(Vector node) {
        String value = null;
        // The key table wins over the type table; the type table is consulted only when no key
        // entry exists.
        if (tooltipKeyTable!=null) {
            value = formatToolTipUsingKey(node);
        }
        if (value == null && tooltipTypeTable!=null) {
            value = formatToolTipUsingType(node);
        }
        // User fields are filled in only for table-built tooltips, after "#type#" and "#key#" have
        // been replaced.
        if (value!=null) value = userFieldInText(node, value);
        return value;
    }

    private String findSymbol(String text, int from, String symbol, int[] location) {
        if (text == null)
            return null;

        if (symbol != null) {
            location[0] = text.indexOf(symbol, from);
            if (location[0] != -1) {
                location[1] = location[0] + symbol.length();
                return symbol;
            } else
                return null;
        } else {
            int i = text.indexOf("#", from);
            if (i < 0)
                return null;
            // The closing '#' is searched from i + 2, so "##" is never taken as an empty symbol;
            // the shortest symbol is one character between two '#'. For "a #x# b", i is 2, j is 4
            // and the symbol is "#x#".
            int j = text.indexOf("#", i + 2);
            if (j < 0)
                return null;
            String fsymbol = text.substring(i, j + 1);
            location[0] = i;
            // Unlike the fixed-symbol branch, location[1] here is the index of the closing '#',
            // not the index after it; callers that resume after an unreplaced symbol must add one.
            location[1] = j;

            return fsymbol;
        }

    }

    /**
     * Replaces each "#field#" in the text with the node's value of that user
     * field.
     */
    private String userFieldInText(Vector node, String text) {
        if (text == null)
            return text;
        String buf = text;
        int cnt = 0;
        int[] loc = new int[] { -1, -1 };
        String sym = findSymbol(buf, 0, null, loc);

        int sind = 0;
        while (sym != null) {
            // The surrounding '#' characters are stripped to get the field name; for "#host#" the
            // name is "host".
            String fName = sym.substring(1, sym.length() - 1);
            String fValue = null;

            try {
                fValue = cUserField(node, fName);
                if (fValue != null) {
                    buf = buf.substring(0, loc[0]) + fValue + buf.substring(loc[0] + sym.length());
                    cnt++;
                    // continue after the inserted value
                    sind = loc[0] + fValue.length();
                } else {
                    // An unknown field is left in the text and the scan resumes past its closing
                    // '#', so a field without a value is never looked up twice.
                    sind = loc[1] + 1;
                }

            } catch (Exception ex) {
                // On an exception sind keeps its previous value and the same symbol is found
                // again, so a field whose lookup always throws keeps the loop from ending.
                ex.printStackTrace();
            }
            sym = findSymbol(buf, sind, null, loc);

        }
        return buf;
    }

    /**
     * Creates and returns a tooltip from the key table entry of the node.
     * "#type#" and "#key#" in the entry are replaced by the node's type and
     * key. Without a type, the type is "defaultnode" or "defaultcontainer".
     */
    private String formatToolTipUsingKey(Vector node) {
        String key = getKey(node);
        String type = getNodeType(node);
        // A node without a type is looked up under "defaultnode" for a leaf or "defaultcontainer"
        // for a branch.
        if (type==null || type.equals("")) {
            type = "default";
            if (isLeafNode(node)) {
                type += "node";
            } else {
                type += "container";
            }
        }

        String tt = (String) tooltipKeyTable.get(key);
        if (tt==null) return tt;

        int []loc=new int[] {-1, -1};
        // Only the first "#type#" and the first "#key#" are replaced; later copies stay in the
        // text.
        String sym = findSymbol(tt, 0, "#type#", loc);
        if (sym != null) tt = tt.substring(0, loc[0])
                      + type
                      + tt.substring(loc[0] + "#type#".length());

        sym = findSymbol(tt, 0, "#key#", loc);
        if (sym != null) tt = tt.substring(0, loc[0])
                      + key
                      + tt.substring(loc[0] + "#key#".length());

        return tt;
    }


    /**
     * Creates and returns a tooltip from the type table entry of the node's
     * type. "#type#" and "#key#" in the entry are replaced by the node's type
     * and key. Without a type, the type is "defaultnode" or "defaultcontainer".
     */
    private String formatToolTipUsingType(Vector node) {
        String type = getNodeType(node);
        if (type==null || type.equals("")) {
            type = "default";
            if (isLeafNode(node)) {
                type+= "node";
            } else {
                type+= "container";
            }
        }

        String tt = (String) tooltipTypeTable.get(type);
        if (tt==null) return tt;

        int []loc=new int[] {-1, -1};
        String sym = findSymbol(tt, 0, "#type#", loc);
        if (sym != null) tt = tt.substring(0, loc[0])
                      + type
                      + tt.substring(loc[0] + "#type#".length());

        sym = findSymbol(tt, 0, "#key#", loc);
        if (sym != null) tt = tt.substring(0, loc[0])
                      + getKey(node)
                      + tt.substring(loc[0] + "#key#".length());

        return tt;
    }


    /**
     * Figure the outgoing tooltip color.
     */
    private Color cNodeTipcolor(Vector node, Vector def) throws Exception {
        Color value = null;

        // A default color is passed in, so this lookup may already return NODE_TIP_COLOR and skip
        // the template and default nodes; the final fallback only applies when cColorValue returns
        // null.
        value = cColorValue(node, pTipcolor, NODE_TIP_COLOR);

        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null)
                value = cNodeTipcolor(template, def);
        }

        if (value == null && def != null)
            value = cNodeTipcolor(def, null);
        if (value == null)
            value = NODE_TIP_COLOR;

        return value;
    }

    /**
     * Figure the outgoing tooltip font.
     */
    private Font cNodeTipfont(Vector node, Vector def) throws Exception {
        Font value = null;

        // As with the color, the default font passed here may end the search before the template
        // and default nodes are consulted.
        value = cFontValue(node, pTipfont, NODE_TIP_FONT);

        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null)
                value = cNodeTipfont(template, def);
        }
        if (value == null && def != null)
            value = cNodeTipfont(def, null);
        if (value == null)
            value = NODE_TIP_FONT;

        return value;
    }

    /**
     * Figure the outgoing tool tip background. There is no default color.
     */
    private Vector cNodeTipbackground(Vector node, Vector def) throws Exception {
        // The lookup reads the tip field, not node, so the result does not depend on which node or
        // template is being visited at this level.
        Vector bg = XmlUtil.xLookup(tip, pTipbackground);
        if (bg == null) {
            Vector template = cNodeTemplate(node);
            if (template != null)
                bg = cNodeTipbackground(template, def);
        }
        if (bg == null && def != null) {
            bg = cNodeTipbackground(def, null);
        }
        return bg;
    }

    /**
     * @param node
     *            the input node
     * @return the message string
     * @throws Exception
     */
    private String cNodeMessage(Vector node, Vector def) throws Exception {
        String value = null;

        value = cSValue(node, pMessage, null);

        if (value == null) {
            Vector mt = XmlUtil.xGetDst(node, "mt", 1);
            if (mt != null) {
                value = XmlUtil.xGetValue(mt);
            }
        }

        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null)
                value = cNodeMessage(template, def);
        }
        if (value == null && def != null)
            value = cNodeMessage(def, null);

        return value;
    }

    /**
     * Given the branch, return a string representing its state.
     *
     * @param branch
     *            the input branch
     * @return the branch state name, "closed" by default
     */
    private String cBranchState(Vector branch, Vector def) throws Exception {

        String value = null;

        Vector state = XmlUtil.xLookup(branch, pState);
        if (state != null)
            value = XmlUtil.xGetName(state);

        if (value == null) {
            Vector template = cNodeTemplate(branch);
            if (template != null)
                value = cBranchState(template, def);
        }
        if (value == null && def != null)
            value = cBranchState(def, null);
        if (value == null)
            value = "closed";

        return value;
    }

    /**
     * Given the node, return a string representing its state.
     *
     * @param node
     *            the input node
     * @return the node state name, "unchecked" by default
     */
    private String cNodeCheck(Vector node, Vector def) throws Exception {

        String value = null;
        Vector state = XmlUtil.xLookup(node, pIsChecked);

        if (state != null) {
            value = XmlUtil.xGetName(state);
            // These prints go to standard output on every call, including each template and
            // default step.
            System.out.println("cNodeCheck value " + value);
        } else {
            System.out.println("cNodeCheck null state");
        }

        if (value == null) {
            Vector template = cNodeTemplate(node);
            System.out.println("cNodeCheck null template");
            if (template != null) {
                value = cNodeCheck(template, def);
                System.out.println("cNodeCheck template value " + value);
            }
        }

        if (value == null && def != null) {
            value = cNodeCheck(def, null);
            System.out.println("cNodeCheck recursion value " + value);
        }

        if (value == null) {
            value = "unchecked";
            System.out.println("cNodeCheck builtin");
        }

        return value;
    }

    /**
     * For debugging only.
     */
    private static void print(Vector v, String msg) {
        System.out.print(msg + " Vector: (");
        if (v != null) {
            for (int i = 0; i < v.size(); i++) {
                if (v.elementAt(i) != null)
                    try {
                        System.out.print(v.elementAt(i).toString() + " ");
                    } catch (Exception e) {
                    }
            }
        } else
            System.out.println("null");
        System.out.println(")");
    }

    /**
     * Go down all the children of element. Return true if they are all
     * "checked" state (4). Otherwise return false.
     */
    protected boolean allChildrenChecked(Vector e, int[] counts) throws Exception {
        if (isLeafNode(e))
            return true;
        // Children under "has" are numbered from 1, and the walk stops at the first missing index.
        int i = 1;
        Vector children = XmlUtil.xGetDst(e, "has", 1);
        if (children == null)
            return true;
        Vector child = XmlUtil.xGetDst(children, i);
        if (child == null)
            return true;
        int childChecked = 0;
        int childCnt = 0;
        while (child != null) {
            Vector nameEle = XmlUtil.xGetDst(child, "lt", 1);
            // The label value is read but not used.
            XmlUtil.xGetValue(nameEle);
            childCnt++;
            if (isLeafNode(child)) {
                // State codes used across this class are 4 checked, 5 unchecked and 6 gray
                // checked.
                if (cNodeChecked(child) == 4) {
                    childChecked++;
                }
            } else {
                int branchChecked = cBranchChecked(child);
                if (branchChecked == 4) {
                    childChecked++;
                }
            }
            child = XmlUtil.xGetDst(children, ++i);
        }
        counts[0] = childChecked;
        counts[1] = childCnt;

        // A branch with no children counts as all checked; counts is left untouched on the early
        // returns.
        return (counts[0] == counts[1]);
    }

    /**
     * Go down all the children of element. Return true of they are all
     * "unchecked" state (5). Otherwise return false.
     */
    protected boolean allChildrenUnchecked(Vector e, int[] counts) throws Exception {
        if (isLeafNode(e))
            return true;
        int i = 1;
        Vector children = XmlUtil.xGetDst(e, "has", 1);
        if (children == null)
            return true;
        Vector child = XmlUtil.xGetDst(children, i);
        if (child == null)
            return true;
        int childUnchecked = 0;
        int childCnt = 0;
        while (child != null) {
            Vector nameEle = XmlUtil.xGetDst(child, "lt", 1);
            XmlUtil.xGetValue(nameEle);
            childCnt++;
            if (isLeafNode(child)) {
                if (cNodeChecked(child) == 5)
                    ++childUnchecked;
            } else {
                int branchChecked = cBranchChecked(child);
                if (branchChecked == 5)
                    childUnchecked++;
            }
            child = XmlUtil.xGetDst(children, ++i);
        }
        counts[0] = childUnchecked;
        counts[1] = childCnt;

        return (counts[0] == counts[1]);
    }

    /**
     * Given a parent element, getChildren returns all of its children as
     * found in the <has>.
     */

    private Vector getChildren(Vector element) {
        try {
            // The tree root is accepted even though it is not a branch node, so its top-level
            // children can be listed.
            if (!isBranchNode(element) && !(element == cTree()))
                return null;
            Vector children = null;
            Vector has = XmlUtil.xGetDst(element, "has", 1);
            if (has == null)
                return null;
            int i = 1;
            Vector child = null;
            if ((child = XmlUtil.xGetDst(has, 1)) != null) {
                children = new Vector();
                while (child != null) {
                    children.addElement(child);
                    child = XmlUtil.xGetDst(has, ++i);
                }
            }

            return children;
        } catch (Exception ex) {
            // Any failure is reported as having no children, the same as an empty branch.
            return null;
        }
    }

    /**
     * Go down all the children of element. Turn on all the "checked" state
     * that are not so checked
     *
     * @return count of children turned on.
     */
    protected int checkOnAllChildren(Vector element) {
        try {
            if (!isBranchNode(element) && !(element == cTree()))
                return 0;
            int i = 1;
            Vector children = XmlUtil.xGetDst(element, "has", 1);
            if (children == null)
                return 0;
            Vector child = XmlUtil.xGetDst(children, i);
            if (child == null)
                return 0;
            // depth first recursion from element down until *child depletes.
            int childChecked = 0;
            int childCnt = 0;
            while (child != null) {
                childCnt++;
                if (isLeafNode(child)) {
                    if (cNodeChecked(child) != 4) {
                        cNodeCheckswitch(child, false);
                        childChecked++;
                    }
                } else {
                    int branchChecked = cBranchChecked(child);
                    if (branchChecked != 4) {
                        cBranchCheckswitch(child, false);
                        // The branch is switched without recursion and then filled in here, so the
                        // descent happens exactly once per level.
                        checkOnAllChildren(child);
                        // If the checkbox is off, turn it on + count it.
                        childChecked++;
                    }
                }
                child = XmlUtil.xGetDst(children, ++i);
            }

            return childChecked;
        } catch (Exception ex) {
            // An exception stops the walk and returns 0, even if some children were already
            // switched.
            return 0;
        }
    }

    /**
     * Go down all the children of element. Turn off all the "checked" state.
     *
     * @return count of children turned off.
     */
    protected int uncheckOnAllChildren(Vector element) throws Exception {
        if (isLeafNode(element))
            return 0;
        int i = 1;
        Vector children = XmlUtil.xGetDst(element, "has", 1);
        if (children == null)
            return 0;
        Vector child = XmlUtil.xGetDst(children, i);
        if (child == null)
            return 0;
        int childUnChecked = 0;
        int childCnt = 0;
        while (child != null) {
            childCnt++;
            if (isLeafNode(child)) {
                if (cNodeChecked(child) == 4) {
                    cNodeCheckswitch(child, false);
                    childUnChecked++;
                }
            } else {
                int branchChecked = cBranchChecked(child);
                // Gray-checked branches are cleared as well as checked ones.
                if (branchChecked != 5) { // checked or
                                          // checkedgray
                    uncheckOnAllChildren(child);
                    // Switch the child branch itself with check bias off so
                    // that it ends up unchecked.
                    checkBias = false;
                    cBranchCheckswitch(child, false);
                    checkBias = true;
                    childUnChecked++;
                }
            }
            child = XmlUtil.xGetDst(children, ++i);
        }
        return childUnChecked;
    }

    /**
     * Check the parent if all siblings are checked, otherwise gray check it,
     * then continue up the tree.
     *
     * @param node
     *            the checkable node
     */
    private boolean checkOrGrayCheckParent(Vector node) throws Exception {
        boolean rc = false;
        Vector parent = getParent(node);
        if (parent == null)
            return rc;
        if (!isBranchNode(parent))
            return rc;

        int check = cBranchChecked(parent);
        int[] counts = new int[] { 0, 0 };
        boolean allchecked = allChildrenChecked(parent, counts);

        // The parent is rebound only when its state would change, but the walk always continues to
        // the root so higher ancestors are rechecked.
        if (allchecked && (check != 4)) {
            // The old check value is unbound and a fresh "hascheck" is bound before the new state
            // is set, so the parent holds only one check state.
            Vector hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsChecked, pIsChecked);
            rc = true; // checked
        } else if (!allchecked && (check != 6)) {
            Vector hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsCheckedGray, pIsCheckedGray);
            rc = true; // grayed
        }
        checkOrGrayCheckParent(parent);

        return rc;
    }

    /**
     * Uncheck the parent if all siblings are unchecked, or gray check a
     * checked parent otherwise, then continue up the tree.
     *
     * @param node
     *            the checkable node
     */
    private boolean uncheckOrGrayCheckParent(Vector node) throws Exception {
        boolean rc = false;
        Vector parent = getParent(node);
        if (parent == null)
            return rc;
        if (!isBranchNode(parent))
            return rc;
        int check = cBranchChecked(parent);
        int[] counts = new int[] { 0, 0 };
        boolean allunchecked = allChildrenUnchecked(parent, counts);
        // A gray-checked or checked parent whose children are all unchecked becomes unchecked; an
        // unchecked parent is left alone.
        if (allunchecked && ((check == 6) || (check == 4))) {
            Vector hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsUnchecked, pIsUnchecked);
            rc = true; // unchecked
        } else if (!allunchecked && (check == 4)) {
            Vector hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsCheckedGray, pIsCheckedGray);
            rc = true; // grayed
        }
        uncheckOrGrayCheckParent(parent);

        return rc;
    }

    /**
     * Check the parent if all siblings are checked.
     *
     * @param node
     *            the checkable node
     */
    private boolean checkParentIfAllSiblingsChecked(Vector node) throws Exception {
        boolean rc = false;
        Vector parent = getParent(node);
        if (parent == null)
            return rc;

        if (!isBranchNode(parent))
            return rc;
        int check = cBranchChecked(parent);
        // An already checked parent ends the upward walk, as do its ancestors.
        if (check == 4)
            return rc;
        int[] counts = new int[] { 0, 0 };
        boolean allchecked = allChildrenChecked(parent, counts);
        if (allchecked) {
            Vector hascheck = XmlUtil.xLookup(parent, pHascheck);
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsChecked, pIsChecked);
            rc = true;
            checkParentIfAllSiblingsChecked(parent);
        }
        return rc;
    }

    /**
     * Gray check an unchecked parent if not all siblings are checked.
     *
     * @param node
     *            the checkable node
     */
    private boolean graycheckParentIfAnySiblingChecked(Vector node) throws Exception {
        boolean rc = false;
        Vector parent = getParent(node);
        if (parent == null)
            return rc;
        if (!isBranchNode(parent))
            return rc;
        int check = cBranchChecked(parent);
        // Only an unchecked parent is grayed; any other state ends the upward walk.
        if (check != 5)
            return rc;
        int[] counts = new int[] { 0, 0 };
        boolean allchecked = allChildrenChecked(parent, counts);
        if (allchecked) {
            return rc;
        }
        Vector hascheck = XmlUtil.xLookup(parent, pHascheck);
        if (XmlUtil.xGetDst(hascheck, 1) != null) {
            XmlUtil.xUnbind(XmlUtil.xGetDst(hascheck, 1));
        }
        hascheck = XmlUtil.xLookupBind(hascheck, pIsCheckedGray, pIsCheckedGray);
        rc = true;
        graycheckParentIfAnySiblingChecked(parent);

        return rc;
    }

    /**
     * Uncheck the parent if no siblings are checked.
     */
    private boolean uncheckParentIfAllSiblingsUnchecked(Vector node) throws Exception {
        boolean rc = false;
        Vector parent = getParent(node);
        if (parent == null)
            return rc;
        if (!isBranchNode(parent))
            return rc;
        int check = cBranchChecked(parent);
        // Only a checked or gray-checked parent can become unchecked here; any other state ends
        // the walk.
        if ((check == 6) || (check == 4)) {
        } else
            return rc;
        int[] counts = new int[] { 0, 0 };
        boolean allunchecked = allChildrenUnchecked(parent, counts);
        if (allunchecked) {
            Vector hascheck = XmlUtil.xLookup(parent, pHascheck);
            if (XmlUtil.xGetDst(hascheck, 1) != null) {
                XmlUtil.xUnbind(XmlUtil.xGetDst(hascheck, 1));
            }
            hascheck = XmlUtil.xLookupBind(hascheck, pIsUnchecked, pIsUnchecked);
            rc = true;
            // The recursion passes the parent of node, which is the same parent just handled.
            uncheckParentIfAllSiblingsUnchecked(getParent(node));
        }
        return rc;
    }

    /**
     * Turn off gray check turn on checkbiased or reverse.
     *
     * @return 4 when checked, 5 when unchecked
     */
    private int removeGrayCheck(Vector branch, Vector hascheck, boolean recurseDown) throws Exception {
        // With check bias, a gray-checked branch becomes checked, its children are checked, and
        // its ancestors are updated. Without the bias it only becomes unchecked here; its children
        // and ancestors are left to the caller.
        if (checkBias) {
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(branch, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsChecked, pIsChecked);
            if (pushdownSelectEvent && recurseDown)
                checkOnAllChildren(branch);
            if (recurseDown)
                checkOrGrayCheckParent(branch);
            return 4;
        } else {
            // This branch was checked due to something in it but is now to
            // uncheck.
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(branch, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsUnchecked, pIsUnchecked);
            return 5;
        }
    }

    /**
     * Reverse the checked state of a branch element: checked becomes
     * unchecked, gray checked and (with check bias) unchecked become checked.
     *
     * @param branch
     *            the checkable branch
     * @param recurseDown
     *            if true, pass the change down to the children
     * @return the current state of the branch (4 checked, 5 unchecked, 6 gray
     *         checked)
     */
    private int cBranchCheckswitch(Vector branch, boolean recurseDown) throws Exception {
        int check = cBranchChecked(branch);
        // Looking up with bind creates the "hascheck" entry when it is missing, so a branch with
        // no state can still be switched.
        Vector hascheck = XmlUtil.xLookupBind(branch, pHascheck, pHascheck);

        int branchstate = 0;
        if (isBranchOpened(branch))
            branchstate = 1;

        if (check == 4) {
            // Uncheck a checked branch.
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(branch, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsUnchecked, pIsUnchecked);
            if (pushdownUnselectEvent && recurseDown)
                uncheckOnAllChildren(branch);
            // Unlike the select path, the parent update on uncheck does not depend on recurseDown.
            if (pushupUnselectEvent) {
                uncheckOrGrayCheckParent(branch);
            }
            return 5;
        } else if (check == 6) {
            return removeGrayCheck(branch, hascheck, recurseDown);
        } else if (checkBias && (check == 5)) {
            XmlUtil.xUnbind(hascheck);
            hascheck = XmlUtil.xLookupBind(branch, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsChecked, pIsChecked);
            if (pushdownSelectEvent && recurseDown) {
                int[] counts = new int[] { 0, 0 };
                boolean allchildChecked = allChildrenChecked(branch, counts);
                // Children are pushed to checked only when some are not already checked; a branch
                // with no children is skipped.
                if ((!allchildChecked) && (counts[1] > 0)) {
                    checkOnAllChildren(branch);
                }
            }
            // A checked dynamic group member does not pass its check up to its ancestors.
            if (pushupSelectEvent && !isCheckedDynamicGroupMember(branch) && recurseDown) {
                checkOrGrayCheckParent(branch);
            }
            return 4;
        }

        // An unchecked branch without check bias, or a branch with an unknown state code, is
        // returned unchanged.
        return check;
    }

    /**
     * Reverse the checked state of a branch and pass the change down to its
     * children.
     */
    private int cBranchCheckswitch(Vector branch) throws Exception {
        return cBranchCheckswitch(branch, true);
    }

    /**
     * Walk up through the branch ancestors of the node, inserting the key of
     * each at the front of path, and return the topmost node reached.
     */
    private Vector getTopAncestor(Vector node, Vector path) throws Exception {
        Vector p = getParent(node);
        if (p == null)
            return node;
        if (isBranchNode(p)) {
            // Each key goes to the front, so path ends up ordered from the topmost ancestor down
            // to the node's parent.
            path.insertElementAt(getKey(p), 0);
            return getTopAncestor(p, path);
        } else
            return node;

    }

}
