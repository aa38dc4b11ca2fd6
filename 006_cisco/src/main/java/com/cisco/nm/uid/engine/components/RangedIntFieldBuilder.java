/*
 * Builds a labelled integer text field for a RangedIntFieldBD inside a GridBagLayout panel, with
 * the label (or an empty placeholder label) in column x and the field in column x+1. The field's
 * NumericDocument is bounded by the value's min and max, and when the field is editable this
 * builder listens to that document. Each user edit runs modify, which bolds the font and pushes
 * the parsed integer into the BD, and then calls g$onChange. setValue detaches the listener while
 * it writes, so changes made from code update the BD but never fire g$onChange. destruct removes
 * both listeners and drops the field reference.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.RangedIntFieldBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.util.CommonUtil;
import com.cisco.nm.util.enum_.OutOfRangeException;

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

public class RangedIntFieldBuilder extends ComponentBuilder implements DocumentListener {

	private RangedIntFieldBD _rangedIntBD;
	/**
	 * Created by createComponent(JPanel); it is null before that call and again after destruct.
	 */
	JTextComponent _textComponent;
	/**
	 * Only set when the field is neither READONLY nor UNEDITABLE.
	 */
	protected textKeyBoardListener _keyListener;
	/**
	 * Only set when the BD has an alias, which is why setEnabled and setVisible check it for null.
	 */
	JLabel _intRangeLabel = null;

	public RangedIntFieldBuilder() {
		// With a null BD both createComponent overloads return null.
		this(null);

	}

	/**
	 * Constructor for the RangedIntFieldBuilder object
	 *
	 * @param rangedIntBD	RangedIntFieldBD Object
	 */
	public RangedIntFieldBuilder(RangedIntFieldBD rangedIntBD) {
		super(rangedIntBD);
		this._rangedIntBD = rangedIntBD;
	}

	/**
        *	panel needs to be passed
 	*/

	public Component createComponent(JPanel parent) {
            if(_rangedIntBD == null) {
               return null;
            }
		/*************** Setup the Layout Constraints ***************/

		LayoutConstraints lc = _rangedIntBD._layoutConstraints;

		String gbc		= null;
		int x			= lc.gridx;
		int y			= lc.gridy;
		int gh			= lc.gridheight;
		int gw			= lc.gridwidth;
		// The weights are cast to int, so a weight of 0.5 becomes 0 in the constraint strings
		// built below.
		int weightx		= (int)lc.weightx;
		int weighty		= (int)lc.weighty;
		String f		= getFill(lc.fill);
		// Read-only fields have no border, and they use a 2-pixel top inset instead of 4.
		String inset		= "i=4:2:2:2";
		if(_rangedIntBD._options.contains(FieldOption.READONLY))
			inset		= "i=2:2:2:2";

		GBC constraints = null;
		if (_rangedIntBD._alias != null) {
		    // Label text is the alias, then " (units)" if units are set, then ":" if not already
		    // there, e.g. alias "Timeout" with units "sec" gives "Timeout (sec):". The colon test
		    // looks at the trimmed alias alone, so "Port:" with units "ms" gives "Port: (ms)".
		    String alias			= _rangedIntBD._alias;
                    if(_rangedIntBD._units != null)
                        alias = alias + " (" + _rangedIntBD._units + ")";
                    if (!_rangedIntBD._alias.trim().endsWith(":"))
                            alias = alias + ":";
		    _intRangeLabel			= new JLabel(alias, JLabel.LEFT);
                    // A sample label string fixes the label width to that string's pixel width
                    // while keeping the preferred height. Setting the minimum, preferred and
                    // maximum sizes alike stops GridBagLayout from resizing the label.
                    if(_rangedIntBD._sampleLabelString != null) {
                     Dimension size = _intRangeLabel.getPreferredSize();
                     FontMetrics fontMetrics = _intRangeLabel.getFontMetrics(_intRangeLabel.getFont());
                         size.width = fontMetrics.stringWidth(_rangedIntBD._sampleLabelString);
                         _intRangeLabel.setPreferredSize(size);
                         _intRangeLabel.setMinimumSize(size);
                         _intRangeLabel.setMaximumSize(size);
                     }
		    gbc		= "x=" + x + ",y=" + y + ",gw=" + gw + ",gh=" + gh + ",a=nw,wx=0"
				+ ",wy=" + Double.toString(weighty) + ",f=n," + inset;
		    constraints			= new GBC(gbc);
		    parent.add(_intRangeLabel, constraints);
		}
		else {
		     // Without an alias an empty label still fills column x, so the field stays in column
		     // x+1.
		     gbc		= "x=" + x + ",y=" + y + ",gw=" + gw + ",gh=" + gh + ",a=nw,wx=0"
			                  + ",wy=" + Double.toString(weighty) + ",f=n," + inset;
		    constraints		= new GBC(gbc);
		    parent.add(new JLabel(""), constraints);
		}
              // setDocument swaps in an empty NumericDocument and the initial text is lost, so the
              // text is set again afterwards. No listener is attached yet, so this does not call
              // modify.
              _textComponent = new JTextField(_rangedIntBD.getStringVal());
              boolean allowNegativeValue = _rangedIntBD._options.contains(FieldOption.ALLOW_NEGATIVE_NUM);
              NumericDocument doc = new  NumericDocument(false, allowNegativeValue);

              doc.setMin(_rangedIntBD.g$getValue().getMinValue());
              doc.setMax(_rangedIntBD.g$getValue().getMaxValue());
              _textComponent.setDocument(doc);
              _textComponent.setText(_rangedIntBD.getStringVal());

             // Three modes. READONLY gives a borderless, transparent, non-editable field with no
             // listeners. UNEDITABLE only clears the BD's _editable flag, which the state checks
             // below turn into setEditable(false). Any other case gets a white, listened-to field.
             if(_rangedIntBD._options.contains(FieldOption.READONLY)) {
              _textComponent.setEditable(false);
              _textComponent.setBorder(new EmptyBorder(0,0,0,0));
              _textComponent.setOpaque(false);
             }
            else if(_rangedIntBD._options.contains(FieldOption.UNEDITABLE)) {
                     _rangedIntBD._editable = false;
            } else {
              Engine.setBackground(_textComponent,Color.white);
              _textComponent.getDocument().addDocumentListener(this);
              _keyListener = new  textKeyBoardListener();
              _textComponent.addKeyListener(_keyListener);
            }

            // The condition reduces to "sample string set, or fill is n". A sample string gives
            // its pixel width plus 10 (60 becomes 70), otherwise the width is 100. Fill is then
            // forced to "n" so GridBagLayout keeps that width.
            if(_rangedIntBD._sampleString != null || (_rangedIntBD._sampleString == null && f == "n")) {
                Dimension size = _textComponent.getPreferredSize();
                FontMetrics fontMetrics = _textComponent.getFontMetrics(_textComponent.getFont());
                    size.width = (_rangedIntBD._sampleString == null) ? 100:fontMetrics.stringWidth(_rangedIntBD._sampleString) + 10;
                _textComponent.setPreferredSize(size);
                _textComponent.setMinimumSize(size);
                _textComponent.setMaximumSize(size);
                f =  "n";
            }

            gbc			= "x=" + (x+1) + ",y=" + y + ",gw=" + gw + ",gh=" + gh + ",a=nw,wx=" + Double.toString(weightx) + ",wy="
				+ Integer.toString(weighty) + ",f=" + f + ",i=2:2:2:2";
            constraints			= new GBC(gbc);
            parent.add(_textComponent, constraints);
            // Only the first matching state is applied: a disabled field is not also made
            // non-editable, and visibility is only applied to a field that is enabled and
            // editable.
            if (!_rangedIntBD._enable)
                setEnabled(false);
            else if (!_rangedIntBD._editable) {
                setEditable(false);
            } else if (!_rangedIntBD._visibility) {
                setVisible(false);
            }
            constraints = null;

            // Returns the parent panel, not the field; getComponent returns the field.
            return parent;
	}
	public Component createComponent() {
          if(_rangedIntBD == null)
              return null;

          // Wraps the field in a fresh panel with the engine's default background.
          JPanel panel	= new JPanel();
          Engine.setDefaultBackground(panel);

          if (_rangedIntBD._layoutConstraints != null) {
              panel.setLayout(new GridBagLayout());
          }
          return createComponent(panel);
	}
	/**
	 * Tracks whether Alt, Ctrl or Meta is held. While one is, keyTyped replaces the typed
	 * character with char 7 instead of the key's own character. The flag is cleared after every
	 * typed key, so only the first character typed after a modifier press is replaced.
	 */
	class textKeyBoardListener extends KeyAdapter {
             boolean _ctrlKey  = false;

       public void keyPressed(KeyEvent evt) {
              int keyCode = evt.getKeyCode();
             if ((keyCode == KeyEvent.VK_ALT) || (keyCode == KeyEvent.VK_CONTROL) || (keyCode == KeyEvent.VK_META)) {
                  _ctrlKey = true;
           }
       }
       public void keyReleased(KeyEvent evt) {
              int keyCode = evt.getKeyCode();
             if ((keyCode == KeyEvent.VK_ALT) || (keyCode == KeyEvent.VK_CONTROL) || (keyCode == KeyEvent.VK_META)) {
                  _ctrlKey = false;
           }
       }
       public void keyTyped(KeyEvent evt) {
              if (_ctrlKey) {
                     evt.setKeyChar((char)7);
                }
             _ctrlKey = false;
       }
     }

       public boolean  setValue(Object value) {
           // Any non-null value that is not an Integer is refused with false; null clears the
           // field.
           if (value != null && !(value instanceof Integer))
               return false;

          // A read-only field has no document listener, so its text is written directly without
          // modify.
          if(_rangedIntBD._options.contains(FieldOption.READONLY)) {
            if(value != null)
              update(value.toString());
             else
              update(null);
           }
            else {
              // The listener is removed around setText so the write does not reach processEvent
              // and g$onChange. modify is then called once by hand to bold the text and store the
              // value, and the caret moves to the end.
              _textComponent.getDocument().removeDocumentListener(this);
              if(value != null)
              _textComponent.setText(value.toString());
                else {
                  _textComponent.setText("");
                }
                modify();
                _textComponent.setCaretPosition(_textComponent.getText().length());
                _textComponent.getDocument().addDocumentListener(this);

            }
            return true;
	}
        public void insertUpdate(DocumentEvent e) {
          // Insert, remove and attribute changes all take the same path.
          processEvent(e);
        }

        public void removeUpdate(DocumentEvent e) {
          processEvent(e);
        }

        public void changedUpdate(DocumentEvent e) {
           processEvent(e);
        }
        /**
         * Every document change marks the field and updates the value. Exceptions thrown by
         * g$onChange are printed.
         */
        public void processEvent(DocumentEvent e) {
          // modify runs first so the BD already holds the new value when g$onChange reads it.
          modify();
            try {
              _rangedIntBD.g$onChange();
            }
            catch (Exception ex) {
              ex.printStackTrace();
            }

        }
	/**
	 * Writes the text and repaints without modify, so the BD value and font are left as they are.
	 */
	private void update (String value) {
	    _textComponent.setText(value);
	    _textComponent.repaint();
	}
        /**
         * The bold font marks the field as changed. Non-blank text is parsed untrimmed, e.g. "42"
         * stores 42, while " 42", "4x" or an out-of-range number raise an exception that is
         * swallowed, leaving the text as typed. Blank text stores null through g$setVal_FromImpl.
         */
        private void   modify() {
          _textComponent.setFont(CommonUtil.getBoldFont());
          _textComponent.repaint();
          if(_textComponent.getText().trim().length() != 0) {
            try {
              _rangedIntBD.g$getValue().setValue(Integer.parseInt(_textComponent.getText()));
            }
            catch(OutOfRangeException outRangeEx) {}
            catch(NumberFormatException e) {}
          }
          else {
            _rangedIntBD.g$setVal_FromImpl(null);
          }
	}
	public void setEditable (boolean b) {
		_textComponent.setEditable(b);
                // Opacity follows editability, so a non-editable field shows the parent's
                // background.
                _textComponent.setOpaque(b);
	}

	public void setEnabled(boolean b) {
		_textComponent.setEnabled(b);
		if (_intRangeLabel != null)
		   _intRangeLabel.setEnabled(b);
	}

	public void setVisible(boolean b) {
		_textComponent.setVisible(b);
		if (_intRangeLabel != null)
		   _intRangeLabel.setVisible(b);
	}

	public Component getComponent() {
		// Null before createComponent and after destruct.
		return _textComponent;
	}
	public void destruct() {
        // Each step is null-checked, so destruct is harmless before createComponent or when the
        // field had no listeners.
        if(_textComponent != null)
           _textComponent.getDocument().removeDocumentListener(this);
        if((_textComponent != null) && (_keyListener != null))
            _textComponent.removeKeyListener(_keyListener);
        _keyListener = null;
        _textComponent = null;
        super.destruct();
    }
}
