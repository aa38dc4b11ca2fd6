package com.cisco.nm.xms.ogs.client.osapplet;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

public class ObjectSelectorTree extends java.awt.Panel implements java.lang.Runnable {
    boolean folderCompleteConnect = true;
    String nodeLabelFilter = null;
    boolean HAS_TAB = false;
    int curTab = 0;
    int tabCnt = 0;
    boolean SHOW_ONLY_SELECTION = false;
    boolean CHECK_BOX = false;
    boolean CHECK_BOX_LEAF = false;

    static final private Integer NODE_SPACE = new Integer(5);
    private Font NODE_LABEL_FONT = new Font("SansSerif", Font.PLAIN, 11);
    static final private java.util.Vector pIsdynamic = XmlUtil.initPointer("#xpointer(isdynamic)");

    private Image buf;
    private java.util.Vector boundaryObjects = new java.util.Vector(20);
    private java.util.Vector boundariesY = new java.util.Vector(20);
    private java.util.Vector boundariesX = new java.util.Vector(20);
    private int tipPos = 0;
    private java.util.Vector tip;

    // scroll
    private int[] vScrollArea = {0, 0}; // heigth or width of tree area that is visible
    private int[] vScrollMax = {0, 0}; // max value the scroll-value can reach (bottom of the view area)
    private int[] vScrollValue = {0, 0}; // the value that expresses the selected area in the tree
    private int maxhScrollMax = 0;

    private int hScrollArea = 0; // heigth or width of tree area that is visible
    private int hScrollMax = 0; // max value the scroll-value can reach (bottom of the view area)
    private int[] hScrollValue = {0, 0}; // the value that expresses the selected area in the tree

    private java.util.Vector visibleNodes = new java.util.Vector();
    private java.util.Vector lastVisibleNodeSoFar = null;

    // Tracks the last painted child of an expanded folder, used to complete its connect line
    class nodePaintEntry{
        java.util.Vector folder;
        java.util.Vector lastChild;
        java.util.Vector lastChildPainted;
        int lastX;
        int lastY;
        public nodePaintEntry(){
        }
    }

