/*
 * Lists the sticky groups of one SGType from a StickyModel, with columns for ID, timeout and
 * associated policies, plus a type column only on the SGType.all view. populateStickyTable clears
 * the rows and refills them from the model's keys, skipping header groups when the device lacks
 * the 4.2 feature support. addRow appends one value per column.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.sticky;

import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGTypeColumn;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyData;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class StickyTable
        extends TableBD
{
    StickyModel   _sgModel;
    SystemModel   _sysModel;
    SGType        _sgType;
    PolicyModel   _pmModel;
    IntegerColumnBD  _id;
    IntegerColumnBD  _timeout;
    StringColumnBD   _policy;
    SGTypeColumn  _type;
    boolean       _isHdrStySupported;

    public StickyTable(StickyModel sgModel, SGType sgType)
    {
        
        
        
        _sgModel 			= 	sgModel;
        _sgType 			= 	sgType;
        _sysModel 			= 	   (SystemModel)Descr.getInstance()._device.getModel(SystemModel.class);
        // Read once here; it decides whether header groups are listed.
        _isHdrStySupported 	= 	_sysModel.isCSM4_2_FeaturesSupported();
        
        
        constructStickyTable();
        populateStickyTable();
        
    }





    public void constructStickyTable()
    {
        _id = new IntegerColumnBD();
        _id.setLabel("Sticky ID");
        _id._options.incl(ColumnOption.SORTABLE);
        _type = SGTypeColumn.create("Type");
        _type.setLabel("Sticky Type");
        _timeout = new IntegerColumnBD();
        _timeout.setLabel("Timeout");
        _policy = new StringColumnBD();
        _policy.setLabel("Associated Policy");
        _policy._options.incl(ColumnOption.SORTABLE);

        add(_id);
        // The type column exists only for SGType.all; addRow checks the same condition so its
        // appended values line up with the columns.
        if(_sgType == SGType.all)
            add(_type);
        add(_timeout);
        add(_policy);

    }


    // Populate sticky table


    void populateStickyTable()
    {        
        StickyData sg;

        clearRows();
        int[] keys = _sgModel.getKeySet(_sgType);
        
        // The policy model is fetched before any row is added, because addRow uses it for the
        // policy column.
        _pmModel     = (PolicyModel)Descr.getInstance()._device.getModel(PolicyModel.class);
        
        
        for(int row = 0;row<keys.length;row++)
        {            
            sg = (StickyData)_sgModel.getStickyObject(keys[row]);
            // Header groups are listed only when the feature flag is set; every other type is
            // always added.
            if (_isHdrStySupported || sg.getType() != SGType.header)
                addRow(sg);
        }

        refresh();
    }





    /**
     * Null groups are ignored. Every other call appends exactly one value to each column, so
     * changing the columns means changing this method in step.
     */
    public void addRow(StickyData sg)
    {
        if(sg == null)
            return;

        _id.appVal(new Integer(""+sg.getID()));
        if(_sgType == SGType.all)
            _type.appVal(sg.getType());
        _timeout.appVal(new Integer(""+sg.getTimeout()));
        _policy.appVal(_pmModel.getAssocPolicies(sg.getID()));

    }
}
