/*
 * Stand-in for the MIB parser library (Mibble), which no registry serves: the members that the
 * SNMP MIB data provider calls, on the MIB parser jsmiparser, which does the parsing. See
 * MibLoader and README.md, "Stand-ins".
 */
package net.percederberg.mibble.snmp;

import java.util.ArrayList;

import net.percederberg.mibble.MibValueSymbol;

import org.jsmiparser.smi.SmiNotificationType;
import org.jsmiparser.smi.SmiVariable;

/** A NOTIFICATION-TYPE definition. */
public class SnmpNotificationType extends SnmpType
{
    private final MibValueSymbol symbol;
    private final SmiNotificationType notification;

    public SnmpNotificationType(MibValueSymbol symbol, SmiNotificationType notification)
    {
        this.symbol = symbol;
        this.notification = notification;
    }

    /** The values of the objects the notification carries. */
    public ArrayList<Object> getObjects()
    {
        ArrayList<Object> objects = new ArrayList<Object>();
        if (notification.getObjects() != null)
            for (SmiVariable object : notification.getObjects())
                if (object != null && object.getNode() != null)
                    objects.add(SnmpObjectType.symbolOf(symbol, object).getValue());
        return objects;
    }

    public String getDescription() { return notification.getDescription(); }
}
