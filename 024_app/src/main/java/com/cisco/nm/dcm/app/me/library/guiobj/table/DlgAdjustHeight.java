/*
 * Builds a fixed-size modal dialog holding a ticked vertical slider, labelled High at its top and
 * Low at its bottom, placed at absolute positions by XYLayout.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.table;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;

import javax.swing.JLabel;
import javax.swing.JSlider;

/**
 * Dialog with a vertical slider for adjusting the cell height.
 */
public class DlgAdjustHeight extends DialogBase
{
    static final long serialVersionUID = 20050620123451L;

    XYLayout xYLayout1 = new XYLayout();
    JSlider jSlider1 = new JSlider();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();

    public DlgAdjustHeight ()
    {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        setResizable(false);
        setModal(true);
        setTitle("Adjust Cell Height");
        getContentPane().setLayout(xYLayout1);
        
        jSlider1.setOrientation(JSlider.VERTICAL);		
        jSlider1.setPaintTicks(true);
	jLabel1.setText("High");
	jLabel2.setText("Low");
        
        // Each XYConstraints gives x, y, width and height in this 112 by 120 area; the slider
        // spans y 13 to 107, so High at y 9 sits by its top and Low at y 86 by its foot.
        xYLayout1.setWidth(112);
        xYLayout1.setHeight(120);
        getContentPane().add(jSlider1, new XYConstraints(18, 13, 38, 94));
        getContentPane().add(jLabel2, new XYConstraints(61, 86, 33, 24));
        getContentPane().add(jLabel1, new XYConstraints(61, 9, 38, 24));
    }



}
