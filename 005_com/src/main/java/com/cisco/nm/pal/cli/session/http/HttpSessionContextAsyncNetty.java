/*
 * Connects a Netty socket channel, directly or through a SOCKS proxy, and writes HTTP/1.1 requests
 * built from CLI commands onto it. Responses are decoded and aggregated in the pipeline, then
 * handed to the session callback by an HttpClientHandler. connectAsync sets httpClientInitializer
 * at once and sets channel when the connect future succeeds; runCommandAsync and disconnectAsync
 * depend on both. Without a proxy, the HTTP handlers are installed when the channel is
 * initialized, and success is reported on connect. With a proxy, the HTTP handlers are added only
 * when socksConnectionSuccess is called back. Failures at each stage are reported through
 * sessionFailure rather than thrown.
 */
package com.cisco.nm.pal.cli.session.http;

import com.cisco.nm.pal.asynctransport.AsyncTransportResources;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.command.CliRunnerHttpRequestCommand;
import com.cisco.nm.pal.cli.transport.CliTransportHandlerInitializer;
import com.cisco.nm.pal.cli.transport.socks.SocksChannelInitializer;
import com.cisco.nm.pal.cli.transport.socks.SocksProtocolConnectionCallback;
import com.cisco.nm.pal.cli.transport.socks.SocksProtocolHandler;
import com.cisco.nm.pal.customhandler.http.HttpHandler;
import com.cisco.nm.util.types.Value;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpRequest;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpContentDecompressor;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.ssl.SslContext;
import io.netty.util.concurrent.GenericFutureListener;

import java.nio.charset.Charset;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

public class HttpSessionContextAsyncNetty extends AbstractHttpSessionContext implements SocksProtocolConnectionCallback {

  /**
   * Set only in the connect listener, so it is null until the TCP connection to the target or to
   * the proxy succeeds.
   */
  private SocketChannel channel;
  private HttpClientInitializer httpClientInitializer;

  public HttpSessionContextAsyncNetty(HttpSession session) {
    super(session);
  }

  @Override
  public void connectAsync(int priority) {
    final HttpSessionCliCredentials credentials =
        (HttpSessionCliCredentials) getSession().getCliSessionSpecification().getConnectionCredentials();

    try {
      // configure SSL
      final SslContext sslCtx;

      // The scheme is compared without regard to case, so "HTTPS" also ends here. The failure is
      // reported and the method returns before any channel exists, leaving only plain HTTP to
      // proceed.
      if (credentials.getHttpScheme().equalsIgnoreCase("https")) {
        // FIXME implement when we need HTTPS
        getSession().getSessionCallback().sessionFailure(credentials.buildException(CliErrorCode.ERROR_HTTP,
            "SSL not implemented for Netty HTTP async implementation"));
        return;
      } else {
        sslCtx = null;
      }

      // sslCtx is always null at this point, so the pipeline gets no TLS handler.
      httpClientInitializer = new HttpClientInitializer(sslCtx);

      String proxyAddress = credentials.getProxyAddress();
      // This default initializer installs the HTTP handlers as soon as the channel registers. It
      // is replaced below when a proxy is configured.
      ChannelInitializer<SocketChannel> channelInitializer = new ChannelInitializer<SocketChannel>() {

        @Override
        protected void initChannel(SocketChannel ch) throws Exception {
          httpClientInitializer.initHandlers(ch);
        }
      };

      final SocksProtocolHandler socksProtocolHandler;
      if (proxyAddress != null && proxyAddress.trim().length() > 0) {
        socksProtocolHandler = new SocksProtocolHandler(credentials);
        // Registers this context so the SOCKS handshake result comes back through
        // socksConnectionSuccess or socksConnectionFailure.
        socksProtocolHandler.setConnectionCallback(this);
        channelInitializer = new SocksChannelInitializer(socksProtocolHandler);
      } else {
        socksProtocolHandler = null;
      }

      pushCredentials(credentials);

      // The event loop group is shared through AsyncTransportResources rather than created per
      // session.
      final EventLoopGroup eventLoopGroup = AsyncTransportResources.getInstance().getEventLoopGroup();
      Bootstrap bootstrap = new Bootstrap();
      bootstrap.group(eventLoopGroup);
      bootstrap.channel(NioSocketChannel.class);
      bootstrap.handler(channelInitializer);

      // use a pooled buffer allocator and TCP keep-alive
      bootstrap.option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT);
      bootstrap.option(ChannelOption.SO_KEEPALIVE, true);

      // Set connect timeout
      int deviceConnectionTimeout = (int) credentials.getDeviceConnectionTimeout();
      // A negative connection timeout leaves Netty's own connect timeout in place.
      if (deviceConnectionTimeout >= 0)
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, deviceConnectionTimeout);

