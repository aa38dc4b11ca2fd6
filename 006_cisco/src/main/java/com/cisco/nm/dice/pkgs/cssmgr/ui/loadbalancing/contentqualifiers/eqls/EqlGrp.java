package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.eqls;

import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.Eql;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

/**
 * This class is used by the EqlTableGrp to show the details of the selected
 *  EQL in the list.<br><br> 
 */

public class EqlGrp extends GroupBD
{
  /**
   * This displays the name of the EQL
   */
  private StringFieldBD _eqlName;
  /**
   * This  displays the Description for an EQL
   */
  private StringFieldBD  _eqlDescrp;   

  /**
   * This is the table which displays the Extension and their descriptions 
   */
  private ExtensionTable _table;

  /*
   * Group for the details of the selected EQL
   */
  private GroupBD group;                                            

  /**
   * Constructor of EqlGrp. Primarily calls the constructUI method 
   * to construct the EqlGrp.
   */
  public EqlGrp() 
  {
    constructUI();
  }

  /**
   * This method creates all the graphical items of 
   * the EQL group like the Name field, Description field and the extension table.
   */
  public void constructUI()
  {
     _eqlName = new StringFieldBD( );
     _eqlName._alias = "Name";
     _eqlName.setWidth("XXXXXXXXXXXXXXXXXXXXXXX");
     _eqlDescrp = new StringFieldBD( );
     _eqlDescrp._alias = "Description";
     _eqlDescrp.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXX");
     _table = new ExtensionTable();
     // Both fields are read-only because this group only displays the selected EQL. Changes go
     // through EqlDlg.
     _eqlName._options.incl(FieldOption.READONLY);
     _eqlName._value="";
     _eqlDescrp._options.incl(FieldOption.READONLY);
     _eqlDescrp._value="";
     add ( _eqlDescrp , GBCHelper.getGBC(0,0,1.0, 0.0,FillType.HORIZONTAL));
     add ( _table , GBCHelper.getGBC(0,1,2,1,1.0,1.0,FillType.BOTH));
  }

  /**
   * This method is used to insert details about the selected EQL 
   * @param _eql EQL whose details are to be filled in the group
   */
  public void updateDetails( Eql _eql)
  {
    // The Eql must be non-null. When there is nothing to show, EqlTableGrp calls clearGroup
    // instead.
    _eqlName.setVal( _eql.getEqlName() );
    _eqlDescrp.setVal( _eql.getEqlDescr() );
    _table.populateExtensionTable( _eql );
  }
  /**
   * This method is used to clear the fields and the table of the EQL group 
   */
  public void clearGroup()
    {
      // This is used when no EQL is selected or none exist, leaving empty fields and no extension
      // rows.
      _eqlName.setVal("") ;
      _eqlDescrp.setVal("") ;
      _table.clearRows();
    } 
}
