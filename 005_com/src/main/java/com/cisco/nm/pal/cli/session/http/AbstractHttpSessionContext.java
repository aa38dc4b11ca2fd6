/*
 * Holds the shared HTTP plumbing for session contexts whose subclasses actually send requests. It
 * turns a command's verb, URL path, raw header text and payload into an Apache HttpClient request,
 * and converts the response into a Value. It also builds the host, basic and digest credentials,
 * hostname verifier, protocol and cipher lists, and an SSL context with a custom trust manager.
 * All settings come from the session credentials, cast to HttpSessionCliCredentials, so HTTP
 * credentials must be set before any init helper runs. Errors surface as CliException built
 * through those credentials with the ERROR_HTTP code.
 */
package com.cisco.nm.pal.cli.session.http;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.command.CliRunnerHttpRequestCommand;
import com.cisco.nm.pal.cli.session.AbstractSessionContextBase;
import com.cisco.nm.pal.customhandler.http.HttpHandler;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.xml.bind.DatatypeConverter;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.AuthCache;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpOptions;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpTrace;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.auth.DigestScheme;
import org.apache.http.impl.client.BasicAuthCache;
import org.apache.http.message.BasicLineParser;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.CharArrayBuffer;
import org.apache.http.util.EntityUtils;
import org.apache.http.util.TextUtils;

/**
 * Subclasses supply only runCommandAsync; the lifecycle calls and the request, auth and TLS
 * helpers are shared here.
 */
public abstract class AbstractHttpSessionContext extends AbstractSessionContextBase {

    /**
     * Session passed in at construction; it supplies the callback for lifecycle notifications and
     * the description used as a prefix in debug logs.
     */
    private HttpSession session;

    public AbstractHttpSessionContext(HttpSession session) {
        this.session = session;
    }    


    /**
     * Reports success to the session callback at once, without opening any connection; the
     * priority argument is not used.
     */
    @Override
    public void startAsync(int priority) {
        getSession().getSessionCallback().sessionStartSuccess();
    }

    @Override
    public void stopAsync() {
        getSession().getSessionCallback().sessionStopSuccess();
    }

    @Override
    public void teardownAsync() {
        getSession().getSessionCallback().sessionTeardownSuccess();
    }

    @Override
    public void updateConnectionCredentials(CliCredentials credentials) {
        // no-op for HTTP sessions
    }

    /**
     * Each concrete context runs the command here, typically using the protected helpers below to
     * build the host, context, request and response Value.
     */
    public abstract void runCommandAsync(CliRunnerHttpRequestCommand command);

    protected HttpSession getSession() {
        return session;
    }

    /**
     * The cast throws ClassCastException if the session was given credentials of another type, so
     * every helper that reads HTTP settings depends on this.
     */
    protected HttpSessionCliCredentials getHttpSessionCredentials() {
        return (HttpSessionCliCredentials)getCredentials();
    }

    /**
     * Scheme, host and port all come from the credentials, so the same context can target either
     * http or https.
     */
    protected HttpHost initHost() throws CliException {
        HttpSessionCliCredentials httpCreds = getHttpSessionCredentials();
        return new HttpHost(httpCreds.getHost(), httpCreds.getPort(), httpCreds.getHttpScheme());
    }

    protected BasicHttpContext initContext() {
        return new BasicHttpContext();
    }

    /**
     * Splits raw header text into one string per logical header, joining folded continuation
     * lines. For example "A: 1\r\n  x\nB: 2" yields ["A: 1  x", "B: 2"], because the indented line
     * is appended, leading whitespace included, to the header before it.
     */
    protected List<String> headerStringToHeaderLines(String headersString ) {
        // Accepts both CRLF and bare LF line endings.
        String[] lines = headersString.split("\\r?\\n");
        List<String> processedLines = new LinkedList<String>();
        StringBuffer currentLine = null;
        for (int j = 0; j < lines.length; j++) {
            // Blank lines are skipped, so an empty string or one with only line breaks yields an
            // empty list.
            if (lines[j].length() > 0) {
                // lines starting with whitespace continue the previous header
                if (currentLine != null && Character.isWhitespace(lines[j].charAt(0))) {
                    currentLine.append(lines[j]);
                } else {
                    if (currentLine != null)
                        processedLines.add(currentLine.toString());
                    currentLine = new StringBuffer();
                    currentLine.append(lines[j]);
                }
            }
        }
        // The last header is still buffered when the loop ends and must be flushed here, or it
        // would be dropped.
        if (currentLine != null)
            processedLines.add(currentLine.toString());
        return processedLines;
    }

