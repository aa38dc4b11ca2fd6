package com.cisco.nfc.bgp;

import com.cisco.nfc.util.XMLUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The BGP peer daemon: keeps a BGP session with each configured router and the routes each one
 * advertises, answers XML commands (list, lookup, stop) on its command port, and the attribute
 * lookups of the collector's BGP keys over RMI.
 *
 * <pre>
 *  bgp-peer
 *  | .global
 *  | |.bgp-id, .holdtime
 *  | |.command-port [7777]
 *  | |.rmi-name [com.cisco.nfc.bgp.BGPPeer]
 *  | .peer [one per router]
 *  | |.peer-address, .peer-port [179], .peer-asn, .local-asn, .alias, .nde-source [*]
 * </pre>
 */
public class BGPPeer {
    public static final int DEFAULT_PORT = 7777;

    private static BGPLogger logger = (BGPLogger) BGPLogger.getLogger(BGPPeer.class);

    private final List sessions = new ArrayList();
    private final MessageProcessor mp;
    private final ServerSocket commandSocket;
    private final String rmiName;
    private RMIAccess rmiAccess = null;

    public BGPPeer(Document config) throws IOException {
        Element root = config.getDocumentElement();
        Node global = XMLUtil.getFirstChild(root, "global");
        if (global == null) {
            global = config.createElement("global");
        }
        NodeList peers = root.getElementsByTagName("peer");
        for (int i = 0; i < peers.getLength(); i++) {
            sessions.add(new BGPSession(peers.item(i), global));
        }
        String t = XMLUtil.getChildText(global, "command-port");
        commandSocket = new ServerSocket((t != null) ? Integer.parseInt(t) : DEFAULT_PORT);
        t = XMLUtil.getChildText(global, "rmi-name");
        rmiName = (t != null) ? t : BGPPeer.class.getName();
        mp = new MessageProcessor();
    }

    /**
     * Starts the sessions and binds the RMI interface.
     */
    public void start() {
        mp.start();
        for (Iterator i = sessions.iterator(); i.hasNext();) {
            ((BGPSession) i.next()).activate(mp);
        }
        try {
            rmiAccess = new RMIAccess();
            Naming.rebind(rmiName, rmiAccess);
        } catch (Exception e) {
            logger.error("noprop", "can't bind the BGP peer as " + rmiName + ": " + e);
        }
    }

