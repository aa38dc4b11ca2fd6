package com.cisco.nm.xms.ogs.client.osapplet;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ObjectSelectorTree extends Panel implements Runnable 
{
    boolean noIconForLeaf;
    boolean noIconForFolder;

    Vector NoFolderHandle = XmlUtil.xCreate("handlenone");
    boolean CHECK_BOX = false;         
    boolean IMAGE_PARM = false;
    Vector bkgLabelColorSelected = null;
    Vector bkgLabelColorHovered = null;
    Vector bkgLabelColorDisabled = null;

    Image   openedBranchImage = null;  
    Image   closedBranchImage = null;  
    Image   openedHandleImage = null;  
    Image   closedHandleImage = null;  
    Image   leafImage = null;   
    Hashtable customImgTypesWhenClosed = new Hashtable();
    Hashtable customImgTypesWhenOpened = new Hashtable();  

    String currentSingleSelectNodeKey = "";  
    String currentMultiSelectNodeKey = ""; 

    private static final Integer NODE_INDENT = new Integer(12);
    private static final Integer NODE_SPACE = new Integer(5);
    private static final Color NODE_HANDLE_COLOR = Color.darkGray;
    private static final Integer NODE_ICON_INDENT = new Integer(12);
    private static final Color NODE_ICON_COLOR_BRANCH = new Color(0xe0e040);
    private static final Color NODE_ICON_COLOR_LEAF = Color.white;
    private static final Integer NODE_LABEL_INDENT = new Integer(30);
    private static final Color NODE_LABEL_COLOR = Color.black;
    private Font NODE_LABEL_FONT = new Font("SansSerif", Font.PLAIN, 11);

    private static final Vector pIsdynamic = XmlUtil.initPointer("#xpointer(isdynamic)");
    private static final Vector pHandleclosed = XmlUtil.initPointer("#xpointer(hashandle/*/when/closed/../..)");
    private static final Vector pHandleopened = XmlUtil.initPointer("#xpointer(hashandle/*/when/opened/../..)");
    private static final Vector pHandleselected = XmlUtil.initPointer("#xpointer(hashandle/*/when/selected/../..)");
    private static final Vector pHandlehovered = XmlUtil.initPointer("#xpointer(hashandle/*/when/hovered/../..)");
    private static final Vector pIconnone = XmlUtil.initPointer("#xpointer(hasicon/none)");
    private static final Vector pIconclosed = XmlUtil.initPointer("#xpointer(hasicon/*/when/closed/../..)");
    private static final Vector pIconopened = XmlUtil.initPointer("#xpointer(hasicon/*/when/opened/../..)");
    private static final Vector pIconselected = XmlUtil.initPointer("#xpointer(hasicon/*/when/selected/../..)");
    private static final Vector pIconhovered = XmlUtil.initPointer("#xpointer(hasicon/*/when/hovered/../..)");
    private static final Vector pLabelclosed = XmlUtil.initPointer("#xpointer(haslabel/*/when/closed/../..)");
    private static final Vector pLabelopened = XmlUtil.initPointer("#xpointer(haslabel/*/when/opened/../..)");
    private static final Vector pLabelselected = XmlUtil.initPointer("#xpointer(haslabel/*/when/selected/../..)");
    private static final Vector pLabelhovered = XmlUtil.initPointer("#xpointer(haslabel/*/when/hovered/../..)");
    private static final Vector pIsChecked = XmlUtil.initPointer("#xpointer(checked)");
    private static final Vector pIsUnchecked = XmlUtil.initPointer("#xpointer(unchecked)");
    private static final Vector pMouseoverevent = XmlUtil.initPointer("#xpointer(hasevent/mouseover)");
    private static final Vector pMouseoutevent = XmlUtil.initPointer("#xpointer(hasevent/mouseout)");
    private static final Vector pClickevent = XmlUtil.initPointer("#xpointer(hasevent/click)");
    private static final Vector pDblclickevent = XmlUtil.initPointer("#xpointer(hasevent/dblclick)");
    private static final Vector pSources = XmlUtil.initPointer("#xpointer(hassource/uri/s)");
    private static final Vector pButtoni = XmlUtil.initPointer("#xpointer(hasbutton/button/i)");
    private static final Vector pLocation = XmlUtil.initPointer("#xpointer(haslocation/*)");
    private static final Vector pSource = XmlUtil.initPointer("#xpointer(hassource/*)");


    /**
     * Writes a mouseover event into the cTree document. Source is stored as its XPointer string
     * and location as the element name of the haslocation child. Null arguments leave those parts
     * unset.
     */
    private void cTreeCreatemouseoverevent(Vector source, String location) throws Exception {
        Vector event = XmlUtil.xLookupBind(this.cTree(), pMouseoverevent, pMouseoverevent);
        if (source != null) {
            Vector src = XmlUtil.xLookupBind(event, pSources, pSources);
            XmlUtil.xSetValue(src, XmlUtil.xToXPointer(source).toString());
        }
        if (location != null) {
            Vector loc = XmlUtil.xLookupBind(event, pLocation, pLocation);
            XmlUtil.xSetName(loc, location);
        }
    }

    private void cTreeCreatemouseoutevent(Vector source, String location) throws Exception {
        Vector event = XmlUtil.xLookupBind(this.cTree(), pMouseoutevent, pMouseoutevent);
        if (source != null) {
            Vector src = XmlUtil.xLookupBind(event, pSources, pSources);
            XmlUtil.xSetValue(src, XmlUtil.xToXPointer(source).toString());
        }
        if (location != null) {
            Vector loc = XmlUtil.xLookupBind(event, pLocation, pLocation);
            XmlUtil.xSetName(loc, location);
        }
    }

    /**
     * Like the mouseover event, but also records the mouse button as text under hasbutton/button/i
     * when one is given.
     */
    private void cTreeCreateclickevent(Vector source, String location, Integer button) throws Exception {
        Vector event = XmlUtil.xLookupBind(this.cTree(), pClickevent, pClickevent);
        if (source != null) {
            Vector src = XmlUtil.xLookupBind(event, pSources, pSources);
            XmlUtil.xSetValue(src, XmlUtil.xToXPointer(source).toString());
        }
        if (location != null) {
            Vector loc = XmlUtil.xLookupBind(event, pLocation, pLocation);
            XmlUtil.xSetName(loc, location);
        }
        if (button != null) {
            Vector butt = XmlUtil.xLookupBind(event, pButtoni, pButtoni);
            XmlUtil.xSetValue(butt, button.toString());
        }
    }

    private void cTreeCreatedblclickevent(Vector source, String location, Integer button) throws Exception {
        Vector event = XmlUtil.xLookupBind(this.cTree(), pDblclickevent, pDblclickevent);
        if (source != null) {
            Vector src = XmlUtil.xLookupBind(event, pSources, pSources);
            XmlUtil.xSetValue(src, XmlUtil.xToXPointer(source).toString());
        }
        if (location != null) {
            Vector loc = XmlUtil.xLookupBind(event, pLocation, pLocation);
            XmlUtil.xSetName(loc, location);
        }
        if (button != null) {
            Vector butt = XmlUtil.xLookupBind(event, pButtoni, pButtoni);
            XmlUtil.xSetValue(butt, button.toString());
        }
    }

    /**
     * Draws a background image in one of three modes. "scale" stretches the image to width by
     * height. "repeat" is the default and tiles the image. Any other mode places one copy using
     * the top, bottom, left and right offsets. Nothing is drawn until the image reports a positive
     * size, so an image still loading (size -1 or 0) is skipped instead of looping forever.
     */
    private void cBackgroundPaintimage(Vector bg, Graphics g, int width, int height) throws Exception {
        Image image = cImageValue(bg);
        if (image != null) {
            int imagewidth = image.getWidth(this);
            int imageheight = image.getHeight(this);
            if (imagewidth > 0 && imageheight > 0) {
                String drawmode = cDrawmode(bg, "repeat");
                int areawidth = width;
                int areaheight = height;
                if ("scale".equals(drawmode)) {
                    g.drawImage(image, 0, 0, areawidth, areaheight, this);
                } else if ("repeat".equals(drawmode)) {
                    // The <= bounds draw one extra tile at the edge, so partial tiles cover the
                    // whole area. For example, a width of 100 with a 30-pixel image tiles at x =
                    // 0, 30, 60 and 90.
                    for (int i = 0; i <= areawidth; i += imagewidth) {
                        for (int j = 0; j <= areaheight; j += imageheight) {
                            g.drawImage(image, i, j, this);
                        }
                    }
                } else {
                    Integer top = cPositiontop(bg);
                    Integer bottom = cPositionbottom(bg);
                    Integer left = cPositionleft(bg);
                    Integer right = cPositionright(bg);
                    // Right and bottom offsets are measured from the far edge. With a width of
                    // 200, a 50-pixel image and right = 10, the image is drawn at x = 200 - 50 -
                    // 10 = 140.
                    int rightBorder = areawidth - imagewidth;
                    int bottomBorder = areaheight - imageheight;
                    // Only top or bottom paired with left or right is used, with top and left
                    // taking priority. A single offset on its own falls back to drawing at 0,0.
                    if (top != null && left != null) {
                        g.drawImage(image, left.intValue(), top.intValue(), this);
                    } else if (top != null && right != null) {
                        g.drawImage(image, rightBorder - right.intValue(), top.intValue(), this);
                    } else if (bottom != null && left != null) {
                        g.drawImage(image, left.intValue(), bottomBorder - bottom.intValue(), this);
                    } else if (bottom != null && right != null) {
                        g.drawImage(image, rightBorder - right.intValue(), bottomBorder - bottom.intValue(), this);
                    } else {
                        g.drawImage(image, 0, 0, this);
                    }
                    
                }
            }
        }
    }

    private String cEventSource(Vector obj) throws Exception {
        return cSValue(obj, pSource, null);
    }

    /**
     * Returns the element name under haslocation, or null when the event has none.
     */
    private String cEventLocation(Vector obj) throws Exception {
        Vector loc = XmlUtil.xLookup(obj, pLocation);
        if (loc != null) {
            return XmlUtil.xGetName(loc);
        }
        return null;
    }

    /**
     * Resolves the node's "t-" destination to a template node through deref. Returns null if there
     * is no template or it cannot be resolved. Lookup failures are reported through error()
     * instead of being thrown, so style lookups fall through to def and the defaults.
     */
    private Vector cNodeTemplate(Vector node) {
        String uri = null;
        try {
            
            Vector template = XmlUtil.xGetDst(node, "t-", 1);
            if (template != null) {
                uri = XmlUtil.xGetValue(template);
            }
            if (uri != null) {
                template = deref(node, uri);
                if (template != null) {
                    
                    return template;
                }
            }
        }
        catch (Exception e) {
            error("ObjectSelector: could not find template: " + uri, e);
        }
        return null;
    }

    /**
     * The indent comes from the node, then its template, then def, then NODE_INDENT (12). The type
     * argument is only passed along and is never used to choose a value. Recursion into def passes
     * a null def, so the chain ends after one fallback level.
     */
    private Integer cNodeIndent(Vector node, int type, Vector def) throws Exception {
        Integer value = null;
        
        value = cIndent(node);
        
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) 
                value = cNodeIndent(template, type, def);}
        // def is passed as null on this call so the default chain cannot recurse into itself.
        if (value == null && def != null) {value = cNodeIndent(def, type, null);}
        
        if (value == null) {
            value = NODE_INDENT; 
        }
        
        return value;
    }

    /**
     * Same fallback chain as cNodeIndent, ending at NODE_SPACE (5).
     */
    private Integer cNodeSpace(Vector node, Vector def) throws Exception {
        Integer value = null;
        value = cSpace(node);
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) 
                value = cNodeSpace(template, def);}
        if (value == null && def != null) {value = cNodeSpace(def, null);}
        
        if (value == null) {value = NODE_SPACE; }
        return value;
    }

    // node states: 0 closed, 1 opened, 2 selected, 3 hovered
    private Vector cNodeHandle(Vector node, int nodeState) throws Exception {
        switch (nodeState) {
            case 0: return XmlUtil.xLookup(node, pHandleclosed);
            case 1: return XmlUtil.xLookup(node, pHandleopened);
            case 2: return XmlUtil.xLookup(node, pHandleselected);
            case 3: return XmlUtil.xLookup(node, pHandlehovered);
            default: return null;
        }
    }

    /**
     * A branch counts as empty when cNodes returns null or yields no elements.
     */
    private boolean isEmptyBranch(Vector branch) throws Exception {
        Enumeration nodes = cNodes(branch);
        if (nodes == null || !nodes.hasMoreElements()) return true;
        return false;
    }

    /**
     * Returns NoFolderHandle for a branch with no child nodes, so no expand handle is drawn.
     * Dynamic nodes (those with an isdynamic entry) always return null and keep their handle,
     * because their children may not be loaded yet.
     */
    private Vector cNodeHandlenone(Vector node, Vector def) throws Exception {
        Vector refresh = XmlUtil.xLookup(node, pIsdynamic);
        if (refresh != null) return null;
        if (isEmptyBranch(node)) return NoFolderHandle;
        return null;
    }

    /**
     * Same order as the other lookups: the IMAGE_PARM global handle image, then the handle for
     * nodeState, then for branchState, then the template, then def. May return null when nothing
     * defines an image.
     */
    private Image cNodeHandleimage(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Image value = null;
        
        // The global handle images are chosen by branchState alone, so they override any per-node
        // handle image for every nodeState.
        if (IMAGE_PARM) {
            if (branchState == 1 && openedHandleImage != null) {
                return openedHandleImage;
            } else if (branchState == 0 && closedHandleImage != null) {
                return closedHandleImage;
            }
        }
        
        Vector handle = cNodeHandle(node, nodeState);
        if (handle != null) {
            value = cImageValue(handle);
        }
        
        if (value == null) {
            handle = cNodeHandle(node, branchState);
            if (handle != null) { value = cImageValue(handle); }
        }
        
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) { 
                value = cNodeHandleimage(template, nodeState, branchState, def); }
        }
        if (value == null && def != null) {
            value = cNodeHandleimage(def, nodeState, branchState, null);
        }
        return value;
    }

    /**
     * The colour falls back from the nodeState handle to the branchState handle, then the
     * template, then def, and finally NODE_HANDLE_COLOR, so it is never null.
     */
    private Color cNodeHandlecolor(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Color value = null;
        Vector handle = cNodeHandle(node, nodeState);
        if (handle != null) {
            value = cColorValue(handle, NODE_HANDLE_COLOR);
        }
        if (value == null) {
            handle = cNodeHandle(node, branchState);
            if (handle != null) { value = cColorValue(handle, NODE_HANDLE_COLOR); }
        }
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeHandlecolor(template, nodeState, branchState, def); }
        }
        if (value == null && def != null) {
            value = cNodeHandlecolor(def, nodeState, branchState, null);
        }
        if (value == null) {
            value = NODE_HANDLE_COLOR; }
        return value;
    }

    // check states: 4 checked, 5 unchecked
    private Vector cNodeCheck(Vector node, int nodeState) throws Exception {
        switch (nodeState) {
            case 4: return XmlUtil.xLookup(node, pIsChecked);
            case 5: return XmlUtil.xLookup(node, pIsUnchecked);
            default: return null;
        }
    }

    private Vector cNodeIcon(Vector node, int nodeState) throws Exception {
        switch (nodeState) {
            case 0: return XmlUtil.xLookup(node, pIconclosed);
            case 1: return XmlUtil.xLookup(node, pIconopened);
            case 2: return XmlUtil.xLookup(node, pIconselected);
            case 3: return XmlUtil.xLookup(node, pIconhovered);
            default: return null; }
    }

    /**
     * Returns a non-null Vector when the node should show no icon. The empty Vector returned for
     * the noIconForLeaf and noIconForFolder flags means the same as finding hasicon/none. Callers
     * should test for null, not emptiness.
     */
    private Vector cNodeIconnone(Vector node, Vector def) throws Exception {
        
        if (noIconForLeaf && isLeafNode(node)) {
            return (new Vector());
        }
        else if (noIconForFolder && isBranchNode(node)) {
            return (new Vector());
        }
        Vector value = XmlUtil.xLookup(node, pIconnone);
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeIconnone(template, def); }
        }
        if (value == null && def != null) {
            value = cNodeIconnone(def, null);
        }
        return value;
    }

    /**
     * Lookup order: with IMAGE_PARM set, the custom per-type images come first, then the global
     * leaf or branch images. After that come the node's icon for nodeState, then its icon for
     * branchState, then its template, then def. May return null; no built-in default image exists.
     */
    private Image cNodeIconimage(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Image value = null;
        
        if (IMAGE_PARM) {
            if (isLeafNode(node)) {
                
                String type = getNodeType(node);
                if (type != null && !type.equals("")) {
                    
                    
                    // Leaf nodes take their custom image only from the "when closed" table,
                    // because a leaf has no opened state.
                    value = (Image)customImgTypesWhenClosed.get(type);
                    if (value != null) { return value; }
                }
                
                if (leafImage != null) { return leafImage; }
            }
            else if (isBranchNode(node)) {
                String type = getNodeType(node);
                
                if (type != null && !type.equals("")) {
                    // For a branch, the image table matching the current branchState is tried
                    // first, then the other table. A type registered for only one state still gets
                    // an icon either way.
                    if (branchState == 0) {
                        
                        value = (Image)customImgTypesWhenClosed.get(type);
                        if (value != null) { return value; }
                        
                        value = (Image)customImgTypesWhenOpened.get(type);
                        if (value != null) { return value; }
                    } else {
                        
                        value = (Image)customImgTypesWhenOpened.get(type);
                        if (value != null) { return value; }
                        
                        value = (Image)customImgTypesWhenClosed.get(type);
                        if (value != null) { return value; }
                    }
                }
                
                // Any branchState other than 0 or 1 skips the global branch images and falls
                // through to the node's own icon lookup.
                if (branchState == 1 && openedBranchImage != null) {
                    return openedBranchImage;
                } else if (branchState == 0 && closedBranchImage != null) {
                    return closedBranchImage;
                }
            }
        }
        
        Vector icon = cNodeIcon(node, nodeState);
        if (icon != null) { value = cImageValue(icon); }
        if (value == null) {
            icon = cNodeIcon(node, branchState);
            if (icon != null) { value = cImageValue(icon); }
        }
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeIconimage(template, nodeState, branchState, def); }
        }
        if (value == null && def != null) {
            value = cNodeIconimage(def, nodeState, branchState, null);
        }
        return value;
    }

    /**
     * nodeType 1 uses the white leaf default; any other value uses the yellow branch default. The
     * default is also passed to cColorValue, so a present icon without a colour may resolve to it
     * before the template or def is ever consulted.
     */
    private Color cNodeIconcolor(Vector node, int nodeState, int branchState, int nodeType, Vector def) throws Exception {
        Color value = null;
        Color defColor = null;
        switch (nodeType) {
            case 1: {
                defColor = NODE_ICON_COLOR_LEAF;
                break; }
            default: {
                defColor = NODE_ICON_COLOR_BRANCH;
                break; } }
        Vector icon = cNodeIcon(node, nodeState);
        if (icon != null) { value = cColorValue(icon, defColor); }
        if (value == null) {
            icon = cNodeIcon(node, branchState);
            if (icon != null) { value = cColorValue(icon, defColor); }
        }
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeIconcolor(template, nodeState, branchState, nodeType, def); }
        }
        if (value == null && def != null) {
            value = cNodeIconcolor(def, nodeState, branchState, nodeType, null); }
        if (value == null) {
            value = defColor; }
        return value;
    }

    /**
     * The icon indent falls back from nodeState to branchState, then the template, then def, and
     * finally NODE_ICON_INDENT (12).
     */
    private Integer cNodeIconindent(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Integer value = null;
        Vector icon = cNodeIcon(node, nodeState);
        if (icon != null) { value = cIndent(icon); }
        if (value == null) {
            icon = cNodeIcon(node, branchState);
            if (icon != null) { value = cIndent(icon); }
        }
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeIconindent(template, nodeState, branchState, def); }
        }
        if (value == null && def != null) {
            value = cNodeIconindent(def, nodeState, branchState, null);
        }
        if (value == null) {
            value = NODE_ICON_INDENT; }
        return value;
    }

    private Vector cNodeLabel(Vector node, int nodeState) throws Exception {
        switch (nodeState) {
            case 0: return XmlUtil.xLookup(node, pLabelclosed);
            case 1: return XmlUtil.xLookup(node, pLabelopened);
            case 2: return XmlUtil.xLookup(node, pLabelselected);
            case 3: return XmlUtil.xLookup(node, pLabelhovered);
            default: return null; }
    }

    /**
     * The label text looks at its own label for nodeState first. Next it uses the node's "lt"
     * destination value, then the label for branchState, then the template, then def. So a plain
     * "lt" text overrides any branchState label. Returns null if none is found; no default text
     * exists.
     */
    private String cNodeLabeltext(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        String value = null;
        Vector label = cNodeLabel(node, nodeState);
        if (label != null) { value = cText(label); }
        if (value == null) { label = XmlUtil.xGetDst(node, "lt", 1);
            if (label != null) { value = XmlUtil.xGetValue(label); } }
        if (value == null) { label = cNodeLabel(node, branchState);
            if (label != null) { value = cText(label); } }
        if (value == null) { Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeLabeltext(template, nodeState, branchState, def); } }
        if (value == null && def != null) { value = cNodeLabeltext(def, nodeState, branchState, null); }
        return value;
    }

    private Color cNodeLabelcolor(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Color value = null;
        Vector label = cNodeLabel(node, nodeState);
        if (label != null) { value = cColorValue(label, NODE_LABEL_COLOR); }
        if (value == null) { label = cNodeLabel(node, branchState);
            if (label != null) { value = cColorValue(label, NODE_LABEL_COLOR); } }
        if (value == null) { Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeLabelcolor(template, nodeState, branchState, def); } }
        if (value == null && def != null) { value = cNodeLabelcolor(def, nodeState, branchState, null); }
        if (value == null) { value = NODE_LABEL_COLOR; }
        return value;
    }

    /**
     * The font follows the same chain, ending at NODE_LABEL_FONT (SansSerif plain 11); the result
     * is never null.
     */
    private Font cNodeLabelfont(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Font value = null;
        Vector label = cNodeLabel(node, nodeState);
        if (label != null) { value = cFontValue(label, NODE_LABEL_FONT); }
        if (value == null) { label = cNodeLabel(node, branchState);
            if (label != null) { value = cFontValue(label, NODE_LABEL_FONT); } }
        if (value == null) { Vector template = cNodeTemplate(node);
            if (template != null) { value = cNodeLabelfont(template, nodeState, branchState, def); } }
        if (value == null && def != null) { value = cNodeLabelfont(def, nodeState, branchState, null); }
        if (value == null) { value = NODE_LABEL_FONT; }
        return value;
    }


    /**
     * Disabled and enabled nodes get different backgrounds. A null return means no label
     * background. Selected (2) always wins for an enabled node. For hovered (3) and plain states,
     * the current selection key is checked so a selected node keeps its selected look when no
     * hover colour is set. In CHECK_BOX mode the multi-select key is used in place of the
     * single-select key.
     */
    private Vector cNodeLabelbackground(Vector node, boolean isDisable, int nodeState, int branchState, Vector def) throws Exception {
        
        if (!isDisable) {   
            if (nodeState == 2) {
                return bkgLabelColorSelected;}
            else if (nodeState == 3) {
                
                if (!CHECK_BOX) {
                    
                    // With no hover colour configured, a hovered node that is also the current
                    // single selection keeps the selected background. Otherwise hovering would
                    // clear it, since bkgLabelColorHovered is null.
                    if (bkgLabelColorHovered == null &&
                        currentSingleSelectNodeKey.equals(getKey(node))) {
                        return bkgLabelColorSelected;}}
                else {
                    
                    
                    if (bkgLabelColorHovered == null &&
                        currentMultiSelectNodeKey.equals(getKey(node))) {
                        return bkgLabelColorSelected; }}
                return bkgLabelColorHovered; }
            else {
                if (CHECK_BOX) {
                    
                    
                    
                    // In checkbox mode the selected look comes from the multi-select key, not from
                    // nodeState 2. So a closed or opened node that is the current multi-selection
                    // still shows bkgLabelColorSelected.
                    if (currentMultiSelectNodeKey.equals(getKey(node))) {
                        return bkgLabelColorSelected;}}
                return null; }
        } else {   
            // Outside checkbox mode a disabled node always shows the disabled background, whatever
            // its state or selection.
            if (!CHECK_BOX) {
                return bkgLabelColorDisabled;}  
            else {
                // A disabled hovered node in checkbox mode that is not the selection falls through
                // to the final null. It never gets the hover colour.
                if (nodeState == 3) {
                    if (bkgLabelColorHovered == null &&
                        currentMultiSelectNodeKey.equals(getKey(node))) {
                        return bkgLabelColorSelected; }}
                else {
                    if (currentMultiSelectNodeKey.equals(getKey(node)))
                        return bkgLabelColorSelected;
                    return null; }
            }
        }
        return null;
    }

    /**
     * The label indent follows the same chain, ending at NODE_LABEL_INDENT (30).
     */
    private Integer cNodeLabelindent(Vector node, int nodeState, int branchState, Vector def) throws Exception {
        Integer value = null;
        Vector label = cNodeLabel(node, nodeState);
        if (label != null) {value = cIndent(label); }
        if (value == null) {label = cNodeLabel(node, branchState);
            if (label != null) {value = cIndent(label); }}
        if (value == null) {
            Vector template = cNodeTemplate(node);
            if (template != null) {value = cNodeLabelindent(template, nodeState, branchState, def); }}
        if (value == null && def != null) { value = cNodeLabelindent(def, nodeState, branchState, null); }
        if (value == null) { value = NODE_LABEL_INDENT;}
        return value;
    }
}
