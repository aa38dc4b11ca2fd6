/*
 * Builds a console panel: an output view and an input view sit in an inner split pane, with a
 * vertical tool bar beside them. Before use, `initialize` must be given an outer `JSplitPane`. Its
 * first call saves `System.in`, creates the two text views and puts them in the scroll panes.
 * `terminate` later stops both views and puts the saved stream back. Tool bar clicks come back
 * through `onToolBarButtonClick`, which can collapse the outer splitter, toggle the console flag
 * and icon, or rotate the inner layout.
 */
package com.cisco.nm.dcm.app.me.explorer;

import com.cisco.nm.dcm.app.me.explorer.toolbar.IToolBar;
import com.cisco.nm.dcm.app.me.explorer.toolbar.IToolBarOwner;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.border.BevelBorder;

/**
 * Console component with an output area, an input area and a small tool bar.
 */
public class IoTwister extends JComponent implements IToolBarOwner {
      static final long serialVersionUID = 20050620123451L;
      /**
       * Holds the `System.in` that was current on the first `initialize`; `terminate` restores it.
       */
      InputStream oldIS = null;
      /**
       * Flipped by the Console button and cleared by `terminate`; in this class it only picks the
       * Console button's icon and tooltip.
       */
      boolean consoleEnabled = true;
      /**
       * Guards `initialize`, so each instance creates its views only once, even if that creation
       * failed.
       */
      boolean initialized = false;

      /**
       * Static, so every instance shares the last view created by any instance's `initialize`;
       * `clearOutputConsole` and `terminate` act on that shared view.
       */
      static ConsoleText canvasOut = null;
      BorderLayout borderLayout1 = new BorderLayout();
      JScrollPane  pnOutput      = new JScrollPane();
      JScrollPane  pnInput       = new JScrollPane();
      IToolBar     toolBar       = new IToolBar();
      JSplitPane   splitter      = new JSplitPane();
      
      public IoTwister() {
         try  {
            jbInit();
         } catch(Exception e) {
            e.printStackTrace();
         }
      }

      /**
       * The argument must be a `JSplitPane` or the cast throws. It is stored on every call, so the
       * "updown" button always acts on the splitter from the latest call.
       */
      public void initialize(Component c) {
         browserSplitter = (JSplitPane)c;
         if(!initialized) {
            // Saved before the views are created so that `terminate` can restore the stream the
            // views replace.
            oldIS = System.in;
            try {
               // Drops any earlier views from this instance's viewports first, so the new views do
               // not sit beside stale ones.
               if(canvasOut != null) {
                  pnOutput.getViewport().remove(canvasOut);
               }
               if(canvasIn != null) {
                  pnInput.getViewport().remove(canvasIn);
               }
               canvasOut = new ConsoleText();
               canvasIn  = new InputText();
               pnOutput.getViewport().add(canvasOut, null);
               pnInput.getViewport().add(canvasIn, null);
               canvasIn.initialize(this);
            } catch(IOException ex) {
               Util.getGA().showMsg(0, 0,
                                    "IoTwister: Cannot create looped stream: " + ex, null);
            }
            // Set even after an `IOException`, so a failed creation is not retried by later calls.
            initialized = true;
         }
      }

      /** Clear the output text area. */
      void clearOutputConsole() {
         // Needs a prior `initialize`; with `canvasOut` still null this throws
         // `NullPointerException`.
         canvasOut.setText("");
      }

      /** Stop the console and restore the original standard input. */
      public void terminate()  {
         // Does nothing until a view exists, so calling it before `initialize` is harmless.
         if(canvasOut != null) {
            canvasOut.terminate();
            System.setIn(oldIS);
            canvasIn.terminate();
            System.setIn(oldIS);
            consoleEnabled = false;
            canvasOut.append("\nInkra Explorer Console terminated.");
         }
      }
      void stdInput(String cmd) {
          // Before `initialize` there is no input view and the command is dropped.
          if(canvasIn != null) {
              canvasIn.stdInput(cmd);
          }
      }

