/*
 * Creates request PDUs whose class follows the target's SNMP version: PDUv1 for v1, ScopedPDU
 * carrying the optional context name for v3, and a plain PDU otherwise. The configured type is
 * then set on the result.
 */
package com.cisco.nm.pal.snmp.snmp4j;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Target;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OctetString;
import org.snmp4j.util.PDUFactory;

/**
 * PDU Factory to create PDUv1, ScopedPDU or PDU based on the target version
 */
public class PalPDUFactory implements PDUFactory
{
    /**
     * Null means no context name is set on v3 PDUs.
     */
    private OctetString v3contextName = null;
    /**
     * Defaults to GET when no type is given.
     */
    private int pduType = PDU.GET;

    public PalPDUFactory(String contextName, int type)
    {
        this.pduType = type;
        if (contextName != null)
        {
            v3contextName = new OctetString(contextName);
        }
    }

    public PalPDUFactory(int type)
    {
        this(null, type);
    }

    public PalPDUFactory()
    {
        this(null, PDU.GET);
    }

    @Override
    public PDU createPDU(Target target)
    {
        PDU pdu;
        switch (target.getVersion())
        {
        case SnmpConstants.version1:
            pdu = new PDUv1();
            if (PDU.GETBULK == this.pduType)
            {
                pdu.setType(PDU.GETNEXT); // GETBULK is not supported in v1. Fall back
                return pdu;
            }
            break;
        case SnmpConstants.version3:
            pdu = new ScopedPDU();
            if (v3contextName != null)
            {
                ((ScopedPDU)pdu).setContextName(v3contextName);
            }
            break;

        default:
            pdu = new PDU();
        }
        pdu.setType(pduType);

        return pdu;
    }

    /**
     * Message processing model ids are the SNMP version numbers.
     */
    @Override
    public PDU createPDU(MessageProcessingModel messageProcessingModel)
    {
        // The throwaway CommunityTarget only carries the model's ID as the version, so the switch
        // above is reused.
        Target target = new CommunityTarget();
        target.setVersion(messageProcessingModel.getID());
        return createPDU(target);
    }
}
