package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

/**

  <html>
 The field of type SSLCloseProtocol,
 enumerates implementation for closing an SSL connection
 without default value.
  </html>

 Baseentity specific field generated from a field in a rdl-file.

 */
public class SSLCloseProtocolField

extends com.cisco.nm.uid.base.EnumFieldBD

{

    // Sets a value and returns the old value of this field. Success or failure is parameterized.

    public final SSLCloseProtocol setVal(SSLCloseProtocol v) {

        // Read first so that the previous value can be returned.
        SSLCloseProtocol ov = getVal();

        g$setBaseVal_FromImpl(v);

        return ov;

    } // setVal()



    // Returns the value of this field. Returns null if no value is defined.

    public final SSLCloseProtocol getVal()

    {

        // The stored index becomes a constant via lookupIndex. An unset or out-of-range index
        // gives null.
        return SSLCloseProtocol.lookupIndex(g$getIndex());

    } // getVal()

    

    // Returns the string value of this field. Returns null if no value is set

    public final String getStringVal()

    {

        SSLCloseProtocol v = getVal();

        return (v == null) ? null : v.toString();

    }

    

    

    public final

    int

    g$getNumberOfLabels()

    {

    	return SSLCloseProtocol.getAll().length;

    } // g$getNumberOfLabels()

    

    

    public final

    String

    g$getLabel(int i)

    {

    	// Uses the description, so STRICT shows as "Strict" here but as "STRICT" in the column.
    	return SSLCloseProtocol.getAll()[i].getDescr();

    } // g$getLabel()

    

    

    static

    public

    SSLCloseProtocolField

    create(String alias, SSLCloseProtocol value)

    {

        SSLCloseProtocolField f = new SSLCloseProtocolField();

        f.setAlias(alias);

        f.setVal(value);

        return f;

    } // create()



}
