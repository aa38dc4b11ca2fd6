/*
 * Holds one client request as a Hashtable of named parameters, filled through insertKeyValue and
 * read back through the getters. The constants give short key strings for request names such as
 * data source, refresh rate, start, stop and session.
 */
package com.cisco.nm.xms.grapher.clientinterface;

import java.util.Hashtable;

public class ClientRequest {

    /**
     * A value is a String or a String[], depending on which insertKeyValue overload stored it.
     * getValue and getValues cast, so reading with the wrong one throws ClassCastException, and
     * Hashtable throws NullPointerException on a null key or value.
     */
    Hashtable mRequestParamList = new Hashtable() ;

    public static final String DATA_SOURCE_NAME = "dsn";
    public static final String CHANGE_REFRESH_RATE = "cfr";
    public static final String RELOAD_IMAGE = "rlimg";
    public static final String START_CHARTING = "stch";
    public static final String STOP_CHARTING = "spch";
    public static final String SESSION_ID = "ssid";
    public static final String API_REQUEST = "api";

    /**
     * Returns element 0 of the String[] stored under any key, or null when the key is absent; an
     * empty array throws ArrayIndexOutOfBoundsException.
     */
    public String getDsn(String requestValue)
    {
        String[] tempArr = (String[])mRequestParamList.get(requestValue);
        if(tempArr!=null) {
            return tempArr[0];
        } else {
            return null;
        }
    }

    public String getValue(String requestValue)
    {
        return (String)mRequestParamList.get(requestValue);
    }

    public String[] getValues(String requestValue)
    {

        return (String[])mRequestParamList.get(requestValue);

    }

    public void insertKeyValue(String Key, String Value) {
        mRequestParamList.put(Key,Value);
    }

    public void insertKeyValue(String Key, String[] Value) {
        mRequestParamList.put(Key,Value);
    }

    public boolean isPresent( String keyName ) {
        if ( mRequestParamList.containsKey( keyName )) {
            return true;
        } else {
            return false;
        }
    }
}
