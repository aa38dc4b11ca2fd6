/*
 * Holds the state of an AWT Panel, also usable as a Runnable, that shows a tree of nodes described
 * by XML. All of it is set up when the class loads or an instance is built. The node document
 * starts empty from XmlUtil.xCreate. Two default tab descriptions are kept as XML strings. Dozens
 * of static path vectors are compiled once by XmlUtil.initPointer and shared by every instance.
 * Integer constants name log levels, node types, visual states, line styles and scroll actions.
 * Two-slot arrays hold vertical scroll state and the horizontal scroll value.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Panel;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Being a Panel it joins an AWT container hierarchy, and implementing Runnable lets an instance be
 * handed to a Thread such as the one kept in tipThread.
 */
public class ObjectSelectorTree extends Panel implements Runnable {
    int paintCnt = 1;
    String objSelSessionId, objSelName;
    boolean folderCompleteConnect = true;
    boolean mouseOverEvent = false;

    Vector treeBg;
    Color treeBgColor;

    /**
     * Built with the element name handlenone, unlike doc, which xCreate builds with no argument.
     * It is an instance field, so each panel gets its own vector rather than sharing one.
     */
    Vector NoFolderHandle = XmlUtil.xCreate("handlenone");
    char sortOpt = 'a';

    String servlet;
    String onSelectJS, onUnselectJS, onHiLightJS, onCachingExpandJS;
    String nodeLabelFilter, servletFilter;
    boolean alwaysGetSubItem = false;
    String ToolTipContinueChar = "";

    /**
     * Both start as null, unlike the defTab strings below, which are filled in at construction.
     */
    String taboneXml;
    String tabtwoXml;
    /**
     * A diputab document in two parts. A hasdefaulttemplate tab gives a border for the closed and
     * opened states, a label colour when hovered, a background colour, separate foreground colours
     * for opened and closed, and a top padding of 2 pixels. The has part defines a single tab
     * labelled All in the opened state. Colours are written with both 0x and # prefixes, and the
     * spaces around All sit inside the lt element, so they are part of the label text.
     */
    String defTaboneXml = "<diputab>\n" +
"<hasdefaulttemplate>\n" +
			  "<tab>\n" +
 "<hasborder>\n" +
"<border>\n" +
"<when>\n" +
"<closed/>\n" +
"</when>\n" +
"<when>\n" +
"<opened/>\n" +
"</when>\n" +
"</border>\n" +
"</hasborder>\n" +
"<haslabel>\n" +
"<label>\n" +
"<when>\n" +
"<hovered/>\n" +
"</when>\n" +
"<hascolor>\n" +
"<rgb>\n" +
"<i>0xFF3300</i>\n" +
"</rgb>\n" +
"</hascolor>\n" +
"</label>\n" +
"</haslabel>\n" +
"<hasbackground>\n" +
"<background>\n" +
"<hascolor>\n" +
"<rgb>\n" +
"<i>#0000C0</i>\n" +
"</rgb>\n" +
"</hascolor>\n" +
"</background>\n" +
"</hasbackground>\n" +
"<hasforeground>\n" +
"<foreground>\n" +
"<when>\n" +
"<opened/>\n" +
"</when>\n" +
"<hascolor>\n" +
"<rgb>\n" +
"<i>#CEE6E6</i>\n" +
"</rgb>\n" +
"</hascolor>\n" +
"</foreground>\n" +
"<foreground>\n" +
"<when>\n" +
"<closed/>\n" +
"</when>\n" +
"<hascolor>\n" +
"<rgb>\n" +
"<i>#CCCC99</i>\n" +
"</rgb>\n" +
"</hascolor>\n" +
"</foreground>\n" +
"</hasforeground>\n" +
"<haspadding>\n" +
"<offset>\n" +
"<hasorigin>\n" +
"<top/>\n" +
"</hasorigin>\n" +
"<hasdistance>\n" +
"<pixelcount>\n" +
"<i>2</i>\n" +
"</pixelcount>\n" +
"</hasdistance>\n" +
"</offset>\n" +
"</haspadding>\n" +
			  "</tab>\n" +
			  "</hasdefaulttemplate>\n" +
			  "<has>\n" +
 "<tab>\n" +
 "<lt>    All    </lt>\n" +
 "<hasstate>\n" +
 "<opened/>\n" +
 "</hasstate>\n" +
 "<hasborder>\n" +
 "<border>\n" +
 "<when>\n" +
 "<closed/>\n" +
 "</when>\n" +
 "<when>\n" +
 "<opened/>\n" +
 "</when>\n" +
 "<hascolor>\n" +
 "<rgb>\n" +
 "<i>0x1f3300</i>\n" +
 "</rgb>\n" +
 "</hascolor>\n" +
 "</border>\n" +
 "</hasborder>\n" +
"</tab>\n" +
     "</has>\n" +
     "</diputab>";

