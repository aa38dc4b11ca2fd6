/*
 * Keeps logged-in sessions in a shared map keyed by random numeric ids, which are handed out as
 * SessionTokens. login sets up and logs in a LoginSessionBean, draws ids until it finds an unused
 * one, and stores the bean under it. getSession is the lookup the other implementation classes
 * call first. logout removes the entry and then logs the bean out.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.SoftAgeHashMap;
import com.cisco.nm.dcm.app.appbase.model.Controller;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterException;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * This is an implementation of the WSA session model.
 * 
 */
public class SessionImpl {

    /**
     * Shared by all SessionImpl instances. synchronizedMap makes single calls atomic, and login
     * locks on the map itself so its check-then-put is atomic too.
     */
    private static Map<String, LoginSessionBean> logins = Collections.synchronizedMap( new SoftAgeHashMap( 30, 30 * 60 * 1000L ) );
    private static Random IDGenerator = new SecureRandom();

    public SessionImpl() {
    }

    public SessionToken login(String user, String password) throws WSException {
        return login(user, password, null, null);
    }

    private SessionToken login(String user, String password, String host, Locale locale) throws WSException {
        LoginSessionBean lb = new LoginSessionBean();
        lb.setHostname(host == null ? "0.0.0.0" : host);
        lb.setLocale(locale == null ? Locale.getDefault() : locale);
        lb.setPassword(password);
        lb.setUserName(user);
        Map params = new HashMap();
        params.put( "web.controller", "com.cisco.nm.dcm.app.appbase.model.Controller" );
        // init must run before login, with the controller class name that other classes later cast
        // getControl() to.
        lb.init(params);
        try {
            lb.login();
        } catch (Exception oops) {
            oops.printStackTrace();
            throw new WSException( oops );
        }
        String id = "";
        // Holding the synchronized map's own monitor stops another login from taking the same id
        // between containsKey and put.
        synchronized( logins ) {
            do {
                // Ids are the decimal text of a random long and may be negative, e.g. "-42".
                id = String.valueOf( IDGenerator.nextLong() );
            } while ( logins.containsKey(id) == true );
            
            logins.put( id, lb );
        }
        SessionToken retval = new SessionToken();
        retval.setSid( id );
        return retval;
    }

    /**
     * Any failure, an unknown token included, is printed and swallowed, so logout never throws;
     * the entry is removed before the bean's own logout runs.
     */
    public void logout(SessionToken context) {
        try {
            LoginSessionBean lb = getSession( context );
            logins.remove( context.getSid() );
            lb.logout();
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * A null token gives "Missing context", and an id that is not in the map gives "Invalid
     * context".
     */
    public static LoginSessionBean getSession(SessionToken ctx) throws WSException {
        if ( ctx == null ) throw new WSException( "Missing context" );
        LoginSessionBean retval = logins.get( ctx.getSid() );
        if ( retval == null ) {
            System.out.println( "not found logins=" + logins.size() + " looking for=" + ctx.getSid() + " id=" + logins.hashCode() );
            throw new WSException( "Invalid context" );
        }
        return retval;
    }
    
    /**
     * Sends the same request as PlatformImpl.cliExec but discards the adapter's result.
     */
    public void cli_exec( SessionToken context, String node, String cmd, String args ) throws WSException {
        LoginSessionBean lb = getSession( context );
        DataAdapterIf da = ( (Controller)lb.getControl() ).getDbHandler();
        try {
            da.request( node, cmd, args, null );
        } catch ( DataAdapterException e ) {
            throw new WSException( e.getMessage(), e );
        }
    }

}
