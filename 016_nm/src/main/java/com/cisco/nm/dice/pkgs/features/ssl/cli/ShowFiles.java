/*
 * Reads the XML-wrapped output of a file listing and sets the exportable flag on keys already held
 * in the model's crypto model. accept extracts the text of the first xml_show_result element and
 * skips its first three lines. It reads each five-column row: the first column names the key, the
 * fourth says whether it is exportable and the fifth gives the file type.
 */
package com.cisco.nm.dice.pkgs.features.ssl.cli;

import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.Key;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.util.XmlHelper;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ShowFiles implements CliResponseHandlerIf,SerializedTableRegExpParserDef {

    transient CryptoCertificateModel     _model;
    public ShowFiles(CryptoCertificateModel model) {
        _model = model;
    }


    /**
     * Carriage returns are turned into spaces before the DOM is built, and parsing starts only
     * once the whole response has been read.
     */
    public void accept(InputStream in) throws Exception {

        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String inputStr = "";
        String line;

        while(true)
        {
            line = br.readLine();
            if(line == null)
            {
                //replace all the \r's with spaces to make the line continuous
                inputStr = inputStr.replace('\r',' ');

                //create an input stream from the inputStr

                InputStream ins = new ByteArrayInputStream(inputStr.getBytes());

                //create a DOM using the xmlhelper
                Document doc = XmlHelper.getDOM(ins);

                //get the node value from the document
                NodeList parameterlist = doc.getElementsByTagName("xml_show_result");

                String output = "";

                if(parameterlist.item(0) != null && parameterlist.item(0).getFirstChild() != null && parameterlist.item(0).getFirstChild().getNodeValue() != null)
                    output = ((parameterlist.item(0).getFirstChild().getNodeValue())).trim();

                 Log.println("OUTPUT =="+output);

                br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(output.getBytes())));
                // skip the three header lines
                line = br.readLine();
                line = br.readLine();
                line = br.readLine();



                // Only rows that split into exactly five space-separated tokens are examined;
                // others, including blank lines, are skipped.
                for(line = br.readLine(); line != null; line = br.readLine())
                {
                      StringTokenizer st = new StringTokenizer(line, " ");
                      if(st.countTokens()==5)
                      {
                          String rVal [] = new String[5];

                          for(int i =0;i<5;i++)
                          {
                              rVal[i] = st.nextToken();
                              Log.println("rVal[i] is:"+rVal[i]);
                          }

                          String fileType = rVal[4];
                          Log.println("fileType is:"+fileType);

                          if ( fileType != null && fileType.trim().equals("KEY") ) {

                              // Keys are looked up by the first column; a name not already in the
                              // crypto model is ignored, so this pass never creates keys.
                              Key key = _model._absCryptoModel.getKey( rVal[0]);
                              Log.println("The key we just got from abscryptomodel is:"+key);

                              if (key != null) {
                                  // A fourth column of exactly "Yes" makes the key exportable; any
                                  // other text sets it to false.
                                  if(rVal[3].trim().equals("Yes"))
                                  {
                                      key.setExportable(true);
                                  }
                                  else
                                  {
                                      key.setExportable(false);
                                  }

                              }
                          }
                          else if( fileType == null || (!fileType.trim().equals("CERT")) )
                          {
                              // CERT and NONE rows are passed over, but a row of any other type
                              // ends the whole parse at once, leaving later rows unread.
                              if(!fileType.trim().equals("NONE"))
                                  return;
                          }
                      }
                }

                return;
            }
            else
            {
                inputStr = inputStr + "\n" + line;
            }
        }
    }
}
