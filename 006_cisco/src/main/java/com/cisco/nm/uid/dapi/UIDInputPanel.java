/*
 * Builds a form from an array of field descriptors and writes the edited values back into them
 * when the user presses OK. The constructor creates one label/input row per String, Integer or
 * Password field. It keeps each descriptor mapped to its component in _inputField and records the
 * order in _totalElems; other field kinds get an empty row and are not tracked. show displays the
 * panel in a confirm dialog and calls updateValues only on OK, which reads each tracked component
 * and stores its text through setVal.
 */
package com.cisco.nm.uid.dapi;

import com.cisco.nm.uid.base.FieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.text.JTextComponent;

/**
 * Display the data object edition in a JOptionPane (Modal).
 */
public class UIDInputPanel
{
  /**
   * _text and _passwd hold only the last component created or looked up; _inputField keeps the
   * full mapping.
   */
  JTextField _text;
  JTextComponent _passwd;
  /**
   * Keys are the FieldBD objects themselves, so the lookups in updateValues depend on their equals
   * and hashCode.
   */
  Hashtable _inputField = null;
  /**
   * Keeps fields in the order they were added, which updateValues follows.
   */
  Vector _totalElems = null;
  /**
   * Stays null when data is null.
   */
  JPanel inputPanel = null;
  public static int OK = JOptionPane.OK_OPTION;
  public static int CANCEL = JOptionPane.CANCEL_OPTION;
  /**
   * Empty unless the three-argument constructor sets it after the form is built.
   */
  public String _title = "";

  /**
   * Constructor
   * @param data the fields to display
   */
  public UIDInputPanel(FieldBD[] data,String msg,String title)
  {
    this(data,msg);
    _title = title;
  }
  public UIDInputPanel(FieldBD[] data,String msg)
  {
    // With null data nothing is built, and updateValues returns at once because _totalElems is
    // null.
    if (data == null) 
      return;
    
    inputPanel = new JPanel();
    _inputField = new Hashtable();
    _totalElems = new Vector();

    JPanel headPanel = new JPanel();

    // Add a message if available
    JLabel label = new JLabel(msg);
    headPanel.add(label);

    JPanel editPanel = new JPanel();
    editPanel.setLayout(new BoxLayout(editPanel, BoxLayout.Y_AXIS));
    for(int i=0;i<data.length;++i)
    {
      JPanel entryPanel = new JPanel();
      entryPanel.setLayout(new GridLayout(1,2,10,2));
      JLabel descr = new JLabel();
      entryPanel.add(descr);
      if (data[i] instanceof StringFieldBD)
      {
        StringFieldBD strBD = (StringFieldBD)data[i];
        _text = new JTextField(strBD.getVal());
        // The row label uses the alias first, then the label; with neither it stays blank.
        if (strBD._alias != null)
          descr.setText(strBD._alias);
        else if (strBD._label != null)
          descr.setText(strBD._label);
        entryPanel.add(_text);
        _inputField.put(data[i], _text);
        _totalElems.addElement(data[i]);
      } 
      else if (data[i] instanceof IntegerFieldBD)
      {
        IntegerFieldBD integerBD = (IntegerFieldBD)data[i];
        // The initial text is the string form of the integer, so getVal must not return null here.
        _text = new JTextField(integerBD.getVal().toString());
        if (integerBD._alias != null)
          descr.setText(integerBD._alias);
        else if (integerBD._label != null)
          descr.setText(integerBD._label);
        entryPanel.add(_text);
        _inputField.put(data[i], _text);
        _totalElems.addElement(data[i]);
      } 
      else if (data[i] instanceof PasswordFieldBD)
      {
        PasswordFieldBD passwordBD = (PasswordFieldBD)data[i];
        _passwd = new JPasswordField(passwordBD.getVal());
        if (passwordBD._alias != null)
          descr.setText(passwordBD._alias);
        else if (passwordBD._label != null)
          descr.setText(passwordBD._label);
        entryPanel.add(_passwd);
        _inputField.put(data[i], _passwd);
        _totalElems.addElement(data[i]);
      }
      editPanel.add(entryPanel);
      // A 4-pixel vertical gap follows each row.
      editPanel.add(Box.createRigidArea(new Dimension(1,4)));
    }
    editPanel.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(2,2,2,2)));
    inputPanel.setLayout( new BoxLayout(inputPanel, BoxLayout.Y_AXIS));
    inputPanel.add(Box.createRigidArea(new Dimension(1,4)));
    inputPanel.add(headPanel);
    inputPanel.add(editPanel);    
  }
  /**
   * Display the whole thing
   */
  public int show()
  {
    
    // The dialog result replaces CANCEL; closing the window gives CLOSED_OPTION, which also skips
    // the update.
    int retVal = CANCEL;
    // A null parent puts the dialog on a default frame.
    retVal = JOptionPane.showConfirmDialog(null, inputPanel,
                                           _title,
                                           JOptionPane.OK_CANCEL_OPTION,
                                           JOptionPane.INFORMATION_MESSAGE);
    if (retVal == UIDInputPanel.OK)
        updateValues();
    return retVal;
  }
  
  /**
   * Copy the edited values back into the fields
   */
  public void updateValues()
  {
    int j = 0;
    
    if (_totalElems == null)
      return;
    for(int i=0;i < _totalElems.size();++i)
    {
      FieldBD field = (FieldBD)_totalElems.elementAt(i);
      if (field instanceof StringFieldBD)
      {
        StringFieldBD strBD = (StringFieldBD)field;
        _text = (JTextField)_inputField.get(strBD);
        // Sanity check -- should always be not null
        if (_text != null)
        {
          strBD.setVal(_text.getText());
        }
        
      }
      else if (field instanceof IntegerFieldBD)
      {
        IntegerFieldBD integerBD = (IntegerFieldBD)field;
        _text = (JTextField)_inputField.get(integerBD);
        // Sanity check -- should always be not null
        if (_text != null)
        {
          Integer value = null;
          try
          {
            // Text that does not parse as an integer, such as 12a, throws NumberFormatException,
            // which is caught: this field keeps its previous value and the remaining fields are
            // still updated.
            integerBD.setVal(new Integer(_text.getText()));
          }
          catch (NumberFormatException ex)
          {
  
          }
        }
      } 
      else if (field instanceof PasswordFieldBD)
      {
        PasswordFieldBD passwordBD = (PasswordFieldBD)field;
        _passwd = (JPasswordField)_inputField.get(passwordBD);
        // Sanity check -- should always be not null
        if (_passwd != null)
        {
          // getText on a password field returns its contents as a String.
          passwordBD.setVal(_passwd.getText());
        }
      }
    }
  }
}
