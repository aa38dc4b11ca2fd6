/*
 * Stand-in for the XML document class of the IBM XML4J parser, which is not served. The project
 * only names the type, as the documents a CMF appliance hands out over RMI. See README.md,
 * "Stand-ins".
 */
package com.ibm.xml.parser;

import java.io.Serializable;

public class TXDocument implements Serializable {
}
