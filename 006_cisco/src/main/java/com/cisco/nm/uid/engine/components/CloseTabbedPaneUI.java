package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.VariantBD;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tabbed pane UI that draws a small cross at the right end of each tab whose group is closable;
 * a click on the cross asks the CloseTabbedPane to close that tab.
 */
class CloseTabbedPaneUI extends BasicTabbedPaneUI {
    private static final int CROSS = 8;
    private static final int GAP = 4;

    private final VariantBD _variant;

    CloseTabbedPaneUI(VariantBD variant) {
        _variant = variant;
    }

    private boolean isClosable(int tabIndex) {
        return _variant != null && _variant._groups != null && tabIndex >= 0
                && tabIndex < _variant._groups.length && _variant._groups[tabIndex]._isClosable;
    }

    private Rectangle crossRect(int tabIndex) {
        Rectangle tab = getTabBounds(tabPane, tabIndex);
        return new Rectangle(tab.x + tab.width - CROSS - GAP, tab.y + (tab.height - CROSS) / 2, CROSS, CROSS);
    }

    protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
        int width = super.calculateTabWidth(tabPlacement, tabIndex, metrics);
        return isClosable(tabIndex) ? width + CROSS + GAP : width;
    }

    protected void paintTab(Graphics g, int tabPlacement, Rectangle[] rects, int tabIndex,
            Rectangle iconRect, Rectangle textRect) {
        super.paintTab(g, tabPlacement, rects, tabIndex, iconRect, textRect);
        if (isClosable(tabIndex)) {
            Rectangle r = crossRect(tabIndex);
            g.setColor(Color.darkGray);
            g.drawLine(r.x, r.y, r.x + r.width, r.y + r.height);
            g.drawLine(r.x, r.y + r.height, r.x + r.width, r.y);
        }
    }

    void installListeners(final CloseTabbedPane pane) {
        pane.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int tab = tabForCoordinate(pane, e.getX(), e.getY());
                if (isClosable(tab) && crossRect(tab).contains(e.getPoint()))
                    pane.fireCloseTabEvent(e, tab);
            }
        });
    }
}
