/*
 * Builds the theme's shared Swing resources once, when the class is loaded. It reads the default
 * locale to choose a font family, then derives plain, bold and large fonts and wraps them as UI
 * resources. It also creates tab insets, toolbar button borders and tab-edge icons loaded from an
 * images folder next to the class. Static initializers and field initializers run in the order
 * they appear, so the locale flag is set before the font block, and the fonts, borders and
 * inherited color fields all exist before the defaults array captures them. getComponentDefaults
 * hands out that alternating key/value array for a look-and-feel's defaults table.
 */
package com.cisco.plaf.commonui;

import com.cisco.commonui.utils.ImageUtils;
import com.cisco.commonui.utils.Trace;

import java.awt.Color;
import java.awt.Font;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.DimensionUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.IconUIResource;
import javax.swing.plaf.InsetsUIResource;

/**
 * Fonts, borders, tab images and component defaults of the commonui theme.
 */
public class CiscoTheme extends CiscoColorsUI {

  /* ---------------------------------------------------------------
     Asian language support. Be sure to run this before going further.
     --------------------------------------------------------------- */

  public static boolean ASIAN_LANGUAGE;

  static {
    // Any exception from the locale lookup is caught below and falls back to the Latin fonts, so
    // class loading never fails here.
    try {
      // The JVM default locale is read once, during class initialization; changing the default
      // locale afterwards does not re-run this block or change the fonts.
      Locale l = Locale.getDefault();
      String language = l.getLanguage();
      System.out.println("Current locale language = " + language);
      // Only the language code is compared, so the region is ignored: ja_JP and ja both give true,
      // en_US gives false. CHINESE, TRADITIONAL_CHINESE and SIMPLIFIED_CHINESE all report the
      // language "zh", so zh_TW and zh_CN match as well.
      ASIAN_LANGUAGE =
          (language.equals(Locale.CHINESE.getLanguage()) ||
           language.equals(Locale.TRADITIONAL_CHINESE.getLanguage()) ||
           language.equals(Locale.SIMPLIFIED_CHINESE.getLanguage()) ||
           language.equals(Locale.JAPANESE.getLanguage()) ||
           language.equals(Locale.KOREAN.getLanguage()));
    } catch (Exception e) {
      // On failure the flag is forced to false, so the Verdana/Arial branch below is used.
      System.out.println("Error determining locale language:" + e);
      ASIAN_LANGUAGE = false;
    }

    // Logs the branch taken so the font choice can be checked from console output.
    if (ASIAN_LANGUAGE) {
      System.out.println("Using asian language font");
    } else {
      System.out.println("Using latin font");
    }

  }

  /**
   * Verdana is a physical font; if it is not installed, the AWT substitutes another font rather
   * than failing.
   */
  public static final String WESTERN_FONT_NAME = "Verdana";
  /**
   * SansSerif is a Java logical font, which maps to installed fonts that can render CJK glyphs
   * when the platform provides them.
   */
  public static final String ASIAN_FONT_NAME = "SansSerif";
  /**
   * These fields are public and not final, but the FontUIResource copies and the defaults array
   * are built from the values present at class load. Reassigning a font later changes neither the
   * UI resources nor the defaults.
   */
  public static Font CONTROL_FONT, CONTROL_FONT_BOLD, CONTROL_FONT_LARGE,
      CONTROL_FONT_LARGE_BOLD;
  /**
   * At 10 points, one point smaller than CONTROL_FONT, in both language branches.
   */
  public static Font FILECHOOSER_FONT; // custom filechooser font size
  public static FontUIResource CONTROL_FONT_UI, CONTROL_FONT_BOLD_UI,
      CONTROL_FONT_LARGE_UI, CONTROL_FONT_LARGE_BOLD_UI;
  public static FontUIResource FILECHOOSER_FONT_UI; // custom filechooser font size
  /**
   * Passed to the defaults table as TabbedPane.tabInsets.
   */
  public static InsetsUIResource TAB_INSETS;
  /**
   * Passed to the defaults table as TabbedPane.tabAreaInsets.
   */
  public static InsetsUIResource TAB_AREA_INSETS;
  /**
   * Passed to the defaults table as ToggleButton.toolbarButtonBorder.
   */
  public static BorderUIResource TOOLBAR_BUTTON_BORDER_UI;
  /**
   * Passed to the defaults table as ToggleButton.toolbarButtonSelectedBorder.
   */
  public static BorderUIResource TOOLBAR_BUTTON_SELECTED_BORDER_UI;
  /**
   * Held only as a field; it does not appear in the defaults array below.
   */
  public static BorderUIResource GRAY_BORDER;

