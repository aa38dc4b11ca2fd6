/*
 * Collects values through setValue and reads them back in insertion order, either as a fresh
 * Iterator from getValues or one at a time through getStringValue, which advances a cursor held in
 * the object. The data type, edit type and choice values are stored alongside the values for
 * callers, and getChoiceValues never returns null.
 */
package com.cisco.nm.uid.engine.base.components;

import java.util.Iterator;
import java.util.Vector;

/*
 * Holds table values and hands them out
 * one at a time like an iterator
 */
public class TableIterator {

	Vector _tblValues;
	String _dataType = null;
	String _editType = "none";	//default is none
	Iterator _choiceValues = null;
	public static final int HST = 1;
	public static final int ST = 2;
	int _option = ST;
	int _index = 0;
	
	
    public TableIterator() {
		this(ST);
    }

    public TableIterator(int option) {
    	_tblValues = new Vector();
		_option = option;
    }
	
	public String getSorting(){
		return "true";
	}
	
	public Iterator getValues(){
		return _tblValues.iterator();		
	}
	

	/**
	 * The index advances even past the end, so after the last value every call returns null.
	 * Stored values must be Strings, or the cast throws ClassCastException.
	 */
	public String getStringValue() {
		String retVal = null;
		if (_tblValues.size() > _index){
			retVal = (String)_tblValues.elementAt(_index);
		}		
		_index++;		
		return retVal;
	}

	public void setValue(Object obj){

		 if(obj == null)
		 {
		 	// A null is stored as a single space, so it still takes its place in the sequence.
		 	_tblValues.add(new String(" "));
		 }
		 else
		 {
			_tblValues.add(obj);
		 }	
	}
	
	private String getStringVal(Object obj){
		String retVal = null;
		return retVal;
	}

	
	public void setDataType(String dataType){
		_dataType = dataType;
    }
    
    public String getDataType(){
    	return _dataType;
    }

	public void setEditType(String editType){
		_editType = editType;
	}
	
    public String getEditType(){
    	return _editType;
    }
    
    public void setChoiceValues(Iterator choiceValues){
    	_choiceValues = choiceValues;
    }
    
    /**
     * Hands back the same stored iterator each time, so anything a caller consumes is gone for
     * later callers. A null or exhausted iterator is replaced by a one-element iterator holding a
     * space.
     */
    public Iterator getChoiceValues(){
    	if(_choiceValues == null){
    		Vector dummy = new Vector();
    		dummy.add(" ");
    		return dummy.iterator();
    	}
    	
    	if(_choiceValues.hasNext())
    		return _choiceValues;
    	else
    	{
    		Vector dummy = new Vector();
    		dummy.add(" ");
    		return dummy.iterator();
    	}
    }
    
    public int getSize(){
    	return _tblValues.size();
    }
    
    public String toString(){
    	return _tblValues.toString();
    }
    

}
