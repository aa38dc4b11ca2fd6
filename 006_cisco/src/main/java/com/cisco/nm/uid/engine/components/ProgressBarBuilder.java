/*
 * Builds a JProgressBar, with an optional label, from the values in a ProgressBarBD. There are two
 * ways to build it. createComponent(JPanel) puts the label and bar into the caller's GridBag form,
 * at the cell given by the descriptor's layout constraints. createComponent() builds its own
 * two-column panel instead. Either way the bar is kept in _progress, so setProgressRange and
 * setProgressValue can update it later; before one of the create calls they do nothing. The
 * constructor changes the global UIManager progress-bar defaults.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.ProgressBarBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class ProgressBarBuilder extends ComponentBuilder {

  /****************************************************************************
  * Constructor.
  ****************************************************************************/
  public ProgressBarBuilder() {
    this(null);
  }

  /****************************************************************************
  * Constructor.
  ****************************************************************************/
  public ProgressBarBuilder(ProgressBarBD ad) {
    super();
    _progressBarBD = ad;
    // These UIManager.put calls change application-wide defaults, not this bar alone: every
    // progress bar whose UI is installed after this point gets the 10-point font and black
    // selection colours.
    UIManager.put("ProgressBar.font", new Font("Dialog", Font.PLAIN, 10));
    UIManager.put("ProgressBar.selectionForeground", Color.black);
    UIManager.put("ProgressBar.selectionBackground", Color.black);
  }

  /****************************************************************************
  * Create the component
  ****************************************************************************/
  public Component createComponent(JPanel form) {
    // Without a descriptor nothing is built and _progress stays null. Otherwise the form passed in
    // is returned, not the bar; getComponent returns the bar.
    if (_progressBarBD == null) return null;
    LayoutConstraints c = _progressBarBD._layoutConstraints;

    String gbc = null;
    int x = c.gridx;
    int y = c.gridy;
    int gh = c.gridheight;
    int gw = c.gridwidth;
    // The weights are truncated to int before they go into the constraint string, so a weight of
    // 0.5 becomes 0.
    int weightx = (int)c.weightx;
    int weighty = (int)c.weighty;
    String f = getFill(c.fill);

    // Create the label.
    if (_progressBarBD._label != null) {
      createLabelComponent(form);
      // The label takes the descriptor's own cell and the bar moves one column right: with gridx
      // 2, the label sits at x=2 and the bar at x=3.
      x++;
    }

    // Create the progress bar.
    _progress = new JProgressBar();
    _progress.setMinimum(_progressBarBD._min);
    _progress.setMaximum(_progressBarBD._max);
    _progress.setValue(_progressBarBD._value);

    // Force the width and height of the progress bar so they looks good.
    _progress.setPreferredSize(new Dimension(60,15));
    _progress.setMinimumSize(new Dimension(60,15));
    _progress.setMaximumSize(new Dimension(60,15));

    Engine.setBackground(_progress, Color.white);
    _progress.setForeground(_progressBarBD._color);
    _progress.setStringPainted(true);

    // Add the units.
    String value = Integer.toString(_progressBarBD._value);
    // Units are appended with no separator, so 75 with "%" gives "75%". Next, the text is set only
    // for values of zero or more; for a negative value the bar paints its default percentage
    // string.
    if (_progressBarBD._units != null)
      value += _progressBarBD._units;

    // Set the string value if not negative.
    if (_progressBarBD._value >= 0)
      _progress.setString(value);

    // The constraint string carries the descriptor's cell, span, truncated weights and fill, a
    // north-west anchor and 2-pixel insets on every side.
    gbc = "x=" + x +
          ",y=" + y +
          ",gw=" + gw +
          ",gh=" + gh +
          ",a=nw" +
          ",wx=" + Integer.toString(weightx) +
          ",wy=" + Integer.toString(weighty) +
          ",f=" + f +
          ",i=2:2:2:2";

    form.add(_progress, new GBC(gbc));

    return form;
  }

  //*************************************************************************
  /**
  * Creates the component.
  */
  //*************************************************************************
  public Component createComponent() {
    // This path ignores the descriptor's _min and _max and always uses a 0..100 range.
    if (_progressBarBD == null) return null;
    JPanel form = new JPanel();
    Engine.setDefaultBackground(form);

    _progress = new JProgressBar();
    _progress.setMinimum(0);
    _progress.setMaximum(100);
    _progress.setValue(_progressBarBD._value);

    // Force the width and height of the progress bar so they looks good.
    _progress.setPreferredSize(new Dimension(60,15));
    _progress.setMinimumSize(new Dimension(60,15));
    _progress.setMaximumSize(new Dimension(60,15));

    Engine.setBackground(_progress, Color.white);
    _progress.setForeground(_progressBarBD._color);
    _progress.setStringPainted(true);

    // Add the units.
    String value = Integer.toString(_progressBarBD._value);
    if (_progressBarBD._units != null)
      value += _progressBarBD._units;

    // Only strictly positive values get the custom text, so a value of 0 shows the bar's default
    // percentage string.
    if (_progressBarBD._value > 0)
      _progress.setString(value);

    form.setLayout(new GridBagLayout());
    // Create the label and progress bar.
    if (_progressBarBD._label != null)
      form.add(new JLabel(_progressBarBD._label), new GBC("x=0,y=0,wx=0,wy=1,f=n,a=nw,i=5:5:5:5"));
    else
      form.add(new JLabel(""), new GBC("x=0,y=0,wx=0,wy=1,f=n,a=nw,i=5:5:5:5"));
    // The label, or an empty placeholder label, keeps column 0 filled, so the bar always lands in
    // column 1. Only the label column gets vertical weight.
    form.add(_progress, new GBC("x=1,y=0,wx=0,wy=0,f=n,i=5:5:5:5"));

    return form;
  }

  //*************************************************************************
  /**
  * Creates the label component with the default inset.
  *
  * @param parent
  */
  //*************************************************************************
  public void createLabelComponent(JPanel parent) {
    // The default insets give the label 4 pixels on top and 2 on each other side.
    createLabelComponent(parent, "i=4:2:2:2"); 
  }

  //*************************************************************************
  /**
  * Creates the label component, or an empty placeholder label if there is
  * no label text.
  *
  * @param parent
  */
  //*************************************************************************
  public void createLabelComponent(JPanel parent, String inset) {
    // Expects _progressBarBD to be non-null. It reads the same cell the bar starts from, before
    // createComponent(JPanel) shifts x.
    LayoutConstraints c = _progressBarBD._layoutConstraints;

    String gbc = null;
    int x = c.gridx;
    int y = c.gridy;
    int gh = c.gridheight;
    int gw = c.gridwidth;
    double weighty = c.weighty;
    getFill(c.fill);

    // Create the label.
    if (_progressBarBD._label != null) {
      String sampleLabelWidth = _progressBarBD._sampleLabelString; // may be null
      // The colon is written back into the descriptor, so a repeat call adds no second one.
      // "Usage" becomes "Usage:", while "Usage: " is left as it is because its trimmed form
      // already ends with ':'.
      if (!_progressBarBD._label.trim().endsWith(":"))
        _progressBarBD._label = ""+_progressBarBD._label+":";
      _progressLabel = new JLabel(_progressBarBD._label, SwingConstants.LEFT);
      // When a sample string is given, the label's preferred, minimum and maximum width is set to
      // that string's pixel width in the label font, and the height is kept. Labels given the same
      // sample therefore get equal widths, whatever their own text.
      if (sampleLabelWidth != null) {
        Dimension size = _progressLabel.getPreferredSize();
        FontMetrics fontMetrics = _progressLabel.getFontMetrics(_progressLabel.getFont());
        size.width = fontMetrics.stringWidth(sampleLabelWidth);
        _progressLabel.setPreferredSize(size);
        _progressLabel.setMinimumSize(size);
        _progressLabel.setMaximumSize(size);
      }

      // The weighty is written as a double string, such as "1.0"; wx is always 0 and fill is
      // always none.
      gbc = "x=" + x +
            ",y=" + y +
            ",gw=" + gw +
            ",gh=" + gh +
            ",a=nw" +
            ",wx=" + "0" +
            ",wy=" + Double.toString(weighty) +
            ",f=" + "n" + "," + inset;

      parent.add(_progressLabel, new GBC(gbc));
    } else {
      // Create dummy just to make sure places are filled properly for GB
      gbc = "x=" + x +
            ",y=" + y +
            ",gw=" + gw +
            ",gh=" + gh +
            ",a=nw" +
            ",wx=" + "0" +
            ",wy=" + Double.toString(weighty) +
            ",f=" + "n" + "," + inset;

      parent.add(new JLabel(""), new GBC(gbc));
    }
  }

  //*************************************************************************
  /**
  * Set the progress bar range.
  */
  //*************************************************************************
  public void setProgressRange(int min, int max) {
    // Has no effect until a createComponent call has made the bar.
    if (_progress != null) {
      _progress.setMinimum(min);
      _progress.setMaximum(max);
    }
  }

  //*************************************************************************
  /**
  * Set the progress bar value.
  */
  //*************************************************************************
  public void setProgressValue(int v) {
    // Unlike creation, this sets the text for every value, including negative ones: 40 with units
    // " MB" shows "40 MB".
    if (_progress != null) {
      _progress.setValue(v);

      String strVal = Integer.toString(v);
      if (_progressBarBD._units != null)
        strVal += _progressBarBD._units;
      _progress.setString(strVal);

      // The colour is read again from the descriptor, so a colour changed in _progressBarBD shows
      // on the next update.
      _progress.setForeground(_progressBarBD._color);
      _progress.repaint();
    }
  }

  //*************************************************************************
  /**
  * Returns the component created.
  */
  //*************************************************************************
  public Component getComponent() {
    // Returns null until a createComponent call succeeds.
    return _progress;
  }

  // Define the progress bar values and look and feel.
  ProgressBarBD  _progressBarBD = null;

  // The progress bar.
  JProgressBar   _progress = null;
  /**
   * Set only by createLabelComponent when there is label text; the label that createComponent()
   * builds is not kept here.
   */
  JLabel         _progressLabel = null;
}