  /**
   * Remains 0, the int default, until the static block below sets it to 1.
   */
  public static int TABTOP_ISSELECT_YOFFSET;

  static {
    // Sizes match in both branches (11 plain and bold, 12 large, 10 for the file chooser); only
    // the family changes. The western file chooser font is Arial rather than Verdana.
    if (!ASIAN_LANGUAGE) {
      CONTROL_FONT = new Font(WESTERN_FONT_NAME, Font.PLAIN, 11);
      CONTROL_FONT_BOLD = new Font(WESTERN_FONT_NAME, Font.BOLD, 11);
      CONTROL_FONT_LARGE = new Font(WESTERN_FONT_NAME, Font.PLAIN, 12);
      CONTROL_FONT_LARGE_BOLD = new Font(WESTERN_FONT_NAME, Font.BOLD, 12);
      FILECHOOSER_FONT = new Font("Arial", Font.PLAIN, 10);
    }
    else {
      // The Asian branch uses the logical SansSerif family for all five fonts, including the file
      // chooser font.
      CONTROL_FONT = new Font(ASIAN_FONT_NAME, Font.PLAIN, 11);
      CONTROL_FONT_BOLD = new Font(ASIAN_FONT_NAME, Font.BOLD, 11);
      CONTROL_FONT_LARGE = new Font(ASIAN_FONT_NAME, Font.PLAIN, 12);
      CONTROL_FONT_LARGE_BOLD = new Font(ASIAN_FONT_NAME, Font.BOLD, 12);
      FILECHOOSER_FONT = new Font(ASIAN_FONT_NAME, Font.PLAIN, 10);
    }

    // Wrap the fonts as UI resources for the defaults table
    CONTROL_FONT_UI = new FontUIResource(CONTROL_FONT);
    // Swing installers replace a font only while it is a UIResource, so these wrapped copies let a
    // font that an application sets explicitly on a component survive a look-and-feel change.
    CONTROL_FONT_BOLD_UI = new FontUIResource(CONTROL_FONT_BOLD);
    CONTROL_FONT_LARGE_UI = new FontUIResource(CONTROL_FONT_LARGE);
    CONTROL_FONT_LARGE_BOLD_UI = new FontUIResource(CONTROL_FONT_LARGE_BOLD);
    // Add filechooser ui font support
    FILECHOOSER_FONT_UI = new FontUIResource(FILECHOOSER_FONT);

    // The order is top, left, bottom, right, so each tab label gets 5 pixels on each side and no
    // vertical padding.
    TAB_INSETS = new InsetsUIResource(0, 5, 0, 5);
    // Leaves 4 pixels above the tab row and nothing on the other sides.
    TAB_AREA_INSETS = new InsetsUIResource(4, 0, 0, 0);

    // Padding only, with 2 pixels top and bottom and 4 pixels left and right, and no visible line.
    TOOLBAR_BUTTON_BORDER_UI =
        new BorderUIResource(new EmptyBorder(2, 4, 2, 4));
    // The 1-pixel gray line sits outside the same padding, so the total insets are 3,5,3,5 against
    // 2,4,2,4 for the plain border. A toggle button switching between the two therefore changes
    // its insets by one pixel per side.
    TOOLBAR_BUTTON_SELECTED_BORDER_UI =
        new BorderUIResource(new CompoundBorder(new LineBorder(Color.gray),
                                                new EmptyBorder(2, 4, 2, 4)));
    // A 1-pixel gray LineBorder without padding.
    GRAY_BORDER = new BorderUIResource(new LineBorder(Color.gray));
    
    // Assigned inside the static block, after the fonts and borders are built.
    TABTOP_ISSELECT_YOFFSET = 1;

  }


