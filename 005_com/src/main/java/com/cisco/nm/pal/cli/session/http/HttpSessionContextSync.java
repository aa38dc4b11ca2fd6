/*
 * Opens a blocking Apache HttpClient session to a device and reports each outcome through the
 * session callback instead of throwing. connectAsync builds the pieces in order: a connection
 * manager with one socket factory per scheme (plain or proxied, TLS or proxied TLS), then the
 * context, host and auth setup, then a client with a retry handler. execute and runCommandAsync
 * then reuse that client, host and context for every request. disconnectAsync shuts the manager
 * down and clears them. The inner connection manager records the most recently connected
 * connection, and isConnected reads it.
 */
package com.cisco.nm.pal.cli.session.http;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.command.CliRunnerHttpRequestCommand;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.types.Value;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpClientConnection;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.config.Lookup;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.config.SocketConfig;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Synchronous HTTP session context
 */
public class HttpSessionContextSync extends AbstractHttpSessionContext {

    /**
     * Created by connectAsync and set back to null by disconnectAsync; execute dereferences it, so
     * requests are only valid between a successful connect and a disconnect.
     */
    private CloseableHttpClient httpclient;
    private HttpHost host;
    private BasicHttpContext localcontext;
    /**
     * Written only by PALClientConnectionManager.connect, each time the manager opens a socket,
     * and read by isConnected.
     */
    private HttpClientConnection latestConnection;
    private BasicHttpClientConnectionManager connectionManager;

	/**
	 * The executionCount check runs first, so a NoHttpResponseException is retried while the count
	 * is 1 to 3 (up to four attempts in total). Any other IOException fails on its first
	 * occurrence.
	 */
	private static class HttpSessionContextSyncRetryHandler implements HttpRequestRetryHandler {
		public boolean retryRequest(IOException exception, int executionCount,
                HttpContext context) {
			if (executionCount > 3) {
				return false;
			}
            if (exception instanceof NoHttpResponseException) {
            	// Retry only when the server sent no response
            	return true;
            }
			return false;
		}
	}

	/**
	 * Holds the same names that initConnectionManager registers as socket factory keys.
	 * List.contains is case-sensitive, so a scheme such as "HTTPS" is rejected.
	 */
	private static List<String> SUPPORTED_HTTP_SCHEMES = Arrays.asList(new String[] {"http", "https"});

	/**
	 * Create a new session context
	 *
	 * @param session HTTP session
	 */
	public HttpSessionContextSync(HttpSession session) {
		super(session);
	}

    /**
	 * Asynchronously establish HTTP connection
	 */
	@Override
	public void connectAsync(int priority) {
        CliCredentials credentials = getSession().getCliSessionSpecification().getConnectionCredentials();
        try {
        	// Runs before the cast and scheme check, so the credentials are pushed even when the
        	// scheme is then rejected.
        	pushCredentials(credentials);

        	// If the credentials are not HttpSessionCliCredentials, the ClassCastException is
        	// reported below as an ERROR_CONNECTION failure.
        	String httpScheme = ((HttpSessionCliCredentials) credentials).getHttpScheme();
        	if (!SUPPORTED_HTTP_SCHEMES.contains(httpScheme)) {
        		throw credentials.buildException(CliErrorCode.ERROR_UNSUPPORTED_TRANSPORT,
        				"Scheme \"" + httpScheme +"\" is unsupported for HTTP sessions");
        	}

            // CREATE THE CONNECTION MANAGER INSTANCE
            connectionManager = initConnectionManager(getHttpSessionCredentials());
            
            // INITIALIZE AUTHENTICATION
            CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
            // The context and host must exist before initAuthMethods, which receives both along
            // with the provider that the client is built with next.
            localcontext = initContext();
            host = initHost();
            initAuthMethods(host, credentialsProvider, localcontext);

            // BUILD THE HTTP CLIENT INSTANCE
        	httpclient = HttpClients.custom()
        	        .setConnectionManager(connectionManager)
        	        .setRetryHandler(new HttpSessionContextSyncRetryHandler())
        	        .setDefaultCredentialsProvider(credentialsProvider)
        	        .build();

		    // Reached only if every step above succeeded; no socket has been opened yet, so
		    // isConnected can still be false here.
		    getSession().getSessionCallback().sessionConnectSuccess();

        }
        catch (CliException ex) {
        	// CliExceptions are passed to the callback unchanged. Any other exception is wrapped
        	// with ERROR_CONNECTION and keeps the original as its cause.
        	getSession().getSessionCallback().sessionFailure(ex);
        }
        catch (Exception e) {
        	getSession().getSessionCallback().sessionFailure(
        			credentials.buildException(CliErrorCode.ERROR_CONNECTION, "Exception while connecting to device:" + e.getMessage(), e));
        }
	}