    /**
     * Turns the comma-separated method list into lowercase, trimmed names, e.g. " Basic, DIGEST "
     * becomes ["basic", "digest"]; an empty setting yields a single empty string, which matches
     * neither method.
     */
    protected List<String> getHttpAuthMethods(HttpSessionCliCredentials httpCreds) throws CliException {
        List<String> authMethodsUntrimmed = Arrays.asList(httpCreds.getHttpAuthMethods().toLowerCase().split(","));
        List<String> authMethods = new ArrayList<String>();
        for(String authMethodUntrimmed : authMethodsUntrimmed)
            authMethods.add(authMethodUntrimmed.trim());
        return authMethods;
    }

    /**
     * Plain holders for one form-data part; the subclass records whether the content is an
     * in-memory byte array or a stream.
     */
    protected static class MultiPartPart {
        String partName;
        String mimeType;
        String fileName;
    }
    protected static class BytesMultiPartPart extends MultiPartPart {
        byte[] bytes;
    }
    protected static class InputStreamMultiPartPart extends MultiPartPart {
        InputStream inputStream;
    }

    /**
     * Reads a map payload where each part is described by keys sharing a prefix: "<part>.fileName"
     * is required, "<part>.mimeType" is optional, and "<part>.bytes" or "<part>.inputStream" gives
     * the content. For example, keys "doc.bytes" and "doc.fileName" produce one byte part named
     * "doc" with MIME type application/octet-stream.
     */
    protected List<MultiPartPart> getMultiPartPartsFromPayloadValue(Value requestPayloadValue) throws CliException {
        List<MultiPartPart> multiPartParts = new ArrayList<MultiPartPart>();
        Map<String, Value> multipartMap;
        try {
            multipartMap = requestPayloadValue.asMap();
        } catch (TypeException te) {
            throw getCredentials().buildException(CliException.CliErrorCode.ERROR_HTTP, "For content type MULTIPART_FORM_DATA the payload value must be a map");
        }

        // A LinkedHashSet collapses the several keys of one part into a single name and keeps the
        // order in which the map first yields each part.
        Set<String> partNames =new LinkedHashSet<String>();
        for (Map.Entry<String, Value> entry : multipartMap.entrySet()) {
            String key = entry.getKey();
            // The prefix is cut at the last dot, so "a.b.bytes" gives the part name "a.b"; keys
            // with any other suffix are ignored.
            if (key.endsWith(".bytes") || key.endsWith(".inputStream") || key.endsWith(".fileName") || key.endsWith(".mimeType"))
                partNames.add(key.substring(0, key.lastIndexOf('.')));
        }

        for (String partName : partNames) {
            String mimeType;
            Value mimeTypeValue = multipartMap.get(partName + ".mimeType");
            if (mimeTypeValue == null)
                mimeType = "application/octet-stream";
            else
                mimeType = mimeTypeValue.asString();

            String fileNameKey = partName + ".fileName";
            Value fileNameValue = multipartMap.get(fileNameKey);
            // A part with content but no file name is rejected rather than sent without a
            // filename.
            if (fileNameValue == null)
                throw getCredentials().buildException(CliException.CliErrorCode.ERROR_HTTP, "Content type MULTIPART_FORM_DATA but no value was found for " + fileNameKey);
            String fileName = fileNameValue.asString();

            String bytesKey = partName + ".bytes";
            String inputStreamKey = partName + ".inputStream";
            Value bytesValue = multipartMap.get(bytesKey);
            Value inputStreamValue = multipartMap.get(inputStreamKey);
            // When both bytes and inputStream keys are present, bytes wins and the stream value is
            // not looked at.
            if (bytesValue != null) {
                Object bytesObject = bytesValue.asObject();
                byte[] bytes = null;
                if (bytesObject instanceof byte[]) {
                    bytes = (byte[])bytesObject;
                    BytesMultiPartPart part = new BytesMultiPartPart();
                    part.partName = partName;
                    part.bytes = bytes;
                    part.mimeType = mimeType;
                    part.fileName = fileName;
                    multiPartParts.add(part);
                } else {
                    throw getCredentials().buildException(CliException.CliErrorCode.ERROR_HTTP, "Content type MULTIPART_FORM_DATA but value found for " + bytesKey + " was not a byte array");
                }
            } else if (inputStreamValue != null) {
                Object inputStreamObject = inputStreamValue.asObject();
                InputStream inputStream = null;
                if (inputStreamObject instanceof InputStream) {
                    inputStream = (InputStream)inputStreamObject;
                    InputStreamMultiPartPart part = new InputStreamMultiPartPart();
                    part.partName = partName;
                    part.inputStream = inputStream;
                    part.mimeType = mimeType;
                    part.fileName = fileName;
                    multiPartParts.add(part);
                } else {
                    throw getCredentials().buildException(CliException.CliErrorCode.ERROR_HTTP, "Content type MULTIPART_FORM_DATA but value found for " + inputStreamKey + " was not an input stream handle");
                }
            } else {
                throw getCredentials().buildException(CliException.CliErrorCode.ERROR_HTTP, "Content type MULTIPART_FORM_DATA but no value was found for " + bytesKey + " or " + inputStreamKey);
            }
        }
        return multiPartParts;
    }

