package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ObjectSelectorTree extends java.awt.Panel implements Runnable{


  String selectionTab        = null;
  Color  tabOpenColor        = null;
  Color  tabCloseColor       = null;
  boolean SHOW_ONLY_SELECTION = false;

  private Vector doc = XmlUtil.xCreate();
  private Vector lastVisibleNodeSoFar = null;
  private Hashtable parms = new Hashtable();
  private Vector disableNodes = new Vector();

  /**
   * Per-entry record. children, fields and next start out null.
   */
  class csvEntry {
    String key;
    String name;
    String parentKey;
    String type;
    char state;
    int more;
    int enabled;
    boolean isContainer;

    public csvEntry() {}

    Vector children = null;
    Hashtable fields = null;
    csvEntry next = null;
  }

  /**
   * Paint state for a node; lastX and lastY start at 0.
   */
  class nodePaintEntry {
    Vector folder;
    Vector lastChild;
    Vector lastChildPainted;
    int lastX;
    int lastY;

    public nodePaintEntry() {}
  }

  /*
  * xptr initialisation
  */

  private static final Vector pDiputab =
    XmlUtil.initPointer("#xpointer(hastab/*)");
  private static final Vector pForegroundclosed =
    XmlUtil.initPointer("#xpointer(hasforeground/*/when/closed/../..)");
  private static final Vector pForegroundopened =
    XmlUtil.initPointer("#xpointer(hasforeground/*/when/opened/../..)");
  private static final Vector pForegroundhovered =
    XmlUtil.initPointer("#xpointer(hasforeground/*/when/hovered/../..)");

  private static final Vector pTabs =
    XmlUtil.initPointer("#xpointer(has/*)");
  private static final Vector pTabopened =
    XmlUtil.initPointer("#xpointer(has/tab/hasstate/opened/../..)");
  private static final Vector pDefaulttab =
    XmlUtil.initPointer("#xpointer(hasdefaulttemplate/*)");

  private static final Vector pHovered =
    XmlUtil.initPointer("#xpointer(hashovered/*)");


  /**
   * Resolves the current tab's hashovered entry against doc; null when the tab defines none.
   */
  private Vector cHovered() throws Exception {

    Vector hovered = XmlUtil.xLookup(cTab(), pHovered);

    if (hovered != null) {

      return deref(doc, hovered);

    } else {
      return null;
    }

  }

  private Vector cDefaulttab() throws Exception {

    return XmlUtil.xLookup(cTab(), pDefaulttab);

  }

  private boolean hScrollVisibleTab;

  private void hScrollVisibleSet(boolean value) {

    hScrollVisibleTab = value;
  }

  private Vector boundaryObjectsTab = new Vector(20);
  private Vector boundariesYTab     = new Vector(20);
  private Vector boundariesXTab     = new Vector(20);

  private Integer cachedInsetsTopTab    = new Integer(0);
  private Integer cachedInsetsBottomTab = new Integer(0);
  private Integer cachedInsetsLeftTab   = new Integer(0);
  private Integer cachedInsetsRightTab  = new Integer(0);

  private Applet containerApplet = null;

  /*
  * style initialisation: tab icon
  */

  private static final Vector pIconclosed =
    XmlUtil.initPointer("#xpointer(hasicon/*/when/closed/../..)");
  private static final Vector pIconopened =
    XmlUtil.initPointer("#xpointer(hasicon/*/when/opened/../..)");
  private static final Vector pIconhovered =
    XmlUtil.initPointer("#xpointer(hasicon/*/when/hovered/../..)");

  private static final Integer TAB_ICON_INDENT = new Integer(0);

  // tabState: 0 = closed, 1 = opened, 3 = hovered
  private Vector cTabIcon(Vector tab,int tabState) throws Exception {

    switch (tabState) {
    case 0 :
      return XmlUtil.xLookup(tab,pIconclosed);
    case 1 :
      return XmlUtil.xLookup(tab,pIconopened);
    case 3 :
      return XmlUtil.xLookup(tab,pIconhovered);

    }

    return null;
  }

  /**
   * Resolution order: the icon for tabState, then the icon for accessState, then the tab's "t-"
   * template with the same arguments, then def. The recursive call on def passes null, so the
   * default is tried at most once and the recursion ends.
   */
  private Image cTabIconimage(Vector tab,int tabState,
                              int accessState,Vector def)
  throws Exception {

    Image   value = null;
    Vector  icon;

    icon = cTabIcon(tab,tabState);

    if (icon != null)
      value = cImageValue(icon);

    if (value == null) {
      icon = cTabIcon(tab,accessState);
      if (icon != null)
        value = cImageValue(icon);
    }

    if (value == null) {
      Vector  template = cTabTemplate(tab);
      if (template != null)
        value = cTabIconimage(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabIconimage(def,tabState,accessState,null);

    return value;

  }

  /**
   * Same fallback chain as cTabIconimage; when every level comes up empty the result is
   * TAB_ICON_INDENT (0), so this never returns null.
   */
  private Integer cTabIconindent(Vector tab,int tabState,
                                 int accessState,Vector def)
  throws Exception {

    Integer value = null;
    Vector  icon;

    icon = cTabIcon(tab,tabState);

    if (icon != null)
      value = cIndent(icon);

    if (value == null) {
      icon = cTabIcon(tab,accessState);
      if (icon != null)
        value = cIndent(icon);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabIconindent(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabIconindent(def,tabState,accessState,null);

    if (value == null)
      value = TAB_ICON_INDENT;

    return value;

  }


  /*
  * style initialisation: tab label
  */

  private static final Vector pBackground =
    XmlUtil.initPointer("#xpointer(hasbackground/*)");
  private static final Vector pLabelclosed =
    XmlUtil.initPointer("#xpointer(haslabel/*/when/closed/../..)");
  private static final Vector pLabelopened =
    XmlUtil.initPointer("#xpointer(haslabel/*/when/opened/../..)");
  private static final Vector pLabelhovered =
    XmlUtil.initPointer("#xpointer(haslabel/*/when/hovered/../..)");

  private Vector cTabLabel(Vector tab,int tabState) throws Exception {

    switch (tabState) {
    case 0 :
      return XmlUtil.xLookup(tab,pLabelclosed);
    case 1 :
      return XmlUtil.xLookup(tab,pLabelopened);
    case 3 :
      return XmlUtil.xLookup(tab,pLabelhovered);
    default :
      return null;
    }

  }

  /**
   * The tab's own "lt" attribute is tried after the label for tabState but before the label for
   * accessState, so "lt" wins over an accessState label.
   */
  private String cTabLabeltext(Vector tab,int tabState,
                               int accessState,Vector def)
  throws Exception {

    String  value = null;
    Vector  label;

    label = cTabLabel(tab,tabState);

    if (label != null)
      value = cText(label);

    // fall back to the tab's "lt" attribute
    if (value == null) {
      label = XmlUtil.xGetDst(tab,"lt",1);
      if (label != null)
        value = XmlUtil.xGetValue(label);
    }

    if (value == null) {
      label = cTabLabel(tab,accessState);
      if (label != null)
        value = cText(label);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabLabeltext(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabLabeltext(def,tabState,accessState,null);

    return value;

  }

  /**
   * Label color chain; ends at TAB_LABEL_COLOR (black) and never returns null.
   */
  private Color cTabLabelcolor(Vector tab,int tabState,
                               int accessState,Vector def)
  throws Exception {

    Color   value = null;
    Vector  label;

    label = cTabLabel(tab,tabState);

    if (label != null)
      value = cColorValue(label,TAB_LABEL_COLOR);

    if (value == null) {
      label = cTabLabel(tab,accessState);
      if (label != null)
        value = cColorValue(label,TAB_LABEL_COLOR);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabLabelcolor(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabLabelcolor(def,tabState,accessState,null);

    if (value == null)
      value = TAB_LABEL_COLOR;

    return value;

  }

  /**
   * Label font chain; ends at TAB_LABEL_FONT (SansSerif plain 13) and never returns null.
   */
  private Font cTabLabelfont(Vector tab,int tabState,
                             int accessState,Vector def)
  throws Exception {

    Font    value = null;
    Vector  label;

    label = cTabLabel(tab,tabState);

    if (label != null)
      value = cFontValue(label,TAB_LABEL_FONT);

    if (value == null) {
      label = cTabLabel(tab,accessState);
      if (label != null)
        value = cFontValue(label,TAB_LABEL_FONT);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabLabelfont(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabLabelfont(def,tabState,accessState,null);

    if (value == null)
      value = TAB_LABEL_FONT;

    return value;

  }

  /**
   * Returns the background node itself rather than a value, and null when no level defines one.
   */
  private Vector cTabLabelbackground(Vector tab,int tabState,
                                     int accessState,Vector def)
  throws Exception {

    Vector  bg = null;
    Vector  label;

    label = cTabLabel(tab,tabState);

    if (label != null)
      bg = XmlUtil.xLookup(label,pBackground);

    if (bg == null) {
      label = cTabLabel(tab,accessState);
      if (label != null)
        bg = XmlUtil.xLookup(label,pBackground);
    }

    if (bg == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        bg = cTabLabelbackground(template,tabState,accessState,def);
    }

    if ((bg == null) && (def != null))
      bg = cTabLabelbackground(def,tabState,accessState,null);

    return bg;

  }

  /**
   * Unlike the icon indent, there is no constant fallback, so this can return null.
   */
  private Integer cTabLabelindent(Vector tab,int tabState,
                                  int accessState,Vector def)
  throws Exception {

    Integer value = null;
    Vector  label;

    label = cTabLabel(tab,tabState);

    if (label != null)
      value = cIndent(label);

    if (value == null) {
      label = cTabLabel(tab,accessState);
      if (label != null)
        value = cIndent(label);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabLabelindent(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabLabelindent(def,tabState,accessState,null);

    return value;

  }

  /*
  * style initialisation: tab state
  */
  private static final Vector pState =
    XmlUtil.initPointer("#xpointer(hasstate/*)");
  private static final Vector pHasstate =
    XmlUtil.initPointer("#xpointer(hasstate)");
  private static final Vector pOpened =
    XmlUtil.initPointer("#xpointer(opened)");
  private static final Vector pClosed =
    XmlUtil.initPointer("#xpointer(closed)");
  // Getting state opened or closed from a tab
  private String cTabState(Vector tab,Vector def)
  throws Exception {
    String value = null;
    Vector state = XmlUtil.xLookup(tab,pState);

    if(state != null )
      value = XmlUtil.xGetName(state);
    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabState(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabState(def,null);

    if (value == null)
      value = const_closed;

    return value;
  }
  // Change value in Tab State attribute and change the showSelection attribute value
  private void cTabStateswitch(Vector tab)
  throws Exception {
    String state = cTabState(tab,null);
    // The hasstate node is fetched, or bound if it is missing, and its existing state child is
    // unbound first, so the tab is never left holding both opened and closed.
    Vector hasstate = XmlUtil.xLookupBind(tab,pHasstate,pHasstate);
    if(XmlUtil.xGetDst(hasstate,1) != null)
      XmlUtil.xUnbind(XmlUtil.xGetDst(hasstate,1));
    // Toggles the state: "opened" becomes closed, anything else, including the "closed" default
    // from cTabState, becomes opened.
    if (const_opened.equals(state))
      XmlUtil.xLookupBind(hasstate,pClosed,pClosed);
    else {
      XmlUtil.xLookupBind(hasstate,pOpened,pOpened);

      // Only reached when the tab switches to opened: SHOW_ONLY_SELECTION becomes true when this
      // tab's XPointer string equals selectionTab. A null selectionTab throws here, and closing a
      // tab leaves the flag as it was.
      if (selectionTab.equals(XmlUtil.xToXPointer(tab).toString()))
        SHOW_ONLY_SELECTION = true;
      else
        SHOW_ONLY_SELECTION = false;

    }
  }


  /*
  * tab transformation
  */

  // Resolves the template referenced by the tab's "t-" attribute
  private Vector cTabTemplate(Vector tab) {

    String uri = null;

    try {

      Vector template = XmlUtil.xGetDst(tab,"t-",1);

      if (template != null) {
        uri = XmlUtil.xGetValue(template);
      }

      if (uri != null) {

        template = deref(tab,uri);

        if (template != null)
          return template;

      }
    } catch(Exception e) {
      error("diputab: could not find template: " + uri,e);
    }

    return null;

  }

  /*
  * style: tab indent
  */

  private static final Integer TAB_INDENT = new Integer(0);

  /**
   * Indent chain for the tab itself; ends at TAB_INDENT (0).
   */
  private Integer cTabIndent(Vector tab,Vector  def) throws Exception {

    Integer value = null;

    value = cIndent(tab);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabIndent(template,def);
    }

    if ((value == null) && (def != null)) {
      value = cTabIndent(def,null);
    }

    if (value == null) {
      value = TAB_INDENT;
    }

    return value;
  }

  /*
  * style: tab paddings
  */

  private static final Vector pPaddingtop =
    XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/top/../../hasdistance/pixelcount)");
  private static final Vector pPaddingbottom =
    XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/bottom/../../hasdistance/pixelcount)");
  private static final Vector pPaddingleft =
    XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/left/../../hasdistance/pixelcount)");
  private static final Vector pPaddingright =
    XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/right/../../hasdistance/pixelcount)");

  private static final Integer TAB_PADDING_TOP    = new Integer(0);
  private static final Integer TAB_PADDING_BOTTOM = new Integer(0);
  private static final Integer TAB_PADDING_LEFT   = new Integer(5);
  private static final Integer TAB_PADDING_RIGHT  = new Integer(5);

  /**
   * Each padding getter reads the pixelcount under the matching haspadding origin, then the
   * template, then def, and finally the constant: 0 for top and bottom, 5 for left and right. For
   * a tab with no padding in its style, left plus right adds 10 pixels of width.
   */
  private Integer cTabPaddingtop(Vector tab,Vector def) throws Exception {

    Integer value = cIValue(tab,pPaddingtop,null);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabPaddingtop(template,def);
    }

    if ((value == null) && (def != null)) {
      value = cTabPaddingtop(def,null);
    }

    if (value == null) {
      return TAB_PADDING_TOP;
    }

    return value;

  }

  private Integer cTabPaddingbottom(Vector tab,Vector def)
  throws Exception {

    Integer value = cIValue(tab,pPaddingbottom,null);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabPaddingbottom(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabPaddingbottom(def,null);

    if (value == null)
      return TAB_PADDING_BOTTOM;

    return value;

  }

  private Integer cTabPaddingleft(Vector tab,Vector def) throws Exception{

    Integer value = cIValue(tab,pPaddingleft,null);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabPaddingleft(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabPaddingleft(def,null);

    if (value == null)
      return TAB_PADDING_LEFT;

    return value;

  }

  private Integer cTabPaddingright(Vector tab,Vector def)
  throws Exception {

    Integer value = cIValue(tab,pPaddingright,null);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabPaddingright(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabPaddingright(def,null);

    if (value == null)
      return TAB_PADDING_RIGHT;

    return value;

  }

  private Vector  cTabForeground(Vector tab,int tabState)
  throws Exception {

    switch (tabState) {
    case 1 :
      return XmlUtil.xLookup(tab,pForegroundopened);
    case 0 :
      return XmlUtil.xLookup(tab,pForegroundclosed);
    case 3 :
      return XmlUtil.xLookup(tab,pForegroundhovered);
    default :
      return null;
    }

  }

  /**
   * Without an override, the chain has no constant fallback, so the result can be null.
   */
  private Color cTabForegroundcolor(Vector tab,int tabState,
                                    int accessState,Vector def)
  throws Exception {

    // Colors set on the fields override every style lookup, but only for state 1 with tabOpenColor
    // and state 0 with tabCloseColor; hovered (3) always goes through the lookup chain.
    if (tabOpenColor != null && tabState == 1)
      return tabOpenColor;

    if (tabCloseColor != null && tabState == 0)
      return tabCloseColor;

    Color   value = null;
    Vector  foreground;

    foreground = cTabForeground(tab,tabState);

    if (foreground != null)
      value = cColorValue(foreground,null);

    if (value == null) {
      foreground = cTabForeground(tab,accessState);
      if (foreground != null)
        value = cColorValue(foreground,null);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabForegroundcolor(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabForegroundcolor(def,tabState,accessState,null);

    return value;

  }

  /*
  * TAB_BORDER initialisation
  */

  private static final Vector pBorderclosed =
    XmlUtil.initPointer("#xpointer(hasborder/*/when/closed/../..)");
  private static final Vector pBorderopened =
    XmlUtil.initPointer("#xpointer(hasborder/*/when/opened/../..)");
  private static final Vector pBorderhovered =
    XmlUtil.initPointer("#xpointer(hasborder/*/when/hovered/../..)");
  private static final Vector p3d =
    XmlUtil.initPointer("#xpointer(has3d/*)");

  private Vector cTabBorder(Vector tab,int tabState)
  throws Exception {

    switch (tabState) {
    case 1 :
      return XmlUtil.xLookup(tab,pBorderopened);
    case 0 :
      return XmlUtil.xLookup(tab,pBorderclosed);
    case 3 :
      return XmlUtil.xLookup(tab, pBorderhovered);
    default :
      return null;
    }

  }

  /*
  * tab border
  */

  private Color cTabBordercolor(Vector tab,int tabState,int accessState,Vector def)
  throws Exception {

    Color  value = null;
    Vector border;

    border = cTabBorder(tab,tabState);

    if (border != null)
      value = cColorValue(border,null);

    if (value == null) {
      border = cTabBorder(tab,accessState);
      if (border != null)
        value = cColorValue(border,null);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabBordercolor(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabBordercolor(def,tabState,accessState,null);

    return(value);

  }

  /**
   * Returns the element name of the border's has3d child, not a text value; null when it is absent
   * at every level.
   */
  private String  cTabBorder3d(Vector tab,int tabState,int accessState,Vector def)
  throws Exception {

    String  value = null;
    Vector  border;

    border = cTabBorder(tab,tabState);
    if (border != null)
      value = cName(border,p3d);

    if (value == null) {
      border = cTabBorder(tab,accessState);
      if (border != null)
        value = cName(border,p3d);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabBorder3d(template,tabState,accessState,def);
    }

    if ((value == null) && (def != null))
      value = cTabBorder3d(def,tabState,accessState,null);

    return(value);

  }

  /**
   * Null when the path finds nothing.
   */
  private String cName(Vector obj,Vector path) throws Exception {

    Vector element = XmlUtil.xLookup(obj,path);

    if (element != null)
      return XmlUtil.xGetName(element);

    return null;

  }

  /**
   * Returns null, not an empty enumeration, when the lookup finds nothing, so callers must check
   * for null before iterating.
   */
  private Enumeration cTabs(Vector obj) throws Exception {

    Vector tabs = XmlUtil.xLookupAll(obj,pTabs,null);

    if (tabs != null)
      return tabs.elements();

    return null;

  }

  private static final Vector pTiptext =
    XmlUtil.initPointer("#xpointer(hastip/tip/hastext/*)");
  private static final Vector pTipcolor =
    XmlUtil.initPointer("#xpointer(hastip/tip/hascolor/*)");
  private static final Vector pTipfont =
    XmlUtil.initPointer("#xpointer(hastip/tip/hasfont/*)");
  private static final Vector pTipbackground =
    XmlUtil.initPointer("#xpointer(hastip/tip/hasbackground/*)");

  private static final Color TAB_LABEL_COLOR = Color.black;
  private static final Font  TAB_LABEL_FONT  = new Font("SansSerif",Font.PLAIN,13);
  private static final Color TAB_TIP_COLOR   = Color.black;
  private static final Font  TAB_TIP_FONT    = new Font("SansSerif",Font.PLAIN,11);
  private Vector tip;

  /**
   * The tip text falls back to the tab's "tt" attribute before the template and default are tried.
   */
  private String cTabTiptext(Vector tab,Vector def) throws Exception {

    String value = null;

    value = cSValue(tab,pTiptext,null);

    // fall back to the tab's "tt" attribute
    if (value == null) {
      Vector tt = XmlUtil.xGetDst(tab,"tt",1);
      if (tt != null)
        value = XmlUtil.xGetValue(tt);
    }

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabTiptext(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabTiptext(def,null);

    return value;

  }

  /**
   * TAB_TIP_COLOR is passed as the default to cColorValue and is also used as the final fallback.
   */
  private Color cTabTipcolor(Vector tab,Vector def) throws Exception {

    Color value = null;

    value = cColorValue(tab,pTipcolor,TAB_TIP_COLOR);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabTipcolor(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabTipcolor(def,null);

    if (value == null)
      value = TAB_TIP_COLOR;

    return value;

  }

  private Font cTabTipfont(Vector tab,Vector def) throws Exception {

    Font value = null;

    value = cFontValue(tab,pTipfont,TAB_TIP_FONT);

    if (value == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        value = cTabTipfont(template,def);
    }

    if ((value == null) && (def != null))
      value = cTabTipfont(def,null);

    if (value == null)
      value = TAB_TIP_FONT;

    return value;

  }

  /**
   * Unlike its siblings, this looks in the field tip rather than in the tab argument, so the first
   * lookup gives the same result on every recursion level; only the template and default steps
   * change with the argument.
   */
  private Vector cTabTipbackground(Vector tab,Vector def) throws Exception {

    Vector bg = XmlUtil.xLookup(tip,pTipbackground);

    if (bg == null) {
      Vector template = cTabTemplate(tab);
      if (template != null)
        bg = cTabTipbackground(template,def);
    }

    if ((bg == null) && (def != null))
      bg = cTabTipbackground(def,null);

    return bg;

  }

  /*
  * parameter names
  */

  static final String parm_servlet              = "servlet";
  static final String parm_servletonselect      = "servletonselect";
  static final String parm_servletonunselect    = "servletonunselect";
  static final String parm_selectallchild       = "selectallchild";
  static final String parm_unselectallchild     = "unselectallchild";
  static final String parm_selectancestors      = "selectancestors";
  static final String parm_unselectancestors    = "unselectancestors";
  static final String parm_onselect             = "onselect";
  static final String parm_onunselect           = "onunselect";
  static final String parm_onhighlight          = "onhighlight";
  static final String parm_oncachingexpand      = "oncachingexpand";
  static final String parm_checkwhenlabelclick  = "checkwhenlabelclick";
  static final String parm_sort                 = "sort";
  static final String parm_dynamicgetoncheck    = "dynamicgetoncheck";

  static final String const_n                   = "n";
  static final String const_a                   = "a";
  static final String const_d                   = "d";
  static final String const_closeddocument      = "closeddocument";
  static final String const_closedfolder        = "closedfolder";
  static final String const_openedfolder        = "openedfolder";
  static final String const_contractedexpander  = "contractedexpander";
  static final String const_expandedexpander    = "expandedexpander";
  static final String const_closed              = "closed";
  static final String const_opened              = "opened";
  static final String const_key                 = "key";
}
