/*
 * Paints JTabbedPane tabs for the Windows look and feel from edge and background icons held in
 * CiscoTheme, in one of two styles chosen by the "JTabbedPane.tabStyle" client property.
 * installListeners decodes that property once and then adds a listener that decodes it again on
 * every change. The result goes into tabStyle, which the width, border, background and
 * content-edge methods consult. A tab is drawn as a left edge icon, a background icon repeated
 * once per pixel column, and a right edge icon. Which edge icon is used depends on whether the tab
 * is selected, first or last in its run, or next to the selected tab.
 */
package com.cisco.plaf.commonui.windows;

import com.cisco.plaf.commonui.CiscoTheme;
import com.sun.java.swing.plaf.windows.WindowsTabbedPaneUI;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.IconUIResource;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.text.View;

public class CiscoWindowsTabbedPaneUI extends WindowsTabbedPaneUI {

   /**
    * Shared by all instances and returned as the selected tab's pad insets, so the selected tab is
    * not enlarged around its label.
    */
   private static Insets zeroInsets = new Insets(0, 0, 0, 0);

   /**
    * Client property key; the values it recognises are the two strings below.
    */
   public static final String TAB_STYLE                    = "JTabbedPane.tabStyle";
   public static final String STANDARD_TAB_STYLE_STRING    = "Standard";
   public static final String VIEW_TAB_STYLE_STRING        = "ViewTab";

   private static final int VIEW_TAB_STYLE                 = 1;
   private static final int STANDARD_TAB_STYLE             = 0;

   // instance vars

   private       int                  tabStyle = STANDARD_TAB_STYLE;

   /**
    * One listener per UI instance, so that uninstallListeners removes the same object that was
    * added.
    */
   private PropertyChangeListener tabStyleListener = new TabListener();

   // end of instance vars


   public static ComponentUI createUI(JComponent c) {

      return new CiscoWindowsTabbedPaneUI();
   }


   protected void installDefaults() {

      super.installDefaults();
   }


   protected void installListeners() {

      // The property is read before the listener is added, so a style set before installation
      // still takes effect.
      Object tabStyleFlag = tabPane.getClientProperty(TAB_STYLE);
      decodeLineStyle(tabStyleFlag);
      tabPane.addPropertyChangeListener(tabStyleListener);
      super.installListeners();
   }


   protected void uninstallListeners() {

      tabPane.removePropertyChangeListener(tabStyleListener);
      super.uninstallListeners();
   }


   /**
    * decodeLineStyle
    * 
    * Decodes the flag recieved from the client property of the JTabbedPane instance
    * and sets the tab style property.
    */
   protected void decodeLineStyle(Object tabStyleFlag) {

      // null or "Standard" selects the standard style. Any unrecognised value leaves the current
      // style unchanged.
      if (tabStyleFlag == null || tabStyleFlag.equals(STANDARD_TAB_STYLE_STRING)) {
         tabStyle = STANDARD_TAB_STYLE;

      } else if (tabStyleFlag.equals(VIEW_TAB_STYLE_STRING)) {
         tabStyle = VIEW_TAB_STYLE;
      }
   }

   /**
    * TabListener
    * 
    * Listener for changes in the client property (tab style)
    */
   class TabListener implements PropertyChangeListener {

      public void propertyChange(PropertyChangeEvent e) {

         String name = e.getPropertyName();

         // Only the tab-style property is decoded; a new value of null resets the style to
         // standard.
         if (name.equals(TAB_STYLE)) {

            decodeLineStyle(e.getNewValue());
         }
      }
   }