    /**
     * Builds the request in three steps: the verb picks the request class, parsed header text is
     * added, then the payload becomes the entity. Only entity-enclosing requests (POST, PUT,
     * PATCH) may carry a payload; for the others a payload raises an error and the request is
     * returned without an entity.
     */
    protected HttpRequest buildHttpRequest(CliRunnerHttpRequestCommand command) throws CliException {
        HttpRequest request = null;
        String requestUrlPathString = command.getUrlPath();
        HttpHandler.Verb verb = command.getVerb();
        switch (verb) {
            case POST:
                request = new HttpPost(requestUrlPathString);
                break;
            case DELETE:
                request = new HttpDelete(requestUrlPathString);
                break;
            case GET:
                request = new HttpGet(requestUrlPathString);
                break;
            case PUT:
                request = new HttpPut(requestUrlPathString);
                break;
            case PATCH:
                request = new HttpPatch(requestUrlPathString);
                break;
            case HEAD:
                request = new HttpHead(requestUrlPathString);
                break;
            case OPTIONS:
                request = new HttpOptions(requestUrlPathString);
                break;
            case TRACE:
                request = new HttpTrace(requestUrlPathString);
                break;
            default:
                throw getCredentials().buildException(CliException.CliErrorCode.ERROR_HTTP, "Don't know how to construct request for HTTP verb type: " + verb);
        }
        // Headers are added before the entity is set, so a Content-Type given in the header text
        // and the entity's own content type can both be present.
        String headers = command.getHeaders();
        if (headers != null)
            addHeadersToRequest(request, headers);
        Object requestPayload = command.getPayload();
        // GET, DELETE, HEAD, OPTIONS and TRACE do not implement HttpEntityEnclosingRequest, so
        // this branch returns them directly.
        if (!(request instanceof HttpEntityEnclosingRequest)) {
            if (requestPayload != null)
                throw getCredentials().buildException(CliException.CliErrorCode.ERROR_HTTP, "Requests with verb: " + verb + " may not have a payload");
            return request;
        }
        HttpEntityEnclosingRequest entityEnclosingRequest = (HttpEntityEnclosingRequest)request;
        HttpEntity entity;
        // A multipart payload must be a Value holding the part map; every other content type
        // expects the payload as a raw byte array.
        if (command.getPayloadContentType() == HttpHandler.PayloadContentType.MULTIPART_FORM_DATA) {
            entity = new AsyncMultipartEntity();
            populateMultipartEntityFromRequestPayloadValue((AsyncMultipartEntity)entity, (Value)requestPayload);
        } else 
        {
            byte[] requestPayloadBytes = (byte[])requestPayload;
            ContentType contentType;
            switch (command.getPayloadContentType()) {
                case TEXT_XML:
                    contentType = ContentType.TEXT_XML;
                    break;
                case TEXT_HTML:
                    contentType = ContentType.TEXT_HTML;
                    break;
                case APPLICATION_JSON:
                    contentType = ContentType.APPLICATION_JSON;
                    break;
                case APPLICATION_SVG_XML:
                    contentType = ContentType.APPLICATION_SVG_XML;
                    break;
                case APPLICATION_XHTML_XML:
                    contentType = ContentType.APPLICATION_XHTML_XML;
                    break;
                case APPLICATION_XML:
                    contentType = ContentType.APPLICATION_XML;
                    break;
                case APPLICATION_OCTET_STREAM:
                    contentType = ContentType.APPLICATION_OCTET_STREAM;
                    break;
                default:
                    // unspecified or TEXT_PLAIN payloads are sent as plain text
                    contentType = ContentType.TEXT_PLAIN;
                    break;
            }

            // A null payload on POST, PUT or PATCH leaves the request with no entity rather than
            // an empty body.
            entity = (requestPayloadBytes == null) ? null : new ByteArrayEntity(requestPayloadBytes, contentType);
        }

        entityEnclosingRequest.setEntity(entity);
        // The text is built only when debug logging is on, so header formatting and payload
        // decoding cost nothing otherwise.
        if (PALLogger.debugEnabled()) {
            PALLogger.logger.debug(getSession().getSessionDescription() + " request line:\n" +  request.getRequestLine().toString());

            Header[] allHeaders = request.getAllHeaders();
            if (allHeaders.length > 0) {
                String stringOfHeaders = headersToString(allHeaders);
                PALLogger.logger.debug(getSession().getSessionDescription() + " request headers:\n" + stringOfHeaders);
            }

            // Only byte-array payloads are logged, decoded with the platform default charset;
            // multipart Values are not printed.
            if ((requestPayload != null) && (requestPayload instanceof byte[]))
                PALLogger.logger.debug(getSession().getSessionDescription() + " request payload:\n" + new String((byte[])requestPayload));
        }
        return request;
    }