  /**
   * The icon fields are set in textual order after the static blocks above. Each one calls
   * loadImage, which returns ImageUtils.MISSING_IMAGE instead of throwing when a file cannot be
   * loaded, so one missing image does not abort class loading. The names distinguish left and
   * right tab edges by position (first, last, selected, next to the selected tab, or plain).
   */
  public static IconUIResource leftSelectedFirst = new IconUIResource(loadImage("tab_left_sel_first.gif"));
  public static IconUIResource leftFirst = new IconUIResource(loadImage("tab_left_first.gif"));
	public static IconUIResource leftSelected = new IconUIResource(loadImage("tab_left_sel.gif"));
	public static IconUIResource leftAdjacentSelected = new IconUIResource(loadImage("tab_left_adj_sel.gif"));
	public static IconUIResource left = new IconUIResource(loadImage("tab_left.gif"));
	public static IconUIResource rightSelected = new IconUIResource(loadImage("tab_right_sel.gif"));
	public static IconUIResource rightSelectedLast = new IconUIResource(loadImage("tab_right_sel_last.gif"));
	public static IconUIResource rightAdjacentSelected = new IconUIResource(loadImage("tab_right_adj_sel.gif"));
	public static IconUIResource rightLast = new IconUIResource(loadImage("tab_right_last.gif"));
	public static IconUIResource right = new IconUIResource(loadImage("tab_right.gif"));


  /**
   * Edge images for the activity tab style, which, unlike the set above, also carries its own
   * selected and unselected background fills.
   */
  public static IconUIResource activity_leftSelectedFirst = new IconUIResource(loadImage("activitytab_left_sel_first.gif"));
  public static IconUIResource activity_leftFirst = new IconUIResource(loadImage("activitytab_left_first.gif"));
	public static IconUIResource activity_leftSelected = new IconUIResource(loadImage("activitytab_left_sel.gif"));
	public static IconUIResource activity_leftAdjacentSelected = new IconUIResource(loadImage("activitytab_left_adj_sel.gif"));
	public static IconUIResource activity_left = new IconUIResource(loadImage("activitytab_left.gif"));
	public static IconUIResource activity_backgroundSelected = new IconUIResource(loadImage("activitytab_bg_sel.gif"));
	public static IconUIResource activity_background = new IconUIResource(loadImage("activitytab_bg.gif"));
  public static IconUIResource activity_rightSelected = new IconUIResource(loadImage("activitytab_right_sel.gif"));
	public static IconUIResource activity_rightSelectedLast = new IconUIResource(loadImage("activitytab_right_sel_last.gif"));
	public static IconUIResource activity_rightAdjacentSelected = new IconUIResource(loadImage("activitytab_right_adj_sel.gif"));
	public static IconUIResource activity_rightLast = new IconUIResource(loadImage("activitytab_right_last.gif"));
  public static IconUIResource activity_right = new IconUIResource(loadImage("activitytab_right.gif"));


