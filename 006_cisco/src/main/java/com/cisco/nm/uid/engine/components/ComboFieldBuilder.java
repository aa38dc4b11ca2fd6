/*
 * Builds and manages a Swing field for a combo-style value held in a ComboFieldBD. Read-only
 * fields get a non-editable text field; all others get a JComboBox whose list comes from the
 * model's _elems and whose text is stored in its _adhocValue. The createComponent methods add a
 * label plus the widget from createWidget, either into a parent panel using constraint strings
 * built from the model's layout constraints, or into a new two-column panel. Item selections and
 * editor text changes both go through modify and then g$onChange, and the model is rolled back
 * when that throws OperationAbortException. repaint rebuilds the list with the listeners detached,
 * and destruct detaches them.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.dapi.OperationAbortException;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.util.CommonUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Builds ComboField.
 */
public class ComboFieldBuilder extends ComponentBuilder implements ItemListener, DocumentListener
{
  /**
   * Null only after the no-argument constructor, in which case both createComponent methods return
   * null.
   */
  private ComboFieldBD _comboBD;
  /**
   * Null for read-only fields and after destruct; the update methods test it before touching the
   * widget.
   */
  JComboBox    _comboBox;
  JTextField _readComboBox;
  /**
   * Created only when the model has an alias; setEnabled and setVisible act on it together with
   * the combo.
   */
  JLabel _comboLabel;
  
  public ComboFieldBuilder()
  {
    this(null);
  }
  
  public ComboFieldBuilder(ComboFieldBD comboBD)
  {
    super(comboBD);
    _comboBD = comboBD;
  }

  private Component createWidget()
  {
    // No listeners are attached on this path, so a read-only widget never writes back into the
    // model.
    if (_comboBD._options.contains(FieldOption.READONLY))
    {
      // use a non-editable text field for read only
      _readComboBox = new JTextField(); 	
      _readComboBox.setEditable(false);
      Border border = BorderFactory.createEmptyBorder(0, 1, 0, 0); 
      _readComboBox.setBorder(border);
      _readComboBox.setOpaque(false);
      // A typed value wins over the list entry; the index is range-checked, so -1 or an index past
      // the end leaves the text empty.
      if(_comboBD._value._adhocValue != null)
        _readComboBox.setText(_comboBD._value._adhocValue);
      else if (_comboBD._value._elems != null && _comboBD._value._index >= 0
               && _comboBD._value._index < _comboBD._value._elems.length)
        _readComboBox.setText(_comboBD._value._elems[_comboBD._value._index]);
        
      // Width comes from the sample string if given, otherwise from the text just set.
      if (_comboBD._sampleString != null)
        setFixedSize(_readComboBox, _comboBD._sampleString); 
      else
        setFixedSize(_readComboBox, _readComboBox.getText());
        
      return _readComboBox;
    }
    
    // normal combo
    if (_comboBD._value._elems != null)
    {
      _comboBox = new JComboBox(_comboBD._value._elems);
      // JComboBox already selects the first entry of a non-empty array, so the model index
      // replaces it only when greater than zero.
      if (_comboBD._value._index > 0)
        _comboBox.setSelectedIndex(_comboBD._value._index);
    }
    else
      _comboBox = new JComboBox();
    
    // The editable state must be final before the selection below, because Swing's setSelectedItem
    // ignores an item that is not in the list when the combo is not editable.
    _comboBox.setEditable(true);
    
    if (_comboBD._options.contains(FieldOption.UNEDITABLE))
    {
      _comboBox.setEditable(false);
      if (_comboBD._options.contains(FieldOption.COMBO_WHITE_BG))
      {
      }
    }

    // set this AFTER editable setting above    
    if (_comboBD._value._adhocValue != null)
      _comboBox.setSelectedItem(_comboBD._value._adhocValue);
    else
    {
      // With no typed value, an uneditable field records the first list entry as the model value
      // ("" when the list is null, empty or starts with null), while an editable one clears the
      // editor text.
      if (_comboBD._options.contains(FieldOption.UNEDITABLE))
        _comboBD._value._adhocValue = 
          (_comboBD._value._elems == null || _comboBD._value._elems.length == 0
           || _comboBD._value._elems[0] == null) ? 
           "" : _comboBD._value._elems[0];	
      else
        _comboBox.setSelectedItem("");
    }
    
    // Unlike the read-only path there is no fallback to the current text, so without a sample
    // string Swing's own preferred size stays.
    setFixedSize(_comboBox, _comboBD._sampleString);
        
    // Listeners are attached only after the initial selection, so setting up the widget sends no
    // change into the model.
    _comboBox.addItemListener(this);
    
    // Typing is only possible in an editable combo, and repaint re-adds this listener under the
    // same condition.
    if (!_comboBD._options.contains(FieldOption.UNEDITABLE))
    {
      JTextField jtd = (JTextField) _comboBox.getEditor().getEditorComponent();
      jtd.getDocument().addDocumentListener(this);
    }
    // A disabled field is not hidden here; visibility is applied only to enabled fields.
    if (!_comboBD._enable)
      setEnabled(false);
    else if (!_comboBD._visibility)
      setVisible(false);

    return _comboBox;
  }