    /**
     * Produces one "Name:Value" line per header, each ending in a newline, for the debug log.
     */
    private String headersToString(Header[] allHeaders) {
        StringBuffer headersBuf = new StringBuffer();
        for (int i = 0; i < allHeaders.length; i++)
            headersBuf.append(allHeaders[i].getName()).append(":").append(allHeaders[i].getValue()).append("\n");
        return headersBuf.toString();
    }

    /**
     * Each logical line is parsed into a header by HttpCore's BasicLineParser and appended with
     * addHeader, so repeated names are kept as separate headers, not replaced.
     */
    private void addHeadersToRequest(HttpRequest request, String headersString) {
        List<String> processedLines = headerStringToHeaderLines(headersString);
        Header header;
        BasicLineParser basicLineParser = new BasicLineParser();
        for (String processedLine : processedLines) {
            CharArrayBuffer charBuffer = new CharArrayBuffer(processedLine.length());
            charBuffer.append(processedLine);
            header = basicLineParser.parseHeader(charBuffer);
            request.addHeader(header);
        }
    }

    /**
     * Wraps each decoded part in a ByteArrayBody or InputStreamBody carrying its MIME type and
     * file name, adding them in the order the parts were read.
     */
    private void populateMultipartEntityFromRequestPayloadValue(AsyncMultipartEntity multipartEntity, Value requestPayloadValue) throws CliException {
        List<MultiPartPart> multipartParts = getMultiPartPartsFromPayloadValue(requestPayloadValue);
        for (MultiPartPart multipartPart : multipartParts) {
            if (multipartPart instanceof BytesMultiPartPart) {
                multipartEntity.addPart(multipartPart.partName, new ByteArrayBody(((BytesMultiPartPart)multipartPart).bytes, multipartPart.mimeType, multipartPart.fileName));
            } else if (multipartPart instanceof InputStreamMultiPartPart) {
                multipartEntity.addPart(multipartPart.partName, new InputStreamBody(((InputStreamMultiPartPart)multipartPart).inputStream, multipartPart.mimeType, multipartPart.fileName));
            } else {
                throw getCredentials().buildException(CliException.CliErrorCode.ERROR_HTTP, "Unknown multipart part type : " + multipartPart.getClass().getSimpleName());
            }
        }
    }

