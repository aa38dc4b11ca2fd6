/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.cisco.nm.pal.cli.session.http;

public class HttpRequestRunner {
}
