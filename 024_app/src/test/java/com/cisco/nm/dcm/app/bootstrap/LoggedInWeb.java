package com.cisco.nm.dcm.app.bootstrap;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.model.Controller;
import com.cisco.nm.dcm.app.appbase.model.WebDataAdapter;
import com.cisco.nm.dcm.cs.framework.appbase.AdapterSessionInfo;
import com.cisco.nm.dcm.cs.framework.appbase.ApplDataAdapter;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.platform.jetty.JettyHttpServer;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.wsa.impl.SessionImpl;
import com.cisco.nm.xms.ctm.registry.CTMRegistryServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.management.MBeanServer;
import javax.management.MBeanServerBuilder;
import javax.management.MBeanServerDelegate;
import javax.servlet.http.HttpSession;

import org.mortbay.jetty.Server;
import org.mortbay.jetty.handler.HandlerCollection;
import org.mortbay.jetty.webapp.WebAppContext;

/**
 * Test helper: LoggedInServer (the server as Main starts it, its telnet sessions behind the login)
 * whose web front ends each get one session that begins behind the login, in the state a
 * successful login of admin@Default leaves. The licence check, which refuses every login, stays in
 * force for the logins of the pages and of XML-RPC. It prints
 * <ul>
 * <li>{@code web session <id>}: a web UI session whose login session the login page's calls
 * (user name, login) logged in through the controller, with the user's SecInfo registered with the
 * session manager as a login registers it (the browser sends it as cookie JSESSIONID, or in the
 * address: {@code /index.vm;jsessionid=<id>});</li>
 * <li>{@code wme session <id>}: a web model explorer session, verified as its password form
 * verifies it;</li>
 * <li>{@code xmlrpc session <sid>}: an XML-RPC session token, kept as session.login keeps it.</li>
 * </ul>
 * Then, as ImportBehindLicence, its standard input takes "import &lt;module id&gt;" and imports that
 * load-balancer module behind its device licence check.
 * A test starts it with {@link #start()}.
 */
public class LoggedInWeb
{
    /** The objects the server registers as MBeans, by name: the web services among them. */
    static final Map<String, Object> mbeans = new ConcurrentHashMap<String, Object>();