      ChannelFuture channelConnectFuture = null;

      // With a proxy, the TCP connect goes to the proxy address and port, and the target host is
      // reached later through the SOCKS handshake.
      if (socksProtocolHandler == null) {
        channelConnectFuture = bootstrap.connect(credentials.getHost(), credentials.getPort());
      } else {
        channelConnectFuture = bootstrap.connect(proxyAddress, credentials.getProxyPort());

      }

      // The listener runs when the connect attempt completes. Success or failure is reported from
      // there, not from connectAsync itself.
      channelConnectFuture.addListener(new GenericFutureListener<ChannelFuture>() {

        @Override
        public void operationComplete(ChannelFuture channelFuture) throws Exception {
          if (channelFuture.isSuccess()) {
            channel = (SocketChannel) channelFuture.channel();

            if (socksProtocolHandler == null) {
              connectionSuccess();
            } else {
              // Starts the SOCKS handshake on the open channel. Connect success is reported only
              // after the handshake calls back.
              socksProtocolHandler.init(channel);
            }

          } else {
            Throwable th = channelFuture.cause();
            connectionFailure(th);
          }
        }

      });

    } catch (Throwable e) {
      getSession().getSessionCallback().sessionFailure(
          credentials.buildException(CliErrorCode.ERROR_HTTP, "HTTP connectAsync failed: " + e.getMessage(), e));
    }
  }

  @Override
  public void disconnectAsync() {
    if (isConnected()) {

      // Only the disconnect is requested here. Its outcome is reported in the listener once the
      // future completes.
      ChannelFuture disconnectFuture = channel.disconnect();
      disconnectFuture.addListener(new GenericFutureListener<ChannelFuture>() {

        @Override
        public void operationComplete(ChannelFuture future) throws Exception {
          if (future.isSuccess()) {
            getSession().getSessionCallback().sessionDisconnectSuccess();
          } else {
            Throwable e = future.cause();
            final HttpSessionCliCredentials credentials =
                (HttpSessionCliCredentials) getSession().getCliSessionSpecification().getConnectionCredentials();
            getSession().getSessionCallback().sessionFailure(
                credentials.buildException(CliErrorCode.ERROR_HTTP, "HTTP failed to disconnect: " + e.getMessage(), e));
          }
        }

      });
    } else {
      // Reports success even when no channel was ever opened, so each call produces one outcome.
      getSession().getSessionCallback().sessionDisconnectSuccess();
    }
  }

  @Override
  public boolean isConnected() {
    // False until the connect listener has stored a channel, and false again once that channel
    // closes.
    return channel != null && channel.isOpen();
  }

  @Override
  public void runCommandAsync(CliRunnerHttpRequestCommand cmd) {
    final HttpSessionCliCredentials credentials =
        (HttpSessionCliCredentials) getSession().getCliSessionSpecification().getConnectionCredentials();

    try {

      // build the HTTP request
      HttpHandler.Verb verb = cmd.getVerb();
      // An unknown verb throws here, and the catch below reports it as a send failure.
      HttpMethod httpMethod = translateVerbToNettyHttpMethod(verb);

      HttpRequest request = null;
      Object payload = cmd.getPayload();
      // A null payload gives a request with no body and with no Content-Type or Content-Length
      // header.
      if (payload == null) {
        request = new DefaultFullHttpRequest(HttpVersion.HTTP_1_1, httpMethod, cmd.getUrlPath());
      } else {
        if (payload instanceof byte[]) {
          byte[] payloadBytes = (byte[]) payload;
          // Initial and maximum capacity both equal the payload length. For example, 12 bytes give
          // a 12-byte buffer that the single write fills exactly.
          ByteBuf buffer = Unpooled.buffer(payloadBytes.length, payloadBytes.length);
          buffer.writeBytes(payloadBytes);
          // FIXME - rest of this method lacks impl (eg proxy auth method)
          request = new DefaultFullHttpRequest(HttpVersion.HTTP_1_1, httpMethod, cmd.getUrlPath(), buffer);

          // set the content type
          String contentTypeValue = translateContentType(cmd.getPayloadContentType());

          request.headers().set(HttpHeaders.Names.CONTENT_TYPE, contentTypeValue);

          // Content-Length is the byte count of the payload, which matches the body written above.
          request.headers().set(HttpHeaders.Names.CONTENT_LENGTH, payloadBytes.length);
        } else {
          // A Value payload fails as an unsupported multipart body. Any other type fails with its
          // simple class name in the message.
          if (payload instanceof Value) {
            throw getCredentials().buildException(CliErrorCode.ERROR_HTTP,
                "Multipart payload not implemented for Netty async HTTP implementation.");
          } else {
            throw getCredentials().buildException(CliErrorCode.ERROR_HTTP,
                "Unknown payload type: " + payload.getClass().getSimpleName());
          }
        }
      }

      // set the Host header
      request.headers().set(HttpHeaders.Names.HOST, credentials.getHost());

      // set the Authorization header
      List<String> authMethods = super.getHttpAuthMethods(credentials);

      // Unless preemptive authentication is set, every request fails here before anything is
      // written to the channel.
      if (!credentials.getHttpPreemptive())
        throw getCredentials().buildException(CliErrorCode.ERROR_HTTP,
            "Non-preemptive authorization not yet implemented for Netty async HTTP implementation");

      // The methods are handled in order: "none" is skipped, "basic" sets the Authorization
      // header, and any other name aborts the request. A repeated "basic" entry overwrites the
      // same header.
      for (String authMethod : authMethods) {

        // Trimming and lower-casing let entries such as " Basic " or "NONE" match.
        final String normalizedAuthMethod = authMethod.trim().toLowerCase();
        if (normalizedAuthMethod.equals("none"))
          continue;
        if (normalizedAuthMethod.equals("basic")) {
          String authString = credentials.getHttpUsername() + ":" + credentials.getHttpPassword();
          // The username and password are joined as "user:password", encoded to UTF-8 bytes and
          // then to Base64, and the result is sent after the "Basic " prefix.
          String encodedAuthString = Base64.encodeBase64String(authString.getBytes(Charset.forName("UTF-8")));
          request.headers().set(HttpHeaders.Names.AUTHORIZATION, "Basic " + encodedAuthString);
        } else {
          throw getCredentials().buildException(CliErrorCode.ERROR_HTTP,
              "Auth method: " + authMethod + " not yet implemented for Netty async HTTP implementation");
        }
      }

      // finally, add in headers specified in the command
      String headerString = cmd.getHeaders();
      // Command headers are applied last. Because set replaces existing values, a command header
      // named Host, Authorization or Content-Type overrides the value set above.
      if (headerString != null && headerString.trim().length() > 0) {
        List<String> headerLines = headerStringToHeaderLines(headerString);
        for (String headerLine : headerLines) {
          // Each line is split at its first colon, so "Host: dev:8080" gives the name "Host" and,
          // after trimming, the value "dev:8080".
          int colonIndex = headerLine.indexOf(":");
          String headerName = headerLine.substring(0, colonIndex);
          String headerValue = headerLine.substring(colonIndex + 1, headerLine.length());
          request.headers().set(headerName.trim(), headerValue.trim());
        }
      }

      // send the request into the channel
      channel.writeAndFlush(request);

    } catch (Throwable th) {
      // FUTURE review the following line wrt string constants
      getSession().getSessionCallback().sessionFailure(
          credentials.buildException(CliErrorCode.ERROR_HTTP, "HTTP failed to send request: " + th.getMessage(), th));
    }
  }

  /**
   * Text and XML types declare ISO-8859-1, JSON declares UTF-8, and octet-stream declares no
   * charset. Any constant not listed throws a CliException.
   */
  private String translateContentType(HttpHandler.PayloadContentType payloadContentType) throws CliException {
    switch (payloadContentType) {
      case TEXT_XML:
        return "text/xml; charset=ISO-8859-1";
      case TEXT_PLAIN:
        return "text/plain; charset=ISO-8859-1";
      case TEXT_HTML:
        return "text/html; charset=ISO-8859-1";
      case APPLICATION_SVG_XML:
        return "application/svg+xml; charset=ISO-8859-1";
      case APPLICATION_XML:
        return "application/xml; charset=ISO-8859-1";
      case APPLICATION_XHTML_XML:
        return "application/xhtml+xml; charset=ISO-8859-1";
      case APPLICATION_JSON:
        return "application/json; charset=UTF-8";
      case APPLICATION_OCTET_STREAM:
        return "application/octet-stream";
      default:
        final HttpSessionCliCredentials credentials =
            (HttpSessionCliCredentials) getSession().getCliSessionSpecification().getConnectionCredentials();
        throw credentials.buildException(CliErrorCode.ERROR_HTTP, "Unknown content type: " + payloadContentType.name());
    }
  }

  /**
   * Maps each supported verb one to one onto Netty's method constant. Any constant not listed
   * throws a CliException.
   */
  private HttpMethod translateVerbToNettyHttpMethod(HttpHandler.Verb verb) throws CliException {
    switch (verb) {
      case GET:
        return HttpMethod.GET;
      case DELETE:
        return HttpMethod.DELETE;
      case OPTIONS:
        return HttpMethod.OPTIONS;
      case HEAD:
        return HttpMethod.HEAD;
      case PUT:
        return HttpMethod.PUT;
      case POST:
        return HttpMethod.POST;
      case PATCH:
        return HttpMethod.PATCH;
      case TRACE:
        return HttpMethod.TRACE;
      default:
        final HttpSessionCliCredentials credentials =
            (HttpSessionCliCredentials) getSession().getCliSessionSpecification().getConnectionCredentials();
        throw credentials.buildException(CliErrorCode.ERROR_HTTP, "Unknown HTTP verb: " + verb.name());
    }
  }

  /**
   * Serves both as a channel initializer and as a way to add the HTTP handlers to a channel that
   * is already connected, which the SOCKS path needs.
   */
  private class HttpClientInitializer extends ChannelInitializer<SocketChannel> implements
      CliTransportHandlerInitializer {

    private final SslContext sslCtx;

    public HttpClientInitializer(SslContext sslCtx) {
      this.sslCtx = sslCtx;
    }

    @Override
    public void initChannel(SocketChannel ch) {
      initHandlers(ch);
    }

    @Override
    public void initHandlers(SocketChannel ch) {
      ChannelPipeline p = ch.pipeline();

      // The TLS handler goes in first so that it sits below the codec and encrypts what the codec
      // writes.
      if (sslCtx != null) {
        p.addLast(sslCtx.newHandler(ch.alloc()));
      }

      // The order matters: the codec parses the bytes, the decompressor inflates compressed
      // bodies, and the aggregator joins the parts into one full response of up to
      // Integer.MAX_VALUE bytes before the last handler sees it.
      p.addLast(new HttpClientCodec());

      // Remove the following line if you don't want automatic content decompression.
      p.addLast(new HttpContentDecompressor());

      // aggregate the HTTP message parts into full responses
      p.addLast(new HttpObjectAggregator(Integer.MAX_VALUE));

      // Placed last so it receives only complete, decompressed responses and passes them to the
      // session callback.
      p.addLast(new HttpClientHandler(getSession().getSessionCallback(), getCredentials()));
    }
  }

  @Override
  public void socksConnectionSuccess() {
    // After the proxy handshake, the HTTP handlers are added to the already connected channel, and
    // only then is the connect reported as successful.
    httpClientInitializer.initHandlers(channel);
    connectionSuccess();
  }

  @Override
  public void socksConnectionFailure(CliException cliException) {
    connectionFailure(cliException);
  }

  private void connectionSuccess() {
    // all was successful
    getSession().getSessionCallback().sessionConnectSuccess();
  }

  /**
   * Every connect failure, direct or through SOCKS, is wrapped with ERROR_HTTP and the "HTTP
   * failed to connect" prefix.
   */
  private void connectionFailure(Throwable ex) {
    getSession().getSessionCallback().sessionFailure(
        getCredentials().buildException(CliErrorCode.ERROR_HTTP, "HTTP failed to connect: " + ex.getMessage(), ex));
  }

}
