/*
 * Captures a Netty full HTTP response as plain values when constructed: protocol and version,
 * status code and reason phrase, headers in arrival order, and the body decoded to a string. The
 * getters return these stored values, so nothing reads the Netty message after the constructor
 * returns. The body charset comes from the charset parameter of the Content-Type header and falls
 * back to ISO-8859-1 when the header or parameter is absent. payloadIsXml reads the same header to
 * classify the body.
 */
package com.cisco.nm.pal.cli.session.http;

import com.cisco.nm.pal.cli.runner.command.CliRunnerHttpResponse;

import io.netty.handler.codec.http.FullHttpResponse;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

public class CliRunnerHttpResponseAsyncImpl implements CliRunnerHttpResponse {
    
    private String protocol;
    private int majorVersion;
    private int minorVersion;
    private String payloadAsString;
    private String reasonPhrase;
    private int statusCode;
    private Map<String,String> headers;
    
    public CliRunnerHttpResponseAsyncImpl(FullHttpResponse httpResponse) throws IOException {
        this.protocol = httpResponse.getProtocolVersion().protocolName();
        this.majorVersion = httpResponse.getProtocolVersion().majorVersion();
        this.minorVersion = httpResponse.getProtocolVersion().minorVersion();
        this.statusCode = httpResponse.getStatus().code();
        
        // The LinkedHashMap keeps header order; a header name repeated in the response keeps only
        // its last value, in the position where it first appeared.
        this.headers = new LinkedHashMap<String,String>();
        for (Map.Entry<String, String> header : httpResponse.headers().entries()) {
            headers.put(header.getKey(), header.getValue());
        }
        
        this.reasonPhrase = httpResponse.getStatus().reasonPhrase();
        
        // The headers must already be copied at this point, because getContentTypeHeaderValue
        // reads the stored map.
        Charset charset = Charset.forName("ISO-8859-1");
        String contentTypeHeaderValue = getContentTypeHeaderValue();
        if (contentTypeHeaderValue != null) {
            int charsetIndex = contentTypeHeaderValue.indexOf("charset");
            if (charsetIndex > 0){
                // Example: for text/html; charset="UTF-8"; q=1 the text after charset is ="UTF-8";
                // q=1. Its first segment before a semicolon is ="UTF-8", and removing equals signs
                // and quotes, then trimming, leaves UTF-8. Charset.forName throws for an unknown
                // or malformed name, which fails construction.
                String charsetName = contentTypeHeaderValue.substring(charsetIndex + 7).split(";")[0]
                        .replace("=", "").replace("\"", "").trim();
                charset = Charset.forName(charsetName);
            }
        }
        this.payloadAsString = httpResponse.content().toString(charset);
    }
    
    @Override
    public String getProtocol() {
        return protocol;
    }

    @Override
    public int getMajorVersion() {
        return majorVersion;
    }

    @Override
    public int getMinorVersion() {
        return minorVersion;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getReasonPhrase() {
        return reasonPhrase;
    }

    @Override
    public String getPayloadAsString() throws IOException {
        return this.payloadAsString;
    }

    private String getContentTypeHeaderValue() {
        // Header names are compared ignoring case, so "content-type" is found as well.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                return header.getValue();
            }
        }
        return null;
    }
    
    /**
     * Only the media type before the first semicolon counts, and it is compared case-sensitively:
     * text/xml, or any application type ending in xml such as application/soap+xml, is XML. A
     * missing Content-Type header means the payload is not XML.
     */
    @Override
    public boolean payloadIsXml() {
        String contentTypeHeaderValue = getContentTypeHeaderValue();
        String contentTypeString = null;
        if (contentTypeHeaderValue != null) {
            contentTypeString = contentTypeHeaderValue.split(";")[0];
        }
        if (contentTypeString != null && (contentTypeString.equals("text/xml")
                || (contentTypeString.startsWith("application") && contentTypeString.endsWith("xml")))) {
            return true;
        }
        return false;
    }
}
