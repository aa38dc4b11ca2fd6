/*
 * Builds a Swing color chooser from a color-chooser descriptor and places it in a grid-bag panel.
 * Each color the user picks is copied back into the descriptor. The no-argument createComponent
 * makes its own panel and delegates to createComponent(JPanel). getComponent returns the chooser
 * once it is built, and null before that.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ColorChooserBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;

import java.awt.Component;
import java.awt.GridBagLayout;

import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.colorchooser.ColorSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ColorChooserBuilder extends ComponentBuilder {

  ColorChooserBD _colorChooserBD;
  JColorChooser _colorChooser = null;
  JLabel _progressLabel = null;

  public ColorChooserBuilder() {
    this(null);
  }

  public ColorChooserBuilder (ColorChooserBD colorChooser) {
    _colorChooserBD = colorChooser;
  }

  public Component createComponent(JPanel parent) {
    // With no descriptor, nothing is built and the parent is not touched, so getComponent keeps
    // returning null.
    if (_colorChooserBD == null) {
      return null;
    }
    LayoutConstraints lc = _colorChooserBD._layoutConstraints;
    String gbc = null;
    int x, y, gh, gw, weightx, weighty;
    String f;
    x           = lc.gridx;
    y           = lc.gridy;
    gh          = lc.gridheight;
    gw          = lc.gridwidth;
    // Weights are truncated to whole numbers, so a weight of 0.5 becomes 0 in the constraint
    // string.
    weightx     = (int) lc.weightx;
    weighty     = (int) lc.weighty;
    f           = getFill(lc.fill);
    _colorChooser = new JColorChooser();
    ColorSelectionModel model = _colorChooser.getSelectionModel();
    model.addChangeListener(new ChangeListener() {
            // This method is called whenever the selected color changes.
            public void stateChanged(ChangeEvent e) {
                // Each selection change writes the new color straight into the descriptor, so it
                // holds the chooser's current color.
                _colorChooserBD.setVal(_colorChooser.getColor());
            }
        });
    // For grid 1,2 with width 3, height 1, weights 1 and 0 and fill string F, this yields
    // "x=1,y=2,gw=3,gh=1,a=nw,wx=1,wy=0,f=F,i=2:2:2:2".
    gbc = new StringBuffer().append("x="     ).append(x).append(",")
    	.append("y="     ).append(y).append(",")
    	.append("gw="    ).append(gw).append(",")
    	.append("gh="    ).append(gh).append(",")
    	.append("a=nw,wx=").append(Integer.toString(weightx)).append(",")
    	.append("wy="    ).append(Integer.toString(weighty)).append(",")
    	.append("f="     ).append(f).append(",")
    	.append("i=2:2:2:2")
    	.toString();
    parent.add(_colorChooser, new GBC(gbc));
    return parent;
  }

  public Component createComponent()  {
    JPanel panel = new JPanel();
    Engine.setDefaultBackground(panel);
    panel.setLayout(new GridBagLayout());
    return createComponent(panel);
  }

  public Component getComponent()
  {
    return _colorChooser;
  }
}
