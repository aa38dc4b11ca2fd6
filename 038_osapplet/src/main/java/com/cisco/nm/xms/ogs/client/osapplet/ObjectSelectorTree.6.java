/*
 * Paints a tree of nodes held as Vectors into the drawing area of an off-screen image. It walks
 * the tree depth-first with explicit stacks instead of recursion, and reads style and per-node
 * settings through the c* accessor methods. For each node inside the scrolled viewport it draws
 * connector lines, an expand handle, an optional check box, an icon and a label. It records each
 * drawn node's hit ranges in boundaryObjects, boundariesX and boundariesY. After the walk it
 * extends unfinished folder connector lines, counts filler rows down to the bottom, and updates
 * the per-tab scroll arrays indexed by curTab. buf must already hold an image, because its size
 * sets the drawing area, and visibleNodes is rebuilt under its own lock on every paint.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

/**
 * Runs as a Panel-based tree view; the painting path below is driven from cTreePaint, which must
 * be called with a Graphics for buf.
 */
public class ObjectSelectorTree extends Panel implements Runnable {
    /**
     * When true, cTreePaint remembers, for each open folder, where its last drawn child connector
     * ended, so a folder whose last child lies below the viewport still gets its vertical line
     * drawn down to the bottom edge.
     */
    boolean folderCompleteConnect = true;
    /**
     * When non-null, any leaf whose label does not contain this substring (case-sensitive indexOf)
     * is filtered: its icon, check box and label are skipped and it takes no row height.
     */
    String nodeLabelFilter;
    /**
     * When true, the tab strip is painted, the tree area loses 22 pixels of height, and the border
     * lines are drawn around the tab layout instead of the plain frame.
     */
    boolean HAS_TAB = false;
    /**
     * Index into the two-element scroll arrays, so only 0 and 1 are valid; tab 0 also gets an
     * uncapped horizontal scroll range.
     */
    int curTab;
    /**
     * When greater than 0, check-box trees start at y = 28, and connector start points above y =
     * 22 are pushed down by 28 so lines begin below the tab row.
     */
    int tabCnt;
    /**
     * Combined with HAS_TAB, every folder is walked as if opened but is not painted itself, leaves
     * whose state is unknown are skipped, and labels are placed at fixed x positions.
     */
    boolean SHOW_ONLY_SELECTION = false;
    boolean CHECK_BOX = false;
    boolean CHECK_BOX_LEAF = false;

    /**
     * Fallback row gap, used with NODE_LABEL_FONT to size the filler rows when there is no default
     * branch.
     */
    private static final Integer NODE_SPACE = new Integer(5);
    private Font NODE_LABEL_FONT = new Font("SansSerif", Font.PLAIN, 11);
    /**
     * Pointer looked up on a branch; an empty branch where it finds nothing gets its handle image
     * in the closed state.
     */
    private static final Vector pGetentries = XmlUtil.initPointer("#xpointer(getentries)");

    /**
     * Off-screen image whose size minus the insets gives the tree area; it must be non-null before
     * cTreePaint runs.
     */
    private Image buf;

    /**
     * boundaryObjects, boundariesY and boundariesX are parallel lists filled per drawn node (node,
     * row top y, 8-int x-range array); boundariesY also gets one extra trailing entry holding the
     * y below the last row.
     */
    private Vector boundaryObjects = new Vector(20);
    private Vector boundariesY = new Vector(20);
    private Vector boundariesX = new Vector(20);

    /**
     * Set to the bottom y of the row of the node identical to tip, when that node is drawn.
     */
    private int tipPos;
    private Vector tip;
    /**
     * Scroll arrays indexed by curTab; vertical values count rows, horizontal values count pixels.
     */
    private int[] vScrollArea = new int[2];
    private int[] vScrollMax = new int[2];
    private int[] vScrollValue = new int[2];
    private int maxhScrollMax;
    private int hScrollArea;
    private int hScrollMax;
    private int[] hScrollValue = new int[2];

    /**
     * Cleared on each paint, then ends with the first drawn node and the lastVisibleNode; it is
     * also the lock held for the whole walk.
     */
    private Vector visibleNodes = new Vector();
    /**
     * Keeps, across paints, the last visible node with the highest XmlUtil.xToNumber value.
     */
    private Vector lastVisibleNodeSoFar;

