/*
 * A Windows look-and-feel delegate for Swing toggle buttons that picks between two presentations
 * depending on the button's parent. installUI stores the button, attaches one listener for
 * property and hierarchy events, and runs initButtonComponent to set the border. Every hierarchy
 * event runs that setup again, so moving the button into a toolbar or a tab-style panel restyles
 * it. When the parent JPanel carries the TAB_PANEL_STYLE client property, paint draws the button
 * as a tab from theme icons and lays out the icon and text itself. Otherwise it adds a rounded
 * rollover fill for toolbar buttons when the Windows skin check is false, then defers to the
 * Windows UI.
 */
package com.cisco.plaf.commonui.windows;

import com.cisco.plaf.commonui.ButtonConstants;
import com.cisco.plaf.commonui.CiscoTheme;
import com.cisco.plaf.commonui.OSUtils;
import com.sun.java.swing.plaf.windows.WindowsToggleButtonUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.geom.AffineTransform;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.IconUIResource;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

public class CiscoWindowsToggleButtonUI extends WindowsToggleButtonUI implements ButtonConstants {
    /**
     * One object serves as both the property and the hierarchy listener, so uninstallUI removes
     * exactly what installUI added.
     */
    ButtonListener bl = new ButtonListener();
	/**
	 * Client property key read from the parent JPanel; any non-null value puts the child toggle
	 * buttons into tab mode.
	 */
	public static final String TAB_PANEL_STYLE = "CiscoWindowsToggleButtonUI.tabPanelStyle";

    /**
     * Set in installUI; isTabMode and initButtonComponent read it, so neither may run before
     * installUI.
     */
    private JToggleButton button;

