/*
 * Builds a label component from a LabelBD descriptor, choosing a link label, a single-line label,
 * or a plain or HTML multi-line label. Text with more than one line, or a sample string without
 * SINGLE_LINE_LABEL, takes the multi-line path; otherwise a LinkLabel or a UIDLabelValue is made.
 * Each kind is held in its own field, and setValue, setVisible and getComponent act on whichever
 * was built. createComponent(JPanel) places the result in a parent, with grid-bag constraints when
 * the descriptor has layout constraints.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.LinkLabelBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

// Label
public class LabelBuilder extends ComponentBuilder {
	private LabelBD _labelBD;
	JLabel _label = null;
	MultiLineLabel _multiLineObj = null;
	MultiLineHtmlLabel _htmlObj = null;

	public String marginWidth = "";
	public String marginHeight = "";

    public	int marginX = 5;
	public	int marginY = 5;

	public LabelBuilder() {
		this(null);
	}

    public LabelBuilder(LabelBD labelBD) {
        _labelBD = labelBD;
	}
	
    /**
     * Without layout constraints the component is added through the panel's own layout. With
     * constraints, insets default to 2 on every side when the descriptor gives none.
     */
    public Component createComponent(JPanel panel) {
        LayoutConstraints lc = (_labelBD == null) ? null : _labelBD._layoutConstraints;
		String gbc = null;

		if (lc != null) {
			int x= lc.gridx, y= lc.gridy;
			int gh= lc.gridheight, gw= lc.gridwidth;
			double weightx= lc.weightx, weighty= lc.weighty;
			String fill= getFill(lc.fill);
			String inset= getInsets(lc.insets);

            if (inset == null)
				inset = "i=2:2:2:2";

			gbc= "x=" + x + ",y=" + y + ",gw=" + gw + ",gh=" + gh +
                 ",a=nw,wx=" + Double.toString(weightx) +
                 ",wy=" + Double.toString(weighty) + ",f=" + fill +
				 "," + inset;
		}

		Component	comp= createComponent();
        // createComponent() returns null when there is no text and no image; an empty JLabel then
        // still fills the cell.
        if (comp == null)
            comp = new JLabel();

        if (gbc != null)
            panel.add(comp, new GBC(gbc));
        else
		    panel.add(comp);

        return panel;
    }

    /**
     * Returns the label itself rather than a panel, or null when there is nothing to show.
     */
    public Component createComponent() {
		// Do not create any component if neither text nor image is set
        if (_labelBD == null ||
            (_labelBD._text == null && _labelBD._image == null))
            return null;

        if (_labelBD._text != null) {
            // StringTokenizer skips empty tokens, so "a\nb" counts 2 lines and goes multi-line,
            // while "a\n" counts 1 and stays single-line.
            StringTokenizer t = new StringTokenizer(_labelBD._text, "\n");
            int num_lines = t.countTokens();
            if (num_lines > 1) {
                return createMultiLineComponent(_labelBD._text);
            }

            // Multi-line label - if sampleString and no option SINGLE_LINE_LABEL
            if (_labelBD._sampleString != null &&
                ! _labelBD._options.contains(FieldOption.SINGLE_LINE_LABEL)) {
                return createMultiLineComponent(_labelBD._text);
            }
        }

        // Link labels are checked before the sample sizing, so they never get a fixed width.
        if (_labelBD instanceof LinkLabelBD) {
            LinkLabelBD linkLabel = (LinkLabelBD) _labelBD;
            _label = new LinkLabel(linkLabel);
            _label.setVerticalAlignment(SwingConstants.TOP);
        }
		else {
            _label = new UIDLabelValue(_labelBD);

			// Make alias labels fixed width even though text values
			// may give a label a larger preferred width otherwise
			if (_labelBD._sampleString != null) {
                Dimension size = null;

                size = _label.getPreferredSize();

                FontMetrics fontMetrics = null;
                if (_label != null)
                    fontMetrics = _label.getFontMetrics(_label.getFont());

                // Fixed width is the sample's pixel width plus 10 and height is one font line;
                // unlike the integer field, no maximum size is set.
                size.width = (_labelBD._sampleString == null) ? 100 : fontMetrics.stringWidth(_labelBD._sampleString) + 10;
                size.height = fontMetrics.getHeight();

                _label.setPreferredSize(size);
                _label.setMinimumSize(size);
            }
        }

		if (_labelBD._text != null)
			_label.setText(_labelBD._text);

		if (_labelBD._image != null)
            _label.setIcon(new ImageIcon(_labelBD._image));

		/* Add the border as a compound border
		 * with an internal padding of 1 pixel on the left
		 */ 
            Border border = _label.getBorder();
    
			// Any existing border is kept inside an outer 1-pixel left padding.
			if (border == null) {
			     border = BorderFactory.createEmptyBorder(0,1,0,0);
            }
    		else {
				border = BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(0,1,0,0), border);
            }
    
			_label.setBorder(border);

		if (Env.showPanel) {
			// In showPanel mode an etched border replaces the whole border, padding included.
			_label.setBorder(BorderFactory.createEtchedBorder());
        }

		_label.setVisible(_labelBD._visibility);
        // setBounds places the label at _relPos with its preferred size; a layout manager in the
        // parent would move it again.
        if (_labelBD._relPos != null) {
            Dimension size = _label.getPreferredSize();
			_label.setBounds((int) _labelBD._relPos.getX(),
                             (int) _labelBD._relPos.getY(),
                             size.width, size.height);
        }

		return _label;
	}

	/**
	 * Builds a MultiLineLabel, or a MultiLineHtmlLabel when the text holds an HTML tag, choosing
	 * the constructor by whether a sample width and an image are present.
	 */
	private Component createMultiLineComponent(String text) {
		ClientType type = Engine.getClientType();

		String sampleString = _labelBD._sampleString;

		// When there is a per-client size map and a client type, the sample is looked up by that
		// type; a missing entry gives null, which selects the unsized constructors below.
		if (_labelBD._clientSize != null && type != null)
			sampleString = (String) _labelBD._clientSize.get(type);
		else
			sampleString = _labelBD._sampleString;

		// Check if text contains "<html>". This tag decides
		// whether the label is plain text or html
		String lowerCase = text.toLowerCase();
		boolean isHtml = false;
		// HTML is detected by "<html>" anywhere in the text, in any case.
		if((lowerCase.indexOf("<html>")) >= 0)
			{isHtml = true;}

		// HTML labels receive the sample's character count, and plain labels receive the sample
		// string itself. Plain labels are set to a PLAIN font in every branch.
		if (sampleString != null && sampleString.length() > 0) {
			if (_labelBD._image != null) {

			if(isHtml){
				_htmlObj = new MultiLineHtmlLabel(text,2,sampleString.length(),_labelBD._image);
			}else{
				_multiLineObj = new MultiLineLabel(text,2, sampleString,_labelBD._image);
                _multiLineObj.setFont(_multiLineObj.getFont().deriveFont(Font.PLAIN));
			}

			} else{
				if( isHtml==true){
					_htmlObj = new MultiLineHtmlLabel(text,2,sampleString.length());
				}else{
					_multiLineObj = new MultiLineLabel(text,2, sampleString);
                    _multiLineObj.setFont(_multiLineObj.getFont().deriveFont(Font.PLAIN));
				}
            }
        }
		else {
			if (_labelBD._image != null) {
				if(isHtml){
					_htmlObj = new MultiLineHtmlLabel(text,_labelBD._image);
				}else{
					_multiLineObj = new MultiLineLabel(text,_labelBD._image);
                    _multiLineObj.setFont(_multiLineObj.getFont().deriveFont(Font.PLAIN));
				}

			}else{
				if(isHtml){
					_htmlObj = new MultiLineHtmlLabel(text);
				}else{
					_multiLineObj = new MultiLineLabel(text);
                    _multiLineObj.setFont(_multiLineObj.getFont().deriveFont(Font.PLAIN));
				}
			}	
        }

		// MULTILINE_BOLD affects only plain multi-line labels: it overrides the PLAIN font and
		// adds the 1-pixel left padding.
		if (_labelBD._options.contains(FieldOption.MULTILINE_BOLD) &&
            _multiLineObj != null) {
			_multiLineObj.setFont(_multiLineObj.getFont().deriveFont(Font.BOLD));
 
			Border border = _multiLineObj.getBorder();
			if (border == null) {
				border = BorderFactory.createEmptyBorder(0,1,0,0);
            }
			else {
				border = BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(0,1,0,0), border);
            }
			_multiLineObj.setBorder(border);
		}

		if(isHtml){
			Engine.setDefaultBackground(_htmlObj);
			_htmlObj.setVisible(_labelBD._visibility);

			// HTML labels always get the left padding; plain multi-line labels get it only when
			// bold.
			Border border = _htmlObj.getBorder();
			if (border == null) {
			     border = BorderFactory.createEmptyBorder(0,1,0,0);
            }
			else {
				border = BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(0,1,0,0), border);
            }
			_htmlObj.setBorder(border);

			if (_labelBD._relPos != null)
				_htmlObj.setLocation(_labelBD._relPos);

			return _htmlObj;
		} else{

    		Engine.setDefaultBackground(_multiLineObj);
    		_multiLineObj.setVisible(_labelBD._visibility);
    
    		if (_labelBD._relPos != null)
                _multiLineObj.setLocation(_labelBD._relPos);

    		return _multiLineObj;
		}
	}

	/**
	 * Updates whichever of the three components exist, each through its own setter.
	 */
	public void setValue(String text) {
		if (_label != null)
			_label.setText(text);

		if(_htmlObj != null)
			_htmlObj.setLabel(text);

		if(_multiLineObj != null)
			_multiLineObj.setText(text);
	}

	public void setVisible(boolean b) {
		if (_label != null)
			_label.setVisible(b);

		if(_htmlObj != null)
			_htmlObj.setVisible(b);

		if(_multiLineObj != null)         
			_multiLineObj.setVisible(b);
	}

	/**
	 * Prefers the single-line label, then the HTML label, then the plain multi-line label; null
	 * when nothing was built.
	 */
	public Component getComponent() {
		Component comp= null;
		if (_label != null)
			comp= _label;
		else if(_htmlObj != null)
			comp = _htmlObj;
		else if(_multiLineObj != null)
			comp = _multiLineObj;

		return comp;
	}
}