    /**
     * Answers commands until a stop command arrives.
     */
    public void serveCommands() {
        boolean stop = false;
        while (!stop) {
            Socket s = null;
            try {
                s = commandSocket.accept();
                String request = XMLUtil.readXMLTag("bgp-command", new InputStreamReader(s.getInputStream(), "UTF-8"));
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(request)));
                StringBuffer response = new StringBuffer("<bgp-response>");
                NodeList cmds = doc.getDocumentElement().getChildNodes();
                for (int i = 0; i < cmds.getLength(); i++) {
                    if (cmds.item(i).getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }
                    Element cmd = (Element) cmds.item(i);
                    if (cmd.getNodeName().equals("list")) {
                        list(cmd.getAttribute("peer"), response);
                    } else if (cmd.getNodeName().equals("lookup")) {
                        lookup(cmd, response);
                    } else if (cmd.getNodeName().equals("stop")) {
                        response.append("<stop-response/>");
                        stop = true;
                    } else {
                        error("unknown command: " + cmd.getNodeName(), response);
                    }
                }
                response.append("</bgp-response>");
                Writer out = new OutputStreamWriter(s.getOutputStream(), "UTF-8");
                out.write(response.toString());
                out.flush();
            } catch (Exception e) {
                logger.error("noprop", "command failed: " + e);
            } finally {
                try {
                    if (s != null) {
                        s.close();
                    }
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * Closes the sessions, the command port and the RMI binding.
     */
    public void shutdown() {
        for (Iterator i = sessions.iterator(); i.hasNext();) {
            ((BGPSession) i.next()).close(false);
        }
        try {
            commandSocket.close();
            Naming.unbind(rmiName);
        } catch (Exception ignore) {
        }
    }

    private void list(String peer, StringBuffer response) {
        for (Iterator i = sessions.iterator(); i.hasNext();) {
            BGPSession session = (BGPSession) i.next();
            if (peer.length() > 0 && session != findSession(peer)) {
                continue;
            }
            response.append("<peer address=\"").append(session.getPeerName()).append("\" alias=\"")
                .append(XMLUtil.encode(String.valueOf(session.getAlias())))
                .append("\" state=\"").append(session.getState()).append("\">");
            RoutingInformationBase rib = session.getRIB();
            for (Iterator p = new ArrayList(rib.getPrefixes()).iterator(); p.hasNext();) {
                IPPrefix prefix = (IPPrefix) p.next();
                Collection attrs = rib.getAttrs(prefix);
                if (attrs == null) {
                    continue;
                }
                response.append("<route prefix=\"").append(prefix).append("\">");
                for (Iterator a = new ArrayList(attrs).iterator(); a.hasNext();) {
                    PathAttribute attr = (PathAttribute) a.next();
                    response.append("<attribute type=\"").append(attr.getTypeDesc())
                        .append("\" value=\"").append(XMLUtil.encode(attr.toString())).append("\"/>");
                }
                response.append("</route>");
            }
            response.append("</peer>");
        }
    }

    private void lookup(Element cmd, StringBuffer response) {
        String peer = cmd.getAttribute("peer");
        BGPSession session = findSession(peer);
        if (session == null) {
            error("unknown peer: " + peer, response);
            return;
        }
        NodeList routes = cmd.getElementsByTagName("route");
        for (int i = 0; i < routes.getLength(); i++) {
            Element route = (Element) routes.item(i);
            String address = route.getAttribute("address").trim();
            try {
                String value = attribute(session, InetAddress.getByName(address), -1,
                                         Integer.parseInt(route.getAttribute("attr")));
                if (value == null) {
                    error("no attribute " + route.getAttribute("attr") + " for " + address, response);
                } else {
                    response.append("<route address=\"").append(XMLUtil.encode(address))
                        .append("\" value=\"").append(XMLUtil.encode(value)).append("\"/>");
                }
            } catch (Exception e) {
                error("invalid route " + address + ": " + e.getMessage(), response);
            }
        }
    }

    private static void error(String text, StringBuffer response) {
        response.append("<error>").append(XMLUtil.encode(text)).append("</error>");
    }

    /**
     * Finds the session of a peer by alias, peer address or NDE source address.
     */
    private BGPSession findSession(String peer) {
        for (Iterator i = sessions.iterator(); i.hasNext();) {
            BGPSession session = (BGPSession) i.next();
            if (peer.equals(session.getAlias())) {
                return session;
            }
        }
        try {
            return findSession(InetAddress.getByName(peer));
        } catch (IOException e) {
            return null;
        }
    }

    private BGPSession findSession(InetAddress address) {
        InetAddress peer = NDESourceToPeerMap.instance().get(address);
        if (peer == null) {
            peer = address;
        }
        for (Iterator i = sessions.iterator(); i.hasNext();) {
            BGPSession session = (BGPSession) i.next();
            if (peer.equals(session.getPeer())) {
                return session;
            }
        }
        return null;
    }

    /**
     * Gets an attribute of the longest route to an address (mask -1) or subnet, or null.
     */
    private static String attribute(BGPSession session, InetAddress address, int mask, int attrType) {
        RoutingInformationBase rib = session.getRIB();
        IPPrefix prefix = (mask < 0) ? rib.findLongestMatch(address) : rib.findLongestMatch(address, mask);
        if (prefix == null || rib.getAttrs(prefix) == null) {
            return null;
        }
        PathAttribute attr = rib.getAttr(prefix, attrType);
        return (attr == null) ? null : attr.toString();
    }

    /**
     * The AS path from a source to a destination: the source's path reversed, then the
     * destination's path; null if neither is known.
     */
    private String completeASPath(InetAddress ndeSource, InetAddress src, int srcMask,
                                  InetAddress dst, int dstMask) {
        BGPSession session = findSession(ndeSource);
        if (session == null) {
            return null;
        }
        String srcPath = attribute(session, src, srcMask, PathAttribute.AS_PATH);
        String dstPath = attribute(session, dst, dstMask, PathAttribute.AS_PATH);
        if (srcPath == null && dstPath == null) {
            return null;
        }
        String path = (srcPath == null) ? "" : new ASPathPathAttribute(srcPath).reverse().toString();
        return (path + " " + ((dstPath == null) ? "" : dstPath)).trim();
    }

    public static void main(String[] args) {
        String configFile = (args.length > 0) ? args[0]
            : System.getProperty("NFC_DIR") + "/config/bgp-peer.xml";
        try {
            Document config = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(configFile));
            BGPPeer peer = new BGPPeer(config);
            peer.start();
            logger.info("noprop", "BGP peer running, " + peer.sessions.size() + " peer(s), commands on port "
                        + peer.commandSocket.getLocalPort());
            peer.serveCommands();
            peer.shutdown();
        } catch (Exception e) {
            logger.fatal("noprop", "BGP peer failed: " + e, e);
            System.exit(1);
        }
        System.exit(0);
    }

    /**
     * Reads the messages of all connected sessions and hands each to its session.
     */
    public class MessageProcessor extends Thread {
        private final Selector selector;
        private final List pending = new ArrayList();

        MessageProcessor() throws IOException {
            super("BGP message processor");
            setDaemon(true);
            selector = Selector.open();
        }

        /**
         * Adds the connected channel of a session; it must be in non-blocking mode.
         */
        public void register(java.nio.channels.SocketChannel sc, BGPSession session) {
            synchronized (pending) {
                pending.add(new PeerConnection(sc, session));
            }
            selector.wakeup();
        }

        public void run() {
            while (true) {
                try {
                    selector.select();
                    synchronized (pending) {
                        for (Iterator i = pending.iterator(); i.hasNext();) {
                            PeerConnection pc = (PeerConnection) i.next();
                            try {
                                pc.getChannel().register(selector, SelectionKey.OP_READ, pc);
                            } catch (ClosedChannelException e) {
                                // the session closed it meanwhile
                            }
                        }
                        pending.clear();
                    }
                    for (Iterator i = selector.selectedKeys().iterator(); i.hasNext();) {
                        SelectionKey key = (SelectionKey) i.next();
                        i.remove();
                        process((PeerConnection) key.attachment());
                    }
                } catch (Exception e) {
                    logger.error("noprop", "message processor: " + e);
                }
            }
        }

        private void process(PeerConnection pc) {
            BGPSession session = pc.getSession();
            try {
                BGPMessage msg;
                while ((msg = pc.read()) != null) {
                    logger.debug("debug", "received " + msg + " from " + session.getPeerName());
                    if (msg instanceof OpenBGPMessage) {
                        session.open((OpenBGPMessage) msg);
                    } else if (msg instanceof UpdateBGPMessage) {
                        session.update((UpdateBGPMessage) msg);
                    } else if (msg instanceof KeepaliveBGPMessage) {
                        session.keepalive((KeepaliveBGPMessage) msg);
                    } else {
                        NotificationBGPMessage n = (NotificationBGPMessage) msg;
                        logger.warn("noprop", "notification " + n.getErrorCode() + "/" + n.getErrorSubCode()
                                    + " from " + session.getPeerName());
                        session.close(true);
                        return;
                    }
                }
            } catch (IOException e) {
                logger.info("bgp.session.lost.connection", new Object[] { session.getPeerName(), e });
                session.close(true);
            }
        }
    }

    /**
     * The RMI interface of the peer.
     */
    public class RMIAccess extends UnicastRemoteObject implements BGPInterface {

        public RMIAccess() throws RemoteException {
            super();
        }

        public String getAttribute(InetAddress ndeSource, InetAddress address, int attrType) {
            return getAttribute(ndeSource, address, -1, attrType);
        }

        public String getAttribute(InetAddress ndeSource, InetAddress address, int mask, int attrType) {
            BGPSession session = findSession(ndeSource);
            return (session == null) ? null : attribute(session, address, mask, attrType);
        }

        public String getCompleteASPath(InetAddress ndeSource, InetAddress src, int srcMask,
                                        InetAddress dst, int dstMask) {
            return completeASPath(ndeSource, src, srcMask, dst, dstMask);
        }

        public String getCompleteASPath(InetAddress ndeSource, InetAddress src, InetAddress dst) {
            return completeASPath(ndeSource, src, -1, dst, -1);
        }
    }
}
