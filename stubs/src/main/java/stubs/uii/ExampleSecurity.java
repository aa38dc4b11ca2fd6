package stubs.uii;

import com.cisco.nm.uii.security.UIIAuthorize;
import com.cisco.nm.uii.security.UIIUser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Stand-in for the host application's user and task service, which the UII framework asks through
 * the servlet context attributes "authorizeImpl" (UIIAuthorize) and "UserImpl" (UIIUser). It is
 * no sign-in service: the request parameter "user" names the session's user. User "admin" holds
 * the tasks view and admin, user "operator" only view; any other user holds none. A user is
 * authorized for a task list when he holds every task in it.
 */
public class ExampleSecurity implements UIIAuthorize, UIIUser, ServletContextListener {

    static final String USER = "stubs.uii.USER";

    static final Map<String, List<String>> TASKS = new HashMap<>();
    static {
        TASKS.put("admin", Arrays.asList("view", "admin"));
        TASKS.put("operator", Arrays.asList("view"));
    }

    public void contextInitialized(ServletContextEvent e) {
        e.getServletContext().setAttribute("authorizeImpl", this);
        e.getServletContext().setAttribute("UserImpl", this);
    }

    public void contextDestroyed(ServletContextEvent e) {
    }

    public String getUserName(HttpServletRequest request) {
        HttpSession session = request.getSession();
        String user = request.getParameter("user");
        if (user != null)
            session.setAttribute(USER, user);
        return (String) session.getAttribute(USER);
    }

    public boolean isAuthorized(HttpServletRequest request, List taskList) {
        List<String> held = TASKS.get(getUserName(request));
        if (held == null)
            return false;
        for (Object task : taskList)
            if (!held.contains(String.valueOf(task).trim()))
                return false;
        return true;
    }
}
