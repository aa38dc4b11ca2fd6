/*
 * Draws each tree row in bold 12-point Helvetica with a check or uncheck image as its icon. The
 * chosen image is kept in the field _leafIcon between calls. Painting row 0 resets it to the check
 * image. Painting row sel_row switches it to the uncheck image and turns that row's text blue. Any
 * other row reuses whatever the previous call left.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.TreeWizardEnhancer;

import com.cisco.nm.cvw.devapi.Device;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class TreeRenderer extends DefaultTreeCellRenderer implements Serializable{

    public ImageIcon _checkImage=null;
    public ImageIcon _uncheckImage=null;
    /**
     * Row index that gets the uncheck image and blue text; if it is 0, row 0 first resets to check
     * and then switches to uncheck.
     */
    public int sel_row=0;

    public TreeRenderer(int selrow){
        sel_row=selrow;
        _checkImage = Device.loadImageIcon(this.getClass(), "Cat6000/images/check.gif");
        _uncheckImage = Device.loadImageIcon(this.getClass(), "Cat6000/images/uncheck.gif");
        // Starting with the check image means rows painted before any row 0 show the check icon.
        _leafIcon=_checkImage;

    }

    ImageIcon _leafIcon = null;


    public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                  boolean sel, boolean expanded,
                                                  boolean leaf, int row,
                                                  boolean hasFocus){

             setFont(new Font("Helvetica", Font.BOLD, 12));
             setText(value.toString());
             Component c =
                        super.getTreeCellRendererComponent(tree, value, sel,
                                                           expanded, leaf,
                                                           row, hasFocus);
             if(row == 0){
                 _leafIcon = _checkImage;
             }
             // This runs after the superclass call, which sets the foreground from the selection
             // state, so the blue set here is not overwritten.
             if (row == sel_row) {
                _leafIcon=_uncheckImage;
         	setForeground(Color.blue);
            }
            // Replaces the leaf, open or closed icon the superclass picked, so every row shows one
            // of the two images.
            setIcon(_leafIcon);
        return c;
    }


}
