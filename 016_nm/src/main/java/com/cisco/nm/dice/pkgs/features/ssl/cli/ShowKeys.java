/*
 * Turns the XML-wrapped output of a key listing into Key objects added to a
 * CryptoCertificateModel. accept waits for the full response, extracts the text of the first
 * xml_show_result element and feeds it to the fixed-width table parser. The parser's row callback
 * builds one key per data row.
 */
package com.cisco.nm.dice.pkgs.features.ssl.cli;

import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.Key;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.util.XmlHelper;
import com.cisco.nm.lib.scope.DefaultContentHandler;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ShowKeys implements CliResponseHandlerIf,SerializedTableRegExpParserDef {

    transient CryptoCertificateModel     _model;
    public static final String _2 = "Subject://s(//S+)";
    public String _subject;
    public ShowKeys(CryptoCertificateModel model) {
        _model = model;
    }


    /**
     * Unlike ShowCertificate and ShowFiles, carriage returns are left in the text passed to the
     * XML parser.
     */
    public void accept(InputStream in) throws Exception {

        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String inputStr = "";

        while(true)
        {
            String line = br.readLine();

            if(line == null)
            {
            //create an input stream from the inputStr

            InputStream ins = new ByteArrayInputStream(inputStr.getBytes());



            //create a DOM using the xmlhelper
            Document doc = XmlHelper.getDOM( ins );


            //get the node value from the document
            NodeList parameterlist = doc.getElementsByTagName("xml_show_result");


            String output ="";

            if(parameterlist.item(0) != null && parameterlist.item(0).getFirstChild() != null && parameterlist.item(0).getFirstChild().getNodeValue() != null)
                output = (parameterlist.item(0).getFirstChild().getNodeValue()).trim();

            Log.println("OUTPUT =="+output);

            br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(output.getBytes())));

            // Table parse failures are printed and swallowed so accept still returns normally; any
            // keys already added stay in the model.
            try{
                Scope.parseFixedWidthTableWithSimpleHeader(br,
                    new DefaultContentHandler()
                {
                    public void endRow(Row r)
                    {
                        // Rows whose first column is the dashed separator are not keys. Columns 0,
                        // 1 and 3 give the file name, size and type; column 2 is only printed.
                        if(!(r.getElement(0).trim().equals("--------")))
                        {
                            Key key = new Key();
                            key.setFileName(r.getElement(0));
                            key.setSize(r.getElement(1));
                            key.setType(r.getElement(3));
                            _model.addKey(key);
                             System.out.println(" NODE VALUE == "+r.getElement(0));
                             System.out.println(" NODE VALUE == "+r.getElement(1));
                             System.out.println(" NODE VALUE == "+r.getElement(2));
                             System.out.println(" NODE VALUE == "+r.getElement(3));
                        }
                    }

                });
            }
            catch(Exception e)
            {
                e.printStackTrace();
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
