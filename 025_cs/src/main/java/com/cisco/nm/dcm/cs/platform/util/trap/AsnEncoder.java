package com.cisco.nm.dcm.cs.platform.util.trap;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Enumeration;

/** AsnEncoder.
 *
 * Encodes an SNMPv1 message and sends it to the host and port as a UDP datagram. A message of
 * type 0xA4 carries a Trap-PDU; any other type a request PDU with request id 0.
 */
public class AsnEncoder {

  /** The message for the bindings, as BER bytes. */
  byte[] encode(Enumeration vbs, String community, String enterprise, int generic, int specific,
                long timeticks, byte msgType) throws IOException {
    AsnSequence message = new AsnSequence();
    message.add(new AsnInteger(0));  // version-1
    message.add(new AsnOctets(community));
    AsnSequence pdu = (AsnSequence) message.add(new AsnSequence(msgType));
    if (msgType == (byte) 0xA4) {
      pdu.add(new AsnObjectId(enterprise));
      pdu.add(new AsnOctets(InetAddress.getLocalHost().getAddress(), (byte) 0x40));
      pdu.add(new AsnInteger(generic));
      pdu.add(new AsnInteger(specific));
      pdu.add(new AsnTimeticks(timeticks));
    } else {
      pdu.add(new AsnInteger(0));
      pdu.add(new AsnInteger(0));
      pdu.add(new AsnInteger(0));
    }
    AsnSequence bindings = (AsnSequence) pdu.add(new AsnSequence());
    while (vbs.hasMoreElements()) {
      varbind vb = (varbind) vbs.nextElement();
      AsnSequence binding = (AsnSequence) bindings.add(new AsnSequence());
      binding.add(vb.get_Oid());
      binding.add(vb.get_value());
    }
    return message.toBytes();
  }

  public void EncodeSNMP(String host, int port, Enumeration vbs, String community, String enterprise,
                         int generic, int specific, long timeticks, byte msgType) throws IOException {
    byte[] msg = encode(vbs, community, enterprise, generic, specific, timeticks, msgType);
    DatagramSocket socket = new DatagramSocket();
    try {
      socket.send(new DatagramPacket(msg, msg.length, InetAddress.getByName(host), port));
    } finally {
      socket.close();
    }
  }
}
