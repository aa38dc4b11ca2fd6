/*
 * Serializable pair of a command string and its interactive-response strings.
 */
package com.cisco.nm.xms.xdi.ags.config;

import java.io.Serializable;

public class Command implements Serializable {
    public String command;
    public String[] interactiveResponses;
}
