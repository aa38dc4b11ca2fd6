/*
 * Stand-in for the ORO NetComponents library, which is not served: the members its callers use,
 * handing on to commons-net, its successor. See README.md, "Stand-ins".
 */
package com.oroinc.net.tftp;

/** A TFTP client: commons-net's, which sends and receives files as this library's did. */
public class TFTPClient extends org.apache.commons.net.tftp.TFTPClient {
}