    /**
     * Declared as a non-static inner class so that connect can write the enclosing session's
     * latestConnection field.
     */
    private class PALClientConnectionManager extends BasicHttpClientConnectionManager {

        public PALClientConnectionManager(Lookup<ConnectionSocketFactory> socketFactoryRegistry) {
            super(socketFactoryRegistry);
        }

        @Override
        public void connect(HttpClientConnection connection, HttpRoute route, int timeout, HttpContext context)
                throws IOException {
            super.connect(connection, route, timeout, context);
            // Assigned only after super.connect returns, so a connect that throws leaves the
            // previously recorded connection in place.
            latestConnection = connection;
        }

    }

    private BasicHttpClientConnectionManager initConnectionManager(HttpSessionCliCredentials httpSessionCredentials)
            throws CliException {

        ConnectionSocketFactory nonSSLSocketFactory = initConnectionSocketFactory(httpSessionCredentials);

        SSLConnectionSocketFactory sslSocketFactory = buildSSLSocketFactory(httpSessionCredentials);

        // The manager picks a factory by the route's scheme name, which matches the names checked
        // against SUPPORTED_HTTP_SCHEMES in connectAsync.
        Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", nonSSLSocketFactory)
                .register("https", sslSocketFactory)
                .build();

        return new PALClientConnectionManager(registry);
    }

    protected ConnectionSocketFactory initConnectionSocketFactory(HttpSessionCliCredentials httpSessionCredentials)
            throws CliException {
        PlainConnectionSocketFactory factory = null;

        String httpProxyAddress = httpSessionCredentials.getProxyAddress();

        // A proxy address that is null, empty or only whitespace means no proxy. For example, "  "
        // trims to length 0 and selects the shared plain factory.
        if(httpProxyAddress != null && httpProxyAddress.trim().length() > 0) {
            factory = new HttpSocksSocketFactory(httpProxyAddress, httpSessionCredentials.getProxyPort());
        } else  {
            factory = PlainConnectionSocketFactory.getSocketFactory();
        }

        return factory;
    }


	/**
	 * Asynchronously disconnect from device
	 */
	@Override
	public void disconnectAsync() {
        // Shutdown is skipped unless both the client and the manager exist, so calling this before
        // any connect only clears fields and reports success.
        if (httpclient != null && connectionManager != null)
            connectionManager.shutdown();

        host = null;
        localcontext = null;
        httpclient = null;
        connectionManager = null;
        if (PALLogger.logger.isDebugEnabled())
        	PALLogger.logger.debug(getSession().getSessionDescription() + " session disconnected");

        // Success is reported whether or not a shutdown actually happened.
        getSession().getSessionCallback().sessionDisconnectSuccess();
    }

	/*
	 * (non-Javadoc)
	 * @see com.cisco.nm.pal.cli.session.CliSessionContext#isConnected()
	 */
	@Override
	public boolean isConnected() {
	    try {
	        // Any Throwable from isOpen or isStale counts as not connected, so the check never
	        // throws.
	        return latestConnection != null && latestConnection.isOpen() && !latestConnection.isStale();
	    } catch(Throwable th) {
	        return false;
	    }
	}

