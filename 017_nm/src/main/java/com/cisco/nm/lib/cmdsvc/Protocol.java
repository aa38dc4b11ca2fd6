/*
 * Fixed set of five connection protocols, each identified by a lowercase name. A lookup matches
 * that name case-insensitively and falls back to UNKNOWN. The name also chooses which Session
 * subclass createSession builds.
 */
package com.cisco.nm.lib.cmdsvc;

public class Protocol
{
    final String name;
    private Protocol(String name) { this.name = name;  }
    
    public final static Protocol SSH = new Protocol("ssh");
    public final static Protocol SSH1 = new Protocol("ssh1");
    public final static Protocol SSH2 = new Protocol("ssh2");
    public final static Protocol TELNET = new Protocol("telnet");
    public final static Protocol UNKNOWN = new Protocol("unknown");

    /**
     * A null argument throws NullPointerException, because equalsIgnoreCase is called on s; any
     * string other than the four known names maps to UNKNOWN.
     */
    static Protocol getProtocol(String s)
    {
        if (s.equalsIgnoreCase("ssh"))
            return SSH;
        else if (s.equalsIgnoreCase("ssh1"))
            return SSH1;
        else if (s.equalsIgnoreCase("ssh2"))
            return SSH2;
        else if (s.equalsIgnoreCase("telnet"))
            return TELNET;
        else
            return UNKNOWN;
    }

    public static Protocol lookupEnum(String s)
    {
        return getProtocol(s);
    }

    /**
     * "ssh" and "ssh1" both yield SSHSession, and UNKNOWN yields null, so callers must check the
     * result.
     */
    Session createSession()
    {
        if(name.equals("ssh") || name.equals("ssh1"))
            return new SSHSession();
        else if(name.equals("ssh2"))
            return new SSH2Session();
        else if(name.equals("telnet"))
            return new TelnetSession();
        else
            return null;
    }

    /**
     * Compares by name; because the constructor is private, this amounts to matching one of the
     * five constants.
     */
    public boolean equals(Object o)
    {
        if(o != null && o instanceof Protocol){
            if(((Protocol)o).name.equals(name))
                return true;
            else
                return false;
        }
        else
            return false;
    }
    
    public String toString(){
        return name;
    }
}
