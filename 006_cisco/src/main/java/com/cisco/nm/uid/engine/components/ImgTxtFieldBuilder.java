/*
 * Shows an image and/or text from an ImgTxtFieldBD as a read-only label, with an optional alias
 * label in front. createComponent first calls createLabelComponent to place the alias label, or an
 * empty placeholder, at column x. It then creates the value label at x+1, using a LinkLabel when
 * the value is a LinkImgTxt. With layout constraints, both labels get GBC constraint strings.
 * Without them they are added plainly, and a relative position on the descriptor gives them
 * explicit bounds instead.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.LinkImgTxt;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class ImgTxtFieldBuilder extends ComponentBuilder {
    /**
     * _stringLabel stays null when the descriptor has no alias.
     */
    private ImgTxtFieldBD _imgTxtBD;
    JLabel _stringLabel;
    JLabel _stringValue;

    public ImgTxtFieldBuilder() {
        this((ImgTxtFieldBD) null);
    }

    public ImgTxtFieldBuilder(ImgTxtFieldBD imgTxtFieldBD) {
        super(imgTxtFieldBD);
        _imgTxtBD = imgTxtFieldBD;
    }

    public Component createComponent(JPanel parent) {
        if (_imgTxtBD == null)
            return null;

        LayoutConstraints lc = _imgTxtBD._layoutConstraints;
        String gbc = null;
        String f = null;
        String inset = null;
        // Everything stays zero or null when there are no layout constraints; the constraint
        // strings are then only built when lc is set.
        int x = 0, y = 0, gh = 0, gw = 0;
        double weightx = 0, weighty = 0;
        if (lc != null) {
            x = lc.gridx;
            y = lc.gridy;
            gh = lc.gridheight;
            gw = lc.gridwidth;
            weightx = lc.weightx;
            weighty = lc.weighty;
            f = getFill(lc.fill);
            inset = getInsets(lc.insets);
        }

        createLabelComponent(parent);

        // The value must be non-null, since its _image and _text fields are read directly.
        ImgTxt imgTxt = _imgTxtBD.getVal();
        if (imgTxt instanceof LinkImgTxt) {
            LinkImgTxt linkImg = (LinkImgTxt) imgTxt;
            _stringValue = new LinkLabel(linkImg);
        } else {
            _stringValue = new JLabel();
        }

        if (imgTxt._image != null) {
            ImageIcon imageIcon = new ImageIcon (imgTxt._image);
            _stringValue.setIcon(imageIcon);
        }

        if (imgTxt._text != null) {
            _stringValue.setText(imgTxt._text);
        }

        String toolTip = null;

        // An icon without text is centred; a label with text is left-aligned.
        if (imgTxt._text == null) {
            _stringValue.setHorizontalAlignment(JLabel.CENTER);
        } else {
            _stringValue.setHorizontalAlignment(JLabel.LEFT);
        }

        // IMAGE_LEADING puts the text after the image; by default the text comes first.
        if (_imgTxtBD._options.contains(FieldOption.IMAGE_LEADING)) {
            _stringValue.setHorizontalTextPosition(JLabel.TRAILING);
        } else {
            _stringValue.setHorizontalTextPosition(JLabel.LEADING);
        }

        // toolTip is always null here, so this clears any tooltip. The descriptor's own tooltip is
        // applied at the end.
        if (toolTip == null) { 
            _stringValue.setToolTipText(toolTip);
        }

        // Adds a one-pixel left empty border only when the label has no border of its own.
        Border border = _stringValue.getBorder();
        if (border == null) {
            border = BorderFactory.createEmptyBorder(0, 1, 0, 0);
        }
        _stringValue.setBorder(border);

        if (_imgTxtBD._sampleString != null
                || (_imgTxtBD._sampleString == null && f == "n")) {
            Dimension size = null;
            if (_stringValue != null) {
                size = _stringValue.getPreferredSize();
            }
            FontMetrics fontMetrics = null;
            if (_stringValue != null) {
                fontMetrics = _stringValue.getFontMetrics(_stringValue.getFont());
            }

            // With no sample, the width is 100 and the preferred height is kept. With a sample 60
            // pixels wide, the size becomes 70 by the font height.
            if (_imgTxtBD._sampleString == null) {
                size.width = 100;
            } else {
                size.width = fontMetrics.stringWidth(_imgTxtBD._sampleString) + 10;
            }

            if (_imgTxtBD._sampleString != null) {
                size.height = fontMetrics.getHeight();
            }

            _stringValue.setPreferredSize(size);
            _stringValue.setMinimumSize(size);
            _stringValue.setMaximumSize(size);
            // Fill is forced to none so the layout cannot stretch the fixed size.
            if (lc != null) {
                f = "n";
            }
        }

        GBC constraints = null;
        if (lc != null) {
            gbc = new StringBuffer().append("x=").append(x + 1).append(",y=")
                    .append(y).append(",gw=").append(gw).append(",gh=").append(
                            gh).append(",a=nw,wx=").append(
                            Double.toString(weightx)).append(",wy=").append(
                            Double.toString(weighty)).append(",f=").append(f)
                    .append(",").append(inset != null ? inset : "i=2:2:2:2")
                    .toString();
            constraints = new GBC(gbc);
        }

        if (constraints == null) {
            parent.add(_stringValue);
        } else {
            parent.add(_stringValue, constraints);
        }
        // The value label is placed after the alias label: with relPos (20,5) and an 80-pixel
        // label, it starts at x=100, y=5.
        if (_imgTxtBD._relPos != null) {
            Dimension labelSize = _stringLabel != null ? 
                                 _stringLabel.getPreferredSize() : null;
            Dimension size = _stringValue.getPreferredSize();
            if (labelSize != null) {
                _stringValue.setBounds((int) _imgTxtBD._relPos.getX() + 
                                       labelSize.width,
                                       (int) _imgTxtBD._relPos.getY(), 
                                       size.width, size.height);
            } else {
                _stringValue.setBounds((int) _imgTxtBD._relPos.getX(),
                                       (int) _imgTxtBD._relPos.getY(), 
                                       size.width, size.height);
            }
        }
        constraints = null;
        // Each flag is applied on its own, so a field can be disabled and hidden at once.
        if (!_imgTxtBD._enable) {
            setEnabled(false);
        }
        if (!_imgTxtBD._editable) {
            setEditable(false);
        }
        if (!_imgTxtBD._visibility) {
            setVisible(false);
        }

        if (_imgTxtBD._toolTip != null) {
            _stringValue.setToolTipText(_imgTxtBD._toolTip);
        }

        return parent;
    }

    /**
     * The alias label gets a larger top inset than the value label's default.
     */
    public void createLabelComponent(JPanel parent) {
        createLabelComponent(parent, "i=4:2:2:2");
    }

    /**
     * The READONLY inset override applies only when layout constraints exist. Unlike the value
     * label, the width here is the exact sample width with no added margin.
     */
    public void createLabelComponent(JPanel parent, String inset) {
        LayoutConstraints lc = _imgTxtBD._layoutConstraints;
        String gbc = null;
        String f = null;
        int x = 0, y = 0, gh = 0, gw = 0;
        double weightx = 0, weighty = 0;
        if (lc != null) {
            x = lc.gridx; y = lc.gridy;
            gh = lc.gridheight; gw = lc.gridwidth;
            weighty = lc.weighty;
            f = getFill(lc.fill);
            if (_imgTxtBD._options.contains(FieldOption.READONLY)) {
                inset = "i=2:2:2:2";
            }
        }
        GBC constraints = null;
        if (_imgTxtBD._alias != null) {
            if (!_imgTxtBD._alias.trim().endsWith(":")) {
                _imgTxtBD._alias =  new StringBuffer()
                    .append(_imgTxtBD._alias).append(":").toString();
            }
            _stringLabel = new JLabel(_imgTxtBD._alias, JLabel.LEFT);
            if (_imgTxtBD._sampleLabelString != null) {
                Dimension size = _stringLabel.getPreferredSize();
                FontMetrics fontMetrics = _stringLabel.getFontMetrics(_stringLabel.getFont());
                size.width = fontMetrics.stringWidth(_imgTxtBD._sampleLabelString);
                _stringLabel.setPreferredSize(size);
                _stringLabel.setMinimumSize(size);
                _stringLabel.setMaximumSize(size);
            }
            gbc = new StringBuffer().append("x=").append(x).append(",y=").
                append(y).append(",gw=").append(gw).append(",gh=").
                append(gh).append(",a=nw,wx=0,wy=").
                append(Double.toString(weighty)).append(",f=n,").
                append(inset).toString();

            constraints = new GBC(gbc);
            if (lc != null) {
                parent.add(_stringLabel, constraints);
            } else {
                parent.add(_stringLabel);
            }
            if (_imgTxtBD._relPos != null) {
                Dimension size = _stringLabel.getPreferredSize();
                _stringLabel.setBounds((int) _imgTxtBD._relPos.getX(), 
                                        (int) _imgTxtBD._relPos.getY(), 
                                        size.width, size.height);
            }
        } else {
            // The placeholder keeps column x filled so the value label still sits at x+1.
            gbc = new StringBuffer().append("x=").append(x).append(",y=").
                append(y).append(",gw=").append(gw).append(",gh=").
                append(gh).append(",a=nw,wx=0,wy=").
                append(Double.toString(weighty)).append(",f=n,").
                append(inset).toString();
            constraints = new GBC(gbc);
            if (lc != null) {
                parent.add( new JLabel(""), constraints);
            } else {
                parent.add( new JLabel(""));
            }
        }
        constraints = null;
    }

    /**
     * The GridBagLayout is used only with layout constraints; otherwise the panel keeps JPanel's
     * default FlowLayout.
     */
    public Component createComponent() {
        if (_imgTxtBD == null)
            return null;

        JPanel panel = new JPanel();
        Engine.setDefaultBackground(panel);
        if (_imgTxtBD._layoutConstraints != null) {
            panel.setLayout(new GridBagLayout());
        }
        return createComponent(panel);
    }

    public void setEnabled(boolean b) {
        if (_stringValue != null) {
            _stringValue.setEnabled(b);
        }
        if (_stringLabel != null) {
            _stringLabel.setEnabled(b);
        }    

    }

    public void setVisible(boolean b) {
        if (_stringValue != null) {
            _stringValue.setVisible(b);
        }

        if (_stringLabel != null) {
            _stringLabel.setVisible(b);
        }
    }

    /**
     * Returns the value label, not the alias label.
     */
    public Component getComponent() {
        return _stringValue;
    }
}
