/*
 * Swing panel for editing a pen's width and colour: initialize loads a PenProperty into a width
 * field and a colour cell, validateProperties checks the width text, and getProperties builds a
 * new PenProperty from the fields.
 */
package com.cisco.nm.dcm.app.me.explorer.bean;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ColorCell;
import com.cisco.nm.dcm.app.me.library.guiobj.control.OpenMask;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class MotifPropertyPane extends JPanel {
  static final long serialVersionUID = 20050620123451L;

  PenProperty penProp = null;
  XYLayout xYLayout1 = new XYLayout();
  JLabel lb = new JLabel();
  OpenMask tfPenWidth = new OpenMask("0123456789/1");
  ColorCell clrPen = new ColorCell();
  JLabel lb1 = new JLabel();

  boolean initialize(PenProperty penProp) {
    // A null pen leaves the fields as constructed; the parameter shadows the field, which
    // initialize never sets.
    if (penProp != null) {
      tfPenWidth.setText(String.valueOf(penProp.penSize));
      clrPen.setSelectedItem(penProp.penColor);
    }

    return true;
  }

  String validateProperties() {
    String s = tfPenWidth.getText().trim();
    // Returns null when the width is acceptable and a message otherwise; the width must parse to
    // at least 1 through Converter.stringToInt, called with 0 as its second argument.
    if (s.equals(".") || s.length() < 0 || Converter.stringToInt(s, 0) < 1) {
      return "Invalid pen width.";
    }

    return null;
  }

  PenProperty getProperties() {
    // A fresh object is made on each call, so results handed out earlier are not changed by later
    // edits.
    penProp = new PenProperty();
    penProp.penSize = Converter.stringToInt(tfPenWidth.getText(), 1);
    penProp.penColor = clrPen.getSelectedColor();
    return penProp;
  }

  public MotifPropertyPane() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    lb1.setHorizontalAlignment(SwingConstants.RIGHT);
    lb1.setText("Color");
    lb.setHorizontalAlignment(SwingConstants.RIGHT);
    lb.setText("Width");
    this.setLayout(xYLayout1);
    this.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.
        white, new Color(148, 145, 140)), " Pen "));
    xYLayout1.setWidth(204);
    xYLayout1.setHeight(300);

    // XYLayout places each control at absolute coordinates inside the titled border.
    this.add(clrPen, new XYConstraints(55, 46, 115, 21));
    this.add(lb, new XYConstraints(4, 16, 47, 18));
    this.add(tfPenWidth, new XYConstraints(55, 14, 77, -1));
    this.add(lb1, new XYConstraints(7, 47, 44, 18));
  }
}