    /**
     * Connector-tracking record for one open folder: lastChild is its final child,
     * lastChildPainted the latest child whose connector was drawn, and lastX/lastY the end point
     * of that connector segment.
     */
    class nodePaintEntry {
        Vector folder;
        Vector lastChild;
        Vector lastChildPainted;
        int lastX;
        int lastY;

        public nodePaintEntry() {}
    }

    /**
     * Draws the whole tree for the current tab and scroll position. Insets shrink the tree area,
     * and the tree is drawn through a clipped child Graphics only when an inset is non-zero. Hit
     * ranges, visibleNodes and the scroll arrays are all rebuilt as a side effect.
     */
    private void cTreePaint(Graphics g, int insideTopInset, int insideBottomInset,
            int insideLeftInset, int insideRightInset) throws Exception {
        // Paint tab
        if (HAS_TAB) {
            cTabPaint(g, insideTopInset, insideBottomInset, insideLeftInset, insideRightInset);
        }
        
        // Get tree default elements
        Vector defaultLeaf = cTreeDefaultleaf();
        // A null selectedNode means nothing is selected; membership is tested by identity, not
        // equals.
        Vector defaultBranch = cTreeDefaultbranch();
        Vector selectedNode = cTreeSelected();
        Vector hoveredNode = cTreeHovered();
        Vector lastVisibleNode = null;

        // Get tree style
        Vector lineNone = cTreeLinenone();
        int lineIndent = cTreeLineindent();
        Color lineColor = cTreeLinecolor();
        String lineStyle = cTreeLinestyle();
        // Any other style string, including null, leaves the code at 0, and that code is passed to
        // every drawLine call below.
        int lineStyleCode = 0; // type none
        if ("dotted".equals(lineStyle)) {
            lineStyleCode = 2; // type dotted
        } else if ("solid".equals(lineStyle)) {
            lineStyleCode = 1; // type solid
        }

        int width = buf.getWidth(this) - insideLeftInset - insideRightInset;
        int height;

        // 22 pixels are reserved for the tab strip, matching the tab offsets used later.
        if (HAS_TAB) {
          height = buf.getHeight(this) - insideTopInset - insideBottomInset - 22;
        }
        else {
          height = buf.getHeight(this) - insideTopInset - insideBottomInset;
        }

        Graphics gTree = g;

        // With all insets zero, gTree is g itself, so the finally block below must not dispose it.
        if (insideTopInset != 0 || insideLeftInset != 0 || insideBottomInset != 0
                || insideRightInset != 0) {
            gTree = g.create(insideLeftInset, insideTopInset, width, height);
        }

        int maxRight = 0;
        int treeNodeCnt = 0;
        // scroll_x is a pixel offset, while scroll_y is a node count: nodes whose running index is
        // below scroll_y are counted but not drawn.
        int scroll_x = hScrollValueGet();
        int scroll_y = vScrollValueGet();
        // Counts drawn rows plus filler rows, and later becomes the vertical scroll area.
        int dy = 0;

        // The border is drawn on g rather than gTree, so it uses outer coordinates with the insets
        // added by hand.
        g.setColor(Color.black);

        if (HAS_TAB) {
            g.drawLine(insideLeftInset, height + insideTopInset + 5,
                       width + insideLeftInset, height + insideTopInset + 5);
            g.drawLine(width + insideLeftInset, 22 + insideTopInset,
                       width + insideLeftInset, height + insideTopInset + 5);
            if (curTab == 0) {
              g.drawLine(insideLeftInset, insideTopInset,
                         insideLeftInset,  height + insideTopInset + 5);
            }
            else {
              g.drawLine(insideLeftInset, insideTopInset + 2,
                         insideLeftInset,  height + insideTopInset + 5);
            }
        }
        else {
          g.drawLine(0, height + insideTopInset, width + insideLeftInset,
                     height + insideTopInset);
          g.drawLine(width + insideLeftInset, 0, width + insideLeftInset,
                     height + insideTopInset);
          g.drawLine(0, 0, width + insideLeftInset, 0);
          g.drawLine(0, 0, 0, height + insideTopInset);
        }
        int origin_x = 0;
        // The lock stays held for the entire walk, so other code synchronizing on visibleNodes
        // never sees the list half rebuilt.
        synchronized (visibleNodes) {
            try {
            // Starting at -scroll_x shifts all content left; origin_x keeps the level's start x,
            // and a negative value later signals horizontal scrolling.
            int x = -scroll_x;
            origin_x = x;
            int y = 0;
            
            // If check box is supported, add 2 pixel before branches
            if (CHECK_BOX) {
              x = x + 2;
              if (tabCnt > 0) {
                y = 28;
              }
            }
            int startY = y;
            
            Vector node;
            // The four stacks move in step when descending and climbing levels: e_ holds the
            // parent levels' enumerations, indents the x to restore, parentEndLines the x of the
            // level's vertical connector, and lineIndents the y where the next connector segment
            // starts.
            Stack e_ = new Stack();
            Stack indents = new Stack();
            Stack parentEndLines = new Stack();
            Stack lineIndents = new Stack();

            boundaryObjects.removeAllElements();
            boundariesX.removeAllElements();
            boundariesY.removeAllElements();

            // Enumerates the root level; if it is null the loop never runs and only the filler and
            // scroll updates happen.
            Enumeration e = cNodes(cTree());

            visibleNodes.removeAllElements();

            // Keyed by XPointer string of folders hidden in show-only-selection mode; leaves under
            // these folders get no connector lines.
            Hashtable visibleFolderPaths = new Hashtable(20);
            Hashtable folderCompleteConnectInfo = null;
            if (folderCompleteConnect) {
                folderCompleteConnectInfo = new Hashtable(20);
            }
            // The loop continues while the current level has nodes or a parent level is still
            // saved.
            while (e != null && (e.hasMoreElements() || !e_.empty())) {
                boolean isLeaf;
                Vector tmpDefault;
                boolean hasCheckBox = false;

                // When a level is exhausted, its parent enumeration, x indent and connector
                // entries are restored together before the next node is taken.
                if (!e.hasMoreElements()) {
                    e = (Enumeration) e_.pop();
                    origin_x = x = ((Integer) indents.pop()).intValue();
                    parentEndLines.pop();
                    lineIndents.pop();
                    continue;
                }

                node = (Vector) e.nextElement();
                isLeaf = false;
                tmpDefault = defaultBranch;

                // Check whether the node is leaf node
                if (isLeafNode(node)) {
                    isLeaf = true;
                    tmpDefault = defaultLeaf;
                }

                // Both states start at 5, the value named LEAF_STATE_UNKNOWN; only one of them is
                // filled below, depending on whether the node is a leaf.
                int leafState = 5;
                int checkBoxChecked = 5;
                int LEAF_STATE_UNKNOWN = 5;
                int folderVisible = 0;

                if (!isLeaf) {
                    // folderVisible is 1 when the folder's children will be walked; in tab
                    // show-only-selection mode every folder counts as opened.
                    folderVisible = HAS_TAB && SHOW_ONLY_SELECTION ? 1 : (cBranchState(node,
                            tmpDefault).equals("opened") ? 1 : 0);
                    checkBoxChecked = cBranchChecked(node);
                } else {
                    leafState = cNodeChecked(node);
                }

                boolean paint = true;
                // In this mode folders are walked but not drawn, and unknown-state leaves are
                // dropped before they are counted.
                if (HAS_TAB && SHOW_ONLY_SELECTION) {
                    if (!isLeaf) {
                        paint = false;
                        visibleFolderPaths.put(XmlUtil.xToXPointer(node).toString(), node);
                    }

                    if (isLeaf && leafState == LEAF_STATE_UNKNOWN) {
                        continue;
                    }
                }

                // bottom of the node icon, start of the children's connect line
                int nodeBottomY = 0;
                // A node is drawn only when its running index is at or past scroll_y, rows still
                // fit above height, and paint is set. Example: with scroll_y = 3, the first three
                // nodes are counted while y stays 0, so the fourth is drawn at the top.
                if (scroll_y <= treeNodeCnt && !(y >= height) && paint) {
                    // The last visible node is the one that ranks highest by XmlUtil.compare, not
                    // necessarily the last one drawn.
                    if (lastVisibleNode == null) {
                        lastVisibleNode = node;
                    } else if (XmlUtil.compare(node, lastVisibleNode) > 0) {
                        lastVisibleNode = node;
                    }

                    dy++;
                    // Hover is tested first, so a hovered node shows state 3 even when it is also
                    // selected (state 2); otherwise the state is 0 or 1 from folderVisible.
                    int state = folderVisible;
                    if (node == hoveredNode) {
                        state = 3;
                    } else if (selectedNode != null) {
                        for (int i = 0; i < selectedNode.size(); i++) {
                            if (selectedNode.elementAt(i) == node) {
                                state = 2;
                                break;
                            }
                        }
                    }

                    Vector current_handlenone = cNodeHandlenone(node, tmpDefault);

                    Vector current_iconnone = cNodeIconnone(node, tmpDefault);
                    int current_iconindent = cNodeIconindent(node, state, folderVisible,
                            tmpDefault).intValue();
                    int nodeSpace = cNodeSpace(node, tmpDefault).intValue();

                    Font nodeLabelFont = cNodeLabelfont(node, state, folderVisible, tmpDefault);
                    gTree.setFont(nodeLabelFont);
                    FontMetrics fm = gTree.getFontMetrics();
                    // Row height. Example: a node space of 5 and a font height of 13 give 18
                    // pixels, and the row centre lies at y + 9.
                    int deltaY = nodeSpace + fm.getHeight();

                    // Slots set here: [0,1] handle x range, [2] icon x, [3] branch icon right
                    // edge, [4,5] label x range, [6,7] check box x range; -1 marks a slot that was
                    // not set.
                    int[] boundary = new int[] { -1, -1, -1, -1, -1, -1, -1, -1 };
                    boolean filtered = false;
                    if (nodeLabelFilter != null) {
                        if (isLeaf) {
                            if (getLabel(node).indexOf(nodeLabelFilter) < 0) {
                                filtered = true;
                            }
                        }
                    }

                    // Leaves flagged here keep their connector lines but lose their icon, check
                    // box and label.
                    boolean isDamaged = shouldDisableNode(node);
                    boolean isNotForma3Down = false;
                    if (filtered || (HAS_TAB && SHOW_ONLY_SELECTION && isLeaf && (leafState != 4
                            || isDamaged))) {
                        isNotForma3Down = true;
                    }

                    // Leaf connector: the top of lineIndents is where the parent's vertical line
                    // currently ends. It is popped, a vertical line is drawn down to this row's
                    // centre and then across to the icon, and the new end y is pushed back.
                    if (lineNone == null && isLeaf && !lineIndents.empty()) {
                        int pos = ((Integer) parentEndLines.peek()).intValue();
                        int parent_y = ((Integer) lineIndents.pop()).intValue();

                        if (!filtered && tabCnt > 0 && parent_y < 22) {
                          parent_y += 28;
                        }

                        // draw the connect line to parent
                        String parentIndexStr = XmlUtil.xToXPointer(getParent(node)).toString();
                        // Only a leaf whose parent is a drawn folder gets connector lines.
                        if (!visibleFolderPaths.containsKey(parentIndexStr)) {
                            if (!filtered) {
                                gTree.setColor(lineColor);
                                drawLine(gTree, lineStyleCode, pos, parent_y, pos, y + deltaY / 2);
                                drawLine(gTree, lineStyleCode, pos, y + deltaY / 2, x + current_iconindent, y + deltaY / 2);
                                // Updates the parent's tracking record; when no record exists for
                                // the parent, the lookup yields null and the resulting exception
                                // is swallowed, so the line is simply not tracked.
                                if (folderCompleteConnect) {
                                    try {
                                        nodePaintEntry entry = (nodePaintEntry) folderCompleteConnectInfo.get(parentIndexStr);
                                        entry.lastChildPainted = node;
                                        entry.lastX = pos;
                                        entry.lastY = y + deltaY / 2;
                                    } catch (Exception ee) {
                                    }
                                }
                            }
                        }

                        // In show-only-selection mode the check box moves to a fixed x of 2,
                        // shifted by scroll_x when the view is scrolled right.
                        if (CHECK_BOX) {
                            if (!isNotForma3Down) {
                                if (SHOW_ONLY_SELECTION) {
                                    x = 2;
                                    if (origin_x < 0) {
                                        x -= scroll_x;
                                    }
                                    current_iconindent = 2;
                                }
                                paintCheckboxInConnectLeafLine(gTree, x, y,
                                        current_iconindent, deltaY, leafState, isDamaged);
                            }

                            // A 4-pixel stub joins the right edge of the 10-pixel box to the icon.
                            if (!visibleFolderPaths.containsKey(parentIndexStr)) {
                                if (!filtered) {
                                    drawLine(gTree, lineStyleCode, x + current_iconindent + 10, y + deltaY / 2, x + current_iconindent + 10 + 4, y + deltaY / 2);
                                }
                            }

                            hasCheckBox = true;
                            boundary[6] = x + current_iconindent;
                            boundary[7] = x + current_iconindent + 10;
                        }

                        // A filtered leaf leaves the end point at its own top y, since it takes no
                        // height and the next row starts there.
                        if (!filtered) {
                            lineIndents.push(new Integer(y + deltaY / 2));
                        } else {
                            lineIndents.push(new Integer(y));
                        }
                    }

                    // Branch handle: centred in the icon indent at level 0 (indent 18 gives x +
                    // 8), or aligned with the parent's vertical connector when nested.
                    if (!isLeaf) {
                        // draw handler
                        int x_handler = x;
                        x_handler += (current_iconindent - 2) / 2;
                        if (!parentEndLines.empty()) {
                            x_handler = ((Integer) parentEndLines.peek()).intValue();
                        }
                        Image tmp_image;
                        // An empty branch whose lookup finds nothing always gets the closed-state
                        // image, whatever folderVisible says.
                        if (isEmptyBranch(node) && XmlUtil.xLookup(node, pGetentries) == null) {
                            tmp_image = cNodeHandleimage(node, state, 0, tmpDefault);
                        } else {
                            tmp_image = cNodeHandleimage(node, state, folderVisible, tmpDefault);
                        }
                        // An 8x8 box is assumed when there is no handle image, matching the drawn
                        // handle shapes.
                        int image_width = 8;
                        int image_height = 8;
                        if (tmp_image != null) {
                            image_width = tmp_image.getWidth(this);
                            image_height = tmp_image.getHeight(this);
                        }

                        int tmpx = x_handler - image_width / 2;
                        int tmpy = y + deltaY / 2 - image_height / 2;
                        int handlerCenterY = y + deltaY / 2;
                        int bottomHandlerY = y + deltaY / 2 + image_height / 2;
                        boolean drawHandlerCenter = false;
                        // The branch's own connector runs from the parent line down to the top of
                        // the handle, then across to the icon; the next segment starts 2 pixels
                        // below the handle.
                        if (lineNone == null && !lineIndents.empty()) {
                            int handlerY = ((Integer) lineIndents.pop()).intValue();

                            if (tabCnt > 0 && handlerY < 22) {
                              handlerY += 28;
                            }

                            gTree.setColor(lineColor);
                            drawLine(gTree, lineStyleCode, x_handler, handlerY, x_handler, tmpy);
                            drawLine(gTree, lineStyleCode, x_handler, handlerCenterY, x + current_iconindent, handlerCenterY);
                            drawHandlerCenter = true;
                            lineIndents.push(new Integer(bottomHandlerY + 2));
                            if (folderCompleteConnect) {
                                try {
                                    String markerIndexStr = XmlUtil.xToXPointer(getParent(node)).toString();
                                    nodePaintEntry entry = (nodePaintEntry) folderCompleteConnectInfo.get(markerIndexStr);
                                    entry.lastChildPainted = node;
                                    entry.lastX = x_handler;
                                    entry.lastY = bottomHandlerY + 2;
                                } catch (Exception ee) {
                                }
                            }
                        }
                        // Both cases set boundary[0] and [1]; they differ only in that a non-null
                        // handle-none setting always draws the opened shape when there is no
                        // image.
                        if (current_handlenone == null) {
                            boundary[0] = tmpx;

                            if (tmp_image == null) {
                                // draw
                                Color handlercolor = cNodeHandlecolor(node, state, folderVisible, tmpDefault);
                                if (folderVisible == 0) {
                                    paintHandleClosed(gTree, tmpx, tmpy, handlercolor);
                                } else {
                                    paintHandleOpened(gTree, tmpx, tmpy, handlercolor);
                                }
                                boundary[1] = tmpx + 8;
                            } else {
                                // draw image
                                tmpy = y + (deltaY - tmp_image.getHeight(this)) / 2;
                                gTree.drawImage(tmp_image, tmpx, tmpy, this);
                                boundary[1] = tmpx + tmp_image.getWidth(this);
                            }
                        } else {
                            boundary[0] = tmpx;

                            if (tmp_image == null) {
                                Color expandShapeColor = cNodeHandlecolor(node, state, folderVisible, tmpDefault);
                                paintHandleOpened(gTree, tmpx, tmpy, expandShapeColor);
                                boundary[1] = tmpx + 8;
                            } else {
                                tmpy = y + (deltaY - tmp_image.getHeight(this)) / 2;
                                gTree.drawImage(tmp_image, tmpx, tmpy, this);
                                boundary[1] = tmpx + tmp_image.getWidth(this);
                            }
                        }

                        // Draw branch checkbox
                        if (CHECK_BOX) {
                            // The branch check box sits 4 pixels right of the handle, and an
                            // existing connector gets a 5-pixel stub past the 10-pixel box.
                            paintCheckboxBranch(gTree, boundary[1] + 4, tmpy - 1, deltaY, boundary, checkBoxChecked, isDamaged);

                            if (drawHandlerCenter) {
                                drawLine(gTree, lineStyleCode, boundary[1] + 4 + 10, handlerCenterY, boundary[1] + 9 + 10, handlerCenterY);
                            }
                        }
                    }

                    // With no icon image, the built-in shapes are drawn, centred on 13 pixels for
                    // branches and 15 for leaves.
                    if (current_iconnone == null) {
                        Image tmp_iconimg = cNodeIconimage(node, state, folderVisible, tmpDefault);

                        int icon_x = x + current_iconindent;
                        boundary[2] = icon_x;

                        if (tmp_iconimg == null) {
                            Color iconcolor = cNodeIconcolor(node, state, folderVisible, isLeaf ? 1 : 0, tmpDefault);
                            int tmpy = 0;
                            if (!isLeaf) {
                                tmpy = y + (deltaY - 13) / 2;
                                if (CHECK_BOX) {
                                    // Shifts the branch icon past the check box (10-pixel box plus
                                    // 4-pixel gap).
                                    icon_x += 14;
                                }

                                if (folderVisible == 0) {
                                    paintBranchClosed(gTree, icon_x, tmpy, iconcolor);
                                } else {
                                    paintBranchOpened(gTree, icon_x, tmpy, iconcolor);
                                }
                                // nodeBottomY is where the children's connector will start, 2
                                // pixels lower, once the folder is opened.
                                nodeBottomY = y + 15;
                            } else {
                                tmpy = y + (deltaY - 15) / 2;
                                if (!isNotForma3Down) {
                                    paintLeafIcon(gTree, icon_x, tmpy, boundary, cNodeChecked(node), isDamaged, hasCheckBox, iconcolor);
                                }

                                nodeBottomY = y + 15;
                            }

                            if (!isLeaf && paint) {
                                // Right edge of the branch icon
                                boundary[3] = icon_x + 15;
                            }
                        } else {
                            // Image icons shift 14 pixels for any check box, and for leaves also
                            // when only leaf check boxes are on.
                            if (CHECK_BOX || (CHECK_BOX_LEAF && isLeaf)) {
                                icon_x += 14;
                            }

                            int tmpy = y + (deltaY - tmp_iconimg.getHeight(this)) / 2;

                            if (!isLeaf) {
                                // Right edge of the branch icon
                                gTree.drawImage(tmp_iconimg, icon_x, tmpy, this);
                                boundary[3] = icon_x + tmp_iconimg.getWidth(this);
                            } else {
                                if (!isNotForma3Down) {
                                    drawLeafImage(gTree, tmp_iconimg, icon_x, tmpy, boundary, cNodeChecked(node), isDamaged, hasCheckBox);
                                }
                            }

                            nodeBottomY = y + tmp_iconimg.getHeight(this);
                        }
                    } else {
                        // With no icon, a 15-pixel icon height is assumed for the children's
                        // connector start.
                        nodeBottomY = y + 15;
                    } // if current_iconnone ends

                    int tmp_labelindent = cNodeLabelindent(node, state, folderVisible, tmpDefault).intValue();
                    // Show-only-selection mode drops level indentation and uses a fixed x (2
                    // without icons, 4 with icons) and a fixed label indent, again shifted by
                    // scroll_x when scrolled.
                    if (SHOW_ONLY_SELECTION) {
                        if (current_iconnone != null) {
                            // No icons
                            x = 2;
                            tmp_labelindent = 0;
                        } else {
                            // With icons
                            x = 4;
                            tmp_labelindent = 16;
                        }
                        int thisStartX = x;
                        if (origin_x < 0) {
                            thisStartX -= scroll_x;
                        }
                        x = thisStartX;
                    }

                    String labelstr = cNodeLabeltext(node, state, folderVisible, tmpDefault);
                    int stringwidth = 0;
                    if (labelstr != null && !isNotForma3Down) {
                        Color labelbgcolor = cNodeLabelcolor(node, state, folderVisible, tmpDefault);

                        gTree.setFont(nodeLabelFont);
                        FontMetrics fm1 = gTree.getFontMetrics();

                        // The text is centred within the row height. Example: deltaY 18 and
                        // baseline 12 give bx = y + 12 + 3 - 1 = y + 14.
                        int baseline = fm1.getLeading() + fm1.getAscent();
                        int baseangle = fm1.getAscent() + fm1.getDescent() + 1;

                        int baseX = x + tmp_labelindent;

                        // With check boxes, the label moves 14 pixels right to clear the box.
                        if (CHECK_BOX || (CHECK_BOX_LEAF && isLeaf)) {
                            baseX = baseX + 10 + 4;
                        } else if (CHECK_BOX && !isLeaf) {
                            baseX = baseX + 10 + 4;
                        }
                        int bx = y + baseline + (deltaY - baseline) / 2 - 1;
                        stringwidth = fm1.stringWidth(labelstr);
                        
                        // The background is painted into a child Graphics clipped to 1 pixel
                        // around the string, and that child is disposed right after use.
                        Vector labelBkGnd = cNodeLabelbackground(node, isDamaged, state, folderVisible, tmpDefault);
                        if (labelBkGnd != null) {
                                Graphics gString = gTree.create(baseX -1, bx - baseline - 1, stringwidth + 2, baseangle + 1);
                                Color bgColor = cColorValue(labelBkGnd, null);
                                
                                if (bgColor != null) {
                                    gString.setColor(bgColor);
                                    gString.fillRect(0, 0, stringwidth + 2, baseangle + 1);
                                }

                                cBackgroundPaintimage(labelBkGnd, gString, stringwidth + 2, baseangle + 1);
                                gString.dispose();
                        }
                        gTree.setColor(labelbgcolor);
                        gTree.drawString(labelstr, baseX, bx);

                        boundary[4] = baseX;
                        boundary[5] = baseX + stringwidth;
                    }

                    // Adding scroll_x back makes maxRight the content's full width, whatever the
                    // current scroll, plus 14 pixels when check boxes are shown.
                    int tmpRight = 0;
                    if (CHECK_BOX) {
                        tmpRight = 14;
                    }

                    if (maxRight < x + tmp_labelindent + stringwidth + scroll_x + tmpRight) {
                        maxRight = x + tmp_labelindent + stringwidth + scroll_x + tmpRight;
                    }

                    // Hit data is recorded for every drawn row, including filtered leaves, which
                    // share the y of the row after them.
                    boundaryObjects.addElement(node);
                    boundariesY.addElement(new Integer(y));
                    boundariesX.addElement(boundary);

                    if (node == tip) {
                        tipPos = y + deltaY;
                    }

                    // adjust next point
                    if (!filtered) {
                        y += deltaY;
                    }

                    // Only the first drawn node is added here; the last visible node is appended
                    // after the walk.
                    if (visibleNodes.size() == 0) {
                        visibleNodes.addElement(node);
                    }
                } // if scroll_y <= ..., current node could be visible
                // Counts every node reached, drawn or above the viewport, but not the
                // unknown-state leaves skipped earlier; the total becomes the vertical scroll
                // maximum.
                treeNodeCnt++;
                // Descends only into opened folders with a non-null child list, saving the current
                // level on all four stacks.
                if (!isLeaf && folderVisible == 1) {
                    Vector child = cNodesVect(node);
                    if (child != null) {
                        // deltax is the children's extra indent; the following cNodeIconindent
                        // result is not used.
                        int deltax = cNodeIndent(node, isLeaf ? 1 : 0, tmpDefault).intValue();
                        cNodeIconindent(node, 0, 0, tmpDefault).intValue();
                        e_.push(e);
                        lineIndents.push(new Integer(nodeBottomY + 2));
                        // Normal mode indents children from this node's x; selection mode keeps
                        // every level at origin_x.
                        if (!SHOW_ONLY_SELECTION) {
                            indents.push(new Integer(x));
                            parentEndLines.push(new Integer(x + lineIndent));

                            if (folderCompleteConnect) {
                                nodePaintEntry entry = new nodePaintEntry();
                                entry.folder = node;
                                // The record starts with the folder itself as lastChildPainted, at
                                // the children's connector start point.
                                entry.lastChild = (Vector) child.elementAt(child.size() - 1);
                                entry.lastChildPainted = node;
                                entry.lastX = x + lineIndent;
                                entry.lastY = nodeBottomY + 2;
                                folderCompleteConnectInfo.put(XmlUtil.xToXPointer(node).toString(), entry);
                            }
                        } else {
                            indents.push(new Integer(origin_x));
                            parentEndLines.push(new Integer(origin_x + lineIndent));
                        }

                        e = child.elements();
                        x += deltax;
                    }
                } // if node is branch && the branch is opened
            } // while e has more elements ends
            // If no node was drawn, lastVisibleNode is null and a null entry is added.
            visibleNodes.addElement(lastVisibleNode);
            if (lastVisibleNodeSoFar == null) {
                lastVisibleNodeSoFar = lastVisibleNode;
            } else if (XmlUtil.xToNumber(lastVisibleNodeSoFar) < XmlUtil.xToNumber(lastVisibleNode)) {
                lastVisibleNodeSoFar = lastVisibleNode;
            }
            // The trailing y marks the bottom of the last drawn row.
            boundariesY.addElement(new Integer(y));

            // draw the remaining connect lines of folders whose last child was not painted
            if (!SHOW_ONLY_SELECTION && folderCompleteConnect) {
                gTree.setColor(lineColor);
                for (Enumeration en = folderCompleteConnectInfo.elements(); en
                        .hasMoreElements();) {
                    nodePaintEntry tmpEntry = (nodePaintEntry) en.nextElement();
                    // Only folders whose final child was not reached are extended, from their last
                    // segment end down to height, and only if that point is below startY and the
                    // folder itself is visible.
                    if (tmpEntry.lastChild != tmpEntry.lastChildPainted) {
                                // make sure the parent line is visible in the display area
                                if (tmpEntry.lastY >= startY && isNodeVisible(tmpEntry.folder) == 1) {
                            drawLine(gTree, lineStyleCode, tmpEntry.lastX, tmpEntry.lastY, tmpEntry.lastX, height);
                        }
                    }
                }
                folderCompleteConnectInfo.clear();
            }

            // Counts imaginary rows of default height down to the bottom so the vertical scroll
            // area matches a full page. Example: y 100, height 150, row 18 gives three more rows.
            if (y < height) {
                int emptyNodeHeight = 0;
                Font tmpNodeLabelFont = NODE_LABEL_FONT;
                Integer tmpNodeSpace = NODE_SPACE;

                if (defaultBranch != null) {
                    tmpNodeLabelFont = cNodeLabelfont(defaultBranch, 0, 0, null);
                    tmpNodeSpace = cNodeSpace(defaultBranch, null);
                }
                g.setFont(tmpNodeLabelFont);
                FontMetrics tmpFm = g.getFontMetrics();
                emptyNodeHeight = tmpNodeSpace.intValue() + tmpFm.getHeight();

                while (y < height) {
                    y += emptyNodeHeight;
                    dy++;
                }
            }

            if (dy > 2) {
                dy -= 2;
            }

            // The horizontal scroll area is the tree width in pixels.
            hScrollAreaSet(width);

            if (curTab == 0) {
              // Tab 0 gets the content width plus 16; other tabs are capped at maxhScrollMax - 30.
              hScrollMaxSet(maxRight + 16);
            }
            else {
              if ((maxhScrollMax - 30) >  (maxRight + 16)) {
                hScrollMaxSet(maxRight + 16);
              }
              else {
                hScrollMaxSet(maxhScrollMax - 30);
              }
            }

            // Keeps the scroll value within max - area. Example: max 300, area 200, value 150
            // becomes 100; if max is below area, the value becomes 0.
            if (hScrollValue[curTab] > hScrollMax - hScrollArea) {
                hScrollValue[curTab] = hScrollMax - hScrollArea;
                if (hScrollValue[curTab] < 0) {
                    hScrollValue[curTab] = 0;
                }
            }

            // Vertical scrolling is counted in rows: the area is the row count on one page and the
            // maximum is the total node count.
            vScrollAreaSet(dy);
            vScrollMaxSet(treeNodeCnt);

            if (vScrollValue[curTab] > vScrollMax[curTab] - vScrollArea[curTab]) {
                vScrollValue[curTab] = vScrollMax[curTab] - vScrollArea[curTab];
                if (vScrollValue[curTab] < 0) {
                    vScrollValue[curTab] = 0;
                }
            }
            } finally {
                // The clipped child is disposed only when it was created here.
                if (gTree != g && gTree != null) {
                    gTree.dispose();
                }
            }
        }
    }
}
