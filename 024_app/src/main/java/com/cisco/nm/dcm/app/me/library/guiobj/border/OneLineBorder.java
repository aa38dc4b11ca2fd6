/*
 * A one-pixel line border whose sides default to dark grey on the left and top and white on the
 * right and bottom. paintBorder draws a side only when the matching inset is positive. setInsets
 * stores the caller's Insets object, and getBorderInsets() and getBorderInsets(Component) return
 * that same object. Later changes to it therefore affect both painting and layout.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.Serializable;

import javax.swing.border.AbstractBorder;

public class OneLineBorder extends AbstractBorder implements Serializable{

    static final long serialVersionUID = 20050620123451L;

    Color clrLeft = Color.darkGray;
    Color clrTop = Color.darkGray;
    Color clrRight = Color.white;
    Color clrBottom = Color.white;
    Insets myInsets = new Insets(1,1,1,1);

	public void setInsets(Insets ins){myInsets=ins;}
    
	/**
	 * Returns false because only the edge lines are drawn and the rest of the area is left
	 * unpainted.
	 */
	public boolean isBorderOpaque(){ return false;}
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        if(myInsets.left>0){
            g.setColor(clrLeft);
            g.drawLine(x, y+height, x, y);
        }
        if(myInsets.top>0){
            g.setColor(clrTop);
            // The top line starts one pixel to the right when a left line exists, so the shared
            // corner pixel is drawn once.
            g.drawLine(x+(myInsets.left>0?1:0), y, x+width, y);
        }
        if(myInsets.right>0){
            g.setColor(clrRight);
            // The right and bottom lines use width-1 and height-1 so they fall on the last column
            // and row inside the area.
            g.drawLine(x+width-1, y, x+width-1, y+height);
        }
        if(myInsets.bottom>0){
            g.setColor(clrBottom);
            g.drawLine(x, y+height-1, x+width-1, y+height-1);
        }
    }

    public Insets getBorderInsets(Component c) {
        return getBorderInsets();
    }

    public Insets getBorderInsets() {
        return myInsets;
    }

    /**
     * Copies the values into the caller's Insets instead of handing out the stored object.
     */
    public Insets getBorderInsets(Component c, Insets insets) {
        insets.left = myInsets.left;
        insets.top = myInsets.top;
        insets.right = myInsets.right;
        insets.bottom = myInsets.bottom;
        return insets;
    }
    
    public OneLineBorder(){
    }
    
    public OneLineBorder(Color clrL, Color clrT, Color clrR, Color clrB){
        clrLeft = clrL;
        clrTop = clrT;
        clrRight = clrR;
        clrBottom = clrB;
    }
}