    /**
     * Carries the same template as defTaboneXml, but its has part lists two tabs. The first, All,
     * is opened. The second, Selection, declares no hasstate element, so any state it gets must
     * come from elsewhere.
     */
    String defTabtwoXml = "<diputab>\n" +
"<hasdefaulttemplate>\n" +
			  "<tab>\n" +
 "<hasborder>\n" +
"<border>\n" +
"<when>\n" +
"<closed/>\n" +
"</when>\n" +
"<when>\n" +
"<opened/>\n" +
"</when>\n" +
"</border>\n" +
"</hasborder>\n" +
"<haslabel>\n" +
"<label>\n" +
"<when>\n" +
"<hovered/>\n" +
"</when>\n" +
"<hascolor>\n" +
"<rgb>\n" +
"<i>0xFF3300</i>\n" +
"</rgb>\n" +
"</hascolor>\n" +
"</label>\n" +
"</haslabel>\n" +
"<hasbackground>\n" +
"<background>\n" +
"<hascolor>\n" +
"<rgb>\n" +
"<i>#0000C0</i>\n" +
"</rgb>\n" +
"</hascolor>\n" +
"</background>\n" +
"</hasbackground>\n" +
"<hasforeground>\n" +
"<foreground>\n" +
"<when>\n" +
"<opened/>\n" +
"</when>\n" +
"<hascolor>\n" +
"<rgb>\n" +
"<i>#CEE6E6</i>\n" +
"</rgb>\n" +
"</hascolor>\n" +
"</foreground>\n" +
"<foreground>\n" +
"<when>\n" +
"<closed/>\n" +
"</when>\n" +
"<hascolor>\n" +
"<rgb>\n" +
"<i>#CCCC99</i>\n" +
"</rgb>\n" +
"</hascolor>\n" +
"</foreground>\n" +
"</hasforeground>\n" +
"<haspadding>\n" +
"<offset>\n" +
"<hasorigin>\n" +
"<top/>\n" +
"</hasorigin>\n" +
"<hasdistance>\n" +
"<pixelcount>\n" +
"<i>2</i>\n" +
"</pixelcount>\n" +
"</hasdistance>\n" +
"</offset>\n" +
"</haspadding>\n" +
			  "</tab>\n" +
			  "</hasdefaulttemplate>\n" +
			  "<has>\n" +
 "<tab>\n" +
 "<lt>    All    </lt>\n" +
 "<hasstate>\n" +
 "<opened/>\n" +
 "</hasstate>\n" +
 "<hasborder>\n" +
 "<border>\n" +
 "<when>\n" +
 "<closed/>\n" +
 "</when>\n" +
 "<when>\n" +
 "<opened/>\n" +
 "</when>\n" +
 "<hascolor>\n" +
 "<rgb>\n" +
 "<i>0x1f3300</i>\n" +
 "</rgb>\n" +
 "</hascolor>\n" +
 "</border>\n" +
 "</hasborder>\n" +
"</tab>\n" +
			  "<tab>\n" +
 "<lt>Selection</lt>\n" +
 "<hasborder>\n" +
 "<border>\n" +
 "<when>\n" +
 "<closed/>\n" +
 "</when>\n" +
 "<when>\n" +
 "<opened/>\n" +
 "</when>\n" +
 "<hascolor>\n" +
 "<rgb>\n" +
 "<i>0x1f3300</i>\n" +
 "</rgb>\n" +
 "</hascolor>\n" +
 "</border>\n" +
 "</hasborder>\n" +
 "</tab>\n" +
"</has>\n" +
"</diputab>";
    boolean GROUP_SELECTOR = false;
    boolean TRIGGER_MODE = false;

