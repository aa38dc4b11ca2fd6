/*
 * A tree node for the certificate map editor that shows its own table in a source selector and
 * sets the criteria and entry buttons when the node is acted on.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.pkgs.base.ui.SelectorTreeNode;
import com.cisco.nm.dice.pkgs.base.ui.SourceSelector;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;

/**
 * class MapEntryNode extends SelectorTreeNode
 */

class MapEntryNode extends SelectorTreeNode
{
   ButtonBD[] criteriaBtns;
   ButtonBD[] entryBtns;
   
   MapEntryNode
   (
      TreeBD           parent,
      TableBD          nodeTable,
      SourceSelector   srcSelector,
      ButtonBD[]       criteriaBtns,
      ButtonBD[]       entryBtns
   )
   {
      super( parent, nodeTable, srcSelector );
      this.criteriaBtns = criteriaBtns;
      this.entryBtns = entryBtns;
   }

   /**
    * With no node selected in the tree, this node's table replaces the selector's current input
    * table in place; otherwise the inherited action runs. Then the first criteria button is
    * enabled, the second disabled, and entry button 1 enabled.
    */
   protected void m$action() throws Exception
   {
      if( _nodeTable != null && _tree != null )
      {
         SelectorTreeNode selNode = (SelectorTreeNode)_tree.getLastSelectedNode();
         if( selNode == null )
         {
            TableBD currTable = _srcSelector._inputSourceTable;
            _srcSelector._inputSourceTable = _nodeTable;
            currTable.replace( _nodeTable );
         }
         else
            super.m$action();
      }

      if( criteriaBtns[0] != null )
         criteriaBtns[0].setEnabled( true );
      if( criteriaBtns[1] != null )
         criteriaBtns[1].setEnabled( false );
      entryBtns[1].setEnabled( true );
      _nodeTable.refresh();
   }   
}
