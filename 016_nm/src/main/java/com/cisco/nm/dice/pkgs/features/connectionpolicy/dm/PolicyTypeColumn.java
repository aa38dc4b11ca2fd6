package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

/**

 Baseentity specific column generated from a column in a rdl-file.

 */
public class PolicyTypeColumn

extends com.cisco.nm.uid.base.EnumColumnBD

{

    // Applies default values and filters as defined in the rdl-file for this column.

    public

    PolicyType

    appVal(PolicyType v) {

        g$appBaseVal_FromImpl(v);

        return v;

    } // appVal()



    // Adds a value at the specified row. Assumes all preceding rows are defined. Applies the default

    // value if this is the last row. Success or failure is parameterized. Returns the value.

    public

    PolicyType

    addVal(int row, PolicyType v) {

        // Returns the argument it was given.
        g$addBaseVal_FromImpl(row, v);

        return v;

    } // addVal()



    // Removes the value at the specified row. Success or failure is parameterized. Returns the old

    // value of the row.

    public

    PolicyType

    removeVal(int row) {

        // The old value is read before removal, since the row no longer holds it afterwards.
        PolicyType ov = getVal(row);

        baseRemoveVal(row);

        return ov;

    } // removeVal()



    // Sets a value at the specified row. Success or failure is parameterized. Returns the old value

    // of the row.

    public

    PolicyType

    setVal(int row, PolicyType v) {

        // The old value must be read before the base setter overwrites the row.
        PolicyType ov = getVal(row);

        g$setBaseVal_FromImpl(row, v);

        return ov;

    } // setVal()



    // Returns the value at the specified row. Returns null if no value at the specified row is

    // defined.

    public

    PolicyType

    getVal(int row) {

        // Rows store the enum's index as an Integer. A missing or out-of-range index gives null,
        // and a stored value that is not an Integer throws ClassCastException.
        return PolicyType.lookupIndex((Integer)baseGetVal(row));

    } // getVal()

    

    

    public

    int

    g$getNumberOfLabels()

    {

    	// Follows getAll, so it counts values added through extendWith.
    	return PolicyType.getAll().length;

    } // g$getNumberOfLabels()

    

    

    public

    String

    g$getLabel(int i)

    {

    	// Shows the label; the field version shows the description instead.
    	return PolicyType.getAll()[i].getLabel();

    } // g$getLabel()

    

    

    static

    public

    PolicyTypeColumn

    create(String alias)

    {

    	PolicyTypeColumn c = new PolicyTypeColumn();

    	c.setAlias(alias);

    	return c;

    } // create()

    

    

}
