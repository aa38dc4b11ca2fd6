/*
 * Checks whether a string is a dotted address of four decimal parts, each from 0 to 255. It prints
 * a diagnostic for every rejection except an out-of-range part.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import java.io.Serializable;
import java.util.StringTokenizer;

public class validation
    implements Serializable
{

    public validation()
    {
    }

    public static boolean valIPAddr(String str)
    {
        if(str == null || str.equals(""))
        {
            System.out.println("&&&&&&& IP string is null");
            return false;
        }
        if(str.indexOf(".") == -1)
        {
            System.out.println((new StringBuffer()).append("&&&&&&& str is :").append(str).toString());
            System.out.println("&&&&&&& dot not present");
            return false;
        }
        // StringTokenizer skips empty tokens, so doubled, leading or trailing dots are refused separately.
        StringTokenizer st = new StringTokenizer(str, ".");
        int nTokens = st.countTokens();
        if(nTokens != 4 || str.startsWith(".") || str.endsWith(".") || str.indexOf("..") != -1)
        {
            System.out.println("&&&&&&& doesn't have four elements");
            return false;
        }
        // Walks the four tokens and returns false at the first bad one; leaving the loop means all
        // four passed.
        do
        {
            if(!st.hasMoreTokens())
                break;
            try
            {
                int tmpNum = Integer.parseInt(st.nextToken());
                if(tmpNum < 0 || tmpNum > 255)
                    return false;
            }
            catch(NumberFormatException nfe)
            {
                System.out.println("&&&&&&& ip address contains non-integer values");
                return false;
            }
        } while(true);
        return true;
    }
}
