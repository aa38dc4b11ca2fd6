package com.cisco.nm.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

// Scans an argument file for command-line arguments.

public class FileArgScanner
{

    public FileArgScanner()
        {}


    /**
     * Tokens are runs of characters above space; '#' starts a comment up to end of line. Quotes
     * get no special treatment, so a token cannot contain spaces.
     */
    static public String[] scan(String filename) throws Exception
    {

        Vector<String> argv = new Vector<String>();
        BufferedReader inp  = new BufferedReader(new InputStreamReader(new FileInputStream(filename)));

        String s; char c;
        // Labels let the inner scan resume either the next line or the same line after a token.
        loop1: while( (s = inp.readLine()) != null ){
            int p = 0;
	    int len = s.length();
            loop2: while( p < len && (c = s.charAt(p)) != '#' ){
                if( c > ' ' ){
                    int beg = p; 
                    while( true ){
                        if( p >= len )                   { argv.addElement(s.substring(beg, len)); continue loop1; }
                        // A '#' right after a token still ends the token and the line; the comment
                        // is cut off at the '#'.
                        if( (c = s.charAt(p)) == '#' )   { argv.addElement(s.substring(beg, len)); continue loop1; }
                        if( c <= ' ' )                   { argv.addElement(s.substring(beg, p));   continue loop2; }
                        p++;
                    }//while
                }else{
                    p += 1;
                }//if
            }//while
        }//while

        // The reader is closed only on success, so an exception leaves the file open.
        inp.close();

        String[] result = new String[argv.size()];
        argv.copyInto(result);
        return result;
    }


    public static void main(String[] args){
        for( int i = 0; i < args.length; i++ ){
            try { 
                    String argv[] = scan(args[i]);
                    for( int j = 0; j < argv.length; j++ ) System.out.println("\"" + argv[j] + "\"");
            } catch(Exception ex){ ex.printStackTrace(); }
        }//for
    }




}
