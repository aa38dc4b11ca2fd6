package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IEditControl;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITable;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.Color;
import java.awt.Container;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * ITextField overwrites JTextField, implement IEditControl interface.
 */
public class ITextField extends JTextField 
    implements IEditControl {

    static final long serialVersionUID = 20050620123451L;

    public static final String CUT  = "Cut";
    public static final String COPY = "Copy";
    public static final String PASTE = "Paste";
    public static final String SELECTALL = "Select All";

    protected String initText = null;  // holds the text displayed on this control when first created

    protected Object ctrlData = null;  // optional user data

    protected Object dataAttr = null;  // optional user data attribute

    /**
     * Sets the object data as text content to this control
     * @param obj the object to set
     */
    public void setText(Object obj) {
        if (obj instanceof Vector) {
            setText(Converter.vectorToString((Vector) obj, String.valueOf('\u0000')));
        } else {
            setText((obj == null) ? "" : obj.toString()); //$NON-NLS-1$
        }
    }

    // mouse events handlers -----------------------------------------------------
    /**
     * Development purpose, do nothing for now.
     * @param pt the mouse location
     */
    public void onLBtnClicked(final Point pt) {
    }

    /**
     * Handles right mouse click, pops up menu of common operations
     * @param pt the mouse location
     */
    public void onRBtnClicked(final Point pt) {
        try {
            JPopupMenu popMenu = new JPopupMenu();
            Action mi = null;
            mi = new AbstractAction(CUT) {
                    static final long serialVersionUID = 20050620123451L;
                    public void actionPerformed(ActionEvent e) {
                        ITextField.this.cut();
                    }
                };
            if (!isEnabled() || !isEditable() || 
                (getText() == null) || getText().length() < 1) {
                mi.setEnabled(false);
            }
            popMenu.add(mi);

            mi = new AbstractAction(COPY) {
                    static final long serialVersionUID = 20050620123451L;
                    public void actionPerformed(ActionEvent e) {
                        ITextField.this.copy();
                    }
                };
            if ((getText() == null) || getText().length() < 1) {
                mi.setEnabled(false);
            }
            popMenu.add(mi);

            mi = new AbstractAction(PASTE) {
                    static final long serialVersionUID = 20050620123451L;
                    public void actionPerformed(ActionEvent e) {
                        ITextField.this.paste();
                    }
                };
            if (!isEnabled() || !isEditable()) {
                mi.setEnabled(false);
            }
            popMenu.add(mi);

            mi = new AbstractAction(SELECTALL) {
                    static final long serialVersionUID = 20050620123451L;
                    public void actionPerformed(ActionEvent e) {
                        ITextField.this.selectAll();
                    }
                };
            if ((getText() == null) || getText().length() < 1) {
                mi.setEnabled(false);
            }
            popMenu.add(mi);

            popMenu.show(ITextField.this, pt.x, pt.y);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    // end of Mouse events handlers -----------------------------------------------

    /**
     * Enable/disable this control
     * @param enable The enable status to set
     */
    public void enableControl(boolean enable) {
        setEnabled(enable);
    }

    /**
     * Returns whether this control is enable/disabled
     * @return true if this control is enabled, false otherwise.
     */
    public boolean isControlEnabled() {
        return isEnabled();
    }

    /**
     * Returns this control's data
     * @return user supplied object data of this control
     */
    public Object getControlData() {
        return ctrlData;
    }

    /**
     * Sets object data to this control 
     * @param cData user supplied object data of this control
     */
    public void setControlData(Object cData) {
        ctrlData = cData;
    }

    /**
     * Sets this control's attribute such as suggested column width, column name, type etc.
     * @param cAttr the object attribute of this control
     */
    public void setControlAttribute(Object cAttr) {
        dataAttr = cAttr;
    }

    /**
     * Returns this control's attribute such as suggested column width, column name, type etc.
     * @return the object attribute of this control
     */
    public Object getControlAttribute() {
        return dataAttr;
    }

    /**
     * Clears all text content from this control
     */
    public void clearContent() {
        super.setText(""); //$NON-NLS-1$
        resetDataStatus(false);
    }

    /**
     * Sets the object data as text content to this control
     * @param dispContent The object to set to this control
     */
    public boolean setContent(Object dispContent) {
        if (dispContent == null) {
            setText(""); //$NON-NLS-1$
        } else {
            setText(dispContent.toString());
        }
        resetDataStatus(false);
        return true;
    }

    /**
     * Returns the text content of this control
     * @return String object of the content of this control
     */
    public Object getContent() {
        return getText();
    }

    /**
     * Resets data changed status of this control
     * @param isDirty Reset data changed status if true, false if resets data value.
     */
    public void resetDataStatus(boolean isDirty) {
        if (isDirty) {
            initText = (getText() != null) && (getText().length() <= 0) ? "`" : ""; //$NON-NLS-1$
        } else {
            initText = getText();
        }
    }

    /**
     * Returns whether the data value of this control has changed since resetDataStatus()
     * is called.
     * @return true if data has changed, false otherwise.
     */
    public boolean isDataChanged() {
        if (isEnabled() && (initText != null) && !getText().equals(initText)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the string data as text content to this control
     * @param text the String object to set to this control
     */
    public void setText(String text) {
        if ((initText == null) && (text != null)) {
            initText = text;
        }
        super.setText(text);
    }

    /**
     * Sets the enable state to this control
     * @param enable the enable state
     */
    public void setEnabled(boolean enable) {
        setEditable(enable);
        setBackground(enable ? Color.white : SystemColor.control);
    }

    /**
     * Selects all text content from this control (no copy to clip)
     */
    public void selectAll() {
        if ((getText() == null) || (getText().length() < 1)) return;
        if (!hasFocus()) {
            grabFocus();
        }

        super.selectAll();
    }

    /**
     * Processes the current key event, relay to ITable if necessary (e.g., hit TAB key).
     * @param e the current key event
     */
    protected void processKeyEvent(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_TAB) {
            Container cont = SwingUtilities.getAncestorOfClass(ITable.class, this);
            if (cont != null) {
                ((ITable) cont).relayComponentKeyEvent(e);
                e.consume();
            }
        }
        super.processKeyEvent(e);
    }

    /** True for a key that only modifies others (Shift, Ctrl, Alt, Meta, AltGr) pressed alone. */
    protected static boolean isModifierKey(KeyEvent e) {
        int code = e.getKeyCode();
        return code == KeyEvent.VK_SHIFT || code == KeyEvent.VK_CONTROL || code == KeyEvent.VK_ALT
            || code == KeyEvent.VK_META || code == KeyEvent.VK_ALT_GRAPH;
    }

    /** Creates new ITextField */
    public ITextField() {
        unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
        unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
        unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
        addMouseListener(new MouseAdapter() {
                /**
                 * Invoked when mouse button has been clicked (pressed and released) 
                 * on a component.
                 */
                public void mouseClicked(MouseEvent e) {
                    if (e.getModifiers() == MouseEvent.BUTTON1_MASK) {
                        onLBtnClicked(e.getPoint());
                    } else if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
                        onRBtnClicked(e.getPoint());
                    }
                }
            });
    }

} // end class ITextField
