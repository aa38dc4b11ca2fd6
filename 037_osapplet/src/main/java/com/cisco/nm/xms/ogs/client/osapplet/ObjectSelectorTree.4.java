package com.cisco.nm.xms.ogs.client.osapplet;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Vector;

public class ObjectSelectorTree extends Panel implements Runnable {

    int curTab = 0;
    String selectionTab = null;
    Color curTabColor = null;
    Color tabOpenColor = null;
    Color tabCloseColor = null;

    private static final Color TAB_BORDER_HIGH = new Color(0xF0F0F0);
    private static final Color TAB_BORDER_LOW = new Color(0x606060);
    private static final Integer TAB_LABEL_INDENT = new Integer(0);
    private static final Vector pKey = XmlUtil.initPointer("#xpointer(key)");
    private static final Vector pDisable = XmlUtil.initPointer("#xpointer(disable)");
    private static final Vector pDiputab = XmlUtil.initPointer("#xpointer(hastab/*)");
    /* tabs */
    private Vector boundaryObjectsTab = new Vector(20);
    private Vector boundariesXTab = new Vector(20);

    private int tipPos = 0;
    private Vector tabtip;
    private Image buf;

    /**
     * Failures are recorded through setException rather than thrown. Callers get "" both when the
     * key is not found and on error.
     */
    public String getType(String key) {
        try {
            clearException();
            Vector node = searchNodeKey(cTree(), key);
            if (node != null) {
                return getNodeType(node);
            }
        } catch (Exception ex) {
            setException("ObjectSelector:getType()", ex);
        }
        return "";
    }

    public String getParentType(String key) {
        try {
            clearException();
            Vector node = searchNodeKey(cTree(), key);
            if (node != null) {
                return getNodeType(getParent(node));
            }
        } catch (Exception ex) {
            setException("ObjectSelector:getParentType()", ex);
        }
        return "";
    }

    public String getParentKey(String key) {
        try {
            clearException();
            Vector node = searchNodeKey(cTree(), key);
            if (node != null) {
                return getKey(getParent(node));
            }
        } catch (Exception ex) {
            setException("ObjectSelector:getParentKey()", ex);
        }
        return "";
    }

