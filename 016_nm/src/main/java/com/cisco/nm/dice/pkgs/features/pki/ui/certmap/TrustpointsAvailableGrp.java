/*
 * Source side of a two-list trustpoint picker for a certificate map: it lists the device's
 * trustpoints not yet associated with the map, showing name, CA name and subject name. The three
 * columns are parallel, so every add and remove touches all three at the same index. Rows move to
 * a linked destination selector, which calls setDestSelector on it, and come back through appVal
 * and clear; these keep the destination's Add, Remove and Clear buttons in step.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.certmap;

import com.cisco.nm.dice.pkgs.base.ui.DestinationSelector;
import com.cisco.nm.dice.pkgs.base.ui.SourceSelector;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

class TrustpointsAvailableGrp extends SourceSelector
{
   /**
    * Column aliases and labels for the three parallel columns.
    */
   public static final String CACL_ASSIGN_DLG_SUBJECT_NAME = "Subject Name";   
   public static final String CERT_ACL_CA_NAME          = "CA Name";
   public static final String CERT_ACL_TRUSTPOINT_NAME  = "Trustpoint Name";

   TrustpointModel         _dm;
   CertificateMap        _map;
   StringColumnBD   _tpName;
   StringColumnBD _caName;
   StringColumnBD  _subjectName;
   DestinationSelector   _destSelector;

   public TrustpointsAvailableGrp( TrustpointModel dm, CertificateMap map )
   {
      super("");
      _dm  = dm;
      _map = map;

      _inputSourceTree  = null;
      // Selecting any row enables the destination's Add button, but only after a destination has
      // been linked.
      _inputSourceTable = new TableBD()
      {
         public void g$onSelect()
         {
            if( _destSelector != null )
               _destSelector._addBtn.setEnabled( true );
         }
      };
      _inputSourceTable._selectionMode = SelectionMode.MULTI_INTERVAL;
      _tpName = new StringColumnBD();
      _tpName.setAlias(  CERT_ACL_TRUSTPOINT_NAME );
      _tpName.setLabel(  CERT_ACL_TRUSTPOINT_NAME );
	  _tpName._options.incl(ColumnOption.SORTABLE);
      _caName   = new StringColumnBD();
      _caName.setAlias( CERT_ACL_CA_NAME );
      _caName.setLabel( CERT_ACL_CA_NAME );
	  _caName._options.incl(ColumnOption.SORTABLE);
      _subjectName   = new StringColumnBD();
      _subjectName.setAlias( CACL_ASSIGN_DLG_SUBJECT_NAME );
      _subjectName.setLabel( CACL_ASSIGN_DLG_SUBJECT_NAME );
	  _subjectName._options.incl(ColumnOption.SORTABLE);
      _inputSourceTable.add( _tpName );
      _inputSourceTable.add( _caName );
      _inputSourceTable.add( _subjectName );
      // init runs after the columns are added so the inherited setup sees the complete table.
      init();
   }

   /*
    * Clear fields in the table of source selector, and then
	* search all available trustpoints in device and populate a vector called availableTpVec;
	* get all associated trustpoints of this cert acl as a vector called associatedTpVec; and then
	* remove this vector from the availableTpVec vector; finally, update the source table
	* with elements in rest of vector; displayed fields include trustpoint name, CA name
	* and subject name of each element.
    */
   public void populate( TableBD tab )
   {
      // Removal uses Vector.removeElement, so associated trustpoints are matched by equals; e.g.
      // device trustpoints A, B, C with B associated fill rows 0 and 1 with A and C.
      int count = 0;
      Trustpoint tp = null;
      Vector availableTpVec = new Vector();
	  Vector associatedTpVec = _map.getTrustpoints();

      _tpName.clear();
      _caName.clear();
	  _subjectName.clear();

	  // Copying into a new vector keeps the removals below from changing the model's own list.
	  availableTpVec.addAll( _dm.getTrustpoints() );
	  count  = associatedTpVec.size();
	  for( int idx=0; idx<count; idx++ )
	  {
	     tp = (Trustpoint)associatedTpVec.elementAt( idx );
	     availableTpVec.removeElement( tp );
	  }
	
	  count  = availableTpVec.size();
	  int row = 0;
      for( int idx=0; idx<count; idx++ )
	  {
	     tp = (Trustpoint)availableTpVec.elementAt( idx );
      	 _tpName.setVal( idx, tp.getName() );
	     // CA and subject names are converted from LDAP form to display text before being shown.
	     _caName.setVal( idx, Certificate.ldapToDisplayStr( tp.getCAName() ) );
	     _subjectName.setVal( idx, Certificate.ldapToDisplayStr( tp.getSubjectName() ) );
      }
   }

   public void appVal( String value )
   {
      // Looks the trustpoint up by name; an unknown name adds no row.
      Trustpoint tp = _dm.getTrustpoint( value );
	  if( tp != null )
	  {
         _tpName.appVal( tp.getName() );
         _caName.appVal( Certificate.ldapToDisplayStr( tp.getCAName() ) );
         _subjectName.appVal( Certificate.ldapToDisplayStr( tp.getSubjectName() ) );
	  }
   }

   public void removeVal( int[] selectedRows )
   {
      // Removes from the highest index down so earlier removals do not shift later ones; e.g. rows
      // {1, 3} removes 3 and then 1.
      for( int idx=selectedRows.length-1; idx>=0; idx-- )
         removeVal( selectedRows[ idx ] );
   }

   public void removeVal( int idx )
   {
	  _tpName.removeVal( idx );
	  _caName.removeVal( idx );
	  _subjectName.removeVal( idx );
   }

   public void clear( TableBD tab )
   {
      // Column 0 of the destination table holds trustpoint names; each is added back here, and
      // this method does not empty the destination table itself.
      StringColumnBD destCol = (StringColumnBD)tab._columngroup._columns[ 0 ];
      int length = destCol.length();
      for( int idx=0; idx<length; idx++ )
         appVal( destCol.getVal( idx ) );

      if( _destSelector != null )
      {
         _destSelector._addBtn.setEnabled( true );
         _destSelector._clearBtn.setEnabled( false );
         _destSelector._removeBtn.setEnabled( false );
      }
   }

   public void setDestSelector( DestinationSelector dest )
   {
      _destSelector = dest;
      // An empty source list starts with the destination's Add button disabled.
      if( _tpName.length() == 0 )
         _destSelector._addBtn.setEnabled( false );
   }
}
