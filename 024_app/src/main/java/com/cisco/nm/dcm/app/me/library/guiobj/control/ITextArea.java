package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanView;
import com.cisco.nm.dcm.app.me.library.api.IEditControl;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Color;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

/**
 * ITextArea overwrites JTextArea, implement IBeanView and IEditControl interfaces.
 */
public class ITextArea extends JTextArea 
    implements IEditControl, IBeanView {

    static final long serialVersionUID = 20050620123451L;

    protected Object ctrlData = null;  // optional user data

    protected Object dataAttr = null;  // optional user data attribute

    protected String initText = null;  // holds the text displayed on this control when first created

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
        // Any failure while building or showing the menu is printed and swallowed, so a right
        // click cannot throw out of the listener.
        try {
            JPopupMenu popMenu = new JPopupMenu();
            Action mi = null;
            mi = new AbstractAction("Cut") {
                    static final long serialVersionUID = 20050620123451L;
                    public void actionPerformed(ActionEvent e) {
                        ITextArea.this.cut();
                    }
                };
            // Cut needs both text and an editable, enabled area; Copy and Select All below need
            // only text.
            if (!isEnabled() || !isEditable() || 
                (getText() == null) || getText().length() < 1) {
                mi.setEnabled(false);
            }
            popMenu.add(mi);

            mi = new AbstractAction("Copy") {
                    static final long serialVersionUID = 20050620123451L;
                    public void actionPerformed(ActionEvent e) {
                        ITextArea.this.copy();
                    }
                };
            if ((getText() == null) || getText().length() < 1) {
                mi.setEnabled(false);
            }
            popMenu.add(mi);

            mi = new AbstractAction("Paste") {
                    static final long serialVersionUID = 20050620123451L;
                    public void actionPerformed(ActionEvent e) {
                        ITextArea.this.paste();
                    }
                };
            // Paste is offered on an empty area, but only while it is editable.
            if (!isEnabled() || !isEditable()) {
                mi.setEnabled(false);
            }
            popMenu.add(mi);

            mi = new AbstractAction("Select All") {
                    static final long serialVersionUID = 20050620123451L;
                    public void actionPerformed(ActionEvent e) {
                        ITextArea.this.selectAll();
                    }
                };
            if ((getText() == null) || getText().length() < 1) {
                mi.setEnabled(false);
            }
            popMenu.add(mi);

            popMenu.show(ITextArea.this, pt.x, pt.y);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    // end of Mouse events handlers -----------------------------------------------

    /**
     * Sets the enable state to this control
     * @param enable the enable state
     */
    public void setEnabled(boolean enable) {
        // Disabling only makes the area read-only and grey; isEnabled() stays true, which keeps
        // isDataChanged and the popup checks active.
        setEditable(enable);
        setBackground(enable ? Color.white : SystemColor.control);
    }

    /**
     * Sets the string data as text content to this control
     * @param text the String object to set to this control
     */
    public void setText(String text) {
        // Unlike ITextField, a null first text is stored as the baseline too, so a later call can
        // still replace it.
        if (initText == null)
            initText = text;
        super.setText(text);
    }

    /**
     * Selects all texts on this control
     */
    public void selectAll() {
        // Nothing to select in an empty area, so focus is not taken either.
        if ((getText() == null) || (getText().length() < 1)) return;
        if (!hasFocus()) {
            // Focus is taken first so the selection is visible.
            grabFocus();
        }
        super.selectAll();
    }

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
        // The baseline is captured before the new text is written, so loading different text
        // reports a change until the next reset.
        resetDataStatus(false);
        if (dispContent == null) {
            setText(""); //$NON-NLS-1$
        } else {
            setText(dispContent.toString());
        }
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
            // A null baseline makes isDataChanged return true for any text, since no String equals
            // null.
            initText = null;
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
        // getText() on a JTextArea returns a string, so the null check is left to equals on
        // initText.
        if (isEnabled() && (!getText().equals(initText))) {
            return true;
        } else {
            return false;
        }
    }

    // fields and methods added for IBeanView implementation -----------------------
    /** Descriptive id string of this view */
    protected String myBeanId;

    /** Descriptive id string of any node in topo associated with this view */
    protected String myNodeId;

    /** Data Adapter object for this view */
    protected DataAdapter datAdapter;

    /** GUI Adapter object for this view */
    protected IGuiAdapter guiAdapter;

    /** Indicate whether view is initialized or not */
    protected boolean initialized = false;

    /** Indicate whether view data was changed or not */
    protected boolean isDataChanged = false;

    /** Node data associated with this view */
    protected final NodeData myNodeData = new NodeData();
    // -----------------------------------------------------------------------------

    /**
     * Gets my DataAdapter instance
     * @return Return DataAdapter object.
     */
    public DataAdapter getDA() {
        return datAdapter;
    }

    /**
     * Gets my GuiAdapter instance
     * @return Return IGuiAdapter object.
     */
    public IGuiAdapter getGA() {
        // Falls back to the shared adapter from Util when none was given through setAdapters.
        return (guiAdapter == null) ? Util.getGA() : guiAdapter;
    }

    /**
     * Gets my view ID string
     * @return Return view ID string of this view
     */
    public String getBeanId() {
        return myBeanId;
    }

    /**
     * Gets my NodeData instance
     * @return Return NodeData object.
     */
    public NodeData getNodeData() {
        return myNodeData;
    }

    /**
     * Sets my NodeDate instance (copying its contents)
     * @param nd the NodeData object to set
     */
    public void setNodeData(NodeData nd) {
        // The final NodeData is refilled in place, so references handed out by getNodeData stay
        // valid.
        myNodeData.replaceContent(nd);
    }

    /**
     * Returns model ID of this view or null if this view is not
     * associated with any model.
     * @return the String object for the model ID or null.
     */
    public String getModelId() {
        return myNodeData.getModelNodeId();
    }

    /**
     * Sets my GUI component state to suit wait cursor state
     * @param onWaitCursor When enable is true, sets wait state to this view, unsets otherwise.
     */
    public void setWaitCursor(boolean onWaitCursor) {
        Util.setComponentWaitCursor(this, onWaitCursor);
    }

    /**
     * Sets this view component with new GuiAdapter instance
     * @param nodeId The Node ID of the node this instance model.
     * @param beanId The add-on product short name
     * @param datAdapter A DataAdapter object to associate with this object
     * @param guiAdapter The GuiAdapter object to set to this object
     */
    public void setAdapters(String nodeId, String beanId, 
                            DataAdapter datAdapter, IGuiAdapter guiAdapter) {
        this.myNodeId = nodeId;
        this.myBeanId = beanId;
        this.datAdapter = datAdapter;
        this.guiAdapter = guiAdapter;
    }

    /**
     * Returns my initialization status.
     * @return true if I'm initialized, false otherwise.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Initializes view showing data in obj in decorated form depending on
     * cookie string.
     * @param strData An application specified string for different linking to data.
     * @param objData An optional data Object (Typically NodeData object for now.)
     * @return Return true if my data load successfully, false otherwise.
     */
    public boolean initialize(final String strData, final Object objData) {
        if (objData instanceof NodeData) {
            // Other objects are ignored; the result is the initialized flag, which nothing here
            // sets to true.
            setNodeData((NodeData) objData);
        }
        return initialized;
    }

    /**
     * Refreshes whatever needed on display for view
     * @param newData An optional data Object (Typically NodeData object for now.)
     * @return Return true if my data refresh is successful, false otherwise.
     */
    public boolean onRefresh(final Object newData) {
        return true;
    }

    /**
     * Returns my data changed status.
     * @return true if my data are changed, false otherwise.
     */
    public boolean hasDataChange() {
        return isDataChanged;
    }

    // BeanView implementors may override this
    /**
     * Sets my data changed status with parameter.
     * @param dataChange Set data changed status to value passed in if true, otherwise.
     */
    public void setDataChange(final boolean dataChange) {
        isDataChanged = dataChange;
    }

    // BeanView implementors may override this
    /**
     * Applications should override this method and returns true
     * when commit saves are successful.
     * @return true of saves are successful, false otherwise.
     */
    public boolean saveData() {
        return true;
    }

    /**
     * Undo and reloads my original contents
     * @return true if my data re-loads successfully, false otherwise.
     */
    public boolean cancel() {
        return true;
    }

    /**
     * Commits all my data changes if hasDataChange() returns true.
     * @param needRestart true if a restart is needed, false otherwise.
     * @return true if commit successfully, false otherwise.
     */
    public boolean commit(final boolean needRestart) {
        return true;
    }

    /**
     * Does final cleanup after commit or cancel. This is also a form of cancel,
     * doesn't matter if myNodeData has been changed.
     * @return Returns true if nothing unusual happened, false otherwise.
     */
    public boolean finalCleanup() {
        return true;
    }

    /**
     * Tells me to change gui stuff, e.g., tab count, add/remove a tab, enable 
     * Commit button etc.
     * @param guiJob Action specified in GJ_*** constants of IGuiAdapter interface.
     * @param obj Optional object arrays varies with gui job.
     * @return true if action was successful, false otherwise.
     */
    public boolean changeGui(final String guiJob, final Object[] obj) {
        return true;
    }

    /**
     * Retrieves the Printable object of this viewer
     * @return Printable object for this viewer.
     */
    public IPrintable getPrintable() {
        return null;
    }
    // <-- end of IBeanView's methods ----------------------------------------------

    /** Creates new ITextArea */
    public ITextArea() {
        super();
        addMouseListener(new MouseAdapter() {
                /**
                 * Invoked when mouse button has been clicked (pressed and released) 
                 * on a component.
                 */
                public void mouseClicked(MouseEvent e) {
                    // Exact modifier match, so a click with Shift or Ctrl held calls neither
                    // handler.
                    if (e.getModifiers() == MouseEvent.BUTTON1_MASK) {
                        onLBtnClicked(e.getPoint());
                    } else if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
                        onRBtnClicked(e.getPoint());
                    }
                }
            });
    }

} // end class ITextArea
