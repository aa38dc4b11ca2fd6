/*
 * Collects credential fields for one or more modules into a single vertical panel and reads them
 * back by key. addEntry builds a three-row grid of label and field pairs, stores each field in
 * _loginDB under its key with the slot appended, and returns the grid for the caller to place.
 * getLoginValue later looks a field up by that same key. getJPanel wraps _contentPanel once, so
 * sections added to _contentPanel afterwards still show.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanCred;

import java.awt.Font;
import java.awt.GridLayout;
import java.io.Serializable;
import java.util.Hashtable;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class InputPanel implements Serializable {

    String _descr;
    String _title;
    JPanel _panel;
    JPanel _headPanel;
    JPanel _contentPanel;
    /**
     * Holds two kinds of value: Swing fields under the slot-suffixed keys, and slot strings under
     * the service names.
     */
    Hashtable _loginDB = null;
    String[][] blades;

    public InputPanel() {
        _contentPanel = new JPanel();
        _loginDB = new Hashtable();
        _contentPanel.setLayout(new BoxLayout(_contentPanel,BoxLayout.Y_AXIS));
    }

    // Builds the credential fields for one module; the lookup keys get the slot appended.
    public JPanel addEntry(String[][] BDetails,String slot,String aService,String key1, String Tuser,String key2, String Tpass,String key4,String Epass){

        blades = BDetails;
        // E.g. key1 "supTname" with slot "1" becomes "supTname1", which is the key getLoginValue
        // must be given.
        key1 = key1.concat(slot);
        key2 = key2.concat(slot);
        key4 = key4.concat(slot);


        JPanel entryPanel = new JPanel();
        entryPanel.setLayout(new GridLayout(3,2,10,2));


        JLabel label=new JLabel("Telnet Username       ");
        label.setFont(new Font("Helvetica", Font.BOLD, 12));
        entryPanel.add(label);

        JTextField TuserText=new JTextField(Tuser);
        entryPanel.add(TuserText);
        _loginDB.put(key1,TuserText);
        // Maps the service name to the slot, so a later call for the same service replaces it. Two
        // SUP entries in slots 1 and 5 leave "SUP" mapped to "5".
        _loginDB.put(aService,slot);



        JLabel label2=new JLabel("Telnet Password");
        label2.setFont(new Font("Helvetica", Font.BOLD, 12));
        entryPanel.add(label2);

        JPasswordField TuserPasswd=new JPasswordField(Tpass);
        entryPanel.add(TuserPasswd);
        _loginDB.put(key2,TuserPasswd);


        JLabel label4=new JLabel("Privilege Password");
        label4.setFont(new Font("Helvetica", Font.BOLD, 12));
        entryPanel.add(label4);

        JPasswordField EuserPasswd=new JPasswordField(Epass);
        entryPanel.add(EuserPasswd);
        _loginDB.put(key4,EuserPasswd);

        return entryPanel;
    }

    public String[][] getBladeDetails() {
        return blades;
    }


    // Returns the field's text, or "\r" when the key is unknown or the field is empty.
    public String getLoginValue(String key) {
        // Keys must name fields. A service-name key holds a slot String, and this cast then throws
        // ClassCastException.
        JComponent component = (JComponent)_loginDB.get(key);
        if (component==null) {
            return "\r";
        }
        if (component instanceof javax.swing.JTextField) {
            String temp= new String();
            temp=((JTextField)component).getText();
            if (temp!= null && temp.length()>0)
              return temp;
            else
              return "\r";
        }
        if (component instanceof javax.swing.JPasswordField) {
            String temp= new String();
            temp=(new String(((JPasswordField)component).getPassword()));
            if (temp!= null && temp.length()>0)
               return temp;
            else
               return "\r";
        }
        return "\r";

    }

    public JPanel getJPanel() {
        // Later calls return this same panel without rebuilding it.
        if ( _panel!= null ) {
            return _panel;
        }

        _panel = new JPanel();
        _panel.setLayout(new BoxLayout(_panel,BoxLayout.Y_AXIS));

        _panel.add(_contentPanel);
        return _panel;
    }
}