    /**
     * Wraps the response in a Value holding a CliRunnerHttpResponseSyncImpl; any failure during
     * this, including reading the body, becomes an ERROR_HTTP CliException that keeps the cause.
     */
    protected Value transformResponseToValue(HttpResponse response) throws CliException {
        if (response == null)
            throw getCredentials().buildException(CliException.CliErrorCode.ERROR_HTTP, "HTTP Response was null");

        try {
            HttpEntity entity = response.getEntity();
            // A streaming body is read fully into memory and swapped for a ByteArrayEntity with
            // the same content type, so the wrapped response no longer depends on the live stream.
            if ((entity != null) && entity.isStreaming()) {
                    byte[] byteArray = EntityUtils.toByteArray(entity);
                    response.setEntity(new ByteArrayEntity(byteArray, ContentType.get(entity)));
            }
            return new Value(new CliRunnerHttpResponseSyncImpl(response));
        } catch (Exception e) {
            throw getCredentials().buildException(CliException.CliErrorCode.ERROR_HTTP, "Exception while constructing HTTP respnse: " + e.getMessage(), e);
        }
    }

    /**
     * Registers username and password credentials for each listed method, scoped to this host,
     * port and scheme name, and records matching auth schemes in an AuthCache keyed by host.
     */
    protected void initAuthMethods(HttpHost host, CredentialsProvider credentialsProvider, HttpContext localcontext) throws CliException {
        HttpSessionCliCredentials httpCreds = getHttpSessionCredentials();
        List<String> authMethods = getHttpAuthMethods(httpCreds);
        Boolean authPreemptive = httpCreds.getHttpPreemptive();
        // The cache holds one scheme per host, so when both methods are listed the digest scheme
        // put later replaces the basic one.
        AuthCache authCache = new BasicAuthCache();
        if (authMethods.contains("basic")) {
            String username = httpCreds.getHttpUsername();
            String password = httpCreds.getHttpPassword();
            credentialsProvider.setCredentials(
                     new AuthScope(host.getHostName(), host.getPort(), AuthScope.ANY_REALM, "basic"),
                     new UsernamePasswordCredentials(username, password));
            BasicScheme basicScheme = new BasicScheme();
            authCache.put(host, basicScheme);
        }
        if (authMethods.contains("digest")) {
            String username = httpCreds.getHttpUsername();
            String password = httpCreds.getHttpPassword();
            DigestScheme digestScheme = new DigestScheme();
            String httpAuthDigestRealm = httpCreds.getHttpAuthDigestRealm();
            // A blank realm is reset to null so the credentials below fall back to
            // AuthScope.ANY_REALM instead of matching only an empty realm.
            if ((httpAuthDigestRealm != null) && (httpAuthDigestRealm.trim().length() > 0))
                digestScheme.overrideParamter("realm", httpAuthDigestRealm);
            else
                httpAuthDigestRealm = null;
            String httpAuthDigestNonce = httpCreds.getHttpAuthDigestNonce();
            if ((httpAuthDigestNonce != null) && (httpAuthDigestNonce.trim().length() > 0))
                digestScheme.overrideParamter("nonce", httpAuthDigestNonce);
            credentialsProvider.setCredentials(
                    new AuthScope(host.getHostName(), host.getPort(), (httpAuthDigestRealm == null) ? AuthScope.ANY_REALM : httpAuthDigestRealm, "digest"),
                    new UsernamePasswordCredentials(username, password));
            // The digest scheme carries any realm or nonce set above, which is what a preemptive
            // digest attempt would use.
            authCache.put(host, digestScheme);
        }
        // Only with preemptive auth is the cache set under the HttpClient context attribute name,
        // so the scheme is sent on the first request; otherwise the credentials are used only
        // after the server returns a challenge.
        if (authPreemptive)
            localcontext.setAttribute("http.auth.auth-cache", authCache);
    }

