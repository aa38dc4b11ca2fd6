package com.cisco.nm.pal.snmp.mib;

import java.util.ArrayList;
import java.util.List;

import net.percederberg.mibble.MibValue;
import net.percederberg.mibble.MibValueSymbol;
import net.percederberg.mibble.snmp.SnmpIndex;
import net.percederberg.mibble.snmp.SnmpObjectType;
import net.percederberg.mibble.value.ObjectIdentifierValue;

import org.apache.log4j.Logger;

public class MibbleSymbolHelper  
{
    public static final Logger logger = Logger.getLogger("XDE.snmp");

    /**
     * @description Check if the symbol is a table,row or column and return the row symbol
     * @param symbol
     * @return MibValueSymbol
     */
    public static MibValueSymbol getRowSymbol(MibValueSymbol symbol)
    {
        if (symbol != null)
        {
            // A table's first child is taken to be its row entry.
            if (symbol.isTable())
                return symbol.getChild(0);

            if (symbol.isTableRow())
                return symbol;

            if (symbol.isTableColumn())
            {
                MibValueSymbol parentSymbol = symbol.getParent();
                // The loop climbs until a row is found; a column with no row above it yields null.
                while (parentSymbol != null && !parentSymbol.isTableRow())
                {
                    parentSymbol = parentSymbol.getParent();
                }
                return parentSymbol;
            }
        }
        // Null, and any symbol that is not a table, row or column, gives null.
        return null;
    }

    /**
     * @description return the table symbol associated with this symbol
     * @param symbol
     * @return MibValuesymbol
     */
    public static MibValueSymbol getTableSymbol(MibValueSymbol symbol)
    {
        if (symbol != null)
        {
            if (symbol.isTable())
                return symbol;

            if (symbol.isTableRow())
                return symbol.getParent();

            if (symbol.isTableColumn())
            {
                MibValueSymbol parentSymbol = symbol.getParent();
                // The loop climbs until a table is found; a column outside any table yields null.
                while (parentSymbol != null && !parentSymbol.isTable())
                {
                    parentSymbol = parentSymbol.getParent();
                }
                return parentSymbol;
            }
        }
        return null;
    }

    /**
     * @description return a list of index columns
     * @param symbol
     * @return List<String> returns a list of index column oids or names
     */
    public static List<String> getIndexColumns(MibValueSymbol symbol, boolean asName)
    {
        List<String> oidList = new ArrayList<String>();
        MibValueSymbol rowSymbol = getRowSymbol(symbol);
        if (rowSymbol == null)
            return oidList;
        // Rows with no INDEX clause fall back to the indices of the row they augment.
        List<?> indices = getIndices(rowSymbol);
        for (Object obj : indices)
        {
            SnmpIndex index = (SnmpIndex)obj;
            MibValue mvs = index.getValue();
            // Index entries that are not object identifiers are skipped with a warning, so the
            // list can be shorter than the INDEX clause.
            if (mvs instanceof ObjectIdentifierValue)
            {
            	//adding the index name or the index oid, depending on asName
                oidList.add(asName ? mvs.getName() : ((ObjectIdentifierValue) mvs).toString());
                if (logger.isDebugEnabled())
                {
                    logger.debug("Row: " + rowSymbol.getName() + ", has index: " + mvs.getName());
                }
            }
            else
            {
                logger.warn("Row: " + rowSymbol.toString() + ", has no indices!. Check MIB is correctly defined.");
            }
        }

        return oidList;
    }

    /**
     * @description return a list of index columns
     * @param symbol
     * @return List<MibValueSymbol> returns a list of index column symbols
     */
    public static List<MibValueSymbol> getIndexsymbols(MibValueSymbol symbol)
    {
        List<MibValueSymbol> symbList = new ArrayList<MibValueSymbol>();
        MibValueSymbol rowSymbol = getRowSymbol(symbol);
        if (rowSymbol == null)
            return symbList;
        List<?> indices = getIndices(rowSymbol);
        for (Object obj : indices)
        {
            SnmpIndex index = (SnmpIndex)obj;
            MibValue mvs = index.getValue();
            if (mvs instanceof ObjectIdentifierValue)
            {
                ObjectIdentifierValue oidValue = (ObjectIdentifierValue) mvs;
                // Holds the index column symbols themselves rather than their names.
                symbList.add(oidValue.getSymbol());
                if (logger.isDebugEnabled())
                {
                    logger.debug("Row: " + rowSymbol.getName() + ", has index: " + mvs.getName());
                }
            }
            else
            {
                logger.warn("Row: " + rowSymbol.toString() + ", has no indices!. Check MIB is correctly defined.");
            }
        }

        return symbList;
    }

    /**
     * @description cheks if rowSymbol has defined indices
     * if it doesnt it checks if the table augments another
     * if it does it will return the indices from the augmented table
     * @param rowSymbol
     * @return List<?>
     */
    private static List<?> getIndices(MibValueSymbol rowSymbol)
    {
        // Assumes the row is an object type; a null type would throw here.
        SnmpObjectType type = MibbleTypeUtils.getSnmpObjectType(rowSymbol);
        List<?> indices = type.getIndex();
        if (indices.isEmpty())
        {
            if (logger.isDebugEnabled())
            {
                logger.debug("No indices defined for row: " + rowSymbol.getName() + ", checking if table augments another.");
            }
            // check if augments
            MibValue mvs = type.getAugments();
            if (mvs != null)
            {
                // Augments values that are not object identifiers leave indices empty and log
                // nothing.
                if (mvs instanceof ObjectIdentifierValue)
                {
                    ObjectIdentifierValue oidValue = (ObjectIdentifierValue) mvs;
                    // Only one level of AUGMENTS is followed; if the augmented row also has no
                    // indices, the list stays empty.
                    type = MibbleTypeUtils.getSnmpObjectType(oidValue.getSymbol());
                    indices = type.getIndex();
                    if (logger.isDebugEnabled())
                    {
                        logger.debug(rowSymbol.getName() + ", Augments table: " + oidValue.getName());
                    }
                }
            }
            else
            {
                // The message is logged only when there is neither an INDEX clause nor an AUGMENTS
                // clause.
                logger.error("No indices defined for table: " + rowSymbol.getName() + ", If this table augments another, check MIB defining augmented table is loaded.");
            }
        }
        return indices;
    }

    public static boolean canRead(MibValueSymbol symbol)
    {
        boolean readable = false;
        if (symbol != null)
        {
            // Non-object symbols and null are reported as not readable.
            if (symbol.getType() instanceof SnmpObjectType)
            {
                readable = ((SnmpObjectType) symbol.getType()).getAccess().canRead();
            }
        }
        return readable;
    }

}
