/*
 * A text cell that edits its value through a DlgBitally dialog instead of typing. A mouse press or
 * any ordinary key opens the dialog just below the cell and passes it the control attribute, the
 * current text and the read-only flag. When the dialog returns OK with changed data and the cell
 * is not read-only, that data becomes the control data and the shown text, and the cell is marked
 * dirty.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IOnFocus;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public class BitallyCell extends ITextField implements IOnFocus{
    static final long serialVersionUID = 20050620123451L;

    /**
     * isEditable decides whether the dialog opens at all. isReadOnly still lets the dialog open
     * but discards its result.
     */
    private boolean isEditable = true;
    private boolean isReadOnly = false;
    public void setReadOnly(boolean r){isReadOnly = r;}
    
    public String convertDataToDispString(Object data) {
        return data==null? "" : data.toString();
    }
    
    public Object convertDispStringToData(Object str) {
        return (str==null?"":str);
    }
    
    public void setControlData(Object ctrlData) {
        super.setControlData(ctrlData);
        // Keeps the displayed text in step with the stored control data.
        setText(ctrlData);
    }
    
    public void onFocusGained(Component parent, Point pointAt)
    {
        if(!isEditable)return;
        
        DlgBitally dlg=new DlgBitally();
        dlg.setResizable(true);
        dlg.setTitle(getName());
        Rectangle rect = getBounds();
        Point pt = new Point(rect.x, rect.y);
        // With no parent, a supplied point is used as given. With a parent, the cell's bounds
        // origin is converted from the parent's coordinates to screen coordinates. With neither,
        // the bounds origin is used unconverted.
        if(parent==null && pointAt!=null) pt = pointAt;
        else if( parent!=null ){
           SwingUtilities.convertPointToScreen(pt, parent);
        }
        dlg.setLocation(pt.x,pt.y+rect.height);
        dlg.initialize(getControlAttribute(), getText(), isReadOnly);
        Util.adjustWindowInScreen(dlg);
        dlg.show();
        if(!isReadOnly && dlg.isOK && dlg.isDataChanged()){
            setControlData(dlg.getData());
            resetDataStatus(true);
        }
    }
    
    /**
     * Overrides the text-field setter so it only toggles the dialog; the field itself stays
     * non-editable from jbInit.
     */
    public void setEditable(boolean editable){isEditable=editable;};
    
    public BitallyCell() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        // Calls the superclass directly, because the override above would only change the dialog
        // flag and typed text would still reach the field.
        super.setEditable(false);
        
        addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent e){
                // A mouse press passes no point, so the dialog is placed from the parent's
                // coordinates.
                onFocusGained(BitallyCell.this.getParent(), null);
            }
        });
        
        addKeyListener(new KeyAdapter(){
            public void keyPressed(KeyEvent e){
                // Action keys, modifier keys and Tab pass through so focus navigation still works.
                // Any other key is consumed and opens the dialog.
                if(e.isActionKey() || 
                   e.getKeyCode()==java.awt.event.KeyEvent.VK_TAB ||  
                   e.getKeyChar() == '\t' ||
                   isModifierKey(e)){
                    return;
                }
                e.consume();
                onFocusGained(BitallyCell.this.getParent(), null);
            }
        });
    }
}
