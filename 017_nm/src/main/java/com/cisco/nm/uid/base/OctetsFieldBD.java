/*
 * Holds one byte-array field value and renders it as colon-separated two-digit hex, e.g. {0x0a,
 * -1} as "0a:ff". The static String2Bytes parses such text back into bytes.
 */
package com.cisco.nm.uid.base;

public class OctetsFieldBD extends FieldBD
{
	byte[] _value;
public String getKindName() { return "ByteField"; }

public byte[] setVal(byte[] v) { 
  Object ov = _value;
  _value = v;
  return (byte [])ov; 
}

public byte[] getVal() { 
 return _value;
}

public String getStringVal() { 
	int maxLength = Integer.MAX_VALUE;
	  String text = new String();
	  // Null and empty arrays both render as "".
	  if ( _value == null )
	      text = "";
	  else if ((_value != null) && (_value.length == 0))
	      text="";
	  else
	  {
	      text = byte2HexString(_value[0]);
	      int i;
	      for ( i = 1; (i < _value.length)  && (i < maxLength); i++)
	      {
	          text += ":" + byte2HexString(_value[i]);
	      }
	      if (i == maxLength)
	      {
	          text += "...";
	      }
	  }
	  return text;
}
protected String byte2HexString( byte b )
{
// Keeping only the last two hex digits drops the sign extension of negative bytes, and a single
// digit gets a leading zero.
String s = Integer.toHexString( b );
int len = s.length();
if ( len == 1 )
{
  return "0" + s ;
} else if (len > 2) {
  return s.substring( len - 2 );
} else {
  return s;
}
}
public static byte[] String2Bytes(String s) throws NumberFormatException 
{
    // Null or empty text yields null rather than an empty array.
    if((s == null) || (s.length() == 0))
        return null;
    byte[] value = null;
    int p1 = 0, p2=0;
    int nBytes = 1;
    // Each colon marks one more byte, and the trailing-colon check below removes the empty final
    // part, so "01:02:" gives 2.
    while ((p2 = s.indexOf (':', p1)) != -1)
    {
        p1 = ++p2;
        nBytes++;
    }

    /* handle case where we have a colon at end of address */
    if (s.endsWith(":"))
        nBytes--;

    value = new byte[nBytes];
    p2 = p1 = 0;

    for(int i=0; i < nBytes; i++)
    {
        p2 = s.indexOf(':',  p1);
        String tens;
        if (p2 != -1)
           tens = s.substring(p1, p2);
        else
           tens = s.substring(p1); 
        // A part that is not hex, such as the empty part in "01::02", makes parseInt throw
        // NumberFormatException.
        int v = Integer.parseInt(tens, 16);
        value[i] = (byte)v;
        p1 = ++p2;
    }
    return value;
}
static Class classCache;
public static final Class _Class = (classCache == null) ? (classCache = classForName("com.cisco.nm.uid.base.OctetsFieldBD")) : classCache;
static Class classForName(String className)
{
	Class result = null;
	try {
		result = Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
	return result;
}
}
