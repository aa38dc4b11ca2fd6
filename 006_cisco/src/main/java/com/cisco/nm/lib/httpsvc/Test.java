/*
 * Command-line driver for an HTTP service. It loads settings from a properties resource and from
 * the arguments, then fills a DAA repository for the first argument's authority. It creates an
 * HttpSvc for a base URL derived from that argument, then issues one GET or POST per remaining
 * argument, passing System.out as the output stream.
 */
package com.cisco.nm.lib.httpsvc;

import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.util.CredentialedHostname;
import com.cisco.nm.util.Str;

import java.net.URL;

/**
 * usage: httpsvc <base-URL> [ get:<rel-spec> | post:<rel-spec>:<post-data> ]...
 */
public class Test {
    private static void usage () {
        System.out.print ("usage: httpsvc <base-URL> [ get:<rel-spec> | post:<rel-spec>:<post-data> ]...\n" +
                          Env.instance ().getUsage ());
        System.exit (0);
    }

    public static void main (String args[]) throws Exception {
        SimpleRepository repository = new SimpleRepository ();
        try {
            Env.instance ().load ("/env.properties");
            // Only a copy of the arguments is handed to load. The returned array replaces args and
            // is the one indexed below.
            args = Env.instance ().load (args.clone ());
            if (Env.printUsage) {
                // usage calls System.exit, so control never comes back here.
                usage ();
                // doesn't return
            }

            // With no arguments left, this throws ArrayIndexOutOfBoundsException, which the catch
            // below prints.
            URL url = new URL (args[0]);
            CredentialedHostname chn = new CredentialedHostname (url.getAuthority ());
            repository.load (chn);
            if (Env.traceDAA) {
                System.out.print ("DAA Repository:\n" + repository.getExternalRepr ());
            }

            if (Env.debug) {
                System.out.println ("url:");
                System.out.println ("host      = " + url.getHost ());
                System.out.println ("path      = " + url.getPath ());
                System.out.println ("port      = " + url.getPort ());
                System.out.println ("protocol  = " + url.getProtocol ());
                System.out.println ("userInfo  = " + url.getUserInfo ());
                System.out.println ("chn:\n" + chn.toAscii ());
            }
            // Rebuilds the URL with chn._hostname as host while keeping protocol, port and path.
            // This constructor takes no user-info part.
            URL baseURL = new URL (url.getProtocol (),
                                   chn._hostname,
                                   url.getPort (),
                                   url.getPath ());
            System.out.println ("baseURL = " + baseURL);

            HttpSvc hs = HttpSvcFactory.create (new HttpParams ().setBaseURL (baseURL)
                                                .setOfflineMode (Env.record, Env.playback, Env.cliImg),
                                                repository);
            for (int i = 1; i < args.length; i++) {
                String arg = args[i];
                String method = "get";
                // Text before the first colon names the method, and without a colon the whole
                // argument is a GET relative spec. For example, "post:a/b:x=1" gives method "post"
                // and arg "a/b:x=1".
                int p = arg.indexOf (':');
                if (p > -1) {
                    method = arg.substring (0, p);
                    arg = arg.substring (p + 1);
                }
                // Any method other than "post", for example "put", falls through to get.
                if ("post".equals (method)) {
                    String relSpec   = null;
                    // Without a second colon, relSpec stays null and the whole remainder plus a
                    // newline is posted. With one, "a/b:x=1" gives relSpec "a/b" and data "x=1\n".
                    byte postData[] = (arg + '\n').getBytes ();
                    if ((p = arg.indexOf (':')) > -1) {
                        relSpec   = arg.substring (0, p);
                        postData = (arg.substring (p + 1) + '\n').getBytes ();
                    }
                    System.out.println ("relSpec = " + Str.quoted (relSpec));
                    System.out.println ("postData = " + Str.quoted (new String (postData)));
                    hs.post (relSpec, postData, System.out);
                } else {
                    hs.get (arg, System.out);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace ();
        } finally {
            // Dumps the repository again whether or not the requests failed.
            if (Env.traceDAA) {
                System.out.print ("DAA Repository:\n" + repository.getExternalRepr ());
            }
        }
        // The exit status is 0 even after an exception.
        System.exit (0);
    }
}
