/*
 * Supplies borders and icons to the look and feel through static getters. The button border and
 * the three menu icons are built on first request and the same instance is returned afterwards.
 * The table borders are built fresh on each call from the current look-and-feel defaults. The
 * icons load GIF images relative to the theme class, which is resolved by name once and cached in
 * a static field that all the icon constructors share.
 */
package com.cisco.plaf.commonui;

import com.cisco.plaf.commonui.windows.CiscoWindowsButtonUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Provides components for Windows UI.
 *
 */
 
public class CiscoResourceFactory implements Serializable
{	
	/*************************
	* Constants
	*************************/
	private static final Border TABLE_CELL_MARGIN_BORDER = new javax.swing.border.EmptyBorder(2, 3, 2, 3);
	

	/*************************
	* Border
	*************************/
	public static Border getButtonBorder() {
		// Built once and shared by every caller. The outer line uses the button UI's border color,
		// and the inner MarginBorder adds each button's own margin insets.
		if (buttonBorder == null) {
			buttonBorder = new CompoundBorder(new ButtonBorder(CiscoWindowsButtonUI.BUTTON_BORDER_COLOR),
							  	 		  new BasicBorders.MarginBorder());	
		}
		return buttonBorder;
	}
	private static Border buttonBorder = null;


/*************************
	* Combo box
	*************************/
	public static Border getComboBoxBorderUIResource (){
		// A new one-pixel line in the control shadow color on each call. Because it is a
		// UIResource, it is replaced when the look and feel changes.
		return new BorderUIResource.LineBorderUIResource(CiscoTheme.CONTROL_SHADOW);
	}

	/*************************
	* Menu
	*************************/
	public static Icon getMenuItemCheckIcon() {
		// Returns null, so callers get no check icon from here.
		return null;
	}
	private static Icon checkBoxMenuItemIcon = null;
	public static Icon getCheckBoxMenuItemIcon() {
		// The first call pays for the image lookup in the constructor, and later calls reuse the
		// result.
		if (checkBoxMenuItemIcon == null) {
			checkBoxMenuItemIcon = new CheckBoxMenuItemIcon();
		}
		return checkBoxMenuItemIcon;
	}
	private static Icon radioButtonMenuItemIcon = null;
	public static Icon getRadioButtonMenuItemIcon() {
		if (radioButtonMenuItemIcon == null) {
			radioButtonMenuItemIcon = new RadioButtonMenuItemIcon();
		}
		return radioButtonMenuItemIcon;
	}
	private static Icon spacerMenuItemIcon = null;
	public static Icon getMenuItemSpacerIcon() {
		if (spacerMenuItemIcon == null) {
			spacerMenuItemIcon = new MenuItemSpacerIcon();
		}
		return spacerMenuItemIcon;
	}
	
	public static Border getTableFocusCellHighlightBorder() {
		UIDefaults table;
		Border marginBorder;
		Border highlightBorder;
		Border border;

		// Reads the look-and-feel defaults only, so values the application set with UIManager.put
		// are not seen here.
		table = UIManager.getLookAndFeelDefaults();
		marginBorder = table.getBorder("Table.cellMarginBorder");
		// The dashed outer line takes the list focus color, and the cell margin sits inside it. A
		// missing key yields null.
		highlightBorder = new DashedBorder(table.getColor("List.focusCellBorderColor"));
		border = new BorderUIResource.CompoundBorderUIResource(highlightBorder,  marginBorder);

		return border;
	}


	public static Border getTableHeaderBorder() {
		UIDefaults table;
		Border headerBorder;
		Border marginBorder;
		Border border;

		table = UIManager.getLookAndFeelDefaults();
		marginBorder = table.getBorder("Table.cellMarginBorder");
		// The arguments are shadow, dark shadow, light and highlight, in that order, which gives
		// the header a button-style bevel outside the cell margin.
		headerBorder = new BasicBorders.ButtonBorder(table.getColor("Table.shadow"), table.getColor("Table.darkShadow"),  table.getColor("Table.light"), table.getColor("Table.highlight"));

		border = new BorderUIResource.CompoundBorderUIResource(headerBorder, marginBorder);

		return border;
	}

	public static Border getTableCellMarginBorder() {
		// A shared instance with 2 pixels at the top and bottom and 3 at the left and right.
		return TABLE_CELL_MARGIN_BORDER;
	}




