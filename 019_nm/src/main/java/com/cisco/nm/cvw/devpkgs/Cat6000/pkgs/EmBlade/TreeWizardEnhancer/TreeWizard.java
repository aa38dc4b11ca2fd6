package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.TreeWizardEnhancer;

import java.io.Serializable;

import javax.swing.JTree;

/*****************************************************
 * This class uses the other tree classes to render a tree
 *with a checkbox besides each of the tree cell
 */
 public class TreeWizard implements Serializable{

    public TreeWizard(){
    }

    /**
     * The tree must not be null; the no-argument constructor leaves _tree null, so setCellRenderer
     * would then fail.
     */
    public TreeWizard(JTree tree){
        _tree = tree;
        _tree.setRowHeight(20);
        // A null selection model means rows cannot be selected, so the renderer's sel_row alone
        // marks the highlighted row.
        _tree.setSelectionModel(null);
    }


    /**
    This method establishes which icon to use for which cells in the tree
    @param cellRenderer
    */
    public void setCellRenderer(TreeRenderer cellRenderer){
        _tree.setCellRenderer(cellRenderer);
    }

    /******************
     *variable declarations
     */
    JTree _tree = null;

}
