/*
 * Stand-in for a router's BGP speaker, the peer of the BGP peer daemon (009_bgp): it accepts one
 * BGP session, answers the daemon's OPEN with its own OPEN and a KEEPALIVE, advertises one route
 * in an UPDATE and keeps the session up with KEEPALIVEs until the daemon closes it.
 * See README.md, "Stand-ins".
 *
 * Usage: java stubs.router.BGPSpeaker <port> <asn> <prefix/length> <as-path> <next-hop>
 *   e.g. java stubs.router.BGPSpeaker 1179 65001 10.1.0.0/16 "65001 65002" 192.0.2.1
 */
package stubs.router;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;

public class BGPSpeaker {

    private static final int OPEN = 1, UPDATE = 2, KEEPALIVE = 4;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        int asn = Integer.parseInt(args[1]);
        String[] prefix = args[2].split("/");
        String[] path = args[3].trim().split("\\s+");
        byte[] nextHop = InetAddress.getByName(args[4]).getAddress();

        ServerSocket server = new ServerSocket(port);
        System.out.println("BGP speaker AS " + asn + " listening on port " + port);
        Socket s = server.accept();
        DataInputStream in = new DataInputStream(s.getInputStream());
        final OutputStream out = s.getOutputStream();
        System.out.println("received message type " + readMessage(in));

        // OPEN: version 4, AS, holdtime 90 s, BGP identifier, no optional parameters
        ByteBuffer open = ByteBuffer.allocate(10);
        open.put((byte) 4).putShort((short) asn).putShort((short) 90).put(nextHop).put((byte) 0);
        send(out, OPEN, open.array());
        send(out, KEEPALIVE, new byte[0]);

        // UPDATE: no withdrawn routes; ORIGIN IGP, AS_PATH (one AS_SEQUENCE), NEXT_HOP; one prefix
        int len = Integer.parseInt(prefix[1]);
        byte[] addr = InetAddress.getByName(prefix[0]).getAddress();
        ByteBuffer attrs = ByteBuffer.allocate(4 + 5 + 2 * path.length + 7);
        attrs.put((byte) 0x40).put((byte) 1).put((byte) 1).put((byte) 0);
        attrs.put((byte) 0x40).put((byte) 2).put((byte) (2 + 2 * path.length));
        attrs.put((byte) 2).put((byte) path.length);
        for (int i = 0; i < path.length; i++) {
            attrs.putShort((short) Integer.parseInt(path[i]));
        }
        attrs.put((byte) 0x40).put((byte) 3).put((byte) 4).put(nextHop);
        int prefixBytes = (len + 7) / 8;
        ByteBuffer update = ByteBuffer.allocate(4 + attrs.capacity() + 1 + prefixBytes);
        update.putShort((short) 0).putShort((short) attrs.capacity()).put(attrs.array());
        update.put((byte) len).put(addr, 0, prefixBytes);
        send(out, UPDATE, update.array());
        System.out.println("advertised " + args[2] + " with AS path " + args[3]);

        Thread keepalives = new Thread() {
            public void run() {
                try {
                    while (true) {
                        Thread.sleep(10000);
                        send(out, KEEPALIVE, new byte[0]);
                    }
                } catch (Exception e) {
                    // session closed
                }
            }
        };
        keepalives.setDaemon(true);
        keepalives.start();
        try {
            while (true) {
                System.out.println("received message type " + readMessage(in));
            }
        } catch (IOException e) {
            System.out.println("session closed");
        }
        s.close();
        server.close();
    }

    private static int readMessage(DataInputStream in) throws IOException {
        byte[] header = new byte[19];
        in.readFully(header);
        int length = ((header[16] & 0xFF) << 8) | (header[17] & 0xFF);
        in.readFully(new byte[length - 19]);
        return header[18];
    }

    private static synchronized void send(OutputStream out, int type, byte[] body) throws IOException {
        ByteBuffer msg = ByteBuffer.allocate(19 + body.length);
        for (int i = 0; i < 16; i++) {
            msg.put((byte) 0xFF);
        }
        msg.putShort((short) (19 + body.length)).put((byte) type).put(body);
        out.write(msg.array());
        out.flush();
    }
}