   /**
    * Enabled tabs with plain-text titles get custom drawing. The selected title is bold and
    * squeezed to 95% of its width, and the others use the given font. HTML titles, which have a
    * View, and disabled tabs fall back to the superclass.
    */
   protected void paintText(Graphics g, int tabPlacement, Font font, FontMetrics metrics, int tabIndex, String title, Rectangle textRect, boolean isSelected) {

      View v = getTextViewForTab(tabIndex);

      if ((v == null) && tabPane.isEnabled() && tabPane.isEnabledAt(tabIndex)) {

         AffineTransform fontTransform = new AffineTransform();
         fontTransform.setToScale(.95, 1.0);
         g.setFont((isSelected) ? font.deriveFont(Font.BOLD).deriveFont(fontTransform) : font);
         int mnemIndex = tabPane.getDisplayedMnemonicIndexAt(tabIndex);
         g.setColor(tabPane.getForegroundAt(tabIndex));
         // The baseline is textRect.y plus the font ascent, and the mnemonic character is
         // underlined.
         BasicGraphicsUtils.drawStringUnderlineCharAt(g, title, mnemIndex, textRect.x, textRect.y + metrics.getAscent());
      } else {
         super.paintText(g, tabPlacement, font, metrics, tabIndex, title, textRect, isSelected);
      }
   }


   protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {

      // In the standard style, the widths of the two edge icons are added to the superclass width.
      // Example: 60 + 4 + 4 = 68.
      int superWidth = super.calculateTabWidth(tabPlacement, tabIndex, metrics);

      if (tabStyle == STANDARD_TAB_STYLE) {

         // for STANDARD_TAB_STYLE ...

         // add width of leftImageIcon and rightImageIcon

         int leftImageWidth  = getLeftImageIcon(tabIndex).getIconWidth();
         int rightImageWidth = getRightImageIcon(tabIndex).getIconWidth();
         return superWidth + leftImageWidth + rightImageWidth;
      } else {

         // for VIEW_TAB_STYLE ...

         // the width of each tab is equal to the tab panel width divide by the number of tabs

         int numberTabs = tabPane.getTabCount();

         // Guards the division below when the pane has no tabs.
         if (numberTabs == 0)
            return superWidth;

         int tabpaneWidth = tabPane.getWidth();
         // Integer division, so a width of 301 with 3 tabs gives 100 per tab and the remaining
         // pixel is unused.
         int tabSize      = tabpaneWidth / numberTabs;

         return tabSize;
      }
   }


   protected int calculateTabHeight(int tabPlacement, int tabIndex, int fontHeight) {

      // Every tab gets the height of CiscoTheme.leftSelectedFirst, whatever the font size.
      return CiscoTheme.leftSelectedFirst.getIconHeight();
   }


   protected Insets getSelectedTabPadInsets(int tabPlacement) {

      return zeroInsets;
   }


   protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {

      if (tabStyle == VIEW_TAB_STYLE) {

         paintTabBorder_ViewStyle(g, tabPlacement, tabIndex, x, y, w, h, isSelected);
         return;
      }

      // Unselected tabs are drawn lower by TABTOP_ISSELECT_YOFFSET, so the selected tab appears
      // raised.
      if (!isSelected) {
         y += CiscoTheme.TABTOP_ISSELECT_YOFFSET;
      }
      IconUIResource leftIcon = getLeftImageIcon(tabIndex);
      leftIcon.paintIcon(tabPane, g, x, y);

      IconUIResource rightIcon = getRightImageIcon(tabIndex);
      // The right edge icon is aligned flush with the tab's right side.
      rightIcon.paintIcon(tabPane, g, x + w - rightIcon.getIconWidth(), y);
   }


