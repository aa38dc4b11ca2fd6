/*
 * Builds a labelled numeric text field for a LongFieldBD and mirrors its text into the
 * descriptor's _value as a Long. The panel variant places a label, or an empty placeholder, in the
 * descriptor's grid column and the field one column to the right. The standalone variant puts both
 * into a 1x2 GridLayout panel. For editable fields the builder listens to its own document, so
 * each insert, remove or change runs modify, which reparses the text, and then the g$onChange
 * hook. setValue writes text with that listener detached, so the hook does not fire but modify
 * still runs. Read-only fields are borderless and transparent, and setValue updates them through
 * update, which leaves _value untouched.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.LongFieldBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.util.CommonUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class LongFieldBuilder extends ComponentBuilder implements DocumentListener
{
    private LongFieldBD _longBD;
    JTextComponent _textComponent;	
    JLabel _longLabel = null;

    public LongFieldBuilder() {
	this(null);
    }

    public LongFieldBuilder(LongFieldBD longBD) {

        _longBD = longBD;
    }
    
    public Component createComponent(JPanel parent) {
	if (_longBD == null) {
	    return null;
	}

	LayoutConstraints lc = _longBD._layoutConstraints;
	String gbc = null;

	int x = lc.gridx;
	int y = lc.gridy;
	int gh = lc.gridheight;
	int gw = lc.gridwidth;
	double weightx = lc.weightx;
	// weighty is truncated to an int, so 0.5 becomes 0. The label constraint then prints it as
	// "0.0" and the field constraint as "0".
	int weighty = (int)lc.weighty;
	String f = getFill(lc.fill);
	// The label gets a top inset of 4 on editable fields. Read-only fields use 2, the same as the
	// text field.
	String inset = "i=4:2:2:2";

        if(_longBD._options.contains(FieldOption.READONLY)) 
        	inset = "i=2:2:2:2";

	// The label text is the alias, then the units in parentheses, then a colon unless the trimmed
	// alias already ends with one. "Timeout" with "sec" gives "Timeout(sec):", while "Rate:" with
	// "kb" gives "Rate:(kb)" with no added colon.
	if (_longBD._alias != null) {
            String alias = _longBD._alias;
            if(_longBD._units != null) {
                alias = alias + "(" + _longBD._units + ")";
            }
            if(!_longBD._alias.trim().endsWith(":")) {
                alias = alias + ":";
            }
	    _longLabel = new JLabel(alias, JLabel.LEFT);
	    
	    // The label width is fixed to the sample string's pixel width in the label font, keeping
	    // the preferred height. Setting the minimum and maximum too stops the layout from resizing
	    // it.
	    if(_longBD._sampleLabelString != null) {
	        Dimension size = _longLabel.getPreferredSize();
	        FontMetrics fontMetrics = _longLabel.getFontMetrics(_longLabel.getFont());
	        size.width = fontMetrics.stringWidth(_longBD._sampleLabelString);
		_longLabel.setPreferredSize(size);
		_longLabel.setMinimumSize(size);
		_longLabel.setMaximumSize(size);
	    }
		
	    gbc = "x=" + x
		+ ",y=" + y
		+ ",gw=" + gw
		+ ",gh=" + gh
		+ ",a=nw,wx=0,wy=" + Double.toString(weighty)
		+ ",f=n,"
		+ inset;
	    parent.add(_longLabel, new GBC(gbc));
	}
	else {
	    gbc = "x=" + x
		+ ",y=" + y
		+ ",gw=" + gw
		+ ",gh=" + gh
		+ ",a=nw,wx=0,wy=" + Double.toString(weighty)
		+ ",f=n,"
		+ inset;
	    // The empty label holds the label cell, so the field still lands at column x+1.
	    parent.add(new JLabel(""), new GBC(gbc));
	}

	// The text is set again after setDocument because a replacement document does not carry over
	// the constructor's text.
	_textComponent = new JTextField(_longBD.getStringVal());
	boolean allowNegativeValue = _longBD._options.contains(FieldOption.ALLOW_NEGATIVE_NUM);

	NumericDocument doc = new NumericDocument(true, allowNegativeValue);
	doc.setMin(_longBD._min);
	doc.setMax(_longBD._max);
	_textComponent.setDocument(doc);
	// No document listener is attached yet, so this initial text does not run modify or
	// g$onChange.
	_textComponent.setText(_longBD.getStringVal());
	// READONLY takes precedence over UNEDITABLE. Only fields with neither flag get the white
	// background, the document listener and the key filter.
	if(_longBD._options.contains(FieldOption.READONLY)) {
	        _textComponent.setEditable(false);
		_textComponent.setBorder(new EmptyBorder(0, 0, 0, 0));
		_textComponent.setOpaque(false);
	}
	else if(_longBD._options.contains(FieldOption.UNEDITABLE)) {
	    _longBD._editable = false;
	}
	else {
	    Engine.setBackground(_textComponent, Color.white);
	    _textComponent.getDocument().addDocumentListener(this);
	    _textComponent.addKeyListener(new textKeyBoardListener());
	}

	// The condition reduces to "a sample string exists or fill is n". The width is the sample's
	// pixel width plus 10, or 100 when there is no sample. Fill is then forced to n so the layout
	// keeps this fixed size.
	if(_longBD._sampleString != null || (_longBD._sampleString == null && f == "n")) {
	    Dimension size = _textComponent.getPreferredSize();
	    FontMetrics fontMetrics = _textComponent.getFontMetrics(_textComponent.getFont());
	    size.width = (_longBD._sampleString == null ? 100: (fontMetrics.stringWidth(_longBD._sampleString) + 10));
	    _textComponent.setPreferredSize(size);
	    _textComponent.setMinimumSize(size);
	    _textComponent.setMaximumSize(size);
	    f = "n";
	}
		
	gbc = "x=" + (x + 1)
		+ ",y=" + y
		+ ",gw=" + gw
		+ ",gh=" + gh
		+ ",a=nw,wx=" + Double.toString(weightx)
	        + ",wy=" + Integer.toString(weighty)
		+ ",f=" + f
		+ ",i=2:2:2:2";
	parent.add(_textComponent, new GBC(gbc));

	// Only the first false flag is applied, checked in the order enabled, editable, visible. A
	// disabled field that is also marked invisible stays visible.
	if(!_longBD._enable){
	    setEnabled(false);
	}
	else if(!_longBD._editable){
	    setEditable(false);
	}
	else if(!_longBD._visibility){
	    setVisible(false);
	}
	return parent;
    }

    /**
     * Unlike the panel variant, the label is right-aligned with no units or colon, and no min, max
     * or UNEDITABLE handling is applied.
     */
    public Component createComponent() {
	if (_longBD == null) {
	    return null;
	}

	JPanel panel = new JPanel();
	panel.setLayout(new GridLayout(1,2));
	if (_longBD._alias != null) {
	    panel.add(new JLabel(_longBD._alias, JLabel.RIGHT));
        } else {
	    panel.add(new JLabel(""));
        }
	boolean allowNegativeValue = _longBD._options.contains(FieldOption.ALLOW_NEGATIVE_NUM);
	_textComponent = new JTextField(new NumericDocument(true, allowNegativeValue), "", 0);
	if(_longBD._options.contains(FieldOption.READONLY)) {
	        _textComponent.setEditable(false);
		_textComponent.setBorder(new EmptyBorder(0, 0, 0, 0));
		_textComponent.setOpaque(false);
	}
	else {
	    Engine.setBackground(_textComponent, Color.white);
	    // Editable fields swap the NumericDocument for a DigitDocument. The listener is attached
	    // before the initial text is set, so non-empty starting text runs modify and g$onChange
	    // once at creation.
	    _textComponent.setDocument(new DigitDocument());
	    _textComponent.getDocument().addDocumentListener(this);
	    _textComponent.addKeyListener(new textKeyBoardListener());
	}
	_textComponent.setText(_longBD.getStringVal());
	panel.add(_textComponent);
	return panel;
    }

    // Characters typed while Alt, Ctrl or Meta is held are replaced by BEL.
    class textKeyBoardListener extends KeyAdapter{
	boolean _ctrlKey = false;
	public void keyPressed(KeyEvent evt){
	    int keyCode = evt.getKeyCode(); 
	    if ((keyCode == KeyEvent.VK_ALT) ||(keyCode ==  KeyEvent.VK_CONTROL) ||
		(keyCode == KeyEvent.VK_META)){ 
		_ctrlKey = true; 
	    } 
	}
	public void keyReleased(KeyEvent evt){
	    int keyCode = evt.getKeyCode(); 
	    if ((keyCode == KeyEvent.VK_ALT) ||(keyCode ==  KeyEvent.VK_CONTROL) ||
		(keyCode == KeyEvent.VK_META)){ 
		_ctrlKey = false; 
	    } 
	}
	
	public void keyTyped(KeyEvent evt){     
	    if (_ctrlKey){
		// BEL replaces the typed character. The flag clears when the modifier is released or
		// after the next typed key.
		evt.setKeyChar('\7');
	    }
	    _ctrlKey = false;
	}
    }

    /**
     * Accepts only an Integer or null; null clears the field. Any other type, including a Long,
     * returns false and leaves the field unchanged.
     */
    public boolean setValue(Object value) {
	if (value != null && !(value instanceof Integer)) {
	    return false;
	}
        
	if(_longBD._options.contains(FieldOption.READONLY)) {
	    if (value != null) {
		update(value.toString());
	    }
	    else {
		update(null);
	    }
	}
	else {
      
	    // The listener is detached while the text is set, so setting a value programmatically does
	    // not call g$onChange. modify is run explicitly so that _value still follows the new text.
	    _textComponent.getDocument().removeDocumentListener(this);
	    if (value != null) {
		_textComponent.setText(value.toString());
	    }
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
	processEvent(e);
    }

    public void removeUpdate(DocumentEvent e) {
	processEvent(e);
    }

    public void changedUpdate(DocumentEvent e) {
	processEvent(e);
    }

    /**
     * modify runs before the hook, so g$onChange sees a _value that already reflects the edit.
     */
    public void processEvent(DocumentEvent e) {
        modify();
        try {
            _longBD.g$onChange();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    private void update(String value) {
	_textComponent.setText(value);
	_textComponent.repaint();
    }

    /**
     * The font turns bold on every change. Blank or whitespace-only text sets _value to null. Text
     * that does not parse, such as "12a", or " 5" because it is not trimmed before parsing, leaves
     * the previous _value.
     */
    private void modify() {
        _textComponent.setFont(CommonUtil.getBoldFont());
	_textComponent.repaint();
        if (_textComponent.getText().trim().length() != 0) {	
	    try {
	        _longBD._value = Long.valueOf(_textComponent.getText());
	    } catch (NumberFormatException e) {}
	    
	} else {
	    _longBD._value = null;
	}
    }

    /**
     * Opacity follows editability, so a non-editable field is drawn without its white background.
     */
    public void setEditable(boolean b) {
        _textComponent.setEditable(b);
	_textComponent.setOpaque(b);
    }

    /**
     * The label follows the field only when the panel variant created it from an alias.
     */
    public void setEnabled(boolean b) {
        _textComponent.setEnabled(b);
	if(_longLabel != null) {
	    _longLabel.setEnabled(b);
	}
    }

    public void setVisible(boolean b) {
        _textComponent.setVisible(b);
	if(_longLabel != null) {
	    _longLabel.setVisible(b);
	}
    }

    public Component getComponent() {
	return _textComponent;
    }
}
