/*
 * Opens an asynchronous Apache HTTP client for a session and sends command requests through it.
 * Every outcome goes to the session callback; nothing is returned or thrown to the caller.
 * connectAsync must run first, because it sets host, localcontext, connectionManager and
 * httpclient, which runCommandAsync, isConnected and disconnectAsync then read. The instance is
 * itself the FutureCallback passed to execute, so completed, failed and cancelled receive each
 * response and turn it into a run-command success or a session failure.
 */
package com.cisco.nm.pal.cli.session.http;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.command.CliRunnerHttpRequestCommand;
import com.cisco.nm.util.types.Value;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.concurrent.FutureCallback;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.nio.client.CloseableHttpAsyncClient;
import org.apache.http.impl.nio.client.HttpAsyncClients;
import org.apache.http.impl.nio.reactor.DefaultConnectingIOReactor;
import org.apache.http.impl.nio.reactor.IOReactorConfig;
import org.apache.http.nio.conn.NoopIOSessionStrategy;
import org.apache.http.nio.conn.SchemeIOSessionStrategy;
import org.apache.http.nio.conn.ssl.SSLIOSessionStrategy;
import org.apache.http.nio.reactor.ConnectingIOReactor;
import org.apache.http.nio.reactor.IOReactorException;
import org.apache.http.protocol.HttpContext;

public class HttpSessionContextAsyncApache extends AbstractHttpSessionContext implements FutureCallback<HttpResponse> {

  private HttpHost host;
  private CloseableHttpAsyncClient httpclient;
  private HttpContext localcontext;
  /**
   * Doubles as the connection-state marker: isConnected reads it, so it must stay null until
   * connectAsync has built it.
   */
  private PalNHttpClientConnectionManager connectionManager;

  public HttpSessionContextAsyncApache(HttpSession session) {
    super(session);
  }

  @Override
  public void connectAsync(int priority) {
    HttpSessionCliCredentials credentials =
        (HttpSessionCliCredentials) getSession().getCliSessionSpecification().getConnectionCredentials();
    try {
      pushCredentials(credentials);

      // build the AsyncHttpClient
      String proxyAddress = credentials.getProxyAddress();
      // A non-blank proxy address makes the connect fail; an address of only spaces counts as
      // blank. The thrown exception is caught below and reported, wrapped again with the "HTTP
      // connectAsync failed" prefix.
      if (proxyAddress != null && proxyAddress.trim().length() != 0)
        throw credentials.buildException(CliErrorCode.ERROR_HTTP,
            "SOCKS proxy support not implemented for Apache async HTTP implementation.");

      host = initHost();
      localcontext = initContext();

      BasicCredentialsProvider credentialsProvider = new BasicCredentialsProvider();
      // The provider filled here is handed to the client builder below, so authentication set up
      // by initAuthMethods applies to every request sent through httpclient.
      initAuthMethods(host, credentialsProvider, localcontext);

      connectionManager = initConnectionManager(credentials);

      // set request timeout args
      RequestConfig requestConfig;

      // cache the timeout args
      int deviceTimeout = (int) credentials.getDeviceTimeout();
      // Both values are longs cast to int. Example: device timeout 30000 and connection timeout
      // 5000 give connect 5000 ms, pool wait 30000 ms and socket read 30000 ms.
      int deviceConnectionTimeout = (int) credentials.getDeviceConnectionTimeout();
      // Any negative device timeout discards both values and falls back to the library defaults
      // for all three timeouts, including the connection timeout.
      if (deviceTimeout >= 0) {
        /*
         * ConnectTimeout: milliseconds to connect; ConnectionRequestTimeout: milliseconds to wait for a
         * connection from the connection manager; SocketTimeout: milliseconds to wait to receive data
         */
        requestConfig =
            RequestConfig.custom().setConnectTimeout(deviceConnectionTimeout).setConnectionRequestTimeout(deviceTimeout)
                .setSocketTimeout(deviceTimeout).build();
      } else {
        requestConfig = RequestConfig.DEFAULT;
      }

      httpclient =
          HttpAsyncClients.custom().setDefaultRequestConfig(requestConfig)
              .setDefaultCredentialsProvider(credentialsProvider).setConnectionManager(connectionManager).build();

      // The client must be started before execute can send anything, so success is reported only
      // after start returns.
      httpclient.start();

      // all was successful
      getSession().getSessionCallback().sessionConnectSuccess();
    } catch (Throwable e) {
      // Catching Throwable means that any failure, including Errors, reaches the caller through
      // sessionFailure rather than as an exception.
      getSession().getSessionCallback().sessionFailure(
          credentials.buildException(CliErrorCode.ERROR_HTTP, "HTTP connectAsync failed: " + e.getMessage(), e));
    }
  }