	public CiscoWindowsToggleButtonUI() {
		super();
	}
    /**
     * A new instance per component is required because each delegate stores its own button.
     */
    public static ComponentUI createUI(JComponent c) {
        return new CiscoWindowsToggleButtonUI();
    }
    protected void installDefaults(AbstractButton b) {
        super.installDefaults(b);
    }
    public void installUI(JComponent c) {
        super.installUI(c);
        // The field must be assigned before initButtonComponent runs, because that method reads
        // it.
        button = (JToggleButton) c;
        button.addPropertyChangeListener(bl);
        button.addHierarchyListener(bl);
        initButtonComponent();
    }
    public void uninstallUI(JComponent c) {
        button.removeHierarchyListener(bl);
        button.removePropertyChangeListener(bl);
        super.uninstallUI(c);
    }
    /**
     * Draws the pressed look only for content-filled toolbar buttons when the Windows skin check
     * is false, and paints nothing in any other case. If the parent's background already equals
     * the selected colour, the highlight colour is used instead so the button stands out from it.
     */
    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        boolean toolbar = (b.getParent() instanceof JToolBar);
        Color oldColor = g.getColor();
        UIDefaults table = UIManager.getLookAndFeelDefaults();
        Color bg = table.getColor("ToggleButton.toolbarButtonSelectedBackground");
        if (!OSUtils.isWindowsSkin() && toolbar && b.isContentAreaFilled()) {
            int w = b.getWidth();
            int h = b.getHeight();
            Component p = b.getParent();
            if (p != null && p.getBackground().equals(bg)) {
                bg = table.getColor("ToggleButton.highlight");
            }
            g.setColor(bg);
            // Width and height minus one keep the outline's right and bottom edges inside the
            // component; the corner arcs are 5 pixels.
            g.fillRoundRect(0, 0, w-1, h-1, 5, 5);
            Color borderColor = table.getColor("ToggleButton.selectedBorderColor");
            g.setColor(borderColor);
            g.drawRoundRect(0, 0, w-1, h-1, 5, 5);
        }
        g.setColor(oldColor);
    }
    
    public synchronized void paint(Graphics g, JComponent c) {
        AbstractButton b = (AbstractButton) c;
        ButtonModel model = b.getModel();
        boolean toolbar = (c.getParent() instanceof JToolBar);
        int x = b.getX();
        int y = b.getY();
        int w = b.getWidth();
        int h = b.getHeight();
        if(isTabMode()) {
            // Tab mode replaces the superclass paint completely, so paintTab draws the background,
            // icon, text and focus itself.
            paintTab(g, b, 0, 0, w, h, b.isSelected());
        } else {
            // The rollover fill is drawn before super.paint so the icon and text land on top of
            // it.
            if (!OSUtils.isWindowsSkin() && b.isContentAreaFilled() && toolbar && model.isRollover()) {
                Color oldColor = g.getColor();
                UIDefaults table = UIManager.getLookAndFeelDefaults();
                Color bg = table.getColor("ToggleButton.toolbarRolloverBackground");
                g.setColor(bg);
                g.fillRoundRect(0, 0, w-1, h-1, 5, 5);
                Color borderColor = table.getColor("ToggleButton.toolbarRolloverBorderColor");
                g.setColor(borderColor);
                g.drawRoundRect(0, 0, w-1, h-1, 5, 5);
                g.setColor(oldColor);
            }
            super.paint(g, c); 
            
        } 
    }
    /**
     * Unselected tabs shift down by the theme offset. The middle is tiled one pixel column at a
     * time between the end caps: with w 100 and 4-pixel caps, the background is painted at x 4
     * through 95, then the caps at 0 and 96.
     */
    protected void paintTab(Graphics g, AbstractButton b, int x, int y, int w, int h, boolean isSelected) {
        if(!isSelected) y+=CiscoTheme.TABTOP_ISSELECT_YOFFSET;
        Insets bi = b.getInsets();
        Insets bm = b.getMargin();
        IconUIResource leftIcon = isSelected ? CiscoTheme.leftSelectedFirst : CiscoTheme.leftFirst;
        IconUIResource rightIcon = isSelected ? CiscoTheme.rightSelectedLast: CiscoTheme.rightLast;
        IconUIResource icon = isSelected ? CiscoTheme.backgroundSelected: CiscoTheme.background;
        int i;
        for(i=x+leftIcon.getIconWidth();i<x+w-rightIcon.getIconWidth();i++) {
            icon.paintIcon(b, g, i, y);
        }
        leftIcon.paintIcon(b, g, x, y);
        rightIcon.paintIcon(b, g, x+w-rightIcon.getIconWidth(), y);
        if(!isSelected) {
            // Because y already includes the offset, this line falls on row h-1, the component's
            // bottom edge.
            g.setColor(Color.gray);
            g.drawLine(x, y+h-1-CiscoTheme.TABTOP_ISSELECT_YOFFSET, 
                        x+w, y+h-1-CiscoTheme.TABTOP_ISSELECT_YOFFSET);
        }
        ButtonModel model = b.getModel();
        Dimension size = button.getSize();
        FontMetrics fm = g.getFontMetrics();
        Insets i_ = b.getInsets();
        // The view rectangle is the size minus the insets; width subtracts the right inset plus
        // viewRect.x, which already holds the left inset. Size 80x24 with insets of 2 on every
        // side gives 2,2,76x20.
        Rectangle viewRect = new Rectangle(size);
        viewRect.x += i_.left;
        viewRect.y += i_.top;
        viewRect.width -= (i_.right + viewRect.x);
        viewRect.height -= (i_.bottom + viewRect.y);
        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        Font f = b.getFont();
        g.setFont(f);
        // layout the text and icon
        String text = SwingUtilities.layoutCompoundLabel(
            b, fm, b.getText(), b.getIcon(), 
            0, 0, 
            SwingConstants.CENTER, 
            SwingConstants.RIGHT, 
            viewRect, iconRect, textRect, 
            b.getText() == null ? 0 : b.getIconTextGap());

        // In the layout above, the two zeros equal SwingConstants.CENTER for both alignments and
        // the text sits right of the icon; the gap is zero when there is no text.
        if(b.getIcon()!=null) paintIcon(g, b, iconRect);
        
        if (text != null && !text.equals("")){
            // HTML text is painted through the View that BasicHTML stores as a client property;
            // plain text goes through paintText.
            View v = (View) b.getClientProperty(BasicHTML.propertyKey);
            if (v != null) {
                v.paint(g, textRect);
            } else {
                paintText(g, b, textRect, text);
            }
        }

        if (b.isFocusPainted() && b.hasFocus()) {
            paintFocus(g, b, viewRect, textRect, iconRect);
        }
    }

    /**
     * Overrides the superclass hook, so selected enabled buttons get bold text narrowed to 95%
     * width both in tab mode and in normal painting. The baseline is textRect.y plus the ascent,
     * and both coordinates move by the pressed shift offset. Disabled text is left to the Windows
     * UI.
     */
    protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
        ButtonModel model = b.getModel();
        FontMetrics fm = g.getFontMetrics();
        int mnemonicIndex = b.getDisplayedMnemonicIndex();
        Font font = b.getFont();

        if (model.isEnabled()) {
            AffineTransform fontTransform = new AffineTransform();
            fontTransform.setToScale(0.95,1);            
            g.setFont(b.isSelected() ? font.deriveFont(Font.BOLD).deriveFont(fontTransform) : font);
            g.setColor(b.getForeground());
            BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemonicIndex,
                                      textRect.x + getTextShiftOffset(),
                                      textRect.y + fm.getAscent() + getTextShiftOffset());
        } else {
            super.paintText(g,b,textRect,text);
        }
    }    
    
    protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect) {
        // Toolbar buttons never get a focus rectangle.
        if (b.getParent() instanceof JToolBar) return;
        g.setColor(getFocusColor());
        // The dashed rectangle covers the whole button inside the inherited gap fields and is two
        // pixels taller than those gaps alone allow.
        BasicGraphicsUtils.drawDashedRect(g, dashedRectGapX,
                          dashedRectGapY,
                          b.getWidth() - dashedRectGapWidth, 
                          b.getHeight() - dashedRectGapHeight+2);
    }

    /**
     * Only a JPanel parent is checked; a JToolBar or other container always yields false.
     */
    public boolean isTabMode() {
            return button.getParent()!=null && button.getParent() instanceof JPanel && 
                ((JPanel)button.getParent()).getClientProperty(TAB_PANEL_STYLE)!=null;
    }
    /**
     * Runs at install and on each hierarchy event. Tab mode takes precedence over toolbar styling,
     * and the borders come from ButtonConstants.
     */
    public void initButtonComponent() {
        AbstractButton b = (AbstractButton) button;
        ButtonModel model = b.getModel();
        boolean toolbar = (button.getParent() instanceof JToolBar);
        if(isTabMode()) {
            button.setBorder(TAB_BUTTON_BORDER);
        } else if (!OSUtils.isWindowsSkin() && toolbar) {
            button.setBorder(TOOLBAR_BUTTON_BORDER);
            button.setOpaque(false);
            button.setRolloverEnabled(true);
        }
    }
    class ButtonListener implements PropertyChangeListener, HierarchyListener {
        public void propertyChange(PropertyChangeEvent e) {
        }
        public void hierarchyChanged(HierarchyEvent e) {
            // Any hierarchy event, such as a parent change or a showing change, reapplies the
            // styling.
            initButtonComponent();
        }
    }
}
