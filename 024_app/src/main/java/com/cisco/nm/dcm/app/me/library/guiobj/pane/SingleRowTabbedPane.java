package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.plaf.UIResource;

/**
 * A tabbed pane that keeps its tabs in one row (scrolling them when they do not fit) and shows a
 * bar of application buttons at the right end of that row; the buttons are enabled and disabled
 * together or by name.
 */
public class SingleRowTabbedPane extends JTabbedPane {

    static final long serialVersionUID = 20050620123463L;

    /** The button bar: a part of the pane's look, not a tab of its own. */
    private static class AppBar extends JPanel implements UIResource {
        static final long serialVersionUID = 20050620123464L;

        AppBar() {
            super(new FlowLayout(FlowLayout.RIGHT, 0, 0));
            setOpaque(false);
        }
    }

    private final AppBar appBar = new AppBar();
    private boolean appButtonsEnabled = true;

    public SingleRowTabbedPane() {
        super(TOP, SCROLL_TAB_LAYOUT);
    }

    /** Adds the buttons to the bar, gap pixels apart. */
    public void addAppButtons(JButton[] buttons, int gap) {
        ((FlowLayout) appBar.getLayout()).setHgap(gap);
        for (JButton b : buttons) {
            b.setMargin(new Insets(0, 0, 0, 0));
            b.setFocusable(false);
            appBar.add(b);
        }
    }

    /**
     * Puts the button bar on the tab row, gap pixels between its buttons. The row always scrolls
     * with its own arrow buttons, whatever noScrollBtns asks.
     */
    public void initializeTab(int noScrollBtns, int gap) {
        ((FlowLayout) appBar.getLayout()).setHgap(gap);
        if (appBar.getParent() != this && appBar.getComponentCount() > 0)
            addImpl(appBar, null, 0);
        revalidate();
    }

    public boolean isAppButtonsEnabled() {
        return appButtonsEnabled;
    }

    /** Enables or disables every application button but those named in except. */
    public void enableAppButtons(boolean enable, String[] except) {
        appButtonsEnabled = enable;
        for (Component c : appBar.getComponents())
            if (except == null || !Arrays.asList(except).contains(c.getName()))
                c.setEnabled(enable);
    }

    /** Enables or disables the application button of that name. */
    public void enableAppButton(String name, boolean enable) {
        for (Component c : appBar.getComponents())
            if (name.equals(c.getName()))
                c.setEnabled(enable);
    }

    public void doLayout() {
        super.doLayout();
        if (appBar.getParent() == this) {
            Dimension d = appBar.getPreferredSize();
            Insets in = getInsets();
            int rowHeight = getTabCount() > 0 ? getBoundsAt(0).height : d.height;
            appBar.setBounds(getWidth() - in.right - d.width, in.top + Math.max(0, (rowHeight - d.height) / 2), d.width, d.height);
        }
    }
}
