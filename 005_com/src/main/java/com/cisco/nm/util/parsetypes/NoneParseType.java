package com.cisco.nm.util.parsetypes;

/**
 * Specifying this parse type is just like putting no parse type at all -
 * nothing will be done to the field value.
 */
public class NoneParseType extends ParseType
{
    /**
     * Has no regex and does no processing, so any input is accepted and returned as given.
     */
    public NoneParseType()
    {
        super("None", "xs:string", null);
    }

    @Override
    public boolean canProduceAnyString()
    {
        return true;
    }
}
