package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.javascript.JSObject;

public class ObjectSelectorTree extends Panel implements Runnable
  {

  Vector treeBg = null;
  Color treeBgColor = null;

  String servlet = null;
  String onSelectJS = null;
  String onUnselectJS = null;
  String onHiLightJS = null;

  String ToolTipContinueChar = "";

  boolean getEntriesOnCheck = true;
  boolean TRIGGER_MODE = false;
  boolean HAS_TAB = false;
  boolean CHECK_BOX = false;
  boolean checkWhenClickLabel = true;

  int toolTipWidth = 0;

  String currentMultiSelectNodeKey = "";

  int fakeLevelForRecursiveDynamicGroup = 1;


  // the following ist default colors in absence of explicit values
  private static Color TREE_BACKGROUND_COLOR_SINGLE = new Color(0xcee6e6);
  private static Color TREE_BACKGROUND_COLOR_MULTIPLE = new Color(0xffffff);
  private static final Color NODE_TIP_BACKGROUNDCOLOR = new Color(0xffffcc);
  private static final Color NODE_TIP_BORDERCOLOR = new Color(0x336666);
  private static final Color BACKGROUND_COLOR = Color.white;

  private static final Vector pDefaultbranch=XmlUtil.initPointer(
  "#xpointer(hasdefaulttemplate/b)");
  private static final Vector pDefaultleaf=XmlUtil.initPointer(
   "#xpointer(hasdefaulttemplate/l)");

  private static final Vector pGetentries=
     XmlUtil.initPointer("#xpointer(getentries)");
  private static final Vector pIsdynamic=
     XmlUtil.initPointer("#xpointer(isdynamic)");
  private static final Vector pServselectOff=
     XmlUtil.initPointer("#xpointer(servselectoff)");
  private static final Vector pBackground=
     XmlUtil.initPointer("#xpointer(hasbackground/*)");
  private static final Vector pHascheck=
     XmlUtil.initPointer("#xpointer(hascheck)");
  private static final Vector pIsChecked=
     XmlUtil.initPointer("#xpointer(checked)");
  private static final Vector pIsUnchecked=
     XmlUtil.initPointer("#xpointer(unchecked)");

  private Vector doc = XmlUtil.xCreate();
  private boolean scriptSupport = false;
  private Image buf;
  private boolean tipShow = false;
  private int tipPos = 0;
  private Vector tip;

  private Hashtable parms = new Hashtable();

  private static final Vector pForegroundclosed = XmlUtil.initPointer(
      "#xpointer(hasforeground/*/when/closed/../..)"
      );
  private static final Vector pForegroundopened = XmlUtil.initPointer(
      "#xpointer(hasforeground/*/when/opened/../..)"
      );
  private static final Vector pForegroundhovered = XmlUtil.initPointer(
      "#xpointer(hasforeground/*/when/hovered/../..)"
      );
  private static final Vector pTabopened = XmlUtil.initPointer(
      "#xpointer(has/tab/hasstate/opened/../..)"
      );

  private Applet containerApplet = null;



  private void cTreeShowtip(Graphics g) throws Exception
    {
    int width = buf.getWidth(null);
    if (tipShow && tip != null)
      {
      Vector defaultNode = cTreeDefaultnode(tip);
      String text = cNodeTiptext(tip, defaultNode);
      if (text == null)
        {
        return;
        }
      Color color = cNodeTipcolor(tip, defaultNode);
      Font font = cNodeTipfont(tip, defaultNode);

      g.setFont(font);
      FontMetrics fontMetrics = g.getFontMetrics();

      // Changes to limit tip text length
      Vector textVect = new Vector();
      int tipWidth = 0;

      // Three layouts are possible. A non-empty continuation character splits on that character
      // and on newlines, and this mode wins over toolTipWidth. A positive toolTipWidth wraps words
      // to that width. Otherwise the text is drawn on one line.
      if (ToolTipContinueChar.length() > 0) { // Read text from tooltip string
          // (with character used to represent continuation)

          StringTokenizer tok = new StringTokenizer(text, ToolTipContinueChar + "\n");
          int longest = 0;

          while (tok.hasMoreTokens()) {
              String t = tok.nextToken();
              t = t.trim();
              int fl = fontMetrics.stringWidth(t);
              if (fl > longest)
                  longest = fl;
              textVect.addElement(t);
          }
          // The 4 pixels leave room for the 4-pixel left text inset used when drawing.
          tipWidth = longest + 4;
      } else if (toolTipWidth > 0) // Parse out tip string into multiple lines less
          // than widget width.
      {
          StringTokenizer tok = new StringTokenizer(text, " \n");
          String curLine = "";
          int curWidth = 0;

          while (tok.hasMoreTokens()) {
              String word = tok.nextToken();
              int fl = fontMetrics.stringWidth(" " + word);

              // The 2-pixel allowance keeps text off the tip border. A single word wider than the
              // limit still becomes its own line and overflows, because it is never broken.
              if (curWidth + fl > toolTipWidth - 2) {
                  // curWidth is 0 only before the first word, so this check avoids emitting an
                  // empty first line.
                  if (curWidth > 0) {
                      textVect.addElement(new String(curLine));
                  }
                  curLine = word;
                  curWidth = fontMetrics.stringWidth(word);
              } else {
                  if (curWidth > 0)
                      curLine = curLine + " " + word;
                  else
                      curLine = word;
                  curWidth = fontMetrics.stringWidth(curLine);
              }
          }
          if (!(curLine.trim()).equals("")) {
              textVect.addElement(curLine.trim());
          }
          tipWidth = toolTipWidth;
      } else // Use text from tooltip string in a single line
      {
          tipWidth = fontMetrics.stringWidth(text) + 4;
          textVect.addElement(text);
      }  // End tip text parsing

      int fontHeight =
        font.getSize();
      int fontBaseLine = fontMetrics.getLeading() + fontMetrics.getAscent();
      // fontHeight is overwritten here, so the font's point size read above never affects the
      // layout; only ascent plus descent is used.
      fontHeight = fontMetrics.getAscent() + fontMetrics.getDescent();
      // Each line takes fontHeight + 2 pixels, adjacent lines share one border row (minus size -
      // 1), and 2 more are added for the frame. For 3 lines with fontHeight 12 that is 14 * 3 - 2
      // + 2 = 42.
      int tipHeight = (fontHeight + 2) * textVect.size() - (textVect.size() - 1) +
          2;

      // center the tip horizontally
      int tipx = (width - tipWidth) / 2;
      int tipy = tipPos + fontBaseLine;

      // show the tip above the node when it would run past the bottom
      if ( (tipy + 2 + (fontHeight + 2) * textVect.size()) > buf.getHeight(null))
        {
        // When the tip is moved above the node, the offset uses fontBaseLine per line, not the
        // full tipHeight, so a tall tip can still overlap the node or start above the top edge.
        tipy = tipPos - (fontBaseLine * textVect.size());
        }

      Vector bg = cNodeTipbackground(tip, defaultNode);
      if (bg != null)
        {
        // The clipped child Graphics starts at the tip origin, so the image and 3D rect here are
        // drawn at 0,0 in tip coordinates.
        Graphics gbg = g.create(tipx, tipy, tipWidth + 1, tipHeight);
        Color bgcolor = cColorValue(bg, null);
        cBackgroundPaintimage(bg, gbg, tipWidth + 1, tipHeight);
        if (bgcolor != null)
          {
          gbg.setColor(bgcolor);
          gbg.fill3DRect(0, 0, tipWidth + 1, tipHeight, true);
          }
        }
      else
        {
        g.setColor(NODE_TIP_BACKGROUNDCOLOR);
        g.fillRect(tipx, tipy, tipWidth + 1, tipHeight);
        g.setColor(NODE_TIP_BORDERCOLOR);
        g.draw3DRect(tipx, tipy, tipWidth, tipHeight - 1, true);
        }

      g.setColor(color);

      for (int i = 0; i < textVect.size(); ++i) {
          String tline = (String) textVect.elementAt(i);
          // Each line advances by fontBaseLine + 2, while tipHeight was sized with ascent +
          // descent + 2, so with nonzero leading the text can run past the painted box.
          g.drawString(tline, tipx + 4, tipy + fontBaseLine + 2);
          tipy = tipy + fontBaseLine + 2;
      }
    }
  }

  private void cTabPaintbackground(Graphics gAll) throws Exception
    {
    Vector bg = XmlUtil.xLookup(cTab(), pBackground);
    Color bgcolor = cColorValue(bg, BACKGROUND_COLOR);
    setBackground(bgcolor);
    int width = buf.getWidth(this);
    int height = buf.getHeight(this);
    gAll.setColor(bgcolor);
    gAll.fillRect(0, 0, width, height);
    cBackgroundPaintimage(bg, gAll, buf.getWidth(this), buf.getHeight(this));
    }

  private void cTreePaintbackground(Graphics gAll) throws Exception
    {
    // The tree background and its color are resolved once and cached. Later changes to the tree's
    // hasbackground are not picked up until these fields are reset to null.
    if (treeBg == null)
      {
      treeBg = XmlUtil.xLookup(cTree(), pBackground);
      }
    if (treeBgColor == null)
      {
      // give the tree a white background if there are tabs involved
      if (HAS_TAB)
        {
        treeBgColor = cColorValue(treeBg, TREE_BACKGROUND_COLOR_MULTIPLE);
        }
      else
        {
        treeBgColor = cColorValue(treeBg, TREE_BACKGROUND_COLOR_SINGLE);
        }
      }
    setBackground(treeBgColor);
    int width = buf.getWidth(this);
    int height = buf.getHeight(this);
    gAll.setColor(treeBgColor);
    gAll.fillRect(0, 0, width, height);
    cBackgroundPaintimage(treeBg, gAll, buf.getWidth(this), buf.getHeight(this));

    }

  private Vector cTabEvent() throws Exception
    {
    Vector hasevent = XmlUtil.xGetDst(cTab(), "hasevent", 1);
    if (hasevent != null)
      {
      return XmlUtil.xGetDst(hasevent, 1);
      }
    return null;
    }

  private void cClearevent() throws Exception
    {
    // The first hasevent binding is looked up again on every pass, so the loop ends only when
    // xUnbind really removes it. If it does not, this spins forever.
    while (XmlUtil.xGetDst(cTab(), "hasevent", 1) != null)
      {
      XmlUtil.xUnbind(XmlUtil.xGetDst(cTab(), "hasevent", 1));
      }
    }

  private void cTabDispatch() throws Exception
    {
    try
      {
      Vector event = cTabEvent();
      if (event != null)
        {
        String eventName = XmlUtil.xGetName(event);
        Vector ptr =
            XmlUtil.xFromXPointer("#xpointer(hasdispatcher/on" + eventName +
                                  "/hashandler/uri/s)");
        Vector dispatchers = XmlUtil.xLookupAll(cTab(), ptr, null);
        if (dispatchers != null)
          {
          for (int i = 0; i < dispatchers.size(); ++i)
            {
            String action =
                XmlUtil.xGetValue( (Vector) dispatchers.elementAt(i));
            // A dispatcher list replaces default handling completely. Default runs only if one
            // entry is literally "default" and may run once per such entry. A missing list falls
            // back to default.
            if (action.equals("default"))
              {
              cTabDispatchdefault(event);
              }
            else if (action.startsWith("script:") && scriptSupport)
              {
              try
                {
                JSObject win = JSObject.getWindow(containerApplet);
                win.eval(action.substring(7));
                }
              catch (Exception e)
                {
                e.printStackTrace();
                }
              }
            }
          }
        else
          {
          cTabDispatchdefault(event);
          }
        }
      }
    finally
      {
      // The finally clause clears tab events even after a handler throws, so a failing event is
      // not dispatched again.
      cClearevent();
      }
    }

  private void cTabDispatchdefault(Vector event) throws Exception
    {
    String eventName = XmlUtil.xGetName(event);
    if (eventName.equals("click"))
      {
      cTabOnclick(event);
      }
    }

  public void cTreeDispatch() throws Exception
    {
    try
      {
      Vector event = cTreeEvent();
      if (event != null)
        {
        String eventName = XmlUtil.xGetName(event);
        Vector ptr =
            XmlUtil.xFromXPointer("#xpointer(hasdispatcher/on" + eventName +
                                  "/hashandler/uri/s)");
        Vector dispatchers = XmlUtil.xLookupAll(cTree(), ptr, null);
        if (dispatchers != null)
          {
          for (int i = 0; i < dispatchers.size(); ++i)
            {
            String action =
                XmlUtil.xGetValue( (Vector) dispatchers.elementAt(i));
            if (action.equals("default"))
              {
              cTreeDispatchdefault(event);
              }
            else if (action.startsWith("script:") && scriptSupport)
              {
              try
                {
                JSObject win = JSObject.getWindow(containerApplet);
                win.eval(action.substring(7));
                }
              catch (Exception e)
                {
                e.printStackTrace();
                }
              }
            }
          }
        else
          {
          cTreeDispatchdefault(event);
          }
        }
      else // no event from tree, check if it is a tab event
        {
        // Tab events are examined only when the tree has no pending event, so if both exist the
        // tab event waits for a later dispatch.
        cTabDispatch();
        }
      }
    catch (Exception ex)
      {
      System.out.println("cTreeDispatch() " + ex);
      ex.printStackTrace();
      }
    finally
      {
      cTreeClearevent();
      }
    }

  private void cTreeDispatchdefault(Vector event) throws Exception
    {
    String eventName = XmlUtil.xGetName(event);
    if (eventName.equals("mouseover"))
      {
      cTreeOnmouseover(event);
      }
    else if (eventName.equals("mouseout"))
      {
      cTreeOnmouseout();
      }
    else if (eventName.equals("click"))
      {
      cTreeOnclick(event);
      }
    else if (eventName.equals("dblclick"))
      {
      cTreeOndblclick(event);
      }
    }

  private void cTreeOnmouseover(Vector event) throws Exception
    {
    // The old hover is removed first so that at most one node is marked hovered at a time.
    cTreeRemovehovered();
    String source = cEventSource(event);
    if (source != null)
      {
      Vector node = deref(doc, source);
      cTreeSethovered(node);
      cTreeShowmessage(node);
      cTreeTipstart(node);
      }
    }

  private void cTreeOnmouseout() throws Exception
    {
    cTreeClearmessage();
    cTreeTipstop();
    cTreeRemovehovered();
    }

  private Vector cOpenedTabs() throws Exception
    {
    return XmlUtil.xLookupAll(cTab(), pTabopened, null);
    }

  private Color cTabForegroundclosedcolor() throws Exception
    {
    Vector foreground = XmlUtil.xLookup(cTab(), pForegroundclosed);
    if (foreground != null)
      {
      return cColorValue(foreground, null);
      }
    return null;
    }

  private Color cTabForegroundopenedcolor() throws Exception
    {
    Vector foreground = XmlUtil.xLookup(cTab(), pForegroundopened);
    if (foreground != null)
      {
      return cColorValue(foreground, null);
      }
    return null;
    }

  private Color cTabForegroundhoveredcolor() throws Exception
    {
    Vector foreground = XmlUtil.xLookup(cTab(), pForegroundhovered);
    if (foreground != null)
      {
      return cColorValue(foreground, null);
      }
    return null;
    }

  private void cTabOnclick(Vector event) throws Exception
    {
    String source = cEventSource(event);
    if (source == null)
      {
      return;
      }
    Vector tab = deref(cTab(), source);
    Vector opened = cOpenedTabs();
    boolean changed = false;

    // Every opened tab other than the clicked one is toggled closed. The clicked tab is toggled
    // only if something else was open, so clicking the already sole open tab leaves it unchanged.
    if (opened != null)
      {
      for (int i = 0; i < opened.size(); ++i)
        {
        Vector openedTab = (Vector) opened.elementAt(i);
        if (openedTab != tab)
          {
          cTabStateswitch(openedTab);
          changed = true;
          }
        }
      }
    if (changed)
      {
      cTabStateswitch(tab);
      }
    }

  private boolean isCheckedDynamicGroupMember(Vector node)
    {
    try
      {
      Vector parent = getParent(node);

      if (isDynamicGroup(parent))
        {
        int checkState = cBranchChecked(parent);

        // Check states used throughout this class are 4 = checked, 5 = unchecked and 6 =
        // checkedgray (partial).
        if (checkState == 4)
          {
          return true;
          }
        }

    }
    catch (Exception ex)
      {
      System.out.println("isCheckedDynamicGroupMember: " + ex);
      }
    return false;

    }

  private void buildSelectedDynamicGroupRecursive(Vector node)
    {
    try
      {
      Vector children = XmlUtil.xGetDst(node, "has", 1);
      // Branches without a getentries marker that already have children are only walked. Otherwise
      // entries are fetched first, then the new children are walked.
      if (children != null &&
          (XmlUtil.xLookup(node, pGetentries) == null))
        {
        int i = 1;
        Vector child = XmlUtil.xGetDst(children, i);
        if (child == null)
          {
          return;
          }

        while (child != null)
          {
          if (isBranchNode(child))
            {
            buildSelectedDynamicGroupRecursive(child);
            }

          child = XmlUtil.xGetDst(children, ++i);
        }
        return;
      }
      cTreeLaunchServlet(node, "getentries");
      if ( (children = XmlUtil.xGetDst(node, "has", 1)) == null)
        return;
      int i = 1;
      Vector child = XmlUtil.xGetDst(children, i);
      if (child == null)
        return;
      while (child != null)
        {
        if (isBranchNode(child))
          {
          // Child branches are toggled only when this parent's state is "opened", with the default
          // branch as the fallback state. The recursion then continues into every child branch
          // whether or not it was toggled.
          if (cBranchState(node, cTreeDefaultbranch()).equals("opened"))
            {
            cBranchStateswitch(child);
            }

          buildSelectedDynamicGroupRecursive(child);

        }

        child = XmlUtil.xGetDst(children, ++i);
      }
    }
    catch (Exception ex)
      {
        ex.printStackTrace();
      }

    }
    /**
     * Multi-select treatment
     *
     * @param node the clicked node
     * @param location the part of the node that was clicked
     * @param isDisable whether the node is disabled
     */
  public void multiSelectOnclick(Vector node, String location,
                                 boolean isDisable)
    {
    try
      {
      // When checkWhenClickLabel is set, any click location toggles the check. Otherwise only the
      // "check" location toggles it, and label clicks merely highlight.
      if (checkWhenClickLabel)
        {
        currentMultiSelectNodeKey = getKey(node);

        if (!isDisable)
          {
          int checkState;
          // The wait cursor covers only the check toggle. If the toggle throws, the outer catch
          // swallows the exception and the cursor is left as the wait cursor.
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          if (isLeafNode(node))
            {
            checkState = cNodeCheckswitch(node); // check when click on label too
            }
          else
            {
            checkState = cBranchCheckswitch(node);
            }

          setCursor(Cursor.getDefaultCursor());

          if (checkState == 4)
            { // it is checked

            if (onSelectJS != null)
              {
              execOnClick(node, onSelectJS);
              }
            else
              {
              String ps = "";
              // onSelectJS takes precedence. The servlet runs only when the parameter is exactly
              // "true", ignoring case. onHiLightJS is used only when the parameter is absent, so
              // "false" runs nothing.
              if ( (ps = (String) this.getParms("servletonselect")) != null)
                {
                System.out.println("servletonselect=" + ps);
                if (ps.equalsIgnoreCase("true"))
                  { // run a servlet for this selection
                  if (XmlUtil.xLookup(node, pServselectOff) == null)
                    {
                    // no servlet resource configured to disable the servlet
                    cTreeLaunchServlet(node, "select");
                    }
                  }
                }
              else if (onHiLightJS != null)
                {
                execOnClick(node, onHiLightJS);
                }
              }

            // Dynamic group members are fetched only on check, never on uncheck, and only when
            // getEntriesOnCheck is set.
            if (!isLeafNode(node) &&
                (XmlUtil.xLookup(node, pIsdynamic) != null))
              {
              if (getEntriesOnCheck)
                {
                buildSelectedDynamicGroupRecursive(node);
                // recursively go down the tree and get all members
                fakeLevelForRecursiveDynamicGroup = 1;
                }
              }
            }
          else if (onUnselectJS != null)
            {
            execOnClick(node, onUnselectJS);
            }
          else
            {
            String pus = "";
            if ( (pus = (String) this.getParms("servletonunselect")) != null)
              {
              if (pus.equalsIgnoreCase("true"))
                { // run a servlet for this selection,
                if (XmlUtil.xLookup(node, pServselectOff) == null)
                  {
                  cTreeLaunchServlet(node, "unselect");
                  }
                }
              }
            else if (onHiLightJS != null)
              {
              execOnClick(node, onHiLightJS);
              }
            }

          }
        else
          { // if disabled
          currentMultiSelectNodeKey = getKey(node);

          if (onHiLightJS != null)
            {
            execOnClick(node, onHiLightJS);
            }
          }

        }
      else
        { // check_when_click_label=false
        if (location.equalsIgnoreCase("check"))
          { // checking condition
          if (!isDisable)
            { // if enabled
            // do not run servlet when checking/unchecking

            int checkState;
            if (isLeafNode(node))
              {
              checkState = cNodeCheckswitch(node);
              }
            else
              {
              checkState = cBranchCheckswitch(node);
              if (checkState == 4)
                { // it is checked
                // get the dynamic members
                if (XmlUtil.xLookup(node, pIsdynamic) != null)
                  {
                  if (getEntriesOnCheck)
                    {
                    buildSelectedDynamicGroupRecursive(node);
                    // recursively to go down the tree and get all members
                    fakeLevelForRecursiveDynamicGroup = 1;
                    }
                  }

                }

              }

            }

          }

        else
          { // click on label
          currentMultiSelectNodeKey = getKey(node);

          if (onHiLightJS != null)
            {
            execOnClick(node, onHiLightJS);
            }

          }

        }

    }
    catch (Exception ex)
      {
      // ignore
    }

    }

 private void cTreeOnclick(Vector event) throws Exception
    {
    String source = cEventSource(event);
    Vector node = deref(doc, source);
    String location = cEventLocation(event);
    if (location.equals("handle"))
      {
      int state = 0;
      // Dynamic branches can be opened even while empty because their children arrive from the
      // servlet. Empty static branches ignore handle clicks.
      if (isEmptyBranch(node) == false || XmlUtil.xLookup(node, pIsdynamic) != null)
        {
        state = cBranchStateswitch(node);
        // State 1 from cBranchStateswitch is treated as the branch having just opened.
        if (servlet != null && state == 1)
          {
          if (XmlUtil.xLookup(node, pGetentries) != null)
            {
            int check = cBranchChecked(node);
            Vector children = XmlUtil.xGetDst(node, "has", 1);
            // The expression groups as (CHECK_BOX && check == 5) || children == null, so a
            // childless branch is fetched even in trees without check boxes.
            if (CHECK_BOX && (check == 5) || children == null)
              { // fetch the entries when the branch has no children yet, or
              // when it is unchecked in a check box tree
              cTreeLaunchServlet(node, "getentries");
              // The getentries marker is turned off after the fetch so reopening the branch does
              // not query the servlet again.
              toggleGetentries(node, false);
              }
            }
          }
        }
      return;
      }

    //check if node needs to be disabled
    boolean isDisable = shouldDisableNode(node);

    // In check box trees, all non-handle clicks go to multiSelectOnclick, including clicks on
    // disabled nodes, which that method handles itself.
    if (CHECK_BOX)
    { // check box tree
      multiSelectOnclick(node, location, isDisable);
    }
    else if ( (location.equals("icon") || location.equals("label")) &&
              !isDisable)
      { // when enable, single click select/unselect event
      cTreeSetselected(node);

      boolean rc = false;

      if (onSelectJS != null)
        {
        execOnClick(node, onSelectJS);
        }
      else
        {
        String ps = "";
        // This reads parms directly, unlike the multi-select path, which goes through getParms.
        if ( (ps = (String) parms.get("servletonselect")) != null &&
            ps.equalsIgnoreCase("true") &&
            XmlUtil.xLookup(node, pServselectOff) == null)
          {
          rc = cTreeLaunchServlet(node, "select");
          }
        }
      // Show link if servlet not invoked
      if (rc == false)
        {
        cTreeShowlink(node);
        }

      if (TRIGGER_MODE)
        {
        ( (ObjectSelectorApplet) containerApplet).
            singleSelectionTriggerHandler();
        }
      }
    }

  private void cTreeOndblclick(Vector event) throws Exception
    {
    String source = cEventSource(event);
    Vector node = deref(doc, source);
    String location = cEventLocation(event);
    if (location.equals("icon") || location.equals("label"))
      {
      // A double-click toggles leaves as well as branches; entries are fetched only when the
      // result is 1 and the node still has the getentries marker.
      int state = cBranchStateswitch(node);
      if (state == 1 && XmlUtil.xLookup(node, pGetentries) != null)
        {
        if (servlet != null)
          {
          cTreeLaunchServlet(node, "getentries");
          }
        }
      }
    }

  private Vector cTreeDefaultnode(Vector node) throws Exception
    {
    if (XmlUtil.xGetName(node).equals("l"))
      {
      return cTreeDefaultleaf();
      }
    else
      {
      return cTreeDefaultbranch();
      }
    }

  private Vector cTreeDefaultbranch() throws Exception
    {
    return XmlUtil.xLookup(cTree(), pDefaultbranch);
    }

  private Vector cTreeDefaultleaf() throws Exception
    {
    return XmlUtil.xLookup(cTree(), pDefaultleaf);
    }

  /**
   * Returns 4 only for a "checked" child under hascheck. A null node, a missing or different
   * marker, or any exception yields 5.
   */
  private int cNodeChecked(Vector node) throws Exception
    {
    if (node == null)
      {
      return 5;
      }
    try
      {

      // xLookupBind is given pHascheck twice, which may create the hascheck element on a node that
      // lacks it, so reading the state can change the document.
      Vector check = XmlUtil.xLookupBind(node, pHascheck, pHascheck);
      Vector ischeck = null;

      if (check != null)
        {
        ischeck = XmlUtil.xLookup(check, pIsChecked);

        if (ischeck != null)
          {
          // A missing name is treated as unchecked, so the equalsIgnoreCase call below never sees
          // null.
          if (XmlUtil.xGetName(ischeck) == null)
            {
            return 5;
            }
          if ("checked".equalsIgnoreCase(XmlUtil.xGetName(ischeck)))
            {
            return 4;
            }
          else
            {
            return 5;
            }
          }
        else
          {
          return 5;

          }
        }
      else
        {
        return 5;
        }

    }
    catch (Exception ex)
      {
      // the node passed may no longer be found
      System.out.println(XmlUtil.xGetName(node) + ":" + XmlUtil.xGetValue(node) +
              " ex " + ex);

    }
    return 5;
  }

  private int cBranchChecked(Vector branch)
    {
    if (branch == null)
      {
      return 5;
      }

    try
      {
      Vector check = XmlUtil.xLookup(branch, pHascheck);
      // A branch with no check information is initialised as unchecked, so later reads find an
      // explicit state.
      if (check == null)
        {
        check = XmlUtil.xLookupBind(branch, pHascheck, pHascheck);
        XmlUtil.xLookupBind(check, pIsUnchecked, pIsUnchecked);
        return 5;
        }

      Vector checkStateEle = XmlUtil.xGetDst(check, 1);
      if (checkStateEle != null)
        {
        String checkState = XmlUtil.xGetName(checkStateEle);
        if ("checked".equalsIgnoreCase(checkState))
          {
          return 4;
          }
        else if ("checkedgray".equalsIgnoreCase(checkState))
          {
          return 6;
          }
        else if ("unchecked".equalsIgnoreCase(checkState))
          {
          return 5;
          }
        else
          {
          System.out.println("Unknown branch check state: " + checkState);
          }
        }

      XmlUtil.xLookupBind(check, pIsUnchecked, pIsUnchecked);
      return 5;


    }
    catch (Exception ex)
      {
      return 5;
    }
    }
  }
