package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.headerfieldgroups;

import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroup;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/** 
* A generic table for header fields
*/

public class HFTable extends TableBD {

StringColumnBD _name;
StringColumnBD _type;
StringColumnBD _condition;
StringColumnBD _value;
IntegerColumnBD _length;

HeaderFieldGroup _hfg;
HeaderField _hf;

/**
* Constructor for a header field table
*/
    public HFTable() {
    	constructTable();
    }

/**
* A method to create all columns for HF table
*/
    private void constructTable() {
        _name = new StringColumnBD();
        _name.setLabel("Name");
        // Only the Name column is sortable.
        _name._options.incl(ColumnOption.SORTABLE);

        _type = new StringColumnBD();
        _type.setLabel("HTTP Header");
	    _type.setWidth("XXXXXXXXXXXXXX");

        _condition = new StringColumnBD();
        _condition.setLabel("Condition");
	    _condition.setWidth("XXXXXXXXXXXXX");

        _value = new StringColumnBD();
        _value.setLabel("Value");
	    _value.setWidth("XXXXXXXXXXXXXXX");

        _length = new IntegerColumnBD();
        _length.setLabel("Search Length");

        add(_name);
        add(_type);
        add(_condition);
        add(_value);
        add(_length);
    }

/**
* A method to populate a header field table given a header field group
*/
    public void populateHFTable(HeaderFieldGroup _hfg){
		// Rows are cleared first so repeated calls never append. A group with no entries shows an
		// empty table.
		clearRows();
		String [] names = _hfg.getAllGroupEntryNames();
		if (names == null) {
			refresh();
			return;
		}
		// Rows follow the order of getAllGroupEntryNames.
		for(int i=0 ; i < names.length; i++){
			
			_hf = _hfg.getGroupEntry(names[i]);
			addRow(_hf);
		}
	}

/**
*  A method to add a row in the table
*/
	private void addRow(HeaderField _hf){

		// Each call appends one value to every column so the five columns stay row-aligned.
		_name.appVal(_hf.getFieldName());
		// The type at HeaderField.headers[13] also shows its custom header, as type + ": " +
		// custom header.
		if(_hf.getFieldType().equals(HeaderField.headers[13])){
			_type.appVal(_hf.getFieldType() + ": " + _hf.getCustomHeader());
		}else
			_type.appVal(_hf.getFieldType());				
		_condition.appVal(_hf.getFieldCondition());
		_value.appVal(_hf.getFieldValue());
		_length.appVal(new Integer(_hf.getFieldLength()));		

	}
}
