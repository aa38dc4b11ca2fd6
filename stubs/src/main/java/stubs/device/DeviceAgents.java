/*
 * Stand-in device (see CliDevice), continued: the agents that answer the management protocols of
 * the same device besides its command line, which a real device would run. TL1 on a TCP port of
 * its own (CliDevice -tl1port N); NETCONF 1.0 and WSMA, each message ended by "]]>]]>", on one
 * session's input and output, as sshd runs them for its "netconf" and "wsma" subsystems
 * (CliDevice -stdio netconf|wsma). They log in with the device's user and password (TL1), and
 * read and change its hostname and run its commands. See README.md, "Stand-ins".
 */
package stubs.device;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DeviceAgents {

    private static final String NETCONF = "urn:ietf:params:xml:ns:netconf:base:1.0";
    private static final String WSMA_EXEC = "urn:cisco:wsma-exec";
    private static final AtomicInteger sessions = new AtomicInteger();

    /** Serves TL1 on the port of the address, one thread per connection, until the JVM ends. */
    public static ServerSocket serveTl1(CliDevice device, InetAddress address, int port) throws IOException {
        return device.serve(address, port, (in, out) -> tl1(device, in, out));
    }

    /**
     * One TL1 session. "ACT-USER:tid:user:ctag::password;" logs in with the device's user and
     * password; until then each other command is denied (PLNA). Then RTRV-HDR, RTRV-NETYPE (vendor,
     * model, type and version of the device) and CANC-USER, which ends the session; others are
     * denied as invalid (IICM).
     */
    static void tl1(CliDevice device, InputStream in, OutputStream out) throws IOException {
        boolean loggedIn = false;
        StringBuilder command = new StringBuilder();
        for (int b; (b = in.read()) >= 0; ) {
            if (b != ';') {
                if (b > ' ')
                    command.append((char) b);
                continue;
            }
            // verb:tid:aid:ctag:general block:payload
            String[] field = (command + ":::::").split(":", -1);
            command.setLength(0);
            String verb = field[0].toUpperCase();
            List<String> lines = new ArrayList<>();
            if (verb.equals("ACT-USER")) {
                loggedIn = field[2].equals(device.username) && field[5].equals(device.password);
                if (!loggedIn)
                    lines.add("PIUI");
            } else if (!loggedIn) {
                lines.add("PLNA");
            } else if (verb.equals("RTRV-NETYPE")) {
                lines.add("\"STANDIN,ROUTER,STANDIN01,1.0\"");
            } else if (!verb.equals("RTRV-HDR") && !verb.equals("CANC-USER")) {
                lines.add("IICM");
            }
            boolean denied = !lines.isEmpty() && !lines.get(0).startsWith("\"");
            StringBuilder response = new StringBuilder("\r\n\n   ").append(device.hostname).append(' ')
                .append(new SimpleDateFormat("yy-MM-dd HH:mm:ss").format(new Date()))
                .append("\r\nM  ").append(field[3]).append(denied ? " DENY" : " COMPLD");
            for (String line : lines)
                response.append("\r\n   ").append(line);
            out.write(response.append("\r\n;").toString().getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            if (loggedIn && verb.equals("CANC-USER"))
                return;
        }
    }

    /**
     * One NETCONF 1.0 session: the device's hello, then the replies to the client's rpcs.
     * get-config answers the running configuration as cli-config-data ("hostname ..."),
     * edit-config runs the cmd lines of its config in the device's configuration mode,
     * close-session ends the session; other operations answer an rpc-error.
     */
    public static void netconf(CliDevice device, InputStream in, OutputStream out) throws IOException {
        send(out, "<hello xmlns=\"" + NETCONF + "\"><capabilities><capability>urn:ietf:params:netconf:base:1.0</capability>"
            + "</capabilities><session-id>" + sessions.incrementAndGet() + "</session-id></hello>");
        for (Element message; (message = read(in)) != null; ) {
            if (!message.getLocalName().equals("rpc"))
                continue;
            Element operation = firstElement(message);
            String name = operation == null ? "" : operation.getLocalName();
            String reply;
            if (name.equals("get-config")) {
                reply = "<data><cli-config-data><cmd>hostname " + device.hostname + "</cmd></cli-config-data></data>";
            } else if (name.equals("edit-config")) {
                String output = "";
                for (String cmd : texts(operation, "cmd"))
                    output += run(device, CliDevice.Mode.CONFIG, cmd);
                reply = output.contains("% Invalid") ? error("invalid-value", output.trim()) : "<ok/>";
            } else if (name.equals("close-session")) {
                reply = "<ok/>";
            } else {
                reply = error("operation-not-supported", "operation " + name + " is not supported");
            }
            send(out, "<rpc-reply xmlns=\"" + NETCONF + "\" message-id=\"" + message.getAttribute("message-id") + "\">" + reply + "</rpc-reply>");
            if (name.equals("close-session"))
                return;
        }
    }

    /**
     * One WSMA session: the device's hello (SOAP 1.1), then for each exec request the output of
     * its execCLI command, run at privilege level 15, as the received text of its dialogue log.
     */
    public static void wsma(CliDevice device, InputStream in, OutputStream out) throws IOException {
        send(out, envelope("<request xmlns=\"urn:cisco:wsma-hello\" wsma-id=\"" + sessions.incrementAndGet() + "\">"
            + "<supportedNamespacesList><namespace>" + WSMA_EXEC + "</namespace></supportedNamespacesList></request>"));
        for (Element message; (message = read(in)) != null; ) {
            Element body = firstElement(message);
            Element request = body == null ? null : firstElement(body);
            if (request == null || !WSMA_EXEC.equals(request.getNamespaceURI()))
                continue;
            String correlator = request.getAttributeNS(WSMA_EXEC, "correlator");
            if (correlator.isEmpty())
                correlator = request.getAttribute("correlator");
            StringBuilder log = new StringBuilder();
            for (String cmd : texts(request, "cmd"))
                log.append("<dialogueLog><sent><text>").append(escape(cmd)).append("</text></sent><received><text>")
                    .append(escape(run(device, CliDevice.Mode.ENABLE, cmd))).append("</text></received></dialogueLog>");
            send(out, envelope("<response xmlns=\"" + WSMA_EXEC + "\" correlator=\"" + escape(correlator) + "\" success=\"1\">"
                + "<execLog>" + log + "</execLog></response>"));
        }
    }

    /** The output of one command line of the device, run in the mode at privilege level 15. */
    private static String run(CliDevice device, CliDevice.Mode mode, String line) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        CliDevice.Conversation c = device.new Conversation(new ByteArrayInputStream(new byte[0]), output, false);
        c.mode = mode;
        c.level = 15;
        c.execute(line.trim());
        return output.toString(StandardCharsets.ISO_8859_1);
    }

    private static String error(String tag, String message) {
        return "<rpc-error><error-type>application</error-type><error-tag>" + tag + "</error-tag><error-severity>error</error-severity>"
            + "<error-message>" + escape(message) + "</error-message></rpc-error>";
    }

    private static String envelope(String content) {
        return "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Body>" + content + "</SOAP:Body></SOAP:Envelope>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(OutputStream out, String document) throws IOException {
        out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + document + "]]>]]>").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** The root of the next document, read up to its "]]>]]>"; null at the end of the session. */
    private static Element read(InputStream in) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            message.write(b);
            String text = message.toString(StandardCharsets.UTF_8);
            if (text.endsWith("]]>]]>")) {
                text = text.substring(0, text.length() - 6).trim();
                if (text.isEmpty()) {
                    message.reset();
                    continue;
                }
                try {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    factory.setNamespaceAware(true);
                    return factory.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)))
                        .getDocumentElement();
                } catch (Exception e) {
                    throw new IOException("not an XML document: " + text, e);
                }
            }
        }
        return null;
    }

    private static Element firstElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                return (Element) n;
        return null;
    }

    /** The text of each element of the name, at any depth below the element. */
    private static List<String> texts(Element element, String name) {
        List<String> texts = new ArrayList<>();
        org.w3c.dom.NodeList nodes = element.getElementsByTagNameNS("*", name);
        for (int i = 0; i < nodes.getLength(); i++)
            texts.add(nodes.item(i).getTextContent());
        return texts;
    }
}