    boolean AUTO_Key = true;
    boolean HAS_TAB = false;
    /**
     * Both are plain ints, so they start at 0 until assigned.
     */
    int curTab,tabCnt;
    String selectionTab;

    Color curTabColor,tabOpenColor,tabCloseColor;
    String browser = "IE";

    /**
     * Sized 2, like vScrollArea, vScrollMax, vScrollValue and hScrollValue. Any index other than 0
     * or 1 throws ArrayIndexOutOfBoundsException. Every slot starts false.
     */
    boolean hasVScrollBar[] = new boolean[2];

    boolean SHOW_ONLY_SELECTION = false;
    boolean CHECK_BOX = false;
    boolean CHECK_BOX_LEAF = false;
    boolean IMAGE_PARM = false;
    /**
     * All four push flags default to true, so a new instance starts with every one of them
     * enabled.
     */
    boolean pushdownSelectEvent = true;
    boolean pushdownUnselectEvent = true;
    boolean pushupSelectEvent = true;
    boolean pushupUnselectEvent = true;
    boolean checkWhenClickLabel = true;
    /**
     * The selected and hovered colours start as empty strings rather than null. The disabled
     * colour holds the decimal text of Color.lightGray.getRGB(). getRGB packs an opaque alpha byte
     * into the top bits, so 0xFFC0C0C0 becomes the negative text -4144960.
     */
    String BACKGROUND_COLOR_SELECTED = "";
    String BACKGROUND_COLOR_HOVERED = "";
    String BACKGROUND_COLOR_DISABLED = String.valueOf(Color.lightGray.getRGB());
    /**
     * Left null at construction, as are the image fields below and the two tooltip tables.
     */
    Vector bkgLabelColorSelected, bkgLabelColorHovered, bkgLabelColorDisabled;