	/**
	 * Edge images for the view-style tabs, followed by the selected and unselected background
	 * fills for both the standard and the view-style sets.
	 */
	public static IconUIResource leftSelectedFirst_ViewStyle = new IconUIResource(loadImage("tab_left_sel_first_viewstyle.gif"));
	public static IconUIResource leftFirst_ViewStyle = new IconUIResource(loadImage("tab_left_first_viewstyle.gif"));
	public static IconUIResource leftSelected_ViewStyle = new IconUIResource(loadImage("tab_left_sel_viewstyle.gif"));
	public static IconUIResource leftAdjacentSelected_ViewStyle = new IconUIResource(loadImage("tab_left_adj_sel_viewstyle.gif"));
	public static IconUIResource left_ViewStyle = new IconUIResource(loadImage("tab_left_viewstyle.gif"));
	public static IconUIResource rightSelected_ViewStyle = new IconUIResource(loadImage("tab_right_sel_viewstyle.gif"));
	public static IconUIResource rightSelectedLast_ViewStyle = new IconUIResource(loadImage("tab_right_sel_last_viewstyle.gif"));
	public static IconUIResource rightAdjacentSelected_ViewStyle = new IconUIResource(loadImage("tab_right_adj_sel_viewstyle.gif"));
	public static IconUIResource rightLast_ViewStyle = new IconUIResource(loadImage("tab_right_last_viewstyle.gif"));
	public static IconUIResource right_ViewStyle = new IconUIResource(loadImage("tab_right_viewstyle.gif"));
	public static IconUIResource backgroundSelected = new IconUIResource(loadImage("tab_bg_sel.gif"));
	public static IconUIResource background = new IconUIResource(loadImage("tab_bg.gif"));
	public static IconUIResource backgroundSelected_ViewStyle = new IconUIResource(loadImage("tab_bg_sel_viewstyle.gif"));
	public static IconUIResource background_ViewStyle = new IconUIResource(loadImage("tab_bg_viewstyle.gif"));


