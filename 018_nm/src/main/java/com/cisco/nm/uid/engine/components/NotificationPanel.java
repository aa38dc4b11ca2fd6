/*
 * Shows a caller's panel on the drag layer of a frame's layered pane and bounces it up and back on
 * a background thread. The panel is positioned by its bottom-right corner. initLayeredPane keeps
 * the frame and panel in fields, and hideNotification later removes that same panel, so it must be
 * called first. The panel shown is the one passed in, not this object.
 */
package com.cisco.nm.uid.engine.components;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 *  Shows a notification panel in the frame's layered pane with a short bounce.
 */
public class NotificationPanel extends JPanel {
        
        /**
         * Serves as both the step count and the distance in pixels, since each step moves the
         * panel by 1 px.
         */
        private static final int BOUNCE_HEIGHT = 20;
        /**
         * Sleep between steps, in milliseconds.
         */
        private static final int BOUNCE_DELAY_MILLISEC = 20;
        
        JFrame _frame = null;
        JPanel _panel = null;
        
        
        public void initLayeredPane(JFrame frame, JPanel panel, Point p)
        {
                _frame = frame;
                _panel = panel;
                Dimension prefSize;
                int x, y;
                JLayeredPane layeredPane = frame.getRootPane().getLayeredPane();
                layeredPane.add(panel, JLayeredPane.DRAG_LAYER);
                prefSize = panel.getPreferredSize();
                // The point p marks the panel's bottom-right corner. For example, p = (500,400)
                // with a preferred size of 200x80 gives bounds (300,320,200,80).
                y = p.y - prefSize.height;
                x = p.x - prefSize.width;
                panel.setBounds(x, y, prefSize.width, prefSize.height);
                animate(frame, panel);
        }
        
        public void hideNotification()
        {
                // A NullPointerException follows if initLayeredPane has not run, because _frame is
                // still null.
                JLayeredPane layeredPane = _frame.getRootPane().getLayeredPane();
                layeredPane.remove(_panel);
                layeredPane.revalidate();
                layeredPane.repaint();
        }
        
        private void animate(final JFrame frame, final JPanel panel)
        {
                // Runs on its own thread so the caller is not blocked. It makes 20 steps up and 20
                // down at 20 ms each, about 800 ms, and ends at the starting spot. Each step moves
                // the panel on the event thread.
                Thread anim = new Thread() {
                        public void run() {
                                
                                Point p = panel.getLocation();
                                int x = p.x;
                                int y = p.y;
                                
                                 // bounce upwards
                                 for (int i = 0; i < BOUNCE_HEIGHT; i++) {
                                         // y is decremented before use, so the first step moves to
                                         // y-1 and the top of the bounce is y-20. A final copy is
                                         // needed because the lambda cannot capture y while it
                                         // keeps changing.
                                         final int up = --y;
                                         // The moves are queued in order on the event thread, so
                                         // the positions are applied in sequence even while this
                                         // thread sleeps.
                                         SwingUtilities.invokeLater(() -> panel.setLocation(x, up));
                                         try
                                         {
                                                 Thread.sleep(BOUNCE_DELAY_MILLISEC);
                                         }
                                         catch (InterruptedException ignore)
                                         {
                                         }
                                 } // for i
                                
                                 // bounce downwards
                                for (int i = 0; i < BOUNCE_HEIGHT; i++)
                                {
                                        // These steps mirror the upward ones and finish back at
                                        // the starting y.
                                        final int down = ++y;
                                        SwingUtilities.invokeLater(() -> panel.setLocation(x, down));
                                        try
                                        {
                                                Thread.sleep(BOUNCE_DELAY_MILLISEC);
                                        }
                                        catch (InterruptedException ignore)
                                        {
                                        }
                                }
                                
                                // These run on the animation thread after the last move has been
                                // queued.
                                frame.getRootPane().revalidate();
                                frame.getRootPane().getLayeredPane().repaint();
                                
                        } // run
                };
                anim.start();
                
        }
}
