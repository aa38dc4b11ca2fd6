/*
 * Supplies a Windows-style split-pane divider whose one-touch buttons and middle spacer are
 * painted from icons looked up in UIManager and placed by its own layout manager. When the split
 * pane turns one-touch expansion on, oneTouchExpandableChanged creates both buttons and the spacer
 * once, attaches an action handler to each button, and adds them to the divider. The layout then
 * lines them up centred along the divider, or moves them out of view when expansion is off. Each
 * click computes a new divider location from the pane size, its insets and the last location. A
 * click on the opposite button can then return the divider to where it was.
 */
package com.cisco.plaf.commonui.windows;

import com.sun.java.swing.plaf.windows.WindowsSplitPaneDivider;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class CiscoWindowsSplitPaneDivider extends WindowsSplitPaneDivider {

   /**
    * Edge length in pixels of one one-touch block. Each button is two blocks long, so in the
    * normal case it is 10 by 5.
    */
   protected static final int ONE_TOUCH_SIZE = 5;
   /**
    * Gap in pixels before the first button and between the pieces stacked along the divider.
    */
   protected static final int ONE_TOUCH_OFFSET = 2;
   /**
    * Height of the spacer in a horizontal split. The full column is 10 + 2 + 29 + 2 + 10 = 53
    * pixels, which the layout uses for centring.
    */
   protected static final int ONE_TOUCH_SPACER_HEIGHT = 29;

   /**
    * Set on the buttons so that hovering them shows the plain arrow instead of the resize cursor
    * the divider itself shows.
    */
   static final Cursor defaultCursor  = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

   /**
    * The icons are read from UIManager once, when each divider is created. Changing these defaults
    * later does not affect dividers that already exist.
    */
   protected Icon leftOneTouchButtonIcon = UIManager.getIcon("SplitPane.leftOneTouchButtonIcon");
   protected Icon rightOneTouchButtonIcon = UIManager.getIcon("SplitPane.rightOneTouchButtonIcon");
   protected Icon horizontalSpacerIcon = UIManager.getIcon("SplitPane.horizontalSpacerIcon");

   /**
    * Created together with the buttons in oneTouchExpandableChanged. It stays null until one-touch
    * expansion is first turned on.
    */
   protected JLabel horizontalSpacer;


   public CiscoWindowsSplitPaneDivider(BasicSplitPaneUI ui) {

      super(ui);
      // Replaces the layout installed by the superclass, so that CiscoDividerLayout positions the
      // buttons and the spacer.
      setLayout(new CiscoDividerLayout());
   }


   /**
    * 
    * Creates the left-pointing button used to collapse the divider.
    */
   protected JButton createLeftOneTouchButton() {

      // The setBorder override ignores every border, including any installed by the look and feel,
      // so the icon is drawn from the button's origin.
      JButton b = new JButton() {

         public void setBorder(Border b) {
         }

         public void paint(Graphics g) {

            // Nothing is painted while splitPane is null.
            if (CiscoWindowsSplitPaneDivider.this.splitPane != null) {

               g.setColor(getBackground());
               g.fillRect(0, 0, getWidth(), getHeight());
               // The background is filled first so any area the icon leaves uncovered still
               // matches the divider. The icon is drawn at the origin without scaling.
               CiscoWindowsSplitPaneDivider.this.leftOneTouchButtonIcon.paintIcon(null, g, 0, 0);
            }
         }


         // Returning false keeps the button out of keyboard focus traversal.
         public boolean isFocusTraversable() {

            return false;
         }
      };
      // This 5 by 5 minimum is what minimumLayoutSize reads to size the divider's thickness.
      b.setMinimumSize(new Dimension(ONE_TOUCH_SIZE, ONE_TOUCH_SIZE));
      b.setCursor(this.defaultCursor);
      b.setFocusPainted(false);
      b.setBorderPainted(false);
      // Clicking the button therefore does not take focus away from the split pane's children.
      b.setRequestFocusEnabled(false);
      return b;
   }


   /**
    * 
    * Return a horizontal spacer
    */
   protected JLabel createHorizontalSpacer() {

      // Uses the same no-border, fill-then-icon painting as the buttons, but it has no action
      // attached.
      JLabel l = new JLabel() {

         public void setBorder(Border b) {
         }

         public void paint(Graphics g) {

            if (CiscoWindowsSplitPaneDivider.this.splitPane != null) {

               g.setColor(getBackground());
               g.fillRect(0, 0, getWidth(), getHeight());
               CiscoWindowsSplitPaneDivider.this.horizontalSpacerIcon.paintIcon(null, g, 0, 0);
            }
         }
      };
      // The spacer's minimum is 5 wide and 29 high, matching what the layout assigns to it.
      l.setMinimumSize(new Dimension(ONE_TOUCH_SIZE, ONE_TOUCH_SPACER_HEIGHT));
      return l;
   }


   /**
    * 
    * Creates the right-pointing button, which when clicked moves the divider
    * towards the bottom (or right), expanding the top (or left) component.
    */
   protected JButton createRightOneTouchButton() {

      // Mirrors the left button, but paints rightOneTouchButtonIcon.
      JButton b = new JButton() {

         public void setBorder(Border b) {
         }

         public void paint(Graphics g) {

            if (CiscoWindowsSplitPaneDivider.this.splitPane != null) {

               g.setColor(getBackground());
               g.fillRect(0, 0, getWidth(), getHeight());
               CiscoWindowsSplitPaneDivider.this.rightOneTouchButtonIcon.paintIcon(null, g, 0, 0);
            }
         }


         public boolean isFocusTraversable() {

            return false;
         }
      };
      b.setMinimumSize(new Dimension(ONE_TOUCH_SIZE, ONE_TOUCH_SIZE));
      b.setCursor(this.defaultCursor);
      b.setFocusPainted(false);
      b.setBorderPainted(false);
      b.setRequestFocusEnabled(false);
      return b;
   }


   /**
    * Buttons and spacer are created only on the first call that finds expansion on and both
    * buttons null. Turning expansion off later leaves them in place, and the layout moves them out
    * of view instead.
    */
   protected void oneTouchExpandableChanged() {

      if ((this.splitPane.isOneTouchExpandable()) && (this.leftButton == null) && (this.rightButton == null)) {

         this.leftButton = createLeftOneTouchButton();

         if (this.leftButton != null) {
            // true makes this handler move the divider toward the top or left.
            this.leftButton.addActionListener(new OneTouchActionHandler(true));
         }
         this.rightButton = createRightOneTouchButton();

         if (this.rightButton != null) {
            this.rightButton.addActionListener(new OneTouchActionHandler(false));
         }

         // The buttons are added only as a pair, and the layout likewise does nothing unless both
         // exist.
         if ((this.leftButton != null) && (this.rightButton != null)) {

            add(this.leftButton);
            add(this.rightButton);
         }

         // The spacer is created and added even when the buttons were not.
         this.horizontalSpacer = createHorizontalSpacer();

         if (this.horizontalSpacer != null)
            add(this.horizontalSpacer);
      }

      // Invalidating and then validating lays the divider out at once, so newly added buttons get
      // real bounds before the next paint.
      invalidate();
      validate();
   }

   /**
    * Computes the new divider location for one button. The toMinimum flag selects the left-button
    * rules when true and the right-button rules when false.
    */
   private class OneTouchActionHandler implements ActionListener {

      private boolean toMinimum;

      OneTouchActionHandler(boolean toMin) {

         this.toMinimum = toMin;
      }


      public void actionPerformed(ActionEvent e) {

         Insets insets = CiscoWindowsSplitPaneDivider.this.splitPane.getInsets();
         int lastLoc = CiscoWindowsSplitPaneDivider.this.splitPane.getLastDividerLocation();
         int currentLoc = CiscoWindowsSplitPaneDivider.this.splitPaneUI.getDividerLocation(
               CiscoWindowsSplitPaneDivider.this.splitPane);
         int newLoc;

         // Left button: if the divider already sits at or past the far end, it goes back to the
         // last location; otherwise it collapses to the top or left inset. Example: height 400,
         // bottom inset 2, divider 8 gives a limit of 390, so from 390 newLoc = lastLoc, and from
         // 150 newLoc = insets.top.
         if (this.toMinimum) {

            if (CiscoWindowsSplitPaneDivider.this.orientation == JSplitPane.VERTICAL_SPLIT) {

               if (currentLoc >= (CiscoWindowsSplitPaneDivider.this.splitPane.getHeight() - insets.bottom -
                                                                                CiscoWindowsSplitPaneDivider.this.getHeight()))
                  newLoc = lastLoc;
               else
                  newLoc = insets.top;
            } else {

               if (currentLoc >= (CiscoWindowsSplitPaneDivider.this.splitPane.getWidth() - insets.right -
                                                                                CiscoWindowsSplitPaneDivider.this.getWidth()))
                  newLoc = lastLoc;
               else
                  newLoc = insets.left;
            }
         } else {

            // Right button: if the divider sits exactly at the top or left inset, it goes back to
            // the last location; otherwise it moves to the far end. Example: height 400, divider
            // 8, top inset 2 gives newLoc = 390.
            if (CiscoWindowsSplitPaneDivider.this.orientation == JSplitPane.VERTICAL_SPLIT) {

               if (currentLoc == insets.top) {
                  newLoc = lastLoc;
               } else {
                  newLoc = CiscoWindowsSplitPaneDivider.this.splitPane.getHeight() -
                           CiscoWindowsSplitPaneDivider.this.getHeight() - insets.top;
               }
            } else {

               if (currentLoc == insets.left) {
                  newLoc = lastLoc;
               } else {
                  newLoc = CiscoWindowsSplitPaneDivider.this.splitPane.getWidth() -
                           CiscoWindowsSplitPaneDivider.this.getWidth() - insets.left;
               }
            }
         }

         // The location is set only if it actually changes. The old location is stored as the last
         // one so the opposite button can return to it.
         if (currentLoc != newLoc) {

            CiscoWindowsSplitPaneDivider.this.splitPane.setDividerLocation(newLoc);
            CiscoWindowsSplitPaneDivider.this.splitPane.setLastDividerLocation(currentLoc);
         }
      }
   }

   /**
    * Places the buttons and spacer inside this divider only. For any other container,
    * layoutContainer does nothing and minimumLayoutSize reports 0 by 0.
    */
   protected class CiscoDividerLayout implements LayoutManager {

      public void layoutContainer(Container c) {

         if (CiscoWindowsSplitPaneDivider.this.leftButton != null &&
             CiscoWindowsSplitPaneDivider.this.rightButton != null && c == CiscoWindowsSplitPaneDivider.this) {

            if (CiscoWindowsSplitPaneDivider.this.splitPane.isOneTouchExpandable()) {

               Insets insets = CiscoWindowsSplitPaneDivider.this.getInsets();

               // A vertical split has a horizontal divider bar, so the two buttons sit side by
               // side at its left end.
               if (CiscoWindowsSplitPaneDivider.this.orientation == JSplitPane.VERTICAL_SPLIT) {

                  int extraX = (insets != null) ? insets.left : 0;
                  // blockSize is the divider height less its vertical insets, clamped to the range
                  // 0 to 5. Example: height 8 with insets 1 and 1 gives 6, which is clamped to 5.
                  int blockSize = CiscoWindowsSplitPaneDivider.this.getHeight();

                  if (insets != null) {

                     blockSize -= insets.top + insets.bottom;
                     blockSize = Math.max(blockSize, 0);
                  }
                  blockSize = Math.min(blockSize, ONE_TOUCH_SIZE);
                  // Centres the buttons across the bar's height.
                  int y = (c.getSize().height - blockSize) / 2;
                  // Each button is two blocks wide. The right button always starts 10 pixels after
                  // the left one, whatever blockSize is. Example: extraX 0 puts the left button at
                  // x 2 and the right at x 12. No spacer is placed in this orientation.
                  CiscoWindowsSplitPaneDivider.this.leftButton.setBounds(((extraX + ONE_TOUCH_OFFSET)),
                                                                         y, blockSize * 2, blockSize);
                  CiscoWindowsSplitPaneDivider.this.rightButton.setBounds(((extraX + ONE_TOUCH_OFFSET) + (ONE_TOUCH_SIZE * 2)),
                                                                          y, blockSize * 2, blockSize);

               } else {

                  // A horizontal split has a vertical divider bar, so the buttons are stacked down
                  // a column with the spacer between them.
                  int extraY = (insets != null) ? insets.top : 0;
                  int blockSize = CiscoWindowsSplitPaneDivider.this.getWidth();

                  if (insets != null) {

                     blockSize -= insets.left + insets.right;
                     blockSize = Math.max(blockSize, 0);
                  }
                  blockSize = Math.min(blockSize, ONE_TOUCH_SIZE);

                  int sliderHeight = CiscoWindowsSplitPaneDivider.this.getHeight();
                  int dropdown     = sliderHeight;

                  // centre the buttons and the spacer vertically

                  dropdown -= ((ONE_TOUCH_SIZE * 2) + ONE_TOUCH_OFFSET + ONE_TOUCH_SPACER_HEIGHT + ONE_TOUCH_OFFSET + (ONE_TOUCH_SIZE * 2));
                  // dropdown is half the height left over after the 53-pixel column, clamped at 0.
                  // Example: height 300 gives (300 - 53) / 2 = 123.
                  dropdown /= 2;
                  dropdown = Math.max(dropdown, 0);

                  int x = (c.getSize().width - blockSize) / 2;
                  // The left button starts below the centring offset, the top inset and one gap.
                  int nextYPos = dropdown + extraY + ONE_TOUCH_OFFSET;

                  CiscoWindowsSplitPaneDivider.this.leftButton.setBounds(x, nextYPos, blockSize, blockSize * 2);

                  // Moves past the left button, which is two blocks tall, and the following gap.
                  nextYPos += (blockSize * 2);

                  nextYPos += ONE_TOUCH_OFFSET;

                  // The spacer is placed only when dropdown is positive. Otherwise it keeps
                  // whatever bounds it had, and the right button follows the left one directly.
                  if (dropdown > 0) {

                     CiscoWindowsSplitPaneDivider.this.horizontalSpacer.setBounds(x, nextYPos,
                                                                                  blockSize, ONE_TOUCH_SPACER_HEIGHT);
                     nextYPos += (ONE_TOUCH_SPACER_HEIGHT);
                     nextYPos += ONE_TOUCH_OFFSET;
                     // Worked example for height 300, top inset 0, blockSize 5: the left button
                     // sits at y 125, the spacer at 137, and the right button at 137 + 29 + 2 + 5
                     // = 173.
                     nextYPos += (ONE_TOUCH_SIZE);
                  }
                  CiscoWindowsSplitPaneDivider.this.rightButton.setBounds(x, nextYPos, blockSize, blockSize * 2);
               }
            } else {

               // With expansion off, the pieces stay in the divider but are shrunk to 1 by 1 at
               // negative coordinates, outside the visible area.
               CiscoWindowsSplitPaneDivider.this.leftButton.setBounds(-ONE_TOUCH_SIZE, -ONE_TOUCH_SIZE, 1, 1);
               CiscoWindowsSplitPaneDivider.this.rightButton.setBounds(-ONE_TOUCH_SIZE, -ONE_TOUCH_SIZE, 1, 1);
               CiscoWindowsSplitPaneDivider.this.horizontalSpacer.setBounds(-ONE_TOUCH_SIZE,
                                                                            -CiscoWindowsSplitPaneDivider.this.horizontalSpacer.getHeight(),
                                                                            1, 1);
            }
         }
      }


      /**
       * The thickness is the larger of the divider size and the left button's minimum plus insets,
       * and the length is 1. Example: divider size 4, button minimum 5, insets 1 and 1 gives a
       * thickness of max(4, 7) = 7.
       */
      public Dimension minimumLayoutSize(Container c) {

         if (c != CiscoWindowsSplitPaneDivider.this || CiscoWindowsSplitPaneDivider.this.splitPane == null)
            return new Dimension(0, 0);

         Dimension buttonMinSize = null;

         if (CiscoWindowsSplitPaneDivider.this.splitPane.isOneTouchExpandable() && CiscoWindowsSplitPaneDivider.this.leftButton != null) {
            buttonMinSize = CiscoWindowsSplitPaneDivider.this.leftButton.getMinimumSize();
         }

         Insets insets = CiscoWindowsSplitPaneDivider.this.getInsets();
         int width = CiscoWindowsSplitPaneDivider.this.getDividerSize();
         int height = width;

         if (CiscoWindowsSplitPaneDivider.this.orientation == JSplitPane.VERTICAL_SPLIT) {

            if (buttonMinSize != null) {

               int size = buttonMinSize.height;

               if (insets != null)
                  size += insets.top + insets.bottom;
               height = Math.max(height, size);
            }
            width = 1;
         } else {

            if (buttonMinSize != null) {

               int size = buttonMinSize.width;

               if (insets != null)
                  size += insets.left + insets.right;
               width = Math.max(width, size);
            }
            height = 1;
         }

         return new Dimension(width, height);
      }


      /**
       * The preferred size is the minimum size, so the divider never asks for more room than its
       * thickness.
       */
      public Dimension preferredLayoutSize(Container c) {

         return minimumLayoutSize(c);
      }


      /**
       * Nothing is tracked here; the layout reaches its components through the divider's fields
       * instead.
       */
      public void removeLayoutComponent(Component c) {
      }


      public void addLayoutComponent(String string, Component c) {
      }
   }
}