    Image openedBranchImage, closedBranchImage, openedHandleImage, closedHandleImage, leafImage;
    /**
     * Separate tables for the closed and opened cases are created for each instance, so adding
     * entries in one panel does not affect another.
     */
    Hashtable customImgTypesWhenClosed = new Hashtable();
    Hashtable customImgTypesWhenOpened = new Hashtable();
    Hashtable tooltipTypeTable, tooltipKeyTable;
    Hashtable dynamicGroupSelectionTable = new Hashtable();
    boolean scrollUpdate = false;
    boolean checkBias = true;
    boolean shouldUpdateDynamicSelection = true;
    private int BUF_ADJUST;
    private int VSCROLL_ADJUST;
    int toolTipWidth;
    /**
     * Starting from empty strings instead of null means that calling equals on either key cannot
     * throw NullPointerException before a node has been chosen.
     */
    String currentSingleSelectNodeKey = "";
    String currentMultiSelectNodeKey = "";
    private String exception;
    /**
     * Unlike most constants below, this padding is private, non-static and non-final, so each
     * instance may replace it.
     */
    private Integer TREE_PADDING = new Integer(5);
    /**
     * Static but not final, so reassigning either colour changes it for every instance at once.
     */
    private static Color TREE_BACKGROUND_COLOR_SINGLE = new Color(13559526);
    private static Color TREE_BACKGROUND_COLOR_MULTIPLE = new Color(16777215);
    /**
     * Defaults for drawing tree connector lines. The style is kept as the text dotted, while
     * LINE_SOLID and LINE_DOTTED below give the int codes for line styles.
     */
    private static final Integer TREE_LINE_INDENT = new Integer(16);
    private static final String TREE_LINE_STYLE = "dotted";
    private static final Color TREE_LINE_COLOR = Color.darkGray;
    /**
     * _self and _blank are standard HTML target names. _self loads a link in the same frame and
     * _blank loads it in a new window, so tree and node defaults send links to different places.
     */
    private static final String TREE_DESTINATION = "_self";
    private static final String BACKGROUND_ALIGNMENT = "northwest";
    private static final String BACKGROUND_DRAWMODE = "repeat";
    private static final Integer NODE_INDENT = new Integer(12);
    private static final Integer NODE_SPACE = new Integer(5);
    private static final Color NODE_HANDLE_COLOR = Color.darkGray;
    private static final Integer  NODE_ICON_INDENT = new Integer(12);
    private static final Color NODE_ICON_COLOR_BRANCH = new Color(14737472);
    private static final Color NODE_ICON_COLOR_LEAF = Color.white;
    private static final Integer   NODE_LABEL_INDENT = new Integer(30);
    private static final Color NODE_LABEL_COLOR = Color.black;
    /**
     * The only font here that is an instance field and not final, so a panel can swap its node
     * label font while the tip and tab fonts stay fixed for all instances.
     */
    private Font NODE_LABEL_FONT = new Font("SansSerif", Font.PLAIN, 11);
    private static final Color NODE_TIP_COLOR = Color.black;
    private static final Color NODE_TIP_BACKGROUNDCOLOR = new Color(16777152);
    // default color value 808080
    private static final Color NODE_TIP_BORDERCOLOR = new Color(8421504);
    private static final Font NODE_TIP_FONT = new Font("SansSerif", Font.PLAIN, 11);
    /**
     * The texts closed and unchecked match the element names reached by pClosed and pIsUnchecked.
     */
    private static final String BRANCH_STATE = "closed";
    private static final String NODE_UNCHECK = "unchecked";
    /**
     * The only public constant in the class, so code outside the package can read it as well.
     */
    public static final int REPAINT_REFRESH = 50;
    private static final Integer PADDING = new Integer(0);
    private static final String DESTINATION = "_blank";
    private static final Color BACKGROUND_COLOR = Color.white;
    private static final String TAB_STATE = "closed";
    // default color value F0F0F0
    private static final Color TAB_BORDER_HIGH = new Color(15790320);
    // default color value 606060
    private static final Color TAB_BORDER_LOW = new Color(6316128);
    /**
     * Tab padding defaults are 0 at the top and bottom and 5 on the left and right.
     */
    private static final Integer TAB_PADDING_TOP = new Integer(0);
    private static final Integer TAB_PADDING_BOTTOM = new Integer(0);
    private static final Integer TAB_PADDING_LEFT = new Integer(5);
    private static final Integer TAB_PADDING_RIGHT = new Integer(5);
    private static final Integer TAB_INDENT = new Integer(0);
    private static final Integer TAB_ICON_INDENT = new Integer(0);
    private static final Integer TAB_LABEL_INDENT = new Integer(0);
    private static final Color TAB_LABEL_COLOR = Color.black;
    private static final Font TAB_LABEL_FONT = new Font("SansSerif", Font.PLAIN, 13);
    private static final Color TAB_TIP_COLOR = Color.black;
    private static final Color TAB_TIP_BACKGROUNDCOLOR = new Color(16777152);
    // default color value 808080
    private static final Color TAB_TIP_BORDERCOLOR = new Color(8421504);
    private static final Font TAB_TIP_FONT = new Font("SansSerif", Font.PLAIN, 11);
    //tree:
    private static final Vector pTree = XmlUtil.initPointer("#/1");
    private static final Vector pDefaultbranch = XmlUtil.initPointer("#xpointer(hasdefaulttemplate/b)");
    private static final Vector pDefaultleaf = XmlUtil.initPointer("#xpointer(hasdefaulttemplate/l)");
    /**
     * pHas reaches the has element itself, while pNodes further down reaches each of its children.
     */
    private static final Vector pHas = XmlUtil.initPointer("#xpointer(has)");
    private static final Vector pGetentries = XmlUtil.initPointer("#xpointer(getentries)");
    private static final Vector pServselectOff = XmlUtil.initPointer("#xpointer(servselectoff)");
    private static final Vector pHasTab = XmlUtil.initPointer("#xpointer(hastab)");
    private static final Vector pHasCheckbox = XmlUtil.initPointer("#xpointer(hascheckbox)");
    private static final Vector pHasCheckboxNone = XmlUtil.initPointer("#xpointer(none)");
    private static final Vector pHasCheckboxAll = XmlUtil.initPointer("#xpointer(all)");
    private static final Vector pHasCheckboxLeafOnly = XmlUtil.initPointer("#xpointer(leafonly)");
    private static final Vector pHasField = XmlUtil.initPointer("#xpointer(hasfield)");