  /**
   * Keys sit at even indexes and values at odd indexes, so adding an entry means adding both a key
   * and a value. The array is built once, after every field above, and holds the objects those
   * fields referenced at that moment. UIDefaults.ProxyLazyValue entries create their value the
   * first time the key is looked up by calling the named static method of the factory class
   * through reflection. LookAndFeel.makeIcon entries likewise defer loading the gif, resolved
   * relative to CiscoTheme's package, until first use.
   */
  private static Object[] defaults = {
      /* ===============================================================
       Order defaults below by object
       Order elements within object definitions by layout on screen
       =============================================================== */
      "control", WINDOW_BACKGROUND_UI, // top level

      "Button.font", CONTROL_FONT_UI,
      "Button.background", PANEL_BACKGROUND_UI,
      "Button.toolbarRolloverBackground", BUTTON_ROLLOVER_BACKGROUND_UI,
      "Button.toolbarRolloverBorderColor",
      BUTTON_ROLLOVER_BORDER_COLOR_UI,

      "CheckBox.font", CONTROL_FONT_UI,
      "CheckBox.background", PANEL_BACKGROUND_UI,
      "CheckBox.interiorBackground", WHITE_UI,

      "CheckBoxMenuItem.font", CONTROL_FONT_UI,
      "CheckBoxMenuItem.background", WINDOW_BACKGROUND_UI,
      "CheckBoxMenuItem.selectionForeground", SELECTION_FOREGROUND_UI,
      "CheckBoxMenuItem.selectionBackground", SELECTION_BACKGROUND_UI,
      "CheckBoxMenuItem.acceleratorSelectionForeground",
      SELECTION_FOREGROUND_UI,
      "CheckBoxMenuItem.checkIcon",
      new UIDefaults.ProxyLazyValue("com.cisco.plaf.commonui.CiscoResourceFactory", "getCheckBoxMenuItemIcon"),

      "RadioButtonMenuItem.font", CONTROL_FONT_UI,
      "RadioButtonMenuItem.background", WINDOW_BACKGROUND_UI,
      "RadioButtonMenuItem.selectionForeground", SELECTION_FOREGROUND_UI,
      "RadioButtonMenuItem.selectionBackground", SELECTION_BACKGROUND_UI,
      "RadioButtonMenuItem.acceleratorSelectionForeground",
      SELECTION_FOREGROUND_UI,
      "RadioButtonMenuItem.checkIcon",
      new UIDefaults.ProxyLazyValue("com.cisco.plaf.commonui.CiscoResourceFactory", "getRadioButtonMenuItemIcon"),

      "ComboBox.font", CONTROL_FONT_UI,
      "ComboBox.selectionForeground", TEXT_COLOR_UI,
      "ComboBox.selectionBackground", SELECTION_BACKGROUND_UI,
      "ComboBox.border", /* store as a ProxyLazyValue which will create the
       border when needed */
      new UIDefaults.ProxyLazyValue("com.cisco.plaf.commonui.CiscoResourceFactory", "getComboBoxBorderUIResource"),

      "Desktop.background", WINDOW_BACKGROUND_UI,

      "EditorPane.font", CONTROL_FONT_UI,
      "EditorPane.selectionBackground", SELECTION_BACKGROUND_UI,
      "EditorPane.selectionForeground", SELECTION_FOREGROUND_UI,

      "FileChooser.homeFolderIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/HomeFolder.gif"),
      "FileChooser.listViewIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/ListView.gif"),
      "FileChooser.detailsViewIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/DetailsView.gif"),
      "FileChooser.upFolderIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/UpFolder.gif"),
      "FileChooser.newFolderIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/NewFolder.gif"),

      "FileView.directoryIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/Directory.gif"),
      "FileView.fileIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/File.gif"),
      "FileView.computerIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/Computer.gif"),
      "FileView.hardDriveIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/HardDrive.gif"),
      "FileView.floppyDriveIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/FloppyDrive.gif"),

      "InternalFrame.titleFont", CONTROL_FONT_BOLD_UI,
      "InternalFrame.icon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/WindowIcon.gif"),

      "Label.font", CONTROL_FONT_UI,
      "Label.background", PANEL_BACKGROUND_UI,

      "List.font", CONTROL_FONT_UI,
      "List.background", WINDOW_BACKGROUND_UI,
      "List.selectionForeground", TEXT_COLOR_UI,
      "List.selectionBackground", SELECTION_BACKGROUND_UI,

      "Menu.font", CONTROL_FONT_UI,
      "Menu.selectionBackground", MENU_SELECTION_BACKGROUND_COLOR_UI,
      "Menu.selectionForeground", TEXT_COLOR_UI,
      "Menu.acceleratorSelectionForeground", TEXT_COLOR_UI,
      "Menu.background", WINDOW_BACKGROUND_UI,
      "Menu.useMenuBarBackgroundForTopLevel", Boolean.TRUE,
      "Menu.subMenuSelectionBackground", SELECTION_BACKGROUND_UI,
      "Menu.checkIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/MenuSpacer.gif"),

      "MenuBar.font", CONTROL_FONT_UI,
      "MenuBar.background", PANEL_BACKGROUND_UI,
      "MenuBar.classicBackground", PANEL_BACKGROUND_UI,

      "MenuItem.font", CONTROL_FONT_UI,
      "MenuItem.acceleratorFont", CONTROL_FONT_UI,
      "MenuItem.foreground", TEXT_COLOR_UI,
      "MenuItem.background", WINDOW_BACKGROUND_UI,
      "MenuItem.selectionForeground", SELECTION_FOREGROUND_UI,
      "MenuItem.selectionBackground", SELECTION_BACKGROUND_UI,
      "MenuItem.marginBackground", PANEL_BACKGROUND_UI,
      "MenuItem.marginWidth", new Integer(24),
      "MenuItem.iconIndent", new Integer(3),
      "MenuItem.textIndent", new Integer(6),
      "MenuItem.checkIcon",
      new UIDefaults.ProxyLazyValue("com.cisco.plaf.commonui.CiscoResourceFactory", "getMenuItemSpacerIcon"),

      "OptionPane.font", CONTROL_FONT_LARGE_BOLD_UI,
      "OptionPane.background", PANEL_BACKGROUND_UI,
      "OptionPane.messageFont", CONTROL_FONT_UI,
      "OptionPane.buttonFont", CONTROL_FONT_UI,
      "OptionPane.background", PANEL_BACKGROUND_UI,
      "OptionPane.errorIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/Error.gif"),
      "OptionPane.informationIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/Inform.gif"),
      "OptionPane.warningIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/Warn.gif"),
      "OptionPane.questionIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/Question.gif"),

      "Panel.font", CONTROL_FONT_UI,
      "Panel.background", PANEL_BACKGROUND_UI,

      "PasswordField.font", CONTROL_FONT_UI,
      "PasswordField.selectionBackground", SELECTION_BACKGROUND_UI,

      "PopupMenu.font", CONTROL_FONT_UI,

      "ProgressBar.font", CONTROL_FONT_UI,
      "ProgressBar.background", WHITE_UI,
      "ProgressBar.foreground", PROGRESSBAR_FOREGROUND_UI,
      "ProgressBar.selectionBackground", SELECTION_BACKGROUND_UI,
      "ProgressBar.cellSpacing", new Integer(0),

      "RadioButton.font", CONTROL_FONT_UI,
      "RadioButton.selectionForeground", SELECTION_FOREGROUND_UI,
      "RadioButton.background", PANEL_BACKGROUND_UI,
      "RadioButton.interiorBackground", WHITE_UI,

      "ScrollPane.font", CONTROL_FONT_UI,
      "ScrollPane.background", PANEL_BACKGROUND_UI,

      "Separator.background", CONTROL_HIGHLIGHT_UI,
      "Separator.foreground", CONTROL_SHADOW_UI,

      "Slider.font", CONTROL_FONT_UI,
      "Slider.background", PANEL_BACKGROUND_UI,

      "Spinner.font", CONTROL_FONT_UI,

      "SplitPane.leftOneTouchButtonIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/Splitpane_LeftOneTouchButton.gif"),
      "SplitPane.rightOneTouchButtonIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/Splitpane_RightOneTouchButton.gif"),
      "SplitPane.horizontalSpacerIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/Splitpane_HorizontalSpacer.gif"),
      "SplitPane.background", PANEL_BACKGROUND_UI,
      "SplitPane.dividerSize", new Integer(8),
      "SplitPane.arrowColor", CONTROL_SHADOW_UI,

      "TabbedPane.font", CONTROL_FONT_UI,
      "TabbedPane.background", CONTROL_BACKGROUND_UI,
      "TabbedPane.highlight", TABCONTROL_HIGHLIGHT_UI,
      "TabbedPane.light", CONTROL_LIGHT_UI,
      "TabbedPane.shadow", CONTROL_SHADOW_UI,
      "TabbedPane.darkShadow", TABCONTROL_DARK_SHADOW_UI,
      "TabbedPane.selected", CONTROL_SELECTED_COLOR_UI,
      "TabbedPane.tabInsets", TAB_INSETS,
      "TabbedPane.tabAreaInsets", TAB_AREA_INSETS,

      "Table.font", CONTROL_FONT_UI,
      "Table.background", WHITE_UI,
      "Table.selectionBackground", TABLE_SELECTION_COLOR_UI,
      "Table.selectionForeground", WHITE_UI,
      "Table.focusCellBackground", TABLE_SELECTION_COLOR_UI,
      "Table.focusCellForeground", WHITE_UI,
      "Table.rowHeight", new Integer(24),
      "Table.cellMarginBorder",
      new UIDefaults.ProxyLazyValue("com.cisco.plaf.commonui.CiscoResourceFactory", "getTableCellMarginBorder"),
      "Table.focusCellHighlightBorder",
      new UIDefaults.ProxyLazyValue("com.cisco.plaf.commonui.CiscoResourceFactory", "getTableFocusCellHighlightBorder"),

      "TableHeader.font", CONTROL_FONT_UI,
      "TableHeader.background", PANEL_BACKGROUND_UI,

      "TextArea.font", CONTROL_FONT_UI,
      "TextArea.selectionBackground", SELECTION_BACKGROUND_UI,

      "TextField.font", CONTROL_FONT_UI,
      "TextField.background", WHITE_UI,
      "TextField.selectionBackground", SELECTION_BACKGROUND_UI,
      "TextField.selectionForeground", TEXT_COLOR_UI,

      "TextPane.font", CONTROL_FONT_UI,
      "TextPane.background", WHITE_UI,
      "TextPane.selectionBackground", SELECTION_BACKGROUND_UI,
      "TextPane.selectionForeground", TEXT_COLOR_UI,

      "TitledBorder.font", CONTROL_FONT_BOLD_UI,
      "TitledBorder.titleColor", TEXT_COLOR_UI,

      "ToggleButton.font", CONTROL_FONT_UI,
      "ToggleButton.background", PANEL_BACKGROUND_UI,
      "ToggleButton.toolbarButtonBorder", TOOLBAR_BUTTON_BORDER_UI,
      "ToggleButton.toolbarRolloverBackground",
      BUTTON_ROLLOVER_BACKGROUND_UI,
      "ToggleButton.toolbarRolloverBorderColor",
      BUTTON_ROLLOVER_BORDER_COLOR_UI,
      "ToggleButton.toolbarButtonSelectedBackground",
      BUTTON_SELECTED_BACKGROUND_UI,
      "ToggleButton.toolbarButtonSelectedBorder",
      TOOLBAR_BUTTON_SELECTED_BORDER_UI,
      "ToggleButton.selectedBorderColor", LIGHT_GRAY_UI,
      "ToggleButton.margin", new InsetsUIResource(2, 14, 2, 14),
      "ToggleButton.textIconGap", new Integer(4),
      "ToggleButton.textShiftOffset", new Integer(0),

      "ToolBar.font", CONTROL_FONT_UI,
      "ToolBar.background", PANEL_BACKGROUND_UI,
      "ToolBar.foreground", TEXT_COLOR_UI,
      "ToolBar.dockingBackground", SELECTION_BACKGROUND_UI,
      "ToolBar.floatingBackground", PANEL_BACKGROUND_UI,
      "ToolBar.separatorSize", new DimensionUIResource(32, 24),
      "ToolBar.separatorHighlight", CONTROL_LIGHT_UI,
      "ToolBar.separatorShadow", TOOLBAR_SEPARATOR_SHADOW_UI,

      "ToolTip.font", CONTROL_FONT_UI,

      "Tree.font", CONTROL_FONT_UI,
      "Tree.background", WHITE_UI,
      "Tree.selectionBackground", SELECTION_BACKGROUND_UI,
      "Tree.selectionForeground", TEXT_COLOR_UI,

      "Tree.expandedIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/TreeExpanded.gif"),
      "Tree.collapsedIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/TreeCollapsed.gif"),
      "Tree.openIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/TreeOpen.gif"),
      "Tree.closedIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/TreeClosed.gif"),
      "Tree.leafIcon",
      LookAndFeel.makeIcon(CiscoTheme.class, "icons/TreeLeaf.gif"),

      "Tree.leftChildIndent", new Integer(0),
      "Tree.rightChildIndent", new Integer(6),
      "Tree.turnerIndent", new Integer(12),
      "Tree.nodeIndent", new Integer(4),

      "Tree.hash", PANEL_BACKGROUND_UI,
      "Tree.rowHeight", new Integer(20),
      "Viewport.font", CONTROL_FONT_UI,
      "Viewport.background", WHITE_UI
  };

  /**
   * Returns the shared array itself, not a copy, so writing into it changes what every later
   * caller receives. A caller can pass it to UIDefaults.putDefaults, which reads it as consecutive
   * key/value pairs.
   */
  public static Object[] getComponentDefaults() {
    return defaults;
  }

  /**
   * Resolves the name against the images folder beside this class with Class.getResource; for
   * example, "tab_bg.gif" becomes images/tab_bg.gif in the com/cisco/plaf/commonui package. If the
   * resource is absent, getResource returns null and the ImageIcon constructor then throws. The
   * catch turns this into the placeholder image.
   */
  public static ImageIcon loadImage(String imagename) {
    ImageIcon result;
    try {
      String imageFullPath;
      imageFullPath = "images/" + imagename;
      result = new ImageIcon(CiscoTheme.class.getResource(imageFullPath));
    }
    catch (Throwable t) {
      // Catching Throwable also covers errors raised while decoding the image, not just
      // exceptions; the failure is only traced.
      Trace.trace("Couldn't load images for tabbed pane ui: " + t);
      // The same shared placeholder instance is returned for every failed load, so several icon
      // fields can wrap one object.
      return ImageUtils.MISSING_IMAGE;
    }
    return result;

  }

  /**
   * Always answers false, so any caller that branches on it takes the non-VMS path.
   */
  public static boolean isVMS() { return false;}
}
