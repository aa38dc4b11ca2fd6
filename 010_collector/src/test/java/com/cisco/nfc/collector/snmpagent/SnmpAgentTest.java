package com.cisco.nfc.collector.snmpagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nfc.collector.Programs;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/** The collector's SNMP agent answers a get on the port of its properties; SnmpAgentStop stops it. */
public class SnmpAgentTest {

    @Test
    public void agentAnswersGetAndStops() throws Exception {
        Programs.registry();
        File nfcDir = Programs.nfcDir();
        int port = Programs.freePort();
        Programs.edit(new File(nfcDir, "config/nfcsnmpd.properties"), "snmp.port=161", "snmp.port=" + port);
        Process agent = Programs.start(nfcDir, SnmpAgent.class.getName());

        CommunityTarget target = new CommunityTarget();
        target.setCommunity(new OctetString("public"));
        target.setAddress(new UdpAddress("127.0.0.1/" + port));
        target.setVersion(SnmpConstants.version2c);
        target.setTimeout(500);
        PDU pdu = new PDU();
        pdu.add(new VariableBinding(SnmpConstants.sysDescr));
        pdu.add(new VariableBinding(NFCv2MIB.diskUtilOID));
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        snmp.listen();
        PDU response = null;
        for (int i = 0; i < 60 && response == null; i++) {
            response = snmp.get(pdu, target).getResponse();
        }
        snmp.close();
        assertEquals(PDU.noError, response.getErrorStatus());
        assertEquals("Netflow Collector (NFC)", response.get(0).getVariable().toString());
        assertEquals(new OID(NFCv2MIB.diskUtilOID), response.get(1).getOid());

        Programs.run(nfcDir, SnmpAgentStop.class.getName());
        assertTrue(agent.waitFor(20, TimeUnit.SECONDS));
        assertEquals(0, agent.exitValue());
    }
}
