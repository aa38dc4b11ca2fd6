package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.eqls;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.Eql;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.EqlController;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * This class is for showing the table for Eqls in the Eqls window
 * The names of EQLs are displayed along with their description
 * and the number of times the EQL is being used .
*/

public class EqlTable extends TableBD
{
  /**
   *executes commands 
   */
  EqlController _eqlCtrl;

  /**
   *is an Eql
   */
  Eql _eql;

  /**
   *represents the EQL fields of "Name"
   */  
  StringColumnBD _name;
  /**
   *represents the EQL fields of "Description"
   */
  StringColumnBD _descrp;
  /**
   *represents the EQL fields of "Use Count"
   */
  IntegerColumnBD _count;
  
  /**
   *the constructor which constructs the EqlTable
   */
  public EqlTable( EqlController eqlCtrl )
  {
    _eqlCtrl = eqlCtrl;
    constructTable();
  }

  /**
   * This method constructs and sets the label and width for column headers.  
   */
  void constructTable() 
  {	
    _name =  new StringColumnBD();
    _name.setLabel("Name");
    _name.setWidth("XXXXXXXXXXXXXXXXXXXXX");   
    // Only the Name column can be sorted.
    _name._options.incl(ColumnOption.SORTABLE);
    _descrp = new StringColumnBD();
    _descrp.setLabel("Description");    
    _count = new IntegerColumnBD();
    _count.setLabel("Use Count");
    _count.setWidth("XXXXXXXXXX"); 
    add(_name); 
    add(_descrp); 
    add( _count );
  }

 /**
  * This method is used to populate the details of the EQLs in the table
  * All the existing Eqls , if any are displayed . The name , Description
  * of Eqls and their use count are displayed.
  * An exception while fetching an Eql stops the population.
  */
 
 public void populateEqlTable()
 {
  // The rows are cleared first because this runs again after every EQL is added, and the old rows
  // would otherwise stay in the table.
  clearRows();
  String[] eqlNames = _eqlCtrl.getAllEqlNames();
  // A null name array means there are no EQLs, so the table is left empty.
  if ( eqlNames == null) 
  {
    refresh();
    return;
  } 
  try
  {
  for( int i=0 ; i < eqlNames.length ; i++ )
  { 
    // A failing name ends the loop, so every name after it is skipped, not just that one.
    _eql = ( _eqlCtrl.getEql ( eqlNames[i] ) ) ; 
    addRow( _eql );
  }
  }
  catch( DiceException de )
  {
    // ignored; the rows added so far are shown
  }
  refresh();  
 }


 /**
  * This method is used to add a row to the table
  */

 private void addRow( Eql _eql) 
 {
  // The three columns are appended together so their rows stay aligned. The use count is fetched
  // from the controller by EQL name.
  _name.appVal( _eql.getEqlName() );
  _descrp.appVal( _eql.getEqlDescr() );
  _count.appVal( _eqlCtrl.getUseCount ( _eql.getEqlName() ) );
 }
}
