package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class ObjectSelectorTree extends Panel implements Runnable {

    private static final Vector pTree = XmlUtil.initPointer("#/1");

    private Vector doc = XmlUtil.xCreate();

    Image openedBranchImage = null;
    Image closedBranchImage = null;
    Image openedHandleImage = null;
    Image closedHandleImage = null;
    Image leafImage = null;

    boolean noIconForLeaf;
    boolean noIconForFolder;
    boolean CHECK_BOX_LEAF = false;
    Hashtable customImgTypesWhenClosed = new Hashtable();
    Hashtable customImgTypesWhenOpened = new Hashtable();
    boolean mouseOverEvent = false;
    private Applet containerApplet = null;
    static final Color CHECK_BOX_COLOR = Color.gray;
    static final Color CHECK_LINE_COLOR = Color.black;
    static Color CHECK_LINE_GRAY_COLOR = new Color(0xa2a2a2);
    private String exception;

    /**
     * pointer to the getentries subelement.
     */
    private static final Vector pGetentries = XmlUtil.initPointer("#xpointer(getentries)");

    /**
     * Gets the list of all selected leaves or branches.
     * @param id  Context pointer
     * @param leaf  <code>true</code> if leaves are to be selected, <code>false</code> for branches
     * @return  a Vector containing a list of all selected items
     */
    private Vector lookupAllSelectedRecursive(Vector id, boolean leaf) {
        try {
            // Collects every descendant reachable through "has" links at any depth, then filters
            // by kind and check state.
            Vector nodes = lookupAllRecursive(id, "#xpointer(has/*)");

            if (nodes == null) {
                return null;
            }

            Vector selected = new Vector();

            if (leaf) {
            // pick up leaves
                for (int i = 0; i < nodes.size(); i++) {
                    Vector node = (Vector) nodes.elementAt(i);
                    // Disabled nodes are never reported, even when checked.
                    if (shouldDisableNode(node) || !isLeafNode(node)) {
                        continue;
                    }
                // check duplicate label option
                    if (shouldBeDuplicateNode(node)) {
                        continue;
                    }
                    if (cNodeChecked(node) == 4) {
                        selected.addElement(node);
                    }
                }
            } else {
                // pick up selected branches
                for (int i = 0; i < nodes.size(); i++) {
                    Vector node = (Vector) nodes.elementAt(i);
                    if (shouldDisableNode(node) || isLeafNode(node)) {
                        continue;
                    }
                    if (cBranchChecked(node) == 4) {
                        selected.addElement(node);
                    }
                }
            }
            return selected;
        } catch (Exception ex) {
            // Any failure returns null, not an empty list; callers must test for both.
            return null;
        }
    }

    /**
     * path param is like myIconfile.txt
     * file has contents nodeType,iconfilepath
     * for example:
     * document,docs/mydoc.gif
     * folder,images/char_plus.gif
     * An optional 3rd parameter closed/opened defines the image for that state.
     */
    public void readIconFile(String path) {
        try {
            URL iconURL;
            // Paths beginning with "http:" or "//" are used as full URLs; everything else is
            // resolved under "objectselector/config/" next to the current page.
            if (path.startsWith("http:") || path.startsWith("//")) {
                iconURL = new URL(path);
            } else {
                iconURL = new URL(getCurrentURL(), "objectselector/config/" + path);
            }

            String data = null;
            InputStream in = iconURL.openStream();
            if (in == null) {
                return;
            }

            BufferedReader dataStream = new BufferedReader(new InputStreamReader(in));

            if (dataStream == null) {
                System.out.println("ObjectSelector readIconFile() can't read " + path);
                in.close();
                return;
            }
            // Set once the stream is open, before any line is read, so it stays true even when
            // every line is rejected.
            IMAGE_PARM = true;
            data = dataStream.readLine();
            while (data != null) {
                // Lines starting with "//" are comments in the icon file. The tooltip file has no
                // such rule.
                if (data.startsWith("//")) {
                    data = dataStream.readLine();
                    continue;
                }
                // Both "|" and "," split fields, so "folder|img.gif" and "folder,img.gif" are read
                // the same way.
                StringTokenizer dataTokens = new StringTokenizer(data, "|,");
                if (dataTokens.countTokens() < 2) {
                    System.out.println("ObjectSelector readIconFile() illegal data line " + data);
                    data = dataStream.readLine();
                    continue;
                }

                boolean enableStatus = false;
                String status = "closed";
                // The count is taken before any token is consumed; a third field turns on the
                // opened/closed state. A fourth or later field is ignored.
                if (dataTokens.countTokens() > 2) {
                    enableStatus = true;
                }
                String typeName = dataTokens.nextToken();
                String iconPath = dataTokens.nextToken();
                if (enableStatus) {
                    status = dataTokens.nextToken();
                }

                Image image = null;
                // Absolute "http:" icons are loaded, but they are never stored in any image field
                // or table, so the type name on such a line has no effect.
                if (iconPath.startsWith("http:")) {
                    image = containerApplet.getImage(new URL(iconPath));
                } else {
                    // The literal word "empty" requests no icon for the type, instead of naming an
                    // image file.
                    if (!iconPath.equals("empty")) {
                        image = containerApplet.getImage(new URL(getCurrentURL(), iconPath));
                        if (image != null) {
                            // The five built-in type names replace the default tree images
                            // whatever the third field says; only other type names use the
                            // opened/closed tables.
                            if (typeName.equals("closeddocument")) {
                                leafImage = image;
                            } else if (typeName.equals("closedfolder")) {
                                closedBranchImage = image;
                            } else if (typeName.equals("openedfolder")) {
                                openedBranchImage = image;
                            } else if (typeName.equals("contractedexpander")) {
                                closedHandleImage = image;
                            } else if (typeName.equals("expandedexpander")) {
                                openedHandleImage = image;
                            } else {
                                if (status.equals("closed")) {
                                    customImgTypesWhenClosed.put(typeName, image);
                                } else if (status.equals("opened")) {
                                    customImgTypesWhenOpened.put(typeName, image);
                                } else {
                                    // A state other than "closed" or "opened" drops the line, and
                                    // the loop moves to the next line here because the shared read
                                    // at the bottom is skipped.
                                    System.out.println(" readIconFile() invalid 3rd parameter " + status);
                                    data = dataStream.readLine();
                                    continue;
                                }
                            }
                        } else {
                            System.out.println(" readIconFile() Can't get icon file " + iconPath);
                        }
                    } else { // empty
                        System.out.println(" readIconFile() empty icon for " + typeName);
                        if (typeName.equals("closeddocument")) {
                            noIconForLeaf = true;
                        } else if (typeName.equals("closedfolder") || typeName.equals("openedfolder")) {
                            noIconForFolder = true;
                        }
                    }
                }
                data = dataStream.readLine();
            }
            in.close();
            return;
        } catch (Exception e) {
            // Any I/O or URL failure is recorded for getException, and settings read before the
            // failure are kept.
            setException("ObjectSelector readIconFile(" + path + "):" + e, e);
        }
    }

    boolean IMAGE_PARM = false;
    Hashtable tooltipTypeTable = null;
    Hashtable tooltipKeyTable = null;

    /**
     * file has contents nodeType,tooltip or key:nodeKey,tooltip
     */
    public void readToolTipFile(String path) {
        try {
            URL tooltipURL;
            if (path.startsWith("http:") || path.startsWith("//")) {
                tooltipURL = new URL(path);
            } else {
                tooltipURL = new URL(getCurrentURL(), "objectselector/config/" + path);
            }

            String data = null;
            InputStream in = tooltipURL.openStream();
            if (in == null) {
                return;
            }
            BufferedReader dataStream = new BufferedReader(new InputStreamReader(in));

            if (dataStream == null) {
                System.out.println("ObjectSelector readTooltipFile() can't read " + path);
                in.close();
                return;
            }
            // Turned on and both tables reset once the file opens, so each call replaces all
            // tooltips loaded before.
            mouseOverEvent = true;
            tooltipTypeTable = new Hashtable();
            tooltipKeyTable = new Hashtable();
            data = dataStream.readLine();
            while (data != null) {
                StringTokenizer dataTokens = new StringTokenizer(data, "|,");
                if (dataTokens.countTokens() < 2) {
                    System.out.println("ObjectSelector readTooltipFile() illegal data line " + data);
                    data = dataStream.readLine();
                    continue;
                }

                String key = dataTokens.nextToken();
                String tooltip = dataTokens.nextToken();
                // A "key:" prefix ties the tooltip to one node key, stored without the prefix; any
                // other first field names a node type.
                if (key.startsWith("key:")) {
                    tooltipKeyTable.put(key.substring("key:".length()), tooltip);
                } else {
                    tooltipTypeTable.put(key, tooltip);
                }
                data = dataStream.readLine();
            }
            in.close();
            return;
        } catch (Exception e) {
            setException("ObjectSelector readTooltipFile(" + path + "):" + e, e);
        }
    }

    /**
     * find labels, keys or xpointers of selected leaves (leaf true) or branches (leaf false)
     */
    private Vector lookupBranchOrNodeSelected(Vector root, boolean leaf, String retType) {
        try {
            Vector selectpath = null;
            if (leaf) {
                // A leaf path depends on where the search starts: from a branch "b" the leaves are
                // one "has" level down, and from "flextree" they are under a further "has/b". Any
                // other root yields an empty list, not null.
                if (XmlUtil.xGetName(root).equals("b")) {
                    selectpath = XmlUtil.xFromXPointer("#xpointer(has/l/hascheck/checked)");
                } else if (XmlUtil.xGetName(root).equals("flextree")) {
                    selectpath = XmlUtil.xFromXPointer("#xpointer(has/b/has/l/hascheck/checked)");
                } else {
                    return (new Vector());
                }
            } else {
                // Branch selection always looks one level down for "b" children, whatever the root
                // name.
                selectpath = XmlUtil.xFromXPointer("#xpointer(has/b/hascheck/checked)");
            }

            Vector nodes = XmlUtil.xLookupAll(root, selectpath, null);
            Vector selected = new Vector();

            if ((nodes == null) || (nodes.size() <= 0)) {
                return selected;
            }

            if (retType == null) {
                retType = "";
            }

            // A null or unknown return type falls through to XPointer strings; matching on "label"
            // and "key" ignores case.
            if (retType.equalsIgnoreCase("label")) {
                for (int i = 0; i < nodes.size(); i++) {
                    Vector node = (Vector) nodes.elementAt(i);
                    node = XmlUtil.xGetSrc(node);
                    // The match is the "checked" element, two levels below the node; two source
                    // steps climb back through "hascheck" to the leaf or branch itself, so the
                    // label, key or pointer is read from that node.
                    node = XmlUtil.xGetSrc(node);
                    selected.addElement(getLabel(node));
                }
            } else if (retType.equalsIgnoreCase("key")) {
                for (int i = 0; i < nodes.size(); i++) {
                    Vector node = (Vector) nodes.elementAt(i);
                    node = XmlUtil.xGetSrc(node);
                    node = XmlUtil.xGetSrc(node);
                    selected.addElement(getKey(node));
                }
            } else {
                for (int i = 0; i < nodes.size(); i++) {
                    Vector node = (Vector) nodes.elementAt(i);
                    // Same climb as in the label case: checked to hascheck to node, so the
                    // returned XPointer names the node and not its check marker.
                    node = XmlUtil.xGetSrc(node);
                    node = XmlUtil.xGetSrc(node);
                    selected.addElement(XmlUtil.xToXPointer(node).toString());
                }
            }
            return selected;
        } catch (Exception e) {
            setException("ObjectSelector:lookupLeafNodeSelected()", e);
            return null;
        }
    }

    /**
     * find selected nodes, joined by sep
     */
    public String lookupNodeSelected(String ctx, String sep, String type) {
        try {
            clearException();
            // Every public lookup first resolves ctx as an absolute pointer in this document, then
            // applies rel relative to that node.
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            // Any failure, including a null list, returns an empty string. Items are joined with
            // sep only between them: "a", "b", "c" with "," gives "a,b,c".
            Vector selected = lookupLeafNodeSelected(id, type);
            StringBuffer retvalue = new StringBuffer();
            for (int i = 0; i < selected.size(); i++) {
                retvalue.append((String) selected.elementAt(i));
                if (i < (selected.size() - 1)) {
                    retvalue.append(sep);
                }
            }
            return retvalue.toString();
        } catch (Exception ex) {
            return ("");
        }
    }

    /**
     * Return the absolute XPointer to the node referenced by the relative XPointer.
     * @param ctx The absolute XPointer representing the "context" of the search
     * @param rel Search XPointer relative to "ctx".
     */
    public String lookup(String ctx, String rel) {
        try {
            clearException();
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            Vector pointer = XmlUtil.xFromXPointer(rel);
            Vector node = XmlUtil.xLookup(id, pointer);
            if (node != null) {
                return XmlUtil.xToXPointer(node).toString();
            }
        } catch (Exception e) {
            setException("ObjectSelector:lookup()", e);
        }
        // A missing node and a failure both give "", but only a failure sets the exception text.
        return ("");
    }

    /**
     * Return the absolute XPointer of element specified by relative xpointer rel in context ctx,
     * otherwise create a new intermediate element with label at.
      * @param ctx The absolute XPointer representing the "context" of the search
      * @param rel Search XPointer relative to "ctx".
      * @param at  label at.
      */
    public String lookupBind(String ctx, String rel, String at) {
        try {
            clearException();
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            Vector pointer = XmlUtil.xFromXPointer(rel);
            Vector atPointer = XmlUtil.xFromXPointer(at);

            // Unlike lookup, this never returns "" for a missing node: the missing element is
            // created under the label at.
            Vector node = XmlUtil.xLookupBind(id, pointer, atPointer);
            return XmlUtil.xToXPointer(node).toString();
        } catch (Exception e) {
            setException("ObjectSelector:lookupBind()", e);
            return ("");
        }
    }

    public String lookupAll(String ctx, String rel, String sep) {
        try {
            clearException();
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            Vector pointer = XmlUtil.xFromXPointer(rel);
            Vector nodes = XmlUtil.xLookupAll(id, pointer, null);
            StringBuffer retvalue = new StringBuffer();
            // No matches gives "", so an empty result cannot be told apart from a failure without
            // hasException.
            if ((nodes != null) && (nodes.size() > 0)) {
                for (int i = 0; i < nodes.size(); i++) {
                    retvalue.append(XmlUtil.xToXPointer((Vector) nodes.elementAt(i)).toString());
                    if (i < (nodes.size() - 1)) {
                        retvalue.append(sep);
                    }
                }
            }
            return (retvalue.toString());
        } catch (Exception e) {
            setException("ObjectSelector:lookupAll()", e);
            return ("");
        }
    }

    /**
     * Bind a new element at rel in the context ctx and return its absolute XPointer.
     */
    public String bind(String ctx, String rel, String at) {
        try {
            clearException();
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            Vector pointer = XmlUtil.xFromXPointer(rel);
            Vector atPointer = XmlUtil.xFromXPointer(at);

            Vector newElement = XmlUtil.xBindPointer(id, pointer, atPointer);
            return XmlUtil.xToXPointer(newElement).toString();
        } catch (Exception e) {
            setException("ObjectSelector:bind()", e);
            return ("");
        }
    }

    public void unbind(String ctx, String rel) {
        try {
            clearException();
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            Vector pointer = XmlUtil.xFromXPointer(rel);
            Vector node = XmlUtil.xLookup(id, pointer);
            XmlUtil.xUnbind(node);
        } catch (Exception e) {
            setException("ObjectSelector:unbind()", e);
        }
    }

    public void unbindAll(String ctx, String rel) {
        try {
            clearException();
            Vector id = XmlUtil.xLookup(this.doc, XmlUtil.xFromXPointer(ctx));
            Vector pointer = XmlUtil.xFromXPointer(rel);
            Vector nodes = XmlUtil.xLookupAll(id, pointer, null);
            if ((nodes != null) && (nodes.size() > 0)) {
                for (int i = 0; i < nodes.size(); i++) {
                    XmlUtil.xUnbind((Vector) nodes.elementAt(i));
                }
            }
        } catch (Exception e) {
            setException("ObjectSelector:unbindAll()", e);
        }
    }

    /**
     * unbinds all children of id
     * */
    private void deleteAllChildren(Vector id) {
        try {
            // Only direct "has" children are unbound; the node itself stays in the tree.
            Vector nodes = XmlUtil.xLookupAll(id, XmlUtil.xFromXPointer("#xpointer(has)"), null);
            if ((nodes != null) && (nodes.size() > 0)) {
                for (int i = 0; i < nodes.size(); i++) {
                    XmlUtil.xUnbind((Vector) nodes.elementAt(i));
                }
            }
        } catch (Exception e) {
            setException("ObjectSelector:deleteAllChildren()", e);
        }
    }

    public void deleteAllChildren(String id) {
        try {
            Vector node;
            // Keys are searched from the tree root; an unknown key does nothing and records no
            // exception.
            node = searchNodeKey(cTree(), id);
            if (node != null) {
                deleteAllChildren(node);
            }
        } catch (Exception e) {
            setException("ObjectSelector:deleteAllChildren()", e);
        }
    }

    /**
     * Return the name of the node referenced by rel.
     */
    public String getName(String rel) {
        try {
            clearException();
            Vector pointer = XmlUtil.xFromXPointer(rel);
            return (XmlUtil.xGetName(XmlUtil.xLookup(this.doc, pointer)));
        } catch (Exception e) {
            setException("ObjectSelector:getName()", e);
            return ("");
        }
    }

    /**
     * Return the value of the node referenced by rel.
     */
    public String getValue(String rel) {
        try {
            clearException();
            Vector pointer = XmlUtil.xFromXPointer(rel);
            return (XmlUtil.xGetValue(XmlUtil.xLookup(this.doc, pointer)));
        } catch (Exception e) {
            setException("ObjectSelector:getValue()", e);
            return ("");
        }
    }

    /**
     * Set the value of the node referenced by rel.
     */
    public void setValue(String rel, String value) {
        try {
            clearException();
            Vector pointer = XmlUtil.xFromXPointer(rel);
            XmlUtil.xSetValue(XmlUtil.xLookup(this.doc, pointer), value);
        } catch (Exception e) {
            setException("ObjectSelector:setValue()", e);
        }
    }

    // make decision if data tree has exception
    public boolean hasException() {
        return (exception != null);
    }

    // get the exception that needs handling and clear them after get
    public String getException() {
        // Reading the message clears it, so a second call returns null until a new error happens.
        try {
            return (exception);
        } finally {
            clearException();
        }
    }

    private void clearException() {
        exception = null;
    }

    private void setException(String errPreamble, Exception e) {
        // Only the message of the exception is kept; callers see the preamble and message text,
        // not the stack.
        exception = errPreamble + ": " + e.getMessage();
        error(exception, e);
    }

    /** get a tree root */
    public Vector cTree() throws Exception {
        return (XmlUtil.xLookup(this.doc, pTree));
    }

    private void drawCustomLeafImage(Graphics g, Image leafImage, int xCoord, int yCoord, int[] allocGeo,
            int nodeCheckState, boolean disable, boolean checkboxAdded) {
        if (leafImage == null) {
            System.out.println("drawCustomLeafImage() null");
        }
        // Slots 2 and 3 take the left and right x of the leaf icon, and slots 6 and 7 the checkbox
        // bounds, for later hit testing.
        allocGeo[2] = xCoord;
        allocGeo[3] = xCoord + leafImage.getWidth(this);
        if (CHECK_BOX_LEAF) {
            // When a checkbox is already drawn elsewhere only the image is drawn and the checkbox
            // bounds in slots 6 and 7 are left as they were.
            if (checkboxAdded) {
                g.drawImage(leafImage, xCoord, yCoord, this);
            } else {
                if (disable) {
                    paintCheckboxDisable(g, xCoord - 10 - 4, yCoord);
                    g.drawImage(leafImage, xCoord, yCoord, this);
                } else {
                    // The 10-pixel checkbox sits with a 4-pixel gap left of the image, shifted one
                    // pixel right; with xCoord 100 it spans 87 to 97.
                    int pointedX = xCoord - 10 - 4 + 1; // start point of the checkbox
                    if (nodeCheckState == 4) {
                        // The box is centred on the image height: a 16-pixel image gives yCoord +
                        // 3.
                        paintCheckboxChecked(g, pointedX,
                                yCoord + (leafImage.getHeight(containerApplet) - 10) / 2, ObjectSelectorTree.CHECK_BOX_COLOR,
                                ObjectSelectorTree.CHECK_LINE_COLOR);
                    } else {
                        paintCheckboxUnchecked(g, pointedX,
                                yCoord + (leafImage.getHeight(containerApplet) - 10) / 2, ObjectSelectorTree.CHECK_BOX_COLOR);
                    }

                    g.drawImage(leafImage, xCoord, yCoord, this);

                    // record the bounds of the checkbox at the left side of the leaf
                    allocGeo[6] = pointedX;
                    allocGeo[7] = allocGeo[6] + 10;
                }
            }
        } else {
            g.drawImage(leafImage, xCoord, yCoord, this);
        }
    }

    private void paintLeafIcon(Graphics g, int xCoord, int yCoord, int[] allocGeo,
            int nodeCheckState, boolean disable, boolean checkboxAdded, Color col) {
        final int ICON_WIDTH = 15;
        if (CHECK_BOX_LEAF) {
            // With checkboxes the leaf is shifted right by the 10-pixel box and 4-pixel gap; with
            // xCoord 100 the icon spans 114 to 129.
            allocGeo[2] = xCoord + 10 + 4; // left edge of the leaf icon, after the checkbox
            if (checkboxAdded) {
                paintLeaf(g, xCoord + 10 + 4, yCoord, col);
            } else {
                if (disable) {
                    // yCoord + 3 places the 10-pixel box vertically against the painted leaf icon.
                    paintCheckboxDisable(g, xCoord, yCoord + 5 - 2);
                    paintLeaf(g, xCoord + 10 + 4, yCoord, col);
                }
                // draw check box before leaf to the right direction
                else {
                    if (nodeCheckState == 4) {
                        paintCheckboxChecked(g, xCoord, yCoord + 5 - 2, ObjectSelectorTree.CHECK_BOX_COLOR,
                                ObjectSelectorTree.CHECK_LINE_COLOR);
                    } else {
                        paintCheckboxUnchecked(g, xCoord, yCoord + 5 - 2, ObjectSelectorTree.CHECK_BOX_COLOR);
                    }

                    // draw leaf
                    paintLeaf(g, xCoord + 10 + 4, yCoord, col);

                    // record the bounds of the checkbox at the left side of the leaf
                    allocGeo[6] = xCoord;
                    allocGeo[7] = xCoord + 10;
                }
            }
            // right edge of the leaf icon after the checkbox
            allocGeo[3] = xCoord + 10 + 4 + ICON_WIDTH;
        } else {
            allocGeo[2] = xCoord;
            allocGeo[3] = xCoord + ICON_WIDTH;
            paintLeaf(g, xCoord, yCoord, col);

        }
    }

    private void paintCheckboxInConnectLeafLine(Graphics g, int xCoord, int yCoord, int iconIndent, int gapWidth, int nodeCheckState, boolean disable) {
        if (disable) {
            // The box is centred in the row gap: with gapWidth 20 its top is yCoord + 5.
            paintCheckboxDisable(g, xCoord + iconIndent, yCoord + gapWidth / 2 - 5);
        } else if (nodeCheckState == 4) {
            paintCheckboxChecked(g, xCoord + iconIndent, yCoord + gapWidth / 2 - 5, ObjectSelectorTree.CHECK_BOX_COLOR,
                    ObjectSelectorTree.CHECK_LINE_COLOR);
        } else {
            paintCheckboxUnchecked(g, xCoord + iconIndent, yCoord + gapWidth / 2 - 5, ObjectSelectorTree.CHECK_BOX_COLOR);
        }
    }

    /**
     * State 4 draws a black check, state 5 an empty box, and any other state a gray check.
     */
    private void paintCheckboxBranch(Graphics g, int pointedX, int pointedY, int size, int[] allocGeo, int nodeCheckState, boolean disable) {
        if (disable) {
            paintCheckboxDisable(g, pointedX, pointedY);
        } else if (nodeCheckState == 4) {
            paintCheckboxChecked(g, pointedX, pointedY, ObjectSelectorTree.CHECK_BOX_COLOR,
                    ObjectSelectorTree.CHECK_LINE_COLOR);
        } else if (nodeCheckState == 5) {
            paintCheckboxUnchecked(g, pointedX, pointedY, ObjectSelectorTree.CHECK_BOX_COLOR);
        } else {
            // partially checked branch
            paintCheckboxChecked(g, pointedX, pointedY, ObjectSelectorTree.CHECK_BOX_COLOR,
                    ObjectSelectorTree.CHECK_LINE_GRAY_COLOR);
        }
        // Checkbox bounds are recorded even for a disabled branch.
        allocGeo[6] = pointedX;
        allocGeo[7] = pointedX + 10;
    }

    // Refresh only one branch node by key
    public void refreshDynamicBranch(String key) {
        try {
            Vector node;
            clearException();
            node = searchNodeKey(cTree(), key);
            // Only branches that carry a "getentries" element are reloaded; others are left alone
            // with no error.
            if ((node != null) && (XmlUtil.xLookup(node, pGetentries) != null)) {
                cTreeLaunchServlet(node, "getentries");
                // Redraws only after the reload was started.
                refresh(50);
            }
        } catch (Exception ex) {
            setException("ObjectSelector:refreshDynamicBranch()", ex);
        }
    }

    // Refresh the node and all its sub-nodes by key. Errors are recorded with setException.
    public void refreshDynamicBranchRecursive(String key) {
        try {
            Vector node;
            clearException();
            node = searchNodeKey(cTree(), key);
            if (node != null) {
                buildSelectedDynamicGroupRecursive(node);
                refresh(50);
            }
        } catch (Exception ex) {
            setException("ObjectSelector:refreshDynamicBranchRecursive()", ex);
        }
    }

    private static String getLabel(Vector node) {
        try {
            // Reads the first "lt" child; a node without one yields the text "null", and a failure
            // yields "UNKNOWN".
            Vector label = XmlUtil.xGetDst(node, "lt", 1);
            if (label == null) {
                return "null";
            }
            return XmlUtil.xGetValue(label);
        } catch (Exception ex) {
            return ("UNKNOWN");
        }
    }

    // Return the label of the node whose key is "key", or an empty string if no such node exists
    public String getLabel(String key) {
        try {
            Vector node;
            clearException();
            node = searchNodeKey(cTree(), key);
            if (node != null) {
                return getLabel(node);
            }
        } catch (Exception ex) {
            setException("ObjectSelector:getLabel()", ex);
        }
        return "";
    }

    static private String getKey(Vector node) {
        if (node == null) {
            return null;
        }
        try {
            Vector keyNode = XmlUtil.xGetDst(node, "key", 1);
            return XmlUtil.xGetValue(keyNode);
        } catch (Exception ex) {
            // A node with no readable key falls back to its XPointer, and to "" when that fails
            // too.
            try {
                return XmlUtil.xToXPointer(node).toString();
            } catch (Exception ex2) {
                return ("");
            }
        }
    }

    public String getKeyFromLabel(String label) {
        try {
            String xptrStr = searchNodeLabel(label);
            // An empty pointer string from the label search means no node has that label.
            if (xptrStr.equals("")) {
                return ("");
            }
            Vector xptr = XmlUtil.xFromXPointer(xptrStr);
            Vector n = XmlUtil.xLookup(this.doc, xptr);
            return getKey(n);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    // Return the type of the given node
    static private String getNodeType(Vector node) {
        // A null node gives null, while a failed read gives "".
        if (node == null) {
            return null;
        }
        try {
            Vector nodeType = XmlUtil.xGetDst(node, "type", 1);
            return XmlUtil.xGetValue(nodeType);
        } catch (Exception ex) {
            return ("");
        }
    }
}
