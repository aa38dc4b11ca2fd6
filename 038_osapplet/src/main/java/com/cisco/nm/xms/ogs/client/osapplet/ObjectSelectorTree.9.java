/*
 * Works out how each node of an XML-described selector tree is drawn: its handle, icon, label
 * text, colours, font, indents, spacing, label background and tooltip. Most resolvers use the same
 * fallback chain. They look up the property for the node's display state, then for its open/closed
 * state, then repeat the search in the node's template, then in the child vector passed in, and
 * finally use a built-in constant. Lookups run against XPointer paths that are prepared once as
 * static fields and evaluated with XmlUtil.xLookup. The CHECK_BOX and IMAGE_PARM flags, the
 * applet-supplied images and tables, and the two current-selection keys change which source wins.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ObjectSelectorTree extends Panel implements Runnable {
    /**
     * Marker vector returned by cNodeHandlenone for a node that has no getentries element and no
     * child nodes.
     */
    Vector    NoFolderHandle  = XmlUtil.xCreate("handlenone");

    /**
     * When true, the label background logic compares nodes against currentMultiSelectNodeKey
     * instead of currentSingleSelectNodeKey.
     */
    boolean CHECK_BOX = false;
    /**
     * When true, the handle and icon image resolvers try the images and type tables below before
     * any XML lookup.
     */
    boolean IMAGE_PARM = false;

    /**
     * Background colours kept as XML vectors and returned unchanged by cNodeLabelbackground; a
     * null field means that case gets no background.
     */
    Vector   bkgLabelColorSelected;
    Vector   bkgLabelColorHovered;
    Vector   bkgLabelColorDisabled;

    /**
     * Read only when IMAGE_PARM is true; a null image lets the resolver fall through to the XML
     * lookup.
     */
    Image openedBranchImage;
    Image closedBranchImage;
    Image openedHandleImage;
    Image closedHandleImage;
    Image leafImage;

    /**
     * Map a node type string from getNodeType to an image; for branches cNodeIconimage tries both
     * tables, in an order set by the open/closed state.
     */
    Hashtable customImgTypesWhenClosed = new Hashtable();
    Hashtable customImgTypesWhenOpened = new Hashtable();
    /**
     * A null table turns off its step in getToolTipFromTables.
     */
    Hashtable tooltipTypeTable;
    Hashtable tooltipKeyTable;

    /**
     * Compared with getKey(node) when choosing label backgrounds; the empty initial value matches
     * only a node whose key is empty.
     */
    String currentSingleSelectNodeKey = "";
    String currentMultiSelectNodeKey = "";

    /**
     * Built-in last fallbacks used by the resolvers below when neither the node, its template nor
     * the child supplies a value.
     */
    private static final Integer NODE_INDENT = new Integer(12);
    private static final Integer NODE_SPACE = new Integer(5);

    private static final Color	 NODE_HANDLE_COLOR	 = Color.darkGray;

    private static final Integer NODE_ICON_INDENT = new Integer(12);
    private static final Color	 NODE_ICON_COLOR_BRANCH	 = new Color(0xe0e040);
    private static final Color	 NODE_ICON_COLOR_LEAF	 = Color.white;

    private static final Integer NODE_LABEL_INDENT = new Integer(30);
    private static final Color	 NODE_LABEL_COLOR	 = Color.black;
    /**
     * Default label font, also passed to cFontValue as its default.
     */
    private Font NODE_LABEL_FONT = new Font("SansSerif",Font.PLAIN,11);

    /**
     * In the state paths, "/../.." climbs from the matched when/state element back to the property
     * element, so a lookup returns the property whose when clause names that state.
     */
    private static final Vector pGetentries = XmlUtil.initPointer("#xpointer(getentries)");
    private static final Vector pHandleclosed = XmlUtil
            .initPointer("#xpointer(hashandle/*/when/closed/../..)");
    private static final Vector pHandleopened = XmlUtil
            .initPointer("#xpointer(hashandle/*/when/opened/../..)");
    private static final Vector pHandleselected = XmlUtil
            .initPointer("#xpointer(hashandle/*/when/selected/../..)");
    private static final Vector pHandlehovered = XmlUtil
            .initPointer("#xpointer(hashandle/*/when/hovered/../..)");
    private static final Vector pIconnone = XmlUtil
            .initPointer("#xpointer(hasicon/none)");
    private static final Vector pIconclosed = XmlUtil
            .initPointer("#xpointer(hasicon/*/when/closed/../..)");
    private static final Vector pIconopened = XmlUtil
            .initPointer("#xpointer(hasicon/*/when/opened/../..)");
    private static final Vector pIconselected = XmlUtil
            .initPointer("#xpointer(hasicon/*/when/selected/../..)");
    private static final Vector pIconhovered = XmlUtil
            .initPointer("#xpointer(hasicon/*/when/hovered/../..)");
    private static final Vector pLabelclosed = XmlUtil
            .initPointer("#xpointer(haslabel/*/when/closed/../..)");
    private static final Vector pLabelopened = XmlUtil
            .initPointer("#xpointer(haslabel/*/when/opened/../..)");
    private static final Vector pLabelselected = XmlUtil
            .initPointer("#xpointer(haslabel/*/when/selected/../..)");
    private static final Vector pLabelhovered = XmlUtil
            .initPointer("#xpointer(haslabel/*/when/hovered/../..)");
    private static final Vector pIsChecked = XmlUtil
            .initPointer("#xpointer(checked)");
    private static final Vector pIsUnchecked = XmlUtil
            .initPointer("#xpointer(unchecked)");
    private static final Vector pLocation = XmlUtil
            .initPointer("#xpointer(haslocation/*)");
    private static final Vector pSource = XmlUtil
            .initPointer("#xpointer(hassource/*)");
    private static final Vector pTiptext = XmlUtil
            .initPointer("#xpointer(hastip/tip/hastext/*)");

    /**
     * Paints the background image over a w by h area. The "scale" mode stretches the image to w by
     * h, "repeat" (the default when no drawmode is given) tiles it, and any other mode places one
     * copy by its offsets. An image whose width or height is not yet positive, for example still
     * loading with a size of -1, is not drawn.
     */
    private void cBackgroundPaintimage(Vector self, Graphics g, int w, int h)
            throws Exception {
        Image image = cImageValue(self);
        if (image != null) {
            int iw = image.getWidth(this);
            int ih = image.getHeight(this);
            if (iw > 0 && ih > 0) {
                String drawmode = cDrawmode(self, "repeat");
                int aw = w;
                int ah = h;
                if ("scale".equals(drawmode)) {
                    g.drawImage(image, 0, 0, aw, ah, this);
                } else if ("repeat".equals(drawmode)) {
                    // The loop tiles from the origin and keeps going while the tile start is
                    // within the area: w=100 and iw=40 give x=0, 40 and 80, and the last tile is
                    // clipped.
                    for (int x = 0; x <= aw; x += iw) {
                        for (int y = 0; y <= ah; y += ih)
                            g.drawImage(image, x, y, this);
                    }
                } else { // fixed position
                    Integer top = cPositiontop(self);
                    Integer btm = cPositionbottom(self);
                    Integer lft = cPositionleft(self);
                    Integer rht = cPositionright(self);
                    // rxpos and bypos put the image flush with the right and bottom edges; for
                    // example w=200, iw=50 and right=10 give x=140. Offsets are only used in pairs
                    // (top-left, top-right, bottom-left, bottom-right), so a lone offset falls
                    // back to the origin.
                    int rxpos = aw - iw;
                    int bypos = ah - ih;
                    if (top != null && lft != null)
                        g.drawImage(image, lft.intValue(), top.intValue(), this);
                    else if (top != null && rht != null)
                        g.drawImage(image, rxpos - rht.intValue(), top
                                .intValue(), this);
                    else if (btm != null && lft != null)
                        g.drawImage(image, lft.intValue(), bypos
                                - btm.intValue(), this);
                    else if (btm != null && rht != null)
                        g.drawImage(image, rxpos - rht.intValue(), bypos
                                - btm.intValue(), this);
                    else
                        g.drawImage(image, 0, 0, this);
                }
            }
        }
    }

    /**
     * Text of the hassource target, or null when the context has none.
     */
    private String cEventSource(Vector context) throws Exception {
        return cSValue(context, pSource, null);
    }

    /**
     * Returns the element name of the haslocation target, not its value.
     */
    private String cEventLocation(Vector context) throws Exception {
        Vector dst = XmlUtil.xLookup(context, pLocation);
        if (dst != null) {
            return XmlUtil.xGetName(dst);
        } else {
            return null;
        }
    }

    /**
     * Follows the node's "t-" link, reads that target's value as a template name and resolves it
     * with deref. Any exception is reported through error and swallowed, so callers just get null
     * and skip the template step.
     */
    private Vector cNodeTemplate(Vector self) {
        String tname = null;
        try {
            Vector dst = XmlUtil.xGetDst(self, "t-", 1);
            if (dst != null) {
                tname = XmlUtil.xGetValue(dst);
            }
            if (tname != null) {
                Vector temp = deref(self, tname);
                if (temp != null) {
                    return temp;
                }
            }
        } catch (Exception e) {
            error("ObjectSelector: could not find template: " + tname, e);
        }
        return null;
    }

    /**
     * Order: the node's own indent, then the template chain (which still gets the child), then the
     * child with no further child, then NODE_INDENT. The level argument is passed along but never
     * used by the lookup.
     */
    private Integer cNodeIndent(Vector self, int level, Vector child)
            throws Exception {
        Integer val = null;
        val = cIndent(self);
        if (val == null) {
            Vector template = cNodeTemplate(self);
            if (template != null) {
                val = cNodeIndent(template, level, child);
            }
        }
        if (val == null && child != null) {
            val = cNodeIndent(child, level, null);
        }
        if (val == null) {
            val = NODE_INDENT; // indent each level to add child icon
        }
        return val;
    }

    /**
     * Same chain as cNodeIndent for the gap between children, ending at NODE_SPACE.
     */
    private Integer cNodeSpace(Vector self, Vector child) throws Exception {
        Integer val = null;
        val = cSpace(self);
        if (val == null) {
            Vector template = cNodeTemplate(self);
            if (template != null) {
                val = cNodeSpace(template, child);
            }
        }
        if (val == null && child != null) {
            val = cNodeSpace(child, null);
        }
        if (val == null) {
            val = NODE_SPACE; // space between children
        }
        return val;
    }

    // state: 0 closed, 1 opened, 2 selected, 3 hovered
    private Vector cNodeHandle(Vector node, int state) throws Exception {
        Vector hndl = null;
        Vector pntr = null;
        switch (state) {
            case 0:
                pntr = pHandleclosed;
                break;
            case 1:
                pntr = pHandleopened;
                break;
            case 2:
                pntr = pHandleselected;
                break;
            case 3:
                pntr = pHandlehovered;
                break;
        }
        if (pntr != null) { // bypass lookup for null (default) handles
            hndl = XmlUtil.xLookup(node, pntr);
        }
        return hndl;
    }

    /**
     * True when cNodes returns null or an enumeration with no elements.
     */
    private boolean isEmptyBranch(Vector self) throws Exception {
        Enumeration nodes = cNodes(self);
        if (nodes == null || !nodes.hasMoreElements()) {
            return true;
        }
        return false;
    }

    /**
     * A node with a getentries element never gets the marker, even if it has no child nodes yet;
     * any other node gets it only when it has no child nodes.
     */
    private Vector cNodeHandlenone(Vector node, Vector child) throws Exception {

        Vector temp = XmlUtil.xLookup(node, pGetentries);
        if (temp != null) {
            return null;
        }

        if (isEmptyBranch(node)) {
            return NoFolderHandle;
        }

        return null;
    }

    /**
     * With IMAGE_PARM, an applet image chosen by childState (1 opened, 0 closed) wins. Otherwise
     * the order is the handle for state, then the handle for childState, then the template, then
     * the child. There is no built-in image, so null means no handle image. Example: a hovered,
     * open node (state 3, childState 1) tries the hovered handle and then the opened handle.
     */
    private Image cNodeHandleimage(Vector node, int state, int childState,
            Vector child) throws Exception {
        Image val = null;
        Vector temp = null;
        if (IMAGE_PARM) {
            if ((childState == 1) && (openedHandleImage != null))
                return openedHandleImage;
            else if ((childState == 0)
                    && (closedHandleImage != null))
                return closedHandleImage;
        }
        temp = cNodeHandle(node, state);
        if (temp != null) {
            val = cImageValue(temp);
        }
        if (val == null) {
            temp = cNodeHandle(node, childState);
            if (temp != null) {
                val = cImageValue(temp);
            }
        }
        if (val == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) {
                val = cNodeHandleimage(template, state, childState, child);
            }
        }
        if (val == null && child != null) {
            val = cNodeHandleimage(child, state, childState, null);
        }
        return val;
    }

    /**
     * Same order as cNodeHandleimage without the IMAGE_PARM step, ending at NODE_HANDLE_COLOR,
     * which is also the default given to cColorValue.
     */
    private Color cNodeHandlecolor(Vector node, int state, int childState,
            Vector child) throws Exception {
        Color val = null;
        Vector temp = null;
        temp = cNodeHandle(node, state);
        if (temp != null) {
            val = cColorValue(temp, NODE_HANDLE_COLOR);
        }
        if (val == null) {
            temp = cNodeHandle(node, childState);
            if (temp != null) {
                val = cColorValue(temp, NODE_HANDLE_COLOR);
            }
        }
        if (val == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) {
                val = cNodeHandlecolor(template, state, childState, child);
            }
        }
        if (val == null && child != null) {
            val = cNodeHandlecolor(child, state, childState, null);
        }
        if (val == null) {
            val = NODE_HANDLE_COLOR;
        }
        return val;
    }

    // state: 4 checked, 5 unchecked
    private Vector cNodeCheck(Vector node, int state) throws Exception {
        Vector ischkd = null;
        switch (state) {
            case 4:
                ischkd = XmlUtil.xLookup(node, pIsChecked);
                break;
            case 5:
                ischkd = XmlUtil.xLookup(node, pIsUnchecked);
                break;
        }
        return ischkd;
    }

    /**
     * Same state-to-pointer mapping as cNodeHandle, for icons.
     */
    private Vector cNodeIcon(Vector node, int state) throws Exception {
        Vector icon = null;
        Vector pntr = null;
        switch (state) {
            case 0:
                pntr = pIconclosed;
                break;
            case 1:
                pntr = pIconopened;
                break;
            case 2:
                pntr = pIconselected;
                break;
            case 3:
                pntr = pIconhovered;
                break;
        }
        if (pntr != null) {
            icon = XmlUtil.xLookup(node, pntr);
        }
        return icon;
    }

    /**
     * A non-null result means the node, its template chain or the child declares hasicon/none.
     */
    private Vector cNodeIconnone(Vector node, Vector child) throws Exception {
        Vector val = XmlUtil.xLookup(node, pIconnone);
        if (val == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) {
                val = cNodeIconnone(template, child);
            }
        }
        if (val == null && child != null) {
            val = cNodeIconnone(child, null);
        }
        return val;
    }

    /**
     * With IMAGE_PARM, a leaf uses only the closed-type table and then leafImage. A branch checks
     * both type tables and then the opened or closed branch image by childState. After that the
     * XML chain runs as for handles, with no built-in image.
     */
    private Image cNodeIconimage(Vector node, int state, int childState,
            Vector child) throws Exception {
        Image val = null;
        Vector temp = null;
        if (IMAGE_PARM) {
            String keyVal = "";
            if (isLeafNode(node)) {
                keyVal = getNodeType(node);
                if (keyVal != null && !keyVal.equals("")) {
                    val = (Image) customImgTypesWhenClosed.get(keyVal);
                    if (val != null)
                        return val;
                }
                if (leafImage != null)
                    return leafImage;
            } else if (isBranchNode(node)) {
                keyVal = getNodeType(node);
                if (keyVal != null && !keyVal.equals("")) {
                    // The table that matches the branch's open/closed state is tried first and the
                    // other table second. A branch whose type appears only in the opened table
                    // still gets that image while closed.
                    if (childState == 0) {
                        val = (Image) customImgTypesWhenClosed.get(keyVal);
                        if (val != null)
                            return val;
                        val = (Image) customImgTypesWhenOpened.get(keyVal);
                        if (val != null)
                            return val;
                    } else {
                        val = (Image) customImgTypesWhenOpened.get(keyVal);
                        if (val != null) {
                            return val;
                        }
                        val = (Image) customImgTypesWhenClosed.get(keyVal);
                        if (val != null) {
                            return val;
                        }
                    }
                }
                if (childState == 1
                        && openedBranchImage != null) {
                    return openedBranchImage;
                } else if (childState == 0
                        && closedBranchImage != null) {
                    return closedBranchImage;
                }
            }
        }
        temp = cNodeIcon(node, state);
        if (temp != null) {
            val = cImageValue(temp);
        }
        if (val == null) {
            temp = cNodeIcon(node, childState);
            if (temp != null) {
                val = cImageValue(temp);
            }
        }
        if (val == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) {
                val = cNodeIconimage(template, state, childState, child);
            }
        }
        if (val == null && child != null) {
            val = cNodeIconimage(child, state, childState, null);
        }
        return val;
    }

    /**
     * nodeState 1 selects the white leaf default; any other value selects the branch colour. That
     * default is passed to cColorValue and is also the final fallback.
     */
    private Color cNodeIconcolor(Vector node, int state, int childState,
            int nodeState, Vector child) throws Exception {
        Color val = null;
        Vector temp = null;
        Color defaultColor;
        switch (nodeState) {
            case 1: // leaf
                defaultColor = NODE_ICON_COLOR_LEAF;
                break;
            default:
                defaultColor = NODE_ICON_COLOR_BRANCH;
                break;
        }
        temp = cNodeIcon(node, state);
        if (temp != null) {
            val = cColorValue(temp, defaultColor);
        }
        if (val == null) {
            temp = cNodeIcon(node, childState);
            if (temp != null) {
                val = cColorValue(temp, defaultColor);
            }
        }
        if (val == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) {
                val = cNodeIconcolor(template, state, childState, nodeState,
                        child);
            }
        }
        if (val == null && child != null) {
            val = cNodeIconcolor(child, state, childState, nodeState, null);
        }
        if (val == null) {
            val = defaultColor;
        }
        return val;
    }

    /**
     * Same chain over the icon elements, ending at NODE_ICON_INDENT (12).
     */
    private Integer cNodeIconindent(Vector node, int state, int childState,
            Vector child) throws Exception {
        Integer val = null;
        Vector temp = null;
        temp = cNodeIcon(node, state);
        if (temp != null) {
            val = cIndent(temp);
        }
        if (val == null) {
            temp = cNodeIcon(node, childState);
            if (temp != null) {
                val = cIndent(temp);
            }
        }
        if (val == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) {
                val = cNodeIconindent(template, state, childState, child);
            }
        }
        if (val == null && child != null) {
            val = cNodeIconindent(child, state, childState, null);
        }
        if (val == null) {
            val = NODE_ICON_INDENT;
        }
        return val;
    }

    private Vector cNodeLabel(Vector node, int state) throws Exception {
        Vector label = null;
        Vector pntr = null;
        switch (state) {
            case 0:
                pntr = pLabelclosed;
                break;
            case 1:
                pntr = pLabelopened;
                break;
            case 2:
                pntr = pLabelselected;
                break;
            case 3:
                pntr = pLabelhovered;
                break;
        }
        if (pntr != null) {
            label = XmlUtil.xLookup(node, pntr);
        }
        return label;
    }

    /**
     * Order: the label for state, the node's "lt" value, the label for childState, the template,
     * then the child. A state-specific label therefore overrides "lt", but an open/closed label
     * does not. There is no default, so null means no text.
     */
    private String cNodeLabeltext(Vector node, int state, int childState,
            Vector child) throws Exception {
        String val = null;
        Vector temp = null;
        temp = cNodeLabel(node, state);
        if (temp != null) {
            val = cText(temp);
        }
        if (val == null) {
            Vector dst = XmlUtil.xGetDst(node, "lt", 1);
            if (dst != null) {
                val = XmlUtil.xGetValue(dst);
            }
        }
        if (val == null) {
            temp = cNodeLabel(node, childState);
            if (temp != null) {
                val = cText(temp);
            }
        }
        if (val == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) {
                val = cNodeLabeltext(template, state, childState, child);
            }
        }
        if (val == null && child != null) {
            val = cNodeLabeltext(child, state, childState, null);
        }
        return val;
    }

    /**
     * Same chain over the label elements, ending at NODE_LABEL_COLOR.
     */
    private Color cNodeLabelcolor(Vector node, int state, int childState,
            Vector child) throws Exception {
        Color val = null;
        Vector temp = null;
        temp = cNodeLabel(node, state);
        if (temp != null) {
            val = cColorValue(temp, NODE_LABEL_COLOR);
        }
        if (val == null) {
            temp = cNodeLabel(node, childState);
            if (temp != null) {
                val = cColorValue(temp, NODE_LABEL_COLOR);
            }
        }
        if (val == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) {
                val = cNodeLabelcolor(template, state, childState, child);
            }
        }
        if (val == null && child != null) {
            val = cNodeLabelcolor(child, state, childState, null);
        }
        if (val == null) {
            val = NODE_LABEL_COLOR;
        }
        return val;
    }

    /**
     * Same chain as the label colour, ending at NODE_LABEL_FONT.
     */
    private Font cNodeLabelfont(Vector node, int state, int childState,
            Vector child) throws Exception {
        Font val = null;
        Vector temp = null;
        temp = cNodeLabel(node, state);
        if (temp != null) {
            val = cFontValue(temp, NODE_LABEL_FONT);
        }
        if (val == null) {
            temp = cNodeLabel(node, childState);
            if (temp != null) {
                val = cFontValue(temp, NODE_LABEL_FONT);
            }
        }
        if (val == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) {
                val = cNodeLabelfont(template, state, childState, child);
            }
        }
        if (val == null && child != null) {
            val = cNodeLabelfont(child, state, childState, null);
        }
        if (val == null) {
            val = NODE_LABEL_FONT;
        }
        return val;
    }

    /**
     * Picks a label background vector from the parent flag, the display state and the
     * current-selection key; null means no background. The childState and child arguments are not
     * read.
     */
    private Vector cNodeLabelbackground(Vector node, boolean parent, int state,
            int childState, Vector child) throws Exception {
        Vector sColor = null;
        if (!parent) {
            // For a non-parent node, a selected (2) node always gets the selected colour.
            if ((state == 2)) {
                sColor = bkgLabelColorSelected;
            } else if (state == 3) {
                if (!CHECK_BOX) {
                    if (bkgLabelColorHovered != null) {
                        sColor = bkgLabelColorHovered;
                    } else {
                        // When no hover colour is set, a hovered node that is the current
                        // selection keeps the selected background; any other hovered node gets
                        // bkgLabelColorHovered, which is null here.
                        if (this.currentSingleSelectNodeKey.equals(getKey(node))) {
                            sColor = bkgLabelColorSelected;
                        } else {
                            sColor = bkgLabelColorHovered;
                        }
                    }
                } else {
                    if (bkgLabelColorHovered != null) {
                        sColor = bkgLabelColorHovered;
                    } else {
                        if (this.currentMultiSelectNodeKey.equals(getKey(node))) {
                            sColor = bkgLabelColorSelected;
                        } else {
                            sColor = bkgLabelColorHovered;
                        }
                    }
                }
            } else {
                // In states other than selected or hovered, only a check-box node matching the
                // multi-select key gets a background.
                if (CHECK_BOX) {
                    if (this.currentMultiSelectNodeKey.equals(getKey(node))) {
                        sColor = bkgLabelColorSelected;
                    }
                }
            }
        } else {
            // For a parent node without check boxes the disabled colour is used in every state.
            // With check boxes, only a key match gives the selected colour, and a hovered parent
            // gets nothing when a hover colour is set.
            if (!CHECK_BOX) {
                sColor = bkgLabelColorDisabled;
            } else {
                if (state == 3) {
                    if (bkgLabelColorHovered != null) {
                        sColor = null;
                    } else {
                        if (this.currentMultiSelectNodeKey.equals(getKey(node))) {
                            sColor = bkgLabelColorSelected;
                        } else {
                            sColor = null;
                        }
                    }
                } else {
                    if (this.currentMultiSelectNodeKey.equals(getKey(node))) {
                        sColor = bkgLabelColorSelected;
                    } else {
                        sColor = null;
                    }
                }
            }
        }
        return sColor;
    }

    /**
     * Same chain over the label elements, ending at NODE_LABEL_INDENT (30).
     */
    private Integer cNodeLabelindent(Vector node, int state, int childState,
            Vector child) throws Exception {
        Integer val = null;
        Vector temp = null;
        temp = cNodeLabel(node, state);
        if (temp != null) {
            val = cIndent(temp);
        }
        if (val == null) {
            temp = cNodeLabel(node, childState);
            if (temp != null) {
                val = cIndent(temp);
            }
        }
        if (val == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) {
                val = cNodeLabelindent(template, state, childState, child);
            }
        }
        if (val == null && child != null) {
            val = cNodeLabelindent(child, state, childState, null);
        }
        if (val == null) {
            val = NODE_LABEL_INDENT; // indent each level to align text
        }
        return val;
    }

    // ToolTipText
    private String cNodeTiptext(Vector self, Vector child) throws Exception {
        String val = null;
        val = cSValue(self, pTiptext, null);
        if (val == null) {
            Vector dst = XmlUtil.xGetDst(self, "tt", 1);
            if (dst != null) {
                val = XmlUtil.xGetValue(dst);
            }
        }
        if (val == null) {
            Vector template = cNodeTemplate(self);
            if (template != null) {
                val = cNodeTiptext(template, child);
            }
        }
        if (val == null && child != null) {
            val = cNodeTiptext(child, null);
        }
        if (val == null) {
            val = getToolTipFromTables(self);
        }
        return val;
    }

    /**
     * The key table is tried before the type table. Any text found is then passed through
     * userFieldInText. The result is null when both tables are null or neither gives text.
     */
    private String getToolTipFromTables(Vector node) {
        String val = null;
        if (tooltipKeyTable != null) {
            val = formatToolTipUsingKey(node);
        }
        if (val == null && tooltipTypeTable != null) {
            val = formatToolTipUsingType(node);
        }
        if (val != null) {
            val = userFieldInText(node, val);
        }
        return val;
    }

}
