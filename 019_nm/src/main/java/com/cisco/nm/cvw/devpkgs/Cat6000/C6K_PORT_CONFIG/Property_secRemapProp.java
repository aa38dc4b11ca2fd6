/*
 * Converts a port's secondary-remap VLAN set between a text range string such as "10-12, 20" and
 * four SNMP octet objects of 128 bytes each, which hold VLAN blocks offset by 0, 1024, 2048 and
 * 3072. _$acceptCArgs must run first, because it sets the index fields and the two shadow objects
 * that m$write hands to validate as its lookup table. m$read joins the four block strings from
 * getRangeString. m$write parses the text with validate into a 512-byte mask, using checkifok and
 * itisvlan along the way, sets one 128-byte slice per object, and always reports its outcome by
 * throwing a DevApiException.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

public class Property_secRemapProp extends StringPropertyDD implements GeneratedIf {

    /**
     * Appended as the instance suffix to each of the four remap object names in both m$read and
     * m$write.
     */
    public int ifIdx;
    public int did;
    /**
     * Holds -1 after _$acceptCArgs, is reset to 0 by m$write, and is set to 1 by validate once any
     * VLAN passes itisvlan; m$write reads it to pick its message.
     */
    public int modifyflag;
    public int dummyflag;

    private static final boolean isADP = false;
    /**
     * Both shadow objects walk the same column at instance did; m$write takes row values from $so0
     * and row indexes from $so1 as the table that itisvlan searches.
     */
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_secRemapProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    /**
     * Stores the index arguments, creates the shadow objects and sets the label and alias; callers
     * must run it before m$read or m$write.
     */
    public Property_secRemapProp _$acceptCArgs(int p$ifIdx, int p$did) throws Exception {
        this.ifIdx = p$ifIdx;
        this.did = p$did;
        this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.173.1.1.1.1.2").inst(this.did));
        this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.173.1.1.1.1.2").inst(this.did));
	this.modifyflag = -1;
	dummyflag = this.modifyflag;
        _label = "cpvlanPromPortSecondaryRemap(1-4)k";
        if (_alias == null) {
            _alias = "Secondary Remap";
        }
        if (_label == null) {
            _label = "secRemapProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    protected void m$read() throws Exception {
        // Each block string comes back empty on an SNMP failure, so one failed block drops only
        // its own VLANs from the joined result.
        String tmp = getRangeString(0, "cpvlanPromPortSecondaryRemap" + '.' + this.ifIdx);
	// Only the first block's string loses its leading character, and only when that string is
	// non-empty.
	if(!tmp.equals(""))
	    tmp = tmp.substring(1);
        // The offsets move each block's bit positions into absolute VLAN numbers, for example bit
        // 3 of the "3k" object becomes 2048 + 3 = 2051.
        String tmp1 = getRangeString(1024, "cpvlanPromPortSecondaryRemap2k" + '.' + this.ifIdx);
        String tmp2 = getRangeString(2048, "cpvlanPromPortSecondaryRemap3k" + '.' + this.ifIdx);
        String tmp3 = getRangeString(3072, "cpvlanPromPortSecondaryRemap4k" + '.' + this.ifIdx);
	tmp = tmp + tmp1 + tmp2 + tmp3;
	if(tmp.equals("")) 
	    tmp = ""; 
	value = tmp;
    }

    protected void m$write() throws Exception {

        SnmpResult res;
	// Cleared before validate so that the flag reflects only the VLANs found during this call.
	this.modifyflag = 0;
	// Blank or whitespace-only input is rejected with code 1 before any parsing or SNMP set
	// happens.
	if (value.trim().length() == 0) {
		DevApiException ex = new DevApiException("Empty Input", 1);
		ex.setPresentation((byte) 2);
		throw ex;
	}
        // Throws for malformed text or numbers out of range; otherwise returns a mask in which
        // only VLANs found in the shadow table are set.
        byte[] vals = validate(value,
                this.$so0.rows().intVal(),this.$so1.rows().intIndex());
	String msg = "";
	// No VLAN passed itisvlan, so nothing is sent and only the message is thrown.
	if(this.modifyflag == 0) {
		msg = "All the given VLANs are invalid.";
	} else {
	    int error = 0;
		try { 
		    // Each object takes its own 128-byte slice of the mask: bytes 0-127, 128-255, 256-383
		    // and 384-511.
		    res = snmpSet("cpvlanPromPortSecondaryRemap" + '.' + this.ifIdx,
                        new SnmpOctet(getBytes(vals, 0, 128)));
		    // A failed set does not stop the later sets, so every block is tried and each failure
		    // adds its own text to the message.
		    if(res.errStatus() != 0){
			error = 1;
    		        msg = "Error in VLAN range between 1-1024 ";
		    }
        	    res = snmpSet("cpvlanPromPortSecondaryRemap2k" + '.' + this.ifIdx,
                        new SnmpOctet(getBytes(vals, 128 , 256)));
		    if(res.errStatus() != 0) {
			error = 1;
    		        msg = msg + "Error in VLAN range between 1024-2048 ";
		    }
        	    res = snmpSet("cpvlanPromPortSecondaryRemap3k" + '.' + this.ifIdx,
                        new SnmpOctet(getBytes(vals, 256, 384)));
		    if(res.errStatus() != 0) {
			error = 1;
    		        msg = msg + "Error in VLAN range between 2048-3072 ";
		    }
         	    res = snmpSet("cpvlanPromPortSecondaryRemap4k" + '.' + this.ifIdx,
                        new SnmpOctet(getBytes(vals, 384, 512)));
		    if(res.errStatus() != 0) {
			error = 1;
    		        msg = msg + "Error in VLAN range between 3072-4096 ";
		    }
		} catch (SnmpException e) {
		   error = 1;
		   msg = "Failed in setting the entire Vlan range.";
		}

		// The failure is thrown with the one-argument constructor, unlike the success and no-VLAN
		// paths, which pass code 1.
		if(error == 1) {
		    DevApiException ex = new DevApiException(msg + " But part of the range could have been applied");
		    ex.setPresentation((byte) 2);
		    throw ex;
		}
		
		msg = "Modification Success. Only valid portion of the range has been applied";
	}

	// Success is also delivered as a thrown exception with code 1, so m$write never returns
	// normally.
	DevApiException ex = new DevApiException(msg, 1);
	ex.setPresentation((byte) 2);
	throw ex;
    }

    /**
     * Reads one remap object and renders its set bits as a range string, shifting every VLAN by
     * num1; an error status or SnmpException yields "".
     */
    public String getRangeString(int num1, String rdObject) {

	SnmpResult res = null;
	byte[] val = null;
        try {
                res = snmpGet(rdObject);
                if(res.errStatus()!= 0){
			return "";
		}
                val = res.octetVal();
        } catch (SnmpException e) {
		return ("");
        }

        int maxnumVlan = 128;
        // The utility is sized for 128 bytes, which is one block of 1024 VLAN bits.
        DUtil util = new DUtil(maxnumVlan);
        String bitString = new String();

        /* Convert into bitstring */
        bitString = util.OctetVal2bitString(val, bitString);

	if (val.length <= 0 )
		return "";

        /* Parse the octetval into list of VLAN ranges */
        Integer[] rangeList = new Integer[1024];
        rangeList = util.BitString2RangeList(bitString, rangeList);
        // Every non-null entry is shifted by num1, for example an entry of 5 read with num1 = 1024
        // becomes 1029.
        for (int i=0; i<rangeList.length; i++)
                if (rangeList[i] != null)
                        rangeList[i] = new Integer(rangeList[i].intValue() + num1);
        /* Convert the VLAN range list to range string */
        String RangeString = new String();
        RangeString = util.RangeList2RangeString(rangeList,RangeString,rangeList.length - 1);
        return RangeString;
    }

    /**
     * Copies b[first] through b[last - 1] into a new array of length last - first; for example
     * (128, 256) copies the second block.
     */
    public byte[] getBytes(byte b[], int first, int last) {
        byte[] tmp = new byte[last - first];
        for (int i = first; i < last; i++)
            tmp[i-first] = b[i];
        return tmp;
    }

    /**
     * Rejects a single VLAN number above 4095 by throwing a DevApiException with presentation 2.
     */
    public void checkifok(int num1) throws DevApiException {

        String msg = "";
        int error = 0;
	if (num1 > 4095) {
            error = 1;
            msg = "Range String in error " + num1 + " cannot exceed 4095";
        }
	if (error == 1) {
            DevApiException ex = new DevApiException(msg);
            ex.setPresentation((byte) 2);
            throw ex;
        }
    }

     /**
      * Validates a range low-high; each failing check overwrites msg, so the later check wins.
      */
     public void checkifok(int num1, int num2) throws DevApiException {

        String msg = "";
        int error = 0;
	if (num1 > 4095) {
            error = 1;
            msg = "Range String in error " + num1 + " cannot exceed 4095";
        }
	if (num2 > 4095) {
            error = 1;
            msg = "Range String in error " + num2 + " cannot exceed 4095";
        }
	// For (5000, 10) all three checks fail, and only "negative range" is reported.
	if (num2 < num1) {
            error = 1;
            msg = "Range String cannot have a negative range";
        }
	if (error == 1) {
            DevApiException ex = new DevApiException(msg);
            ex.setPresentation((byte) 2);
            throw ex;
        }
    }

    /**
     * Returns true only when the VLAN appears in column 1 of vlanindex and the matching entry of
     * assoprimvlan is non-zero.
     */
    public boolean itisvlan(int vlan, int[] assoprimvlan,int [][] vlanindex) {

	int found = 0;
	int high, low, mid = -1;
	
	/* Binary search of the VLAN in the index table */
	for(low = 0, high = assoprimvlan.length - 1; low <= high;) {
		mid = (low + high)/2;
		if(vlan < vlanindex[mid][1])
			high = mid - 1;
		else if(vlan > vlanindex[mid][1])
			low = mid + 1;
		else {
			found = 1;
			break;
		}
	}
	if(found == 0)
		return (false);
	// mid still holds the matching row, because the search breaks out as soon as the VLAN is
	// found.
	if(assoprimvlan[mid] == 0)
		return (false);
  	return (true);
    }

    /* Parses the range string and returns a 4096 bit VLAN mask of the valid VLANs */
    public byte[] validate(String rstring,int [] assoprimvlan, int 
					[][] vlanindex) throws DevApiException {

        // Holds low/high pairs: a single VLAN n is stored as n,n and a range a-b as a,b. At most
        // 500 entries fit; more are reported as an error.
        Integer[] list = new Integer[1000];
	byte[] ByteVal = new byte[512];
        int i = 0;int j = 0;
        // States: 1 is leading spaces, 2 is digits of the first number, 3 is spaces after it, 4 is
        // after a comma, 5 is after a dash, 6 is digits of the second number, 7 is spaces after a
        // range, and 8 is an error.
        int state = 1;
	int error = 0;
        char comma = ',';
        char dash = '-';
	String firDigString = "";
	String secDigString = "";
	String msg = "";
        char ch;

	try {
        // Trace of "10-12, 20": the state runs 2, 5, 6, then 4 on the comma, which stores 10,12;
        // it then goes to 2 for "20", and the end-of-input step stores 20,20.
        for (i = 0; i < rstring.length(); i++) {

            ch = rstring.charAt(i);
	switch(state) {
	case 1:
		if(Character.isSpace(ch)) {
			state = 1;
		} else if(Character.isDigit(ch)) {
			state = 2;
			firDigString = firDigString.concat(new String
			    (new StringBuffer("").append(ch).toString()));
		} else  {
			state = 8;
		}
		break;
	case 2:
		if(Character.isSpace(ch)) {
			state = 3;
		} else if(Character.isDigit(ch)) {
			state = 2;
			firDigString = firDigString.concat(new String
			(new StringBuffer("").append(ch).toString()));
		} else if((new Character(ch)).compareTo(new Character(comma))==0) {
			state = 4;
		    checkifok(Integer.parseInt(firDigString));		
		   list[j++] = new Integer(firDigString);
		   list[j++] = new Integer(firDigString);
		   firDigString = "";
		} else if((new Character(ch)).compareTo(new Character(dash))==0) {
			state = 5;
		} else {
			state = 8;
		}
		break;
	case 3:
		if(Character.isSpace(ch)) {
			state = 3;
		} else if((new Character(ch)).compareTo(new Character(comma))==0) {
		    checkifok(Integer.parseInt(firDigString));		
		   list[j++] = new Integer(firDigString);
		   list[j++] = new Integer(firDigString);
		   firDigString = "";
			state = 4;
		} else if((new Character(ch)).compareTo(new Character(dash))==0) {
			state = 5;
		} else if(Character.isDigit(ch)) {
		    // A digit after spaces stores the pending number and starts a new one, so "10 20" is
		    // accepted as two separate VLANs.
		    checkifok(Integer.parseInt(firDigString));		
		   list[j++] = new Integer(firDigString);
		   list[j++] = new Integer(firDigString);
		   firDigString = "";
			state = 2;
			firDigString = firDigString.concat(new String
			    (new StringBuffer("").append(ch).toString()));
		} else {
			state = 8;
		}
		break;
	case 4:
		if(Character.isSpace(ch)) {
			state = 4;
		} else if(Character.isDigit(ch)) {
			state = 2;
			firDigString = firDigString.concat(new String
			    (new StringBuffer("").append(ch).toString()));
		} else {
			state = 8;
		}
		break;
	case 5:
		if(Character.isSpace(ch)) {
			state = 5;
		} else if(Character.isDigit(ch)) {
			state = 6;
			secDigString = secDigString.concat(new String
			(new StringBuffer("").append(ch).toString()));
		} else {
			state = 8;
		}
		break;
	case 6:
		if(Character.isSpace(ch)) {
			checkifok(Integer.parseInt(firDigString), Integer.parseInt(secDigString));		
		   list[j++] = new Integer(firDigString);
		   list[j++] = new Integer(secDigString);
		   firDigString = "";
		   secDigString = "";
			state = 7;

		} else if(Character.isDigit(ch)) {
			state = 6;
			secDigString = secDigString.concat(new String
			     (new StringBuffer("").append(ch).toString()));
		} else if((new Character(ch)).compareTo(new Character(comma))==0) {
			state = 4;
		checkifok(Integer.parseInt(firDigString), Integer.parseInt(secDigString));		
		   list[j++] = new Integer(firDigString);
		   list[j++] = new Integer(secDigString);
		   firDigString = "";
		   secDigString = "";
		} else {
			state = 8;
		}
		break;
	case 7:
		if(Character.isSpace(ch)) {
			state = 7;
		} else if(Character.isDigit(ch)) {
			// A digit after spaces that follow a range starts a new entry with no comma needed.
			state = 2;
			firDigString = firDigString.concat(new String
			    (new StringBuffer("").append(ch).toString()));
		} else if((new Character(ch)).compareTo(new Character(comma))==0) {
			state = 4;
		} else {
			state = 8;
		}
		break;
	}

	// On an unexpected character the loop stops at once and the rest of the string is ignored.
	if(state == 8) {
		error = 1;
		msg = "Error in Range String";
		break;
	}
        }
	// Flushes the entry still pending when input ends inside a range (6) or a single number (2 or
	// 3).
	if(state == 6) {
		checkifok(Integer.parseInt(firDigString), Integer.parseInt(secDigString));		
		   list[j++] = new Integer(firDigString);
		   list[j++] = new Integer(secDigString);
	}
	if(state == 2 || state == 3) {
		checkifok(Integer.parseInt(firDigString));		
		   list[j++] = new Integer(firDigString);
		   list[j++] = new Integer(firDigString);
	}
	}catch (NumberFormatException ex) {
		error = 1;
		msg = "VLAN should be smaller then 4095";
	} catch (ArrayIndexOutOfBoundsException ex) {
		error = 1;
		msg = "Too many entries in Range String";
	}
	// Input that ends in state 1, 4 or 5 (empty, trailing comma, or trailing dash) is rejected.
	if(state != 2 && state != 3 && state != 6 && state != 7) {
		error = 1;
		msg = "Error in Range String";
	}

	if(error == 1) {
		DevApiException ex = new DevApiException(msg);
		ex.setPresentation((byte) 2);
		throw ex;
	}
        for(i = 0; i < 512; i++)
           ByteVal[i] = 0;
        // Bits are numbered most significant first: VLAN 10 goes to byte 1 with mask 0x80 >> 2 =
        // 0x20, and the limit of 4095 keeps the byte index within 511.
        for(i = 0; i < j; i= i + 2){
           for (int k = list[i].intValue() ; k <= list[i+1].intValue();k++ ) {
              if(itisvlan(k,assoprimvlan,vlanindex))  {
                 this.modifyflag = 1;
                 int iByte = k / 8;
                 int iBit = k % 8;
                 ByteVal[iByte] = (byte)(ByteVal[iByte] | (0x80 >> iBit));
              }
           }
        }
        return ByteVal;
    }
}
