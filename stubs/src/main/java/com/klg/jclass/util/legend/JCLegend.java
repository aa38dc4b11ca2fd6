package com.klg.jclass.util.legend;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

/**
 * Stand-in for JClass (commercial, not served): a chart's legend, its visibility, anchor (1:
 * east, 32: south) and orientation (0: vertical, 1: horizontal).
 */
public class JCLegend {

    public static final int EAST = 1;
    public static final int SOUTH = 32;

    protected boolean visible = true;
    protected int anchor = EAST;
    protected int orientation = 0;
    protected Border border = null;
    protected Color foreground = Color.black;
    protected Font font = null;

    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public int getAnchor() { return anchor; }
    public void setAnchor(int anchor) { this.anchor = anchor; }
    public int getOrientation() { return orientation; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public void setBorder(Border border) { this.border = border; }
    public Color getForeground() { return foreground; }
    public void setForeground(Color foreground) { this.foreground = foreground; }
    public Font getFont() { return font; }
    public void setFont(Font font) { this.font = font; }
}
