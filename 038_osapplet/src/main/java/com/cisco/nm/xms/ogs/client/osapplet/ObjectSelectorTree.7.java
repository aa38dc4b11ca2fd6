/*
 * Runs a tree selector panel whose state lives in XmlUtil vector models: doc for tree nodes, plus
 * the elements returned by cTree() and cTab(). Pending events stored under "hasevent" are read by
 * cTreeDispatch, which falls back to the tab dispatcher when the tree has none. Each event is
 * routed through handlers listed under "hasdispatcher/on<name>/hashandler/uri/s". A value of
 * "default" runs the built-in click, hover and double-click logic, and a "script:" value is
 * evaluated in the page through JSObject. Clicks open branches, set the single selection or toggle
 * check marks, and may fetch entries or report selections through cTreeLaunchServlet. The paint
 * helpers draw tab and tree backgrounds and a wrapped tooltip into graphics sized by the buffer
 * image buf.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.javascript.JSObject;

/**
 * The event handlers and paint helpers share the fields below, so a flag or cache set on one path
 * changes how the others behave.
 */
public class ObjectSelectorTree
    extends Panel
    implements Runnable 
{
  /**
   * Looked up only while null, so cTreePaintbackground reuses the first result until the field is
   * cleared.
   */
  Vector 
    treeBg;

  /**
   * Cached with the same rule as treeBg; the default passed to cColorValue depends on HAS_TAB when
   * the colour is first computed.
   */
  Color
    treeBgColor;
  
  /**
   * When onSelectJS or onUnselectJS is non-null, the click handlers run it through execOnClick
   * instead of the servlet or highlight paths.
   */
  String
    servlet,
    onSelectJS,
    onUnselectJS,
    onHiLightJS;

  /**
   * When non-empty, cTreeShowtip splits tip text at each of its characters and at newlines, since
   * StringTokenizer treats the delimiter string as a set of characters.
   */
  String 
    ToolTipContinueChar = "";
  
  /**
   * TRIGGER_MODE calls the container's singleSelectionTriggerHandler after a single-select click,
   * and HAS_TAB picks the default tree colour. CHECK_BOX sends node clicks to multiSelectOnclick,
   * and checkWhenClickLabel lets label or icon clicks toggle checks there.
   */
  boolean
    TRIGGER_MODE = false,
    HAS_TAB = false,
    CHECK_BOX = false,
    checkWhenClickLabel = true;

  /**
   * Used only when ToolTipContinueChar is empty; a positive value word-wraps the tip to this width
   * minus two pixels and fixes the box width to this value.
   */
  int
    toolTipWidth;

  /**
   * Set from getKey in cTreeSetselected; the multi-select key is also set on a highlight-only
   * click.
   */
  String
    currentSingleSelectNodeKey = "";
    String  currentMultiSelectNodeKey = "";
  /**
   * Passed to cColorValue as the default tree colour: the white one when HAS_TAB is true, the
   * tinted one otherwise.
   */
  static private Color
    /** Single-select background color. */
    TREE_BACKGROUND_COLOR_SINGLE = new Color (0xcee6e6),
    /** Multi-select background color. */
    TREE_BACKGROUND_COLOR_MULTIPLE = new Color (0xffffff);

  /**
   * Used for the tooltip box only when neither the node nor its template gives a tip background.
   */
  private static final Color
    /** TIP background color. */
    NODE_TIP_BACKGROUNDCOLOR = new Color (0xffffc0),
    /** TIP border color. */
    NODE_TIP_BORDERCOLOR = new Color (0x808080),
    BACKGROUND_COLOR = Color.white;

  /**
   * The pointers are parsed once when the class loads and shared by every instance. pHascheck,
   * pIsChecked and pIsUnchecked also act as bind paths in xLookupBind.
   */
  private static final Vector
    /** Element return branch default template. */
    pDefaultbranch = XmlUtil.initPointer
    ("#xpointer(hasdefaulttemplate/b)"),
    /** Element return leaf default template. */
    pDefaultleaf = XmlUtil.initPointer
    ("#xpointer(hasdefaulttemplate/l)"),
    pGetentries = XmlUtil.initPointer
    ("#xpointer(getentries)"),
    pServselectOff = XmlUtil.initPointer
    ("#xpointer(servselectoff)"),
    pSelected = XmlUtil.initPointer
    ("#xpointer(hasselected/*)"),
    pHasselected = XmlUtil.initPointer
    ("#xpointer(hasselected)"),
    pSelecteduris = XmlUtil.initPointer
    ("#xpointer(hasselected/uri/s)"),
    pBackground = XmlUtil.initPointer
    ("#xpointer(hasbackground/*)"),
    pHascheck = XmlUtil.initPointer
    ("#xpointer(hascheck)"),
    pIsChecked = XmlUtil.initPointer
    ("#xpointer(checked)"),
    pIsUnchecked = XmlUtil.initPointer
    ("#xpointer(unchecked)");

  /**
   * Event source locations are resolved against this model by deref, and the selected URIs stored
   * in the tree are resolved back into it.
   */
  private Vector 
    doc = XmlUtil.xCreate ();

  /**
   * Gates every "script:" handler; while false those handlers are skipped silently.
   */
  private boolean
    scriptSupport = false;
  
  /**
   * Its width and height bound all background and tooltip painting, so it must exist before any
   * paint helper runs.
   */
  private Image
    buf;
  
  /**
   * The tooltip is drawn only while this is true and tip is non-null.
   */
  private boolean
    tipShow = false;

  /**
   * Vertical anchor of the tooltip; the box is placed one ascent-plus-leading below it, or above
   * it when it would overflow.
   */
  private int
    tipPos;

  private Vector
    tip;

  /**
   * Holds "servletonselect" and "servletonunselect"; only the value "true", in any case, enables
   * the servlet call.
   */
  private Hashtable 
    parms = new Hashtable ();
  
  /**
   * Each foreground pointer matches an entry whose "when" child names the state, then climbs back
   * with "../.." so the whole entry is returned. pTabopened returns tabs whose state is "opened".
   */
  private static final Vector
    /** Element return tab closed has foreground. */
    pForegroundclosed = XmlUtil.initPointer
    ("#xpointer(hasforeground/*/when/closed/../..)"),
    /** Element return tab opened has foreground. */
    pForegroundopened = XmlUtil.initPointer
    ("#xpointer(hasforeground/*/when/opened/../..)"),
    /** Element return tab hovered has foreground. */
    pForegroundhovered = XmlUtil.initPointer
    ("#xpointer(hasforeground/*/when/hovered/../..)"),
    /** Element and Hasstate opened last. */
    pTabopened = XmlUtil.initPointer
    ("#xpointer(has/tab/hasstate/opened/../..)");
    
  /**
   * Used as the JSObject window source for scripts; in TRIGGER_MODE it is cast to
   * ObjectSelectorApplet, so it must be one.
   */
  private Applet containerApplet;
    
  /**
   * Tip layout and draw.
   * @param gCON Graphics container.
   */
  private void cTreeShowtip (Graphics gCON)
    throws Exception 
  {
    // The buffer width is used only to centre the tip box horizontally.
    int w = buf.getWidth (null);
    if (tipShow && tip != null) 
    {
      // The default template for the node kind is passed alongside the node to the text, colour,
      // font and background helpers.
      Vector nDST = cTreeDefaultnode (tip);
      String s = cNodeTiptext (tip, nDST);
      // With no tip text nothing is drawn, not even the box.
      if (s == null) return;
      Color c = cNodeTipcolor (tip, nDST);
      Font uf = cNodeTipfont (tip, nDST);
      
      int x, y, 
          width = 0;
      gCON.setFont (uf);
      FontMetrics fm = gCON.getFontMetrics ();
      Vector rows = new Vector ();


      // Three layouts are tried in order: split at continue characters, word-wrap to toolTipWidth,
      // or a single row.
      if ( ToolTipContinueChar.length() > 0 )
      {
        int ChTxt = 0;
        // With "|" as the continue character, "ab | c" gives rows "ab" and "c", trimmed, and the
        // box is the widest row plus four pixels.
        StringTokenizer st = new StringTokenizer 
	        (s, ToolTipContinueChar + "\n"); // rows are split at the continue char

        while (st.hasMoreTokens ()) 
        {
          String line = st.nextToken ().trim();
          if (fm.stringWidth (line) > ChTxt) ChTxt = fm.stringWidth (line);
          rows.addElement (line);
        }
        width = ChTxt + 4;
      } 
      else if ( toolTipWidth > 0 )
      {
        // Words are split on spaces and newlines, so a single word wider than the limit still gets
        // a row of its own.
        StringTokenizer wt = new StringTokenizer (s, " \n");
        String ChTxt = "";
        int LineWeight = 0;

        while (wt.hasMoreTokens()) 
        {
          // With toolTipWidth 100, a word is appended while the row plus a space and the word
          // stays within 98 pixels; otherwise the row is stored and the word starts the next one.
          String Word = wt.nextToken();
          // if the weight of the string + a word weight exceeds the tip width
          if ( LineWeight+fm.stringWidth(" "+Word) > (toolTipWidth-2) )
          {
            // go to next row
            if (LineWeight > 0) rows.addElement (new String(ChTxt));
            // reset tmp. var
            ChTxt=Word; LineWeight = fm.stringWidth(Word);
          }
          else
          {
            // add word to the string
            if (LineWeight > 0) ChTxt+=" "+Word; else ChTxt=Word;
            // The width is measured again on the whole row, not summed, so kerning and the joining
            // spaces are included.
            LineWeight = fm.stringWidth(ChTxt);
          }
        }
        // stores last row
        if (!ChTxt.trim().equals("")) rows.addElement (ChTxt.trim());
          // The box keeps the configured width even when every row is narrower.
          width = toolTipWidth;
      } 
      else
      {
        // The whole text becomes one row, untrimmed, with a four-pixel margin.
        width = fm.stringWidth(s) + 4;
        rows.addElement (s);
      }
    
    uf.getSize ();
    // a, the ascent plus leading, sets the baseline offset and the step between rows; d, the
    // ascent plus descent, sets the box height.
    int a = fm.getLeading () + fm.getAscent (),
        d = fm.getAscent () + fm.getDescent ();
    
    // Each row takes d+2 pixels less one shared pixel per extra row; with d=14 and three rows the
    // box is 48-2=46 pixels high.
    int boxheight = ((d+2) * rows.size ()) - (rows.size ()-1);
    
    
    // If the tip is wider than the buffer, x becomes negative and the box is clipped on both
    // sides.
    x = (w - width) / 2;
    y = tipPos + a;
    // When the box would pass the bottom of the buffer, it moves above tipPos by one
    // ascent-plus-leading per row.
    if (y+2+( d+2)*rows.size() > buf.getHeight (null)) y = tipPos - ( a*rows.size() );
    Vector nBG = cNodeTipbackground (tip, nDST);
    if (nBG != null) 
    {
      // A child graphics translated to the box lets the background image be painted from 0,0 and
      // clipped to the box; it is disposed afterwards.
      Graphics g = gCON.create (x, y, width+1, boxheight);
      Color col = cColorValue (nBG, null);
      cBackgroundPaintimage (nBG, g, width+1, boxheight);
      if (col != null) 
      {
	g.setColor (col);
        g.fill3DRect (0, 0, width+1, boxheight, true);
      }
      g.dispose ();
    }
    else 
    {
      // The default box is a light-yellow fill with a grey raised border drawn one pixel inside
      // its right and bottom edges.
      gCON.setColor (NODE_TIP_BACKGROUNDCOLOR);
      gCON.fillRect (x, y, width+1, boxheight);
      gCON.setColor (NODE_TIP_BORDERCOLOR);
      gCON.draw3DRect (x, y, width, boxheight-1, true);
    }
    gCON.setColor (c);
      // Rows start four pixels in from the box edge, and each baseline sits a+2 below the one
      // before.
      for (int i=0; i<rows.size(); i++)
      {
        gCON.drawString((String)rows.elementAt(i), x+4, y+a+2);
        y+=(a+2);
      }
    }
  }
  
  /**
   * Tab paint (foreground, background).
   * @param g Graphics cotainer.
   */
  private void cTabPaintbackground (Graphics g) 
    throws Exception 
  {
    // Unlike the tree background, the tab background is looked up on every call, so changes to the
    // model show up on the next paint.
    Vector bg = XmlUtil.xLookup (cTab (), pBackground);
    Color color = cColorValue (bg, BACKGROUND_COLOR);
    // The panel background is set as well, so areas outside the buffer match the fill.
    setBackground (color);
    int w = buf.getWidth (this);
    int h = buf.getHeight (this);

    g.setColor (color);
    g.fillRect (0, 0, w, h);
    cBackgroundPaintimage (bg, g, 
			   buf.getWidth (this),
			   buf.getHeight (this));
  }
  
  /**
   * Tree paint (picture).
   * @param gT Graphics.
   */
  private void cTreePaintbackground (Graphics gT) 
    throws Exception 
  {
    if (treeBg == null) treeBg = XmlUtil.xLookup (cTree (), pBackground);
    // The else pairs with the inner if (HAS_TAB), so one of the two defaults is chosen, and only
    // while no colour is cached.
    if (treeBgColor == null) if (HAS_TAB)
      treeBgColor = cColorValue (treeBg, TREE_BACKGROUND_COLOR_MULTIPLE);
    else
      treeBgColor = cColorValue (treeBg, TREE_BACKGROUND_COLOR_SINGLE);
    setBackground (treeBgColor);
    int w = buf.getWidth (this);
    int h = buf.getHeight (this);
    gT.setColor (treeBgColor);
    gT.fillRect (0, 0, w, h);
    cBackgroundPaintimage (treeBg,
			  gT, 
			  buf.getWidth (this),
			  buf.getHeight (this));
  }

  /**
   * Assessor Tab. Return forst element event.
   * @return XDst event
   */
  private Vector cTabEvent () 
    throws Exception 
  {
    // Takes the first "hasevent" entry of the tab and returns its first destination, the event
    // element whose name is the event type.
    Vector xDst = XmlUtil.xGetDst (cTab (), "hasevent", 1);
    return xDst != null ? XmlUtil.xGetDst (xDst, 1) : null;
  }
  
  /**
   * Clear Tab event.
   */
  private void cClearevent () 
    throws Exception 
  {
    // Each pass looks the entry up again after unbinding, so every pending tab event is removed,
    // not only the first.
    while (XmlUtil.xGetDst (cTab (), "hasevent", 1) != null) 
    {
      XmlUtil.xUnbind (XmlUtil.xGetDst (cTab (), "hasevent", 1));
    }
  }

  /**
   * Moving and Dispatch for Tab.
   */
  private void cTabDispatch () 
    throws Exception 
  {
    try 
    {
      Vector event = cTabEvent ();
      if (event != null) 
      {
        // For a "click" event the handler path becomes
        // "#xpointer(hasdispatcher/onclick/hashandler/uri/s)".
        String eventname = XmlUtil.xGetName (event);
	Vector xp = XmlUtil.xFromXPointer
	  ("#xpointer(hasdispatcher/on" + eventname + "/hashandler/uri/s)");

	Vector vh = XmlUtil.xLookupAll (cTab (), xp, null);
	// With no handlers configured the built-in default runs; with handlers present, only a
	// "default" entry runs it.
	if (vh != null) 
	{
	  for (int i = 0; i < vh.size (); i++) 
	  {
	    String s = XmlUtil.xGetValue ((Vector ) vh.elementAt (i));
            // The "script:" prefix is seven characters and is stripped before evaluation; other
            // values are ignored. A failing script is printed and the remaining handlers still
            // run.
            if (s.equals ("default")) cTabDispatchdefault (event);
	    else if (s.startsWith ("script:") && scriptSupport)
              try 
              {
                JSObject win = JSObject.getWindow (containerApplet);
                win.eval (s.substring (7));
              } 
              catch (Exception ex) 
              {
		ex.printStackTrace ();
	      }
	  }
	} 
        else cTabDispatchdefault (event);
      }
    } 
    finally 
    {
      // Clearing in finally keeps a failing event from being dispatched again; exceptions still
      // reach the caller.
      cClearevent ();
    }
  }

  /**
   * Tab Dispatch for embedded Tree and top Tab
   * @param event Next event
   */
  private void cTabDispatchdefault (Vector event) 
    throws Exception 
  {
    String eventname = XmlUtil.xGetName (event);
    // Only clicks are handled for tabs; other event names are dropped.
    if (eventname.equals ("click")) cTabOnclick (event);
  }

  /**
   * Tree Dispatch.
   */
  public void cTreeDispatch () 
    throws Exception 
  {
    try 
    {
      // Tree events are handled before tab events; the tab queue is dispatched only when the tree
      // has no pending event.
      Vector event = cTreeEvent ();
      if (event != null) 
      {
        String eventname = XmlUtil.xGetName (event);
        Vector xp = XmlUtil.xFromXPointer
          ("#xpointer(hasdispatcher/on" + eventname + "/hashandler/uri/s)");

        // You can set your own script or program here
        Vector vh = XmlUtil.xLookupAll (cTree (), xp, null);
        if (vh != null) 
        {
          for (int i = 0; i < vh.size (); i++) 
          {
            String script = XmlUtil.xGetValue ((Vector ) vh.elementAt (i));
            if (script.equals ("default")) cTreeDispatchdefault (event);
            else if (script.startsWith ("script:") && scriptSupport) 
            { 
              // SCRIPT support
              try 
              {
                JSObject win = JSObject.getWindow (containerApplet);
                win.eval (script.substring (7));
              } 
              catch (Exception ex) 
              {
                ex.printStackTrace ();
              }
            }
          }
        } 
        else cTreeDispatchdefault (event);
      } 
      else cTabDispatch (); // Tab Dispath in Tree
    } 
    catch (Exception ex) 
    {
      // Errors are printed and swallowed, so callers never see a dispatch failure.
      System.out.println ("cTreeDispatch() " + ex);
      ex.printStackTrace ();
    }
    finally 
    {
      // Tree events are cleared even after a failure, which stops the same event from being
      // dispatched again.
      cTreeClearevent ();
    }
  }

  /**
   * Dispatch default.
   * @param event Next Event
   */
  private void cTreeDispatchdefault (Vector event) 
  throws Exception 
  {
    // Only these four names are handled; any other tree event is discarded by the caller's clear
    // step.
    String eventname = XmlUtil.xGetName (event);
    if (eventname.equals ("mouseover")) {
      cTreeOnmouseover (event);
    } else if (eventname.equals ("mouseout")) {
      cTreeOnmouseout ();
    } else if (eventname.equals ("click")) {
      cTreeOnclick (event);
    } else if (eventname.equals ("dblclick")) {
      cTreeOndblclick (event);
    }
  }

  /**
   * MouseOver to Tree.
   * @param event Next Event of Mouse Tree.
   */
  private void cTreeOnmouseover (Vector event) 
    throws Exception 
  {
    // The previous hover marking is removed first, so a move with no source location leaves
    // nothing hovered.
    cTreeRemovehovered ();
    String svgloc = cEventSource (event);
    if (svgloc != null) 
    {
      Vector vh = deref (doc, svgloc);
      cTreeSethovered (vh); // for 'hovered' foreground/background 
      cTreeShowmessage (vh);
      cTreeTipstart (vh);
    }
  }

  /**
   * Mouse Moving out.
   */
  private void cTreeOnmouseout () throws Exception 
  {
    // Reverses the mouseover steps: message, tooltip, then hover marking.
    cTreeClearmessage ();
    cTreeTipstop ();
    cTreeRemovehovered ();
  }

  /**
   * Returns Opened Tab.
   * @return All opened Tab.
   */
  private Vector cOpenedTabs () throws Exception 
  {
    // Every tab whose state is "opened", or null when there is none.
    return XmlUtil.xLookupAll (cTab (), pTabopened, null);
  }

  /**
   * Colored closed Tab.
   * @return Color Tab.
   */
  private Color cTabForegroundclosedcolor () throws Exception 
  {
    // Null when no closed-state foreground is defined; cColorValue gets no fallback colour.
    Vector v = XmlUtil.xLookup (cTab (), pForegroundclosed);
    return v != null ?
      cColorValue (v , null) : null;
  }
  
  /**
   * Colored on opened Tab.
   * @return Color Tab.
   */
  private Color cTabForegroundopenedcolor () throws Exception 
  {
    Vector v = XmlUtil.xLookup (cTab (), pForegroundopened);
    return v != null ?
      cColorValue (v , null) : null;
  }
  
  /**
   * Colored hovered Tab.
   * @return Color Tab.
   */
  private Color cTabForegroundhoveredcolor () throws Exception 
  {
    Vector v = XmlUtil.xLookup (cTab (), pForegroundhovered);
    return v != null ?
      cColorValue (v , null) : null;
  }

  /**
   * Changing Tab on Click.
   * @param evGnt Next Event Tab onclick.
   */
  private void cTabOnclick (Vector evGnt) throws Exception 
  {
    String svgloc = cEventSource (evGnt);
    if (svgloc == null) return;
    // The clicked tab is compared by reference with the opened tabs below, so deref must return
    // the same vector the lookup yields.
    Vector hotGnT = deref (cTab (), svgloc); // gnt for tab
    Vector gLaSt = cOpenedTabs ();
    boolean fLAg = false;
    if (gLaSt != null) 
    {
      // Each opened tab other than the clicked one has its state switched. The clicked tab is
      // switched only if at least one other was, so clicking the only opened tab does nothing.
      for (int i=0; i < gLaSt.size (); i++) 
      {
	Vector gNt = (Vector) gLaSt.elementAt (i);
	if (gNt != hotGnT) 
        {
	  cTabStateswitch (gNt);
	  fLAg = true;
	}
      }
    }
    if (fLAg) cTabStateswitch (hotGnT);
  }

  /**
   * Multi-Select Node.
   * @param elt Node for select/unselect.
   * @param location Location for cast onclick action.
   * @param greyed True if node can't select/unselect.
   */
  private void multiSelectOnclick ( Vector elt, 
                                      String location,
                                      boolean greyed )
  {
    try
    {
       if (checkWhenClickLabel) //if label or icon click
       {
           // The key is recorded even when the node is greyed.
           currentMultiSelectNodeKey = getKey(elt);
     
           if (!greyed) 
           { // if can select/unselect
               int s;
               // s is compared with 4, the checked code of cNodeChecked and cBranchChecked; any
               // other result is handled as an unselect.
               if (isLeafNode(elt)){
                 s = cNodeCheckswitch(elt);
               }
               else{
                 s  = cBranchCheckswitch(elt);
               }
               if (s == 4) 
               { // if node is selected			       
                   
                   // Order of preference: onSelectJS, then the servletonselect parameter, then
                   // onHiLightJS. If the parameter is present but not "true", nothing runs.
                   if (onSelectJS != null) 
                   { // if onSelect set, use the instruction
                	   
                       execOnClick(elt, onSelectJS);
                   }
                   else 
                   { // if no onSelect set, use db method or onHilightJS script
                       String temp = null;
                       String servletonselect ="";
                       if ((temp = (String)getParms("servletonselect")) != null) 
                       {
                           System.out.println("servletonselect=" + temp);
                           // The servlet is called only for "true" and only when the node has no
                           // "servselectoff" entry.
                           if (temp.equalsIgnoreCase("true") &&
                               XmlUtil.xLookup(elt, pServselectOff) == null) 
                           {
                                cTreeLaunchServlet(elt, "select");
                           }
                       }
                       else 
                       {
                          if (onHiLightJS != null)
                        	  execOnClick(elt, onHiLightJS);
                       }
                   }
               }
               else 
               { // this node will be "unselected"(from selected state)
            	   
                   // Unselect follows the same order as select, using onUnselectJS and
                   // "servletonunselect".
                   if (onUnselectJS != null) 
                   { // if onUnselect set, use its instructions
                       execOnClick(elt, onUnselectJS);
                   }
                   else 
                   { // if no onUnselect, use the onHiLightJS or db 
                       String temp = null;
                       String servletonunselect ="";
                       if ((temp = (String)getParms("servletonunselect")) != null) 
                       {
                           if (temp.equalsIgnoreCase("true") &&
                               XmlUtil.xLookup(elt, pServselectOff) == null) 
                           {
                             cTreeLaunchServlet(elt, "unselect");
                           }
                       }
                       else 
                       {
                           if (onHiLightJS != null)	
                        	   execOnClick(elt, onHiLightJS);
                       }
                   }
               }
           }
           else 
           { // just hilight the tree node
               currentMultiSelectNodeKey = getKey(elt);
               if (onHiLightJS != null)
                   execOnClick(elt, onHiLightJS);
           }
       } 
       else 
       {
           // With checkWhenClickLabel false, only a click on the check box toggles the state, and
           // no script or servlet runs.
           if (location.equalsIgnoreCase("check")) 
           {
    	     if (!greyed) 
    	     { // if the node can be select/unselect
    	         if (isLeafNode(elt)) 
    	            cNodeCheckswitch(elt);// trigger selected/unselected
    	         else
    	            cBranchCheckswitch(elt); 
    	      }
           }
           else 
           { // just hilight the tree node	      	
	       currentMultiSelectNodeKey = getKey(elt);
	       if (onHiLightJS != null)
	           execOnClick(elt, onHiLightJS);		 
	   }
       }
    } 
    catch (Exception ex) 
    {
      // Errors are printed and swallowed, so a failed toggle does not reach the dispatcher.
      System.out.println ("multiSelectOnclick() " + ex);
      ex.printStackTrace ();
    }
  }

  /**
   * Clicked on Tree.
   * @param event Clicking has Tree.
   */
  private void cTreeOnclick (Vector event) 
    throws Exception 
  {
    String svgloc = cEventSource (event);
    Vector hotGnT = deref (doc, svgloc); // gnt for tree
    String location = cEventLocation (event);
    
    // A click on the handle toggles the branch; every other location counts as a node click.
    if (location.equals ("handle")) 
    { // on Tree handler
      boolean isEmpty = false; 	// true if this branch is empty
      // An empty branch with no "getentries" entry is left unchanged, since there is nothing to
      // show or fetch.
      if (isEmptyBranch (hotGnT) && 
	  XmlUtil.xLookup (hotGnT, pGetentries) == null) 
      {
	isEmpty = true;		// true if there is no more content
      } 
      else 
      { // if branch no empty
	// Entries are fetched only when a servlet is set, the state switch returned 1 and the node has
	// "getentries".
	int oldstate = cBranchStateswitch (hotGnT);
	if (servlet != null && oldstate == 1) 
        { 
	  // if used "getentries" for servlet connect
          Vector gEnTrIeS = XmlUtil.xLookup (hotGnT, pGetentries);
	  if (gEnTrIeS != null) 
          {
	    cTreeLaunchServlet (hotGnT, "getentries");
	  }
	}
      }
    }
    else 
    { // click to Tree nodes
      boolean greyed = shouldDisableNode (hotGnT);
      // In checkbox mode every node click goes to multiSelectOnclick, including a greyed one.
      if (CHECK_BOX) 
      {
	multiSelectOnclick (hotGnT, location, greyed);
	return;
      }
      // In single-select mode only icon or label clicks on enabled nodes act; other locations are
      // ignored.
      if ((location.equals ("icon") || location.equals ("label")) && !greyed) 
      {
	boolean callServer = false;
	cTreeSetselected (hotGnT);
        
        // onSelectJS takes precedence over the servlet; onHiLightJS is not used in single-select
        // mode.
        if (onSelectJS !=null) 
        	execOnClick(hotGnT, onSelectJS);
        else 
        {
        	String temp = null;
               String servletonselect ="";
               if ((temp = (String)parms.get("servletonselect")) != null) 
               {
	           if (temp.equalsIgnoreCase("true") &&
	               XmlUtil.xLookup(hotGnT, pServselectOff) == null) 
	           {
	               callServer = cTreeLaunchServlet(hotGnT, "select");
	           }
               }
       }

	// The link is shown unless a servlet call was made and returned true.
	if (!callServer) cTreeShowlink (hotGnT);
       if(TRIGGER_MODE)
          { 
            ((ObjectSelectorApplet)containerApplet).singleSelectionTriggerHandler();
          }
      }
    }
  }

  /**
   * Doble Clicked.
   * @param event Clicking has Tree.
   */
  private void cTreeOndblclick (Vector event) 
    throws Exception 
  {
    String svgloc = cEventSource (event);
    Vector hotGnT = deref (doc, svgloc); // gnt for tree
    String location = cEventLocation (event);
    // Short-circuiting means the branch state is switched only for icon or label double-clicks,
    // whether or not entries are fetched.
    if ((location.equals ("icon") || location.equals ("label")) && 
	cBranchStateswitch (hotGnT) == 1) 
    { // if used "getentries" for server connect
      Vector gEnTrIeS = XmlUtil.xLookup (hotGnT, pGetentries);
      if (gEnTrIeS != null && servlet != null) {
	cTreeLaunchServlet (hotGnT, "getentries");
      }
    }
  }

  /**
   * Default node: branch or leaf
   */
  private Vector cTreeDefaultnode (Vector node) 
    throws Exception 
  {
    // Elements named "l" use the leaf template; every other name uses the branch template.
    if (XmlUtil.xGetName (node).equals ("l")) {
      return cTreeDefaultleaf ();
    } else {
      return cTreeDefaultbranch ();
    }
  }

  /**
   * Found Default Branch.
   * @return GNT with default Branch template.
   */
  private Vector cTreeDefaultbranch () 
    throws Exception 
  {
    return XmlUtil.xLookup (cTree (), pDefaultbranch);
  }

  /**
   * Found default leaf.
   * @return GNT with default Leaf template.
   */
  private Vector cTreeDefaultleaf () 
    throws Exception 
  {
    return XmlUtil.xLookup (cTree (), pDefaultleaf);
  }
  
  /**
   * Node has check
   * @param n node 
   * @return 4 if the node is checked,
   *         5 otherwise
   */
  private int cNodeChecked(Vector n) 
    throws Exception 
  {
    // Codes match cBranchChecked: 4 for checked, 5 otherwise; a null node reads as unchecked.
    if (n==null) return 5;
    try {
        // xLookupBind receives pHascheck as both the lookup and the bind path.
        Vector hasCheck = XmlUtil.xLookupBind (n,  pHascheck,
                                                    pHascheck);
        if (hasCheck != null) 
        {
          Vector  ischecked = XmlUtil.xLookup (hasCheck,ObjectSelectorTree.pIsChecked);
          if (ischecked!=null){
           // Only a "checked" entry whose name matches, ignoring case, returns 4; a missing entry
           // or any other name returns 5.
           if (XmlUtil.xGetName (ischecked)==null ) 
              return 5;
           
           if ("checked".equalsIgnoreCase(XmlUtil.xGetName (ischecked))) 
              return 4;
           else 
             return 5;
          }
          return 5;
        }
    }
    catch (Exception ex) 
      {
        // Errors are printed and the node reads as unchecked.
        System.out.println(XmlUtil.xGetName (n)+":"+
          XmlUtil.xGetValue (n)+" ex "+ex);
      }
    return 5;    
  }

  /**
   * Branch check state.
   * @return 4 checked, 6 checked gray, 5 unchecked.
   */
    private int cBranchChecked(Vector n)
    throws Exception
    {
    if (n==null) return 5;
      
    try 
    {
        // A plain lookup comes first, so the bind below runs only when the branch has no
        // "hascheck" entry.
        Vector hasCheck = XmlUtil.xLookup (n, pHascheck);
        // not has check
        if (hasCheck == null) 
        {      
            // make new check
            Vector adHC = XmlUtil.xLookupBind  (n,  pHascheck,
                                                    pHascheck);
            Vector adUCHK = XmlUtil.xLookupBind (adHC, pIsUnchecked,
                                         pIsUnchecked);
            return 5;
        }
        
        // The state is the name of the first destination under "hascheck": checked is 4,
        // checkedgray is 6 and unchecked is 5.
        Vector dstHASCHK = XmlUtil.xGetDst (hasCheck,1);
        
        if (dstHASCHK != null) 
        {
            String hasname = XmlUtil.xGetName (dstHASCHK);
    
            if ("checked".equalsIgnoreCase(hasname)) 
                   return 4;
            
            if ("checkedgray".equalsIgnoreCase(hasname)) 
                   return 6;
            
            if ("unchecked".equalsIgnoreCase(hasname)) 
                   return 5;
            System.out.println("Unknown branch check state: "+hasname);
        }
    
        // For an unknown name or an empty "hascheck", an "unchecked" child is bound and 5 is
        // returned.
        Vector adUCHK = XmlUtil.xLookupBind (hasCheck, pIsUnchecked,
                                     pIsUnchecked);
      
        return 5;
    } 
    catch (Exception ex) 
    {
    	System.out.println(XmlUtil.xGetName (n)+":"+
     	XmlUtil.xGetValue (n)+" ex "+ex);
    }
      return 5;
    }	
      
    

  /**
   * Found Selected node.
   * @return Vector with selected nodes or <I>null</I>.
   */
  private Vector cTreeSelected () 
    throws Exception 
  {
    // Each stored selection is resolved against doc, keeping the lookup order; null rather than an
    // empty vector means nothing is selected.
    Vector v = XmlUtil.xLookupAll (cTree (), pSelected, null);
    if (v != null) 
    {
      Vector n = new Vector (v.size ());
      for (int i = 0; i < v.size (); i++) 
      {
	Vector dst = (Vector ) v.elementAt (i);
	n.addElement (deref (doc, dst));
      }
      return n;
    }
    return null;
  }
  
  /**
   * Set SELECT node Vector
   */
  private void cTreeSetselected (Vector n) 
    throws Exception 
  {
    // All earlier selections are unbound first, so only the new node's pointer is stored.
    cTreeRemoveselected ();
    Vector ad_select = XmlUtil.xLookupBind (cTree (),
					   pSelecteduris,
					   pSelecteduris);
    // The node is stored as its XPointer string, which cTreeSelected resolves back through deref.
    XmlUtil.xSetValue (ad_select, XmlUtil.xToXPointer (n).toString ());
    currentSingleSelectNodeKey = getKey(n);
  }

  /**
   * Unselect node; does nothing.
   */
  private void cTreeSetUnselected (Vector n) 
    throws Exception 
  {
  }
  /**
   * Remove all selected nodes
   */
  protected void cTreeRemoveselected () 
    throws Exception 
  {
    // Looks up again after each unbind until the tree has no "hasselected" entry left.
    Vector hasselected = XmlUtil.xLookup (cTree (), pHasselected);
    while (hasselected != null) 
    {
      XmlUtil.xUnbind (hasselected);
      hasselected = XmlUtil.xLookup (cTree (), pHasselected);
    }
  }
  
  /**
   * Remove all checked nodes
   */
  private void cTreeRemovecheck () 
    throws Exception 
  {
    // Repeats until the pointer finds no "hascheck" entry under the tree element.
    Vector hasCheck = XmlUtil.xLookup (cTree (), pHascheck);
    while ( hasCheck != null ) 
    {
      XmlUtil.xUnbind (hasCheck);
      hasCheck = XmlUtil.xLookup (cTree (), pHascheck);
    }
  }
}
