/*
 * Exception reported when a NETCONF reply holds an rpc-error, with code ERROR_NETCONF_RPC_ERROR,
 * the device id and message, and both documents available through getRpc and getRpcError.
 */
package com.cisco.nm.pal.customhandler.netconf;

import com.cisco.nm.pal.cli.CliException;

import org.w3c.dom.Document;

public class NetconfRpcErrorException extends CliException {

    private Document rpc;
    private Document rpcError;
    
    public NetconfRpcErrorException(String deviceId, Document rpc, Document rpcError, String message) {
        super(CliErrorCode.ERROR_NETCONF_RPC_ERROR, deviceId, message);
        this.rpc = rpc;
        this.rpcError = rpcError;
    }

    public Document getRpc() {
        return rpc;
    }

    public Document getRpcError() {
        return rpcError;
    }
}