    /**
     * The result is the previous key, or "" when a key node had to be created, or null when node
     * is null or on any failure, which is swallowed.
     */
    private static String setKey(Vector node, String key) throws Exception {
        if (node == null) {
            return null;
        }
        try {
            String oldid = "";
            Vector cid = XmlUtil.xGetDst(node, "key", 1);
            if (cid != null) {
                oldid = XmlUtil.xGetValue(cid);
                XmlUtil.xSetValue(cid, key);
            } else {
                cid = XmlUtil.xLookupBind(node, pKey, pKey);
                XmlUtil.xSetValue(cid, key);
            }
            return oldid;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * A null node counts as disabled. Lookup failures count as enabled.
     */
    private static boolean isDisable(Vector node) {
        if (node == null) {
            return true;
        }
        try {
            Vector disable = XmlUtil.xLookup(node, pDisable);
            if (disable != null) {
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * The disable marker is only added or removed when the state actually changes, so repeated
     * calls do nothing.
     */
    private static void setDisable(Vector node, boolean shouldDisable) {
        if (node == null) {
            return;
        }
        try {
            Vector disable = XmlUtil.xLookup(node, pDisable);
            if (shouldDisable == true && disable == null) {
                XmlUtil.xLookupBind(node, pDisable, pDisable);
            } else {
                if (shouldDisable == false && disable != null) {
                    XmlUtil.xUnbind(disable);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private boolean isLeafNode(Vector node) {
        return XmlUtil.isLeafNode(node);
    }

    private boolean isBranchNode(Vector node) {
        return XmlUtil.isBranchNode(node);
    }

    private static String nodeToString(Vector node) throws Exception {
        if (node == null) {
            return "null";
        }
        StringBuffer buf = XmlUtil.xToXPointer(node);
        if (buf == null) {
            return "bufnull";
        }
        return buf.toString();
    }

    /**
     * An existing key is never overwritten. A new node's default key is its own XPointer string.
     * The result is true only if a key was added.
     */
    private boolean putDefaultKey(Vector node) throws Exception {
        try {
            Vector key = XmlUtil.xLookup(node, pKey);
            if (key != null) {
                return false;
            }
            key = XmlUtil.xLookupBind(node, pKey, pKey);
            XmlUtil.xSetValue(key, nodeToString(node));
            return true;
        } catch (Exception ex) {
            System.out.println("putDefaultKey " + ex);
        }
        return false;
    }

    /**
     * The count returned is the number of nodes found, not the number of keys added. A failure
     * stops the loop part way.
     */
    private int putDefaultKeyAll() throws Exception {
        Vector all = lookupAllRecursive(cTree(), "#xpointer(has/*)");
        if (all == null) {
            System.out.println("empty tree");
            return 0;
        }
        int cnt = all.size();
        try {
            for (int i = 0; i < all.size(); i++) {
                Vector node = (Vector) all.elementAt(i);
                putDefaultKey(node);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("putDefaultKeyAll() for " + cnt + " nodes");
        return cnt;
    }

    private Vector searchNodeLabel(Vector root, String label) {
        try {
            Vector allnodes = lookupAllRecursive(root, "#xpointer(has/*)");
            if (allnodes == null) {
                return null;
            }
            for (int i = 0; i < allnodes.size(); i++) {
                if (label.equals(getLabel((Vector) allnodes.elementAt(i)))) {
                    return (Vector) allnodes.elementAt(i);
                }
            }
        } catch (Exception e) {
            setException("ObjectSelector:searchNodeLabel()", e);
        }
        return null;
    }

    /**
     * The first node in pre-order whose key equals key wins. key must be non-null. The result is
     * null when nothing is found or when the lookup fails.
     */
    public Vector searchNodeKey(Vector root, String key) {
        try {
            Vector allnodes = lookupAllRecursive(root, "#xpointer(has/*)");
            if (allnodes == null) {
                return null;
            }
            for (int i = 0; i < allnodes.size(); i++) {
                if (key.equals(getKey((Vector) allnodes.elementAt(i)))) {
                    return (Vector) allnodes.elementAt(i);
                }
            }
        } catch (Exception e) {
            setException("ObjectSelector:searchNodeKey()", e);
        }
        return null;
    }

    /**
     * The result is flattened in pre-order: each matched node is followed by its descendants.
     * Recursion happens only into nodes named "b". The result is an empty Vector when nothing
     * matches, or null after an exception, which is then recorded with setException. A null entry
     * cuts the list short.
     */
    private Vector lookupAllRecursive(Vector root, String xptrREL) {
        try {
            clearException();
            Vector ptr = XmlUtil.xFromXPointer(xptrREL);
            Vector nodes = XmlUtil.xLookupAll(root, ptr, null);
            Vector results = new Vector();
            if ((nodes == null) || (nodes.size() <= 0)) {
                return results;
            }
            for (int i = 0; i < nodes.size(); i++) {
                Vector node = (Vector) nodes.elementAt(i);
                if (node == null) {
                    return results;
                }
                results.addElement(node);
                if ("b".equals(XmlUtil.xGetName(node))) {
                    Vector v = lookupAllRecursive(node, xptrREL);
                    if (v != null) {
                        for (int j = 0; j < v.size(); j++) {
                            if (v.elementAt(j) != null) {
                                results.addElement(v.elementAt(j));
                            }
                        }
                    }
                }
            }
            return results;
        } catch (Exception e) {
            setException("ObjectSelector:lookupAll()", e);
        }
        return (null);
    }

    private Vector cTab() throws Exception {
        return XmlUtil.xLookup(cTree(), pDiputab);
    }

    private void cTabPaint(Graphics gAll, int padtop, int padbottom, int padleft, int padright) throws Exception {
        Vector defaulttab = cDefaulttab();
        Vector hovered = cHovered();
        int areawidth = buf.getWidth(this) - padleft - padright;
        // The tab strip height is fixed at 22 pixels. Everything below it is content area.
        int areaheight = 22;
        Color foreground = null;
        Color foregroundclosed = cTabForegroundclosedcolor();
        Color foregroundopened = cTabForegroundopenedcolor();

        if (tabOpenColor != null) {
            foregroundopened = tabOpenColor;
        }
        if (tabCloseColor != null) {
            foregroundclosed = tabCloseColor;
        }

        Color foregroundhovered = cTabForegroundhoveredcolor();
        Color hoverline = null;
        int hoverline1x = 0;
        int hoverline2x = 0;
        Color accessline = null;
        int accessline1x = 0;
        int accessline2x = 0;
        Graphics g = gAll;
        try {
            // A translated child Graphics is created only when there is padding, so it is the only
            // one disposed in the finally block and gAll is never disposed.
            if ((padtop != 0) || (padleft != 0) || (padbottom != 0) || (padright != 0)) {
                g = gAll.create(padleft, padtop, areawidth, areaheight);
            }

            boundaryObjectsTab.removeAllElements();
            boundariesXTab.removeAllElements();
            int xCoord = 0;
            Enumeration tabs = cTabs(cTab());
            int ind = -1;
            while ((tabs != null) && tabs.hasMoreElements()) {
                ind++;
                int adjust = 0;
                Vector tab = (Vector) tabs.nextElement();
                // selectionTab is fixed once: it is the first tab whose label contains "Select",
                // stored as an XPointer string. getLabel must not return null here.
                if (null == selectionTab) {
                    String lbl = getLabel(tab);
                    if (lbl.indexOf("Select") >= 0) {
                        selectionTab = XmlUtil.xToXPointer(tab).toString();
                    }
                }
                // Each tab raises the scroll maximum by one on every paint, so the value grows
                // with each repaint.
                hScrollMaxSet(hScrollMaxGet() + 1);
                // tab states: 0 = closed, 1 = opened, 3 = hovered
                int accessState = cTabState(tab, defaulttab).equals("opened")
                        ? 1 : 0;
                if (accessState == 1) {
                    curTab = ind;
                } else {
                    adjust = 2;
                }
                // Hover is compared by reference, so this is 3 only when tab is the exact node
                // returned by cHovered(). Hover overrides the drawn look, but accessState still
                // records open or closed.
                int tabState = tab == hovered ? 3 : accessState;
                int tabindent = cTabIndent(tab, defaulttab).intValue();
                xCoord += tabindent;
                int tabPadtop = cTabPaddingtop(tab, defaulttab).intValue();
                int tabPadbottom = cTabPaddingbottom(tab, defaulttab).intValue();
                int tabPadleft = cTabPaddingleft(tab, defaulttab).intValue();
                int tabPadright = cTabPaddingright(tab, defaulttab).intValue();
                int middle = (areaheight - tabPadtop - tabPadbottom) / 2;
                String labeltext = cTabLabeltext(tab, tabState, accessState, defaulttab);
                int labelWidth = 0;
                if (null != labeltext) {
                    Font labelFont = cTabLabelfont(tab, tabState, accessState, defaulttab);
                    g.setFont(labelFont);
                    FontMetrics fontMetrics = g.getFontMetrics();
                    labelWidth = fontMetrics.stringWidth(labeltext);
                }
                Image iconimage = cTabIconimage(tab, tabState, accessState, defaulttab);
                Integer iconindent = cTabIconindent(tab, tabState, accessState, defaulttab);
                Integer labelindent = cTabLabelindent(tab, tabState, accessState, defaulttab);
                // With no label indent configured, the label goes after the icon, with 3 pixels of
                // gap when there is also text. For example, an icon indent of 2 and an icon 16
                // wide give 21. iconindent is read without a null check whenever an icon is
                // present.
                if (labelindent == null) {
                    if (iconimage == null) {
                        labelindent = TAB_LABEL_INDENT;
                    } else if (labeltext == null) {
                        labelindent = new Integer(iconindent.intValue() + iconimage.getWidth(null));
                    } else {
                        labelindent = new Integer(iconindent.intValue() + iconimage.getWidth(null) + 3);
                    }
                }
                int contentsWidth = labelindent.intValue() + labelWidth;
                Color tabForegroundColor = cTabForegroundcolor(tab, tabState, accessState, defaulttab);
                if (tabForegroundColor == null) {
                    switch (tabState) {
                        case 0:
                            tabForegroundColor = foregroundclosed;
                            break;
                        case 1:
                            tabForegroundColor = foregroundopened;
                            break;
                        case 3:
                            // A hovered tab with no hover color falls back to the colour for its
                            // open or closed state. If that is also null, no background rectangle
                            // is drawn.
                            if ((tabForegroundColor = foregroundhovered) == null) {
                                switch (accessState) {
                                    case 0:
                                        tabForegroundColor = foregroundclosed;
                                        break;
                                    case 1:
                                        tabForegroundColor = foregroundopened;
                                        break;
                                }
                            }
                            break;
                    }
                }
                // The opened tab's colour is kept in foreground and later fills the whole area
                // under the tab strip. If no tab is opened, that fill is skipped.
                if (tabForegroundColor != null) {
                    if (accessState == 1) {
                        foreground = tabForegroundColor;
                        curTabColor = tabForegroundColor;
                    }
                    g.setColor(tabForegroundColor);
                    g.fillRect(xCoord, 0 + adjust,
                            tabPadleft + contentsWidth + tabPadright, areaheight);
                }
                Color tabBorderColor =
                        cTabBordercolor(tab, tabState, accessState, defaulttab);
                String tabBorder3D =
                        cTabBorder3d(tab, tabState, accessState, defaulttab);
                if ("raised".equals(tabBorder3D)) {
                    g.setColor(TAB_BORDER_LOW);
                    g.drawLine(xCoord + tabPadleft + contentsWidth + tabPadright - 1, 0,
                            xCoord + tabPadleft + contentsWidth + tabPadright - 1, areaheight);
                    g.setColor(TAB_BORDER_HIGH);
                    g.drawLine(xCoord, 0, xCoord, areaheight);
                    g.drawLine
                            (xCoord, 0, xCoord + tabPadleft + contentsWidth + tabPadright - 1, 0);
                } else if ("lowered".equals(tabBorder3D)) {
                    g.setColor(TAB_BORDER_HIGH);
                    g.drawLine(xCoord + tabPadleft + contentsWidth + tabPadright - 1, 0,
                            xCoord + tabPadleft + contentsWidth + tabPadright - 1, areaheight);
                    g.setColor(TAB_BORDER_LOW);
                    g.drawLine(xCoord, 0, xCoord, areaheight);
                    g.drawLine
                            (xCoord, 0, xCoord + tabPadleft + contentsWidth + tabPadright - 1, 0);
                } else if (tabBorderColor != null) {
                    g.setColor(tabBorderColor);
                    g.drawLine(xCoord, 0 + adjust, xCoord, areaheight);
                    g.drawLine(xCoord, 0 + adjust,
                            xCoord + tabPadleft + contentsWidth + tabPadright - 1, 0 + adjust);
                    g.drawLine
                            (xCoord + tabPadleft + contentsWidth + tabPadright - 1, 0 + adjust,
                            xCoord + tabPadleft + contentsWidth + tabPadright - 1, areaheight);
                }
                if (iconimage != null) {
                    int iconx = xCoord + tabPadleft + iconindent.intValue();
                    int icony = (areaheight - iconimage.getHeight(null)) / 2;
                    g.drawImage(iconimage, iconx, icony, this);
                }
                if (null != labeltext) {
                    Color labelColor = cTabLabelcolor(tab, tabState, accessState, defaulttab);
                    Font labelFont = cTabLabelfont(tab, tabState, accessState, defaulttab);
                    g.setFont(labelFont);
                    FontMetrics fontMetrics = g.getFontMetrics();
                    int fontBaseLine = fontMetrics.getLeading() + fontMetrics.getAscent();
                    int fontHeight = fontMetrics.getAscent() + fontMetrics.getDescent();
                    int labelx = xCoord + tabPadleft + labelindent.intValue();
                    // The baseline is centred within the padded height. fontBaseLine is leading
                    // plus ascent, so labely sits about half of that below the middle.
                    int labely = middle + (fontBaseLine / 2) - 1;
                    // The width is measured again here because the font is set again and may
                    // differ from the one used for layout.
                    labelWidth = fontMetrics.stringWidth(labeltext);
                    Vector bg = cTabLabelbackground(tab, tabState, accessState, defaulttab);
                    if (bg != null) {
                        // The label background is painted in a child Graphics 1 pixel larger than
                        // the text on every side, so its own origin is (0,0).
                        Graphics gbg = g.create(
                                labelx - 1, labely - fontBaseLine - 1, labelWidth + 2, fontHeight + 2);
                        Color bgcolor = cColorValue(bg, null);
                        if (bgcolor != null) {
                            gbg.setColor(bgcolor);
                            gbg.fillRect(0, 0, labelWidth + 2, fontHeight + 2);
                        }
                        cBackgroundPaintimage(bg, gbg, labelWidth + 2, fontHeight + 2);
                    }
                    g.setColor(labelColor);
                    g.drawString(labeltext, labelx, labely);
                }
                boundariesXTab.addElement(new Integer(xCoord));
                boundaryObjectsTab.addElement(tab);
                if (accessState == 1) {
                    Color accessBorderColor =
                            cTabBordercolor(tab, accessState, accessState, defaulttab);
                    String accessBorder3D =
                            cTabBorder3d(tab, accessState, accessState, defaulttab);
                    if ("raised".equals(accessBorder3D)) {
                        accessline = TAB_BORDER_HIGH;
                    } else if ("lowered".equals(accessBorder3D)) {
                        accessline = TAB_BORDER_LOW;
                    } else if (accessBorderColor != null) {
                        accessline = accessBorderColor;
                    }
                    accessline1x = xCoord;
                    accessline2x = xCoord + tabPadleft + contentsWidth + tabPadright - 1;
                }
                if ((tabState == 3) && (accessState != 1)) {
                    if ("raised".equals(tabBorder3D)) {
                        hoverline = TAB_BORDER_LOW;
                    } else if ("lowered".equals(tabBorder3D)) {
                        hoverline = TAB_BORDER_HIGH;
                    } else {
                        hoverline = tabBorderColor;
                    }
                    hoverline1x = xCoord;
                    hoverline2x = xCoord + tabPadleft + contentsWidth + tabPadright - 1;
                }
                xCoord += contentsWidth + tabPadleft + tabPadright;
                // tipPos is the right edge of the tab whose node is tabtip, measured after xCoord
                // has moved past it.
                if (tab == tabtip) {
                    tipPos = xCoord;
                }
            }
            // boundariesXTab always ends up with one more entry than boundaryObjectsTab. Entry i
            // is the left edge of tab i, and the last entry is the right edge of the last tab, so
            // tab i spans [X(i), X(i+1)).
            boundariesXTab.addElement(new Integer(xCoord));
            if (accessline != null) {
                g.setColor(accessline);
                // The bottom line is left open under the opened tab, so that tab joins the content
                // area. With tabs 0..40 and 40..90 and tab 1 open, lines are drawn for 0..40 and
                // for 89 to areawidth.
                if (0 < accessline1x) {
                    g.drawLine(0, areaheight - 1, accessline1x, areaheight - 1);
                }
                if (accessline2x < areawidth) {
                    g.drawLine(accessline2x, areaheight - 1, areawidth, areaheight - 1);
                }
            }
            if (hoverline != null) {
                g.setColor(hoverline);
                g.drawLine(hoverline1x, areaheight - 1, hoverline2x, areaheight - 1);
            }
            // Overflow only ever turns the scrollbar on. Nothing here turns it off when the tabs
            // fit again.
            if (xCoord > areawidth) {
                hScrollVisibleSet(true);
            }
        } finally {
            if (g != gAll && g != null) {
                g.dispose();
            }
        }
        if (foreground != null) {
            gAll.setColor(foreground);
            gAll.fillRect(padleft, padtop + areaheight,
                    areawidth, buf.getHeight(null) - (padtop + areaheight));
        }
    }
}
