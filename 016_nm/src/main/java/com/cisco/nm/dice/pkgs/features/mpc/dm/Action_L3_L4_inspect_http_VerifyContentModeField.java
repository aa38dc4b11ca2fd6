/*
 * Field holding a single Action_L3_L4_inspect_http_VerifyContentMode, stored by the base class as
 * an index. setVal writes through the base and returns the value it replaced. getVal maps the
 * stored index back through lookupIndex. create builds a field with an alias and a starting value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class Action_L3_L4_inspect_http_VerifyContentModeField
    extends EnumFieldBD {
    public final Action_L3_L4_inspect_http_VerifyContentMode
        setVal(Action_L3_L4_inspect_http_VerifyContentMode v)
    {
        Action_L3_L4_inspect_http_VerifyContentMode ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final Action_L3_L4_inspect_http_VerifyContentMode getVal()
    {
        return Action_L3_L4_inspect_http_VerifyContentMode.lookupIndex(g$getIndex());
    }

    public final String getStringVal()
    {
        Action_L3_L4_inspect_http_VerifyContentMode v = getVal();
        // A field with no current value gives null here instead of throwing a
        // NullPointerException.
        return (v == null) ? null : v.toString();
    }

    public final int g$getNumberOfLabels()
    {
        return Action_L3_L4_inspect_http_VerifyContentMode.getAll().length;
    }

    public final String g$getLabel(int i)
    {
        // The field offers descriptions as its labels, where the column class offers the short
        // labels.
        return (Action_L3_L4_inspect_http_VerifyContentMode.getAll())[i].getDescr();
    }

    public static Action_L3_L4_inspect_http_VerifyContentModeField
        create(String alias, Action_L3_L4_inspect_http_VerifyContentMode value)
    {
        Action_L3_L4_inspect_http_VerifyContentModeField f = new Action_L3_L4_inspect_http_VerifyContentModeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
