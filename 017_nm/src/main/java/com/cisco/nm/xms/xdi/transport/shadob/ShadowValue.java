/*
 * Wraps one SNMP variable binding that belongs to a shadow object, and serves as both a typed
 * reader of the binding's value and a change tracker for new values written into it. Every value
 * accessor first calls chkValidValue, which rejects a binding flagged with an exception. It then
 * reads through the SnmpVar, and on SnmpValueException it logs, prints the stack trace and
 * rethrows as ShadobException, naming the variable through the shadow object's MIB info. The set
 * overloads record _newVal, overwrite the binding and raise _valChanged only when the binding had
 * no valid value or differs; refreshed clears the flag. Index, name and timestamp work need _so,
 * which only the SnmpShadowObject constructor supplies, while init or the other constructor
 * supplies _snmpVar.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.lib.snmp.lib.SnmpCounter32;
import com.cisco.nm.lib.snmp.lib.SnmpCounter64;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;
import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpTimeTicks;
import com.cisco.nm.lib.snmp.lib.SnmpValue;
import com.cisco.nm.lib.snmp.lib.SnmpValueException;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.types.Bits;
import com.cisco.nm.xms.xdi.util.EngineOpts;
import com.cisco.nm.xms.xdi.util.TimeUtil;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

public class ShadowValue {
	public ShadowValue (SnmpVar snmpVar) { _snmpVar = snmpVar; }

	public ShadowValue(SnmpShadowObject so) { _so = so; }
	
	/**
	 * Replaces the wrapped binding in place, leaving _so, _newVal and _valChanged as they were, so
	 * a reused wrapper can carry a change flag from its earlier binding.
	 */
	public void init(SnmpVar snmpVar) {
		_snmpVar = snmpVar;
	}
	
	/**
	 * Returns a clone rather than the binding's own OID object, and does no validity check because
	 * only the OID, not the value, is read.
	 */
	public SnmpOid oid() throws ShadobException {
		return (SnmpOid) _snmpVar.getOid().clone();
	}

    /**
     * Strips the object's base OID through the MIB info of _so, leaving only the instance index
     * components.
     */
    public int [] intIndex() throws ShadobException {
        return _so.mibInfo().oid2index(_snmpVar.getOid());
    }
   
    /**
     * Each component is prefixed with a dot, so index {1, 3} yields ".1.3" and an empty index
     * yields "".
     */
    public String stringIndex() throws ShadobException {
        int [] index = _so.mibInfo().oid2index(_snmpVar.getOid());
		StringBuffer sb = new StringBuffer();
		
		for (int j=0; j<index.length; j++) {
			sb.append('.');
			sb.append(index[j]);
		}
		return sb.toString();
	}

    /**
     * Casts each index component straight to a char, keeping its low 16 bits, so {65, 66} becomes
     * 'A', 'B'; it suits indexes that encode characters one per component.
     */
    public char [] asciiIndex() throws ShadobException {
        int [] index = _so.mibInfo().oid2index(_snmpVar.getOid());
		char [] charIndex = new char[index.length];

		for (int j=0; j<index.length; j++) {
			charIndex[j] = (char)index[j];
		}
		return charIndex;
	}
	
    /**
     * Treats any exception from value(), including the invalid-value check, as absence; a value of
     * an unmapped type returns null from value() yet still counts as existing here.
     */
    public boolean exists() {
        try {
            value();
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

    /**
     * Maps the SNMP type to a Java object: the integer, counter, gauge and timetick types become a
     * Long, octet strings and IP addresses become a String, and OIDs become a cloned SnmpOid; any
     * other type yields null.
     */
    public Object value() throws ShadobException {
		Object value = null;

        chkValidValue();

        SnmpValue snmpValue = _snmpVar.getSnmpValue();
		try {
			if (  (snmpValue instanceof SnmpInteger32) // INTEGER, INTEGER32
			   || (snmpValue instanceof SnmpCounter32) // COUNTER32
			   || (snmpValue instanceof SnmpTimeTicks) // TIMETICKS
			   || (snmpValue instanceof SnmpGauge32)   // GAUGE32
			   || (snmpValue instanceof SnmpCounter64) // COUNTER64
			) {
				// Counter64 is read through getLongValue as well, so it is held in a signed long
				// here; bigIntVal reads it as a BigInteger.
				value = new Long(_snmpVar.getLongValue());
			} else if (  (snmpValue instanceof SnmpOctet) // OCTET STRING, DisplayString, AddressFamily
					  || (snmpValue instanceof SnmpIpAddress)) // IpAddress
			{
				// NOTE: this could be Octect, and IpAddress
				value = _snmpVar.getStringValue();
			} else if (snmpValue instanceof SnmpOid) {   // OID
				value = (SnmpOid) _snmpVar.getSnmpOid().clone();
			}
			// otherwise it is still null
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve value for " + varName + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_GET_FAIL " + varName);
		}
		
		return value;
	}

    /**
     * Builds a separate SnmpVar with the same OID and _newVal as its value, leaving this binding
     * untouched; _newVal must already have been set by a set call, or the new variable gets a null
     * value.
     */
    public Object newValue() throws ShadobException {
        SnmpVar newSnmpVar = (SnmpVar) _snmpVar.cloneWithoutValue();
        newSnmpVar.setValue((SnmpValue) _newVal);
        return newSnmpVar;
    }

    /**
     * Reports the flag raised by the set methods; it stays true until refreshed() is called, even
     * if a later set restores the first value.
     */
    public boolean isValueChanged() {
        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug
                ("isValueChanged: oldValue=" + _snmpVar.getSnmpValue() + ", newValue=" + _newVal);
            if (_valChanged) {
                SdiEngine._Log.debug("isValueChanged: values are different!");
            } else {
                SdiEngine._Log.debug("isValueChanged: values are the same!");
            }
        }
        return _valChanged;
    }

    public SnmpOid oidVal() throws ShadobException {
        chkValidValue();
		try {
			return (SnmpOid) _snmpVar.getSnmpOid().clone();
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve SnmpOid value for " + varName + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_GET_FAIL SNMP OID " + varName);
		}
	}

    /**
     * getIntegerValue may throw SnmpValueException when the held value is not an integer type;
     * that is turned into a ShadobException tagged with the variable name.
     */
    public int intVal() throws ShadobException {
        chkValidValue();
		try {
			return _snmpVar.getIntegerValue();
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve integer value for " + varName + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_GET_FAIL integer " + varName);
		}
	}

    public long longVal() throws ShadobException {
        chkValidValue();
		try {
			return _snmpVar.getLongValue();
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve long value for " + varName + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_GET_FAIL long " + varName);
		}
	}

    public String stringVal() throws ShadobException {
        chkValidValue();
		try {
			return _snmpVar.getStringValue();
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve string value for " + varName + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_GET_FAIL string " + varName);
		}
	}

    /**
     * Takes the bytes from duplicate() of the held value rather than from the held value itself.
     */
    public byte [] octetVal() throws ShadobException {
        chkValidValue();
		try {
            return _snmpVar.getSnmpValue().duplicate().getOctetValue();
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve octet value for " + varName + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_GET_FAIL octet " + varName);
		}
	}
	
    /**
     * Looks up the object's declared syntax in the MIB; when it is BITS, its labels and values go
     * into the Bits so individual bits can be named, otherwise the Bits holds only the raw octets.
     */
    public Bits bitVal() throws ShadobException {
        byte [] octets = octetVal();
		SnmpType t = _so.mibInfo().oid2object(_snmpVar.getOid()).syntax();
		if (t instanceof BITS) {
			BITS bt = (BITS)t;
			return new Bits(octets, bt._labels, bt._values);
		} else {
			return new Bits(octets);
		}
	}
	
    /**
     * Reads the value as a Counter64 and converts a clone of it to BigInteger, giving the full
     * unsigned 64-bit range.
     */
    public BigInteger bigIntVal() throws ShadobException {
        chkValidValue();
		try {
			return ((SnmpCounter64)_snmpVar.getCounter64().clone()).bigInt();
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve counter64 value for " + varName + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_GET_FAIL counter64 " + varName);
		}
	}
	
	public SnmpIpAddress ipAddressVal() throws ShadobException {
	    chkValidValue();
		try {
			return (SnmpIpAddress) _snmpVar.getIpAddress().clone();
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve IpAddress value for " + varName + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_GET_FAIL string " + varName);
		}
	}
	    
    /**
     * Formats a timeticks value, hundredths of a second, as elapsed days and clock time, with no
     * reference to wall time or the shadow timestamp.
     */
    public String timeTicksRelative() throws ShadobException {
        chkValidValue();
		long timestamp;
		
		try {
			timestamp = _snmpVar.getLongValue();
            if (EngineOpts.traceShadob) {
                SdiEngine._Log.debug("snmpVar=" + _snmpVar + ", timetick=" + timestamp);
            }
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve long value for " + varName + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_GET_FAIL long " + varName);
		}
		
		// Despite the name, msec holds hundredths of a second, shown as two digits after the dot.
		int msec = (int) (timestamp % 100);		 	 // timetick unit is 1/100 of second
 		
        long totalSec = timestamp/100;
        int sec = (int) (totalSec % 60);

        long totalMin = totalSec/60;
        int min = (int) (totalMin % 60);

        long totalHr = totalMin/60;
        int hour = (int) (totalHr % 24);
        // Days are not capped, so all whole days land here; e.g. 9000012 ticks gives 12
        // hundredths, 90000 s, 1500 min, 25 h, hence day 1 and hour 1.
        int day = (int) (totalHr /24);

        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug
                ("totalSec=" + totalSec + ", totalMin=" + totalMin + ", totalHr=" + totalHr
                    + ", totalDay=" + day);
		}

        String dayLabel;
        // Only counts above one take the plural, so 0 and 1 both read " day, ".
        if (day > 1) {
            dayLabel = " days, ";
		} else {
            dayLabel = " day, ";
		}
 		
		String hourLabel;	
		if (hour >= 10) {			// display the first 0
        	hourLabel = "" + hour;
		} else {
			hourLabel = "0" + hour;
		}
 		
		String minLabel;	
		if (min >= 10) {
			minLabel = "" + min;
		} else {
			minLabel = "0" + min;
		}
 		
		String secLabel;	
		if (sec >= 10) {
			secLabel = "" + sec;
		} else {
			secLabel = "0" + sec;
		}
		
		String msecLabel;	
		if (msec >= 10) {
			msecLabel = "." + msec;
		} else {
			msecLabel = ".0" + msec;
		}
		
        // For 9000012 ticks this returns "1 day, 01:00:00.12"; for 123456 ticks it returns "0 day,
        // 00:20:34.56".
        return ("" + day + dayLabel + hourLabel + ":" + minLabel + ":" + secLabel + msecLabel);
	}
	
    /**
     * Treats the value as timeticks elapsed since an event and returns the shadow timestamp's wall
     * time minus that span, formatted by TimeUtil; unlike the boot variants it never tries to
     * create a missing timestamp.
     */
    public String timeStampSinceEventInStr() throws ShadobException {
        chkValidValue();
        if (_so.timestamp() == null) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve " + varName + " in timeStamp format!" +
					"\nNo timestamp available.");
            throw new ShadobException("SNMP_ACCESSOR_NO_TIMESTAMP " + varName);
		}
 				
		long timestamp;
		
		try {
			timestamp = _snmpVar.getLongValue();
            if (EngineOpts.traceShadob) {
                SdiEngine._Log.debug("snmpVar=" + _snmpVar + ", timetick=" + timestamp);
            }
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve long value for " + varName + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_GET_FAIL long " + varName);
		}
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(_so.timestamp().getDate());
		
		// Hundredths are dropped here, so the result is only to the second.
		long totalSec = timestamp/100;        //convert snmp timetick to sec
		int sec = (int)(totalSec % 60);

        long totalMin = totalSec/60;
        int min = (int) (totalMin % 60);

        // Hour is not reduced modulo 24, so whole days are subtracted as hours; e.g. 366100 ticks
        // gives 3661 s, then sec 1, min 1, hour 1.
        int hour = (int) (totalMin /60);		
        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug
                ("Wall time=" + calendar.getTime() + ", totalSec=" + totalSec
                    + ", totalMin=" + totalMin + ", totalHr=" + hour);
        }
		
		// The three subtractions together move the calendar back by exactly totalSec seconds; for
		// 366100 ticks that is 1 h 1 min 1 s before the stored wall time.
		calendar.add(Calendar.SECOND, -sec);
		calendar.add(Calendar.MINUTE, -min);
		calendar.add(Calendar.HOUR, -hour);
 		
        return TimeUtil.getDisplayString(calendar.getTime());
	}
	
    /**
     * Same arithmetic as timeStampSinceEventInStr, but returns the Date itself rather than a
     * display string.
     */
    public Date timeStampSinceEvent() throws ShadobException {
        chkValidValue();
        if (_so.timestamp() == null) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve " + varName + " in timeStamp format!" +
					"\nNo timestamp available.");
            throw new ShadobException("SNMP_ACCESSOR_NO_TIMESTAMP " + varName);
		}
 				
		long timestamp;
		
		try {
			timestamp = _snmpVar.getLongValue();
            if (EngineOpts.traceShadob) {
                SdiEngine._Log.debug("snmpVar=" + _snmpVar + ", timetick=" + timestamp);
            }
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve long value for " + varName + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_GET_FAIL long " + varName);
		}
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(_so.timestamp().getDate());
		
		long totalSec = timestamp/100;
		int sec = (int)(totalSec % 60);
		
		long totalMin = totalSec/60;
		int min = (int)(totalMin % 60);
		
		int hour = (int) (totalMin /60);		 	
        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug
                ("Wall time=" + calendar.getTime() + ", totalSec=" + totalSec
                    + ", totalMin=" + totalMin + ", totalHr=" + hour);
        }
		
		calendar.add(Calendar.SECOND, -sec);
		calendar.add(Calendar.MINUTE, -min);
		calendar.add(Calendar.HOUR, -hour);
 		
        return calendar.getTime();
	}
	
    /**
     * Treats the value as a sysUpTime reading, in timeticks, taken at some event, and returns the
     * wall time of that event. It gets this by subtracting the time elapsed between then and the
     * shadow timestamp's own sysUpTime.
     */
    public String timeStampSinceBootInStr() throws ShadobException {
        chkValidValue();
        // A missing timestamp or one with zero sysUpTime is first filled in by asking the shadow
        // object to set it; any failure there becomes SNMP_ACCESSOR_NO_TIMESTAMP.
        if ((_so.timestamp() == null) || _so.timestamp().getSysUpTime() == 0L) {
			try {
				_so.setTimeStamp();
			} catch (Exception ex) {
				String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
                SdiEngine._Log.error
				    ("Fails to retrieve " + varName + " in timeStamp format!" +
					    "\nNo timestamp available.");
                throw new ShadobException("SNMP_ACCESSOR_NO_TIMESTAMP " + varName);
			}
		}
 				
		long timestamp;
		
		try {
			timestamp = _snmpVar.getLongValue();
            if (EngineOpts.traceShadob) {
                SdiEngine._Log.debug("snmpVar=" + _snmpVar + ", timetick=" + timestamp);
            }
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve long value for " + varName + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_GET_FAIL long " + varName);
		}
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(_so.timestamp().getDate());
 		
		long sysUpTime = _so.timestamp().getSysUpTime(); // in timetick
		// Elapsed ticks between the event and the stored snapshot, e.g. sysUpTime 500000 and value
		// 133900 give 366100, which is 1 h 1 min 1 s before the snapshot's wall time. If the value
		// exceeds sysUpTime, diff is negative, the Java remainders come out negative, and the
		// calendar moves forward.
		long diff = sysUpTime - timestamp;
		long totalSec = diff / 100;
		int sec = (int) (totalSec % 60);
		long totalMin = totalSec / 60;
		int min = (int) (totalMin % 60);
		int hour = (int) (totalMin / 60);
        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug
                ("Wall time=" + calendar.getTime() + ", sysUpTime=" + sysUpTime
                    + ", totalSec=" + totalSec + ", totalMin=" + totalMin + ", totalHr=" + hour);
		}
       
        calendar.add(Calendar.SECOND, -sec);
		calendar.add(Calendar.MINUTE, -min);
		calendar.add(Calendar.HOUR, -hour);
 		
        return TimeUtil.getDisplayString(calendar.getTime());
	}
	
    /**
     * Same computation as timeStampSinceBootInStr, including the attempt to set a missing
     * timestamp, but returns the Date instead of a display string.
     */
    public Date timeStampSinceBoot() throws ShadobException {
        chkValidValue();
        if ((_so.timestamp() == null) || _so.timestamp().getSysUpTime() == 0L) {
			try {
				_so.setTimeStamp();
			} catch (Exception ex) {
				String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
                SdiEngine._Log.error
				    ("Fails to retrieve " + varName + " in timeStamp format!" +
					    "\nNo timestamp available.");
                throw new ShadobException("SNMP_ACCESSOR_NO_TIMESTAMP " + varName);
			}
		}
 				
		long timestamp;
		
		try {
			timestamp = _snmpVar.getLongValue();
            if (EngineOpts.traceShadob) {
                SdiEngine._Log.debug("snmpVar=" + _snmpVar + ", timetick=" + timestamp);
            }
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve long value for " + varName + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_GET_FAIL long " + varName);
		}
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(_so.timestamp().getDate());
 		
		long sysUpTime = _so.timestamp().getSysUpTime(); // in timetick
		long diff = sysUpTime - timestamp;
		long totalSec = diff / 100;
		int sec = (int) (totalSec % 60);
		long totalMin = totalSec / 60;
		int min = (int) (totalMin % 60);
		int hour = (int) (totalMin / 60);
        if (EngineOpts.traceShadob) {
            SdiEngine._Log.debug
                ("Wall time=" + calendar.getTime() + ", sysUpTime=" + sysUpTime
			        + ", totalSec="+totalSec + ", totalMin=" + totalMin + ", totalHr=" + hour);
		}
       
        calendar.add(Calendar.SECOND, -sec);
		calendar.add(Calendar.MINUTE, -min);
		calendar.add(Calendar.HOUR, -hour);
 		
        return calendar.getTime();
	}
	   
    /**
     * Values are compared by their toString forms. The short-circuit tests validValue first, so an
     * invalid binding is always overwritten without reading its old value. _newVal is recorded
     * even when nothing changes.
     */
    public ShadowValue set(SnmpValue val) throws ShadobException {
        _newVal = val;
		try {
			// Any exception here, not only SnmpValueException, is turned into
			// SNMP_ACCESSOR_SET_FAIL.
			if (!_snmpVar.validValue() ||
				!val.toString().equals(_snmpVar.getSnmpValue().toString()))
			{
				_valChanged = true;
                _snmpVar.setValue((SnmpValue) _newVal);
			}
			
			return this;
		} catch (Exception ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve value for " + _snmpVar + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_SET_FAIL " + varName);
		}
	}
	
    public ShadowValue set(int val) throws ShadobException {
        _newVal = new SnmpInteger32(val);
		try {
			// getIntegerValue is reached only when the binding is valid, and it throws
			// SnmpValueException if the held type is not readable as an integer.
			if (!_snmpVar.validValue() || val != _snmpVar.getIntegerValue()) {
				_valChanged = true;
                _snmpVar.setValue((SnmpValue) _newVal);
			}
			
			return this;
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to retrieve integer value for " + _snmpVar + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_SET_FAIL integer " + varName);
		}
	}
	
    public ShadowValue set(long val) throws ShadobException {
        // The long is wrapped in SnmpInteger32 and compared against getLongValue of the current
        // value.
        _newVal = new SnmpInteger32(val);
		try {
			if (!_snmpVar.validValue() || val != _snmpVar.getLongValue()) {
				_valChanged = true;
                _snmpVar.setValue((SnmpValue) _newVal);
			}
			
			return this;
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to set long value for " + _snmpVar + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_SET_FAIL long " + varName);
		}
	}
	
    public ShadowValue set(String val) throws ShadobException {
        _newVal = new SnmpOctet(val);
		try {
			if (!_snmpVar.validValue() ||
				!val.equals(_snmpVar.getStringValue()))
			{
				_valChanged = true;
                _snmpVar.setValue((SnmpValue) _newVal);
			}
			
			return this;
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to set string value for " + _snmpVar + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_SET_FAIL string " + varName);
		}
	}

    public ShadowValue set(byte [] val) throws ShadobException {
        _newVal = new SnmpOctet(val);
		try {
			if (!_snmpVar.validValue() ||
                !Util.isOctetEqual(val, _snmpVar.getOctet().getOctetValue()))
			{
				_valChanged = true;
                _snmpVar.setValue((SnmpValue) _newVal);
			}
			
			return this;
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to set octet value for " + _snmpVar + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_SET_FAIL octet " + varName);
		}
	}
	
    public ShadowValue set(Bits val) throws ShadobException {
        // Delegates to the String overload, so a Bits is stored as an octet string built from
        // getBitString.
        return set(val.getBitString());
	}
	
    public ShadowValue set(BigInteger val) throws ShadobException {
        _newVal = new SnmpCounter64(val);
		try {
			// The null test precedes val.equals, so the comparison itself never dereferences a
			// null argument.
			if (!_snmpVar.validValue() || val == null
				|| !val.equals(_snmpVar.getCounter64().bigInt())) {
				_valChanged = true;
                _snmpVar.setValue((SnmpValue) _newVal);
			}
			
			return this;
		} catch (SnmpValueException ex) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            SdiEngine._Log.error
                ("Fails to set counter64 value for " + _snmpVar + "!\n" + ex.getMessage());
			ex.printStackTrace();
            throw new ShadobException("SNMP_ACCESSOR_SET_FAIL counter64 " + varName);
		}
	}
	
    /**
     * Clears the change flag; callers call this once the pending value has been taken up, so the
     * next set starts fresh.
     */
    public void refreshed() {
        _valChanged = false;
	}
	
    /**
     * Package-private guard run by every value accessor; a binding with a variable-binding
     * exception is logged with its printed value and rejected as SNMP_INVALID_VALUE.
     */
    void chkValidValue() throws ShadobException {
		if (_snmpVar.hasVbException()) {
			String varName = _so.mibInfo().oid2name(_snmpVar.getOid());
            String valueStr = _snmpVar.getSnmpValue().toString();
            SdiEngine._Log.error
                ("Trying to retrieve invalid SNMP value " + valueStr + " for " + varName + "!");
            throw new ShadobException("SNMP_INVALID_VALUE " + valueStr + " " + varName);
		}
	}

    /**
     * Returns null when the binding carries no value; octet strings pass through
     * Util.toPrintableStr, other types use their own toString.
     */
    public String toString() {
        SnmpValue snmpVal = _snmpVar.getSnmpValue();
        if (snmpVal == null) {
            return null;
        }

        if (snmpVal instanceof SnmpOctet) {
            return Util.toPrintableStr(snmpVal.toString());
        } else {
            return snmpVal.toString();
        }
    }

    // containing_variables
    boolean _valChanged = false;
	/**
	 * Owning shadow object; source of the MIB info used for index and name lookups and of the
	 * timestamp used by the time conversions.
	 */
	SnmpShadowObject _so;
	SnmpVar _snmpVar;
	/**
	 * Last value passed to a set method, kept even when it matched the binding; newValue builds
	 * its SnmpVar from it.
	 */
	Object _newVal;
}