  /**
   * Toggles enabled state and opacity together rather than the combo's editable flag; the
   * read-only text field is left unchanged.
   */
  public void setEditable(boolean b)
  {
    if(_comboBox != null) {
      _comboBox.setEnabled(b);
      _comboBox.setOpaque(b);
    }
  }
  
  /**
   * Sets the underlying text document for the combobox to a
   * DigitDocument to allow only digits, backspace and the decimal.
   */
  public void setDigitDocument()
  {
    if (_comboBD._options.contains(FieldOption.READONLY))
      return;

    // document for editable combos
    JTextField jtd = (JTextField) _comboBox.getEditor().getEditorComponent();
    // The new document starts empty, so the old text is saved and restored before the listener is
    // attached, and the restore fires no change; the listener sat on the old document, so it must
    // be added to the new one.
    String oldValue = jtd.getText();
    jtd.setDocument(new DigitDocument(15, "."));
    jtd.setText(oldValue);
    jtd.getDocument().addDocumentListener(this); // have to re-add this.
  }

  private void setFixedSize(JComponent comp, String sampleString)
  {
    if (sampleString == null)
      return;
      
    // Keeps the preferred height and sets only the width: the upper-cased sample measured in the
    // bold font plus 10 pixels, e.g. a sample measuring 60 pixels gives 70. The minimum size is
    // set too, so the layout cannot shrink it below that.
    Dimension size = comp.getPreferredSize(); 
    FontMetrics fontMetrics = comp.getFontMetrics(CommonUtil.getBoldFont());
    size.width = fontMetrics.stringWidth(sampleString.toUpperCase()) + 10;
    comp.setPreferredSize(size);
    comp.setMinimumSize(size);
  }
  
  /**
   * Creates combo field.
   * @param parent the parent panel that contains this combo field.
   * @return the current panel to which the combo field was added.
   */
  public Component createComponent(JPanel parent)
  {
    if (_comboBD == null)
      return null;
      
    LayoutConstraints lc = _comboBD._layoutConstraints;
    String gbc = null;
    int   x = lc.gridx,
      y = lc.gridy,
      gh = lc.gridheight,
      gw = lc.gridwidth;
    double weightx = lc.weightx,
      weighty = lc.weighty;
    String a = getAnchor(lc.anchor), f = getFill(lc.fill);

    // The label takes the model's cell at column x and the widget goes one column right at x+1, in
    // the same row and with the same spans.
    createLabelComponent(parent);
    
    Component valueWidget = createWidget();
    // A fixed width from setFixedSize would be undone by stretching, so the fill from the
    // constraints is overridden with "n".
    if (_comboBD._sampleString != null)
      f = "n"; // don't change
    gbc = "x="+(x+1)+",y="+y+",gw="+gw+",gh="+gh+",a="+a+",wx="+Double.toString(weightx)+",wy="+Double.toString(weighty)+",f="+f+",i=2:2:2:2";
    parent.add(valueWidget, new GBC(gbc));

    return parent;
  }
  
  /**
   * Creates a JPanel holding the alias and the combo box field.
   * @return the panel containing alias and combo field.
   */
  public Component createComponent()
  {
    if (_comboBD == null)
      return null;

    JPanel panel = new JPanel();
    Engine.setDefaultBackground(panel);
    // One row with two equal columns: the right-aligned alias, or an empty label keeping the
    // column, then the widget. The layout constraints are unused here, and _comboLabel is not set,
    // so setEnabled and setVisible affect only the combo.
    panel.setLayout(new GridLayout(1, 2));
    if (_comboBD._alias != null)
      panel.add(new JLabel(_comboBD._alias, SwingConstants.RIGHT));
    else
      panel.add(new JLabel(""));
    
    Component valueWidget = createWidget();
    panel.add(valueWidget);
    return panel;
  }
  
