/*
 * Shows a caller-supplied panel in the frame's drag layer, placed so its bottom-right corner sits
 * at the given point. It then bounces the panel up and back down on a background thread.
 * initLayeredPane must be called before hideNotification, which removes the stored panel from the
 * stored frame.
 */
package com.cisco.nm.uid.engine.components;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

public class NotificationPanel extends JPanel
{
    private static final int BOUNCE_HEIGHT       = 20;
    private static final int BOUNCE_DELAY_MILLISEC = 20;
    JFrame _frame = null;
    JPanel _panel = null;

    /**
     * Popup panel
     */
    public void initLayeredPane(JFrame frame, JPanel panel, Point p)
    {
        _frame = frame;
        _panel = panel;
        JLayeredPane layeredPane = frame.getRootPane().getLayeredPane();

        // add panel to layered pane
        layeredPane.add(panel, JLayeredPane.DRAG_LAYER);

        // place panel above and to the left of the given point
        Dimension prefSize = panel.getPreferredSize();

        // For example, point (500,400) and a preferred size of 200x80 give bounds
        // (300,320,200,80).
        int y = p.y - prefSize.height;
        int x = p.x - prefSize.width;
        panel.setBounds(x, y, prefSize.width, prefSize.height);

        // animate notification
        this.animate(frame, panel);

    }


    /**
     * hide notification
     */
    public void hideNotification()
    {
        // Relies on _frame and _panel set by initLayeredPane.
        JLayeredPane layeredPane = _frame.getRootPane().getLayeredPane();
        layeredPane.remove(_panel);

        layeredPane.revalidate();
        layeredPane.repaint();
    }


    /**
     * Moves the panel 20 steps up, then 20 down at 20 ms each, about 800 ms in all, ending back at
     * its start position. It runs on a new thread so the caller returns at once.
     */
    private void animate(final JFrame frame, final JPanel panel)
    {
        Thread anim = new Thread()
        {
                public void run()
                {
                    // get the current location of popup
                    Point p = panel.getLocation();

                    // setup x and y
                    int x = p.x;
                    // Starts from the current location, so a panel already moved bounces from
                    // wherever it is.
                    int y = p.y;

                    // animate the popup upwards.
                    for(int i = 0; i < BOUNCE_HEIGHT; i++)
                    {
                        y--;
                        panel.setLocation(x,y);
                        try
                        {
                            // An interrupt is swallowed and the loop continues with the next step.
                            Thread.sleep(BOUNCE_DELAY_MILLISEC);
                        }
                        catch(InterruptedException ignore) {}
                    }

                    // animate popup downwards.
                    for(int i = 0; i < BOUNCE_HEIGHT; i++)
                    {
                        y++;
                        panel.setLocation(x,y);
                        try
                        {
                            Thread.sleep(BOUNCE_DELAY_MILLISEC);
                        }
                        catch(InterruptedException ignore) {}
                    }

                    // revalidate rootpane
                    frame.getRootPane().revalidate();

                    // repaint
                    frame.getRootPane().getLayeredPane().repaint();
                } // run
        };
        // Nothing waits for this thread; hideNotification may run while it is still moving the
        // panel.
        anim.start();
    }
}
