/*
 * Netty inbound handler that turns each complete HTTP response into a success callback, and any
 * exception in the pipeline into a session failure built from the session credentials.
 */
package com.cisco.nm.pal.cli.session.http;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.session.CliSessionCallback;
import com.cisco.nm.util.types.Value;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpObject;

public class HttpClientHandler extends SimpleChannelInboundHandler<HttpObject> {
    
    private CliSessionCallback sessionCallback;
    private CliCredentials credentials;
    
    public HttpClientHandler(CliSessionCallback sessionCallback, CliCredentials credentials) {
        this.sessionCallback = sessionCallback;
        this.credentials = credentials;
    }
    
    @Override
    public void channelRead0(ChannelHandlerContext ctx, HttpObject msg) throws Exception {
        // Other HttpObject pieces, such as separate headers or content chunks, are ignored. The
        // response is copied into CliRunnerHttpResponseAsyncImpl before this method returns,
        // because SimpleChannelInboundHandler releases the message afterwards.
        if (msg instanceof FullHttpResponse) {
            FullHttpResponse response = (FullHttpResponse) msg;
            sessionCallback.sessionRunCommandSuccess(new Value(new CliRunnerHttpResponseAsyncImpl(response)));
        }
    }
    
    /**
     * Exceptions thrown by channelRead0 arrive here too, including a charset failure while the
     * response is being copied.
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        sessionCallback.sessionFailure(credentials.buildException(CliException.CliErrorCode.ERROR_HTTP,
                "HTTP error: " + cause.getMessage(), cause));
    }
}
