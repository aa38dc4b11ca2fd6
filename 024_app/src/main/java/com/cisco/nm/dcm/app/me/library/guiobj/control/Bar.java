/*
 * A separator component that draws a grey line with a white line one pixel beside it. The lines
 * run vertically when the component is narrower than it is tall and horizontally otherwise, and
 * they stop margin pixels short of each end.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class Bar extends JComponent {
    static final long serialVersionUID = 20050620123451L;
    int margin = 0;
    
    public void setMargin(int margin){this.margin=margin;};
    
    public void paint(Graphics g) {
        // A square component, with width equal to height, takes the horizontal branch.
        if (this.getWidth()<this.getHeight()) {
            g.setColor(Color.gray);
            g.drawLine(0, margin, 0, this.getHeight()-margin);
            g.setColor(Color.white);
            g.drawLine(1, margin, 1, this.getHeight()-margin);
        } else {
            g.setColor(Color.gray);
            g.drawLine(margin, 0, this.getWidth()-margin, 0);
            g.setColor(Color.white);
            g.drawLine(margin, 1, this.getWidth()-margin, 1);
        }
    }
}
