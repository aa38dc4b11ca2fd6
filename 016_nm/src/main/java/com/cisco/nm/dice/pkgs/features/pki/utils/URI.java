package com.cisco.nm.dice.pkgs.features.pki.utils;

import java.util.StringTokenizer;

/**
 * Each field stays null when the URI lacks that part.
 */
public class URI
{
    public String protocol, username, password, host, path;

    /**
     * Split a URI into its component parts
     * @throws Exception on string parse errors
     */
    public URI
        (
        String url
        ) throws Exception
        {
        StringTokenizer st = new StringTokenizer(url, "/");
        String token = null;
        int idx = 0;

        if ((idx = url.indexOf("://")) == -1)
            throw new Exception();

        // path is set only when something follows the first '/' after the host; "host" and "host/"
        // leave it null.
        token = url.substring(idx + 3);

        /* Get everything after the first '/' following the host */

        if ((idx = token.indexOf("/")) != -1 && (idx + 1 < token.length()))
            path = token.substring(idx + 1);

        /* First token should be protocol */
        protocol = st.nextToken();

        // protocol keeps its trailing ':', for example "ftp:".
        if ( protocol.endsWith(":") == false )
            throw new Exception();

        /* Second token should be user@host, user optional */
        token = st.nextToken();
        // The first '@' splits user info from the host, and the host keeps any ":port".
        if ((idx = token.indexOf("@")) != -1)
            {
            host = token.substring(idx + 1);

            /* If @ is present, second part of token may be user[:pass] */

            String userInfo = token.substring(0, idx);

            // The split is at the first ':', so the password may itself contain ':'.
            if ((idx = userInfo.indexOf(":")) != -1)
                {
                username = userInfo.substring(0, idx);
                // The password is answered at a prompt, so escapeUserInfo's escapes come out.
                password = userInfo.substring(idx + 1).replace("%40", "@")
                    .replace("%3A", ":").replace("%2F", "/");
                }
            else
                username = userInfo;
            }
        else
            host = token;
        }

    /**
     * @param includePassword include password in string
     * @return reconstituted uri
     */
    public String toString(boolean includePassword)
        {
        StringBuffer sb = new StringBuffer();

        // protocol already ends with ':', so only "//" is added.
        sb = sb.append(protocol).append("//");

        if ( username != null )
            sb = sb.append(username);

        if ( includePassword && password != null )
            sb = sb.append(":").append(password);

        // '@' is written when a username is present or a password is included.
        if ( username != null || (password != null && includePassword) )
            sb = sb.append("@");

        sb = sb.append(host).append("/");

        if ( path != null )
            sb = sb.append(path);

        return sb.toString();
        }


    /**
    * If password is present in URL construct a url without, fails silently
    * returns "" on exception
    */
    public static String stripPassword(String url)
        {
        StringBuffer sb = new StringBuffer();
        StringTokenizer st = new StringTokenizer(url, "/");
        String token = null;
        int idx = 0;

        // Text without "://", or whose first token lacks ':', is returned unchanged. Any parse
        // exception, such as nothing after the scheme, gives "".
        if ( url.indexOf("://")==-1) 
          return url;
        
        try
            {
            token = st.nextToken();

            if ( token.endsWith(":") == false )
               return url;

            sb = sb.append(token).append("//");

            token = st.nextToken();

            /* If @ is present, second part of token may be user[:pass] */

            if ((idx = token.indexOf("@")) != -1)
                {
                String user = token.substring(0, idx);
                token = token.substring(idx+1);

                if ((idx = user.indexOf(":")) != -1)
                    user = user.substring(0, idx);

                sb = sb.append(user).append('@');
                }

            sb = sb.append(token);

            // Path segments are rejoined with single '/', so repeated slashes collapse and a
            // trailing '/' is dropped.
            while (st.hasMoreTokens())
                sb = sb.append('/').append(st.nextToken());
            }
        catch (Exception ex)
            { return ""; }

        return sb.toString();
        }

    /**
     * Escapes '@', ':' and '/' in a user name or password, which would otherwise end that part
     * of a URL early: "p@ss" becomes "p%40ss".
     */
    public static String escapeUserInfo(String s)
        {
        if (s == null)
            return s;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
            {
            char c = s.charAt(i);
            if (c == '@')
                sb.append("%40");
            else if (c == ':')
                sb.append("%3A");
            else if (c == '/')
                sb.append("%2F");
            else
                sb.append(c);
            }
        return sb.toString();
        }

}
