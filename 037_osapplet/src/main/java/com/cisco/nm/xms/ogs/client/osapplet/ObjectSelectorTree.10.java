package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.Panel;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Tree class.
 */
public class ObjectSelectorTree extends Panel implements Runnable {

    boolean pushupSelectEvent = true;
    boolean pushupUnselectEvent = true;
    int fakeLevelForRecursiveDynamicGroup = 1;
    boolean deduplicate = false;
    Hashtable deDuplicationTable = null;
    int numberOfSelectedLeaves = 0;

    public static final int REPAINT_REFRESH = 50;

    // XPointers that need to be accessed in the applet
    private static final Vector pHasField = XmlUtil.initPointer("#xpointer(hasfield)");
    private static final Vector pPositiontop = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/top/../../hasdistance/pixelcount)");
    private static final Vector pPositionbottom = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/bottom/../../hasdistance/pixelcount)");
    private static final Vector pPositionleft = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/left/../../hasdistance/pixelcount)");
    private static final Vector pPositionright = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/right/../../hasdistance/pixelcount)");
    private static final Vector pDrawmode = XmlUtil.initPointer("#xpointer(hasdrawmode/*)");
    private static final Vector pNodes = XmlUtil.initPointer("#xpointer(has/*)");
    private static final Vector pFontname = XmlUtil.initPointer("#xpointer(hasname/*)");
    private static final Vector pFontsize = XmlUtil.initPointer("#xpointer(hassize/*)");
    private static final Vector pFontstyle = XmlUtil.initPointer("#xpointer(hasstyle/*)");
    private static final Vector pFontweight = XmlUtil.initPointer("#xpointer(hasweight/*)");
    private static final Vector pText = XmlUtil.initPointer("#xpointer(hastext/*)");
    private static final Vector pIndent = XmlUtil.initPointer("#xpointer(hasindent/*)");
    private static final Vector pSpace = XmlUtil.initPointer("#xpointer(hasspace/*)");
    private static final Vector pImage = XmlUtil.initPointer("#xpointer(hasimage/*)");
    private static final Vector pFont = XmlUtil.initPointer("#xpointer(hasfont/*)");
    private static final Vector pColor = XmlUtil.initPointer("#xpointer(hascolor/*)");

    private static final Vector pHascheck = XmlUtil.initPointer("#xpointer(hascheck)");
    private static final Vector pIsChecked = XmlUtil.initPointer("#xpointer(checked)");
    private static final Vector pIsCheckedGray = XmlUtil.initPointer("#xpointer(checkedgray)");
    private static final Vector pIsUnchecked = XmlUtil.initPointer("#xpointer(unchecked)");

    private static final Vector pHasstate = XmlUtil.initPointer("#xpointer(hasstate)");
    private static final Vector pOpened = XmlUtil.initPointer("#xpointer(opened)");
    private static final Vector pClosed = XmlUtil.initPointer("#xpointer(closed)");

    private Image buf;
    private Applet containerApplet = null;

    ////////////////////////
    // PUBLIC INTERFACE
    ////////////////////////

    public String getKeyPath(String key, String separator) {
        try {
            Vector node = searchNodeKey(cTree(), key);
            if (node == null) {
                return "";
            }
            Vector path = new Vector();
            getTopAncestor(node, path);
            StringBuffer buf = new StringBuffer("");
            for (int i = 0; i < path.size(); i++) {
                buf.append((String) path.elementAt(i));
                buf.append(separator);
            }
            buf.append(key);
            return buf.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private Vector getParent(Vector node) throws Exception {
        return XmlUtil.getParent(node);
    }

    /**
     * Walks up from node and marks each branch ancestor checked-gray while that ancestor reports
     * state 4. It stops at the root, at a non-branch parent, or at the first parent in any other
     * state. Returns false when the immediate parent is not touched.
     */
    private boolean grayOutCheckParent(Vector node) throws Exception {
        if (node == null) {
            return false;
        }
        Vector parent = getParent(node);
        if (parent == null) {
            return false;
        }
        if (!(isBranchNode(parent))) {
            return false;
        }
        int check = cBranchChecked(parent);
        if (check == 4) {
            // The existing hascheck child is removed first so the gray mark replaces the old state
            // instead of sitting beside it.
            XmlUtil.xUnbind(XmlUtil.xGetDst(parent, "hascheck", 1));
            Vector hascheck = XmlUtil.xLookupBind(parent, pHascheck, pHascheck);
            XmlUtil.xLookupBind(hascheck, pIsCheckedGray, pIsCheckedGray);
            grayOutCheckParent(getParent(node));
        } else {
            return false;
        }
        return true;
    }

    private void copyCheckStateToAllChildren(Vector node) {
        try {
            if (isLeafNode(node)) {
                return;
            }
            // A branch in any state other than 5 or 6 pushes "checked" to all children; states 5
            // and 6 push "unchecked".
            int check = cBranchChecked(node);
            if (check != 5 && check != 6) {
                checkOnAllChildren(node);
            } else {
                uncheckOnAllChildren(node);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies node1's branch state onto node2 using the same rule: 5 or 6 unchecks key2, anything
     * else checks it. Nothing happens if either node is a leaf.
     */
    public void copyCheckStateFromGroupToGroup(String key1, String key2) {
        try {
            Vector node1 = searchNodeKey(cTree(), key1);
            Vector node2 = searchNodeKey(cTree(), key2);
            if (isLeafNode(node1) || isLeafNode(node2)) {
                return;
            }
            int check = cBranchChecked(node1);
            if (check != 5 && check != 6) {
                checkNode(key2);
            } else {
                uncheckNode(key2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void copyCheckStateToMembers(String key) {
        try {
            Vector node = searchNodeKey(cTree(), key);
            copyCheckStateToAllChildren(node);
            refresh(25);
        } catch (Exception ex) {
            setException("ObjectSelector copyCheckStateToMembers(" + key + ")", ex);
        }
    }

    /**
     * Only a state change toggles. A leaf toggles only from 5, and a branch only from 5 or 6, so
     * checking an already checked node does nothing. hascheck is bound first so nodes without one
     * get a check child.
     */
    public void checkNode(String key) {
        try {
            Vector node = searchNodeKey(cTree(), key);
            XmlUtil.xLookupBind(node, pHascheck, pHascheck);
            if (isLeafNode(node)) {
                int check = cNodeChecked(node);
                if (check == 5) {
                    cNodeCheckswitch(node);
                }
            } else {
                int check = cBranchChecked(node);
                if (check == 5 || check == 6) {
                    cBranchCheckswitch(node);
                }
            }
            refresh(25);
        } catch (Exception ex) {
            setException("ObjectSelector checkNode(" + key + ")", ex);
        }
    }

    /**
     * Mirror of checkNode: a leaf toggles only from 4, and a branch only from 4 or 6.
     */
    public void uncheckNode(String key) {
        try {
            Vector node = searchNodeKey(cTree(), key);
            XmlUtil.xLookupBind(node, pHascheck, pHascheck);
            if (isLeafNode(node)) {
                int check = cNodeChecked(node);
                if (check == 4) {
                    cNodeCheckswitch(node);
                }
            } else {
                int check = cBranchChecked(node);
                if (check == 4 || check == 6) {
                    cBranchCheckswitch(node);
                }
            }
            refresh(25);
        } catch (Exception ex) {
            setException("ObjectSelector uncheckNode(" + key + ")", ex);
        }
    }

    /**
     * Toggles a leaf between checked (returns 4) and unchecked (returns 5). The old hascheck child
     * is unbound before a fresh one is bound, so a leaf carries exactly one check state. recurseUp
     * controls whether parents are updated and whether duplicates under the same label are toggled
     * too.
     */
    private int cNodeCheckswitch(Vector node, boolean recurseUp) throws Exception {
        // assume attached to tree..
        int check = cNodeChecked(node);
        // The parent lookup result is discarded; the node is expected to be attached to the tree.
        getParent(node);
        Vector hascheck = XmlUtil.xLookupBind(node, pHascheck, pHascheck);
        XmlUtil.xUnbind(hascheck);
        if (check == 4) {
            // currently on, now off
            hascheck = XmlUtil.xLookupBind(node, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsUnchecked, pIsUnchecked);
            // uncheck parent
            if (pushupUnselectEvent && recurseUp) {
                uncheckOrGrayCheckParent(node);
            }
            // With deduplication on, deDuplicationTable maps a label to the keys of its checked
            // leaves. The selected-leaf count then counts distinct labels, so two checked leaves
            // labelled "a" count as 1.
            if (deduplicate) {
                String nodeLabel = getLabel(node);
                String nodeKey = getKey(node);
                if (deDuplicationTable.containsKey(nodeLabel)) {
                    Vector duplicateKeys = (Vector) deDuplicationTable.get(nodeLabel);
                    duplicateKeys.removeElement(nodeKey);
                    int keySize = duplicateKeys.size();
                    // The count drops only when the last checked key for this label goes away.
                    if (keySize == 0) {
                        deDuplicationTable.remove(nodeLabel);
                        numberOfSelectedLeaves--;
                        ((ObjectSelectorApplet) containerApplet).
                            setNoOfSelectedLeaves(numberOfSelectedLeaves);
                    } else if (recurseUp) {
                        for (int i = 0; i < keySize; keySize--, i++) {
                            Vector nextNode = searchNodeKey(cTree(), (String) duplicateKeys.elementAt(i));
                            if (nextNode != null) {
                                // Duplicates are toggled with recurseUp true, so each one also
                                // updates its own parents and the table.
                                cNodeCheckswitch(nextNode, true);
                            }
                        }
                    }
                }

                // The cursor is reset to the default after deduplication work.
                setCursor(Cursor.getDefaultCursor());
            } else {
                numberOfSelectedLeaves--;
                ((ObjectSelectorApplet) containerApplet).
                    setNoOfSelectedLeaves(numberOfSelectedLeaves);
            }
            return 5;
        } else {
            // currently off, now on
            hascheck = XmlUtil.xLookupBind(node, pHascheck, pHascheck);
            XmlUtil.xBind(hascheck, pIsChecked, pIsChecked);
            // Checking a member of a checked dynamic group does not push the check up to its
            // parent.
            if (pushupSelectEvent && recurseUp && (!isCheckedDynamicGroupMember(node))) {
                // check parent
                checkOrGrayCheckParent(node);
            }
            if (deduplicate) {
                String nodeLabel = getLabel(node);
                String nodeKey = getKey(node);
                if (deDuplicationTable.containsKey(nodeLabel)) {
                    Vector duplicateKeys = (Vector) deDuplicationTable.get(nodeLabel);
                    duplicateKeys.addElement(nodeKey);
                } else {
                    Vector duplicateKeys = new Vector();
                    duplicateKeys.addElement(nodeKey);
                    deDuplicationTable.put(nodeLabel, duplicateKeys);
                    numberOfSelectedLeaves++;
                    ((ObjectSelectorApplet) containerApplet).
                        setNoOfSelectedLeaves(numberOfSelectedLeaves);
                }
            } else {
                numberOfSelectedLeaves++;
                ((ObjectSelectorApplet) containerApplet).
                    setNoOfSelectedLeaves(numberOfSelectedLeaves);
            }
            return 4;
        }
    }

    private int cNodeCheckswitch(Vector node) throws Exception {
        return cNodeCheckswitch(node, true);
    }

    /**
     * A missing hasstate, a missing state child or an unnamed state all count as closed.
     */
    private boolean isBranchOpened(Vector branch) throws Exception {
        Vector hasstate = XmlUtil.xGetDst(branch, "hasstate", 1);
        if (hasstate == null) {
            return false;
        }
        Vector state = XmlUtil.xGetDst(hasstate, 1);
        if (XmlUtil.xGetName(state) == null) {
            return false;
        }
        try {
            if ("opened".equals(XmlUtil.xGetName(state))) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Flips a branch between opened (returns 1) and closed (returns 0). Any existing state child
     * is removed first so that only one remains.
     */
    private int cBranchStateswitch(Vector branch) throws Exception {
        // assume attached to tree..
        String state = cBranchState(branch, null);
        Vector hasstate = XmlUtil.xLookupBind(branch, pHasstate, pHasstate);
        if (XmlUtil.xGetDst(hasstate, 1) != null) {
            XmlUtil.xUnbind(XmlUtil.xGetDst(hasstate, 1));
        }
        if ("opened".equals(state)) {
            // currently opened, now closed
            XmlUtil.xLookupBind(hasstate, pClosed, pClosed);
            // Closing a branch resets the dynamic-group level counter to 1.
            fakeLevelForRecursiveDynamicGroup = 1;
            return 0;
        } else {
            // currently closed, now opened
            XmlUtil.xLookupBind(hasstate, pOpened, pOpened);
            return 1;
        }
    }

    ////////////////////////
    // PRIVATE CALLBACK METHODS
    ////////////////////////

    private Integer cPositiontop(Vector obj) throws Exception {
        return cIValue(obj, pPositiontop, null);
    }

    private Integer cPositionbottom(Vector obj) throws Exception {
        return cIValue(obj, pPositionbottom, null);
    }

    private Integer cPositionleft(Vector obj) throws Exception {
        return cIValue(obj, pPositionleft, null);
    }

    private Integer cPositionright(Vector obj) throws Exception {
        return cIValue(obj, pPositionright, null);
    }

    /**
     * The image is loaded relative to the current URL only when the cached value is no longer
     * valid. Later calls reuse the cached Image.
     */
    private Image cImageValue(Vector obj) throws Exception {
        Vector image = XmlUtil.xLookup(obj, pImage);
        if (image != null) {
            Image value = (Image) XmlUtil.xGetCache(image);
            if (!XmlUtil.xValidate(image)) {
                value = containerApplet.getImage(new URL(getCurrentURL(), cSValue(image)));
                XmlUtil.xSetCache(image, value);
            }
            return value;
        }
        return null;
    }

    private Color cColorValue(Vector obj, Vector path, Color def) throws Exception {
        Vector color = XmlUtil.xLookup(obj, path);
        if (color != null) {
            return cColorValue(color, def);
        }
        return def;
    }

    /**
     * The colour is built from the node's integer value, so "#ff0000" gives red. It is cached on
     * the node like images and fonts.
     */
    private Color cColorValue(Vector obj, Color def) throws Exception {
        Vector color = XmlUtil.xLookup(obj, pColor);
        if (color != null) {
            Color value = (Color) XmlUtil.xGetCache(color);
            if (!XmlUtil.xValidate(color)) {
                value = new Color(cIValue(color).intValue());
                XmlUtil.xSetCache(color, value);
            }
            return value;
        }
        return def;
    }

    private Font cFontValue(Vector obj, Vector path, Font def) throws Exception {
        Vector font = XmlUtil.xLookup(obj, path);
        if (font != null) {
            return cFontValue(font, def);
        }
        return def;
    }

    /**
     * Name, size and style fall back to def. The style and weight values "italic" and "bold" set
     * bits on def's style, and "none" clears them, so a bold default stays bold unless weight is
     * "none".
     */
    private Font cFontValue(Vector obj, Font def) throws Exception {
        Vector font = XmlUtil.xLookup(obj, pFont);
        if (font != null) {
            Font value = (Font) XmlUtil.xGetCache(font);
            if (!XmlUtil.xValidate(font)) {
                String name = cSValue(font, pFontname, def.getName());
                int size = cIValue(font, pFontsize, new Integer(def.getSize())).intValue();
                int javaStyle = def.getStyle();

                Vector pStyle = XmlUtil.xLookup(font, pFontstyle);
                if (pStyle != null) {
                    String style = XmlUtil.xGetName(pStyle);
                    if ("italic".equals(style)) {
                        javaStyle = javaStyle | Font.ITALIC;
                    }
                    if ("none".equals(style)) {
                        javaStyle = javaStyle & ~Font.ITALIC;
                    }
                }

                Vector pWeight = XmlUtil.xLookup(font, pFontweight);
                if (pWeight != null) {
                    String weight = XmlUtil.xGetName(pWeight);
                    if ("bold".equals(weight)) {
                        javaStyle = javaStyle | Font.BOLD;
                    }
                    if ("none".equals(weight)) {
                        javaStyle = javaStyle & ~Font.BOLD;
                    }
                }

                value = new Font(name, javaStyle, size);
                XmlUtil.xSetCache(font, value);
            }
            return value;
        }
        return def;
    }

    private String cDrawmode(Vector obj, String def) throws Exception {
        Vector drawmode = XmlUtil.xLookup(obj, pDrawmode);
        if (drawmode != null) {
            return XmlUtil.xGetName(drawmode);
        }
        return def;
    }

    private String cText(Vector label) throws Exception {
        Vector text = XmlUtil.xLookup(label, pText);
        if (text != null) {
            return cSValue(text);
        }
        return null;
    }

    // reads the value of the named field under hasfield
    private String cUserField(Vector node, String fieldname) throws Exception {
        Vector fields = XmlUtil.xLookup(node, pHasField);
        if (fields == null) {
            return null;
        }
        Vector field = XmlUtil.xGetDst(fields, fieldname, 1);
        if (field == null) {
            return null;
        }
        return XmlUtil.xGetValue(field);
    }

    private Integer cIndent(Vector obj) throws Exception {
        return cIValue(obj, pIndent, null);
    }

    private Integer cSpace(Vector obj) throws Exception {
        return cIValue(obj, pSpace, null);
    }

    /**
     * Returns null rather than an empty enumeration when there are no child nodes.
     */
    private Enumeration cNodes(Vector obj) throws Exception {
        Vector nodes = XmlUtil.xLookupAll(obj, pNodes, null);
        if (nodes != null) {
            return nodes.elements();
        }
        return null;
    }

    private Vector cNodesVect(Vector obj) throws Exception {
        return XmlUtil.xLookupAll(obj, pNodes, null);
    }

    // reads the s value of an element

    private String cSValue(Vector element, Vector path, String def) throws Exception {
        if (element != null) {
            String value = cSValue(XmlUtil.xLookup(element, path));
            if (value != null) {
                return value;
            }
        }
        return def;
    }

    private String cSValue(Vector element) throws Exception {
        if (element != null) {
            Vector s = XmlUtil.xGetDst(element, "s", 1);
            if (s != null) {
                return XmlUtil.xGetValue(s);
            }
        }
        return null;
    }

    // reads the i value of an element, decoded and cached

    private Integer cIValue(Vector element, Vector path, Integer def) throws Exception {
        if (element != null) {
            Integer value = cIValue(XmlUtil.xLookup(element, path));
            if (value != null) {
                return value;
            }
        }
        return def;
    }

    /**
     * The decoded Integer is cached on the i node and decoded again only after the cache is
     * invalidated.
     */
    private Integer cIValue(Vector element) throws Exception {
        if (element != null) {
            Vector i = XmlUtil.xGetDst(element, "i", 1);
            if (i != null) {
                Integer value = (Integer) XmlUtil.xGetCache(i);
                if (!XmlUtil.xValidate(i)) {
                    value = new Integer(iDecode(XmlUtil.xGetValue(i)));
                    XmlUtil.xSetCache(i, value);
                }
                return value;
            }
        }
        return null;
    }

    // this is parseInt, but handles 0x..., 0X...,
    // #... and leading sign...

    private static int iDecode(String nm) throws NumberFormatException {
        int radix = 10;
        int index = 0;
        boolean negative = false;
        int result = 0;
        if (nm.startsWith("-")) {
            negative = true;
            index++;
        }
        if (nm.startsWith("0x", index) || nm.startsWith("0X", index)) {
            index += 2;
            radix = 16;
        } else if (nm.startsWith("#", index)) {
            index++;
            radix = 16;
        } else if (nm.startsWith("0", index) && nm.length() > 1 + index) {
            index++;
            radix = 8;
        }
        // A sign after the prefix, as in "0x-5", is refused rather than parsed by parseInt.
        if (nm.startsWith("-", index)) {
            throw new NumberFormatException("Negative sign in wrong position");
        }
        try {
            result = Integer.parseInt(nm.substring(index), radix);
            result = negative ? -result : result;
        } catch (NumberFormatException e) {
            System.
                out.
                println("iDecode error " +
                nm.
                substring(index));
            // The first parse drops the minus, so a magnitude one past Integer.MAX_VALUE fails
            // there. Retrying with the minus restored lets "-0x80000000" decode to
            // Integer.MIN_VALUE.
            String constant = negative ? new String("-" +
                                                    nm.
                                                    substring(index)
                                                    ) : nm.
                        substring(index);
            try {
                result = Integer.parseInt(constant, radix);
            } catch (NumberFormatException ee) {
                System.
                    out.
                    println("iDecode error 2 " +
                                       constant);
                // Text that still cannot be parsed decodes to 0 instead of propagating, so a bad
                // attribute yields a zero value.
                result = 0;
            }
        }
        return result;
    }

    ////////////////////////
    // DEFAULTS
    ////////////////////////

    // Tree defaults

    private Integer TREE_PADDING = new Integer(5);

    private static Color TREE_BACKGROUND_COLOR_SINGLE = new Color(0xcee6e6);

    private static Color TREE_BACKGROUND_COLOR_MULTIPLE = new Color(0xffffff);

    private static final Integer TREE_LINE_INDENT = new Integer(16);

    private static final String TREE_LINE_STYLE = "dotted";

    private static final Color TREE_LINE_COLOR = Color.darkGray;

    private static final String TREE_DESTINATION = "_self";

    private static final String BACKGROUND_ALIGNMENT = "northwest";

    private static final String BACKGROUND_DRAWMODE = "repeat";

    // Node defaults

    private static final Integer NODE_INDENT = new Integer(12);

    private static final Integer NODE_SPACE = new Integer(5);

    private static final Color NODE_HANDLE_COLOR = Color.darkGray;

    private static final Integer NODE_ICON_INDENT = new Integer(12);

    private static final Color NODE_ICON_COLOR_BRANCH = new Color(0xe0e040);

    private static final Color NODE_ICON_COLOR_LEAF = Color.white;

    private static final Integer NODE_LABEL_INDENT = new Integer(30);

    private static final Color NODE_LABEL_COLOR = Color.black;

    /**
     * Not final, so the label font can be replaced per instance.
     */
    private Font NODE_LABEL_FONT = new Font("SansSerif",
                                                          Font.PLAIN, 11);

    private static final Color NODE_TIP_COLOR = Color.black;

    private static final Color NODE_TIP_BACKGROUNDCOLOR = new Color(0xffffcc);

    private static final Color NODE_TIP_BORDERCOLOR = new Color(0x336666);

    private static final Font NODE_TIP_FONT = new Font("SansSerif",
                                                                     Font.PLAIN, 11);

    private static final String BRANCH_STATE = "closed";

    // check state defaults
    private static final String NODE_UNCHECK = "unchecked";

    // Tab defaults

    private static final Integer PADDING = new Integer(0);

    private static final String DESTINATION = "_blank";

    private static final Color BACKGROUND_COLOR = Color.
            white;

    private static final String TAB_STATE = "closed";

    private static final Color TAB_BORDER_HIGH = new Color(0xf0f0f0);

    private static final Color TAB_BORDER_LOW = new Color(0x606060);

    private static final Integer TAB_PADDING_TOP = new Integer(0);

    private static final Integer TAB_PADDING_BOTTOM = new Integer(0);

    private static final Integer TAB_PADDING_LEFT = new Integer(5);

    private static final Integer TAB_PADDING_RIGHT = new Integer(5);

    private static final Integer TAB_INDENT = new Integer(0);

    private static final Integer TAB_ICON_INDENT = new Integer(0);

    private static final Integer TAB_LABEL_INDENT = new Integer(0);

    private static final Color TAB_LABEL_COLOR = Color.black;

    private static final Font TAB_LABEL_FONT = new Font("SansSerif",
                                                                      Font.PLAIN, 13);

    private static final Color TAB_TIP_COLOR = Color.black;

    private static final Color TAB_TIP_BACKGROUNDCOLOR = new Color(0xffffcc);

    private static final Color TAB_TIP_BORDERCOLOR = new Color(0x336666);

    private static final Font TAB_TIP_FONT = new Font("SansSerif",
                                                                    Font.PLAIN, 11);

    ////////////////////////
    // MISC
    ////////////////////////
    private Vector deref(Vector obj, Vector xptr) throws Exception {
        return deref(obj, cSValue(xptr));
    }

    /**
     * A null pointer string is rejected with an exception rather than looked up.
     */
    private Vector deref(Vector obj, String xptr) throws Exception {
        if (xptr == null) {
            throw new Exception("ObjectSelector: could not dereference null pointer");
        }
        Vector ptr = XmlUtil.xFromXPointer(xptr);
        return XmlUtil.xLookup(obj, ptr);
    }
}
