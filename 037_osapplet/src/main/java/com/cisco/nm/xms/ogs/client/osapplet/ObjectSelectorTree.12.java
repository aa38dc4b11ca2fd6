package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.javascript.JSObject;

public class ObjectSelectorTree extends Panel implements Runnable {

  boolean mouseOverEvent = false;
  boolean HAS_TAB = false;
  int curTab = 0;
  int tabCnt = 0;
  String browser = "IE";
  boolean CHECK_BOX = false;
  boolean CHECK_BOX_LEAF = false;
  Hashtable tooltipTypeTable = null;
  Hashtable tooltipKeyTable = null;
  private int BUF_ADJUST = 0;
  private int VSCROLL_ADJUST = 0;
  private Integer TREE_PADDING = new Integer(5);
  private static final Vector pHas = XmlUtil.initPointer("#xpointer(has)");
  private static final Vector pHasCheckbox = XmlUtil.initPointer(
      "#xpointer(hascheckbox)");
  private static final Vector pHasCheckboxAll = XmlUtil.initPointer(
      "#xpointer(all)");
  private static final Vector pHasCheckboxLeafOnly = XmlUtil.initPointer(
      "#xpointer(leafonly)");
  private static final Vector pClickevent = XmlUtil.initPointer(
      "#xpointer(hasevent/click)");
  private static final Vector pSources = XmlUtil.initPointer(
      "#xpointer(hassource/uri/s)");
  private static final Vector pButtoni = XmlUtil.initPointer(
      "#xpointer(hasbutton/button/i)");
  private int[] vScrollArea = new int[] { 0, 0 };
  private Thread scrollThread;
  private Hashtable parms = new Hashtable();
  private Vector disableNodes = new Vector();
  private Vector boundaryObjectsTab = new Vector(20);
  private Vector boundariesXTab = new Vector(20);
  private Integer cachedInsetsTopTab = new Integer(0);
  private Integer cachedInsetsRightTab = new Integer(0);
  private Applet containerApplet = null;

  public void error(String message, Exception ex) {
    switch (logLevel) {
      case 0:
        System.err.println(message);
        break;
      case 2:
        // Level 2 falls through into level 1 on purpose, so the message goes both to the applet
        // status bar and to stderr with the exception text.
        containerApplet.getAppletContext().showStatus(message);
      case 1:
        System.err.println(
            "--------------------------------------------------");
        System.err.println(message);
        if (ex != null) {
          System.err.println(ex.toString());
        }
        break;
      case 3:
        // Without script support, or when the browser is "NS6", the message goes to a popup
        // instead of a JavaScript alert.
        if (!scriptSupport || browser.equals("NS6")) {
          popupMessage(message);
          break;
        }
        try {
          JSObject win = JSObject.getWindow(containerApplet);
          // Double quotes become single quotes and CR/LF become spaces so the text cannot end the
          // alert string literal or break the eval'd line.
          win.eval("alert(\"" +
              message.replace('"', '\'').
              replace('\n', ' ').
              replace('\r', ' ') + "\")");

        }
        catch (Exception e) {
          e.printStackTrace();
          // A failed alert is printed and the pending exception state is cleared so the caller
          // sees no leftover error.
          clearException();
        }
    }
  }

  private boolean checkboxParm(){

    String check = (String) parms.get("checkboxes");
    if(check != null){
      if (check.equalsIgnoreCase("true")) {
        CHECK_BOX = true;
        CHECK_BOX_LEAF = true;
        VSCROLL_ADJUST = TREE_PADDING;
        BUF_ADJUST = 16;
        // Tabs are enabled from the parameter path only when tabCnt is already positive. The XML
        // path instead forces two tabs.
        if(tabCnt > 0){
          HAS_TAB = true;
          loadTabXml(tabCnt);
        }
      }
      else {
        CHECK_BOX = false;
        CHECK_BOX_LEAF = false;
        HAS_TAB = false;
      }
      return true;
    }
    return false;
  }

