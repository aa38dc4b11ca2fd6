/*
 * Builds one integer-entry row in a grid-bag panel from an IntegerFieldBD descriptor: a label, or
 * an empty placeholder, in column x and a text field in column x+1. The field's document is a
 * NumericDocument bounded by the descriptor's min and max, and it accepts a minus sign only with
 * ALLOW_NEGATIVE_NUM. Editable fields register this builder as their document listener, so each
 * edit runs modify(), which parses the text into the descriptor's _value, and then calls
 * g$onChange. setValue writes values in from code with the listener detached, and destruct removes
 * the listeners and drops the field.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.util.CommonUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

// Integer
public class IntegerFieldBuilder extends ComponentBuilder
                                 implements DocumentListener {
    /**
     * Descriptor that drives the whole row; when it is null, both createComponent methods return
     * null and build nothing.
     */
    private IntegerFieldBD _integerBD;
	JTextComponent _textComponent;
    JLabel _integerLabel = null;
    /**
     * Set only for fields that are neither READONLY nor UNEDITABLE; destruct removes it from the
     * field.
     */
    protected textKeyBoardListener _keyListener;

	public IntegerFieldBuilder() {
		this(null);
	}

    public IntegerFieldBuilder(IntegerFieldBD integerBD) {
        super(integerBD);
        _integerBD = integerBD;
    }
	
    /**
     * Adds the label and the field to the given parent and returns the parent, not the field;
     * getComponent returns the field itself.
     */
    public Component createComponent(JPanel parent) {
        if (_integerBD == null)
            return null;

		LayoutConstraints lc = _integerBD._layoutConstraints;
		// Without layout constraints the label goes to cell 0,0 and the field to cell 1,0.
		if (lc == null)
			lc = new LayoutConstraints().setGridx(0).setGridy(0);
		String gbc = null;

		int x= lc.gridx, y= lc.gridy;
		int gh= lc.gridheight, gw= lc.gridwidth;
		double weightx= lc.weightx, weighty= lc.weighty;
		String fill= getFill(lc.fill);

		// Read-only rows use 2 instead of 4 as the first inset value of the label cell.
		String inset = "i=4:2:2:2";
        if (_integerBD._options.contains(FieldOption.READONLY))
            inset = "i=2:2:2:2";

        GBC constraints = null;

		// Label
		if (_integerBD._alias != null) {
            String alias = _integerBD._alias;
            // Units go in parentheses after the alias, for example alias "Timeout" with units
            // "sec" gives "Timeout (sec):".
            if (_integerBD._units != null)
                alias = alias + " (" + _integerBD._units + ")";

            // The colon test looks at the bare alias, so alias "Count:" with units "ms" gives
            // "Count: (ms)" and no colon is appended.
            if (! _integerBD._alias.trim().endsWith(":"))
                alias += ":";

            _integerLabel = new JLabel( alias, JLabel.LEFT );

			if (_integerBD._sampleLabelString != null) {
                Dimension	size= _integerLabel.getPreferredSize();
                FontMetrics fontMetrics = _integerLabel.getFontMetrics(_integerLabel.getFont());

                // Width comes from the sample label string and height stays the preferred height,
                // so labels that share a sample line up whatever their alias length.
                size.width = fontMetrics.stringWidth(_integerBD._sampleLabelString);
				_integerLabel.setPreferredSize(size);
				_integerLabel.setMinimumSize(size);
				_integerLabel.setMaximumSize(size);
            }

			// The label cell never stretches: horizontal weight 0 and fill none.
			gbc= "x=" + x + ",y=" + y + ",gw=" + gw + ",gh=" + gh +
                 ",a=nw,wx=0,wy=" + Double.toString(weighty) + ",f=n," +
				 inset;
            constraints = new GBC(gbc);
			parent.add(_integerLabel, constraints);
        }
		else {
			gbc= "x=" + x + ",y=" + y + ",gw=" + gw + ",gh=" + gh +
                 ",a=nw,wx=0,wy=" + Double.toString(weighty) + ",f=n," +
				 inset;
            constraints = new GBC(gbc);
			// An empty label still takes the label cell, so the field stays in column x+1 as in
			// rows that have an alias.
			parent.add(new JLabel(""), constraints);
		}

		_textComponent= new JTextField(_integerBD.getStringVal());

        boolean allowNegativeValue = 
            _integerBD._options.contains(FieldOption.ALLOW_NEGATIVE_NUM);

        NumericDocument doc = new NumericDocument(false, 
                                                  allowNegativeValue);
        doc.setMin(_integerBD._min);
        doc.setMax(_integerBD._max);

		_textComponent.setDocument(doc);

		// setDocument replaced the document that held the constructor's text, so the value is set
		// again into the numeric document.
		_textComponent.setText(_integerBD.getStringVal());

        // READONLY shows the value as borderless, transparent text. UNEDITABLE only clears the
        // descriptor's _editable flag, which leads to setEditable(false) further down. Any other
        // field becomes fully editable.
        if (_integerBD._options.contains(FieldOption.READONLY)) {
            _textComponent.setEditable(false);
            _textComponent.setBorder(new EmptyBorder(0, 0, 0, 0));
            _textComponent.setOpaque(false);
        }
        else if (_integerBD._options.contains(FieldOption.UNEDITABLE)) {
            _integerBD._editable = false;
        }
		else {
			Engine.setBackground(_textComponent, Color.white);
            // The listener is added after the initial setText, so filling in the starting value
            // neither runs modify nor fires g$onChange.
            _textComponent.getDocument().addDocumentListener(this);
            _keyListener = new textKeyBoardListener();
			_textComponent.addKeyListener(_keyListener);
        }

		// A sample string fixes the width at its pixel width plus 10. With no sample and fill "n",
		// the width is fixed at 100. In both cases fill is then forced to "n" so the grid cell
		// does not stretch the field.
		if ((_integerBD._sampleString != null) ||
			(_integerBD._sampleString == null && fill == "n")) {

            Dimension size = _textComponent.getPreferredSize();
            FontMetrics fontMetrics = _textComponent.getFontMetrics(_textComponent.getFont());

			size.width = (_integerBD._sampleString == null) ? 100 : fontMetrics.stringWidth(_integerBD._sampleString) + 10;
			_textComponent.setPreferredSize(size);
			_textComponent.setMinimumSize(size);
			_textComponent.setMaximumSize(size);

			fill = "n";
        }

		// The field sits one column right of the label and takes the descriptor's weights and
		// fill.
		gbc= "x=" + (x+1) + ",y=" + y + ",gw=" + gw + ",gh=" + gh +
             ",a=nw,wx=" + Double.toString(weightx) + ",wy=" + Double.toString(weighty) +
             ",f=" + fill + ",i=2:2:2:2";
        constraints = new GBC(gbc);
		parent.add(_textComponent, constraints);

		// Set the visibility and/or enabled/disabledMode
		if (!_integerBD._enable)
            setEnabled(false);
		else if (!_integerBD._editable)
             setEditable(false);
		else if (!_integerBD._visibility)
            setVisible(false);

        constraints = null;

        return parent;
    }
	
    /**
     * Wraps the row in a new panel; it uses GridBagLayout only when the descriptor has layout
     * constraints, otherwise JPanel's default layout.
     */
    public Component createComponent() {
        if (_integerBD == null)
            return null;
        
		JPanel	panel= new JPanel();
        Engine.setDefaultBackground(panel);

		if (_integerBD._layoutConstraints != null)
			panel.setLayout(new GridBagLayout());

        return createComponent(panel);
	}

    /**
     * Tracks whether Alt, Ctrl or Meta is down, so that a key typed with one of them reaches the
     * field as character 7 instead of its normal character.
     */
    class textKeyBoardListener extends KeyAdapter {
        boolean _ctrlKey = false;

		public void keyPressed(KeyEvent evt) {
            int keyCode = evt.getKeyCode();

			if ( (keyCode == KeyEvent.VK_ALT) ||
                 (keyCode == KeyEvent.VK_CONTROL) ||
                 (keyCode == KeyEvent.VK_META)) 
                _ctrlKey = true;
		}

		public void keyReleased(KeyEvent evt) {
            int keyCode = evt.getKeyCode();

			if ( (keyCode == KeyEvent.VK_ALT) ||
                 (keyCode == KeyEvent.VK_CONTROL) ||
                 (keyCode == KeyEvent.VK_META)) 
                _ctrlKey = false;
		}

		public void keyTyped(KeyEvent evt) {
			if (_ctrlKey)
				evt.setKeyChar( (char) 7);

			// Cleared after every typed key, so while the modifier stays down only the first typed
			// key is altered, until the modifier is pressed again.
			_ctrlKey = false;
		}
    }

	/**
	 * Accepts only an Integer or null and returns false for any other type without changing
	 * anything. Read-only fields just show the text and leave _value as it is. Editable fields
	 * detach the listener so g$onChange is not fired, then let modify() sync _value and put the
	 * caret at the end before the listener is reattached.
	 */
	public boolean setValue(Object value) {
        if (value == null || value instanceof java.lang.Integer) {
            if (_integerBD._options.contains(FieldOption.READONLY)) {
                if (value != null)
                    update(value.toString());
                else
                    update(null);
            }
            else {
                _textComponent.getDocument().removeDocumentListener(this);
                if (value != null)
                    _textComponent.setText(value.toString());
                else
                    _textComponent.setText("");
                    
                modify();
                _textComponent.setCaretPosition(_textComponent.getText().length());
                _textComponent.getDocument().addDocumentListener(this);
            }
            return true;
        }
        else {
            return false;
        }
    }

	// DocumentListener interface
    public void insertUpdate(DocumentEvent e) {
		processEvent(e);
	}

    public void removeUpdate(DocumentEvent e) {
        processEvent(e);
    }

    public void changedUpdate(DocumentEvent e) {
        processEvent(e);
    }

    /**
     * All three document events end here. Exceptions from g$onChange are swallowed, so a failing
     * handler does not interrupt typing.
     */
    public void processEvent(DocumentEvent e) {
		modify();

		try {
            _integerBD.g$onChange();
        } catch (Exception ex) {}
	}

    private void update(String value) {
        _textComponent.setText(value);
        _textComponent.repaint();
    }

    /**
     * Every change turns the field bold, including changes made through setValue. Text "42" stores
     * 42; text that fails to parse, such as "-", leaves the previous _value; blank text stores
     * null.
     */
    private void modify() {
        _textComponent.setFont(CommonUtil.getBoldFont());
        _textComponent.repaint();

        if (_textComponent.getText().trim().length() != 0) {
            try {
                _integerBD._value =
                    java.lang.Integer.valueOf(_textComponent.getText());
            }
            catch (NumberFormatException nfe1) {}
        }
        else {
            _integerBD._value = null;
        }
    }

    /**
     * A field that is not editable is also made non-opaque, so the parent's background shows
     * through.
     */
    public void setEditable(boolean b) {
        _textComponent.setEditable(b);
        _textComponent.setOpaque(b);
    }

    public void setEnabled(boolean b) {
        _textComponent.setEnabled(b);
        if (_integerLabel != null)
            _integerLabel.setEnabled(b);
    }

    public void setVisible(boolean b) {
        _textComponent.setVisible(b);
        if (_integerLabel != null)
            _integerLabel.setVisible(b);
    }

    public Component getComponent() {
        return _textComponent;
    }

    /**
     * The null checks let destruct run even when createComponent never built the field.
     */
    public void destruct() {
        if (_textComponent != null)
            _textComponent.getDocument().removeDocumentListener(this);

        if (_textComponent != null && _keyListener != null)
            _textComponent.removeKeyListener(_keyListener);

        _keyListener = null;
        _textComponent = null;
        super.destruct();
    }
}