   protected void paintTabBorder_ViewStyle(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {

      IconUIResource leftIcon = getLeftImageIcon_ViewStyle(tabIndex);
      leftIcon.paintIcon(tabPane, g, x, y);

      IconUIResource rightIcon = getRightImageIcon_ViewStyle(tabIndex);
      rightIcon.paintIcon(tabPane, g, x + w - rightIcon.getIconWidth(), y);
   }


   protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {

      if (tabStyle == VIEW_TAB_STYLE) {

         paintTabBackground_ViewStyle(g, tabPlacement, tabIndex, x, y, w, h, isSelected);
         return;
      }

      if (!isSelected) {
         y += CiscoTheme.TABTOP_ISSELECT_YOFFSET;
      }
      IconUIResource leftIcon = getLeftImageIcon(tabIndex);
      IconUIResource rightIcon = getRightImageIcon(tabIndex);
      // The background fills only the span between the edge icons. Example: x 10, w 68 and 4-pixel
      // edges paint the columns 14 through 73.
      x += leftIcon.getIconWidth();
      w -= leftIcon.getIconWidth() + rightIcon.getIconWidth();

      IconUIResource icon = (isSelected) ? CiscoTheme.backgroundSelected : CiscoTheme.background;

      // The icon is painted once for each pixel column, each copy shifted right by one pixel.
      for (int i = x; i < x + w; i++) {

         icon.paintIcon(tabPane, g, i, y);
      }
   }


   protected void paintTabBackground_ViewStyle(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {

      IconUIResource leftIcon = getLeftImageIcon_ViewStyle(tabIndex);
      IconUIResource rightIcon = getRightImageIcon_ViewStyle(tabIndex);
      x += leftIcon.getIconWidth();
      w -= leftIcon.getIconWidth() + rightIcon.getIconWidth();

      IconUIResource icon = (isSelected) ? CiscoTheme.backgroundSelected_ViewStyle : CiscoTheme.background_ViewStyle;

      for (int i = x; i < x + w; i++) {

         icon.paintIcon(tabPane, g, i, y);
      }
   }

   /**
    * 
    * For tabs placed at the top, draws a dashed focus rectangle around the text of the selected tab.
    */
   protected void paintFocusIndicator(Graphics g, int tabPlacement, Rectangle[] rects, int tabIndex, Rectangle iconRect, Rectangle textRect, boolean isSelected) {

      if (tabPlacement == SwingConstants.TOP) {

         if (tabPane.hasFocus() && isSelected) {
            // focus is the colour field inherited from the superclass. The dashed rectangle
            // extends 3 pixels beyond the text on each side and is 2 pixels taller.
            g.setColor(focus);
            int x = textRect.x - 3;
            int y = textRect.y;
            int w = textRect.width + 6;
            int h = textRect.height + 2;
            BasicGraphicsUtils.drawDashedRect(g, x, y, w, h);
         }
      } else {
         super.paintFocusIndicator(g, tabPlacement, rects, tabIndex, iconRect, textRect, isSelected);
      }
   }


   /**
    * Checks are made in order: selected (first in its run or not), first in its run, directly
    * right of the selected tab, then the plain icon. Example: with tab 2 selected, tab 3 that is
    * not first in its run gets leftAdjacentSelected.
    */
   private IconUIResource getLeftImageIcon(int tabIndex) {

      int selectedIndex = tabPane.getSelectedIndex();
      boolean selected = (tabIndex == tabPane.getSelectedIndex());

      if (selected) {

         if (isFirstTabInRun(tabIndex)) {
            return CiscoTheme.leftSelectedFirst;
         } else {
            return CiscoTheme.leftSelected;
         }
      }

      if (isFirstTabInRun(tabIndex)) {
         return CiscoTheme.leftFirst;
      }

      if (tabIndex == selectedIndex + 1) {
         return CiscoTheme.leftAdjacentSelected;
      }

      return CiscoTheme.left;
   }


   /**
    * Same order of checks as getLeftImageIcon, but it returns the ViewStyle icons.
    */
   private IconUIResource getLeftImageIcon_ViewStyle(int tabIndex) {

      int selectedIndex = tabPane.getSelectedIndex();
      boolean selected = (tabIndex == tabPane.getSelectedIndex());

      if (selected) {

         if (isFirstTabInRun(tabIndex)) {
            return CiscoTheme.leftSelectedFirst_ViewStyle;
         } else {
            return CiscoTheme.leftSelected_ViewStyle;
         }
      }

      if (isFirstTabInRun(tabIndex)) {
         return CiscoTheme.leftFirst_ViewStyle;
      }

      if (tabIndex == selectedIndex + 1) {
         return CiscoTheme.leftAdjacentSelected_ViewStyle;
      }

      return CiscoTheme.left_ViewStyle;
   }


   /**
    * The mirror of getLeftImageIcon: it checks last in run, and the adjacent case is the tab
    * directly left of the selected one.
    */
   private IconUIResource getRightImageIcon(int tabIndex) {

      int selectedIndex = tabPane.getSelectedIndex();

      if (tabIndex == selectedIndex) {

         if (isLastTabInRun(tabIndex)) {
            return CiscoTheme.rightSelectedLast;
         } else {
            return CiscoTheme.rightSelected;
         }
      }

      if (isLastTabInRun(tabIndex)) {
         return CiscoTheme.rightLast;
      }

      if (tabIndex == selectedIndex - 1) {
         return CiscoTheme.rightAdjacentSelected;
      }

      return CiscoTheme.right;
   }


   private IconUIResource getRightImageIcon_ViewStyle(int tabIndex) {

      int selectedIndex = tabPane.getSelectedIndex();

      if (tabIndex == selectedIndex) {

         if (isLastTabInRun(tabIndex)) {
            return CiscoTheme.rightSelectedLast_ViewStyle;
         } else {
            return CiscoTheme.rightSelected_ViewStyle;
         }
      }

      if (isLastTabInRun(tabIndex)) {
         return CiscoTheme.rightLast_ViewStyle;
      }

      if (tabIndex == selectedIndex - 1) {
         return CiscoTheme.rightAdjacentSelected_ViewStyle;
      }

      return CiscoTheme.right_ViewStyle;
   }

   private boolean isFirstTabInRun(int tabIndex) {

      int tabRun = getRunForTab(tabPane.getTabCount(), tabIndex);

      // tabRuns holds the index of the first tab in each run, so a tab is first when it equals its
      // run's entry.
      return (tabRuns[tabRun] == tabIndex);
   }


   private boolean isLastTabInRun(int tabIndex) {

      int tabRun = getRunForTab(tabPane.getTabCount(), tabIndex);

      return (lastTabInRun(tabPane.getTabCount(), tabRun) == tabIndex);
   }


   /**
    * Returning zero for both shifts keeps labels in the same place whether or not their tab is
    * selected.
    */
   protected int getTabLabelShiftX(int tabPlacement, int tabIndex, boolean isSelected) {

      return 0;
   }


   protected int getTabLabelShiftY(int tabPlacement, int tabIndex, boolean isSelected) {

      return 0;
   }

   /**
    * 
    * For VIEW_TAB_STYLE with tabs at the top, the top edge is drawn only where no selected tab sits on it.
    */

   protected void paintContentBorderTopEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w, int h) {

      if (tabStyle != VIEW_TAB_STYLE) {
         super.paintContentBorderTopEdge(g, tabPlacement, selectedIndex, x, y, w, h);
         return;
      }

      // calcRect is a rectangle reused from the superclass. With no selection, selRect stays null
      // and is not read, because the first test below short-circuits.
      Rectangle selRect = (selectedIndex < 0) ? null : getTabBounds(selectedIndex, calcRect);

      g.setColor(lightHighlight);

      // With tabs at the top, the edge is drawn if nothing is selected, or if the selected tab
      // ends more than one pixel above y, or if it starts left of x or beyond x + w. In every
      // other case nothing is drawn.
      if (tabPlacement == SwingConstants.TOP) {

         if (selectedIndex < 0 ||
             (selRect.y + selRect.height + 1 < y) ||
             (selRect.x < x) ||
             (selRect.x > x + w)) {
            g.drawLine(x, y, x + w - 2, y);
         }
      } else {
         g.drawLine(x, y, x + w - 2, y);
      }
   }
}
