package com.cisco.nfc.report;

import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.InetAddressField;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.aggbuf.StringField;
import com.cisco.nfc.collector.util.LiteInetAddress;

/**
 * Provides logic that turns string representations of field values into the
 * corresponding AggField container objects.
 */
public abstract class ReportFieldInterpreter
{
    /**
     * Factory method that returns an interpreter of the appropriate type.
     * Unknown field types are interpreted as strings.
     *
     * @param fieldName name of the field for which interpreter provides values
     * @param fieldType type of the field for which interpreter provides values
     */
    public static ReportFieldInterpreter getInterpreter
            (String fieldName, String fieldType)
    {
        // fieldType must not be null. The comparison is case-sensitive, so "Integer" falls through
        // to the string interpreter.
        if (fieldType.equals ("integer"))
        {
            return new IntegerFieldInterpreter (fieldName);
        }
        else if (fieldType.equals ("ipaddress"))
        {
            return new AddressFieldInterpreter (fieldName);
        }

        return new StringFieldInterpreter (fieldName);
    }

    protected final String fieldName;

    /**
     * Constructs a new field interpreter.
     *
     * @param fieldName name of the field for which this interpreter provides
     *        values
     */
    public ReportFieldInterpreter (String fieldName)
    {
        this.fieldName = fieldName;
    }

    /**
     * Turns a string representation of a field value into the corresponding
     * AggField container object.
     *
     * @param s the field value in string form
     * @return the field value in AggField form
     * @throws IllegalArgumentException if the field value cannot be interpreted
     */
    public abstract AggField getAggField (String s);

    /**
     * Parses values as long. The value is null or out of range throws IllegalArgumentException,
     * which includes the field name.
     */
    protected static class IntegerFieldInterpreter extends ReportFieldInterpreter
    {
        public IntegerFieldInterpreter (String fieldName)
        {
            super (fieldName);
        }

            public AggField getAggField (String s)
        {
            try
            {
                return new IntegerField (Long.parseLong (s));
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException
                        ("cannot interpret value of field " + fieldName + ": "
                         + s);
            }
        }
    }

    protected static class AddressFieldInterpreter extends ReportFieldInterpreter
    {
        public AddressFieldInterpreter (String fieldName)
        {
            super (fieldName);
        }

            public AggField getAggField (String s)
        {
            // An empty string maps to an empty address field instead of being rejected.
            if ("".equals (s))
            {
                return new InetAddressField ();
            }

            try
            {
                return new InetAddressField (LiteInetAddress.getByName (s));
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException
                        ("cannot interpret value of field " + fieldName + ": "
                         + s);
            }
        }
    }

    /**
     * Accepts any value unchanged, so it never throws.
     */
    protected static class StringFieldInterpreter extends ReportFieldInterpreter
    {
        public StringFieldInterpreter (String fieldName)
        {
            super (fieldName);
        }

            public AggField getAggField (String s)
        {
            return new StringField (s);
        }
    }
}
