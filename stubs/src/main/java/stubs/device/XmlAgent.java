/*
 * Stand-in for the HTTP XML agent of the load-balancer service module, which cannot be had here:
 * it takes a POST of "xml_cmd=<request_raw [context-name="C"]>commands</request_raw>" on
 * /bin/xml_agent under basic authentication (the device's user and password), runs the commands
 * on LoadBalancerModule, and answers with each show command's output in <xml_show_result> and each
 * refused configuration line in <error_command>/<error_message>. See README.md, "Stand-ins".
 */
package stubs.device;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XmlAgent {

    private static final Pattern REQUEST =
        Pattern.compile("<request_raw(?:\\s+context-name=\"([^\"]*)\")?\\s*>(.*)</request_raw>", Pattern.DOTALL);

    /** Serves the module's agent on the port of the address (0: any free port) until stopped. */
    public static HttpServer serve(LoadBalancerModule module, InetAddress address, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/bin/xml_agent", x -> {
            String auth = x.getRequestHeaders().getFirst("Authorization");
            String expected = "Basic " + Base64.getEncoder().encodeToString(
                (module.device.username + ":" + module.device.password).getBytes(StandardCharsets.ISO_8859_1));
            byte[] reply;
            int code = 200;
            if (!expected.equals(auth)) {
                x.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"xml_agent\"");
                code = 401;
                reply = "<html>Unauthorized</html>".getBytes(StandardCharsets.ISO_8859_1);
            } else {
                String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
                reply = answer(module, body).getBytes(StandardCharsets.ISO_8859_1);
            }
            x.sendResponseHeaders(code, reply.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    /** The agent's XML answer to a request body. */
    static String answer(LoadBalancerModule module, String body) {
        if (body.startsWith("xml_cmd="))
            body = body.substring("xml_cmd=".length());
        Matcher m = REQUEST.matcher(body);
        if (!m.find())
            return "<response_xml><error_message>XML_ERR_MALFORMED_REQUEST</error_message></response_xml>\n";
        LoadBalancerModule.Session s = module.newSession();
        StringBuilder sb = new StringBuilder("<response_xml>\n");
        if (m.group(1) != null) {
            if (!module.contexts.containsKey(m.group(1)))
                return sb.append("<error_message>Context ").append(escape(m.group(1)))
                    .append(" does not exist</error_message>\n</response_xml>\n").toString();
            s.context = m.group(1);
        }
        boolean config = false;
        // the indentation of each open block: a line indented no deeper than a block leaves it
        List<Integer> indents = new ArrayList<>();
        for (String raw : URLDecoder.decode(m.group(2), StandardCharsets.ISO_8859_1).split("\n")) {
            String line = raw.trim();
            int indent = raw.indexOf(line.isEmpty() ? " " : line);
            if (config && !line.startsWith("exit"))
                while (!s.open.isEmpty() && indents.get(s.open.size() - 1) >= indent)
                    s.open.remove(s.open.size() - 1);
            String first = line.isEmpty() ? "" : line.split("\\s+")[0];
            if (line.isEmpty() || line.startsWith("xml-show") || line.startsWith("write mem"))
                continue;
            if (!config && "configure".startsWith(first) && first.length() >= 4) {
                config = true;
            } else if (config && first.equals("end")) {
                config = false;
                s.open.clear();
            } else if (config && first.equals("exit") && s.open.isEmpty()) {
                config = false;
            } else if (config) {
                String refused = s.configure(line);
                indents.subList(Math.min(s.open.size(), indents.size()), indents.size()).clear();
                while (indents.size() < s.open.size())
                    indents.add(indent);
                if (refused != null)
                    sb.append("<config_error>\n<error_command>").append(escape(line))
                        .append("</error_command>\n<error_message>").append(escape(refused.trim()))
                        .append("</error_message>\n</config_error>\n");
            } else {
                sb.append("<exec_command>\n<command>").append(escape(line)).append("</command>\n")
                    .append("<xml_show_result>\n").append(escape(s.exec(line)))
                    .append("</xml_show_result>\n</exec_command>\n");
            }
        }
        return sb.append("</response_xml>\n").toString();
    }

    /**
     * java stubs.device.XmlAgent [-port N] [-telnet N] [-user U] [-password P] [-address A]: the
     * module's agent on 127.0.0.1 (or A), port 8080 unless -port says, and its command line over
     * telnet, port 2323.
     */
    public static void main(String[] args) throws Exception {
        CliDevice device = new CliDevice();
        device.hostname = "switch-lb";
        int port = 8080, telnet = 2323;
        String address = "127.0.0.1";
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "-port": port = Integer.parseInt(args[++i]); break;
                case "-telnet": telnet = Integer.parseInt(args[++i]); break;
                case "-user": device.username = args[++i]; break;
                case "-password": device.password = args[++i]; break;
                case "-address": address = args[++i]; break;
                default: throw new IllegalArgumentException("unknown argument " + args[i]);
            }
        }
        LoadBalancerModule module = new LoadBalancerModule(device);
        InetAddress loopback = InetAddress.getByName(address);
        device.serve(loopback, telnet);
        serve(module, loopback, port);
        System.out.println("load-balancer module: XML agent on http://" + address + ":" + port
            + "/bin/xml_agent, telnet on " + address + ":" + telnet);
        Thread.currentThread().join();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