    /** The platform MBean server, noting each object registered in it. */
    public static class Builder extends MBeanServerBuilder
    {
        public MBeanServer newMBeanServer(String domain, MBeanServer outer, MBeanServerDelegate delegate)
        {
            MBeanServer server = super.newMBeanServer(domain, outer, delegate);
            return (MBeanServer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { MBeanServer.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("registerMBean"))
                        mbeans.put(args[1].toString(), args[0]);
                    try {
                        return method.invoke(server, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        }
    }

    public static void main(String[] args) throws Exception
    {
        try {
            begin(args);
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
    }

    private static void begin(String[] args) throws Exception
    {
        System.setProperty("javax.management.builder.initial", Builder.class.getName());
        LoggedInServer.main(args);
        PropertyManager pm = PropertyManager.getInstance();

        HttpSession web = session("com.cisco:service=CPWeb", pm.getProperty("web.http.port") + "/style.vm");
        LoginSessionBean page = (LoginSessionBean) web.getAttribute("login_session");
        page.setUserName("admin");
        logIn(page);
        System.out.println("web session " + web.getId());

        HttpSession wme = session("com.cisco:service=WebMadeye", pm.getProperty("wme.http.port") + "/header.vm");
        wme.setAttribute("verified", "OK");
        System.out.println("wme session " + wme.getId());

        LoginSessionBean xmlrpc = new LoginSessionBean();
        xmlrpc.setHostname("0.0.0.0");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("web.controller", Controller.class.getName());
        xmlrpc.init(params);
        xmlrpc.setUserName("admin");
        logIn(xmlrpc);
        String sid = String.valueOf(new SecureRandom().nextLong());
        Field logins = SessionImpl.class.getDeclaredField("logins");
        logins.setAccessible(true);
        ((Map<String, LoginSessionBean>) logins.get(null)).put(sid, xmlrpc);
        System.out.println("xmlrpc session " + sid);
        System.out.flush();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String module = line.substring("import ".length()).trim();
            try {
                ImportBehindLicence.importModule(module);
                // the sessions' index tables, as their own import of the module leaves them
                ((Controller) page.getControl()).clearIndexCache(null);
                ((Controller) xmlrpc.getControl()).clearIndexCache(null);
                System.out.println("imported " + module);
            } catch (Exception ex) {
                ex.printStackTrace();
                System.out.println("import failed: " + ex.getMessage());
            }
            System.out.flush();
        }
    }

    /**
     * Logs the session in as the login page does, through the controller, with admin@Default's
     * SecInfo registered with the session manager as the adapter's login registers it.
     */
    static void logIn(LoginSessionBean session) throws Exception
    {
        Controller control = (Controller) session.getControl();
        WebDataAdapter adapter = control.getDbHandler();
        SecInfo user = new SecInfo("admin", "Default");
        adapter.setUserSecInfo(user, false);
        Field field = ApplDataAdapter.class.getDeclaredField("userSession");
        field.setAccessible(true);
        AdapterSessionInfo info = (AdapterSessionInfo) field.get(adapter);
        info.setUserName("admin");
        info.setUserOrg("Default");
        info.setHostIpAddress("127.0.0.1");
        Method register = AdapterSessionInfo.class.getDeclaredMethod("registerSession", ApplDataAdapter.class);
        register.setAccessible(true);
        register.invoke(info, adapter);
        control.setLoginSecInfo(user);
        session.login();
    }

    /** A new session of the web service's application, begun by a request for the page. */
    static HttpSession session(String service, String page) throws Exception
    {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + page).openConnection();
        c.getInputStream().close();
        String cookie = c.getHeaderField("Set-Cookie");
        String id = cookie.substring(cookie.indexOf('=') + 1, cookie.indexOf(';'));
        Field field = JettyHttpServer.class.getDeclaredField("httpServer");
        field.setAccessible(true);
        Server server = (Server) field.get(mbeans.get(service));
        WebAppContext app = (WebAppContext) ((HandlerCollection) server.getHandler()).getHandlers()[0];
        return app.getSessionHandler().getSessionManager().getHttpSession(id);
    }

    /** The home, process and sessions of the server as a test starts it (see {@link #start()}). */
    public final File home;
    public final Process process;
    /** The session of each front end by its name in the lines above: web, wme, xmlrpc. */
    public final Map<String, String> sessions = new HashMap<String, String>();
    /** What the server wrote. */
    public final StringBuffer log = new StringBuffer();

    /**
     * The server as the README starts it, in a process of its own and a new ime.home: the databases
     * installed, the ping the device access layer runs ({@code bin/linuxfping}, Debian's fping),
     * then this class as its main, which reaches the modules' XML agents over plain HTTP
     * (useHTTP); it returns once the three sessions are printed.
     */
    public static LoggedInWeb start() throws Exception
    {
        CTMRegistryServer.stopRegistryServer(); // the one an earlier test may have started here
        return new LoggedInWeb(Files.createTempDirectory("anm").toFile());
    }

    private LoggedInWeb(File home) throws Exception
    {
        this.home = home;
        new File(home, "etc").mkdirs();
        new File(home, "bin").mkdirs();
        Files.createSymbolicLink(new File(home, "bin/linuxfping").toPath(), Paths.get("/usr/bin/fping"));
        Process installer = java(home, "com.cisco.nm.dcm.cs.framework.db.Installer", "-i");
        installer.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (installer.waitFor() != 0)
            throw new IllegalStateException("the databases were not installed");
        process = java(home, LoggedInWeb.class.getName());
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        while (sessions.size() < 3) {
            String line = out.readLine();
            if (line == null)
                throw new IllegalStateException("the server stopped: " + log);
            log.append(line).append('\n');
            if (line.matches("(web|wme|xmlrpc) session \\S+"))
                sessions.put(line.substring(0, line.indexOf(' ')), line.substring(line.lastIndexOf(' ') + 1));
        }
        new Thread(() -> out.lines().forEach(line -> {
            synchronized (log) {
                log.append(line).append('\n');
                log.notifyAll();
            }
        })).start();
    }

    /** Imports the load-balancer module behind its device licence check (see above). */
    public void importModule(String id) throws Exception
    {
        OutputStream in = process.getOutputStream();
        in.write(("import " + id + "\n").getBytes(StandardCharsets.UTF_8));
        in.flush();
        synchronized (log) {
            while (log.indexOf("imported " + id) < 0) {
                if (log.indexOf("import failed") >= 0 || !process.isAlive())
                    throw new IllegalStateException("the module was not imported: " + log);
                log.wait(1000);
            }
        }
    }

    /** http://127.0.0.1:port, the port of the front end's key in cs.properties (web.http.port, ...). */
    public static String url(String portKey) throws Exception
    {
        Properties cs = new Properties();
        try (InputStream in = LoggedInWeb.class.getResourceAsStream("/cs.properties")) {
            cs.load(in);
        }
        return "http://127.0.0.1:" + cs.getProperty(portKey);
    }

    public static String get(String url) throws Exception
    {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    /** A form (name=value&...) or, starting with '<', an XML document. */
    public static String post(String url, String body) throws Exception
    {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", body.startsWith("<") ? "text/xml" : "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static String read(HttpURLConnection c) throws Exception
    {
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    /**
     * An XML-RPC call with the session token sid (none if null) and the parameters, strings or,
     * starting with '<', values in XML; the answer as it comes.
     */
    public static String xmlRpc(String sid, String method, String... params) throws Exception
    {
        StringBuilder call = new StringBuilder("<?xml version=\"1.0\"?><methodCall><methodName>").append(method)
            .append("</methodName><params>");
        if (sid != null)
            call.append("<param><value><struct><member><name>sid</name><value>").append(sid)
                .append("</value></member></struct></value></param>");
        for (String param : params)
            call.append("<param><value>").append(param.startsWith("<") ? param : "<string>" + param + "</string>")
                .append("</value></param>");
        return post(url("xmlrpc.http.port") + "/", call.append("</params></methodCall>").toString());
    }

    public void stop() throws Exception
    {
        process.destroyForcibly().waitFor();
    }

    private static Process java(File home, String main, String... args) throws Exception
    {
        List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
            "-Dime.home.dir=" + home, "-Dime.var.lib=" + home, "-DuseHTTP=true", "-cp", System.getProperty("java.class.path"), main));
        cmd.addAll(Arrays.asList(args));
        return new ProcessBuilder(cmd).directory(home).redirectErrorStream(true).start();
    }
}