    /**
     * Maps the strategy setting to a verifier: empty means "strict", "strict" and "browser" both
     * give DefaultHostnameVerifier, "allow_all" gives NoopHostnameVerifier, and any other value
     * raises an error.
     */
    protected HostnameVerifier initHostnameVerifier(HttpSessionCliCredentials httpCreds) throws CliException {
        String hostnameVerificationStrategy = httpCreds.getHttpHostnameVerificationStrategy();
        if (hostnameVerificationStrategy.length() == 0)
            hostnameVerificationStrategy = "strict";
        HostnameVerifier verifier;
        if (hostnameVerificationStrategy.equals("allow_all")) {
            verifier = NoopHostnameVerifier.INSTANCE;
        } else if (hostnameVerificationStrategy.equals("browser")) {
            verifier = new DefaultHostnameVerifier();
        } else if (hostnameVerificationStrategy.equals("strict")) {
            verifier = new DefaultHostnameVerifier();
        } else {
            throw httpCreds.buildException(CliException.CliErrorCode.ERROR_HTTP, "Unknown hostname verification strategy: " + hostnameVerificationStrategy);
        }
        return verifier;
    }

    /**
     * Uses the protocols from the credentials, or the https.protocols system property when those
     * are blank, e.g. "TLSv1.2 , TLSv1.3" becomes ["TLSv1.2", "TLSv1.3"].
     */
    protected String[] initSupportedProtocols(HttpSessionCliCredentials httpCreds) throws CliException {
        String enabledSecureProtocolsString = httpCreds.getEnabledSecureProtocols();
        if ((enabledSecureProtocolsString == null) || (enabledSecureProtocolsString.trim().length() == 0))
            enabledSecureProtocolsString = System.getProperty("https.protocols");
        return split(enabledSecureProtocolsString);
    }

    /**
     * Cipher suites come only from the https.cipherSuites system property; null is returned when
     * it is unset or blank.
     */
    protected String[] initSupportedCipherSuites() {
        final String cipherSuitesString = System.getProperty("https.cipherSuites");
        return split(cipherSuitesString);
    }

    /**
     * Returns null, not an empty array, for blank input, so callers can tell that no list was
     * given.
     */
    private static String[] split(final String s) {
        if (TextUtils.isBlank(s)) {
            return null;
        }
        // The pattern takes up spaces on both sides of each comma, but not tabs or spaces at
        // either end of the string.
        return s.split(" *, *");
    }