  public void checkboxProperties() {

    // The "checkboxes" applet parameter overrides any checkbox setting in the tree XML; the XML is
    // read only when the parameter is absent.
    if(checkboxParm()){ return;}

    Vector treecheck = null;
    try {
      if (cTree() == null) {
        return;
      }
      treecheck = (XmlUtil.xLookup(cTree(), pHasCheckbox));
      // A missing hascheckbox element, or one with a null first element, turns checkboxes off.
      if (treecheck == null) {
        CHECK_BOX = false;
        CHECK_BOX_LEAF = false;
        return;
      }
      else if (treecheck.elementAt(0) == null) {
        CHECK_BOX = false;
        CHECK_BOX_LEAF = false;
        return;
      }
      Vector checkAll;
      checkAll = XmlUtil.xLookup(treecheck, pHasCheckboxAll);
      // "all" and "leafonly" configure the same flags here, with two tabs each; CHECK_BOX_LEAF is
      // true in both.
      if (checkAll != null && "all".equals(XmlUtil.xGetName(checkAll))) {
        CHECK_BOX = true;
        CHECK_BOX_LEAF = true;
        HAS_TAB = true;
        tabCnt = 2;
        VSCROLL_ADJUST = TREE_PADDING;
        BUF_ADJUST = 16;
        loadTabXml(tabCnt);
        return;

      }
      Vector checkLeaf = null;
      checkLeaf = (XmlUtil.xLookup(treecheck, pHasCheckboxLeafOnly));
      if (checkLeaf != null && "leafonly".equals(XmlUtil.xGetName(checkLeaf))) {
        CHECK_BOX = true;
        CHECK_BOX_LEAF = true;
        HAS_TAB = true;
        tabCnt = 2;
        BUF_ADJUST = 16;
        VSCROLL_ADJUST = TREE_PADDING;
        loadTabXml(tabCnt);
        return;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  ///////////////////////
  /* Node Manipulation */
  ///////////////////////

  private String addBranch(Vector parent,
                              String key,
                              String lbl) {
    try {
      // The parent's "has" child is looked up, or created if absent, so the new branch always has
      // a container to bind into.
      Vector has = XmlUtil.xLookupBind(parent, pHas, pHas);
      Vector branch = XmlUtil.xCreate("b");
      Vector label = XmlUtil.xCreate("lt", lbl);
      XmlUtil.xBind(branch, label);
      if (key != null) {
        setKey(branch, key);
      }

      XmlUtil.xBind(has, branch, XmlUtil.xFromXPointer("#xpointer(b)"));
      // The new branch's XPointer is returned; null means creation failed.
      return XmlUtil.xToXPointer(branch).toString();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    return null;
  }

  static String TreeRootKey = "root";

  public boolean addBranch(String parentKey, String key, String lbl) {
    //add the branch to parentKey
    try {
      clearException();
      Vector parent;
      // The key "root" addresses the tree itself instead of a searched node.
      if(parentKey.equals(TreeRootKey)){
        parent = cTree();
      } else {
        parent = searchNodeKey(cTree(), parentKey);
      }

      if (parent != null) {
        addBranch(parent, key, lbl);
        refresh(50);
        return true;
      }
    } catch (Exception ex) {
      setException("ObjectSelector: addBranch() ", ex);
    }

    return false;
  }

  public boolean removeBranch(String  key) {
    //remove the branch with the key value
    try {
      clearException();
      Vector node = (Vector)searchNodeKey(cTree(), key);
      if ((node == null) || !isBranchNode(node)) {
        System.out.println("Can't find branch key " + key);
        return false;
      }
      XmlUtil.xUnbind(node);
      refresh(50);
      return true;
    }
    catch (Exception ex) {
      setException("ObjectSelector: removeBranch() ", ex);
    }
    return false;
  }

  public boolean removeLeafNode(String key) {
    //remove the leaf node with the key value
    try {
      clearException();
      Vector node = searchNodeKey(cTree(), key);
      if ((node == null) || !isLeafNode(node)) {
        System.out.println("Can't find node key " + key);
        return false;
      }
      XmlUtil.xUnbind(node);
      refresh(50);
      return true;
    }
    catch (Exception ex) {
      setException("ObjectSelector: removeLeafNode() ", ex);
    }
    return false;
  }

  private Vector addLeafNode(Vector branch,
                            String key,
                            String lbl, String type, String toolTip,String hoveredcolor) {
    try {
      // Leaves cannot hold children, so adding under a leaf returns null.
      if (isLeafNode(branch)) { // TODO: Create component  for leaf node, pass it
        // to explicit addLeafNode() method.
        return null;
      }

      Vector has = XmlUtil.xLookupBind(branch, pHas, pHas);
      Vector node = XmlUtil.xCreate("l");
      Vector label = XmlUtil.xCreate("lt", lbl);
      XmlUtil.xBind(node, label);

      if(hoveredcolor!=null && !hoveredcolor.equals(""))
        addNodeBkgColorWhenHovered(node,hoveredcolor);


      XmlUtil.xBind(has, node);
      // Check state 4 on the parent makes the new leaf take the greyed check state.
      if(cBranchChecked(branch) == 4){
        grayOutCheckParent(node);
      }

      if (key != null) {
        setKey(node, key);
      }
      else {
        // Default value, differentiated from explicitly set.
        setKey(node, XmlUtil.xToXPointer(node).toString());
      }
      if (type != null) {
        setNodeType(node, type);
      }

      if (toolTip!= null) {
        addNodeToolTip(node, toolTip);
      }
      else if (tooltipKeyTable != null || tooltipTypeTable != null) {
        addNodeToolTip(node, getToolTipFromTables(node));
      }
      return node;
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    return null;
  }

  private void addRandomNodesToFolder(Vector branch, int cnt, boolean useRandom, boolean toolTip, String color, String type) throws Exception{
    for (int j = 0; j < cnt; j++) {
      String lbl = getLabel(branch) + "_node_" +j;
      if(useRandom){
        double d = Math.random();
        lbl = "node "+(int)(d* 1000000) ;
      }
      XmlUtil.xCreate("lt", lbl);
      String tt = null;
      if (toolTip) {
        tt = "You are pointing at " + getLabel(branch) + "_node_" +j;
      }
      addLeafNode(branch, null, lbl, type, tt,color);
    }
  }


  private void addRandomNodes(int cnt, boolean useRandom, boolean toolTip, String color, String type){
    try {
      Vector nodes = lookupAllRecursive(cTree(), "#xpointer(has/*)");
      if (nodes == null) {
        return;
      }
      for (int i = 0; i < nodes.size(); i++) {
        Vector branch = (Vector) nodes.elementAt(i);
        if (!XmlUtil.xGetName(branch).equals("b")) {
          continue;
        }
        addRandomNodesToFolder(branch,cnt, useRandom, toolTip, color, type);
      }
    }   catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * A test function to add node background color attributes when mouse is hovered ontop of it
   * @param node Vector containing containing the XML structure of the node
   * @param color String indicating the id of the RGB color
   */
  void addNodeBkgColorWhenHovered(Vector node,String color) {
     try {
          Vector i =  XmlUtil.xCreate("i",color);
          Vector rgb = XmlUtil.xCreate("rgb");
          XmlUtil.xBind(rgb,i);
          Vector hascolor = XmlUtil.xCreate("hascolor");
          Vector bkg = XmlUtil.xCreate("background");
          XmlUtil.xBind(bkg,hascolor);
          XmlUtil.xBind(hascolor,rgb);
          Vector hasbackground = XmlUtil.xCreate("hasbackground");
          XmlUtil.xBind(hasbackground,bkg);
          Vector when = XmlUtil.xCreate("when");
          Vector hovered = XmlUtil.xCreate("hovered");
          XmlUtil.xBind(when,hovered);
          Vector label= XmlUtil.xCreate("label");
          Vector haslabel = XmlUtil.xCreate("haslabel");
          XmlUtil.xBind(haslabel,label);
          XmlUtil.xBind(label,when);
          XmlUtil.xBind(label,hasbackground);
          XmlUtil.xBind(node,haslabel,XmlUtil.xFromXPointer("#xpointer(haslabel)"));
        }
   catch (Exception ex){

   }
  }

  void addNodeToolTip(Vector node,String tt) {
    try {

      Vector s = XmlUtil.xCreate("s",tt);
      Vector text = XmlUtil.xCreate("text");
      XmlUtil.xBind(text,s);
      Vector hastext = XmlUtil.xCreate("hastext");
      XmlUtil.xBind(hastext,text);
      Vector tip = XmlUtil.xCreate("tip");
      XmlUtil.xBind(tip,hastext);
      Vector hastip = XmlUtil.xCreate("hastip");
      XmlUtil.xBind(hastip,tip);
      XmlUtil.xBind(node,hastip,XmlUtil.xFromXPointer("#xpointer(hastip)"));
    }
    catch (Exception ex) {

    }


  }

  public void setNodeEnable(String key, int status) {

    Vector node;
    try {
      node = (Vector) searchNodeKey(cTree(), key);

      if (node == null) {
        return;
      }
      else if (status == 0) {
        setDisable(node, true);
      }
      else {
        setDisable(node, false);
        // Re-enabling a node also drops its key from disableNodes, so setDisableNodes() will not
        // disable it again.
        disableNodes.removeElement(key);
      }

      refresh(50);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void setDisableNodes() {
    if (disableNodes.size() > 0) {
      try {
        Vector node;

        for (int i = 0; i < disableNodes.size(); i++) {
          node = (Vector) searchNodeKey(cTree(),
                                     (String) disableNodes.elementAt(i));
          if (node != null) {
            setDisable(node, true);
          }
        }
      }
      catch (Exception ex) {
      }
    }
  }

  public void setPreSelect(String preSelKeys) {
    try {
      Vector node = null;

      StringTokenizer toks = null;

      // Keys may be separated by '|' or ','; empty tokens are skipped.
      toks = new StringTokenizer(preSelKeys, "|,");
      while(toks.hasMoreTokens()){
        String key = toks.nextToken();
        node = (Vector) searchNodeKey(cTree(), key);
        if (node != null) {
          if (CHECK_BOX) {

            int nodeCheckState;

            nodeCheckState = cNodeChecked(node);

            // In checkbox mode, only nodes in check state 5 whose own key matches exactly are
            // toggled.
            if ((nodeCheckState == 5)) {
              if (key.equals(getKey(node))) {
                if (isLeafNode(node)) {
                  cNodeCheckswitch(node);
                }
                else {
                  cBranchCheckswitch(node);
                }
                expandTreeForNode(node);
              }
            }
          }
          else {
            cTreeSetselected(node);
            expandTreeForNode(node);
            // Without checkboxes, only the first key found is selected, since only one selection
            // applies.
            return;
          }
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void expandTreeForNode(Vector node) {
    try {
      if (node == null) {
        return;
      }
      Vector parent = getParent(node);
      // Closed ancestor branches are opened up to the first non-branch ancestor so the node
      // becomes visible.
      while ((parent != null) && ("b".equals(XmlUtil.xGetName(parent)))) {
        if (!isBranchOpened(parent)) {
          cBranchStateswitch(parent);
        }
        parent = getParent(parent);
      }

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  ////////////////////////
  /* Repaint Mechanisim */
  ////////////////////////

  public void update(Graphics g) {
    paint(g);
  }

  public void paint(Graphics g) {
    if (g == null) {
      // When no graphics or buffer is available, a repaint is retried after one second instead of
      // failing.
      repaint(1000);
      return;
    }

    // Get the current image buffer - creating if nessacary
    if (buf == null) {
      // The offscreen buffer is taller than the panel by BUF_ADJUST + VSCROLL_ADJUST, which is 16
      // + 5 = 21 pixels when checkboxes are on.
      if ((size().width < 0) || (size().height < 0)) {
        repaint(1000);
        return;
      }

      buf = createImage(size().width, size().height + BUF_ADJUST +VSCROLL_ADJUST);
      if (buf == null) {
        repaint(1000);
        return;
      }
    }

    //make sure our buffer fits in with the current size
    if ( (buf.getHeight(null) != (size().height + BUF_ADJUST + VSCROLL_ADJUST) ||
          buf.getWidth(null) != size().width)) {
      buf = null;
      buf = createImage(size().width, size().height + BUF_ADJUST +VSCROLL_ADJUST);
      if (buf == null) {
        repaint(1000);
        return;
      }
    }

    // Get the graphics handle for the buffer
    Graphics bufG = buf.getGraphics();
    if (bufG == null) {
      repaint(1000);
      return;
    }

    try {
      // Paint the window
      cTreePaintbackground(bufG);

      int padtop = cTreePaddingtop(),
          padbottom = cTreePaddingbottom(),
          padleft = cTreePaddingleft(),
          padright = cTreePaddingright();

      cTreePaint(bufG, padtop, padbottom, padleft, padright);

      hScrollPaint(bufG, padtop, padbottom, padleft, padright);


      // leave room for the tab bar
      if(!HAS_TAB){
        // With tabs on, the vertical scrollbar starts 22 pixels lower, below the tab bar.
        vScrollPaint(bufG, padtop, padbottom, padleft, padright);
      }
      else{
        vScrollPaint(bufG, padtop + 22, padbottom, padleft, padright);
      }
      cTreeShowtip(bufG);

      g.drawImage(buf, 0, 0, null);
    }
    catch (Exception e) {
      return;
    }
    finally{
      // The buffer graphics are disposed on every path, including when painting throws.
      bufG.dispose();
    }
  }


  ///////////////////////
  /* Event Maintenance */
  ///////////////////////

  public boolean handleEvent(Event evt) {
    // Events are swallowed until initialization finishes, so nothing is dispatched against an
    // unloaded tree.
    if (!initialized) {
      return true;
    }

    // Scrollbar events are handled first. One "scroll" thread is started lazily and reused while
    // the field is non-null.
    if (scrollHandleEvent(evt)==true) {
      if (scrollThread == null) {
        scrollThread = new Thread(this, "scroll");
        scrollThread.start();
      }
      return true;
    }

    try {
      cTreeClearevent();
    }
    catch (Exception e) {
      error("ObjectSelector: could not remove previous event", e);
    }

    boolean dispatch = false;
    Vector sourceTab=null;
    try {

      if ((evt.id == Event.KEY_PRESS) ||
          (evt.id == Event.KEY_ACTION)) {
        Integer unicode = null;
        String modifier = null;
        String action = null;
        // KEY_PRESS carries a character code; KEY_ACTION carries a navigation key, and keys not
        // listed leave action null.
        if (evt.id == Event.KEY_PRESS) {
          unicode = new Integer(evt.key);
        }
        else {
          switch (evt.key) {
            case Event.HOME:
              action = "home";
              break;
            case Event.END:
              action = "end";
              break;
            case Event.PGUP:
              action = "pgup";
              break;
            case Event.PGDN:
              action = "pgdn";
              break;
            case Event.UP:
              action = "up";
              break;
            case Event.DOWN:
              action = "down";
              break;
            case Event.LEFT:
              action = "left";
              break;
            case Event.RIGHT:
              action = "right";
              break;
          }
        }
        // Modifiers are joined in the fixed order meta, ctrl, alt, shift. For example, Ctrl+Shift
        // yields "ctrl+shift".
        if ( (evt.modifiers & Event.META_MASK) != 0) {
          modifier = "meta";
        }
        if ( (evt.modifiers & Event.CTRL_MASK) != 0) {
          if (modifier == null) {
            modifier = "ctrl";
          }
          else {
            modifier += "+ctrl";
          }
        }
        if ((evt.modifiers & Event.ALT_MASK) != 0) {
          if (modifier == null) {
            modifier = "alt";
          }
          else {
            modifier += "+alt";
          }
        }
        if ( (evt.modifiers & Event.SHIFT_MASK) != 0) {
          if (modifier == null) {
            modifier = "shift";
          }
          else {
            modifier += "+shift";
          }
        }
        try {
          cTreeCreatekeypressevent(unicode, modifier, action);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        dispatch = true;
      }

      if (evt.id == Event.MOUSE_ENTER) {
        cTreeCreatemouseoverevent(null, null);
        dispatch = true;
      }

      if (evt.id == Event.MOUSE_EXIT) {
        cTreeCreatemouseoutevent(null, null);
        dispatch = true;
      }

      if ( (evt.id == Event.MOUSE_MOVE) ||
          (evt.id == Event.MOUSE_DOWN)) {

             // Mouse coordinates are moved into tree space by the cached insets before the hit
             // test. The x value is shifted by the right inset, not the left.
             evt.x -= cachedInsetsRight.intValue();
             evt.y -= cachedInsetsTop.intValue();

        Vector source = null;
        String location = null;
        try {

          int boundarySize = boundaryObjects.size();

          for (int i = 0; i < boundarySize; i++) {

            int y1 = ( (Integer) boundariesY.elementAt(i)).intValue();
            int y2 = ( (Integer) boundariesY.elementAt(i + 1)).intValue();
            // boundariesY holds row edges, one more entry than boundaryObjects: row i spans
            // boundariesY[i] to boundariesY[i+1], and the match is strict, so a point exactly on
            // an edge hits no row.
            if ( (y1 < evt.y) && (evt.y < y2)) {
               // Each boundariesX entry is an int[8] of four x ranges: handle, icon, label and
               // check. When ranges overlap, the later test wins.
               int[] xbounds = (int[]) boundariesX.elementAt(i);
              if ((xbounds[0] < evt.x) && (evt.x < xbounds[1])) {
                source = (Vector) boundaryObjects.elementAt(i);
                location = "handle";
              }
              if ((xbounds[2] < evt.x) && (evt.x < xbounds[3])) {
                source = (Vector) boundaryObjects.elementAt(i);
                location = "icon";
              }
              if ((xbounds[4] < evt.x) && (evt.x < xbounds[5])) {
                source = (Vector) boundaryObjects.elementAt(i);
                location = "label";
              }
              if ((xbounds[6] < evt.x) && (evt.x < xbounds[7])) {
                source = (Vector) boundaryObjects.elementAt(i);
                location = "check";
              }

                // Only the first row whose y range contains the point is examined, even if no x
                // range matched inside it.
                break;
            }
          }

        }
        catch (Exception e) {
          e.printStackTrace();
        }
        if (evt.id == Event.MOUSE_MOVE) {
          if (mouseOverEvent) {
            Vector prevSource = mouseSource;
            String prevLocation = mouseLocation;
            mouseSource = source;
            mouseLocation = location;

            //mouse move
            if (( (source != prevSource) ||
                 (((prevLocation != null) && (!prevLocation.equals(location))) ||
                  ((prevLocation == null) && (location != null)))) &&
                (source != null)) {
              cTreeCreatemouseoverevent(source, location);
              dispatch = true;
            }

            //mouselost
            if (prevSource != null  && source == null) {
              cTreeCreatemouseoutevent(prevSource, prevLocation);
              dispatch = true;
            }
          }
        }
        else if ( (evt.id == Event.MOUSE_DOWN) || (evt.id == Event.MOUSE_UP)) {
          Integer button = null;
          // Meta maps to button 2, Alt to button 3, and anything else to button 1. Meta takes
          // precedence when both are held.
          if ( (evt.modifiers & Event.META_MASK) != 0) {
            button = new Integer(2);
          }
          else if ( (evt.modifiers & Event.ALT_MASK) != 0) {
            button = new Integer(3);
          }
          else {
            button = new Integer(1);
          }
          if (source != null) {
            // A clickCount of 1 is a click; any higher count, including a triple click, is sent as
            // a double click.
            if (evt.clickCount == 1) {
              cTreeCreateclickevent(source, location, button);
              dispatch = true;
            }
            else {
              cTreeCreatedblclickevent(source, location, button);
              dispatch = true;
            }

          }
          else if(HAS_TAB){
             // On a miss in the tree, coordinates are shifted again by the tab insets, on top of
             // the tree shift above, before testing the tab bar.
             evt.x -= cachedInsetsRightTab.intValue();
             evt.y -= cachedInsetsTopTab.intValue();
              try {

              int boundarySize = boundaryObjectsTab.size();

              for (int i = 0; i < boundarySize; i++) {

                int x1 = ( (Integer) boundariesXTab.elementAt(i)).intValue();
                // boundariesXTab holds tab edges, one more entry than boundaryObjectsTab; tab i
                // spans the x range from edge i to edge i+1.
                int x2 = ( (Integer) boundariesXTab.elementAt(i + 1)).intValue();
                if ( (x1 < evt.x) && (evt.x < x2)) {
                  int y1 = 0;
                  // The tab bar is 22 pixels high, the same offset paint() adds above the vertical
                  // scrollbar when HAS_TAB is set.
                  int y2 = 0 + 22;


                  if ( (y1 < evt.y) && (evt.y < y2)) {
                    sourceTab = (Vector) boundaryObjectsTab.elementAt(i);

                  }
                  break;
                }
              }
              if(sourceTab!=null){
                cTabCreateclickevent(sourceTab, button);
                dispatch = true;
              }
            }
            catch (Exception e) {
              e.printStackTrace();
            }

        }
      }

    }
    // Events are built first and dispatched once per AWT event, followed by a single repaint.
    if (dispatch) {
      cTreeDispatch();
      repaint(50);
    }
}
catch (Exception e) {

  error("ObjectSelector: could not process event", e);
  e.printStackTrace();
}
return true;
  }

  private void cTabCreateclickevent(Vector source, Integer button) throws Exception {

     Vector event = XmlUtil.xLookupBind( cTab() , pClickevent, pClickevent);

     if(source != null){
       Vector src = (XmlUtil.xLookupBind(event, pSources, pSources));
       XmlUtil.xSetValue(src, XmlUtil.xToXPointer(source).toString());
      }
     if (button != null) {
         Vector butt = (XmlUtil.xLookupBind(event, pButtoni, pButtoni));
         XmlUtil.xSetValue(butt, button.toString());
      }

  }


  /**
   * The same Runnable serves two threads and picks its work by thread name, "tip" or "scroll".
   */
  public void run() {
    if(Thread.currentThread().getName().equals("tip")){
            cTreeTipshow();
    }
    if(Thread.currentThread().getName().equals("scroll")){
        scrollHandleThread();
    }
  }


  private Vector doc = XmlUtil.xCreate();
  private int logLevel = 0;
  private boolean initialized = false;
  private boolean scriptSupport = false;

  private Image buf;

  private Vector boundaryObjects = new Vector(20);
  private Vector boundariesY = new Vector(20);
  private Vector boundariesX = new Vector(20);

  private Vector mouseSource   = null;
  private String mouseLocation = null;
  private Integer cachedInsetsTop = new Integer(0);
  private Integer cachedInsetsBottom = new Integer(0);
  private Integer cachedInsetsLeft = new Integer(0);
  private Integer cachedInsetsRight = new Integer(0);


  private Thread tipThread;
  private boolean tipShow = false;
  private int tipPos = 0;
  private Vector tip;
  private Vector tabtip;

  private int vScrollAreaGet() {
   // Each of the two tabs keeps its own vertical scroll area, indexed by curTab, which must be 0
   // or 1.
   return vScrollArea[curTab];
  }
  private void vScrollAreaSet(int area) {
   vScrollArea[curTab] = area;
  }


}
