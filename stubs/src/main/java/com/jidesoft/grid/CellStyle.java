package com.jidesoft.grid;

import java.awt.Color;
import java.awt.Font;

/** Stand-in for JIDE Grids: colours and font of a cell; null leaves the table's own. */
public class CellStyle {
    private Color _background, _foreground;
    private Font _font;

    public Color getBackground() {
        return _background;
    }

    public void setBackground(Color background) {
        _background = background;
    }

    public Color getForeground() {
        return _foreground;
    }

    public void setForeground(Color foreground) {
        _foreground = foreground;
    }

    public Font getFont() {
        return _font;
    }

    public void setFont(Font font) {
        _font = font;
    }
}