    /*
     * Renders the selector-tree: lays out each visible node, draws its connect lines,
     * handles, check boxes, icons and labels, and then updates the scroll areas.
     */
    private void cTreePaint(java.awt.Graphics gAll, int padtop, int padbottom, int padleft, int padright) throws Exception {        
        if (HAS_TAB) cTabPaint(gAll, padtop, padbottom, padleft, padright);

        java.util.Vector defaultLeaf = cTreeDefaultleaf();
        java.util.Vector defaultBranch = cTreeDefaultbranch();
        java.util.Vector selected = cTreeSelected();
        java.util.Vector hovered = cTreeHovered();
        java.util.Vector lastNodePainted = null; //find out the last node painted so far 
        java.util.Vector linenone = cTreeLinenone();
        int lineindent = cTreeLineindent();
        Color linecolor = cTreeLinecolor();
        String linestylestr = cTreeLinestyle();
        int linestyle = 0;
        if ("dotted".equals(linestylestr)) {
            linestyle = 2;
        }
        else if ("solid".equals(linestylestr)) {
            linestyle = 1;
        }
        int areawidth = buf.getWidth(this) - padleft - padright;
        int areaheight;
        if ( HAS_TAB ) areaheight = buf.getHeight(this) - padtop - padbottom - 22;
        else areaheight = buf.getHeight(this) - padtop - padbottom;

        java.awt.Graphics g = gAll;
        // A clipped sub-context is created only when there is padding; otherwise the caller's
        // Graphics is drawn on directly.
        if (padtop != 0 || padleft != 0 || padbottom != 0 || padright != 0) {
            g = gAll.create(padleft, padtop, areawidth, areaheight);
        }
        int hscrollMax = 0;
        int vscrollMax = 0;
        int hscroll = hScrollValueGet();
        int vscroll = vScrollValueGet();
        int varea = 0;

        gAll.setColor( Color.black );
        if( HAS_TAB ){
            if( curTab == 0 ) gAll.drawLine( padleft, padtop, padleft, areaheight+padtop+5 );
            else gAll.drawLine( padleft, (padtop + 2), padleft, areaheight+padtop+5 );
        }else{
            gAll.drawLine( 0,0, areawidth+padleft, 0 ); //-------
            gAll.drawLine( 0,0, 0, areaheight+padtop ); //|
            // The tree area is reduced by 22 pixels when check boxes are shown without tabs.
            if (CHECK_BOX) areaheight -= 22;
        }
        int yStart = 0;
        // The lock is held on visibleNodes while it is cleared and rebuilt, so readers never see a
        // half-built list.
        synchronized(visibleNodes) {
            try {
                // Nodes are laid out from -hscroll, so scrolled content starts left of the clip.
                int xCoord = -hscroll;
                int orgxCoord = xCoord;
                int yCoord = 0;
                // leave room for the check boxes
                if (CHECK_BOX) {
                    xCoord += 2;
                    if( tabCnt>0 ){
                        yCoord = 28;
                    }
                }
                yStart = yCoord;
                java.util.Stack nodeStack = new java.util.Stack();
                java.util.Stack xStack = new java.util.Stack();
                java.util.Stack linexStack = new java.util.Stack();
                java.util.Stack lineyStack = new java.util.Stack();
    
                boundaryObjects.removeAllElements();
                boundariesX.removeAllElements();
                boundariesY.removeAllElements();
    
                java.util.Enumeration nodes = cNodes(cTree());
                visibleNodes.removeAllElements();
                // Folders hidden in selection mode are recorded by their pointer string. Leaves
                // under them get no connect line.
                java.util.Hashtable invisibleFolders = new java.util.Hashtable(20);
                java.util.Hashtable expandedFolders = null;
                if (folderCompleteConnect){
                    expandedFolders = new java.util.Hashtable(20);
                }
                // This walks the tree depth-first without recursion. When an opened branch is
                // entered, its sibling enumeration goes onto nodeStack, and xStack, linexStack and
                // lineyStack each get one entry. All four stacks must stay the same depth so that
                // one pop restores the parent level.
                while (nodes != null && (nodes.hasMoreElements() || !nodeStack.empty())) {
                    boolean checkboxAdded = false;

                    if (!nodes.hasMoreElements()) {
                        // When the children run out, pop all four stacks together to return to the
                        // parent's siblings. The parent's x position comes back and the child
                        // level's line coordinates are dropped.
                        nodes = (java.util.Enumeration)nodeStack.pop();
                        xCoord = ((Integer)xStack.pop()).intValue();
                        orgxCoord = xCoord;
                        linexStack.pop();
                        lineyStack.pop();
                        continue;
                    }
                    java.util.Vector node = (java.util.Vector)nodes.nextElement();
    
                    // 0 = branch, 1 = leaf
                    int nodeType = 0;
                    java.util.Vector defaultNode = defaultBranch;
                    if (isLeafNode(node)) {
                        nodeType = 1;
                        defaultNode = defaultLeaf;
                    }
    
                    // 5 is the starting value when no check state is queried. In selection mode a
                    // leaf is painted only when its state is 4.
                    int nodeCheckState = 5;
                    int branchCheckState = 5;
                    int branchstate = 0;
                    boolean branchVisible = true;

                    if (nodeType == 0 ) {
                        if( HAS_TAB && SHOW_ONLY_SELECTION ) branchstate = 1;
                        else if (cBranchState(node, defaultNode).equals("opened")) {
                            branchstate = 1;
                        }
                        branchCheckState = cBranchChecked(node);
                    }
                    else{
                        nodeCheckState = cNodeChecked(node);
                    }
                    
                    // handle filtering, checkbox duplicate and disable
                    boolean nodeIsFiltered = false;
                    if (( nodeLabelFilter != null) && (nodeType == 1) && (getLabel(node).indexOf(nodeLabelFilter) < 0)) {
                        nodeIsFiltered = true;
                    }
                    boolean isDisableNode = shouldDisableNode( node );
                    boolean isDuplicateNode = false;
                    if ( HAS_TAB && SHOW_ONLY_SELECTION ){ // show only selected tab
                        if( nodeType == 1 ){
                            isDuplicateNode = shouldBeDuplicateNode( node );
                        }
                    }
                    boolean shouldNotPaintLeaf = nodeIsFiltered ||
                           ( HAS_TAB && SHOW_ONLY_SELECTION &&
                            nodeType==1 && ( nodeCheckState!=4 || isDisableNode || isDuplicateNode) );

                    // store folder for connectivity
                    if( HAS_TAB && SHOW_ONLY_SELECTION ){
                        if( nodeType==0 ){
                            branchVisible = false;
                            invisibleFolders.put(XmlUtil.xToXPointer(node).toString(), node);
                        }
                        if( nodeType == 1 && shouldNotPaintLeaf ){
                            continue;
                        }
                    }
                    int liney = 0;
                    // Every node is walked so that vscrollMax counts all rows. Only rows at or
                    // after the scroll position, above the bottom of the area, and belonging to a
                    // visible branch are painted and hit-tested.
                    if ((vscroll <= vscrollMax) && (yCoord < areaheight) && branchVisible) {
                        //find out the lastnode painted
                        if (lastNodePainted == null){
                             lastNodePainted = node;
                        }
                        else{
                            if (XmlUtil.compare(node, lastNodePainted) > 0){
                                lastNodePainted = node;
                            }
                        }
                        varea++;
                        int nodeState = branchstate;
                        // Hover takes precedence over selection. Both are matched by reference,
                        // not by equality.
                        if (node == hovered) {
                            nodeState = 3;
                        }
                        else if (selected != null) {
                            for (int i = 0; i < selected.size(); i++) {
                                if (selected.elementAt(i) == node) {
                                    nodeState = 2;
                                    break;
                                }
                            }
                        }
                        java.util.Vector handlenone = cNodeHandlenone(node, defaultNode);
                        java.util.Vector iconnone = cNodeIconnone(node, defaultNode);
                        int iconindent = cNodeIconindent(node, nodeState, branchstate, defaultNode);
                        int space = cNodeSpace(node, defaultNode);
                        Font labelFont = cNodeLabelfont(node, nodeState, branchstate, defaultNode);
                        g.setFont(labelFont);
                        int shift = space + g.getFontMetrics().getHeight();

                        // Pairs of x bounds used for hit testing: 0-1 handle, 2-3 icon, 4-5 label,
                        // 6-7 check box. A value of -1 means that part was not drawn.
                        int[] xbounds = {-1,-1,-1,-1,-1,-1,-1,-1};
                        if( linenone == null && nodeType==1 ){
                            if(!lineyStack.empty() ){
                                int prevLinex = ((Integer)linexStack.peek()).intValue();
                                // The pending line start is popped here and a value is always
                                // pushed back further down. This keeps lineyStack at the same
                                // depth for every leaf.
                                int origPrevLiney = ((Integer)lineyStack.pop()).intValue();
                                int prevLiney = origPrevLiney;
                                // On a tabbed tree the first rows sit under the 28-pixel tab
                                // strip. A line start above 22 is moved down by 28 so it does not
                                // cross the tabs.
                                if ( !nodeIsFiltered && tabCnt>0 && prevLiney < 22 ) prevLiney += 28;
                                java.util.Vector parentNode = getParent(node);
                                String parent = XmlUtil.xToXPointer(parentNode).toString();
                                if( !invisibleFolders.containsKey( parent ) && !nodeIsFiltered ){
                                    // paint connect line
                                    g.setColor( linecolor );
                                    drawLine( g, linestyle, prevLinex, prevLiney, prevLinex, yCoord+shift/2 );
                                    drawLine( g, linestyle, prevLinex, yCoord+shift/2, xCoord+iconindent, yCoord+shift/2 );
                                    if( folderCompleteConnect ){
                                        try{
                                            // If the parent has no expandedFolders entry, the
                                            // catch below skips the update. This happens for
                                            // folders opened in selection mode or when
                                            // folderCompleteConnect is off.
                                            nodePaintEntry pRec = (nodePaintEntry)expandedFolders.get(parent);
                                            pRec.lastChildPainted=node;
                                            pRec.lastX = prevLinex;
                                            pRec.lastY = yCoord+shift/2;
                                        }catch( Exception ex ){
                                            // eat the exception
                                        }                                        
                                    }
                                }
                                // check box connect line
                                if(CHECK_BOX){
                                    if( !shouldNotPaintLeaf ){
                                        if( SHOW_ONLY_SELECTION ){
                                            // In selection mode leaves are shown as a flat list.
                                            // The check box is pinned at x=2 and shifted left by
                                            // the horizontal scroll when the tree is scrolled.
                                            xCoord = 2; // check box pos in tab0 ( when show only selection is true )
                                            if (orgxCoord < 0) {
                                                xCoord -= hscroll;
                                            }
                                            iconindent = 2; // check box pos in tab0 ( when show only selection is true )
                                        }
                                        paintCheckboxInConnectLeafLine( g, xCoord, yCoord, iconindent, shift, nodeCheckState, isDisableNode );
                                    }
                                    if( !invisibleFolders.containsKey( parent ) && !nodeIsFiltered  ){
                                        // paint checkbox connect line
                                        drawLine( g, linestyle, xCoord+iconindent+10, yCoord+shift/2, xCoord+iconindent+10+4, yCoord+shift/2 );
                                    }                    
                                    checkboxAdded = true;
                                    xbounds[6] = xCoord+iconindent; //save x of check box
                                    xbounds[7] = xCoord+iconindent+10; // +10 width
                                }
                                if( !nodeIsFiltered ){ // yCoord moved, so keep yCoord to be used next
                                    // The next sibling's vertical line starts at the middle of
                                    // this row.
                                    lineyStack.push(new Integer(yCoord+shift/2));
                                }
                                else lineyStack.push(new Integer(origPrevLiney));
                            }
                        }
                        
                        // if nodetype == branch connect leaf, draw branch icon,
                        if( nodeType==0 ){
                            // process line for an opened or closed node
                            Color handlecolor;
                            int prevLinex = xCoord + (iconindent - 2) / 2;
                            if( !linexStack.empty() ){
                                prevLinex = ((Integer)linexStack.peek()).intValue();
                            }
    
                            Image handleimage; 
                            // An empty branch that is not dynamic gets the closed handle image,
                            // since opening it would show nothing.
                            if (isEmptyBranch(node) && XmlUtil.xLookup(node, pIsdynamic) == null) {
                                // If no branch will be shown...
                                handleimage = cNodeHandleimage(node, nodeState, 0, defaultNode);
                            }
                            else
                                handleimage = cNodeHandleimage(node, nodeState, branchstate, defaultNode);
                            
                            int handlewidth = 8;
                            int handleheight = 8;
                            if (handleimage != null) {
                                // The handle width and height are half the image size. A 16x16
                                // image gives 8, so handlex is prevLinex-4 and the handle is
                                // centred on the parent's vertical line.
                                handlewidth = handleimage.getWidth(this)/2;
                                handleheight = handleimage.getHeight(this)/2;
                            }
                            int handlex = prevLinex - handlewidth / 2;
                            int handley = yCoord + shift / 2 - (handleheight / 2);
                            int handlerighty = handley;
                            int handlebottomy = handlerighty;
                            handlerighty = yCoord+shift / 2;
                            handlebottomy = (yCoord+shift / 2) + (handleheight / 2);
                            boolean connectHorizontal = false;
                            if( linenone == null && !lineyStack.empty() ){
                                // This pops the branch's own line start; a value is pushed back
                                // right below to keep the stack depth unchanged.
                                int prevLiney = ((Integer)lineyStack.pop()).intValue();
                                if ( tabCnt>0 && prevLiney < 22 ) prevLiney += 28;
                                // paint connect line
                                g.setColor( linecolor );
                                // paint |
                                drawLine( g, linestyle, prevLinex, prevLiney, prevLinex, handley );
                                // paint --
                                drawLine( g, linestyle, prevLinex, handlerighty, xCoord+iconindent, handlerighty );
                                connectHorizontal = true;
                                
                                // update the value of liney for the next node
                                lineyStack.push(new Integer( handlebottomy+2 ));
                                if( folderCompleteConnect ){
                                    try{
                                        java.util.Vector parentNode = getParent(node);
                                        String parent = XmlUtil.xToXPointer(parentNode).toString();
                                        nodePaintEntry pRec = (nodePaintEntry)expandedFolders.get(parent);
                                        pRec.lastChildPainted=node;
                                        pRec.lastX = prevLinex;
                                        pRec.lastY = handlebottomy+2;
                                    }catch( Exception ex ){
                                        // eat the exception
                                    }
                                }
                            }
                            
                            // xCoord,yCoord relate to the top-left corner of the tree.
                            if (handlenone == null) { // draw handle
                                xbounds[0] = handlex;
                                if (handleimage == null) {
                                    handlecolor = cNodeHandlecolor(node, nodeState, branchstate, defaultNode);
                                    if (branchstate == 0) {
                                        paintHandleClosed(g, handlex, handley, handlecolor);
                                    }
                                    else {
                                        paintHandleOpened(g, handlex, handley, handlecolor);
                                    }
                                    xbounds[1] = handlex+8;
                                }
                                else {
                                    // "handley" at the intial point used to draw the handle.
                                    // For the image drawing, "handley" is
                                    // recalculated from the image height.
                                    handley = yCoord + (shift - handleimage.getHeight(this)) / 2;
                                    g.drawImage(handleimage, handlex, handley, this);
                                    xbounds[1] = handlex+handleimage.getWidth(this);
                                }
                            }
                            else {
                                xbounds[0] = handlex;
                                if (handleimage == null) {
                                    handlecolor = cNodeHandlecolor(node, nodeState, branchstate, defaultNode);
                                    paintHandleOpened(g, handlex, handley, handlecolor);
                                    xbounds[1] = handlex+8;
                                }
                                else {
                                    // "handley" at the intial point used to draw the handle.
                                    // For the image drawing, "handley" is
                                    // recalculated from the image height.
                                    handley = yCoord + (shift - handleimage.getHeight(this)) / 2;
                                    g.drawImage(handleimage, handlex, handley, this);
                                    xbounds[1] = handlex+handleimage.getWidth(this);
                                }
                            }

                            if( CHECK_BOX ){
                                // The check box goes 4 pixels right of the handle, and its bounds
                                // are written into xbounds.
                                paintCheckboxBranch( g, xbounds[1]+4, handley - 1, shift, xbounds, branchCheckState, isDisableNode );
                                if( connectHorizontal ){
                                    // The short stub from the check box's right edge (10 wide)
                                    // matches the horizontal connect line.
                                    drawLine( g, linestyle, xbounds[1]+4+10, handlerighty, xbounds[1]+9+10, handlerighty );                                        
                                }
                            }
                        }

                        // Draw the Icon
                        if (iconnone == null) {
                            Image iconimage = cNodeIconimage(node, nodeState, branchstate, defaultNode);
                            //*** x,y location of the icon do not take into account the location of the handle.
                            int iconx = xCoord+iconindent;
                            // In selection mode, a node without a check box has its icon pinned
                            // near the left edge, shifted by the scroll.
                            if( SHOW_ONLY_SELECTION && !checkboxAdded ){
                                xCoord = 1; // check box pos in tab0 ( when show only selection is true )
                                if (orgxCoord < 0) {
                                    xCoord -= hscroll;
                                }
                                iconindent=2; // check box pos in tab0 ( when show only selection is true )
                                iconx = xCoord+iconindent;
                            }
                            xbounds[2] = iconx;
                            if (iconimage == null) { // paint branch or leaf icon
                                Color iconcolor = cNodeIconcolor(node, nodeState, branchstate, nodeType, defaultNode);
                                if (nodeType == 0 ) {
                                    int icony = yCoord + (shift - 13) / 2;
                                    if( CHECK_BOX ){
                                        // 14 is the 10-pixel check box plus a 4-pixel gap.
                                        iconx += 14;
                                    }
                                    if (branchstate == 0) {
                                        paintBranchClosed(g, iconx, icony, iconcolor);
                                    }
                                    else {
                                        paintBranchOpened(g, iconx, icony, iconcolor);
                                    }
                                    liney = yCoord + 15;
                                }
                                else {
                                    int icony = yCoord + (shift - 15) / 2;
                                    // paint Leaf
                                    if (!shouldNotPaintLeaf) {
                                        paintLeafIcon(g, iconx, icony, xbounds, cNodeChecked(node), isDisableNode, checkboxAdded, iconcolor);
                                    }
                                    liney = yCoord + 15;
                                }         
                                if (nodeType == 0 && branchVisible) {
                                    xbounds[3] = iconx+15;
                                }
                            }
                            else {
                                // This is the same 14-pixel check box offset for custom icon
                                // images.
                                if ( CHECK_BOX || ( CHECK_BOX_LEAF && nodeType==1 ) ) iconx += 14;                                
                                int icony = yCoord + (shift - iconimage.getHeight(this)) / 2;
                                if (nodeType == 0 ) {
                                    g.drawImage(iconimage, iconx, icony, this);
                                    xbounds[3] = iconx+iconimage.getWidth(this);
                                }
                                else {
                                    if (!shouldNotPaintLeaf) {
                                        drawCustomLeafImage(g, iconimage, iconx, icony, xbounds, cNodeChecked(node), isDisableNode, checkboxAdded);
                                    }
                                }
                                liney = yCoord + iconimage.getHeight(this);
                            }
                        }
                        else {
                            liney = yCoord + 15;
                        }

                        //--- paint Label
                        int labelindent = cNodeLabelindent(node, nodeState, branchstate, defaultNode);
                        if ( SHOW_ONLY_SELECTION ){
                            if( iconnone != null ){ // if it has no icon
                                xCoord = 2;
                                labelindent=0;
                            }
                            else{
                                xCoord = 4;
                                labelindent=16;
                            }
                            if (orgxCoord < 0){
                                xCoord -= hscroll;
                            }
                        }
                        else{
                            if( iconnone != null ){ // if it has no icon
                                labelindent=12;
                            }
                        }
                        
                        String labeltext = cNodeLabeltext(node, nodeState, branchstate, defaultNode);
                        
                        int labelWidth = 0;
                        if ( labeltext != null && !shouldNotPaintLeaf ) {
                            Color labelColor = cNodeLabelcolor(node, nodeState, branchstate, defaultNode);
                            g.setFont(labelFont);
                            FontMetrics fontMetrics = g.getFontMetrics();
                            int fontBaseLine = fontMetrics.getLeading() + fontMetrics.getAscent(); // top of rec to text
                            int fontHeight = fontMetrics.getAscent() + fontMetrics.getDescent(); //  text height
                            int labelx = xCoord + labelindent;
                            if( CHECK_BOX || ( CHECK_BOX_LEAF && nodeType==1 ) )
                                labelx = labelx + 10+4; // Label's x position is right after the check box
                            else if( CHECK_BOX && nodeType==0 )
                                labelx = labelx + 10+4; // Label's x position is right after the check box
                            
                            // The label baseline is centred in the row. With shift 18 and baseline
                            // 12, labely is yCoord+12+3-1 = yCoord+14.
                            int labely = yCoord + fontBaseLine + (shift - fontBaseLine) / 2-1; // xCoord,yCoord relate to the top-left corner of the tree.
                            labelWidth = fontMetrics.stringWidth(labeltext);
                            //labely is on the baseline of the text
                            //paint label background.
                            Vector bg = cNodeLabelbackground(node, isDisableNode, nodeState, branchstate, defaultNode);
                            if (bg != null) {
                                // The background rectangle is 1 pixel larger on every side than
                                // the text box.
                                Graphics gbg = g.create(labelx-1, labely-fontBaseLine-1, labelWidth+2 , fontHeight+2);
                                Color bgcolor = cColorValue(bg, null);
                                if (bgcolor != null) {
                                    gbg.setColor(bgcolor);
                                    gbg.fillRect(0,0, labelWidth+2 , fontHeight+2);
                                }
                                cBackgroundPaintimage(bg, gbg, labelWidth+2, fontHeight+2);
                            }
                            g.setColor(labelColor);
                            // paint label            
                            g.drawString(labeltext, labelx, labely);
                            xbounds[4] = labelx;
                            xbounds[5] = labelx+labelWidth;
                        }
    
                        int adjust = 0;
                        if(CHECK_BOX) adjust = 14;
                        // Adding hscroll turns the scrolled x back into an absolute width, so the
                        // maximum does not depend on the current scroll.
                        if (hscrollMax < xCoord + labelindent + labelWidth + hscroll + adjust ) hscrollMax = xCoord + labelindent + labelWidth + hscroll + adjust;
                        // boundaryObjects, boundariesY and boundariesX are appended in step, so an
                        // index in one matches the same row in the others.
                        boundaryObjects.addElement(node);
                        boundariesY.addElement(new Integer(yCoord));
                        boundariesX.addElement(xbounds);
    
                        // tip is compared by identity. tipPos is the bottom edge of its row.
                        if (node == tip) {
                            tipPos = yCoord + shift;
                        }
                        // A filtered leaf does not advance y, so it takes up no row.
                        if (!nodeIsFiltered) {
                            yCoord += shift;
                        }
                        // Only the first painted node is stored here. The last painted node is
                        // added after the loop.
                        if (visibleNodes.size() == 0) {
                            visibleNodes.addElement(node);
                        }
                    }
                    // This counts every walked node, painted or not, so it is the total row count
                    // for vertical scrolling.
                    vscrollMax++;
    
                    // Children are walked only for opened branches that have a child vector.
                    if ((nodeType == 0) && (branchstate == 1)) {
                        java.util.Vector childrenVect = cNodesVect(node);
                        if (childrenVect != null){
                            int indent = cNodeIndent(node, nodeType, defaultNode);
                            cNodeIconindent(node, 0, 0, defaultNode).intValue();
                            //Record the current node in the nodeStack
                            nodeStack.push(nodes);
                            //Record its liney value in the LineyStack
                            lineyStack.push(new Integer(liney+2));
                            // Outside selection mode, children are indented from this branch's x.
                            // In selection mode they keep the original x, so the list stays flat.
                            if( !SHOW_ONLY_SELECTION ){
                                xStack.push(new Integer(xCoord));
                                linexStack.push(new Integer(xCoord+lineindent));
                                if( folderCompleteConnect ){
                                    nodePaintEntry cv = new nodePaintEntry();
                                    cv.folder = node;
                                    int childrenSize = childrenVect.size();
                                    java.util.Vector lastNode;
                                    // Scan the children from the end for the last one that will be
                                    // painted: any branch, a leaf matching the filter, or any leaf
                                    // when there is no filter.
                                    for( int i=1; i<=childrenSize; i++ ){
                                        lastNode = (java.util.Vector)childrenVect.elementAt( childrenSize-i );
                                        if( isBranchNode( lastNode ) ){
                                            cv.lastChild = lastNode;
                                            break;
                                        }
                                        else if( nodeLabelFilter != null && nodeLabelFilter.length()>0 ){
                                            // must check for filter rule
                                            if( getLabel(lastNode).indexOf(nodeLabelFilter) > -1){
                                                cv.lastChild = lastNode;
                                                break;                                                
                                            }                                                            
                                        }
                                        else{
                                            cv.lastChild = lastNode;
                                            break;
                                        }
                                    }
                                    // This starts out as the folder itself. If it is still the
                                    // folder at the end, no child line was painted and no
                                    // completion line is drawn.
                                    cv.lastChildPainted = node;
                                    cv.lastX = xCoord+lineindent;
                                    cv.lastY = liney+2;
                                    expandedFolders.put( XmlUtil.xToXPointer(node).toString(), cv);
                                }
                            }
                            else{
                                xStack.push(new Integer(orgxCoord));
                                linexStack.push(new Integer(orgxCoord+lineindent));
                            }
                            nodes = childrenVect.elements();
                            xCoord+=indent;
                        }
                    }
                } // while
                // If nothing was painted, lastNodePainted is null and null is added.
                visibleNodes.addElement(lastNodePainted);
                if (lastVisibleNodeSoFar == null){
                     lastVisibleNodeSoFar = lastNodePainted;
                } else if( XmlUtil.xToNumber( lastVisibleNodeSoFar ) < XmlUtil.xToNumber( lastNodePainted ) ){
                     lastVisibleNodeSoFar = lastNodePainted;
                }
                
                // One extra y closes the last row, so boundariesY holds one more entry than
                // boundaryObjects.
                boundariesY.addElement(new Integer(yCoord));
                // Folder expansion Connectivity @ end
                if ( !SHOW_ONLY_SELECTION && folderCompleteConnect ){
                    g.setColor( linecolor );
                    java.util.Enumeration childRecs = expandedFolders.elements();
                    while( childRecs.hasMoreElements() ){
                        nodePaintEntry cv = (nodePaintEntry)childRecs.nextElement();
                        // Some children were painted but the folder's last child was not, because
                        // it lies below the area. The folder's line is extended to the bottom
                        // edge.
                        if( cv.lastChild!=cv.lastChildPainted && cv.folder!=cv.lastChildPainted ){
                            if( cv.lastY >= yStart && (isNodeVisible(cv.folder) == 1) ) drawLine( g, linestyle, cv.lastX, cv.lastY, cv.lastX, areaheight );
                        }
                    }
                    // Entries are rebuilt on every paint, so they are cleared here.
                    expandedFolders.clear();
                }
                
                // Fill the rest of the tree bottom with nodes.
                // Otherwise the background color will not be overpainted
                if (yCoord < areaheight) {
                    Font defaultFont = NODE_LABEL_FONT;
                    int defaultSpace = NODE_SPACE.intValue();
                    if (defaultBranch != null) {
                        defaultFont = cNodeLabelfont(defaultBranch, 0, 0, null);
                        defaultSpace = cNodeSpace(defaultBranch, null);
                    }
                    gAll.setFont(defaultFont);
                    FontMetrics fm = gAll.getFontMetrics();
                    int defaultShift = defaultSpace + fm.getHeight();
                    // Empty space below the last row is counted in default-size rows, so the
                    // visible area size covers the whole height.
                    while (yCoord < areaheight) {
                        yCoord += defaultShift;
                        varea += 1;
                    }
                }
                // The visible row count is reduced by 2 when it is above 2.
                if (varea > 2) {
                    varea -= 2;
                }
    
                hScrollAreaSet(areawidth);
                // limit the horizontal scroll range on the other tabs
                if( curTab == 0 ){
                    hScrollMaxSet(hscrollMax+16);
                }
                else{
                    if( maxhScrollMax - 30 > (hscrollMax+16) ){
                        hScrollMaxSet(hscrollMax+16);
                    }
                    else{
                        hScrollMaxSet(maxhScrollMax-30);                 
                    }
                }
                // This clamps the scroll value so the view never goes past the end, and never
                // below 0 when the content is narrower than the area.
                if (hScrollValue[curTab] > hScrollMax - hScrollArea) {
                    hScrollValue[curTab] = hScrollMax - hScrollArea;
                    if (hScrollValue[curTab] < 0){
                        hScrollValue[curTab] = 0;
                    }
                }
                vScrollAreaSet(varea);
                vScrollMaxSet(vscrollMax);
                // This applies the same clamp to the vertical value of the current tab.
                if (vScrollValue[curTab] > vScrollMax[curTab] - vScrollArea[curTab]) {
                    vScrollValue[curTab] = vScrollMax[curTab] - vScrollArea[curTab];
                    if (vScrollValue[curTab] < 0){
                        vScrollValue[curTab] = 0;
                    }
                }
            }
            finally {
                // Only the clipped Graphics created above is disposed; gAll belongs to the caller.
                if (g != gAll) {
                    if (g!=null){
                        g.dispose();
                    }
                }
            }
        }
    }
}
