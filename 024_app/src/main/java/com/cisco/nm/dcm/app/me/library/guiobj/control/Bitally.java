package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.apd.RectangleA;
import com.cisco.nm.dcm.app.me.library.api.IEditControl;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * A panel of CheckBox3 boxes that edits a bit string, one character per box. setControlAttribute
 * parses the attribute into boxes stored in listBox under their bit names. setContent looks boxes
 * up by a mask with a single '1' and gives each its character of the string. getContent rebuilds
 * the string from the boxes, and isDataChanged compares it with the control data. Every lookup
 * goes through listBox, so the content methods do nothing useful until an attribute has been set.
 */
public class Bitally extends JPanel implements IEditControl {
    static final long serialVersionUID = 20050620123451L;
    /**
     * Reference value that isDataChanged compares the rebuilt content string against.
     */
    Object ctrlData = null;
    Object dataAttr = null;
    /**
     * Set by enableControl and returned by isControlEnabled.
     */
    boolean isEnabled = true;
    /**
     * Maps each box's bit name to its CheckBox3; it stays null until setControlAttribute builds
     * it.
     */
    DataSet listBox = null;
    FlowLayout flowLayout1 = new FlowLayout();

    public CheckBox3[] getBoxArray(){
        // Returns null rather than an empty array when there are no boxes, which is why callers
        // test for null in their loop conditions. Box order follows listBox.values().
        if(listBox==null || listBox.size()<1)return null;
        Object[] objs = listBox.values().toArray();
        CheckBox3[] cbs = new CheckBox3[objs.length];
        for(int v=0; v<objs.length; v++){
            cbs[v] = (CheckBox3)objs[v];
        }
        return cbs;
    }
    
    public Dimension getSurrondSize(){
        // Starts at a minimum of 50 by 20 and grows to the largest right() and bottom() of any
        // box's bounds.
        int W=50;
        int H=20;
        CheckBox3[] arrBox = getBoxArray();
        for(int v=0; arrBox!=null && v<arrBox.length; v++){
            RectangleA rect = new RectangleA(arrBox[v].getBounds());
            if(rect.right()>W)W=rect.right();
            if(rect.bottom()>H)H=rect.bottom();
        }
        return new Dimension(W, H);
    }
    
    public String getName(){
        return super.getName();
    }
    
    public void setName(String name){
        super.setName(name);
    }
    
    public Object getControlData(){
        return ctrlData;
    }

    public void setControlData(Object obj){
        ctrlData = obj;
    }
    
    public Object getControlAttribute(){
        return dataAttr;
    }
    
    public boolean isControlEnabled(){
        return isEnabled;
    }
    
    public void setControlAttribute(Object obj){
        if(obj==null)return;
        // Expects text=bit entries separated by '|'. For example, "Read=01|Write=10" makes a box
        // named 01 with attribute Read and a box named 10 with attribute Write.
        String[] arrBits = Converter.stringToStringArray(obj.toString(), "|");
        if(arrBits==null)return;
        listBox = new DataSet();
        // Walks the entries from last to first, so boxes are added to the panel in the reverse of
        // the attribute order.
        for(int v=arrBits.length-1; v>=0; v--){
            String text = StringUtil.getFirstStrPart(arrBits[v], "=");
            String bit = StringUtil.getLastStrPart(arrBits[v], "=");
            CheckBox3 cb = new CheckBox3();
            cb.setName(bit);
            cb.setControlAttribute(text);
            listBox.put(bit,cb);
            this.add(cb, null);
        }
        dataAttr = obj;
    }
    
    public void clearContent() {
        // Only clears the boxes' dirty flags; their checked states stay as they are.
        resetDataStatus(false);
        return;
    }

    public boolean setContent(Object objContent){
        // Null becomes an empty string, which updates no box but still returns true when boxes
        // exist. Dirty flags are reset even when the method returns false.
        if(objContent==null)objContent="";
        resetDataStatus(false);
        if(listBox==null || listBox.size()<1)return false;
        String bitStr = objContent.toString();
        // Builds a run of '0's as long as the content. Each pass sets one position to '1' to name
        // the box for that position, then restores it. For content "10", box "01" receives '0' and
        // box "10" receives '1'.
        StringBuffer oneBit = new StringBuffer(StringUtil.padString("", '0', bitStr.length()));
        for(int i=bitStr.length()-1; i>=0; i--){
            oneBit.setCharAt(i,'1');
            CheckBox3 cb3 = (CheckBox3)listBox.get(oneBit.toString());
            if(cb3!=null){
                cb3.setContent(String.valueOf(bitStr.charAt(i)));
            }else{
                // A position with no matching box is reported on standard output and skipped.
                System.out.println("null cb3. name = " + oneBit.toString());
            }
            oneBit.setCharAt(i,'0');
        }// end for char
        return true;
    }

    public Object getContent(){
        CheckBox3[] arrBox = getBoxArray();
        StringBuffer value=null;
        for(int v=0; arrBox!=null && v<arrBox.length; v++){
            String strBits = arrBox[v].getName();
            // The first box's name seeds the buffer, so a position that no box owns keeps that
            // name's character. A longer later name widens the buffer with '0' padding.
            if(value==null){
                value = new StringBuffer(strBits);
            }else if(value.length()<strBits.length()){
                value = new StringBuffer(StringUtil.padString(value.toString(),'0',strBits.length()-value.length()));
            }
            
            // A box owns the position of the rightmost '1' in its name, and that position takes
            // the first character of the box's content. With box "01" holding 1 and box "10"
            // holding 0, the result is "01" in either visiting order.
            for(int i=strBits.length()-1; i>=0; i--){
                if(strBits.charAt(i)=='1'){
                    value.setCharAt(i, arrBox[v].getContent().toString().charAt(0));
                    break;
                }
            }// end for i
            
        }
        return value.toString();
    }

    public void resetDataStatus(boolean isDirty){
        CheckBox3[] arrBox = getBoxArray();
        for(int v=0; arrBox!=null && v<arrBox.length; v++){
            arrBox[v].resetDataStatus(isDirty);
        }
    }

    public boolean isDataChanged(){
        CheckBox3[] arrBox = getBoxArray();
        // isEnabled() here is the Swing component's enabled state, not the isEnabled field that
        // enableControl sets.
        if(!isEnabled() || arrBox==null) return false;
        for(int v=0; arrBox!=null && v<arrBox.length; v++){
            if(arrBox[v].isDataChanged())return true;
        }
        // When no box is dirty, the rebuilt string is compared with ctrlData, so control data that
        // is not an equal String counts as changed.
        return !getContent().equals(ctrlData);
    }

    public void enableControl(boolean doEnable){
        CheckBox3[] arrBox = getBoxArray();
        for(int v=0; arrBox!=null && v<arrBox.length; v++){
            arrBox[v].enableControl(doEnable);
        }
        isEnabled = doEnable;
    }


    public Bitally() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        // Left-aligned flow with 1 pixel between boxes and 3 pixels above and below each row.
        this.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setHgap(1);
        flowLayout1.setVgap(3);
    }
}
