/*
 * Holds the settings for one string match criterion: a start/end range, an end-of-string string, a
 * prefix, process and skip lengths, a match condition, an operation and an ASCII conversion flag.
 * Most setters reject out-of-bounds values with a DiceException before storing. The constructor's
 * defaults are the same values getConfigPreview treats as unchanged, so the preview shows only
 * settings that differ from them, and the two must be kept in step. Several fields have two
 * setters with different checks, so which one a caller uses decides what input is accepted.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

public class StringMatchCriteria implements Serializable {
	
	/**
	 * setStringRange keeps start in 1..1999, end in 2..2000 and start below end, but
	 * setstringRangeStart and setstringRangeEnd store any int.
	 */
	protected int 					_stringRangeStart;	
	protected int					_stringRangeEnd;
	/**
	 * Every setter for the EOS string and the prefix turns null into "", so getConfigPreview can
	 * call equals on these two fields directly.
	 */
	protected String				_stringEOSChar;
	protected String				_stringPrefix; 
	/**
	 * Process and skip lengths are kept in 0..64 by their setters; 0 is the default and is left
	 * out of the preview.
	 */
	protected int					_stringProcessLen;		
	protected int					_stringSkipLen;
	/**
	 * setStringMatch stores any value, including null, while setStringMatchCondition and
	 * setStringMatchConditionStr reject null.
	 */
	protected StringMatchCondition	_stringMatch;
	protected StringMatchOperation	_stringOperation;
	protected BooleanStatus 		_stringAsciiConversion;
	
	/**
	 * Each default matches a check in getConfigPreview, e.g. a range of 1..100 and the
	 * match_service_cookie operation produce no preview output.
	 */
	public StringMatchCriteria(){
		_stringRangeStart = 1;
		_stringRangeEnd = 100;
		_stringEOSChar = "";
		_stringPrefix = "";
		_stringMatch = StringMatchCondition.specific;
		_stringOperation = StringMatchOperation.match_service_cookie;
		_stringProcessLen = 0;
		_stringSkipLen = 0;
		_stringAsciiConversion = BooleanStatus.enable;
	}
	
	public BooleanStatus getStringAsciiConvStatus() {
		return _stringAsciiConversion;
	}
	
	public void setStringAsciiConvStatus(BooleanStatus asciiConversion) {
		_stringAsciiConversion = asciiConversion;
	}

	public String getStringEOSChar() {
		return _stringEOSChar;
	}
	
	/**
	 * The limit applies to the untrimmed length, so "  abcd" (6 chars) is rejected here, while
	 * setEosChar trims before counting and accepts it.
	 */
	public void setStringEOSChar(String eosChar) throws DiceException {
		   if(eosChar==null){
			  _stringEOSChar = ""; 
			  return;  
		   }
		   else{		 
			if (eosChar.length() > 5){
				throw new DiceException("Invalid End of String(EOS) char. \n" +
						"A valid EOS char cannot exceed 5 characters.");		
			}			
		    _stringEOSChar = eosChar;
		   }
	}
	
	public StringMatchCondition getStringMatch() {
		return _stringMatch;
	}
	
	public void setStringMatch(StringMatchCondition match) {
		_stringMatch = match;
	}	
	
	public StringMatchOperation getStringOperation(){
		return _stringOperation;
	}
	
	public void setstringOperation(StringMatchOperation operation){
		_stringOperation = operation;
	}
		
	public String getStringMatchPrefix() {
		return _stringPrefix;
	}

	public void setStringMatchPrefix(String prefix) throws DiceException {
	    if (prefix == null){
	    	_stringPrefix = "";
	    	return;
	    }
	    else{	    
		    if (prefix.length() > 32)
	            throw new DiceException("Invalid prefix. \n" +
	            		"A valid prefix cannot exceed 32 characters.");
		    _stringPrefix = prefix;
	    }
	}
	
	public int getStringProcessLen(){
		return _stringProcessLen;
	}

	/**
	 * Both ends are inclusive, so 0 and 64 are accepted and 65 throws.
	 */
	public void setStringProcessLen(int processLen) throws DiceException {
		if(processLen < 0 || processLen > 64){								
			throw new DiceException("Invalid string process length. \n" +
			"A valid process length value is a number from 0 to 64.");		
		}
		_stringProcessLen = processLen;		
	}
	
	/**
	 * A null Integer is treated as 0, which resets the process length to its default.
	 */
	public void setstringProcessLen(Integer pLen) throws DiceException{
		if (pLen == null)
			setStringProcessLen(0);
		else
			setStringProcessLen(pLen.intValue());
	}
	
	public int getstringRangeEnd(){
		return _stringRangeEnd;
	}
	
	/**
	 * Neither this setter nor setstringRangeStart checks bounds or start < end.
	 */
	public void setstringRangeEnd(int rangeEnd){
		_stringRangeEnd = rangeEnd;
	}
	
	public int getstringRangeStart(){
		return _stringRangeStart;
	}
	
	public void setstringRangeStart(int rangeStart){
		_stringRangeStart = rangeStart;
	}
	
	public int getstringSkipLen(){
		return _stringSkipLen;
	}

	public void setstringSkipLen(int skipLen) throws DiceException {
		if(skipLen < 0 || skipLen > 64){			               			
			throw new DiceException("Invalid string skip length. \n" +
			"A valid skip length value is number from 0 to 64.");		
		}
		_stringSkipLen = skipLen;
	}	

	/**
	 * A null Integer resets the skip length to 0 through the int overload.
	 */
	public void setstringSkipLen(Integer skipLen) throws DiceException{
		if (skipLen == null)
			setstringSkipLen(0);
		else
			setstringSkipLen(skipLen.intValue());
	}	
  	
	public void setStringAsciiConversion(BooleanStatus stat)
			throws DiceException {		
		_stringAsciiConversion = stat;
	}
	
	/**
	 * The start >= end test runs first, so (5,5) gets the combined message; (0,10) fails the start
	 * check and (10,2001) fails the end check. Both fields are assigned only after all three
	 * checks pass, so a failure leaves the old range in place.
	 */
	public void setStringRange(int startPos, int endPos) throws DiceException {		
		if (startPos >= endPos){
			throw new DiceException("Invalid start position and end position. \n"+
	        "A valid start position value is a number from 1 to 1999 and \n"+
	        "a valid end position value is a number from 2 to 2000.");
		}	
		if(startPos < 1 || startPos > 1999)
			throw new DiceException("Invalid start position. \n" +
		    "A valid start position value is a number from 1 to 1999.");
		if(endPos < 2 || endPos > 2000)
			throw new DiceException("Invalid string match end position. \n" +
			"A valid end position value is a number from 2 to 2000.");		
		_stringRangeStart = startPos; 
		_stringRangeEnd = endPos; 
	}	

	/**
	 * Only the trimmed length is checked, but the untrimmed string is stored: "ab   " passes and
	 * keeps its spaces, while "abcdef" throws.
	 */
	public void setEosChar(String eos) throws DiceException{
		if (eos == null){
			_stringEOSChar = ""; 
			return;  
		} else {		 
			if (!(eos.trim().length() <= 5))
				throw new DiceException(
						"Specify a valid EOS string.\n" +
						"A valid EOS string not exceeding 5 characters.");
			_stringEOSChar = eos;
		}
	}
	
	/**
	 * Rejects null, unlike setStringMatch.
	 */
	public void setStringMatchCondition(StringMatchCondition condt) throws DiceException {
		if (condt == null)
			throw new DiceException("Invalid sticky match condition. \n" +
					"You must specify a valid sticky match condition.");
		_stringMatch = condt;
	}
	
	public void setStringMatchConditionStr(StringMatchCondition condt) throws DiceException {
		if (condt == null)
			throw new DiceException("Specify a string match condition.");
		_stringMatch = condt;
	}
	
	public void setStringOperation(StringMatchOperation operation) throws DiceException {
		if (operation == null)
			throw new DiceException("Specify a  string match operation.");
		_stringOperation = operation;
	}
	
	/**
	 * A prefix that is blank or only whitespace becomes "". The 32-character limit is checked on
	 * the trimmed text, but the original string is stored, so " x " is kept with its spaces.
	 */
	public void setStringPrefix(String prefix) throws DiceException {		
		if(prefix == null || prefix.trim().length() == 0){
			_stringPrefix = "";
			return;
		}
	    if(prefix.trim().length() > 32){
        throw new DiceException("Invalid string match prefix.\n" +
        					"A valid string match prefix cannot exceed 32 characters.");
		}
	    _stringPrefix = prefix;
	}
	
	/**
	 * Same 0..64 bounds as setStringProcessLen, only the message differs.
	 */
	public void setProcessLength(int len) throws DiceException{
		if(len < 0 || len > 64)
			throw new DiceException("Invalid process length.\n" +
			 "A valid process length value is a number from 0 to 64.");
		_stringProcessLen = len;
	}
	
	public void setSkipLength(int len) throws DiceException{
		if(len < 0 || len > 64)
			throw new DiceException("Invalid skip length.\n" +
		      "A valid skip length is a number from 0 to 64.");
		_stringSkipLen = len;
	}
	
	/**
	 * Appends the key, a non-breaking space, the value wrapped in a coloured FONT tag and, if
	 * requested, <BR>. The plain-text defaults are overwritten right away, so output is always
	 * HTML, e.g. key "Prefix: " and value "abc" give "Prefix: &nbsp;<FONT
	 * COLOR="#0066CC">abc</FONT><BR>".
	 */
	private void getStrFormated(StringBuffer sb, String key, String val, boolean newLine){
			
		String LABEL_B = "";
		String LABEL_E = "";
		String EOL = "\n";
		String VAL_B = "";
		String VAL_E = "";
		String BSP = " ";		
		
		LABEL_B = "";
		LABEL_E = "";
		BSP = "&nbsp;";				
		VAL_B = "<FONT COLOR=\"#0066CC\">";
		VAL_E = "</FONT>";			
		EOL = "<BR>";				
	
	    sb.append(LABEL_B); sb.append(key); sb.append(LABEL_E);
	    sb.append(BSP);
	    sb.append(VAL_B); sb.append(val); sb.append(VAL_E);
	   
	    if (newLine)
        	sb.append(EOL);
	}	
	
	/**
	 * Appends HTML for each field that differs from the constructor defaults. For example, a range
	 * of 1..200 gives "String range from &nbsp;1 to &nbsp; &nbsp;200<BR>".
	 */
	public void getConfigPreview(StringBuffer sb, StringMatchCriteria backup) {
		
		// A change to either end shows the whole range. The middle call has an empty value, so "to
		// " is followed by an empty FONT pair, and only the third call ends the line.
		if(_stringRangeStart != 1 || _stringRangeEnd != 100 ){
			getStrFormated(sb, "String range from ",
							_stringRangeStart+"", false);
			getStrFormated(sb, "to ","",false);
			getStrFormated(sb, "", _stringRangeEnd + "", true);				
		}
		if(!_stringEOSChar.equals("")){
			getStrFormated(sb, "EOS char: ", _stringEOSChar, true); 
		}
		if(!_stringPrefix.equals("")){
			getStrFormated(sb, "Prefix: ",_stringPrefix,true);
		}
		
		if(_stringProcessLen != 0){
			getStrFormated(sb, "Process length: ",_stringProcessLen+"",true);
		}
		if(_stringSkipLen != 0){
			getStrFormated(sb, "Skip length: ", _stringSkipLen+"",true);
		}
		
		// The display text comes from StringMatchOperationDescr, looked up by this operation's
		// label, e.g. hash_crc32 shows "HASH CRC32". A null operation is skipped.
		if(_stringOperation != null && _stringOperation.getValue() != StringMatchOperation.match_service_cookie_Val){
			getStrFormated(sb, "String operation: ",
					StringMatchOperationDescr.lookupEnum(
							_stringOperation.getLabel()).getDescr(),true);	
		}
		if(!_stringMatch.equals(StringMatchCondition.specific)){
			getStrFormated(sb, "String match condition: ", 
					_stringMatch.getDescr(), true);
		}
		
		// ASCII conversion is mentioned only when it is not enabled, and its description is used
		// as the value text.
		if(_stringAsciiConversion != BooleanStatus.enable) {
			getStrFormated(sb,"","Ascii conversion is " + _stringAsciiConversion.getDescr(),true);
		}
	}	
}
