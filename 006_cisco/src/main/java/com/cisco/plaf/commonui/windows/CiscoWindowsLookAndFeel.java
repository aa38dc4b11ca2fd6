package com.cisco.plaf.commonui.windows;

import com.cisco.plaf.commonui.CiscoTheme;
import com.sun.java.swing.plaf.windows.DesktopProperty;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Toolkit;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * A L&F implementation to override all defaults with the Cisco Skin for Windows
 *
 */

public class CiscoWindowsLookAndFeel extends WindowsLookAndFeel {

	private static String VERSION = "01.00.06";
	
	private static boolean isInstalled = false;
	
	public CiscoWindowsLookAndFeel(){
		// The static flag adds the entry to UIManager's installed list once per class load,
		// however many instances are created.
		if (!isInstalled) {
			UIManager.installLookAndFeel(
				 new UIManager.LookAndFeelInfo(
																	  "CiscoCommonUI",
																	  "com.cisco.plaf.commonui.windows.CiscoWindowsLookAndFeel"));
			isInstalled=true;
		}
	}

	public String getVersion() { return VERSION; }

	/**
	 * Returns a unique identifier for this LookAndFeel.
	 *
	 * @see UIManager#installLookAndFeel
	 * @see UIManager#getInstalledLookAndFeels
	 * @see UIManager.LookAndFeelInfo
	 */
	public String getID() {
		// This ID and the name below differ from the name "CiscoCommonUI" registered in the
		// constructor.
		return "CiscoWindowsCommonUI";
	}
	/**
	 * Returns "CiscoWindowsCommonUI"
	 */
	public String getName() {
		return "CiscoWindowsCommonUI";
	}
	/**
	 * Returns a one line description of this LookAndFeel.
	 *
	 * @return "Cisco Common UI Look and Feel for Windows."
	 */
	public String getDescription() {
		return "Cisco Common UI Look and Feel for Windows.";
	}
	/**
	 * Returns false; this look and feel is not native to any
	 * platform.
	 */
	public boolean isNativeLookAndFeel() {
		return false;
	}
	/**
	 * Returns true.
	 */
	public boolean isSupportedLookAndFeel() {
		return true;
	}

	/**
	 * Initializes the class defaults for the defaults table on top of
	 * those of WindowsLookAndFeel.
	 *
	 * <p> Each of the following UI keys is mapped to the class
	 *     <code>CiscoWindowsXX</code>, for each XX:
	 *  <center><table cellpadding=0 cellspacing=0 border=0 width=*>
	 *  <tr><td width=16>&nbsp;</td><td><code>
	 *      <font face="monospaced" size=3>
	 *    ButtonUI,<br>
	 *    CheckBoxUI,<br>
	 *    CheckBoxMenuItemUI,<br>
	 *    ComboBoxUI,<br>
	 *    FileChooserUI,<br>
	 *    MenuBarUI,<br>
	 *    MenuUI,<br>
	 *    MenuItemUI,<br>
	 *    PanelUI,<br>
	 *    ProgressBarUI,<br>
	 *    RadioButtonMenuItemUI,<br>
	 *    SeparatorUI,<br>
	 *    SplitPaneUI,<br>
	 *    TabbedPaneUI,<br>
	 *    TableHeaderUI,<br>
	 *    TableUI,<br>
	 *    ToggleButtonUI,<br>
	 *    ToolBarUI,<br>
	 *    ToolBarSeparatorUI,<br>
	 *    TreeUI,<br>
	 *    MultiLineLabelUI<br>
	 *  </font></code></td></tr></table></center>
	 *
	 * <p>
	 * Note: all class names are prepended with
	 * <code>com.cisco.plaf.commonui.windows.</code>
	 *
	 * @param table a UIDefaults object
	 */
	 protected void initClassDefaults(UIDefaults table) {
        // Super runs first so the entries below override the Windows mappings for the same keys.
        // Unlisted keys keep their Windows UI classes.
        super.initClassDefaults(table);
        putDefault(table, "ButtonUI");
        putDefault(table, "CheckBoxUI");
        putDefault(table, "CheckBoxMenuItemUI");
        putDefault(table, "ComboBoxUI");
        putDefault(table, "FileChooserUI");
  		putDefault(table, "MenuBarUI");
        putDefault(table, "MenuUI");
 		putDefault(table, "MenuItemUI");
 		putDefault(table, "PanelUI");
		putDefault(table, "ProgressBarUI");
		putDefault(table, "RadioButtonMenuItemUI");
  		putDefault(table, "SeparatorUI");
		putDefault(table, "SplitPaneUI");
  		putDefault(table, "TabbedPaneUI");
        putDefault(table, "TableHeaderUI");
        putDefault(table, "TableUI");
        putDefault(table, "ToggleButtonUI");
        putDefault(table, "ToolBarUI");
        putDefault(table, "ToolBarSeparatorUI");
        putDefault(table, "TreeUI");
 		putDefault(table, "MultiLineLabelUI");
 	}

	protected void putDefault(UIDefaults table, String uiKey){
		try {
			// For example, "ButtonUI" maps to
			// "com.cisco.plaf.commonui.windows.CiscoWindowsButtonUI". Only the name string is
			// stored; the class must exist under that name when a component asks UIDefaults for
			// its UI.
			String className = "com.cisco.plaf.commonui.windows.CiscoWindows" + uiKey;
			table.put(uiKey, className);
		} catch (Exception ex) {
            ex.printStackTrace();
		}
	}
	/**
	 * Initializes the system color defaults for the defaults
	 * table; this just calls the WindowsLookAndFeel implementation.
	 *
	 * @param table a UIDefaults object
	 */
	protected void initSystemColorDefaults(UIDefaults table) {
		super.initSystemColorDefaults(table);
	}

	/**
	 * Initializes the component defaults for the defaults table:
	 * the WindowsLookAndFeel defaults, then the CiscoTheme defaults,
	 * then the internal frame title and border colors.
	 *
	 * @param table a UIDefaults object
	 */
	protected void initComponentDefaults(UIDefaults table) {
		// Order matters: the Windows defaults come first, CiscoTheme entries override them, and
		// the frame colors below are applied last.
		super.initComponentDefaults(table);

		Toolkit toolkit = Toolkit.getDefaultToolkit();
		// Each DesktopProperty follows the named Windows desktop setting and uses the given gray
		// when that setting has no value.
		Object[] frameDefaults = {
							"InternalFrame.activeTitleBackground", new DesktopProperty("win.frame.activeCaptionColor", new ColorUIResource(235,235,235), toolkit),

							"InternalFrame.activeTitleGradient", new DesktopProperty("win.frame.activeCaptionGradientColor", new ColorUIResource(215,215,215), toolkit),

							"InternalFrame.activeBorderColor", new DesktopProperty("win.frame.activeBorderColor", new ColorUIResource(205,205,205), toolkit),
					};
		table.putDefaults(CiscoTheme.getComponentDefaults());
		table.putDefaults(frameDefaults);
	}
}
