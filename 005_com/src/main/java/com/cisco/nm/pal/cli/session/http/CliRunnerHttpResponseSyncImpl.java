/*
 * Adapts an Apache HttpClient response to the CliRunnerHttpResponse interface by reading the
 * wrapped response on every call instead of copying it. Headers are rebuilt into a new ordered map
 * on each call. The payload and XML detection both go through the response entity, so a response
 * without an entity yields a null payload and is never treated as XML.
 */
package com.cisco.nm.pal.cli.session.http;

import com.cisco.nm.pal.cli.runner.command.CliRunnerHttpResponse;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class CliRunnerHttpResponseSyncImpl implements CliRunnerHttpResponse {
    
    private HttpResponse httpResponse;
    
    public CliRunnerHttpResponseSyncImpl(HttpResponse httpResponse) throws IOException {
        this.httpResponse = httpResponse;
    }

    @Override
    public String getProtocol() {
        return httpResponse.getProtocolVersion().getProtocol();
    }

    @Override
    public int getMajorVersion() {
        return httpResponse.getProtocolVersion().getMajor();
    }

    @Override
    public int getMinorVersion() {
        return httpResponse.getProtocolVersion().getMinor();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String,String> headers = new LinkedHashMap<String,String>();
        // A header name that appears more than once keeps only its last value.
        for (Header header : httpResponse.getAllHeaders()) {
            headers.put(header.getName(), header.getValue());
        }
        return headers;
    }
    
    @Override
    public int getStatusCode() {
        return httpResponse.getStatusLine().getStatusCode();
    }

    @Override
    public String getReasonPhrase() {
        return httpResponse.getStatusLine().getReasonPhrase();
    }

    /**
     * EntityUtils.toString consumes the entity's content stream, so for a streamed entity a second
     * call may not return the body again.
     */
    @Override
    public String getPayloadAsString() throws IOException {
        HttpEntity entity = httpResponse.getEntity();
        if (entity != null)
        {
            return EntityUtils.toString(entity);
        }
        return null;
    }
    
    /**
     * The entity's own Content-Type is used here, not the headers map. The media type before any
     * semicolon must equal text/xml, or start with application and end with xml; the comparison is
     * case-sensitive.
     */
    @Override
    public boolean payloadIsXml() {
        HttpEntity entity = httpResponse.getEntity();
        if (entity != null) {
            Header contentType = entity.getContentType();
            String contentTypeString = null;
            if (contentType != null) {
                String contentTypeHeaderValue = contentType.getValue();
                contentTypeString = contentTypeHeaderValue.split(";")[0];
            }
            if (contentTypeString != null && (contentTypeString.equals("text/xml")
                    || (contentTypeString.startsWith("application") && contentTypeString.endsWith("xml")))) {
                return true;
            }
        }
        return false;
    }
}
