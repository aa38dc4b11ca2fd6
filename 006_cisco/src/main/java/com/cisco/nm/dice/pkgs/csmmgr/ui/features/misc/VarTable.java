/*
 * Builds a two-column table of the variables known to Variables, giving a row only to those whose
 * model value is non-null. The constructor adds the columns and then fills them. populateVarTable
 * hands each variable to addRow, which appends a display value and a label to the two columns as a
 * pair. Callers rerun populateVarTable to rebuild the table after the model changes.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.misc;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.Action;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.LearnMode;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.VarModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.Variables;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * Table with one row per variable that has a non-null value in the model that can be shown: its
 * label and a display form of its value.
 */
public class VarTable extends TableBD
{
    Device _device ;
    VarModel _varModel;
    StringColumnBD _varName;
    StringColumnBD _varValue;
    
    public VarTable(Device dev,VarModel varModel)
    {
        _device = dev;
        _varModel = varModel;
        constructVarTable();
        populateVarTable();
    }
    
    /**
     * The order of the add calls makes Variable column 0, which VariableGrp reads back. Only that
     * column is marked sortable.
     */
    public void constructVarTable(){
        _varName = new StringColumnBD();
        _varName.setLabel("Variable");
        _varName._options.incl(ColumnOption.SORTABLE);           
        _varValue = new StringColumnBD();
        _varValue.setLabel("Value");
        add(_varName);
        add(_varValue);
    }
    
    void populateVarTable(){
        clearRows();
        int total = Variables.getAll().length;
        // Indices run from 0 to one less than the length of Variables.getAll(), so five variables
        // means lookupIndex gets 0 through 4.
        for(int eachvar = 0; eachvar<total;eachvar++){
        addRow(Variables.lookupIndex(new Integer(eachvar)));
        }
        refresh();
    }
    
  /**
   * populating variables
   * @param var
   */
    public void addRow(Variables var){
        try
        {
            if(_varModel.getValue(var) != null){
          switch (var.getValue())
          {
              // These three variables store an integer code as a string, which is parsed and shown
              // as the description of its LearnMode or Action constant. Every other variable shows
              // its raw string.
              case Variables.ARP_LEARN_MODE_Val:
                  _varValue.appVal(LearnMode
                          .lookupEnum(
                                  Integer.parseInt(((_varModel.getValue(var))))).getDescr());
                  break;
              case Variables.SWITCHOVER_RP_ACTION_Val:
                  _varValue.appVal(Action
                          .lookupEnum(
                                  Integer.parseInt(((_varModel.getValue(var))))).getDescr());
                  break;
              case Variables.SWITCHOVER_SP_ACTION_Val:
                  _varValue
                          .appVal(Action
                                  .lookupEnum(
                                          Integer.parseInt(((_varModel.getValue(var)))))
                                  .getDescr());
                  break;
              default:
                  _varValue.appVal(((_varModel.getValue(var))));

          }
          // The name follows its value, so a value that fails above leaves no name without one.
          _varName.appVal(var.getLabel());
            }
        }
        catch (Exception excep)
        {
            // A parse or lookup failure skips only this variable, and populateVarTable goes on
            // with the next.
            excep.printStackTrace();
        }
    }
}
