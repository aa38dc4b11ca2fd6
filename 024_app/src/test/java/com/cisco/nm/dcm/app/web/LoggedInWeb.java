package com.cisco.nm.dcm.app.web;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.model.Controller;
import com.cisco.nm.dcm.app.appbase.model.WebDataAdapter;
import com.cisco.nm.dcm.app.bootstrap.LoggedInServer;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.platform.jetty.JettyHttpServer;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.wsa.impl.SessionImpl;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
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
    }

    /** Logs the session in through the controller with admin@Default's SecInfo, registered with the session manager. */
    static void logIn(LoginSessionBean session) throws Exception
    {
        Controller control = (Controller) session.getControl();
        WebDataAdapter adapter = control.getDbHandler();
        SecInfo user = new SecInfo("admin", "Default");
        user.setLoginSession(adapter.getId());
        adapter.sendCmdReq("/dcm/sw/sessionmgr", "add user-session",
            adapter.getId() + " admin@Default 127.0.0.1 " + adapter.getApplicationType(), null);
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
}
