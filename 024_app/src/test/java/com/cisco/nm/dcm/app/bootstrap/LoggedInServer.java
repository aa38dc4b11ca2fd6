package com.cisco.nm.dcm.app.bootstrap;

import com.cisco.nm.dcm.app.cli.CliContextManager;
import com.cisco.nm.dcm.app.cli.CliDataAdapter;
import com.cisco.nm.dcm.app.cli.CliEditor;
import com.cisco.nm.dcm.app.cli.CliParser;
import com.cisco.nm.dcm.app.cli.CliTool;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.platform.net.telnetserver.cli.CliTelnetServer;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.io.PrintStream;

/**
 * Test helper: the server as Main starts it, whose telnet sessions begin behind the login, in the
 * state a successful login of admin@Default leaves (the licence check, which refuses every login,
 * stays in force for the real login).
 */
public class LoggedInServer
{
    public static void main(String[] args) throws Exception
    {
        Main.start();
        int port = Integer.parseInt(PropertyManager.getInstance().getProperty("cs.telnet.port"));
        CliTelnetServer.setSessionFactory(port, session -> {
            CliTool cli = new CliTool("CLI", session.getInputStream(), new PrintStream(session.getOutputStream()),
                    false, true, false, System.getProperties()) {
                protected void promptUserLogin(CliContextManager cliSession, CliParser parser, CliEditor terminal) {
                    CliDataAdapter admin = new CliDataAdapter(cliSession.getLogger(), cliSession, terminal) {
                        public String getUserName() { return "admin"; }
                        public String getUserOrganization() { return "Default"; }
                    };
                    SecInfo user = new SecInfo("admin", "Default");
                    user.setLoginSession(admin.getId());
                    admin.setUserSecInfo(user, false);
                    admin.sendCmdReq("/dcm/sw/sessionmgr", "add user-session", admin.getId() + " admin@Default 127.0.0.1 CLI", null);
                    cliSession.setDataAdapter(admin);
                }
            };
            cli.setRemoteAddress(session.getRemoteAddress());
            return cli;
        });
        System.out.println("sessions behind the login on " + port);
    }
}
