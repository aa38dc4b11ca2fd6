/*
 * Paints one figure chosen by an int type, stroked with a PenProperty for width and colour: types
 * 2 to 7 as lines or brackets through drawLine, CLOUD as a scaled union of circles, and rectangles
 * or an oval filled white and then outlined. getPropertyPane must be called first, because it
 * creates the pane that validateProperties and setPropertiesFromPropertyPane read.
 */
package com.cisco.nm.dcm.app.me.explorer.bean;

import com.cisco.nm.dcm.app.me.library.apd.RectangleA;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class Motif extends JComponent implements IGraph {
  static final long serialVersionUID = 20050620123451L;

  //Motif
  public static final int CIRCLE = 0;
  public static final int CLOUD = 1;
  //Line
  public static final int LINELU = 2;
  public static final int LINELD = 3;
  public static final int LINE2UP = 4;
  public static final int LINE2DN = 5;
  public static final int LINE2LT = 6;
  public static final int LINE2RT = 7;

  public static final int RECT1 = 11;
  public static final int RECT2 = 12;
  public static final int ELLIPSE = 21;

  /**
   * Default type is CLOUD; any value that paint does not match, such as ELLIPSE, is drawn as the
   * oval.
   */
  int motifType = 1;

  boolean showNamePane = true;
  int staffLen = 8;
  PenProperty thePen = new PenProperty();

  MotifPropertyPane paneProperty = null;

  public boolean initialize(Object initialValue) {
    return true;
  }

  public boolean isShowName() {
    return showNamePane;
  }

  public boolean isTransparent() {
    return true;
  }

  public int getGraphType() {
    return this.motifType;
  }

  public void setGraphType(int motifType) {
    this.motifType = motifType;
    // Line and bracket types hide the name; nothing sets it back to true, so a later change to
    // another type keeps it hidden.
    if (motifType >=2 && motifType <= 7) {
      showNamePane = false;
    }
  }

  public void setInitialValue(Object initialValue) {
  }

  public Object getInitialValue() {
    return null;
  }

  public JPanel getPropertyPane() {
    // A new pane is built on each call and filled from the current pen.
    paneProperty = new MotifPropertyPane();
    paneProperty.initialize(thePen);

    return paneProperty;
  }

  public String validateProperties() {
    return paneProperty.validateProperties();
  }

  public boolean setPropertiesFromPropertyPane() {
    thePen = paneProperty.getProperties();
    return true;
  }

  public void setProperties(Object prop) {
    if (prop instanceof PenProperty) {
      // Stores a copy, so later changes to the caller's object do not alter this motif; objects of
      // other types are ignored.
      thePen = ((PenProperty) prop).myClone();
    }
  }
  public Object getProperties() {
    // Returns the live pen, not a copy, so changes made through it show on the next paint.
    return thePen;
  }

  /**
   * Fixed-coordinate union of nine circles of diameter 36 and a rectangle filling the middle gap;
   * its bounds are 124 wide (88 + 36) by 103 high (67 + 36).
   */
  Shape getCloudShape() {
    int ww = 36;

    Arc2D.Float c1 = new Arc2D.Float(11, 8, ww, ww, 0, 360, Arc2D.OPEN);
    Arc2D.Float c2 = new Arc2D.Float(38, 0, ww, ww, 0, 360, Arc2D.OPEN);
    Arc2D.Float c3 = new Arc2D.Float(68, 4, ww, ww, 0, 360, Arc2D.OPEN);
    Arc2D.Float c4 = new Arc2D.Float(87, 23, ww, ww, 0, 360, Arc2D.OPEN);
    Arc2D.Float c5 = new Arc2D.Float(88, 50, ww, ww, 0, 360, Arc2D.OPEN);
    Arc2D.Float c6 = new Arc2D.Float(63, 64, ww, ww, 0, 360, Arc2D.OPEN);
    Arc2D.Float c7 = new Arc2D.Float(32, 67, ww, ww, 0, 360, Arc2D.OPEN);
    Arc2D.Float c8 = new Arc2D.Float(10, 58, ww, ww, 0, 360, Arc2D.OPEN);
    Arc2D.Float c9 = new Arc2D.Float(0, 29, ww, ww, 0, 360, Arc2D.OPEN);

    Rectangle rcIn = new Rectangle(23, 23, 75, 55);

    Area area = new Area(c1);
    area.add(new Area(c2));
    area.add(new Area(c3));
    area.add(new Area(c4));
    area.add(new Area(c5));
    area.add(new Area(c6));
    area.add(new Area(c7));
    area.add(new Area(c8));
    area.add(new Area(c9));

    area.add(new Area(rcIn));

    return area;
  }

  void drawLine(Graphics2D g2) {
    // Uses the component's own size with its origin at 0,0, so its location does not shift the lines.
    RectangleA rect = new RectangleA(new Rectangle(getSize()));

    g2.setStroke(new BasicStroke(thePen.penSize));
    g2.setColor(thePen.penColor);

    // Insets the box by half the pen width so the centred stroke stays inside; for example,
    // penSize 4 moves the box 2 right and 2 down and shrinks it by 4 each way.
    rect.x += (thePen.penSize/2);
    rect.y += (thePen.penSize/2);
    rect.width -= thePen.penSize;
    rect.height -= thePen.penSize;

    if (motifType == LINELU) {
      g2.drawLine(rect.left(), rect.bottom(),
                  rect.right(), rect.top());
    }
    else if (motifType == LINELD) {
      g2.drawLine(rect.left(), rect.top(),
                  rect.right(), rect.bottom());
    }
    else if (motifType == LINE2UP) {
      // Bracket open upward: a base along the bottom edge with a staffLen stroke rising at each
      // end.
      g2.drawLine(rect.left(), rect.bottom(),
                  rect.left(), rect.bottom() - staffLen);
      g2.drawLine(rect.right(), rect.bottom(),
                  rect.right(), rect.bottom() - staffLen);
      g2.drawLine(rect.left(), rect.bottom(),
                  rect.right(), rect.bottom());
    }
    else if (motifType == LINE2DN) {
      // Mirror of LINE2UP: a base along the top edge with end strokes hanging down.
      g2.drawLine(rect.left(), rect.top(),
                  rect.left(), rect.top() + staffLen);
      g2.drawLine(rect.right(), rect.top(),
                  rect.right(), rect.top() + staffLen);
      g2.drawLine(rect.left(), rect.top(),
                  rect.right(), rect.top());
    }
    else if (motifType == LINE2LT) {
      // Bracket along the right edge with its end strokes pointing left.
      g2.drawLine(rect.right() - staffLen, rect.top(),
                  rect.right(), rect.top());
      g2.drawLine(rect.right() - staffLen, rect.bottom(),
                  rect.right(), rect.bottom());
      g2.drawLine(rect.right(), rect.top(),
                  rect.right(), rect.bottom());
    }
    else if (motifType == LINE2RT) {
      // Bracket along the left edge with its end strokes pointing right.
      g2.drawLine(rect.left(), rect.top(),
                  rect.left() + staffLen, rect.top());
      g2.drawLine(rect.left(), rect.bottom(),
                  rect.left() + staffLen, rect.bottom());
      g2.drawLine(rect.left(), rect.top(),
                  rect.left(), rect.bottom());
    }
  }

  public void paint(Graphics g) {
    Graphics2D g2 = (Graphics2D) g;

    if (motifType >=2 && motifType <= 7) {
      drawLine(g2);
    }
    else if (motifType == CLOUD) {
      Shape shape = getCloudShape();

      Rectangle rect = shape.getBounds();
      if (rect.width < 2 || rect.height < 2) {
        return;
      }

      // Fits the 124 by 103 cloud into the component less 2 pixels; for example, a 250 by 105
      // component gives sx = 248/124 = 2 and sy = 1. The pen stroke set afterwards is scaled too.
      float sx = (float) (this.getWidth() - 2) / rect.width;
      float sy = (float) (this.getHeight() - 2) / rect.height;
      g2.scale(sx, sy);

      g2.setColor(Color.white);
      g2.fill(shape);

      g2.setStroke(new BasicStroke(thePen.penSize));
      g2.setColor(thePen.penColor);
      g2.draw(shape);
    }
    else if (motifType == RECT1) {
      g2.setColor(Color.white);
      // Width and height minus 1 keep the right and bottom edges of the outline inside the
      // component.
      g2.fillRect(0, 0, this.getWidth() -1, this.getHeight() -1);

      g2.setStroke(new BasicStroke(thePen.penSize));
      g2.setColor(thePen.penColor);
      g2.drawRect(0, 0, this.getWidth() -1, this.getHeight() -1);
    }
    else if (motifType == RECT2) {
      g2.setColor(Color.white);
      // Corner arcs are an eighth of the component size, so a 160 by 80 component gets 20 by 10
      // arcs.
      g2.fillRoundRect(0, 0, this.getWidth() -1, this.getHeight() -1,
                       this.getWidth()/8, this.getHeight()/8);

      g2.setStroke(new BasicStroke(thePen.penSize));
      g2.setColor(thePen.penColor);
      g2.drawRoundRect(0, 0, this.getWidth() -1, this.getHeight() -1,
                       this.getWidth()/8, this.getHeight()/8);
    }
    else {//circle
      g2.setColor(Color.white);
      g2.fillOval(0, 0, this.getWidth() -1, this.getHeight() -1);

      g2.setColor(Color.darkGray);
      g2.drawOval(0, 0, this.getWidth() -1, this.getHeight() -1);
    }
  }
}
