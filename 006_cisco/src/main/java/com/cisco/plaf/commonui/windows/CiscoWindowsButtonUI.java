/*
 * Windows button UI that restyles buttons inside a JToolBar when the Windows skin is off. On the
 * first paint in a toolbar it sets the toolbar border, clears opacity and turns rollover on. While
 * the mouse is over the button, it fills a rounded background taken from the look-and-feel
 * defaults, then runs the normal painting. A listener added in installUI clears the setup flag on
 * every hierarchy change, so moving the button repeats the setup on its next paint.
 */
package com.cisco.plaf.commonui.windows;

import com.cisco.plaf.commonui.ButtonConstants;
import com.cisco.plaf.commonui.OSUtils;
import com.sun.java.swing.plaf.windows.WindowsButtonUI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * Button UI
 *
 *
 */
public class CiscoWindowsButtonUI extends WindowsButtonUI implements ButtonConstants {


	public static final String BUTTON_STYLE = "CiscoWindowsButtonUI.buttonStyle";

	public static final String DEFAULT_STYLE = "default";
	public static final String HEADER_STYLE = "headerStyle";


	/**
	 * One listener per UI instance, so the same object is both added and removed.
	 */
	ButtonListener bl = new ButtonListener();
	private JButton button;
	private boolean buttonInitialized = false;

	public static final Color BUTTON_BORDER_COLOR = new Color(0x04, 0x3F, 0x76);


	/************************
	* Constants
	************************/
	private final static int DEFAULT = 0;
	private final static int HEADER = 1;
	/************************
	* UI creation
	************************/
	public static ComponentUI createUI(JComponent c) {
        return new CiscoWindowsButtonUI();
    }





	public void installUI(JComponent c) {
		super.installUI(c);
		// The cast limits this UI to JButton.
		button = (JButton) c;
		button.addPropertyChangeListener(bl);
		button.addHierarchyListener(bl);
	}

	public void uninstallUI(JComponent c){
		c.removePropertyChangeListener(bl);

		c.removeHierarchyListener(bl);
		super.uninstallUI(c);
	}

	/**
	 * Outside the Windows skin, toolbar buttons get the toolbar border once
	 * and a rounded rollover background.
	 */
	public synchronized void paint(Graphics g, JComponent c) {
		AbstractButton b = (AbstractButton)c;
		ButtonModel model = b.getModel();

		boolean toolbar = c.getParent() instanceof JToolBar;

		if (!OSUtils.isWindowsSkin() && toolbar && !buttonInitialized) {
			button.setBorder(TOOLBAR_BUTTON_BORDER);
			button.setOpaque(false);
			button.setRolloverEnabled(true);
			buttonInitialized = true;
		}


		// A button with content-area filling turned off gets no rollover background.
		if (!OSUtils.isWindowsSkin() &&
				b.isContentAreaFilled() && toolbar &&
				model.isRollover()) {

			Color oldColor = g.getColor();

			int w = b.getWidth();
			int h = b.getHeight ();

			UIDefaults table = UIManager.getLookAndFeelDefaults ();
			Color bg = table.getColor ("Button.toolbarRolloverBackground");

			g.setColor(bg);
			// Width and height are reduced by one so the outline stays inside the button. The arcs
			// of 5 round the corners.
			g.fillRoundRect(0, 0, w-1, h-1, 5, 5);

			Color borderColor = table.getColor ("Button.toolbarRolloverBorderColor");
			g.setColor(borderColor);
			g.drawRoundRect(0, 0, w-1, h-1, 5, 5);

			g.setColor(oldColor);
		}

        super.paint(g, c);
	}




	class ButtonListener implements PropertyChangeListener, HierarchyListener{


		public void propertyChange(PropertyChangeEvent e) {
		}

		public void hierarchyChanged(HierarchyEvent e) {
			buttonInitialized = false;
		}

	}

	}
