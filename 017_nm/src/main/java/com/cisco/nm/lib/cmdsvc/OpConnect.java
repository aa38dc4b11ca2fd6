/*
 * Operation that opens the device connection. It copies the address and port from InitData, and
 * the filter, writer and DEL byte from the chosen platform, into the Session, then asks the
 * platform to log in. After a successful login it keeps the session prompt, replaces an UNKNOWN
 * platform with the one Platform.discover finds, and applies that platform's terminal settings. A
 * failed login raises AuthException, and revert simply closes the session.
 */
package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.lib.cmdsvc.ssh2.AuthProviderIf;

import java.io.IOException;
import java.io.OutputStream;

class OpConnect extends OpStateChange 
{
    InitData _initdata;
    int _parentId;
    int _attempts;
    DAARepositoryIf _repository;
    OutputStream _rawLogStream ;
    LogWrapper log = LogWrapper.instance(this);

    OpConnect(int id,
              String deviceId,
              DAARepositoryIf repository,
              InitData initdata,
              int parentId,
              int attempts
              , OutputStream rawLogStream) 
    {
        // The platform comes from the init data, so the session settings applied in invoke follow
        // that choice until discovery replaces UNKNOWN.
        super(id, deviceId, initdata._platform);
        _repository = repository;
        _initdata = initdata;
        _parentId = parentId;
        _attempts = attempts;
        _invokeCmd = "connect";
        _revertCmd = "";
        _rawLogStream = rawLogStream;
    }

    OpConnect(int id, String deviceId, DAARepositoryIf repository, InitData initdata,
              int parentId, int attempts, AuthProviderIf ssh2AuthProvider)
    {
        // Delegates with a null raw log stream; the auth provider argument is not passed on.
        this(id, deviceId, repository, initdata, parentId, attempts, (OutputStream) null);
    }

    Response invoke(Session session) throws CmdSvcException 
    {
        // A null transport timeout leaves the session's existing timeout unchanged.
        if (_initdata._transportTimeoutMillis != null)
            session.setTimeout(_initdata._transportTimeoutMillis.intValue());
        session._ip = _initdata._ip;
        session._port = _initdata._port;
        // The filter, writer and DEL must be in place before connect, because the login exchange
        // already runs through them.
        session._filter = _platform._filter;
        session._writer = _platform._writer;
        session.DEL = _platform.DEL;
        session._rawLogStream = _rawLogStream;
        boolean ok = false;
        try
		{
	        ok = _platform.connect(session,
	                               _deviceId,
	                               _repository,
	                               _platform,
	                               _attempts);
		}
		catch (IOException e)
		{
      		log.printStackTrace(e); 
    		throw new CmdSvcException( e );
		}

        // A false result from connect, rather than an exception, is turned into AuthException and
        // reports the attempt count.
        if(!ok)
            throw new AuthException(
                "Authentication failed on device " +
                _attempts + " times");

        if(Env._ver) log.verbose(
        	"OpConnect, setting _prompt to '" + _prompt + "'\n");
        _prompt = session._prompt;

        try
		{
	        // An identity test against the UNKNOWN singleton; only then is the platform probed
	        // with each registered candidate's command.
	        if(_platform == Platform.UNKNOWN)
	            _platform = Platform.discover(session);

	        _platform.setTerm(session);
		}
		catch (IOException e)
		{
      		log.printStackTrace(e); 
    		throw new CmdSvcException( e );
		}
        return new Response(this);
    }

    Response revert(Session session) throws CmdSvcException 
    {
        session.close();
        return new Response(this);
    }

    /**
     * Only the init data is compared, so two connects with different ids, device ids or attempt
     * counts still count as equal.
     */
    boolean equals(Op op)
    {
        if(!(op instanceof OpConnect))
            return false;
        if(_initdata.equals(((OpConnect)op)._initdata))
            return true;
        else
            return false;
    }

    public static void println(Object o){
        System.out.println(o);
    }

} // OpConnect