    /**
     * Builds an SSL context whose only trust manager is the custom one made below; no key managers
     * are given, and the context uses the default random source.
     */
    protected SSLContext initSslContext(HttpSessionCliCredentials httpCreds) throws CliException {
        SSLContext sslContext = null;
        String x509ServerCertificate = httpCreds.getHttpsX509ServerCertificate();
        String trustCondition = httpCreds.getHttpTustCondition();
        // An empty trust condition means "default", the same as giving it explicitly.
        if (trustCondition.length() == 0)
            trustCondition = "default";
        try {
            X509TrustManager trustManager = initTrustManager(x509ServerCertificate,  trustCondition);
            // Any failure, whether loading the trust store, parsing the certificate or creating
            // the context, is wrapped in a single ERROR_HTTP exception.
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null,  new X509TrustManager[] { trustManager },  null);
        } catch (Exception e) {
            throw httpCreds.buildException(CliException.CliErrorCode.ERROR_HTTP, "failed to build SSL context: " + e.getMessage(), e);
        }
        return sslContext;
    }

    /**
     * Combines the JVM default trust manager with an optional one that trusts just the single
     * server certificate from the credentials.
     */
    private X509TrustManager initTrustManager(String x509ServerCertificate,  String trustCondition) 
            throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException, CliException {
        KeyStore nullTrustStore = null;
        // Initialising a TrustManagerFactory with a null KeyStore makes it use the JVM's default
        // trust store.
        X509TrustManager defaultX509TrustManager = createTrustManagerFromKeyStore(nullTrustStore);
        // Loading with null creates an empty in-memory store, so the transient manager trusts only
        // the certificate added to it.
        KeyStore transientTrustStore= KeyStore.getInstance(KeyStore.getDefaultType());
        transientTrustStore.load(null, null);
        X509TrustManager transientX509TrustManager = null;
        if ((x509ServerCertificate != null) && (x509ServerCertificate.trim().length() > 0)) {
            X509Certificate certificate = derStringToCertificate(x509ServerCertificate.trim());
            // A random alias keeps the entry name unique; the alias is not used anywhere else.
            transientTrustStore.setCertificateEntry(UUID.randomUUID().toString(), certificate);
            transientX509TrustManager = createTrustManagerFromKeyStore(transientTrustStore);
        }
        return new PalX509TrustManager(defaultX509TrustManager, transientX509TrustManager,  trustCondition);
    }

    /**
     * If the factory returns several X509 trust managers, the last one in the array is used; if it
     * returns none, an error is raised.
     */
    private X509TrustManager createTrustManagerFromKeyStore(KeyStore trustStore) throws  NoSuchAlgorithmException , KeyStoreException , CliException {
        TrustManagerFactory defaultTrustManagerFactory= TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        defaultTrustManagerFactory.init(trustStore);
        TrustManager[] trustManagers = defaultTrustManagerFactory.getTrustManagers();
        X509TrustManager x509TrustManager = null;
        for (int i = 0; i < trustManagers.length; i++)
            if (trustManagers[i] instanceof X509TrustManager)
                x509TrustManager = (X509TrustManager)trustManagers[i];
        if (x509TrustManager == null)
            throw getHttpSessionCredentials().buildException(CliException.CliErrorCode.ERROR_HTTP, "Cannot find X509 Trust Manager");
        return x509TrustManager;
    }

    /**
     * Applies the trust condition before delegating server checks; client checks and accepted
     * issuers go only to the default manager.
     */
    private class PalX509TrustManager implements X509TrustManager {

        private X509TrustManager defaultTrustManager;
        private X509TrustManager transientTrustManager;
        private String trustCondition;

        public PalX509TrustManager(X509TrustManager defaultTrustManager, X509TrustManager transientTrustManager,  String trustCondition) {
            this.defaultTrustManager = defaultTrustManager;
            this.transientTrustManager = transientTrustManager;
            this.trustCondition = trustCondition;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager.checkClientTrusted(chain, authType);
        }

        /**
         * "always" accepts any chain, and "self_signed" accepts any one-certificate chain. A
         * longer chain under "self_signed" gets the same checks as "default", and any other
         * condition is rejected.
         */
        @Override
        public void checkServerTrusted(final X509Certificate[] chain,           final String authType)  throws CertificateException {
            if (trustCondition.equals("always")) {
                return;
            } else if (trustCondition.equals("self_signed") && chain.length == 1) {
                return;
            } else if (!trustCondition.equals("default") && !trustCondition.equals("self_signed")) {
                throw new CertificateException("Unknown PAL trust condition: \"" + trustCondition);
            } else {
                // The pinned certificate is tried first; if it does not validate the chain, the
                // default store decides, so either store can accept the server.
                if (transientTrustManager != null) {
                    try {
                        transientTrustManager.checkServerTrusted(chain,  authType);
                    } catch (CertificateException ce) {
                        defaultTrustManager.checkServerTrusted(chain,  authType);
                    }
                } else {
                    defaultTrustManager.checkServerTrusted(chain,  authType);
                }
            }
        }

        /**
         * The pinned certificate is not listed here, only the default store's issuers.
         */
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return defaultTrustManager.getAcceptedIssuers();
        }
    }

    /**
     * Takes a base64 text of an encoded certificate, decodes it to bytes and parses them as X.509;
     * each stage reports its own ERROR_HTTP message.
     */
    private X509Certificate derStringToCertificate(String derString) throws CliException {
        X509Certificate certificate = null;
        byte[] bytes = null;
        try {
            bytes = DatatypeConverter.parseBase64Binary(derString);
        } catch (IllegalArgumentException iae) {
            throw getHttpSessionCredentials().buildException(CliException.CliErrorCode.ERROR_HTTP, "Cannot parse DER string: " + iae.getMessage(), iae);
        }
        try {
            ByteArrayInputStream certificateInputStream = new ByteArrayInputStream(bytes);            
            // The X.509 factory returns a Certificate, which is cast to X509Certificate.
            certificate = (X509Certificate)CertificateFactory.getInstance("X.509").generateCertificate(certificateInputStream);
        } catch (CertificateException ce) {
            throw getHttpSessionCredentials().buildException(CliException.CliErrorCode.ERROR_HTTP, "Cannot create X509 server certificate: " + ce.getMessage(), ce);
        }
        return certificate;
    }
}