      /**
       * Component initialization.
       *
       * @throws java.lang.Exception cannot initialize UI components
       */
      private void jbInit() throws Exception {
         pnOutput.setOpaque(false);
         pnOutput.setAutoscrolls(true);
         pnOutput.setBorder(BorderFactory.createEmptyBorder());

         pnInput.setOpaque(false);
         pnInput.setAutoscrolls(true);
         pnInput.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.lightGray,Color.white,Color.white,Color.darkGray));

         splitter.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.darkGray,Color.gray,Color.gray,Color.darkGray));
         splitter.setMinimumSize(new Dimension(0, 0));
         splitter.setDividerSize(3);
         // Sets the position that one-touch expand returns to; the real position is only set at
         // the end of `jbInit`, after the splitter has been added.
         splitter.setLastDividerLocation(450);
         splitter.setOneTouchExpandable(true);
         splitter.add(pnOutput, JSplitPane.LEFT);
         splitter.add(pnInput, JSplitPane.RIGHT);
         
         toolBar.setAlignmentX(0.0F);
         toolBar.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.gray,Color.lightGray,Color.darkGray,SystemColor.control));
         toolBar.setOrientation(JToolBar.VERTICAL);
         toolBar.setBackground(Color.gray);
         toolBar.setTitle("");
         toolBar.setOwner(this);
         // The first argument of each `addButton` is the name that `onToolBarButtonClick` compares
         // against; "updown" has no button here.
         toolBar.addButton("ConsoleRotate", "Rotate Console",   false, "icon/toolbar/consoleRotate.gif",   "icon/toolbar/consoleRotate_p.gif",  "icon/toolbar/consoleRotate_h.gif",  null);
         toolBar.addButton("Console",       "Disable Console",  false, "icon/toolbar/console1_p.gif",      null,                                "icon/toolbar/console1_hd.gif",      null);
         toolBar.addButton("Refresh",       "Refresh Current Views", false, "icon/toolbar/refresh.gif",          "icon/toolbar/refresh_p.gif",         "icon/toolbar/refresh_h.gif",         null);
         setBorder(BorderFactory.createEmptyBorder());
         setLayout(borderLayout1);
         add(toolBar, BorderLayout.WEST);
         add(splitter,  BorderLayout.CENTER);
         splitter.setDividerLocation(450);
      }
      //------------------------------------------------------------------------
      //
      //toolbar button event
      //
     private int lastSplitterUDPos = 0;
      private InputText canvasIn = null;
      private JSplitPane browserSplitter = null;

      /**
       * Handle tool bar button actions
       * 
       * @param theBar    the tool bar
       * @param btnName   the tool bar button name
       */
      @Override
      public void onToolBarButtonClick(JComponent theBar, String btnName) {
         // Until `initialize` has supplied the outer splitter, every button is ignored, including
         // ConsoleRotate.
         if(browserSplitter == null) {
            return;
         }

         if(btnName.equals("updown"))  { //image up & down the middle
            int newSplitterPos = 0;
            // Toggle: with the divider at 300, a click saves 300 and moves it to 0, and the next
            // click moves it back to 300 and resets the field to 0. If the saved location was 0,
            // the toggle never restores.
            if(lastSplitterUDPos == 0) {
               lastSplitterUDPos = browserSplitter.getDividerLocation();
               newSplitterPos = 0;
            } else {
               newSplitterPos = lastSplitterUDPos;
               lastSplitterUDPos = 0;
            }
            browserSplitter.setDividerLocation(newSplitterPos);
            browserSplitter.invalidate();
            validateTree();
            invalidate();
            return;
         } else if(btnName.equals("Refresh")) {
            // nothing to do here
         } else if(btnName.equals("Console")) {
            // Swaps the icons to match the new state: an enabled console shows the pressed image
            // and the "Disable" tip.
            JButton btn = toolBar.getButton(btnName);
            if(consoleEnabled) {
               btn.setIcon(new ImageIcon(Util.getResourceName("images","console1.gif")));
               btn.setRolloverIcon(new ImageIcon(Util.getResourceName("images","console1H.gif")));
               btn.setToolTipText("Enable Console");
               consoleEnabled = false;
            } else {
               btn.setIcon(new ImageIcon(Util.getResourceName("images","console1P.gif")));
               btn.setRolloverIcon(new ImageIcon(Util.getResourceName("images","console1HD.gif"))); 
               btn.setToolTipText("Disable Console");
               consoleEnabled = true;
            }
         } else if(btnName.equals("ConsoleRotate")) {
            // Both panes are removed so they can be added again under new side constraints; adding
            // them without removing would not move them.
            splitter.remove(pnOutput);
            splitter.remove(pnInput);
            // Even counter values give a side-by-side split and odd values a stacked split, which
            // matches the cases below.
            if(consoleRotate%2 == 0) {
               splitter.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
            } else {
               splitter.setOrientation(JSplitPane.VERTICAL_SPLIT);
            }
            Dimension size = getSize();
            // The starting layout (output left) equals case 0, so the counter starts at 1. The
            // first click stacks output at the bottom with the divider at half the height, and
            // later clicks go right, top, then left again.
            switch(consoleRotate) {
               case 0: //left
                  splitter.add(pnOutput, JSplitPane.LEFT);
                  splitter.add(pnInput, JSplitPane.RIGHT);
                  splitter.setDividerLocation(size.width/2);
                  break;
               case 1: //bottom
                  splitter.add(pnOutput, JSplitPane.BOTTOM);
                  splitter.add(pnInput, JSplitPane.TOP);
                  splitter.setDividerLocation(size.height/2);
                  break;
               case 2: //right
                  splitter.add(pnOutput, JSplitPane.RIGHT);
                  splitter.add(pnInput, JSplitPane.LEFT);
                  splitter.setDividerLocation(size.width/2);
                  break;                 
               default:
               case 3: //top
                  splitter.add(pnOutput, JSplitPane.TOP);
                  splitter.add(pnInput, JSplitPane.BOTTOM);
                  splitter.setDividerLocation(size.height/2);
            }
            // Keeps the counter within 0 to 3 so the cases cycle.
            consoleRotate++; consoleRotate %= 4;
            validateTree();
            invalidate(); 
         }
      }
      /**
       * Starts at 1 because `jbInit` already built the case 0 layout.
       */
      private int consoleRotate = 1;
}