  /**
   * Builds the pooled manager with a scheme registry. A failure to create the IO reactor is
   * rethrown as a CliException.
   */
  private PalNHttpClientConnectionManager initConnectionManager(HttpSessionCliCredentials httpCreds)
      throws CliException {

    // initialize the SSL context
    SSLContext sslcontext = initSslContext(httpCreds);

    // initialize the HostnameVerifier
    HostnameVerifier hostnameVerifier = initHostnameVerifier(httpCreds);

    // initialize protocols to use for HTTPS
    String supportedProtocols[] = initSupportedProtocols(httpCreds);

    // initialize cipher suites to use for HTTPS
    String supportedCipherSuites[] = initSupportedCipherSuites();

    // Restricts the TLS handshake on https connections to the protocols and cipher suites chosen
    // from the credentials, and checks host names with the chosen verifier.
    SSLIOSessionStrategy sslStrategy =
        new SSLIOSessionStrategy(sslcontext, supportedProtocols, supportedCipherSuites, hostnameVerifier);

    ConnectingIOReactor ioReactor = null;
    try {
      ioReactor = new DefaultConnectingIOReactor(IOReactorConfig.DEFAULT);
    } catch (IOReactorException e) {
      throw httpCreds.buildException(CliErrorCode.ERROR_HTTP, "Unable to init ioReactor: " + e.getMessage(), e);
    }
    // Plain "http" connections get no session layering, while "https" connections go through the
    // TLS strategy built above.
    PalNHttpClientConnectionManager cm =
        new PalNHttpClientConnectionManager(ioReactor, RegistryBuilder.<SchemeIOSessionStrategy> create()
            .register("http", NoopIOSessionStrategy.INSTANCE).register("https", sslStrategy).build());

    return cm;
  }

  @Override
  public void disconnectAsync() {
    if (isConnected()) {
      try {
        // The inner finally closes the client even when the manager disconnect throws. If close
        // also throws, its exception replaces the first one before the outer catch sees it.
        try {
          connectionManager.disconnect();
        } finally {
          httpclient.close();
        }
        getSession().getSessionCallback().sessionDisconnectSuccess();
      } catch (Exception th) {
        final HttpSessionCliCredentials credentials =
            (HttpSessionCliCredentials) getSession().getCliSessionSpecification().getConnectionCredentials();
        getSession().getSessionCallback().sessionFailure(
            credentials.buildException(CliErrorCode.ERROR_HTTP, "HTTP failed to disconnect: " + th.getMessage(), th));
      }
    } else {
      // Calling disconnect when nothing is open still reports success, so callers always receive
      // exactly one disconnect outcome.
      getSession().getSessionCallback().sessionDisconnectSuccess();
    }
  }

  @Override
  public boolean isConnected() {
    // Returns false before connectAsync has run or after it failed early, because the manager is
    // still null.
    return (connectionManager != null && connectionManager.isOpen());
  }

  @Override
  public void runCommandAsync(CliRunnerHttpRequestCommand cmd) {
    final HttpSessionCliCredentials credentials =
        (HttpSessionCliCredentials) getSession().getCliSessionSpecification().getConnectionCredentials();

    try {

      // build the HTTP request from the command
      HttpRequest request = buildHttpRequest(cmd);
      // execute returns at once; the response later arrives at this instance's completed, failed
      // or cancelled method.
      httpclient.execute(host, request, localcontext, this);

    } catch (Throwable th) {
      // FUTURE review the following line wrt string constants
      getSession().getSessionCallback().sessionFailure(
          credentials.buildException(CliErrorCode.ERROR_HTTP, "HTTP failed to send request: " + th.getMessage(), th));
    }
  }

  @Override
  public void cancelled() {
    final HttpSessionCliCredentials credentials =
        (HttpSessionCliCredentials) getSession().getCliSessionSpecification().getConnectionCredentials();
    getSession().getSessionCallback()
        .sessionFailure(credentials.buildException(CliErrorCode.ERROR_HTTP, "HTTP request cancelled"));
  }

  @Override
  public void completed(HttpResponse response) {
    try {
      // A CliException from the conversion is passed on unchanged. Any other Throwable is wrapped
      // with UNSPECIFIED_ERROR.
      Value result = super.transformResponseToValue(response);
      getSession().getSessionCallback().sessionRunCommandSuccess(result);
    } catch (CliException ex) {
      getSession().getSessionCallback().sessionFailure(ex);
    } catch (Throwable th) {
      getSession().getSessionCallback().sessionFailure(
          getCredentials().buildException(CliErrorCode.UNSPECIFIED_ERROR, th.getMessage(), th));
    }
  }

  @Override
  public void failed(Exception ex) {
    // Transport failures that are already CliExceptions keep their own error code; all others are
    // wrapped with UNSPECIFIED_ERROR.
    if (ex instanceof CliException)
      getSession().getSessionCallback().sessionFailure((CliException) ex);
    else
      getSession().getSessionCallback().sessionFailure(
          getCredentials().buildException(CliErrorCode.UNSPECIFIED_ERROR, ex.getMessage(), ex));
  }

}
