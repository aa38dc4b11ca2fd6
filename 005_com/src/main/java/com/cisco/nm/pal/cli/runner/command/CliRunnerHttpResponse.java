/*
 * Read-only view of an HTTP response: status line parts, header map and payload, where reading the
 * payload as text may throw IOException.
 */
package com.cisco.nm.pal.cli.runner.command;

import java.io.IOException;
import java.util.Map;

public interface CliRunnerHttpResponse {
    public String getProtocol();
    public int getMajorVersion();
    public int getMinorVersion();
    public Map<String,String> getHeaders();
    public int getStatusCode();
    public String getReasonPhrase();
    public String getPayloadAsString() throws IOException;
    public boolean payloadIsXml();
}
