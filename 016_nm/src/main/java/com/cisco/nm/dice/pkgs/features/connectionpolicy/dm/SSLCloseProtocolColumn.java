package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

/**

 Baseentity specific column generated from a column in a rdl-file.

 */
public class SSLCloseProtocolColumn

extends com.cisco.nm.uid.base.EnumColumnBD

{

    // Applies default values and filters as defined in the rdl-file for this column.

    public

    SSLCloseProtocol

    appVal(SSLCloseProtocol v) {

        g$appBaseVal_FromImpl(v);

        return v;

    } // appVal()



    // Adds a value at the specified row. Assumes all preceding rows are defined. Applies the default

    // value if this is the last row. Success or failure is parameterized. Returns the value.

    public

    SSLCloseProtocol

    addVal(int row, SSLCloseProtocol v) {

        g$addBaseVal_FromImpl(row, v);

        return v;

    } // addVal()



    // Removes the value at the specified row. Success or failure is parameterized. Returns the old

    // value of the row.

    public

    SSLCloseProtocol

    removeVal(int row) {

        // Captured first, because after baseRemoveVal the row no longer yields it.
        SSLCloseProtocol ov = getVal(row);

        baseRemoveVal(row);

        return ov;

    } // removeVal()



    // Sets a value at the specified row. Success or failure is parameterized. Returns the old value

    // of the row.

    public

    SSLCloseProtocol

    setVal(int row, SSLCloseProtocol v) {

        // Read before the base setter replaces the row's value.
        SSLCloseProtocol ov = getVal(row);

        g$setBaseVal_FromImpl(row, v);

        return ov;

    } // setVal()



    // Returns the value at the specified row. Returns null if no value at the specified row is

    // defined.

    public

    SSLCloseProtocol

    getVal(int row) {

        // Converts the stored index Integer back to the constant. A null or out-of-range index
        // gives null.
        return SSLCloseProtocol.lookupIndex((Integer)baseGetVal(row));

    } // getVal()

    

    

    public

    int

    g$getNumberOfLabels()

    {

    	// Counts the current _All, including extensions.
    	return SSLCloseProtocol.getAll().length;

    } // g$getNumberOfLabels()

    

    

    public

    String

    g$getLabel(int i)

    {

    	// Uses the label, for example "STRICT", whereas the field variant shows the description
    	// "Strict".
    	return SSLCloseProtocol.getAll()[i].getLabel();

    } // g$getLabel()

    

    

    static

    public

    SSLCloseProtocolColumn

    create(String alias)

    {

    	SSLCloseProtocolColumn c = new SSLCloseProtocolColumn();

    	c.setAlias(alias);

    	return c;

    } // create()

    

    

}
