/*
 * Builds a labelled IP address entry for a GridBagLayout panel from an IPAddressFieldBD and keeps
 * the descriptor's value in step with the typed text. createComponent puts a label, or an empty
 * placeholder label, in column x and the text field in column x+1. It then sets the field up as
 * read-only, uneditable or editable from the descriptor's options. In the editable case the
 * builder listens to its own document, so each insert, remove or change runs modify, which stores
 * the parsed IPAddress on the descriptor before its change hook is called. setValue and populate
 * use _textComponent directly, so createComponent must have run first.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.util.CommonUtil;
import com.cisco.nm.util.IPAddress;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class IPAddressFieldBuilder extends ComponentBuilder implements
                                                            DocumentListener {
    JTextField[] _addrs = new JTextField[4];
    JTextField _ipAddrText = null;
    JLabel _ipAddrLabel = null;
    static final int ADDR_LENGTH = 3;

    private IPAddressFieldBD _ipAddressBD;
    JTextComponent _textComponent;

    static final Font _bold = new Font("Helvetica", Font.BOLD, 12);
    
    /**
     * Installed only for editable fields and kept here so destruct can remove it again.
     */
    protected textKeyBoardListener _keyListener;

    public IPAddressFieldBuilder() {
        this(null);
    }

    public IPAddressFieldBuilder(IPAddressFieldBD ipAddressBD) {
        super(ipAddressBD);
        _ipAddressBD = ipAddressBD;
    }

    /**
     * Returns the parent panel it filled, not the text field; getComponent gives the field.
     */
    public Component createComponent(JPanel parent) {
        if (_ipAddressBD == null)
            return null;
        LayoutConstraints lc = _ipAddressBD._layoutConstraints;
        int x = lc.gridx;
        int y = lc.gridy;
        int gh = lc.gridheight;
        int gw = lc.gridwidth;
        // The weights are cut to whole numbers, so a weight of 0.5 becomes 0 in the constraint
        // strings below.
        int weightx = (int) lc.weightx;
        int weighty = (int) lc.weighty;
        String f = getFill(lc.fill);
        // Read-only fields get the smaller inset i=2:2:2:2 so their plain text sits level with the
        // label.
        String inset = "i=4:2:2:2";
        String gbc = null;
        if (_ipAddressBD._options.contains(FieldOption.READONLY)) 
            inset = "i=2:2:2:2";


        if (_ipAddressBD._alias != null) {
            // Writes the colon back into the descriptor, so a second build does not add another:
            // "Address" becomes "Address:", while "Address:" and "Address: " are left as they are.
            if (!_ipAddressBD._alias.trim().endsWith(":"))
                _ipAddressBD._alias = new StringBuffer()
                    .append(_ipAddressBD._alias).append(":").toString();
            _ipAddrLabel = new JLabel(_ipAddressBD._alias, JLabel.LEFT);
            if (_ipAddressBD._sampleLabelString != null) {
                // Fixes the label width to the bold 12-point width of the sample label string plus
                // 10 pixels, so labels built from the same sample have equal widths.
                Dimension size = _ipAddrLabel.getPreferredSize();
                FontMetrics fontMetrics = _ipAddrLabel.getFontMetrics(_bold);
                size.width = fontMetrics
                        .stringWidth(_ipAddressBD._sampleLabelString) + 10;
                _ipAddrLabel.setPreferredSize(size);
                _ipAddrLabel.setMinimumSize(size);
                _ipAddrLabel.setMaximumSize(size);
            }
            gbc = new StringBuffer().append("x=").append(x).append(",y=")
                    .append(y).append(",gw=").append(gw).append(",gh=").append(
                            gh).append(",a=nw,wx=0,wy=").append(
                            Double.toString(weighty)).append(",f=n,").append(
                            inset).toString();
            parent.add(_ipAddrLabel, new GBC(gbc));
            if (Env.showPanel) {
                _ipAddrLabel.setBorder(BorderFactory.createEtchedBorder());
            }
        } else {
            gbc = new StringBuffer().append("x=").append(x).append(",y=")
                    .append(y).append(",gw=").append(gw).append(",gh=").append(
                            gh).append(",a=nw,wx=0,wy=").append(
                            Integer.toString(weighty)).append(",f=n,").append(
                            inset).toString();
            // The empty label keeps column x filled, so the text field still lands at x+1 when
            // there is no alias.
            parent.add(new JLabel(""), new GBC(gbc));
        }

        // Read-only fields lose their border and background so they look like plain text.
        // Uneditable fields stay in the form but are locked.
        _textComponent = new JTextField(_ipAddressBD.getStringVal());
        if (_ipAddressBD._options.contains(FieldOption.READONLY)) {
            _textComponent.setEditable(false);
            _textComponent.setBorder(new EmptyBorder(0, 0, 0, 0));
            _textComponent.setOpaque(false);
        } else if (_ipAddressBD._options.contains(FieldOption.UNEDITABLE)) {
            setEditable(false);
        } else {
            Engine.setBackground(_textComponent, Color.white);
            // The 15 matches the length of the widest address, 255.255.255.255.
            _textComponent.setDocument(new DigitDocument(15, "."));
            // The text is set again because the new document starts empty. The listener is added
            // only afterwards, so this initial text does not fire the change hook.
            _textComponent.setText(_ipAddressBD.getStringVal());
            _textComponent.getDocument().addDocumentListener(this);

            _keyListener = new textKeyBoardListener();
            _textComponent.addKeyListener(_keyListener);
        }

        if (Env.showPanel) {
            _textComponent.setBorder(BorderFactory.createEtchedBorder());
        }

        String fill = "n";
        if (_ipAddressBD._sampleString == null) {
            // This default is written back to the descriptor and sizes the field for the widest
            // dotted quad.
            _ipAddressBD._sampleString = "255.255.255.255";
        }
        Engine.setFixedSize(_textComponent, _ipAddressBD._sampleString);
        gbc = new StringBuffer().append("x=").append(x+1).append(",y=").
                append(y).append(",gw=").append(gw).append(",gh=").append(gh).
                append(",a=nw,wx=").append(Integer.toString(weightx)).
                append(",wy=").append(Integer.toString(weighty)).
                append(",f=").append(fill).append(",i=2:2:2:2").toString();
        parent.add(_textComponent, new GBC(gbc));
        // Only the first matching flag is applied: a field that is both disabled and invisible is
        // disabled but stays visible.
        if (!_ipAddressBD._enable) {
            setEnabled(false);
        } else if (!_ipAddressBD._editable) {
            setEditable(false);
        } else if (!_ipAddressBD._visibility) {
            setVisible(false);
        }
        return parent;
    }

    /**
     * Wraps the field in a new GridBagLayout panel and returns that panel.
     */
    public Component createComponent() {
        if (_ipAddressBD == null)
            return null;

        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        Engine.setDefaultBackground(panel);
        return createComponent(panel);
    }

    /**
     * Swaps in the new descriptor and pushes its value into the existing text field.
     */
    public void populate(ComponentBD compBD) {
        IPAddressFieldBD ipAddressBD = (IPAddressFieldBD) compBD;
        _ipAddressBD = ipAddressBD;
        setValue(ipAddressBD._value);
    }
    
    // Replaces characters typed together with Alt, Ctrl or Meta by a bell character
    class textKeyBoardListener extends KeyAdapter {
        /**
         * Set by an Alt, Ctrl or Meta press and cleared after the next typed character or when the
         * modifier is released, so only that one keystroke is replaced.
         */
        boolean _ctrlKey = false;
        public void keyPressed(KeyEvent evt) {
            int keyCode = evt.getKeyCode();
            if (keyCode == KeyEvent.VK_ALT ||
                    keyCode == KeyEvent.VK_CONTROL ||
                    keyCode == KeyEvent.VK_META) {
                _ctrlKey = true;
            }
        }

        public void keyReleased(KeyEvent evt) {
            int keyCode = evt.getKeyCode();
            if (keyCode == KeyEvent.VK_ALT ||
                    keyCode == KeyEvent.VK_CONTROL ||
                    keyCode == KeyEvent.VK_META) {
                _ctrlKey = false;
            }
        }

        public void keyTyped(KeyEvent evt) {
            if (_ctrlKey) {
                evt.setKeyChar((char) 7);
            }
            _ctrlKey = false;
        }
    }

    /**
     * Any value that is neither null nor an IPAddress is rejected with false and leaves the text
     * unchanged. A null value clears the field.
     */
    public boolean setValue(Object value) {
        if (value != null && !(value instanceof IPAddress))
            return false;
        // Read-only fields never get the document listener, so the text can be set directly.
        if (_ipAddressBD._options.contains(FieldOption.READONLY)) {
            if (value != null) {
                IPAddress val = (IPAddress)value;
                _textComponent.setText(val.toString());
            } else {
                _textComponent.setText("");
            }
            _textComponent.repaint();
        } else {
            // The listener is detached so this programmatic change does not fire g$onChange.
            // modify is called by hand so the descriptor's value still follows the new text.
            _textComponent.getDocument().removeDocumentListener(this);
            if (value != null) {
                IPAddress val = (IPAddress)value;
                _textComponent.setText(val.toString());
            } else {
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
     * Exceptions from the change hook are caught and dropped, so a failing handler does not stop
     * the edit.
     */
    public void processEvent(DocumentEvent e) {
        modify();
        try {
            _ipAddressBD.g$onChange();
        } catch (Exception ex) {
        }
    }

    /**
     * Switches the field to bold on every change. It then parses the text; on success the value is
     * replaced, and on NumberFormatException the value becomes null and the raw text goes into
     * _illegalValue. _illegalValue is not cleared on success, so it keeps the last rejected text.
     */
    private void modify() {
        _textComponent.setFont(CommonUtil.getBoldFont());
        _textComponent.repaint();
        try {
            IPAddress addr = new IPAddress(_textComponent.getText());
            _ipAddressBD._value = addr;
        } catch (NumberFormatException e) {
            _ipAddressBD._value = null;
            _ipAddressBD._illegalValue = _textComponent.getText();
        }
    }

    /**
     * Opacity follows editability, so a locked field shows the panel background.
     */
    public void setEditable(boolean b) {
        if (_textComponent != null) {
            _textComponent.setEditable(b);
            _textComponent.setOpaque(b);
        }
    }

    public void setEnabled(boolean b) {
        if (_textComponent != null) {
            _textComponent.setEnabled(b);
        }
        if (_ipAddrLabel != null) {
            _ipAddrLabel.setEnabled(b);
        }
    }

    public void setVisible(boolean b) {
        if (_textComponent != null)
            _textComponent.setVisible(b);
        if (_ipAddrLabel != null)
            _ipAddrLabel.setVisible(b);
    }
    
    public Component getComponent() {
        return _textComponent;
    }

    /**
     * Detaches both listeners before dropping the field reference, so a later document change
     * cannot reach this builder.
     */
    public void destruct() {
        if (_textComponent != null) {
            _textComponent.getDocument().removeDocumentListener(this);
        }
        if (_textComponent != null && _keyListener != null) {
            _textComponent.removeKeyListener(_keyListener);
        }
        _keyListener = null;
        _textComponent = null;
        super.destruct();
    }
}
