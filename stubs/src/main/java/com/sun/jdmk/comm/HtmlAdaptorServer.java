/*
 * Stand-in for the HTML adaptor of the JMX toolkit (com.sun.jdmk.comm, not served by a registry):
 * a plain HTML view of the MBean server over the JDK's HTTP server. See README.md, "Stand-ins".
 */
package com.sun.jdmk.comm;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for JDMK's HTML adaptor (not served by a registry): an HTTP server, the JDK's, on the
 * port that shows the platform MBean server in HTML: the list of MBeans, and for one MBean
 * (?name=...) its attributes and their values. Once a login is added, the server started after
 * that answers only requests that give one of the logins over HTTP basic authentication.
 */
public class HtmlAdaptorServer implements HtmlAdaptorServerMBean {
    private final int port;
    private HttpServer server;
    private final List<AuthInfo> logins = new CopyOnWriteArrayList<AuthInfo>();

    public HtmlAdaptorServer(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public void addUserAuthenticationInfo(AuthInfo authinfo) {
        logins.add(authinfo);
    }

    public synchronized boolean isActive() {
        return server != null;
    }

    public synchronized void start() {
        if (server != null)
            return;
        try {
            server = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException ex) {
            throw new IllegalStateException("cannot listen on port " + port + ": " + ex.getMessage(), ex);
        }
        HttpContext context = server.createContext("/", this::handle);
        if (!logins.isEmpty())
            context.setAuthenticator(new BasicAuthenticator("HtmlAdaptorServer") {
                public boolean checkCredentials(String user, String password) {
                    for (AuthInfo login : logins)
                        if (login.getLogin().equals(user) && login.getPassword().equals(password))
                            return true;
                    return false;
                }
            });
        server.start();
    }

    public synchronized void stop() {
        if (server != null)
            server.stop(0);
        server = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        StringBuilder html = new StringBuilder("<html><body>");
        String query = ex.getRequestURI().getRawQuery();
        try {
            if (query != null && query.startsWith("name=")) {
                ObjectName name = new ObjectName(URLDecoder.decode(query.substring(5), "UTF-8"));
                html.append("<h1>").append(escape(name.toString())).append("</h1><table>");
                for (MBeanAttributeInfo a : mbs.getMBeanInfo(name).getAttributes()) {
                    Object value;
                    try {
                        value = mbs.getAttribute(name, a.getName());
                    } catch (Exception e) {
                        value = "(" + e.getClass().getSimpleName() + ")";
                    }
                    html.append("<tr><td>").append(escape(a.getName())).append("</td><td>")
                        .append(escape(String.valueOf(value))).append("</td></tr>");
                }
                html.append("</table><a href=\"/\">MBeans</a>");
            } else {
                html.append("<h1>MBeans</h1><ul>");
                Set<String> names = new TreeSet<String>();
                for (ObjectName n : mbs.queryNames(null, null))
                    names.add(n.toString());
                for (String n : names)
                    html.append("<li><a href=\"/?name=").append(java.net.URLEncoder.encode(n, "UTF-8"))
                        .append("\">").append(escape(n)).append("</a></li>");
                html.append("</ul>");
            }
        } catch (Exception e) {
            html.append("<p>").append(escape(String.valueOf(e))).append("</p>");
        }
        byte[] body = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