	/**
	 * A LineBorder subclass that paints its line of the given
	 * thickness as a dashed rectangle.
	 */
	public static class DashedBorder extends LineBorder implements UIResource{
		public DashedBorder(Color color) {
			super(color);
		}
		public DashedBorder(Color color, int thickness) {
			super(color, thickness);
		}
		/**
		 * Draws one dashed rectangle for each unit of thickness, each inset one pixel more than
		 * the last. With thickness 2 on a 20x10 area, this gives 20x10 at (0,0) and 18x8 at (1,1).
		 * The old color is restored so later painting is unaffected.
		 */
		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			Color oldColor = g.getColor();
			g.setColor(lineColor);
			for (int i = 0; i < thickness; i++) {
				BasicGraphicsUtils.drawDashedRect(g, x+i, y+i, width-i-i, height-i-i);
			}
			g.setColor(oldColor);
		}
	}

	
	/*************************
	* Menu
	*************************/
	private static class CheckBoxMenuItemIcon implements Icon, UIResource, Serializable {
		/**
		 * Subclass constructors run this first and then overwrite both images, so the checkbox
		 * images are always loaded once.
		 */
		public CheckBoxMenuItemIcon() {
			java.net.URL url;
			url = (ciscoThemeClass==null ? (ciscoThemeClass = classForName("com.cisco.plaf.commonui.CiscoTheme")) : ciscoThemeClass).getResource("icons/CheckBoxOn.gif");
			onImage = new ImageIcon(url);
			url = (ciscoThemeClass==null ? (ciscoThemeClass = classForName("com.cisco.plaf.commonui.CiscoTheme")) : ciscoThemeClass).getResource("icons/CheckBoxOff.gif");
			offImage = new ImageIcon(url);
		}
		/**
		 * The component must be a JMenuItem, or the cast fails.
		 */
		public void paintIcon(Component c, Graphics g, int x, int y) {
			JMenuItem b = (JMenuItem)c;
			ButtonModel model = b.getModel();

			boolean isSelected = model.isSelected();

			if ( isSelected ) {
				onImage.paintIcon( c, g, x, y );
			}
			else {
				offImage.paintIcon( c, g, x, y );
			}
		}
		public int getIconWidth() {
			// Both size methods read the on image only.
			return onImage.getIconWidth();
		}
		public int getIconHeight() {
			return onImage.getIconHeight();
		}
		protected ImageIcon onImage, offImage;
	}
	private static class RadioButtonMenuItemIcon extends CheckBoxMenuItemIcon {
		public RadioButtonMenuItemIcon() {
			java.net.URL url;
			url = (ciscoThemeClass==null ? (ciscoThemeClass = classForName("com.cisco.plaf.commonui.CiscoTheme")) : ciscoThemeClass).getResource("icons/RadioButtonOn.gif");
			onImage = new ImageIcon(url);
			url = (ciscoThemeClass==null ? (ciscoThemeClass = classForName("com.cisco.plaf.commonui.CiscoTheme")) : ciscoThemeClass).getResource("icons/RadioButtonOff.gif");
			offImage = new ImageIcon(url);
		}
	}
	private static class MenuItemSpacerIcon extends CheckBoxMenuItemIcon {
		public MenuItemSpacerIcon() {
			java.net.URL url;
			// Uses the same image for both states, so the icon keeps the space but looks the same
			// whether the item is selected or not.
			url = (ciscoThemeClass==null ? (ciscoThemeClass = classForName("com.cisco.plaf.commonui.CiscoTheme")) : ciscoThemeClass).getResource("icons/MenuItemSpacer.gif");
			onImage = new ImageIcon(url);
			url = (ciscoThemeClass==null ? (ciscoThemeClass = classForName("com.cisco.plaf.commonui.CiscoTheme")) : ciscoThemeClass).getResource("icons/MenuItemSpacer.gif");
			offImage = new ImageIcon(url);
		}
	}

	
	
	/**
	 * Anchor for getResource, set by the first icon constructor that runs.
	 */
	static Class ciscoThemeClass;
    /**
      * Loads the named class, turning a ClassNotFoundException into
      * an unchecked NoClassDefFoundError.
      */
    static Class classForName(String className) {
    	  try {
    		return Class.forName(className);
    	  } catch (ClassNotFoundException ex) {
    		  // The cast is needed because initCause returns Throwable. The ClassNotFoundException
    		  // stays attached as the cause.
    		  throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
    	  }
    }
}