  public void createLabelComponent(JPanel parent)
  {
    createLabelComponent(parent, "i=4:2:2:2");
  }

  public void createLabelComponent(JPanel parent, String inset)
  {
    LayoutConstraints lc = _comboBD._layoutConstraints;
    String gbc = null;
    int   x = lc.gridx,
      y = lc.gridy,
      gh = lc.gridheight,
      gw = lc.gridwidth;
    double weighty = lc.weighty; 
    getFill(lc.fill); 
    
    if (_comboBD._options.contains(FieldOption.READONLY))
      inset = "i=2:2:2:2"; // make compact
       
    if (_comboBD._alias != null)	
    {
      String alias = _comboBD._alias;
      // e.g. alias "Speed" with units "kbps" becomes "Speed(kbps):", while "Speed:" becomes
      // "Speed:(kbps)", because the colon test looks at the bare alias.
      if (_comboBD._units != null)
        alias = alias + "(" + _comboBD._units + ")";
      
      if(!_comboBD._alias.trim().endsWith(":"))
        alias = alias + ":";
        
      _comboLabel = new JLabel(alias, SwingConstants.LEFT);
      // Pins preferred, minimum and maximum width to the sample's width in the label's own font,
      // with no padding and no upper-casing.
      if(_comboBD._sampleLabelString != null) {
        Dimension size = _comboLabel.getPreferredSize(); 
        FontMetrics fontMetrics = _comboLabel.getFontMetrics(_comboLabel.getFont());
        size.width = fontMetrics.stringWidth(_comboBD._sampleLabelString);
        _comboLabel.setPreferredSize(size);
        _comboLabel.setMinimumSize(size);
        _comboLabel.setMaximumSize(size);
      }
      // The label gets wx=0, so it takes no extra horizontal space.
      gbc = "x="+x+",y="+y+",gw="+gw+",gh="+gh+
        ",a=nw,wx=0,wy="+Double.toString(weighty)+",f=n"+
        ","+inset;
      parent.add(_comboLabel, new GBC(gbc));
    }
    else
    {
      // Without an alias an empty label still fills the cell, so the widget sits at x+1 as in the
      // alias case.
      gbc = "x="+x+",y="+y+",gw="+gw+",gh="+gh+
        ",a=nw,wx=0,wy="+Double.toString(weighty)+",f=n"+
        ","+inset;
      parent.add(new JLabel(""), new GBC(gbc));
    } 
  }
  
  /**
   *  Updates the combo box selection list to reflect changes to the underlying data model.
   */ 
  public void repaint()
  {		  
    if(_comboBox != null)
    {
      // The listeners are off while the list is rebuilt, so removeAllItems, addItem and
      // setSelectedItem fire no item or document events into the model.
      _comboBox.removeItemListener(this);
      JTextField jtd = (JTextField) _comboBox.getEditor().getEditorComponent();
      jtd.getDocument().removeDocumentListener(this);
      _comboBox.removeAllItems();		
	  
      // The list is rebuilt from _elems; a null array leaves it empty.
      if(_comboBD._value._elems != null)
      {
        for(int i = 0; i < _comboBD._value._elems.length; i++)
          _comboBox.addItem(_comboBD._value._elems[i]);
      }

      // Only a typed value is reselected; _index is not reapplied here.
      if (_comboBD._value._adhocValue != null)
        _comboBox.setSelectedItem(_comboBD._value._adhocValue);

      _comboBox.addItemListener(this);
      if (!_comboBD._options.contains(FieldOption.UNEDITABLE))
        jtd.getDocument().addDocumentListener(this);
      _comboBox.repaint();
    }
  }
  
  /**
   * Index -1 clears the selection; itemStateChanged ignores the resulting deselection.
   */
  public void resetSelection()
  {
    if (_comboBox != null)
      _comboBox.setSelectedIndex(-1);
  }
   
  /**
   * All three document callbacks lead to processEvent, so every text edit in the editor becomes a
   * model change.
   */
  public void insertUpdate(DocumentEvent e) { processEvent(e); }
  
