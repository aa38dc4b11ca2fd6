/*
 * Holds one header field rule of a header field group: a name, a header type, a condition, a
 * value, a custom header text and a length. Setters check ranges before storing, and values and
 * custom headers are kept quoted through Util.doQuote and returned unquoted by their getters. The
 * generate methods turn a field into CLI command values: a delete with action 2, an add with
 * action 1, and a modify that emits the delete and then the add from the current field when any
 * setting differs. Call setFieldType before setCustomHeader and setFieldCondition before
 * setFieldValue, because the later setters read the earlier fields to decide whether empty input
 * is allowed.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class HeaderField implements Serializable {

	protected String _fieldName;	
	protected String _fieldType;
	protected String _fieldCondition;
	protected String _fieldValue;
	protected String _fieldCustomType;
	protected int _fieldLength;


	public static final int HEADER_FIELD_NAME_MAX     = 31;
	public static final int HEADER_FIELD_NAME_MIN 		= 1;
	public static final int HEADER_FIELD_VALUE_MAX    = 31;
	public static final int HEADER_FIELD_VALUE_MIN 		= 1;
	public static final int HEADER_FIELD_LENGTH_MAX   = 1024;
	public static final int HEADER_FIELD_LENGTH_MIN   = 0;
	public static final int HEADER_FIELD_CUSTOM_MAX   = 31;
	public static final int DEFAULT_HEADER_FIELD_LENGTH = 0;		
	
	
	/**
	 * Index 13, "custom", is the entry that isCustomType, both setCustomHeader methods and
	 * generateHFAddCmds compare _fieldType against.
	 */
	public static String headers[] = {"msisdn","referer","accept",
			"encoding", "charset", "connection", "cookies" , "cache-control",
			"pragma", "host", "language", "user-agent", "request-line", "custom" } ;	
	
	/**
	 * Indexes 2 ("exist") and 5 ("not-exist") are the conditions under which setFieldValue accepts
	 * an empty value.
	 */
	public static String conditions[] = {"contain","equal","exist",
			"not-contain", "not-equal", "not-exist" } ;	

	/**
	 * Rejects a null or empty name before Util.validateStr runs, then rejects names over 31
	 * characters. The other strings start as "" so that the equals calls in isCustomType and
	 * generateHFModifyCmds never run on null.
	 */
	public HeaderField(String name) throws DiceException{
		if (null == name || name.length() == 0)
			throw new DiceException("Invalid header field.\n"
							+ "Specify a valid header field.");		
		Util.validateStr(name,"header field");
		if ( name.length() >HEADER_FIELD_NAME_MAX )
			throw new DiceException("Invalid header field.\n"
							+ "Header field cannot have more than " + HEADER_FIELD_NAME_MAX 
							+ " characters.");			
		_fieldName = name;		
		_fieldType="";
		_fieldCondition="";
		_fieldValue="";
		_fieldCustomType="";
		_fieldLength=DEFAULT_HEADER_FIELD_LENGTH;
	}


	public String getFieldCondition() {
		return	_fieldCondition;
	}	
	
	
	public void setFieldCondition(String condition) {
		// A null condition throws NullPointerException from trim.
		_fieldCondition = condition.trim();
	}
	

	public int getFieldLength () {
		return _fieldLength;
	}	

	
	public void setFieldLength (int length) throws 
		DiceException{
		// Accepts 0 through 1024 inclusive, so 1025 or -1 throws. A length of 0 equals the
		// default, and generateHFAddCmds then leaves it out.
		if (length < HEADER_FIELD_LENGTH_MIN || length > HEADER_FIELD_LENGTH_MAX)
			throw new DiceException("Invalid header field.\n"
							+ "Specify a valid header field length from " 
							+ HEADER_FIELD_LENGTH_MIN + " to "
							+ HEADER_FIELD_LENGTH_MAX + ".");			
		_fieldLength = length;
	}		

	
	public String getFieldName () {
		return _fieldName;
	}
	
	
	public void setFieldName (String name) throws 
		DiceException{
		// Applies the same checks as the constructor, in the same order.
		if (null == name || name.length() == 0)
			throw new DiceException("Invalid header field.\n"
					+ "Specify a valid header field.");		
		Util.validateStr(name,"header feild");
		if ( name.length() >HEADER_FIELD_NAME_MAX )
			throw new DiceException("Invalid header field.\n"
							+ "Header field cannot have more than " + HEADER_FIELD_NAME_MAX 
							+ " characters.");			
		_fieldName=name;
	}		
	


	public String getFieldType() {
		return _fieldType;
	}	
	
	
	public void setFieldType(String type) {
		_fieldType = type.trim();
	}	


	public String getCustomHeader() {
		return Util.undoQuote(_fieldCustomType);
	}	

	
	public void setCustomHeader (String header) throws 
		DiceException{
		// An empty header is an error only when the type is custom. For any other type the call
		// returns and keeps the earlier custom header.
		if (null == header || header.length() == 0) {
			if (_fieldType.equals(HeaderField.headers[13])) 
				throw new DiceException("Specify a valid custom header value of length not exceeding " 
										+HEADER_FIELD_CUSTOM_MAX 
										+ " characters.");						
		} else {
			Util.validateStr(header,"custom header");
			// The length limit applies to the untrimmed input, but the stored text is trimmed.
			if ( header.length() >HEADER_FIELD_CUSTOM_MAX )
				throw new DiceException("Invalid custom header.\n"
								+ "The custom header you have entered exceeds a maximum length of " 
								+ HEADER_FIELD_CUSTOM_MAX  + " characters.");			
			_fieldCustomType = Util.doQuote(header.trim());
		} 
	}	
	
	boolean isCustomType() {
		if (_fieldType.equals(HeaderField.headers[13])) 
			return true;						
		else 
			return false;
	}


	/**
	 * Before storing, this checks custom fields in grp and in every other group. It compares
	 * unquoted stored headers with the trimmed input, and a match throws. Groups named like grp
	 * are skipped in the second pass so their fields are not counted twice. These checks run
	 * before validateStr and the length check. The trimmed header is stored quoted.
	 */
	public void setCustomHeader (String header, HeaderFieldGroupController hfgCtrl,
												HeaderFieldGroup grp) throws
	DiceException{

		if (null == header || header.length() == 0) {
			if (_fieldType.equals(HeaderField.headers[13])) 
				throw new DiceException("Specify a valid custom header value of length not exceeding " 
										+HEADER_FIELD_CUSTOM_MAX 
										+ " characters.");						
		} else {
			
			// count gathers every field stored as custom in grp and in the other groups, including
			// this field if it is already a custom field in grp. The duplicate checks throw before
			// the cap at the end is reached.
			int count=0;
			HeaderFieldsValuesIterator iterator = grp._groupHeaderFields.valuesIterator();
			while ( iterator.hasNext() ) {
				HeaderField hf = iterator.next();
				if ( hf.isCustomType() ) {
					count++;
					Log.println(hf.getCustomHeader() + count);
					// The stored header is unquoted and the input trimmed before a case-sensitive
					// equals.
					if (hf.getCustomHeader().equals(header.trim()) ) {
						throw new DiceException("A header field with the same custom header already exist.");
					}
				}
			}
			
			HeaderFieldGroupsValuesIterator enumHFG = hfgCtrl.getAllHeaderFieldGroup().valuesIterator();
			while ( enumHFG.hasNext() ) {
				HeaderFieldGroup hfg = enumHFG.next();
				if ( hfg.getGroupName().equals(grp.getGroupName()) ) {
					continue;
				}
				HeaderFieldsValuesIterator enumHF = hfg._groupHeaderFields.valuesIterator();
				while ( enumHF.hasNext() ) {
					HeaderField hf = enumHF.next();
					if ( hf.isCustomType() ) {
						count++;
						Log.println(hf.getCustomHeader() + count);
						if (hf.getCustomHeader().equals(header.trim()) ){
							throw new DiceException("A header field with the same custom header already exist.");
						}
					}
				}
			}

			// The cap counts only fields already stored, not the new header. With 16 existing
			// custom fields count is 16 and the call throws, so a 16th can be added but not a
			// 17th.
			if ( count >= 16 ) {
				throw new DiceException("You can only configure a maximum of " + 16 
						+ " unique custom headers.");
			}
			
			Util.validateStr(header,"custom header");
			if ( header.length() >HEADER_FIELD_CUSTOM_MAX )
				throw new DiceException("Invalid custom header.\n"
								+ "The custom header you have entered exceeds a maximum length of " 
								+ HEADER_FIELD_CUSTOM_MAX  + " characters.");			
			_fieldCustomType = Util.doQuote(header.trim());
		} 
	}	


	public String getFieldValue () {
		return Util.undoQuote(_fieldValue);
	}	

	
	public void setFieldValue (String value) throws 
		DiceException{
		// An empty value is allowed only with the exist or not-exist condition, and then the
		// earlier value stays. The value is not trimmed and is not passed to Util.validateStr.
		if (null == value || value.length() == 0) {
			if (!(_fieldCondition.equals(HeaderField.conditions[2])) && 
					!(_fieldCondition.equals(HeaderField.conditions[5])))
				throw new DiceException("Specify a header field value of length not exceeding " 
										+HEADER_FIELD_VALUE_MAX 
										+ " characters.");						
		} else {
			if ( value.length() >HEADER_FIELD_VALUE_MAX )
				throw new DiceException("Invalid header field value.\n"
								+ "Header field value cannot have more than " + HEADER_FIELD_VALUE_MAX 
								+ " characters.");			
			_fieldValue = Util.doQuote(value);
		}
	}		
	
	
	/**
	 * The delete command carries only the field name, so the device matches on the name alone.
	 */
	public ConfigValues generateHFDeleteCmds(ConfigValues subCfg) {
		CmdValues HFNameCmd =new CmdValues("header-field");
		HFNameCmd.addValue("hfgField-name", _fieldName);
		HFNameCmd.setAction(2);
		subCfg.addCmdValues(HFNameCmd);
		return subCfg;
	}

	
	/**
	 * Empty strings and the default length are left out. A custom type emits a "custom" flag and
	 * the custom text in place of hfgField-type.
	 */
	public ConfigValues generateHFAddCmds(ConfigValues subCfg) {
		CmdValues HFNameCmd =new CmdValues("header-field");
		HFNameCmd.addValue("hfgField-name", _fieldName);
		if (_fieldType != null && _fieldType.length() != 0 ) {
			if (_fieldType.equals(HeaderField.headers[13])) {
				HFNameCmd.addValue("custom", "custom");
				if (_fieldCustomType != null && _fieldCustomType.length() != 0 ) {
					HFNameCmd.addValue("hfgField-custom", _fieldCustomType);
				}
			} else
				HFNameCmd.addValue("hfgField-type", _fieldType);			
		}
		if (_fieldCondition != null && _fieldCondition.length() != 0)
			HFNameCmd.addValue("hfgField-condition", _fieldCondition);
		if (_fieldValue != null && _fieldValue.length() != 0)
			HFNameCmd.addValue("hfgField-value", _fieldValue);
		if (_fieldLength != DEFAULT_HEADER_FIELD_LENGTH)
			HFNameCmd.addValue("hfgField-length", String.valueOf(_fieldLength));
		HFNameCmd.setAction(1);
		subCfg.addCmdValues(HFNameCmd);
		return subCfg;
	}
	
	
	/**
	 * Compares every setting except the name, using the quoted stored forms. On any difference it
	 * appends a delete and then an add built from current, not from this. Both branches return the
	 * object passed in, because _backup is the same reference and the generators return what they
	 * were given.
	 */
	public ConfigValues generateHFModifyCmds(ConfigValues subCfg, HeaderField current) {
		ConfigValues _backup = subCfg;		
		if (!_fieldType.equals(current._fieldType) 
				|| !_fieldCondition.equals(current._fieldCondition) 
				|| !_fieldValue.equals(current._fieldValue) 
				|| _fieldLength != current._fieldLength
				|| !_fieldCustomType.equals(current._fieldCustomType) ) {
			subCfg = current.generateHFDeleteCmds(subCfg);
			subCfg = current.generateHFAddCmds(subCfg);		
		}
		if (subCfg.numCmds() > 0) {
			return subCfg;
		}
		else
			return _backup;
	}
	
	/**
	 * The two lengths logged are those of the quoted stored strings, not of the unquoted values.
	 */
	public void LogHF(){
		Log.println("name:"+_fieldName);
		Log.println("header:"+_fieldType);
		Log.println("condition:"+_fieldCondition);
		Log.println("value:"+_fieldValue);
		Log.println("value length:"+_fieldValue.length());	
		Log.println("length:"+_fieldLength);
		Log.println("custom:"+_fieldCustomType);
		Log.println("custom length:"+_fieldCustomType.length());
	}	
}
