package com.cisco.nm.dcm.cs.framework.net.tacacs;

/**
 * This interface will provide all the attributes used in the exchange between the Tacacs+ enabled client and server
 */

public interface TacacsAttribute {
    public static final String PROTOCOL = "protocol=";

    public static final String ACL = "acl=";

    public static final String INACL = "inacl=";

    public static final String OUTACL = "outacl=";

    public static final String ZONELIST = "zonelist=";

    public static final String ADDR = "addr=";

    public static final String ROUTING = "routing=";

    public static final String ROUTE = "route=";

    public static final String TIMEOUT = "timeout=";

    public static final String IDLETIME = "idletime=";

    public static final String AUTOCMD = "autocmd=";

    public static final String NOESCAPE = "noescape=";

    public static final String NOHANGUP = "nohangup=";

    /** The authorization level value */
    public static final String PRIV_LVL = "priv_lvl=";

    public static final String REMOTE_USER = "remote_user=";

    public static final String REMOTE_HOST = "remote_host=";

    public static final String CALLBACK = "callback=";

    public static final String CALLBACK_LINE = "callback-line=";

    public static final String CALLBACK_ROTARY = "callback-rotary=";

    public static final String EVENT_ID = "event_id";

    public static final String START_TIME = "start_time=";

    public static final String STOP_TIME = "stop_time=";

    public static final String ELAPSED_TIME = "elapsed_time=";

    public static final String BYTES = "bytes=";

    public static final String BYTES_IN = "bytes_in=";

    public static final String BYTES_OUT = "bytes_out=";

    public static final String PACKETS = "packets=";

    public static final String PACKETS_IN = "packets_in=";

    public static final String PACKETS_OUT = "packets_out=";

    public static final String STATUS = "status=";

    public static final String REASON = "reason";

    public static final String TASK_ID = "task_id";

    /**
     * This attribute is set for the client to keep track of the current service for which it is requesting service from.
     */
    public static final String SERVICE = "service";

    public static final String DEVICE_NAME = "authorize-device";

    public static final String DEVICE_GROUP_NAME = "authorize-deviceGroup";

    public static final String CMD_NAME = "cmd";

    public static final String CMD_ARGUMENT_NAME = "cmd-arg";

    /**
     * This is the maximum numner of attributes that can be provided when setting them in an authorization call
     */
    public static final int MAX_NOF_ATTR_PER_PACKET = 255;
}
