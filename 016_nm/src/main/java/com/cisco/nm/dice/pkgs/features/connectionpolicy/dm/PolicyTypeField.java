package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

/**

  <html>
 The field of type PolicyType
 without default value.
  </html>

 Baseentity specific field generated from a field in a rdl-file.

 */
public class PolicyTypeField

extends com.cisco.nm.uid.base.EnumFieldBD

{

    // Sets a value and returns the old value of this field. Success or failure is parameterized.

    public final PolicyType setVal(PolicyType v) {

        // The old value is read before the base setter overwrites it.
        PolicyType ov = getVal();

        g$setBaseVal_FromImpl(v);

        return ov;

    } // setVal()



    // Returns the value of this field. Returns null if no value is defined.

    public final PolicyType getVal()

    {

        // The field stores the enum's index. A missing or out-of-range index gives null.
        return PolicyType.lookupIndex(g$getIndex());

    } // getVal()

    

    // Returns the string value of this field. Returns null if no value is set

    public final String getStringVal()

    {

        PolicyType v = getVal();

        return (v == null) ? null : v.toString();

    }

    

    

    public final

    int

    g$getNumberOfLabels()

    {

    	return PolicyType.getAll().length;

    } // g$getNumberOfLabels()

    

    

    public final

    String

    g$getLabel(int i)

    {

    	// Uses the description rather than the label. For PolicyType both are "TCP" or "SSL".
    	return PolicyType.getAll()[i].getDescr();

    } // g$getLabel()

    

    

    static

    public

    PolicyTypeField

    create(String alias, PolicyType value)

    {

        PolicyTypeField f = new PolicyTypeField();

        f.setAlias(alias);

        f.setVal(value);

        return f;

    } // create()



}
