/*
 * Destination side of the trustpoint picker, holding the trustpoints chosen for a certificate map
 * in one column. The constructor links itself to the source group, which may disable Add when
 * nothing is available. Add and Remove require a selection and then set the Add, Remove and Clear
 * buttons to match whether either list is empty. getSelectedTrustpoints returns the chosen names
 * sorted and without duplicates.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.DestinationSelector;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.uid.dapi.UIDException;

import java.util.Vector;

class TrustpointsSelectedGrp extends DestinationSelector
{
   public TrustpointsSelectedGrp( TrustpointsAvailableGrp src, CertificateMap map )
   {
      super( src, "" );
      _destCol.setAlias( "Selected Trustpoints" );
      _destCol.setLabel( "Selected Trustpoints" );
      // Runs after the super constructor so the buttons already exist when the source adjusts Add.
      src.setDestSelector( this );
      _removeBtn.setEnabled( false );
      _clearBtn.setEnabled( false );
   }

   public Vector getSelectedTrustpoints()
   {
      Vector selection = new Vector();
      int length = _destCol.length();
	  String tpName = null;
     
	  // Sorting first gives the result in ascending name order; the contains check drops repeats,
	  // e.g. B, A, B returns A, B.
	  _destCol.sort( _outputDestTable, true ); 
      for( int row=0;row < length; row++ )
	  {
	     tpName = _destCol.getVal( row );
	     if( !selection.contains(tpName) )
	        selection.addElement(_destCol.getVal( row ));
      }
      return selection;
   }

   public void onAdd() throws Exception
   {
      // An empty source selection throws a UIDException that wraps a DiceException with the user
      // message.
      int selRow = _inputSourceList.getSelectedRowCount();
      if( selRow == 0 )
      {
         DiceException diceEx =
            new DiceException( "Select an available Trustpoint and click Add.");
         throw new UIDException( "Add Trustpoint Error", diceEx );
      }
   
      super.onAdd();
      _removeBtn.setEnabled( true );
      _clearBtn.setEnabled( true );
      // Once the source has no trustpoints left, Add is disabled.
      if( ((TrustpointsAvailableGrp)_inputSourceList)._tpName.length() == 0 )
         _addBtn.setEnabled( false );
   }

   public void onAdd( int[] selRows ) throws Exception
   {
      super.onAdd( selRows );
      _removeBtn.setEnabled( true );
      _clearBtn.setEnabled( true );
      if( ((TrustpointsAvailableGrp)_inputSourceList)._tpName.length() == 0 )
         _addBtn.setEnabled( false );
   }

   public void onRemove() throws Exception
   {
      int selRow = _outputDestTable.getSelectedRowCount();
      if( selRow == 0 )
      {
         DiceException diceEx =
            new DiceException( "Select a Trustpoint and click Remove." );
         throw new UIDException("Remove Trustpoint Error", diceEx );
      }
	
      super.onRemove();
      _addBtn.setEnabled( true );
      // An empty destination disables Remove and Clear; Add is enabled because removed rows return
      // to the source.
      if( _destCol.length() == 0 )
      {
         _removeBtn.setEnabled( false );
         _clearBtn.setEnabled( false );
      }
   }

   public void removeVal( int[] rows )
   {
      // Rows are removed from the highest index down so indexes still to be removed stay valid.
      for( int i=rows.length-1; i>=0; i-- )
         _outputDestTable.removeRow( rows[i] );
   }
}
