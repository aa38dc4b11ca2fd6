/*
 * Parses the XML-wrapped output of a certificate listing into Certificate objects for a
 * CryptoCertificateModel. accept collects the whole response and pulls the text of the first
 * xml_show_result element. split cuts that text into one chunk per certificate, and consume turns
 * each chunk into a Certificate that accept adds to the model. Each chunk ends with a CA Cert
 * line.
 */
package com.cisco.nm.dice.pkgs.features.ssl.cli;

import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.Certificate;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.util.XmlHelper;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ShowCertificate implements CliResponseHandlerIf,SerializedTableRegExpParserDef {

    public transient CryptoCertificateModel     _model;
    public static final String _2 = "Subject://s(//S+)";
    public String _subject;
    public ShowCertificate(CryptoCertificateModel model) {
        _model = model;
    }


    /**
     * Every line is appended after a newline, so the collected text starts with one; all parsing
     * happens only once the stream reaches its end.
     */
    public void accept(InputStream in) throws Exception {

        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String inputStr = "";

        while(true)
        {
            String line = br.readLine();

            if(line == null)
            {
                //replace all the \r's with spaces to make the line continuous
                inputStr = inputStr.replace('\r',' ');
                Log.println("INPUT STR == "+inputStr);

                //create an input stream from the inputStr

                InputStream ins = new ByteArrayInputStream(inputStr.getBytes());

                //create a DOM using the xmlhelper
                Document doc = XmlHelper.getDOM(ins);

                //get the node value from the document
                NodeList parameterlist = doc.getElementsByTagName("xml_show_result");



                String output = "";


                // A missing element or empty text leaves output empty, which yields no
                // certificates.
                if(parameterlist.item(0) != null && parameterlist.item(0).getFirstChild() != null && parameterlist.item(0).getFirstChild().getNodeValue() != null)
                    output = ((parameterlist.item(0).getFirstChild().getNodeValue())).trim();

                if(output.indexOf("All Certificate Files Loaded") != -1)
                {
                              // 29 is the length of "All Certificate Files Loaded:", so everything
                              // up to and including that heading is dropped and only the listing
                              // after it remains.
                              output = output.substring(output.indexOf("All Certificate Files Loaded:")+29);
                }

                // Any text after the last CA Cert line belongs to no chunk and is discarded.
                Vector v = split(new ByteArrayInputStream(output.getBytes()));

                int size = v.size();

                for(int i =0;i<size;i++)
                {


                    InputStream bin = new ByteArrayInputStream(v.elementAt(i).toString().getBytes());

                    Certificate cert  = consume(bin);
                    _model.addCertificate(cert);

                }

                return;

            }
            else
               inputStr = inputStr + "\n" + line;
        }
    }

    /**
     *
     * @param in is the inputstream from the split function
     */
    public Certificate consume(InputStream in) throws IOException {

        // Each value is taken from one past the index of ": ", so it keeps the leading space:
        // "Issuer: CN=a" gives " CN=a". Labelled lines are tested before the catch-all file-name
        // branch, so a Subject line never becomes the file name.
        Certificate cert = new Certificate();

        BufferedReader br = new BufferedReader(new InputStreamReader(in));

        while(true)
        {
             String line = br.readLine();

             Log.println("LINE == "+line);

              if(line == null)
              {
                  return cert;
              }
              else if((line.indexOf("Subject:")) != -1)
              {
                  cert.setSubject(line.substring(line.indexOf(": ")+1));

                  Log.println("Cert name == "+line.substring(0,line.indexOf(":")));

              }
              else if((line.indexOf("Issuer:")) != -1)
              {
                  cert.setIssuer(line.substring(line.indexOf(": ")+1));
              }
              else if((line.indexOf("Not Before:")) != -1)
              {
                  cert.setValidFrom(line.substring(line.indexOf(": ")+1));
              }
              else if((line.indexOf("Not After:")) != -1)
              {
                  cert.setValidTill(line.substring(line.indexOf(": ")+1));
              }
              else if((line.indexOf("CA Cert:")) != -1)
              {
                  // Any CA Cert line without the word FALSE marks the certificate as a CA; this
                  // branch only ever sets the flag to true.
                  if(line.indexOf("FALSE") == -1)
                  {
                      cert.setCA(true);
                  }
              }
              else if((line.trim().length()) != 0 && line.indexOf(":") != -1)
              {
                  // Any other non-blank line is taken as the file name, up to its first colon.
                  // Lines without a colon are skipped.
                  cert.setfileName(line.substring(0,line.indexOf(":")));

                  Log.println("Cert name == "+line.substring(0,line.indexOf(":")));

              }



        }

    }

    /**
     * Accepts an input stream and returns a vector of strings
     * containing one cert each
     *
     * @return a vector with one string per certificate
     * @param in
     * @throws IOException
     */
    public Vector split(InputStream in) throws IOException {

        // Lines are buffered and a chunk is closed each time a line contains "CA Cert:", so that
        // line ends its certificate's chunk; a partial chunk left at end of input is not returned.
        Vector v = new Vector();
        BufferedReader br = new BufferedReader(new InputStreamReader(in));

        String buf = "";
        while(true)
        {
                String line = br.readLine();
                if(line == null)
                {
                    return v;
                }
                else{
                    buf = buf+line+"\n";
                    if((line.indexOf("CA Cert:")) != -1)
                    {
                        v.addElement(new String(buf));
                        System.out.println("BUFFER "+buf);
                        buf ="";
                    }

                    }
        }

    }
}
