/*
 * Stores a column of byte arrays, keeping each row as colon-separated two-digit hex text in
 * _valueVec. setVal encodes bytes into that text, getVal decodes it through String2Bytes, and
 * getStringVal returns the text as stored.
 */
package com.cisco.nm.uid.base;

public class OctetsColumnBD extends ColumnBD
{
	public String getKindName() { return "OctetsColumn"; }

public byte[] appVal(byte[] v) { 
  // Appending writes one past the last row, and setVal reaches that index by growing the vector.
  setVal(_valueVec.size(), v); 
  return v;
}

public byte[] getVal(int row) {
 String tempVal = (String)_valueVec.elementAt(row);
 return String2Bytes(tempVal);
}

public String getStringVal(int row) {
  return (String)_valueVec.elementAt(row); 
}

public byte[] setVal(int row, byte[] v) {
	int maxLength = Integer.MAX_VALUE;
  if (row >= _valueVec.size()) _valueVec.setSize(row+1);
  // A null or empty array is stored as "", which String2Bytes later decodes back to null.
  String text = new String();
  if ( v == null )
      text = "";
  else if ((v != null) && (v.length == 0))
      text="";
  else
  {
      text = byte2HexString(v[0]);
      int i;
      for ( i = 1; (i < v.length)  && (i < maxLength); i++)
      {
          text += ":" + byte2HexString(v[i]);
      }
      if (i == maxLength)
      {
          text += "...";
      }
  }
  Object o = _valueVec.set(row, text);
  // The previous value is decoded from its hex text through String2Bytes.
  if (o != null) return String2Bytes((String)o);
  return null;
}
  private String byte2HexString( byte b )
  {
    // toHexString sign-extends negative bytes, so (byte)0xF0 gives "fffffff0" and the last two
    // digits "f0" are kept; 5 gives "5", padded to "05".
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

  /*=============================================================================
  Converts a colon-separated hex string to a byte array.
  =============================================================================*/   
  
public static byte[] String2Bytes(String s) throws NumberFormatException 
{
    if((s == null) || (s.length() == 0))
        return null;
    byte[] value = null;
    int p1 = 0, p2=0;
    int nBytes = 1;
    // Counts one byte per colon plus one, then drops one for a trailing colon, so "0a:ff" gives 2
    // and "0a:" gives 1.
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
        int v = Integer.parseInt(tens, 16);
        // The cast keeps the low eight bits, so "ff" parses to 255 and is stored as -1.
        value[i] = (byte)v;
        p1 = ++p2;
    }
    return value;
}

}