	/**
	 * Execute an HTTP request against the session host
	 *
	 * @param httpRequest request to execute
     * @param timeout socket timeout in milliseconds
	 * @return HTTP response
	 * @throws CliException on timeout or any other failure while executing the request
	 */
	public HttpResponse execute(HttpRequest httpRequest, long timeout) throws CliException {

       // GET THE HTTP RESPONSE FROM THE DEVICE
       HttpSessionCliCredentials httpCreds = getHttpSessionCredentials();

        // TODO: Come up with an approach where this isn't done for each command.
        SocketConfig socketConfig = connectionManager.getSocketConfig();
        // SocketConfig.copy keeps every other socket setting and replaces only SoTimeout. The
        // timeout given for the current call is stored on the shared manager and stays there until
        // the next call to execute.
        SocketConfig newSocketConfig = SocketConfig.copy(socketConfig).setSoTimeout((int)timeout).build();
        connectionManager.setSocketConfig(newSocketConfig);

        HttpResponse response = null;
        try {
           // The same host and localcontext are reused for every request, so state that the auth
           // setup placed in the context carries across calls.
           response = (HttpResponse)httpclient.execute(host, httpRequest, localcontext);
       }
        catch(SocketTimeoutException ste) {
            // This catch sits before the general one, so socket timeouts map to ERROR_TIMEOUT and
            // all other failures map to ERROR_HTTP.
            throw httpCreds.buildException(CliErrorCode.ERROR_TIMEOUT,
                    "Socket timeout during execution of HTTP request: " + ste.getMessage(), ste);
        }
        catch (Exception cpe) {
            throw httpCreds.buildException(CliErrorCode.ERROR_HTTP,
                   "Exception while executing HTTP request: " + cpe.getMessage(), cpe);
       }

       return response;
	}

    private SSLConnectionSocketFactory buildSSLSocketFactory(HttpSessionCliCredentials httpSessionCredentials)
            throws CliException {

        HttpSessionCliCredentials httpCreds = getHttpSessionCredentials();
        HostnameVerifier hostnameVerifier = initHostnameVerifier(httpCreds);
        SSLContext sslContext = initSslContext(httpCreds);
        String[] supportedProtocols = initSupportedProtocols(httpCreds);
        String[] supportedCipherSuites = initSupportedCipherSuites();

        SSLConnectionSocketFactory sslSocketFactory = null;

        try {
            String httpProxyAddress = httpSessionCredentials.getProxyAddress();
            // Uses the same blank-address rule as initConnectionSocketFactory, so plain and TLS
            // traffic either both go through the proxy or both connect directly.
            if (httpProxyAddress != null && httpProxyAddress.trim().length() > 0) {
                int httpProxyPort = httpSessionCredentials.getProxyPort();
                String targetHost = httpSessionCredentials.getHost();
                int targetPort = httpSessionCredentials.getPort();
                // The proxied factory also receives the target host and port, because it must
                // reach the device through the proxy and not connect to it directly.
                sslSocketFactory =
                    new HttpSSLSocksSocketFactory(sslContext, supportedProtocols, supportedCipherSuites,
                                                  hostnameVerifier, httpProxyAddress, httpProxyPort, targetHost, targetPort);
            } else {
                sslSocketFactory = new
                        SSLConnectionSocketFactory(sslContext, supportedProtocols, supportedCipherSuites,
                        hostnameVerifier);
            }
        }
        catch(Exception e) {
            // Failures while constructing either factory are reported as ERROR_HTTP CliExceptions,
            // so they reach the callback in connectAsync without being rewrapped.
            throw httpCreds.buildException(CliErrorCode.ERROR_HTTP,
			"Exception while creating SSL socket factory: " + e.getMessage(), e);
        }

        return sslSocketFactory;
    }



	/**
     * Overrides default implementation to asynchronously run a request command on target using an HTTP connection
     */
    @Override
    public void runCommandAsync(CliRunnerHttpRequestCommand command) {
        try {

            // The per-request socket timeout comes from the device timeout in the credentials and
            // is later applied by execute.
            int timeout = (int)getCredentials().getDeviceTimeout();

            if (!(command instanceof CliRunnerHttpRequestCommand)) {
                throw getCredentials().buildException(CliErrorCode.ERROR_UNSUPPORTED_COMMAND_TYPE,
                        "Request type " + command.getClass().getSimpleName() + " not supported by HTTP session.");
            }

            Value result = runCommand(command, timeout);
    		getSession().getSessionCallback().sessionRunCommandSuccess(result);
        }
        catch (CliException ex) {
            getSession().getSessionCallback().sessionFailure(ex);
        }
        catch (Throwable th) {
            // Anything that is not a CliException, including Errors, is reported as
            // UNSPECIFIED_ERROR with the throwable's message.
            getSession().getSessionCallback().sessionFailure(getCredentials().buildException(CliErrorCode.UNSPECIFIED_ERROR, th.getMessage(), th));
        }
    }

    private Value runCommand(CliRunnerHttpRequestCommand command, long timeout) throws CliException {
        // Builds the request from the command, runs it through execute, and converts the response
        // into a Value for the success callback.
        HttpResponse response = execute(buildHttpRequest(command), timeout);
    	return transformResponseToValue(response);
	}
}
