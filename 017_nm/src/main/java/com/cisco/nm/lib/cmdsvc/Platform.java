package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/** This class is, in essence, a handle to the Platform-specific
    methods that provide a layer of abstraction to the Platform classes
    which are encapsulated away.  These methods deal with
    authentication and setting of window size and character filters.

    <p><b>Use the static variables as handles to the Platform
    interface:</b>
      <ul>
       <li>public final static Platform LINUX</li>
       <li>public final static Platform SOLARIS</li>
       <li>public final static Platform IOS_SSL </li>
       <li>public final static Platform IOS_MWAM</li>
       <li>public final static Platform IOS</li>
       <li>public final static Platform CATOS</li>
       <li>public final static Platform IDS</li>
       <li>public final static Platform PIXOS</li>
       <li>public final static Platform NAM </li>
       <li>public final static Platform NAM2</li>
       <li>public final static Platform UNKNOWN</li>
      </ul>

    @see Env
*/
public abstract class Platform extends AuthHandler implements Serializable
{
    /** the name of the platform this Platform encapsulates.*/
    public final String _name;

    // public access
    public static Platform getPlatform(String s)
    {
        // A null or unregistered name gives UNKNOWN. Names are matched without regard to case.
        if(s == null)
            return UNKNOWN;
        Iterator iter = _platforms.iterator();
        while(iter.hasNext()){
            Platform platform = (Platform)iter.next();
            if(platform._name.equalsIgnoreCase(s))
                return platform;
        }
        return UNKNOWN;
    }

    // public access
    public static Platform discover(Session session)
        throws IOException, CmdSvcException
    {
        // Probes the registered platforms in registration order and returns the first match, or
        // null when none matches. Each probe may send commands to the device.
        Iterator iter = _platforms.iterator();
        while(iter.hasNext()){
            Platform platform = (Platform)iter.next();
            if(platform.isCurrentPlatform(session))
                return platform;
        }
        return null;
    }

    /**
     * Copied from Env when the platform is constructed, so later changes to Env._defaultWriter are
     * not picked up.
     */
    protected SessionWriter _writer = Env._defaultWriter;

    protected StreamFilterIf _filter = null;

    /**
     * 127 is the ASCII DEL character.
     */
    protected byte DEL = (byte) 127;

    protected Platform(String name)  {
        _name = name ;
        log = LogWrapper.instance(this) ;
    }
  
    public abstract void setTerm(Session session)
        throws IOException, CmdSvcException;

  /**
   * By default this only traces. Platforms that need terminal setup after enable override it.
   */
  public void setTermEnable(Session session)
    throws IOException, CmdSvcException
  {
    if ( Env._trace==true ) log.trace("Platform.setTermEnable()");
  }
  
  /**
   * Each platform is a single shared instance, so equality is identity.
   */
  public boolean equals(Object o) {
  	return (o==this) ;
  }

    public abstract boolean isCurrentPlatform(Session session)
        throws IOException, CmdSvcException ;

    protected boolean testUniqueCmdResponse(
        Session session,
        String[] uniqueCmdResponse) throws IOException, CmdSvcException
    {
        if(Env._trace)log.trace("Platform.testUniqueCmdResponse()");
        String cmd, rsp;
        if(uniqueCmdResponse == null)
            throw new CmdSvcException("Null uniqueCmdResponse parameter");
        // The array must be exactly {command, expected text}. The result is true when the text
        // appears anywhere in the reply.
        if(uniqueCmdResponse.length != 2)
            throw new CmdSvcException(
                "uniqueCmdResponse.length == " +
                uniqueCmdResponse.length);
        cmd = uniqueCmdResponse[0];
        rsp = uniqueCmdResponse[1];
        String s = session.send(cmd);
        if(s.indexOf(rsp) != -1)    {
            if(Env._dbg)log.debug("Returning true from testUniqueCmdResponse()");
            return true;
        }
        else    {
            if(Env._dbg)log.debug("Returning false from testUniqueCmdResponse()");
            return false;
        }
    }

    /** valid platforms are fully initialized after this code executes */

    static Vector _platforms = new Vector();
    
    /**
     * _platforms must be created above these lines, because static fields initialise in text order
     * and the registering constructors add to it. The order of construction here is also the order
     * in which discover probes.
     */
    public final static Platform LINUX = new LinuxPlatform();
    public final static Platform SOLARIS = new SolarisPlatform();
    public final static Platform IOS_SSL = new IOSsslPlatform();
    public final static Platform IOS_MWAM = new IOSmwamPlatform();
    public final static Platform IOS_WLSM = new IOSModulePlatform(Env._IOSwlsmPlatform, "WLSM");
    public final static Platform IOS_WEBVPN = new IOSModulePlatform(Env._IOSwebvpnPlatform, "WebVPN");
    public final static Platform IOS = new IOSPlatform();
    public final static Platform CATOS = new CatOSPlatform();
    public final static Platform PIXOS = new PIXOSPlatform();
    public final static Platform IDS = new IDSPlatform();
    public final static Platform NAM = new NAMPlatform();
    public final static Platform NAM2 = new NAM2Platform();
    public final static Platform ITASCA = new ItascaPlatform();
    /**
     * UNKNOWN is constructed last.
     */
    public final static Platform UNKNOWN = new UnknownPlatform();

    public static void register(Platform platform){
        if(_platforms == null)
            println("_platforms == null");
        if(platform == null)
            println("platform == null");
        _platforms.add(platform);
    }

    private LogWrapper log ;

    public static void println(Object o){
        System.out.println(o);
    }
}