  public void removeUpdate(DocumentEvent e) { processEvent(e); }
  
  public void changedUpdate(DocumentEvent e) { processEvent(e); }

  // process doc events of the combo's text editor.
  public void processEvent(DocumentEvent e)
  {
    // The previous value is saved because modify overwrites it before g$onChange runs. On abort
    // only the model is reverted, and the editor keeps the typed text.
    String oldValue = _comboBD._value._adhocValue;
    modify();
    
    try
    {
      _comboBD.g$onChange();
    }
    catch(OperationAbortException operEx)
    {
      _comboBD._value._adhocValue = oldValue;
    }
    catch(Exception ex)
    {
      // Any other failure is printed, and the new value stays in the model.
      ex.printStackTrace();
    }
  }
  
  /**
   * Item state changed event listener.
   */
  public void itemStateChanged(ItemEvent e) 
  {
    // The DESELECTED event Swing fires for the previous item is ignored.
    if (e.getStateChange() == ItemEvent.SELECTED) 
    {
      int oldIndex = _comboBD._value._index;
      String oldValue = _comboBD.getStringVal();
      // Index and text are updated before g$onChange, so it sees the new selection. e.g. moving
      // from item 2 to item 5 and aborting puts _index back to 2 and the old text back in the
      // editor.
      _comboBD._value._index = _comboBox.getSelectedIndex();
      setValue(e.getItem().toString());
      /*
        * Revert the selection if g$onChange()
        * throws OperationAbortException
      */
      try
      {            
         _comboBD.g$onChange();;
      }         
      catch(OperationAbortException operEx)  
      {
        /*
          * Reset the index (_comboBD._value._index) and the
          * combo box to the previous index (oldIndex).
          * For read-only or uneditable combos with no previous
          * selection (-1), the 0th item is used instead.
        */
        if (oldIndex == -1 && (_comboBD._options.contains(FieldOption.READONLY)
            || _comboBD._options.contains(FieldOption.UNEDITABLE)))
          oldIndex = 0;

        _comboBD._value._index = oldIndex;
        setValue(oldValue);
          
        /*
          * use addItemListener and removeItemListener
          * to prevent from being called by Swing
        */

        _comboBox.removeItemListener(this);
        _comboBox.setSelectedIndex(oldIndex);
        _comboBox.addItemListener(this); 
      }
      catch(Exception ex)
      {
        ex.printStackTrace();
      }
    }
  }
  
  /**
    * Sets the value in combo Box
    * @param value the value to be set.
    * @return false if the value is not a String.
    */
  public boolean setValue(Object value)
  {	  	  
    if(!(value instanceof String))
      return false;
	  
    // The editor text is set rather than the selection, so the value need not be in the list. For
    // the read-only field only the display changes, because modify acts on the combo alone.
    if(_comboBox != null)
      _comboBox.getEditor().setItem(value);
    else if (_readComboBox != null)
      _readComboBox.setText(value.toString()); 
      
    modify();
    
    return true;
  }
  
  public void update(String value) {}

  private void modify()
  {
    if(_comboBox != null)
    {
      // The edited value is shown in bold, and the editor's content becomes _adhocValue for both
      // typed and selected values.
      _comboBox.getEditor().getEditorComponent().setFont(CommonUtil.getBoldFont());
      _comboBox.repaint();
      _comboBD._value._adhocValue = (String) _comboBox.getEditor().getItem();
    }
  }
  
  public void setEnabled(boolean b)
  {
    if (_comboBox != null)
      _comboBox.setEnabled(b);

    if (_comboLabel != null)
      _comboLabel.setEnabled(b);
  }

  public void setVisible(boolean b)
  {
    if (_comboBox != null)
      _comboBox.setVisible(b);

    if (_comboLabel != null)
      _comboLabel.setVisible(b);
  }

  /**
   * Returns null for read-only fields, whose widget is kept in _readComboBox.
   */
  public Component getComponent()
  {
    return _comboBox;
  }

  public void destruct()
  {
    // Both listeners come off before the reference is dropped, so a combo still on screen no
    // longer writes into the model.
    if (_comboBox != null)
    {
      _comboBox.removeItemListener(this);
      JTextField jtd = (JTextField) _comboBox.getEditor().getEditorComponent();
      jtd.getDocument().removeDocumentListener(this);
    }
    _comboBox = null;
    _comboLabel = null;
    super.destruct();
  }
}
