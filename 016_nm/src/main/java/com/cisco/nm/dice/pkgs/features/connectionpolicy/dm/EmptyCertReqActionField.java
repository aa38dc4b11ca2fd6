/*
 * Wraps a generic enumeration form field for EmptyCertReqAction, turning its stored index into an
 * element through lookupIndex and offering element descriptions as the choices.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

public
class EmptyCertReqActionField 
    extends com.cisco.nm.uid.base.EnumFieldBD
{

   //
   // Returns the previous value of this field.
   //
   public final  
   EmptyCertReqAction  setVal(EmptyCertReqAction  v)
   {
        EmptyCertReqAction  ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

   public final
   EmptyCertReqAction getVal()
    {
        return EmptyCertReqAction.lookupIndex(g$getIndex());
    }

    public final
    String getStringVal()
    {
        EmptyCertReqAction v = getVal();
        // Null when no valid index is stored; otherwise the element's toString text.
        return (v == null) ? null : v.toString();
    }

    public final
    int g$getNumberOfLabels()
    {
        return EmptyCertReqAction.getAll().length;
    }

    public final
    String g$getLabel(int i)
    {
        // Offers descriptions such as "Handle empty Certificate Request", not labels such as
        // HANDLE.
        return EmptyCertReqAction.getAll()[i].getDescr();
    }

    public static
    EmptyCertReqActionField create(String alias, EmptyCertReqAction value)
    {
        com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.EmptyCertReqActionField  f;
        f = new com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.EmptyCertReqActionField ();
        f.setAlias(alias);
        // The alias is set before the initial value; the previous value that setVal returns is
        // discarded.
        f.setVal(value);
        return f;
    }
}
