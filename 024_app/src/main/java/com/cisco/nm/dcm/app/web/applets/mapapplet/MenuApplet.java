/*
 * Renders a row of clickable labels, each with a popup menu tree, from comma-separated
 * configuration lines read from the applet parameters MAP_1, MAP_2 and onward, or passed in later
 * through setMenuItem. parseConfigLine sets colors and fonts, or hands MENU lines to setMenuItem.
 * setMenuItem uses slash-separated ids to find the top-level MenuLabel kept in menus_, then
 * creates, relabels or removes items beneath it and records each id's command in menuCommands_.
 * Mouse and menu events in MenuLabel all lead to processAction, which marks the chosen entry as
 * current. It then opens a URL, evaluates JavaScript in the page, or stores the command and
 * checkbox state for the page to collect through getActionCommand and getIsCommandState.
 */
package com.cisco.nm.dcm.app.web.applets.mapapplet;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.javascript.JSObject;

public class MenuApplet
    extends Applet
{

  /**
   * IGNORE_STRING - a value that is treated as empty when parsing html data
   */
  static final public String IGNORE_STRING = "NA";

  /**
   * Names the query parameter that showDocument appends with the current time in milliseconds; it
   * is set by a config line RANDOM_ATTRIBUTE,<name>.
   */
  static final public String RANDOM_ATTRIBUTE_COMMAND = "RANDOM_ATTRIBUTE";

  static final public String MENU_FOREGROUND_COLOR_COMMAND = "MENU_FOREGROUND_COLOR";
  static final public String MENU_BACKGROUND_COLOR_COMMAND = "MENU_BACKGROUND_COLOR";
  static final public String FOREGROUND_COLOR_COMMAND = "FOREGROUND_COLOR";
  static final public String BACKGROUND_COLOR_COMMAND = "BACKGROUND_COLOR";
  static final public String LABEL_FONT_COMMAND = "LABEL_FONT";
  static final public String CURRENT_LABEL_FONT_COMMAND = "CURRENT_LABEL_FONT";

  static final public String MENU_FONT_COMMAND = "MENU_FONT";
  static final public String CURRENT_MENU_FONT_COMMAND = "CURRENT_MENU_FONT";

  /**
   * Matched with startsWith and tested last in parseConfigLine, so the command words handled
   * earlier that also begin with MENU (MENU_FONT, MENU_BACKGROUND_COLOR, MENU_FOREGROUND_COLOR)
   * are not taken as menu items; keep that branch last.
   */
  static final public String MENU_COMMAND = "MENU";

  /**
   * Values of the position field in a MENU line; anything other than right, in any letter case,
   * puts the label in the left panel.
   */
  static final public String LEFT = "left";
  static final public String RIGHT = "right";


  String randomAttribute_ = null;
  /**
   * The plain fonts go on entries that are not current, and the current* fonts go on the one entry
   * marked by updateCurrentMenuItem; any font left unconfigured stays null.
   */
  Font labelFont_ = null;
  Font currentLabelFont_ = null; // focus
  Font menuFont_ = null;
  Font currentMenuFont_ = null;
  Color menuForground_ = null;
  Color menuBackground_ = null;
  /**
   * When null, init leaves the applet colors alone and setToggleState falls back to
   * SystemColor.menuText and SystemColor.menu.
   */
  Color forground_ = null;
  Color background_ = null;

  /**
   * Keyed by top-level id, the part of an id before its second slash, and maps to the MenuLabel
   * shown for it.
   */
  Hashtable menus_ = new Hashtable();
  /**
   * Maps every id passed to setMenuItem to its command string, with null stored as empty;
   * processAction looks commands up here.
   */
  Hashtable menuCommands_ = new Hashtable();

  /**
   * Last plain command chosen, consumed and cleared by getActionCommand.
   */
  String actionCommand_ = null;
  /**
   * commandState - the checkbox state if an action causes a command
   */
  private boolean commandState = false;

  /**
   * Zero-gap flow panels that init places at WEST and EAST, holding left- and right-positioned
   * labels.
   */
  Panel leftPanel_ = new Panel(new FlowLayout(FlowLayout.LEFT, 0, 0));
  Panel rightPanel_ = new Panel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

  /**
   * Holds either a MenuLabel or a MenuItem, whichever entry last received the current font.
   */
  private Object currentMenuItem = null;

  /**
   * getMenuId
   *
   * @return String
   */
  public String getMenuId()
  {
    // Empty until some entry has been marked current; otherwise the id stored as that entry's
    // component name.
    String retval = "";
    if (currentMenuItem != null)
    {
      if (currentMenuItem instanceof MenuLabel)
      {
        retval = ( (MenuLabel) currentMenuItem).getName();
      }
      else if (currentMenuItem instanceof MenuItem)
      {
        retval = ( (MenuItem) currentMenuItem).getName();
      }
    }
    return retval;
  }
  /**
   *
   * getActionCommand
   *
   * @return String
   */
  public String getActionCommand()
  {
    String retval = "";
    if (actionCommand_ != null && actionCommand_.length() > 0)
    {
      retval = actionCommand_;
    }
    // Clearing makes each command readable once: a second call before another action returns the
    // empty string.
    actionCommand_ = null;
    return retval;
  }


  public boolean getIsCommandState() {
    return commandState;
  }

  /**
   * init - called by the applet viewer
   *
   */
  public void init()
  {
    String parm = null;
    int i = 1;
    // Parameters are read in unbroken sequence from MAP_1, and the first missing number ends the
    // loop, so with MAP_1 and MAP_3 only MAP_1 is read. Lines run in order, and labels take their
    // font when built, so font lines must come before MENU lines to affect them.
    while ( (parm = this.getParameter("MAP_" + i)) != null)
    {
      parseConfigLine(parm);
      i++;
    }

    this.setLayout(new BorderLayout());
    this.add(leftPanel_, BorderLayout.WEST);
    this.add(rightPanel_, BorderLayout.EAST);

    // The panels get the configured colors explicitly, because parseConfigLine set them only on
    // the applet.
    if (background_ != null)
    {
      this.setBackground(background_);
      leftPanel_.setBackground(background_);
      rightPanel_.setBackground(background_);
    }
    if (forground_ != null)
    {
      this.setForeground(forground_);
      leftPanel_.setForeground(forground_);
      rightPanel_.setForeground(forground_);
    }

    doLayout();
  }


  /**
   * start - called by the applet viewer
   */
  public void start()
  {
    super.start();
  }


  /**
   * stop - called by the applet viewer
   */
  public void stop()
  {
    super.stop();
  }


  /**
   * refreshMenus - re-layout and re-draw the parented components (menu items in this case);
   */
  public void refreshMenus()
  {
    // Lays out both panels and the applet again and repaints, so labels that setMenuItem adds
    // after init become visible.
    leftPanel_.doLayout();
    rightPanel_.doLayout();
    doLayout();
    invalidate();
    validate();
    setVisible(true);
    super.repaint();
  }

  /**
   *
   * getVersion
   *
   * @return String
   */
  public String getVersion()
  {
    // Reports the running Java version from the standard system property.
    return System.getProperty("java.version");
  }


  /**
   * parseLine - parse a copy of "line" into the string array "strarr".
   * The conversion is not complete. Unrecognized strings (eg trouble converting
   * a numeric) will be left as is.
   *
   *
   * @param strarr String[]
   * @param line String
   */
  public static void parseLine(String[] strarr, String line)
  {
    // StringTokenizer never returns empty tokens, so two adjacent commas collapse into one and
    // shift every later field; an empty field therefore has to be written as NA.
    int idx = 0;

    StringTokenizer st = new StringTokenizer(line, ",");
    while (st.hasMoreTokens())
    {
      String item = st.nextToken().trim();

      // this deals with NA
      try
      {
        // The item is decoded once, so an encoded "NA" also becomes the empty string.
        item = decode(item);
        if (item.equals(IGNORE_STRING))
        {
          item = "";
        }
      }
      catch (Exception ignore)
      {}

      // If decode throws, item keeps the trimmed raw token and the NA test is skipped; a line with
      // more tokens than strarr holds throws ArrayIndexOutOfBoundsException to the caller.
      strarr[idx] = item;

      idx++;
    }

    // Padding means a line with too few fields yields empty strings rather than stale or null
    // values, and parseInt and parseColor replace those with their defaults.
    for (int i = idx; i < strarr.length; i++)
    {
      strarr[i] = "";
    }
  }

  /**
   * Scratch buffer shared by every call; parseConfigLine is synchronized so concurrent calls
   * cannot overwrite each other's fields.
   */
  String[] CONFIG_LINE_DATA = new String[500];
  String[] CONFIG_ITEM_PAIR = new String[2];

  /**
   * parseConfigLine
   *
   * @param line String
   */
  public synchronized void parseConfigLine(String line)
  {
    String[] dataitem = CONFIG_LINE_DATA;
    int idx = 0;

    parseLine(dataitem, line);

    // Field 0 is the command word, and later fields are read in order through idx. Example:
    // LABEL_FONT,Dialog,1,12 gives name Dialog, style 1 (Font.BOLD) and size 12, while
    // LABEL_FONT,Dialog,NA,NA gives plain style and size 8.
    String command = dataitem[idx++];
    try
    {
      if (command.equals(BACKGROUND_COLOR_COMMAND))
      {
        background_ = parseColor(dataitem[idx++], Color.lightGray);
        this.setBackground(background_);
      }
      else if (command.equals(FOREGROUND_COLOR_COMMAND))
      {
        forground_ = parseColor(dataitem[idx++], Color.black);
        this.setForeground(forground_);
      }
      else if (command.equals(MENU_BACKGROUND_COLOR_COMMAND))
      {
        menuBackground_ = parseColor(dataitem[idx++], Color.lightGray);
      }
      else if (command.equals(MENU_FOREGROUND_COLOR_COMMAND))
      {
        menuForground_ = parseColor(dataitem[idx++], Color.black);
      }
      else if (command.equals(RANDOM_ATTRIBUTE_COMMAND))
      {
        randomAttribute_ = dataitem[idx++];
      }

      else if (command.equals(LABEL_FONT_COMMAND))
      {
        String name = dataitem[idx++];
        int style = parseInt(dataitem[idx++], Font.PLAIN);
        int size = parseInt(dataitem[idx++], 8);
        labelFont_ = new Font(name, style, size);
      }
      else if (command.equals(MENU_FONT_COMMAND))
      {
        String name = dataitem[idx++];
        int style = parseInt(dataitem[idx++], Font.PLAIN);
        int size = parseInt(dataitem[idx++], 8);
        menuFont_ = new Font(name, style, size);
      }
      else if (command.equals(CURRENT_MENU_FONT_COMMAND))
      {
        String name = dataitem[idx++];
        int style = parseInt(dataitem[idx++], Font.PLAIN);
        int size = parseInt(dataitem[idx++], 8);
        currentMenuFont_ = new Font(name, style, size);
      }
      else if (command.equals(CURRENT_LABEL_FONT_COMMAND))
      {
        String name = dataitem[idx++];
        int style = parseInt(dataitem[idx++], Font.PLAIN);
        int size = parseInt(dataitem[idx++], 8);
        currentLabelFont_ = new Font(name, style, size);
      }

      else if (command.startsWith(MENU_COMMAND))
      {
        // process menu item
        String menu_pos = dataitem[idx++];
        // Fields are position, id, label text and command; e.g.
        // MENU,right,/help/about,About,url:about.html adds an About item to the popup of /help
        // when that label already exists.
        String menu_id = dataitem[idx++];
        String menu_name = dataitem[idx++];
        String menu_cmd = dataitem[idx++];
        // Lines from the configuration are never disabled, checked or current.
        setMenuItem(menu_id, menu_pos, menu_name, menu_cmd, false, false, false);
      }

    }
    catch (ArrayIndexOutOfBoundsException aiob)
    {
      System.out.println("missing item for conifig: " + command + " on: " + dataitem);
      aiob.printStackTrace();
    }
    catch (Throwable t)
    {
      // Any other failure is printed and swallowed, so one bad line does not stop init from
      // reading the lines after it.
      System.out.println("error parsing: " + command + " on: " + line);
      t.printStackTrace();
    }

  }


  /**
   * setMenuItem
   *
   * @param menu_id String
   * @param menu_pos String
   * @param menu_name String
   * @param menu_cmd String
   * @param menu_disabled boolean
   * @param menu_state boolean
   * @param menu_current boolean
   */
  public synchronized void setMenuItem(String menu_id, String menu_pos, String menu_name,
                                       String menu_cmd, boolean menu_disabled, boolean menu_state,
                                       boolean menu_current)
  {
    MenuItem mi = null;
    // A null result means no label exists yet for the id's first segment, so a new top-level label
    // is made below.
    MenuLabel parent_mi = getParentMenu(menu_id);

    if (parent_mi != null)
    {
      mi = parent_mi.getMenuItem(menu_id);
      // An unknown id under an existing label is created, but the label's own id is never created
      // as an item; a known id with an empty name is removed. Example: with /file present,
      // /file/open is added to its popup.
      if (mi == null && !menu_id.equals(parent_mi.getName()))
      {
        // ====== create mode
        mi = parent_mi.addMenuItem(menu_id, menu_name);
      }
      else if (mi != null && menu_name.length() == 0)
      {
        // ====== delete mode
        parent_mi.removeMenuItem(menu_id, mi);
      }

    }
    else
    {
      // is top level menu ... usually create only

      MenuLabel l = new MenuLabel(this, menu_id, menu_name);
      // Stored under the full id, which equals the top-level key when the id has no second slash,
      // e.g. /file.
      menus_.put(menu_id, l);

      if (RIGHT.equalsIgnoreCase(menu_pos))
      {
        rightPanel_.add(l);
      }
      else
      {
        leftPanel_.add(l);
      }
      parent_mi = l;
    }

    // The command is recorded even for removed or separator entries, and a repeated line replaces
    // the earlier command.
    menuCommands_.put(menu_id, menu_cmd == null ? "" : menu_cmd);

    if (mi != null)
    {
      // deal with a menu item

      MenuItem pmi = mi;
      // When a plain item is turned into a submenu, addMenuItem may keep the original item inside
      // the new Menu under the same name. getMenuItem finds that inner item first, so here the
      // label and enabled state go to the enclosing Menu instead.
      if (mi.getParent() instanceof MenuItem)
      {
        pmi = (MenuItem) mi.getParent();
        if (! (pmi.getName().equals(mi.getName())))
        {
          pmi = mi;
        }
      }

      if (pmi instanceof CheckboxMenuItem)
      {
        CheckboxMenuItem cmi = (CheckboxMenuItem) pmi;
        cmi.setState(menu_state);
        // The checkbox suffix is stripped from the label, e.g. Grid:true becomes Grid; the checked
        // state comes from menu_state, not from the suffix.
        int pos = menu_name.lastIndexOf(':');
        if (pos > 0)
        {
          menu_name = menu_name.substring(0, pos);
        }

        cmi.setEnabled(! (menu_disabled));
        cmi.setLabel(menu_name);
      }
      else
      {
        pmi.setEnabled(! (menu_disabled));
        pmi.setLabel(menu_name);
      }

      if (menu_current)
      {
        updateCurrentMenuItem(mi);
      }

    }
    else if (parent_mi != null && menu_current)
    {
      // With no item, as for a top-level label or a separator for which addMenuItem returned null,
      // the label itself is marked current.
      updateCurrentMenuItem(parent_mi);
    }
  }

  /**
   * updateCurrentMenuItem
   *
   * @param mi MenuItem
   */
  protected void updateCurrentMenuItem(Object mi)
  {
    // Restores the previous entry to its normal font before giving mi the current font, so the
    // current fonts move with each call instead of piling up.
    if (currentMenuItem instanceof MenuLabel)
    {
      ( (MenuLabel) currentMenuItem).setFont(labelFont_);
    }
    else if (currentMenuItem instanceof MenuItem)
    {
      ( (MenuItem) currentMenuItem).setFont(menuFont_);
    }

    if (mi instanceof MenuLabel)
    {
      ( (MenuLabel) mi).setFont(currentLabelFont_);
    }
    else if (mi instanceof MenuItem)
    {
      ( (MenuItem) mi).setFont(currentMenuFont_);
    }

    currentMenuItem = mi;
  }


  /**
   * aboutToShow
   *
   * @param ml MenuLabel
   */
  protected void aboutToShow(MenuLabel ml)
  {}

  /**
   * parseImage
   *
   * @param image_url
   * String
   * @return Image
   */
  protected Image parseImage(String image_url)
  {
    // Resolves image_url against the page's document base and starts loading it with the applet as
    // image observer; returns null for an empty or malformed URL.
    Image retval = null;
    if (image_url != null && ! (image_url.equals("")))
    {
      try
      {
        URL url = new URL(getDocumentBase(), image_url);
        retval = getToolkit().getImage(url);
        getToolkit().prepareImage(retval, -1, -1, this);
      }
      catch (java.net.MalformedURLException ignore)
      {
        retval = null;
      }
    }
    return retval;
  }


  /**
   * parseInt
   *
   * @param intstr
   * String
   * @param defint
   * int
   * @return int
   */
  public static int parseInt(String intstr, int defint)
  {
    // Returns defint for null, empty or non-numeric input, printing a notice only in the
    // non-numeric case.
    int retval = defint;
    if (intstr != null && ! (intstr.equals("")))
    {
      try
      {
        retval = Integer.parseInt(intstr);
      }
      catch (NumberFormatException nfe)
      {
        System.out.println("bad int: " + intstr);
      }
    }
    return retval;
  }

  /**
   * getParentMenu
   *
   * @param id String
   *
   * @return MenuLabel
   */
  public MenuLabel getParentMenu(String id)
  {
    MenuLabel parent_mi = null;
    String parent_id = id;
    // Searching from index 1 skips a leading slash, so the key is everything before the second
    // slash: /file/open/recent gives /file, file/open gives file, and /file is returned whole.
    int last_pos = id.indexOf('/', 1);
    if (last_pos > 0)
    {
      parent_id = id.substring(0, last_pos);
    }
    parent_mi = (MenuLabel)menus_.get(parent_id);
    return parent_mi;
  }


  /**
   * processAction
   *
   * @param id String
   * @param state boolean
   * @param e Object
   * @param newwindow boolean
   */
  protected void processAction(String id, boolean state, Object e, boolean newwindow)
  {

    // Only ids under a known label are acted on; any other id is ignored and no state changes.
    MenuLabel ml = getParentMenu(id);
    if (ml != null)
    {
      MenuItem mi = ml.getMenuItem(id);
      // When id is the label's own, no item matches and the label itself becomes current.
      updateCurrentMenuItem(mi == null ? ml : mi);

      // run action

      String action = (String)menuCommands_.get(id);
      // Both results are reset first, so a URL or JavaScript action leaves nothing for
      // getActionCommand to return.
      actionCommand_ = "";
      commandState = false;

      if (action != null && action.startsWith("url:"))
      {

        String url = action.substring("url:".length());
        // Shift held while choosing opens the URL in a window named _new; otherwise showDocument
        // may take a frame name from the URL itself.
        String target = (newwindow ? "_new" : null);
        showDocument(url, target);

      }
      else if (action != null && action.startsWith("javascript:"))
      {

        String url = action.substring("javascript:".length());
        showJavascript(url);

      }

      else
      {
        // For an id with no recorded command this stores null, which getActionCommand reports as
        // empty.
        actionCommand_ = action;
        commandState = state;
      }
    }

  }


  /**
   * showDocument
   *
   * @param url String
   * @param target_frame String
   */
  protected void showDocument(String url, String target_frame)
  {

    if (url != null)
    {
      try
      {
        // A semicolon splits an optional frame name from the URL: main;page.jsp sends page.jsp to
        // frame main, unless a target was already given.
        int idx = url.indexOf(";");
        if (idx >= 0)
        {

          if (target_frame == null)
          {
            target_frame = url.substring(0, idx);
          }

          url = url.substring(idx + 1);
        }

        // unencode string if it is encoded
        try
        {
          // Decoding comes after the split, so an encoded semicolon (%3B) stays part of the URL
          // instead of acting as a frame separator.
          url = this.decode(url);

        }
        catch (Exception e)
        {
          e.printStackTrace();
        }

        if (randomAttribute_ != null)
        {
          // Joins with & or ?, e.g. attribute r turns page.jsp?id=3 into page.jsp?id=3&r=<millis>,
          // so each request URL is distinct.
          url += ( (url.indexOf('?') > 0) ? '&' : '?') + randomAttribute_ + "=" +
              System.currentTimeMillis();
        }

        // Relative URLs resolve against the page that holds the applet.
        URL u = new URL(getDocumentBase(), url);
        if (target_frame != null)
        {
          getAppletContext().showDocument(u, target_frame);
        }
        else
        {
          getAppletContext().showDocument(u);
        }

      }
      catch (MalformedURLException mfe)
      {
        System.out.println("Bad URL: " + url + " - " + mfe);
      }

    }
  }


  protected void showJavascript(String url)
  {
    if (url != null)
    {
      // Evaluates the text in the browser window that contains the applet, through the
      // netscape.javascript bridge.
      JSObject.getWindow(this).eval(url);
    }
  }

  /**
   * decode - un-encode url string
   *
   * @param s String
   *
   * @return String
   */
  public static String decode(String s)
      throws java.lang.Exception
  {
    // Returns s itself when it holds neither + nor %, skipping the rebuild.
    String retval = s;

    boolean bad_char = false;
    char c;
    for (int i = 0; i < s.length() && !bad_char; i++)
    {
      c = s.charAt(i);
      switch (c)
      {
        case '+':

        case '%':
          bad_char = true;
          break;
        default:
          break;

      }
    }

    /*
         if the url string has a some sort of extended meanings parse
         through it for some sub-strings that have to be replaced.
     */
    if (bad_char)
    {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < s.length(); i++)
      {
        c = s.charAt(i);
        switch (c)
        {
          case '+':
            sb.append(' ');
            break;
          case '%':
            try
            {
              // Takes exactly two hex digits: a+b%41 decodes to a bA, and non-hex digits such as
              // %zz raise IllegalArgumentException.
              String intstr = s.substring(i + 1, i + 3);
              sb.append( (char) Integer.parseInt(intstr, 16));
              i += 2;
            }
            catch (NumberFormatException e)
            {
              throw new IllegalArgumentException();
            }
            break;
          default:
            sb.append(c);
            break;
        }
      }

      // Undo conversion to external encoding
      // ie, this converts from escape to string
      String result = sb.toString();
      // Characters from %XX escapes are below 256, so ISO-8859-1 turns each back into its byte.
      // The bytes are then read with the platform default charset, which joins escaped multi-byte
      // sequences into single characters when that charset matches their encoding.
      byte[] inputBytes = result.getBytes("8859_1");
      retval = new String(inputBytes);
    }
    return retval;
  }


  /**
   * parseColor
   *
   * @param colorstr String
   * @param defcolor Color
   *
   * @return Color
   */
  public static Color parseColor(String colorstr, Color defcolor)
  {
    // Color.decode accepts decimal, 0x or # hex forms, e.g. #FF0000 for red; empty or unparsable
    // input yields defcolor.
    Color retval = defcolor;
    if (colorstr != null && ! (colorstr.equals("")))
    {
      try
      {
        retval = Color.decode(colorstr);
      }
      catch (NumberFormatException nfe)
      {
        System.out.println("bad Color: " + colorstr);
      }
    }
    return retval;
  }


  /**
   * A Label that acts as one top-level menu entry. It carries its id as component name, owns a
   * popup, highlights by swapping colors under the mouse, and forwards selections to
   * processAction.
   */
  class MenuLabel extends Label
      implements ActionListener, ItemListener, MouseListener
  {
    MenuApplet listener_ = null;
    PopupMenu pmenu = null;
    boolean underline, border, shiftkey;
    Vector seps = new Vector();

    public MenuLabel(MenuApplet listener, String id, String text)
    {
      super(text, Label.CENTER);
      listener_ = listener;
      setName(id);
      pmenu = new PopupMenu(text);
      // A popup must be added to a component before it can be shown, so it goes on the applet. The
      // label takes labelFont_ as it stands now, so later LABEL_FONT lines leave existing labels
      // unchanged.
      this.listener_.add(pmenu);
      this.addMouseListener(this);
      setFont(labelFont_);
      setToggleState(false);
    }

    /**
     * isUnderline - Getter method for "underline" property.
     *
     * @return The underline value.
     */
    public boolean isUnderline()
    {
      return underline;
    }

    /**
     * setUnderline - Setter method for "underline" property.
     *
     * @param underline The new value for the property.
     */
    public void setUnderline(boolean underline)
    {
      this.underline = underline;
    }

    /**
     * isBorder - Getter method for "border" property.
     *
     * @return The border value.
     */
    public boolean isBorder()
    {
      return border;
    }

    /**
     * setBorder - Setter method for "border" property.
     *
     * @param border The new value for the property.
     */
    public void setBorder(boolean border)
    {
      this.border = border;
    }

    public void paint(Graphics g)
    {
      Rectangle sz = getBounds();
      super.paint(g);
      if (underline)
      {
      }
      if (border)
      {
        g.drawLine(getX()+1, getY()+1,
                   sz.width - 2, sz.height -2 );

      }

    }

    public MenuItem addMenuItem(String id, String name)
    {
      Menu menu = null;
      String parent_id = null;
      // The parent id is everything before the last slash: /file/open/recent has parent
      // /file/open.
      int last_pos = id.lastIndexOf('/');
      parent_id = id.substring(0, last_pos);

      // Submenus are found by action command, which holds the id for submenus built below.
      MenuItem parent_mi = getMenu(pmenu, parent_id);
      // A parent id equal to the label's own means the item goes straight into the label's popup.
      if (parent_mi == null && !this.getName().equals(parent_id))
      {
        // not created as a menu yet, look for a plain menu item
        parent_mi = getMenuItem(pmenu, parent_id);
      }

      if (parent_mi != null)
      {
        if (parent_mi instanceof Menu)
        {
          menu = (Menu) parent_mi;

        }
        else
        {
          // must change this object to a Menu
          Menu parent_menu = (Menu) parent_mi.getParent();

          // where in the menu is this old object

          int pos = -1;
          // Finds the plain item's index so the replacement Menu goes back in the same place.
          for (int i = 0; i < parent_menu.getItemCount(); i++)
          {
            MenuItem mi2 = parent_menu.getItem(i);
            if (mi2.getName().equals(parent_mi.getName()))
            {
              pos = i;
            }
          }

          parent_menu.remove(pos);

          // create a menu at that position
          menu = new Menu(parent_mi.getLabel());
          menu.setName(parent_mi.getName());
          menu.setFont(menuFont_);
          // Copying the action command keeps getMenu able to find this submenu by id.
          menu.setActionCommand(parent_mi.getActionCommand());

          parent_menu.insert(menu, pos);
          // keep the old item inside the new menu if it has a command
          String cmd = (String) menuCommands_.get(parent_mi.getName());
          if (cmd != null && cmd.length() > 0)
          {
            menu.add(parent_mi);
          }

        }

      }
      else
      {

        // special case of the label has not been overwritten by a menu yet
        // ... manufacture it in ...

        menu = pmenu;
        // When a label with its own command gets its first child, an item for the label itself is
        // added first. Its command stays reachable now that pressing opens the popup instead of
        // acting on release. The recursive call passes the label's own id, which fails the getName
        // test here, so it does not recurse again.
        if (menu.getItemCount() == 0 && !this.getName().equals(id))
        {
          String cmd = (String) menuCommands_.get(this.getName());
          if (cmd != null && cmd.length() > 0)
          {
            addMenuItem(this.getName(), this.getText());
          }
        }

      }

      MenuItem mi = null;
      if (name.trim().length() == 0)
      {
        // separator
        if (!seps.contains(id))
        {
          // seps remembers separator ids, so sending the same line again does not add a second
          // separator.
          menu.addSeparator();
          seps.addElement(id);
        }

      }
      else if (name.indexOf(':') > 0)
      {
        // check box
        int pos = name.lastIndexOf(':');
        // Text after the last colon sets the initial state; Boolean.valueOf is true only for true
        // in any letter case, so Grid:yes starts unchecked.
        boolean state = (Boolean.valueOf(name.substring(pos + 1))).booleanValue();
        name = name.substring(0, pos);
        CheckboxMenuItem cbmi = new CheckboxMenuItem(name, state);
        // Checkbox items report through itemStateChanged and plain items through actionPerformed;
        // both carry the id as action command.
        cbmi.addItemListener(this);
        cbmi.setActionCommand(id);
        mi = cbmi;

      }
      else
      {
        // normal
        mi = new MenuItem(name);
        mi.setActionCommand(id);
        mi.addActionListener(this);
      }

      if (mi != null)
      {
        mi.setName(id);
        menu.add(mi);
        if (menuFont_ != null)
        {
          mi.setFont(menuFont_);
        }
      }

      // Null for a separator.
      return mi;
    }


    /**
     * Finds the parent the same way as addMenuItem; the item is removed only when its parent is a
     * submenu or the label itself.
     */
    public void removeMenuItem(String id, MenuItem mi)
    {
      Menu menu = null;
      String parent_id = null;
      int last_pos = id.lastIndexOf('/');
      parent_id = id.substring(0, last_pos);

      MenuItem parent_mi = getMenu(pmenu, parent_id);
      if (parent_mi == null && !this.getName().equals(parent_id))
      {
        // not created as a menu yet, look for a plain menu item
        parent_mi = getMenuItem(pmenu, parent_id);
      }

      if (parent_mi != null && parent_mi instanceof Menu)
      {
        menu = (Menu) parent_mi;
        menu.remove(mi);
      }
      else if (parent_mi == null && this.getName().equals(parent_id))
      {
        // first-level item sits directly in the label's popup
        pmenu.remove(mi);
      }

    }


    public MenuItem getMenuItem(String id)
    {
      MenuItem retval = getMenuItem(pmenu, id);
      return retval;
    }

    public void mousePressed(MouseEvent e)
    {
      this.getSize();

      setToggleState(true);

      // Labels without items open no popup; mouseReleased treats them as buttons instead.
      if (pmenu != null && pmenu.getItemCount() > 0)
      {
        // Shift is captured at press time because actionPerformed and itemStateChanged see no
        // mouse modifiers.
        shiftkey = ( (e.getModifiers() & InputEvent.SHIFT_MASK) != 0);
        FontMetrics fm = this.getFontMetrics(getFont());
        listener_.aboutToShow(this);
        pmenu.setFont(menuFont_);
        // Opens the popup below the label text at y = height + descent; a font 15 pixels high with
        // descent 4 puts it at y 19.
        pmenu.show(this, 0, fm.getHeight() + fm.getDescent());
      }
    }

    public void mouseReleased(MouseEvent e)
    {
      setToggleState(false);
      if (pmenu == null || pmenu.getItemCount() == 0)
      {
        // A label without items runs its own command, and shift opens its URL in a new window.
        processAction(this.getName(), false, e, ( (e.getModifiers() & InputEvent.SHIFT_MASK) != 0));
      }
    }

    public void mouseClicked(MouseEvent e)
    {}

    public void mouseEntered(MouseEvent e)
    {
      setToggleState(true);
    }

    public void mouseExited(MouseEvent e)
    {
      setToggleState(false);
    }

    /**
     * Depth-first search by component name. A Menu matches only when none of its descendants does,
     * so an original item kept inside its converted Menu is found before the Menu.
     */
    protected MenuItem getMenuItem(Menu menu, String id)
    {
      MenuItem retval = null;
      for (int i = 0; i < menu.getItemCount() && retval == null; i++)
      {
        MenuItem mi = menu.getItem(i);
        if (!(mi instanceof Menu) && mi.getName().equals(id))
        {
          retval = mi;
        }
        else if (mi instanceof Menu)
        {
          retval = getMenuItem( (Menu) mi, id);
          if (retval == null && mi.getName().equals(id))
          {
            retval = mi;
          }
        }
      }
      return retval;
    }

    /**
     * Depth-first search for a submenu whose action command equals id; plain items are passed
     * over.
     */
    protected Menu getMenu(Menu menu, String id)
    {
      Menu retval = null;
      for (int i = 0; i < menu.getItemCount() && retval == null; i++)
      {
        MenuItem mi = menu.getItem(i);
        if (mi instanceof Menu)
        {
          if (mi.getActionCommand().equals(id))
          {
            retval = (Menu) mi;
          }
          else
          {
            retval = getMenu( (Menu) mi, id);
          }
        }
      }
      return retval;
    }

    public void actionPerformed(ActionEvent e)
    {
      Object obj = e.getSource();
      if (obj instanceof MenuItem)
      {
        MenuItem mi = (MenuItem) obj;
        String action = mi.getActionCommand();
        // The action command holds the item's id.
        processAction(action, false, e, shiftkey);

      }
      else
      {
        System.out.println("Unknown action event: " + e);
      }
    }

    public void itemStateChanged(ItemEvent e)
    {
      Object obj = e.getSource();
      if (obj instanceof CheckboxMenuItem)
      {
        CheckboxMenuItem cbmi = (CheckboxMenuItem) obj;
        boolean state = cbmi.getState();
        String action = cbmi.getActionCommand();
        // Passes the new checkbox state through so getIsCommandState can report it.
        processAction(action, state, e, shiftkey);
      }
      else
      {
        System.out.println("Unknown item event: " + e);
      }
    }

    public void setToggleState(boolean state)
    {

      // Pressed or hovered labels swap foreground and background; unset colors fall back to the
      // system menu colors.
      Color fg = (forground_ == null) ? SystemColor.menuText : forground_;
      Color bg = (background_ == null) ? SystemColor.menu : background_;
      setForeground(state ? bg : fg);
      setBackground(state ? fg : bg);
    }
  }

}
