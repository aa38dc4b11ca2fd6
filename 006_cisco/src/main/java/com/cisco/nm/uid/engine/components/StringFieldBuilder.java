package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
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

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

//-----------------------------------------------------------------------
public class StringFieldBuilder extends ComponentBuilder implements DocumentListener
{
	private StringFieldBD _stringBD;
	JTextComponent _textComponent;
	JLabel _stringLabel;
	UIDLabelValue _stringValue;
	protected textKeyBoardListener _keyListener;
	
	//-------------------------------------------------------------------
	public StringFieldBuilder()
	{
		this(null);
	}
	
	//-------------------------------------------------------------------
	public StringFieldBuilder(StringFieldBD stringBD)
	{
		super(stringBD);
		_stringBD = stringBD;
	}

	//-------------------------------------------------------------------
	public Component createComponent(JPanel parent)
	{
		if (_stringBD == null) return null;
		
		LayoutConstraints lc = _stringBD._layoutConstraints;
		String gbc = null; 
		String fill = null;
		String inset = null;
		int x=0, y=0;
		int gh=0, gw=0;
		double weightx = 0.0, weighty = 0.0;
		
		if (lc != null)
		{
			x = lc.gridx;
			y = lc.gridy;
			gh = lc.gridheight;
			gw = lc.gridwidth;
			weightx = lc.weightx;
			weighty = lc.weighty;
			fill = getFill(lc.fill);
			inset = getInsets(lc.insets);
		}
		
		createLabelComponent(parent);
		if (_stringBD._options.contains(FieldOption.READONLY))
        {
			_stringValue = new UIDLabelValue(_stringBD);
            Border border = _stringValue.getBorder();
            if (border == null)
                border = BorderFactory.createEmptyBorder(0, 1, 0, 0);
            else
                border = BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0), border);
            _stringValue.setBorder(border);
        }
		else if (_stringBD._options.contains(FieldOption.UNEDITABLE))
		{
			_textComponent = new JTextField(_stringBD.getStringVal());
            _stringBD._editable = false;
		}
		else
		{
			_textComponent = new JTextField(_stringBD.getStringVal());
			Engine.setBackground (_textComponent, Color.white);
			_textComponent.getDocument().addDocumentListener(this);
			_keyListener = new textKeyBoardListener();
			_textComponent.addKeyListener (_keyListener);
		}
		
		// Adjust component's size
		if (_stringBD._sampleString != null ||
				(_stringBD._sampleString == null && fill == "n"))
		{
			Dimension size = null;
			
			if (_textComponent != null)
				size = _textComponent.getPreferredSize();
			else if (_stringValue != null)
				size = _stringValue.getPreferredSize();
			
			FontMetrics fontMetrics = null;
			
			if (_textComponent != null)
				fontMetrics = _textComponent.getFontMetrics (_textComponent.getFont());
			else if (_stringValue != null) {
				fontMetrics = _stringValue.getFontMetrics (_stringValue.getFont());
			}
			size.width = (_stringBD._sampleString == null) ? 100 : fontMetrics.stringWidth (_stringBD._sampleString) + 10;
			
			if (_stringBD._options.contains(FieldOption.READONLY)) {
				if (_stringBD._sampleString != null) {
					size.height = fontMetrics.getHeight();				
				}
				_stringValue.setPreferredSize (size);
				_stringValue.setMinimumSize (size);
				_stringValue.setMaximumSize (size);
			} else {
				_textComponent.setPreferredSize (size);
				_textComponent.setMinimumSize (size);
				_textComponent.setMaximumSize (size);
			}
			
			if (lc != null) {
				fill = "n";
			} 
		}
		
		// Create constraints for the value component
		GBC constraints = null;
		
		if (lc != null) {
			gbc = "x=" + (x+1) + ",y=" + y + ",gw=" + gw + ",gh=" + gh + ",a=nw,wx=" + Double.toString(weightx) + ",wy=" + Double.toString(weighty) + ",f=" + fill + "," + ((inset != null) ? inset : "i=2:2:2:2");
			constraints = new GBC(gbc);
		}
		
		if (_textComponent != null) {
			if(constraints == null)
				parent.add(_textComponent);
			else
				parent.add(_textComponent, constraints);
			if (_stringBD._relPos != null) {
				Dimension labelSize = _stringLabel != null ? _stringLabel.getPreferredSize() : null; 
				Dimension size = _textComponent.getPreferredSize();
				if (labelSize != null)
					_textComponent.setBounds((int)_stringBD._relPos.getX() + labelSize.width, (int)_stringBD._relPos.getY(), size.width, size.height);
				else
					_textComponent.setBounds((int)_stringBD._relPos.getX(), (int)_stringBD._relPos.getY(), size.width, size.height);
			}
		} else {
			if(constraints == null)
				parent.add(_stringValue);
			else
				parent.add(_stringValue, constraints);
			if (_stringBD._relPos != null) {
				Dimension labelSize = _stringLabel != null ? _stringLabel.getPreferredSize() : null; 
				Dimension size = _stringValue.getPreferredSize(); 
				if (labelSize != null)
					_stringValue.setBounds((int)_stringBD._relPos.getX() + labelSize.width, (int)_stringBD._relPos.getY(), size.width, size.height);
				else
					_stringValue.setBounds((int)_stringBD._relPos.getX(), (int)_stringBD._relPos.getY(), size.width, size.height);
			}
		}
		
		constraints = null;

		if (!_stringBD._enable) {
			setEnabled(false);
		} 
		
		if (!_stringBD._editable) {
			setEditable(false);
		} 

		if (!_stringBD._visibility) {
			setVisible (false);
		} 

		if (_stringBD._toolTip != null)
			if(_textComponent != null)
				_textComponent.setToolTipText(_stringBD._toolTip);
			else
				_stringValue.setToolTipText(_stringBD._toolTip);
		
		return parent;
	}

    //-------------------------------------------------------------------
    public void createLabelComponent(JPanel parent)
    {
        createLabelComponent(parent, "i=4:2:2:2");
    }

    //-------------------------------------------------------------------
    public void createLabelComponent(JPanel parent, String inset)
    {
        LayoutConstraints lc = _stringBD._layoutConstraints;
        String gbc = null;
        String fill = null;
        int x=0, y=0;
        int gh=0, gw=0;
        double weightx = 0.0, weighty = 0.0;

        if (lc != null)
        {
            x = lc.gridx;
            y = lc.gridy;
            gh = lc.gridheight;
            gw = lc.gridwidth;
            weighty = lc.weighty;
            fill = getFill(lc.fill);
            if (_stringBD._options.contains(FieldOption.READONLY))
                inset = "i=2:2:2:2";    
        }

        // Create and initialize the label
        GBC constraints = null;
        if (_stringBD._alias != null)
        {
            if(!_stringBD._alias.trim().endsWith(":"))
                _stringBD._alias = new StringBuffer().append(_stringBD._alias).append(":").toString();
            _stringLabel = new JLabel (_stringBD._alias, JLabel.LEFT);
            if (_stringBD._sampleLabelString != null) {
                Dimension size = _stringLabel.getPreferredSize();
                FontMetrics fontMetrics = _stringLabel.getFontMetrics (_stringLabel.getFont());
                size.width = fontMetrics.stringWidth (_stringBD._sampleLabelString);
                _stringLabel.setPreferredSize (size);
                _stringLabel.setMinimumSize (size);
                _stringLabel.setMaximumSize (size);                    
            }
            gbc = "x=" + x + ",y=" + y + ",gw=" + gw + ",gh=" + gh +
                   ",a=nw,wx=" + "0" + ",wy=" + Double.toString(weighty) + ",f=n," +
                   inset;

            constraints = new GBC(gbc);
            if(lc != null)
                parent.add(_stringLabel, constraints);
            else
                parent.add(_stringLabel);
            if(_stringBD._relPos != null)
            {
                Dimension size = _stringLabel.getPreferredSize();
                _stringLabel.setBounds((int)_stringBD._relPos.getX(), (int)_stringBD._relPos.getY(), size.width, size.height);
            }
        }
        else
        {
            gbc = "x=" + x + ",y=" + y + ",gw=" + gw + ",gh=" + gh +
                    ",a=nw,wx=" + "0" + ",wy=" + Double.toString(weighty) + ",f=n," +
                    inset;
            constraints = new GBC(gbc);
            if(lc != null)
                parent.add(new JLabel(""), constraints);
            else
                parent.add(new JLabel(""));
        }
        constraints = null;        
    }
    
	//-------------------------------------------------------------------
	public Component createComponent()
	{
		if (_stringBD == null) return null;
		
		JPanel panel = new JPanel();
		Engine.setDefaultBackground (panel);
		if (_stringBD._layoutConstraints != null) {
			panel.setLayout (new GridBagLayout());
		}
		
		return createComponent(panel);
	}

	//inner class definition
	class textKeyBoardListener extends KeyAdapter
	{
		boolean _ctrlKey = false;
		
		public void keyPressed (KeyEvent evt)
		{
			int keyCode = evt.getKeyCode();
			if (keyCode == KeyEvent.VK_ALT || keyCode == KeyEvent.VK_CONTROL || keyCode == KeyEvent.VK_META)
				_ctrlKey = true;
		}
		
		public void keyReleased (KeyEvent evt)
		{
			int keyCode = evt.getKeyCode();
			if (keyCode == KeyEvent.VK_ALT || keyCode == KeyEvent.VK_CONTROL || keyCode == KeyEvent.VK_META)
				_ctrlKey = false;
		}
		
		public void keyTyped (KeyEvent evt)
		{
			// Replace characters typed with a modifier held by a bell character
			if (_ctrlKey)
				evt.setKeyChar('\u0007');	
			_ctrlKey = false;
		}
	}
	
	public boolean setValue (Object value)
	{
		if (value == null)
			value = new String();
		
		if (! (value instanceof String))
			return false;
		 
		if (_stringBD._options.contains (FieldOption.READONLY))
			update ((String)value);
		else {
	
			// Turn off notifications
			_textComponent.getDocument().removeDocumentListener(this);

			_textComponent.setText ((String)value);
			modify();

			// Move cursor to the end of the text
			_textComponent.setCaretPosition (_textComponent.getText().length());

			// Restore notification of the local listener
			_textComponent.getDocument().addDocumentListener(this);
		}
		
		return true;
	}
	
	//-------------------------------------------------------------------
	// public implementations of DocumentListener
	//-------------------------------------------------------------------

	//-------------------------------------------------------------------
	/**
	 * Implementation of DocumentListener.
	 * Gives notification that there was an insert into the document.
	 * @param e the document event
	 */
	public void insertUpdate(DocumentEvent e)
	{
		processEvent(e);
	}

	//-------------------------------------------------------------------
	/**
	 * Implementation of DocumentListener.
	 * Gives notification that a portion of the document has been removed.
	 * @param e the document event
	 */
	public void removeUpdate(DocumentEvent e)
	{
		processEvent(e);
	}

	//-------------------------------------------------------------------
	/**
	 * Implementation of DocumentListener.
	 * Gives notification that an attribute or set of attributes changed.
	 * @param e the document event
	 */
	public void changedUpdate(DocumentEvent e)
	{
		processEvent(e);
	}

	//-------------------------------------------------------------------
	public void processEvent (DocumentEvent e)
	{
		modify();
		try {
			_stringBD.g$onChange();
		} catch (Exception ex) {
		}
	}
	
	public void update (String value)
	{
		if(_stringValue != null) {
			_stringValue.setText (value);
			_stringValue.repaint();
		}
	}
	
	//-------------------------------------------------------------------
	private void modify()
	{
		if (_textComponent != null) {
			_textComponent.setFont (CommonUtil.getBoldFont());
			_textComponent.repaint();
			_stringBD._value = _textComponent.getText();
		}
	}

	public void setEditable(boolean b)
	{
		if (_textComponent != null) {
			_textComponent.setEditable(b);
			_textComponent.setOpaque(b);
		}
	}
	
	public void setEnabled(boolean b)
	{
		if (_textComponent != null) {
			_textComponent.setEnabled(b);
		}
    	if(_stringValue != null)
            _stringValue.setEnabled(b);
    	if(_stringLabel != null)
    		_stringLabel.setEnabled(b);
	}
	
	public void setVisible(boolean b)
	{
		if (_textComponent != null) {
			_textComponent.setVisible(b);
		}
		if(_stringValue != null)
            _stringValue.setVisible(b);
    	if(_stringLabel != null)
    		_stringLabel.setVisible(b);
	}
	
	public void destruct()
	{
		if (_textComponent != null) 
			_textComponent.getDocument().removeDocumentListener(this); 
		if (_textComponent != null && _keyListener != null)
			_textComponent.removeKeyListener (_keyListener);
		_keyListener = null;
		_textComponent = null;
		
		super.destruct();
	}

	public Component getComponent()
	{
		return _textComponent;
	}
	
}
