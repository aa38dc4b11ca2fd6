package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.eqls;

import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.Eql;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.Extension;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * This class is used for displaying the Extension table in the Eqls window<br>
 * The entries of Extension  along with their colums are  displayed here <br>
 */

public class ExtensionTable extends TableBD 
{
  /**
   *the extension last added to the table
   */
  Extension _extn;
  /**
    *the column that displays the extension names
   */
  StringColumnBD _name;
  /**
   *the column that displays the extension descriptions
   */
  StringColumnBD _descrp;
  
  /**
   *Constructor of ExtensionTable class.
   *Calls private method constructTable to construct the table .
   */
   public ExtensionTable() 
   {
    constructTable();
   }

  /**
   *This function is used for creating headers for the table
   *The label of the columns and their widths are set here
   */
  private void constructTable() 
  {
  _name = new StringColumnBD();
  _name.setLabel("Extension");
  _name.setWidth("XXXXXXXXXXXXXXXXXXXX");
  // Only the Extension column can be sorted.
  _name._options.incl(ColumnOption.SORTABLE);
  _descrp = new StringColumnBD();
  _descrp.setLabel("Description");
  add( _name );
  add( _descrp );
 }
  
 /**
  * This method populates the extension table
  * with the  extension and its description present in the Eql
  */

  public void populateExtensionTable( Eql _eql )
  {
    // The rows are cleared first because the dialog calls this again after each Add, and the old
    // rows would otherwise be duplicated.
    clearRows();
    String[] names = _eql.getAllExtensionNames ();
    // A null name array means the Eql has no extensions, so the table is shown empty.
    if (names ==null)
    {
      refresh();
      return ;
    }
    for(int i=0;i<names.length ;i++)
    {
     // _extn is left holding the last extension read.
     _extn = _eql.getExtension(names[i])  ;
     addRow( _extn );
    }
    refresh();  
  }

  /**
   * This method adds a row to the table 
   */
  private void addRow( Extension _extn) 
  {  
     // Both columns are appended together so their rows stay aligned.
     _name.appVal( _extn.getExtnName() );
    _descrp.appVal( _extn.getExtnDescr() );  
  }
}
