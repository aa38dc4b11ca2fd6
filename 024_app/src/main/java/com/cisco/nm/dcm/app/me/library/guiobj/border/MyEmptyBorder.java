/*
 * An EmptyBorder that can also paint. When opaque, it fills its whole area with one colour, which
 * defaults to the system control colour. When not opaque, it draws nothing, as a plain EmptyBorder
 * does. The insets still come from the EmptyBorder constructors.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.border.EmptyBorder;

public class MyEmptyBorder extends EmptyBorder {
    static final long serialVersionUID = 20050620123451L;
    boolean isOpaque = true;
    Color borderColor = SystemColor.control;
    
    public void setBorderOpaque(boolean b) {isOpaque = b;}
    public boolean isBorderOpaque() {return isOpaque;}
    public void setBorderColor(Color clr) {
        borderColor = clr;
    }
    
    public void paintBorder(Component c, Graphics g,
                                int x, int y,
                                int width, int height) {
        // A non-opaque border leaves the area untouched, so the space behind it shows through.
        if (!isBorderOpaque()) { return; }
        g.setColor(borderColor);
        // The fill covers the entire rectangle passed in, not only the inset strips along the
        // edges.
        g.fillRect(x, y, width, height);
    }    
    
    public MyEmptyBorder(int top, int left, int bottom, int right){
        super(top, left, bottom, right);
    }
    public MyEmptyBorder(Insets borderInsets){
        super(borderInsets);
    }
}
