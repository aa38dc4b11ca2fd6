/*
 * Lets a telnet server open one command-line session per connection: the server hands each
 * accepted TelnetSession to createSession and runs the CliTool that comes back.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.platform.net.telnetserver.TelnetSession;
import com.cisco.nm.dcm.cs.platform.net.telnetserver.cli.CliTelnetServer;

import java.io.PrintStream;
import java.util.Properties;

public class CliTelnetSessionFactory implements CliTelnetServer.SessionFactory {
    private String name;
    private Properties props;
        
    public CliTelnetSessionFactory(String name, Properties props) {
        this.name = name;
        this.props = props;
    }
    
    public Runnable createSession(TelnetSession session) {
        // Not bootstrap, VT100 editing, no forced raw mode and no user context, so the tool
        // prompts for a login.
        CliTool cli = new CliTool(name, session.getInputStream(), new PrintStream(session.getOutputStream()), false, true, false, props);
        cli.setRemoteAddress(session.getRemoteAddress());
        return cli;
    } 
}
