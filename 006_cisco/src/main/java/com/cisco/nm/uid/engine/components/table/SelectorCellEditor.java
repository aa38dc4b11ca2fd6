/*
 * Edits a SelectorValue cell by showing its text in a label next to a menu button, both inside one
 * shared panel that is rebuilt on every edit. getTableCellEditorComponent builds a fresh button
 * from the value's _menuBtn, remembers the row and value, and hooks this editor to the button
 * through the builder. When the menu fires, actionPerformed copies the value's _selValue into the
 * label and stops editing. The table then reads back, through getCellEditorValue, the same
 * SelectorValue object it passed in.
 */
package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorValue;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.components.MenuButton;
import com.cisco.nm.uid.engine.components.MenuButtonBuilder;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

public class SelectorCellEditor extends    DefaultCellEditor 
						        implements ActionListener
{
    /**
     * Shows the selector's text; its width is fixed from the value's sample string on every edit.
     */
    private JLabel 	   _textComponent 	= new JLabel();
    /**
     * Replaced by a newly built button on each edit with a non-null value.
     */
    private MenuButton 	   _menuBtn         = new MenuButton(true);
    String                 gbc              = null;
    private int            _currentRow      = -1;
    private SelectorValue  _currentSelVal   = null;
    /**
     * Text the selector held when the current edit began.
     */
    protected transient String originalValue;
    /**
     * One panel is reused for every edited cell, so its children are removed and re-added each
     * time an editor component is requested.
     */
    public  JPanel         pnl              = new JPanel();

    // -----------------------------------------------------------------------
    /**
     * Class constructor.
     */    
    public SelectorCellEditor(JCheckBox checkBox)
    {
        // Unlike the no-argument constructor, this one gives the panel neither a layout nor the
        // default background; the layout is still set on each edit, but the background is not.
        super(checkBox);    
    }

    // -----------------------------------------------------------------------
    /**
     * Class constructor.
     */
    public SelectorCellEditor()
    {
        super(new JCheckBox());

	this.pnl.setLayout  (new GridBagLayout());
	Engine.setDefaultBackground (pnl);
    }
    
    // -----------------------------------------------------------------------
    public Component getTableCellEditorComponent(JTable  table, 
                                                 Object  value,
	                                         boolean isSelected, 
					         int     row, 
					         int     col)
    {
        String gbc = null;
	
        // A null value returns the panel as it is, possibly still holding the previous edit's
        // label and button.
        if (value == null) {
            return pnl;
        }
        
	// Clearing first keeps the label and button from being added twice to the reused panel.
	pnl.removeAll();
	pnl.setLayout (new GridBagLayout());

	gbc =  "x=0,y=0,gw=1,gh=1,wx=1,wy=0,f=b";
	pnl.add(_textComponent, new GBC(gbc));
	
	// ----- set selector value ---------- //

        SelectorValue selVal = (SelectorValue)value;
	if (selVal != null) {
	    _textComponent.setText(selVal._selValue);

	    _menuBtn.setMenuButton	(selVal._menuBtn);

	    if (selVal._menuBtn._label != null) {
	        _menuBtn.setText (selVal._menuBtn._label);
	    }
	
	    _menuBtn.setEnabled	(true);

            // Row and value are kept because getCellEditorValue and actionPerformed have no other
            // way to reach the edited value.
            _currentRow    = row;
            _currentSelVal = selVal;
	    
	    // create button ...
	    
	    MenuButtonBuilder menuBtnBuilder =
		    new MenuButtonBuilder(selVal._menuBtn, true);
	
	    // A new button is built per edit because each SelectorValue carries its own menu
	    // description.
	    _menuBtn = (MenuButton)menuBtnBuilder.createComponent();
	    
	    menuBtnBuilder.addActionListener (this); // act. listener
	
	    Dimension minSize = _menuBtn.getMinimumSize();
	    // Keeps the button's own minimum width but forces its minimum height to 16 pixels.
	    _menuBtn.setMinimumSize (new Dimension (minSize.width, 16));
	
	    if (Engine.isUnix)
	        _menuBtn.setBorder (BorderFactory.createEtchedBorder());
	
	    _menuBtn.setMargin(new Insets(2, 2, 2, 2));
	
	    gbc = "x=1,y=0,gw=1,gh=1,wx=0,wy=0,f=n";
	    pnl.add (_menuBtn, new GBC(gbc)); // button
		    
	    originalValue = selVal._selValue;
	
	}
	
	// Uses the table's selection or normal colors so the editor matches the rendered cell.
	if (isSelected){
	    _textComponent.setForeground (table.getSelectionForeground());
	    _textComponent.setBackground (table.getSelectionBackground());
	    pnl.setForeground (table.getSelectionForeground());
	    pnl.setBackground (table.getSelectionBackground());
        } else {
	    _textComponent.setForeground (table.getForeground());
	    _textComponent.setBackground (table.getBackground());
	    pnl.setForeground (table.getForeground());
	    pnl.setBackground (table.getBackground());
	}
	
	// Set text field size ...		
	FontMetrics fontMetrics =
		_textComponent.getFontMetrics (_textComponent.getFont());
        Dimension size =
		_textComponent.getPreferredSize();
	// Preferred, minimum and maximum all get this width so the label neither grows nor shrinks: no
	// sample string gives 100 pixels, and a sample string measuring 60 pixels gives 70.
	size.width = (selVal._sampleString == null) ? 100 :
		 fontMetrics.stringWidth(selVal._sampleString) + 10;
	_textComponent.setPreferredSize (size);
	_textComponent.setMinimumSize(size);
	_textComponent.setMaximumSize (size);
	
	return pnl;
    }

    // -----------------------------------------------------------------------
    public Object getCellEditorValue()
    {
	// Returns the SelectorValue object from the last edit, not the label's text.
	return _currentSelVal;
    }

    // -----------------------------------------------------------------------
    public boolean isCellEditable (EventObject e)
    {
	// Any event starts editing, so a single click is enough to open the editor.
	return true;
    }

    // -----------------------------------------------------------------------
    public boolean shouldSelectCell (EventObject e)
    {
	return true;
    }

    // -----------------------------------------------------------------------
    //
    public void actionPerformed (ActionEvent e)
    {
	// Refreshes the label from the current value, then ends editing so the table collects
	// getCellEditorValue.
	_textComponent.setText (_currentSelVal._selValue);
	super.fireEditingStopped();
    }
    
}
