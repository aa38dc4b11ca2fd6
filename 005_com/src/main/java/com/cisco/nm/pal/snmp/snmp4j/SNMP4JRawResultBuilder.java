package com.cisco.nm.pal.snmp.snmp4j;

import java.util.List;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * A result handler for deriving result data structure as per requirement of the extract 
 * function used for extracting specific info from the SNMP Request. This implements
 * the helper functions for parsing the data present in the SNMP reponse and return is as
 * some data structure.
 */
public class SNMP4JRawResultBuilder extends SNMP4JResultHandler
{
    /**
     * Backslash is escaped, so the value holds a single backslash between the two words.
     */
    public static final String NO_OUTPUT_LOC_STRING = "result\\noOutput";
    public static final Logger logger = Logger.getLogger("XDE.snmp");
    /**
     * Delegates to the file-based builder, passing the context inherited from the result handler.
     */
    @Override
    public Document generateRowResult( List   varbinds )  {
        return FileBasedSNMP4JResponse.generateRowResult(varbinds, snmpContext);
    }

    @Override
    public Document generateScalarResult( List<?> varbinds )
    {
        return FileBasedSNMP4JResponse.generateScalarResult(varbinds, snmpContext);
    }

    @Override
    public Document generateTableResult( List    tableRows ) {
        return FileBasedSNMP4JResponse.generateTableResult(tableRows, snmpContext);
    }
}
