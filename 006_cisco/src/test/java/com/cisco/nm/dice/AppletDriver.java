package com.cisco.nm.dice;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Runs the applet host (stubs.browser.AppletFrame, with the given arguments) as a browser does and
 * chooses Help Topics in the menu of the frame that the applet opens, as its user does. It uses
 * Swing only: the application's classes come out of the loaded archive.
 */
public class AppletDriver {
    static JMenuItem item(Component c, String text) {
        if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()))
            return (JMenuItem) c;
        Component[] kids = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
            : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
        for (Component k : kids) {
            JMenuItem found = item(k, text);
            if (found != null)
                return found;
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        new Thread(() -> {
            try {
                stubs.browser.AppletFrame.main(args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        for (int i = 0; i < 1200; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof JFrame && w.isShowing() && ((JFrame) w).getJMenuBar() != null) {
                    JMenuItem help = item(((JFrame) w).getJMenuBar(), "Help Topics");
                    if (help != null) {
                        SwingUtilities.invokeAndWait(help::doClick);
                        System.out.println("chose Help Topics");
                        return;
                    }
                }
            Thread.sleep(50);
        }
        System.out.println("no Help Topics in a menu");
    }
}
