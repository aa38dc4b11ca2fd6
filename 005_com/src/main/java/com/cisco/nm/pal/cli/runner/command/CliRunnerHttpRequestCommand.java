/*
 * Mutable description of an HTTP request run as a command: URL path, verb, a header string,
 * payload content type and payload. The no-argument constructor sets nothing, so each value is
 * filled in through its setter and reads as null until then.
 */
package com.cisco.nm.pal.cli.runner.command;

import com.cisco.nm.pal.customhandler.http.HttpHandler;

public class CliRunnerHttpRequestCommand extends CliRunnerCommand {

	private String urlPath;
	private HttpHandler.Verb verb;
	private String headers = null;
	private HttpHandler.PayloadContentType payloadContentType;
	/**
	 * Typed as Object; the getter returns whatever was last set.
	 */
	private Object payload = null;
    
	public CliRunnerHttpRequestCommand() {
    }

    public String getUrlPath() {
		return urlPath;
	}

	public void setUrlPath(String urlPath) {
		this.urlPath = urlPath;
	}

	public HttpHandler.Verb getVerb() {
		return verb;
	}

	public void setVerb(HttpHandler.Verb verb) {
		this.verb = verb;
	}

	public Object getPayload() {
		return payload;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
	}
    
    public void setHeaders(String s){
        headers = s;
    }

	public HttpHandler.PayloadContentType getPayloadContentType() {
		return payloadContentType;
	}

	public void setPayloadContentType(HttpHandler.PayloadContentType payloadContentType) {
		this.payloadContentType = payloadContentType;
	}

    public String getHeaders(){
        return headers;
    }
}
