package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class PasswordFieldBuilder extends ComponentBuilder 
  implements DocumentListener {
    private PasswordFieldBD _passwdBD;
    JTextComponent _textComponent;
    JLabel _passwdLabel;

    /**
     * Creates a new PasswordFieldBuilder instance.
     */
    public PasswordFieldBuilder() {
        this(null);
    }

    /**
     * Creates a new PasswordFieldBuilder instance bound to the provided <code>PasswordFieldBD</code>.
     */
    public PasswordFieldBuilder(PasswordFieldBD model) {
        _passwdBD = model;
    }

    /**
     * Adds the label and the password field to the given parent panel.
     *
     * @return the parent panel.
     */
    public Component createComponent(JPanel parent) {
        if (_passwdBD == null)
            return null;
        LayoutConstraints constraints = _passwdBD._layoutConstraints;
        String gbc = null;
        int x =constraints.gridx;
        int y =constraints.gridy;
        int gh =constraints.gridheight;
        int gw =constraints.gridwidth;
        int weightx = (int)constraints.weightx;
        int weighty = (int)constraints.weighty;
        String f = getFill(constraints.fill);
        String inset = "i=4:2:2:2";
        if (_passwdBD._options.contains(FieldOption.READONLY)) {
            inset = "i=2:2:2:2";
        }

        if (_passwdBD._alias != null) {
            if (!_passwdBD._alias.trim().endsWith(":")) {
                _passwdBD._alias += ":";
            }
            _passwdLabel = new JLabel(_passwdBD._alias, JLabel.LEFT);
            if (_passwdBD._sampleLabelString != null) {
                Dimension d = _passwdLabel.getPreferredSize();
                FontMetrics fm = _passwdLabel.getFontMetrics(_passwdLabel.getFont());
                d.width = fm.stringWidth(_passwdBD._sampleLabelString);
                _passwdLabel.setPreferredSize(d);
                _passwdLabel.setMinimumSize(d);
                _passwdLabel.setMaximumSize(d);
            }
            gbc = "x=" + x + ",y=" + y + ",gw=" + gw + ",gh=" +
               gh + ",a=nw,wx=0,wy=" + Double.toString(weighty) + ",f=n," +
                inset;
            parent.add(_passwdLabel, new GBC(gbc));
        } else {
            gbc = "x=" + x + ",y=" + y + ",gw=" + gw + ",gh=" +
               gh + ",a=nw,wx=0,wy=" + Integer.toString(weighty) + ",f=n," +
                inset;
            parent.add(new JLabel(""), new GBC(gbc));
        }
        _textComponent = new JPasswordField(_passwdBD.getStringVal());
        if (_passwdBD._options.contains(FieldOption.READONLY)) {
            _textComponent.setEditable(false);
            _textComponent.setBorder(new EmptyBorder(0, 0, 0, 0));
            _textComponent.setOpaque(false);
        } else {
            Engine.setBackground(_textComponent, Color.white);
            _textComponent.getDocument().addDocumentListener(this);
            _textComponent.addKeyListener(new textKeyBoardListener());
        }
        if (_passwdBD._sampleString != null ||
            (_passwdBD._sampleString == null && f == "n")) {
            Dimension d = _textComponent.getPreferredSize();
            FontMetrics fm = _textComponent.getFontMetrics(_textComponent.getFont());
            d.width = (_passwdBD._sampleString == null) ? 100 : fm.stringWidth(_passwdBD._sampleString) + 10;
            _textComponent.setPreferredSize(d);
            _textComponent.setMinimumSize(d);
            _textComponent.setMaximumSize(d);
            f = "n";
        }
        gbc = "x=" + (x + 1) + ",y=" + y + ",gw=" + gw + ",gh=" +
           gh + ",a=nw,wx=" + Double.toString(weightx) + ",wy=" +
            Double.toString(weighty) + ",f=" + f + ",i=2:2:2:2";
        parent.add(_textComponent, new GBC(gbc));
        if (_passwdBD._enable == false) {
            setEnabled(false);
        }
        if (_passwdBD._visibility == false) {
            setVisible(false);
        }
        return parent;
    }

    /**
     * Builds a panel holding the label and the password field.
     */
    public Component createComponent() {
        if (_passwdBD == null)
            return null;
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        String gbc = null;
        int x = 0;
        int y = 0;

        if (_passwdBD._alias != null) {
            gbc = "x=0,y=0,a=nw,wx=1,wy=1,f=n";
            panel.add(new JLabel(_passwdBD._alias, JLabel.RIGHT),
               new GBC(gbc));
        } else {
            gbc = "x=0,y=0,a=nw,wx=1,wy=1,f=n";
            panel.add(new JLabel(""), new GBC(gbc));
        }
        _textComponent = new JPasswordField(_passwdBD.getStringVal());
        if (_passwdBD._options.contains(FieldOption.READONLY)) {
            _textComponent.setEditable(false);
            _textComponent.setBorder(new EmptyBorder(0, 0, 0, 0));
            _textComponent.setOpaque(false);
        } else {
            Engine.setBackground(_textComponent, Color.white);
            _textComponent.getDocument().addDocumentListener(this);
            _textComponent.addKeyListener(new textKeyBoardListener());
        }
        gbc = "x=1,y=0,a=nw,wx=1,wy=1,f=h";
        panel.add(_textComponent, new GBC(gbc));
        return panel;
    }

    /**
     * Internal inner class that handles text field key events. After an Alt, Ctrl or Meta key press, the next
     * typed character is replaced by the BEL character.
     */
    class textKeyBoardListener extends KeyAdapter {
        // We do the work on keyTyped instead of keyPressed,
        // because there's no way to get a Keychar on keyPressed.
        // So in keyPressed we just set this.
        boolean _ctrlKey = false;

        public textKeyBoardListener() {
        }

        public void keyPressed(KeyEvent evt) {
            int keyCode = evt.getKeyCode();
            // Alt, Ctrl or Meta
            if ((keyCode == 18) || (keyCode == 17) || (keyCode == 157)) { 
                _ctrlKey = true;
            }
        }

        public void keyReleased(KeyEvent evt) {
            int keyCode = evt.getKeyCode();
            // Alt, Ctrl or Meta
            if ((keyCode == 18) || (keyCode == 17) || (keyCode == 157)) { 
                _ctrlKey = false;
            }
        }

        public void keyTyped(KeyEvent evt) {
            if (_ctrlKey) {
                evt.setKeyChar('\u0007');
            }
            _ctrlKey = false;
        }

    }

    /**
     * Sets the value.
     */
    public boolean setValue(Object value) {
        if (value == null) {
            value = new String();
        }
        if (value instanceof String == false) {
            return false;
        }
        if (_passwdBD._options.contains(FieldOption.READONLY)) {
            _textComponent.setText((String)value);
             _textComponent.repaint();
        } else {
            _textComponent.getDocument().removeDocumentListener(this);
            _textComponent.setText((String)value);
            modify();
            _textComponent.setCaretPosition(_textComponent.getText().length());
            _textComponent.getDocument().addDocumentListener(this);
        }
        return true;
    }

    public void setEditable(boolean editable) {
        if (_textComponent != null) {
            if (!_passwdBD._options.contains(FieldOption.UNEDITABLE)) {
                _textComponent.setEditable(editable);
            }
            _textComponent.setOpaque(editable);
        }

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

    public void processEvent(DocumentEvent e) {
        modify();
        try {
            _passwdBD.g$onChange();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void update(String value) {
        _textComponent.setText(value);
        _textComponent.repaint();
    }

    private void modify() {
        _textComponent.setFont(_bold);
        _textComponent.repaint();
        _passwdBD._value = _textComponent.getText();
    }

    public void setEnabled(boolean enable) {
        _textComponent.setEnabled(enable);
        if (_passwdLabel != null) {
            _passwdLabel.setEnabled(enable);
        }
    }

    public void setVisible(boolean visible) {
        _textComponent.setVisible(visible);
        if (_passwdLabel != null) {
            _passwdLabel.setVisible(visible);
        }
    }


    /**
     * Gets the password field built from the model.
     */
    public Component getComponent() {
        return _textComponent;
    }

    static final Font _bold = new Font("Helvetica", Font.BOLD, 12);
}