    //selected:
    private static final Vector pSelected = XmlUtil.initPointer("#xpointer(hasselected/*)");
    private static final Vector pHasselected = XmlUtil.initPointer("#xpointer(hasselected)");
    private static final Vector pSelecteduris = XmlUtil.initPointer("#xpointer(hasselected/uri/s)");
    //hovered:
    private static final Vector pHovered = XmlUtil.initPointer("#xpointer(hashovered/*)");
    private static final Vector pHashovered = XmlUtil.initPointer("#xpointer(hashovered)");
    private static final Vector pHovereduris = XmlUtil.initPointer("#xpointer(hashovered/uri/s)");

    //padding:
    private static final Vector pPaddingtop = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/top/../../hasdistance/pixelcount)");
    private static final Vector pPaddingbottom = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/bottom/../../hasdistance/pixelcount)");
    private static final Vector pPaddingleft = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/left/../../hasdistance/pixelcount)");
    private static final Vector pPaddingright = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/right/../../hasdistance/pixelcount)");
    //position:
    private static final Vector pPositiontop = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/top/../../hasdistance/pixelcount)");
    private static final Vector pPositionbottom = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/bottom/../../hasdistance/pixelcount)");
    private static final Vector pPositionleft = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/left/../../hasdistance/pixelcount)");
    private static final Vector pPositionright = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/right/../../hasdistance/pixelcount)");
    //background:
    private static final Vector pBackground = XmlUtil.initPointer("#xpointer(hasbackground/*)");
    //foreground:
    private static final Vector pForeground = XmlUtil.initPointer("#xpointer(hasforeground/*)");

    /**
     * The hasdrawmode children hold a node's draw mode, which BACKGROUND_DRAWMODE gives as repeat
     * by default.
     */
    private static final Vector pDrawmode = XmlUtil.initPointer("#xpointer(hasdrawmode/*)");
    private static final Vector pNodes = XmlUtil.initPointer("#xpointer(has/*)");
    private static final Vector pHandlenone = XmlUtil.initPointer("#xpointer(hashandle/none)");
    /**
     * The path goes from a when child such as closed up two levels to the element directly under
     * hashandle, so it selects each handle variant whose when lists that state. An element with
     * both when closed and when opened, like the border in the default tab template, would match
     * the closed and opened pointers alike.
     */
    private static final Vector pHandleclosed = XmlUtil.initPointer("#xpointer(hashandle/*/when/closed/../..)");
    private static final Vector pHandleopened = XmlUtil.initPointer("#xpointer(hashandle/*/when/opened/../..)");
    private static final Vector pHandleselected = XmlUtil.initPointer("#xpointer(hashandle/*/when/selected/../..)");
    private static final Vector pHandlehovered = XmlUtil.initPointer("#xpointer(hashandle/*/when/hovered/../..)");
    private static final Vector pIconnone = XmlUtil.initPointer("#xpointer(hasicon/none)");
    private static final Vector pIconclosed = XmlUtil.initPointer("#xpointer(hasicon/*/when/closed/../..)");
    private static final Vector pIconopened = XmlUtil.initPointer("#xpointer(hasicon/*/when/opened/../..)");
    private static final Vector pIconselected = XmlUtil.initPointer("#xpointer(hasicon/*/when/selected/../..)");
    private static final Vector pIconhovered = XmlUtil.initPointer("#xpointer(hasicon/*/when/hovered/../..)");
    /**
     * In the default tab template the label has when hovered, so pLabelhovered is the label
     * pointer that would match it.
     */
    private static final Vector pLabelclosed = XmlUtil.initPointer("#xpointer(haslabel/*/when/closed/../..)");
    private static final Vector pLabelopened = XmlUtil.initPointer("#xpointer(haslabel/*/when/opened/../..)");
    private static final Vector pLabelselected = XmlUtil.initPointer("#xpointer(haslabel/*/when/selected/../..)");
    private static final Vector pLabelhovered = XmlUtil.initPointer("#xpointer(haslabel/*/when/hovered/../..)");
    private static final Vector pFontname = XmlUtil.initPointer("#xpointer(hasname/*)");
    private static final Vector pFontsize = XmlUtil.initPointer("#xpointer(hassize/*)");
    private static final Vector pFontstyle = XmlUtil.initPointer("#xpointer(hasstyle/*)");
    private static final Vector pFontweight = XmlUtil.initPointer("#xpointer(hasweight/*)");
    private static final Vector pField = XmlUtil.initPointer("#xpointer(hasfield/*)");
    private static final Vector pText = XmlUtil.initPointer("#xpointer(hastext/*)");
    private static final Vector pIndent = XmlUtil.initPointer("#xpointer(hasindent/*)");
    private static final Vector pSpace = XmlUtil.initPointer("#xpointer(hasspace/*)");
    private static final Vector pImage = XmlUtil.initPointer("#xpointer(hasimage/*)");
    private static final Vector pFont = XmlUtil.initPointer("#xpointer(hasfont/*)");
    private static final Vector pColor = XmlUtil.initPointer("#xpointer(hascolor/*)");
    /**
     * Single-step pointers to the key, type, tt and disable children of a node.
     */
    private static final Vector pKey = XmlUtil.initPointer("#xpointer(key)");
    private static final Vector pType = XmlUtil.initPointer("#xpointer(type)");
    private static final Vector pToolTip = XmlUtil.initPointer("#xpointer(tt)");
    private static final Vector pDisable = XmlUtil.initPointer("#xpointer(disable)");
    /**
     * pCheck gives the children of hascheck, and the three pointers that follow test for the
     * checked, checkedgray and unchecked children.
     */
    private static final Vector pCheck = XmlUtil.initPointer("#xpointer(hascheck/*)");
    private static final Vector pHascheck = XmlUtil.initPointer("#xpointer(hascheck)");
    private static final Vector pIsChecked = XmlUtil.initPointer("#xpointer(checked)");
    private static final Vector pIsCheckedGray = XmlUtil.initPointer("#xpointer(checkedgray)");
    private static final Vector pIsUnchecked = XmlUtil.initPointer("#xpointer(unchecked)");
    /**
     * In the default tab XML, the All tab's hasstate holds opened, which pOpened matches.
     */
    private static final Vector pState = XmlUtil.initPointer("#xpointer(hasstate/*)");
    private static final Vector pHasstate = XmlUtil.initPointer("#xpointer(hasstate)");
    private static final Vector pOpened = XmlUtil.initPointer("#xpointer(opened)");
    private static final Vector pClosed = XmlUtil.initPointer("#xpointer(closed)");
    /**
     * One pointer for each event name found under hasevent.
     */
    private static final Vector pStartevent = XmlUtil.initPointer("#xpointer(hasevent/start)");
    private static final Vector pStopevent = XmlUtil.initPointer("#xpointer(hasevent/stop)");
    private static final Vector pLoadevent = XmlUtil.initPointer("#xpointer(hasevent/load)");
    private static final Vector pUnloadevent = XmlUtil.initPointer("#xpointer(hasevent/unload)");
    private static final Vector pKeypressevent = XmlUtil.initPointer("#xpointer(hasevent/keypress)");
    private static final Vector pMouseoverevent = XmlUtil.initPointer("#xpointer(hasevent/mouseover)");
    private static final Vector pMouseoutevent = XmlUtil.initPointer("#xpointer(hasevent/mouseout)");
    private static final Vector pClickevent = XmlUtil.initPointer("#xpointer(hasevent/click)");
    private static final Vector pDblclickevent = XmlUtil.initPointer("#xpointer(hasevent/dblclick)");
    /**
     * These reach the s value under hassource uri and the i values under hasbutton and hasunicode.
     */
    private static final Vector pSources = XmlUtil.initPointer("#xpointer(hassource/uri/s)");
    private static final Vector pButtoni = XmlUtil.initPointer("#xpointer(hasbutton/button/i)");
    private static final Vector pUnicodei = XmlUtil.initPointer("#xpointer(hasunicode/unicode/i)");
    private static final Vector pLocation = XmlUtil.initPointer("#xpointer(haslocation/*)");
    private static final Vector pModifier = XmlUtil.initPointer("#xpointer(hasmodifier/*)");
    private static final Vector pAction = XmlUtil.initPointer("#xpointer(hasaction/*)");
    /**
     * pLine and pLinenone tell a line element apart from an explicit none. The indent and style
     * pointers read inside the line element.
     */
    private static final Vector pLine = XmlUtil.initPointer("#xpointer(hasline/line)");
    private static final Vector pLinenone = XmlUtil.initPointer("#xpointer(hasline/none)");
    private static final Vector pLineindent = XmlUtil.initPointer("#xpointer(hasline/line/hasindent/*)");
    private static final Vector pLinestyle = XmlUtil.initPointer("#xpointer(hasline/line/haslinestyle/*)");
    private static final Vector pSource = XmlUtil.initPointer("#xpointer(hassource/*)");
    private static final Vector pDestination = XmlUtil.initPointer("#xpointer(hasdestination/*)");
    private static final Vector pLink = XmlUtil.initPointer("#xpointer(haslink/*)");
    private static final Vector pMessage = XmlUtil.initPointer("#xpointer(hasmessage/*)");
    /**
     * These reach the text, colour, font and background of the tip element under hastip.
     */
    private static final Vector pTiptext = XmlUtil.initPointer("#xpointer(hastip/tip/hastext/*)");
    private static final Vector pTipcolor = XmlUtil.initPointer("#xpointer(hastip/tip/hascolor/*)");
    private static final Vector pTipfont = XmlUtil.initPointer("#xpointer(hastip/tip/hasfont/*)");
    private static final Vector pTipbackground = XmlUtil.initPointer("#xpointer(hastip/tip/hasbackground/*)");

    //log:
    private static final int LOG_CONSOLE = 0;
    private static final int LOG_CONSOLE_DEBUG = 1;
    private static final int LOG_MESSAGE = 2;
    private static final int LOG_ALERT = 3;
    //nodetypes:
    private static final int NODE_BRANCH = 0;
    private static final int NODE_LEAF = 1;
    //handle,icon,label states:
    private static final int STATE_CLOSED = 0;
    private static final int STATE_OPENED = 1;
    private static final int STATE_SELECTED = 2;
    private static final int STATE_HOVERED = 3;
    private static final int STATE_CHECKED = 4;
    private static final int STATE_UNCHECKED = 5;
    private static final int STATE_CHECKED_GRAY = 6;
    //line styles:
    private static final int LINE_SOLID = 1;
    private static final int LINE_DOTTED = 2;
    //scroll actions:
    private static final int LOCK = 0;
    private static final int LINE_DOWN = 1;
    private static final int LINE_UP = 2;
    private static final int PAGE_DOWN = 3;
    private static final int PAGE_UP = 4;
    private static final int ABSOLUTE = 5;

    /**
     * Package-private, so other classes in this package can read it.
     */
    static final String parm_checkboxes = "checkboxes";

    /**
     * Starts as an empty document built by XmlUtil.xCreate with no element name.
     */
    private Vector doc = XmlUtil.xCreate();
    private int logLevel;
    /**
     * Both flags start false when an instance is built.
     */
    private boolean initialized = false,
	    scriptSupport = false;
    private Image buf;
    /**
     * All three vectors start with capacity 20 and, as Vector does by default, double their
     * capacity whenever more elements are added.
     */
    private Vector boundaryObjects = new Vector(20);
    private Vector boundariesY = new Vector(20),
	    boundariesX = new Vector(20);
    private Vector mouseSource;
    private String mouseLocation;
    /**
     * All four cached inset values start at 0, boxed as Integer.
     */
    private Integer cachedInsetsTop = new Integer(0),
	    cachedInsetsBottom = new Integer(0),
	    cachedInsetsLeft = new Integer(0),
	    cachedInsetsRight = new Integer(0);
    /**
     * tipThread stays null until assigned, tip display starts off, and tip and tabtip start null.
     */
    private Thread tipThread;
    private boolean tipShow = false;
    private int tipPos;
    private Vector tip, tabtip;
    //vertical scrollbar:
    private int[] vScrollArea = new int[2],
	    vScrollMax = new int[2],
	    vScrollValue = new int[2];
    private int vScrollAction = 0;
    private int vScrollTo;
    //horizontal scrollbar:
    private int maxhScrollMax, hScrollArea,
	    hScrollMax;
    private int[] hScrollValue = new int[2];
    private int hScrollAction = 0;
    private int hScrollTo;
    private String m_ServletURL;
}
