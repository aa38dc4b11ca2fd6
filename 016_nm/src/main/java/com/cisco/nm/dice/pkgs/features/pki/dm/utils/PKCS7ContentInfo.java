package com.cisco.nm.dice.pkgs.features.pki.dm.utils;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.Principal;
import java.security.cert.CertPath;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.util.encoders.Base64;

public class PKCS7ContentInfo {

   /**
    *
    * This class deals with decoding a PKCS#7 ContentInfo Object.
    *
    * Supports only SignedData Content Type.
    * 
    * id-data ::= OBJECT IDENTIFIER
    *
    * data ::= OCTET STRING
    *
    * TYPE-IDENTIFIER ::= CLASS {
    *            &id    OBJECT IDENTIFIER UNIQUE,
    *            &Type } WITH SYNTAX {&Type IDENTIFIED BY &id}
    *
    *
    * ContentType
    * id-signedData OBJECT-IDENTIFIER ::= {
    *                      iso(1)
    *                      member-body(2)
    *                       us(840)
    *                       rsadsi(113549)
    *                       pkcs(1)
    *                       pkcs-7(7)
    *                       signedData(2)
    *             }
    *
    * ContentInfo ::=  SEQUENCE {
    *
    *     contentType  ContentType,
    *
    *     content   [0] EXPLICIT ANY DEFINED BY contentType OPTIONAL }
    *
    *
    * SignedData ::= SEQUENCE {
    *        version INTEGER,
    *        digestAlgorithms DigestAlgorithmIdentifiers,
    *        contentInfo ContentInfo,
    *   * [0] * IMPLICIT   certificates  CertificateSet OPTIONAL,
    *   * [1] IMPLICIT   crls
    *            CertificateRevocationLists OPTIONAL,
    *        signerInfos SignerInfos }
    *
    *
    *
    */


   /**
    * Debug flag.
    */
   private static final boolean DEBUG = false;


   /**
    * PKCS#7 Object Start Identifier.
    */
   public static final String PEM_HDR_PKCS7_BEGIN = "-----BEGIN PKCS7-----\n";

   /**
    * PKCS#7 Object End Identifier.
    */
   public static final String PEM_HDR_PKCS7_END = "\n-----END PKCS7-----";
   /**
    * PKCS#7 Object Start Identifier.
    */
   public static final String PEM_HDR_PKCS7_SIGNED_BEGIN = "-----BEGIN PKCS #7 SIGNED DATA-----\n";

   /**
    * PKCS#7 Object End Identifier.
    */
   public static final String PEM_HDR_PKCS7_SIGNED_END = "\n-----END PKCS #7 SIGNED DATA-----";

   /**
    * PKCS#7 Object Content.
    */
   private PKCS7Content content;

   /**
    * Constructor.
    *
    * @param is InputStream
    * @exception Exception if an error occurs.
    */
   public PKCS7ContentInfo(InputStream is) throws Exception {
      byte[] content = DMHelper.toByteArray(is);
      // The PKCS#7 ASN1 structure binary data starts with 30 82 if it is one SEQUENCE.
      if ((0xff & content[0]) == 0x30 && (0xff & content[1]) == 0x82) {
         decodeASN1(content);
      } else {
         // The bytes become text through the platform default charset. The Base64 body and headers
         // are ASCII, so this only matters for surrounding text.
         decodePEM(new String(content));
      }
   }

   /**
    * Constructor.
    *
    * @param pemData String in PEM format.
    * @exception Exception if an error occurs.
    */
   public PKCS7ContentInfo(String pemData) throws Exception {
      decodePEM(pemData);
   }

   /**
    * Constructor.
    *
    * @param derData byte[] in DER format.
    * @exception Exception if an error occurs.
    */
   public PKCS7ContentInfo(byte[] derData) throws Exception {
      decodeASN1(derData);
   }

   /**
    * Decode a binary ASN.1 content in PEM format.
    *
    * @param pemData String in PEM format.
    * @exception Exception if an error occurs.
    */
   public void decodePEM(String pemData) throws Exception {
      String hdr = PEM_HDR_PKCS7_BEGIN;

      int beginIdx = -1, endIdx = -1;

      // The header constants end, and the end markers start, with a bare "\n". CRLF input must be
      // folded first or no marker would match.
      pemData = pemData.replaceAll("\r\n", "\n");
      //Remove carriage return characters if any.

      beginIdx = pemData.indexOf(PEM_HDR_PKCS7_BEGIN);
      endIdx = pemData.indexOf(PEM_HDR_PKCS7_END);

      // The fallbacks apply only when both markers of the previous style are missing. If just one
      // of them is found, that style is kept and the range check below rejects it.
      if ( beginIdx<0 && endIdx<0 ) {
         beginIdx = pemData.indexOf(PEM_HDR_PKCS7_SIGNED_BEGIN);
         endIdx = pemData.indexOf(PEM_HDR_PKCS7_SIGNED_END);
         hdr = PEM_HDR_PKCS7_SIGNED_BEGIN;
      }
      if ( beginIdx<0 && endIdx<0 ) {
         // This end marker needs a trailing newline, so a certificate block at the very end of the
         // text without one is not found.
         beginIdx = pemData.indexOf("-----BEGIN CERTIFICATE-----\n");
         endIdx = pemData.indexOf("-----END CERTIFICATE-----\n");
         hdr = "-----BEGIN CERTIFICATE-----\n";
      }

      // The header and end markers must both be present, with the end at or after the start. A
      // range shorter than the header makes substring throw, which is reported as a decoding error
      // rather than a header error.
      if (beginIdx >=0 && endIdx>=0 && endIdx >= beginIdx) {
         try {
            // The end constants begin with "\n", so endIdx is the newline before the end line and
            // that newline is excluded. For "-----BEGIN PKCS7-----\nABCD\n-----END PKCS7-----",
            // beginIdx is 0, the header length is 22, endIdx is 26 and the result is "ABCD".
            String base64Data = pemData.substring(beginIdx+hdr.length(),endIdx);
            // The extracted Base64 text goes to standard output on every PEM decode.
            System.out.println(base64Data);

            byte[] derData = Base64.decode(base64Data);
            // Decode the data.

            decodeASN1(derData);
         } catch (Exception e) {
            if (Env.showInternalExceptions) {
               Log.printStackTrace(e);
            }
            // The cause is dropped from the thrown exception. Its stack trace appears only when
            // Env.showInternalExceptions is set.
            throw new Exception("Error decoding the content." );
         }
      }
      else
         throw new Exception("Invalid PEM header." );
   }

   /**
    * Decode a binary ASN.1 content.
    *
    * @param derData byte[] in DER format.
    * @exception Exception if an error occurs.
    */
   public void decodeASN1(byte[] derData) throws Exception {
      ASN1InputStream asn1Stream = new ASN1InputStream(new ByteArrayInputStream(derData));
      // Only the first ASN.1 object is read, and any trailing bytes are ignored. A top-level value
      // that is not a SEQUENCE fails the cast with a ClassCastException.
      ASN1Sequence contentInfo = (ASN1Sequence)asn1Stream.readObject(); // read the ASN1 structure

      DERObjectIdentifier contentType = (DERObjectIdentifier)contentInfo.getObjectAt(0);
      // content is [0] EXPLICIT, so getObject() yields the inner SignedData SEQUENCE. A
      // ContentInfo without its optional content has no element 1 and throws here.
      DERTaggedObject content = (DERTaggedObject)contentInfo.getObjectAt(1);

      String contentTypeOID = contentType.getId();

      // Type 2 is SignedData.
      if ( contentTypeOID.equals(PKCS7Content.getTypeOID(2)))
         this.content = new PKCS7SignedData((ASN1Sequence)content.getObject());
      else
         throw new Exception("Unsupported content type." );
   }

   /**
    * Gets the PKCS#7 Content of the PKCS#7 object.
    *
    * @return the PKCS#7 Content of this object.
    */
   public PKCS7Content getContent() {
      // This is never null once a constructor has returned, since every decode path either sets it
      // or throws. A failed later decode call keeps the earlier value.
      return content;
   }

   private ASN1Sequence readSequence(ASN1InputStream asn1Stream) {
      ASN1Sequence seq = null;
      return seq;
   }

   /**
    * Decode the given PKCS#7 file and extract the
    * Certificates from it.
    *
    * @param fileName String Name of the PKCS#7 file.
    * @return X509Certificate[] of certificates present in the file.
    * @exception com.cisco.nm.dice.DiceException if there is any error.
    */
   public static X509Certificate[] getCerts(String fileName)
      throws DiceException
   {
      X509Certificate[]  certs = null;
      PKCS7ContentInfo   pkcs7 = null;
      InputStream        is    = null;

      is = DMHelper.getFileInputStream(fileName, "PKCS#7");
      try {
         pkcs7 = new PKCS7ContentInfo(is);
         // decodeASN1 only ever stores a PKCS7SignedData, so this cast holds for any object that
         // was built.
         PKCS7SignedData signedData = (PKCS7SignedData)pkcs7.getContent();
         certs = signedData.getCertificates();
         // A bare Exception is used so the Throwable handler below turns it into the generic
         // "Cannot decode" message.
         if( certs == null || certs.length == 0 ) {
            throw new Exception();
         }
         // This caller needs at least the CA and the SSL certificate, so a single certificate is
         // rejected with its own message.
         if (certs.length < 2) {
            throw new DiceException(
                    "The PKCS#7 file contains only one certificate. " +
                    "Specify a PKCS#7 file containing the CA and " +
                    "SSL certificate.");
         }
         return certs;
      }
      catch(DiceException e){
         // The rethrow keeps the specific message from the check above instead of the generic one
         // below.
         throw e;
      }
      catch (Throwable e) {
          if (Env.showInternalExceptions) {
              Log.printStackTrace(e);
          }
          throw new DiceException(
              "Cannot decode the certificates. " +
              "Specify a valid PKCS#7 file containing the certificates.");
      }
      finally {
         try {
            is.close();
         } catch (Exception e) {
            if (Env.showInternalExceptions) {
               Log.printStackTrace(e);
            }
         }
      }
   }

   /**
    * Decode the given PKCS#7 file and extract the
    * Certificates and Paths from it.
    *
    * @param fileName String Name of the PKCS#7 file.
    * @return CertPath[] of the certificate paths present in the file.
    */
   public static CertPath[] getCertPathsFromFile(String fileName) throws DiceException {
      // Certificates here come from CertificateFactory, not from this class's decoder. Paths are
      // then built from whatever order the factory returns.
      X509Certificate[] certs = getCertsFromFile(fileName);
      return buildCertPaths(certs);
   }

   /**
    * Decode the given PKCS#7 file and extract the
    * Certificates from it.
    *
    * @param fileName String Name of the PKCS#7 file.
    * @return X509Certificate[] of certificates present in the file.
    */
   public static X509Certificate[] getCertsFromFile(String fileName) throws DiceException {
      CertificateFactory cf = null;
      X509Certificate    cert = null;
      X509Certificate[]  certs = null;
      InputStream        is    = null;
      Collection         c     = null;
      Iterator           itr   = null;
      Vector             vec = new Vector();

      try {
         // Read the file
         is = DMHelper.getFileInputStream(fileName, "PKCS#7");

         // Decode the file using CertificateFactory
         cf = CertificateFactory.getInstance("X.509");
         // The X.509 CertificateFactory accepts a PKCS#7 structure or a series of certificates, in
         // DER or PEM form.
         c = cf.generateCertificates(is);

         itr = c.iterator();
         while (itr.hasNext()) {
            cert = (X509Certificate)itr.next();
            vec.addElement(cert);
         }
         // An empty file body yields a zero-length array rather than an error, unlike getCerts.
         certs = new X509Certificate[vec.size()];
         vec.toArray(certs);
         return certs;
      } catch (DiceException e)
      {
         throw e;
      }
      catch (Exception e) {
         if (Env.showInternalExceptions) {
            Log.printStackTrace(e);
         }
         throw new DiceException("Cannot decode the certificates. Specify a valid PKCS#7 file containing the certificates.");
      }
      finally {
         if (is != null) {
            try {
               is.close();
            } catch (Exception e) {
               if (Env.showInternalExceptions) {
                  Log.printStackTrace(e);
               }
            }
         }
      }

   }


   /**
    * This builds one CertPath per certificate that does not issue any other certificate in the
    * array. Each list runs from the top issuer found at index 0 down to that certificate at the
    * end. It returns null if no X.509 CertificateFactory is available.
    */
   public static CertPath[] buildCertPaths(X509Certificate[] certs) {

      // Store certificates and certificate path against the subject
      // names in respective HashMaps.
      HashMap certMap = new HashMap();
      HashMap certPathMap = new HashMap();
      // A record of subjects which are CAs. Paths are not built for
      // these certificates.
      HashMap subCAMap = new HashMap();

      CertPath[] certPaths = null;

      Vector path = null;
      Boolean flag = new Boolean(true);
      X509Certificate issuer;
      Principal subjectName = null, issuerName = null;
      CertificateFactory cf = null;
      try{
         cf = CertificateFactory.getInstance("X.509");
      }
      catch (CertificateException e) {
          if (Env.showInternalExceptions) {
              Log.printStackTrace(e);
          }
          return null;
      }

      // Build a HashMap with certificates as values and
      // subject names as keys.
      for(int i = 0; i < certs.length; i++){
         // Certificates are keyed by subject DN, so a later certificate with the same subject
         // replaces an earlier one.
         certMap.put(certs[i].getSubjectDN(), certs[i]);
      }

      // Building the certificate paths
      for(int i = 0; i < certs.length; i++){
         issuer = null;
         subjectName = certs[i].getSubjectDN();
         issuerName = certs[i].getIssuerDN();

         // A subject already recorded as an issuer is skipped, because its chain is a prefix of a
         // path built lower down. For [root, intermediate, leaf] in either order, only the leaf
         // gets a path.
         if( subCAMap.get(subjectName) == null) {
            // Only subjects not already recorded as issuers of other
            // certificates are processed.

            path = (Vector)certPathMap.get(issuerName);
            if (path != null) {
               // Get the path of an earlier certificate and add
               // the current certificate to the path.
               path = new Vector(path);
               path.addElement(certs[i]);
               // The extended path is also stored under this subject, so a certificate it issued,
               // if met later, appends to it.
               certPathMap.put(subjectName, path);
               // Record that the issuer has gone 'downstream'
               subCAMap.put(issuerName, flag);
            }
            else {
               // The current certificate represents a new path.
               // Follow the path upwards until we reach the trusted root.
               path = new Vector();

               path.addElement(certs[i]);
               // A self-issued certificate is treated as a root and its path is just itself.
               if( !subjectName.equals(issuerName) ) {
                  // If the subject is issuer then it is a trusted root CA.
                  // Otherwise get the issuer of the current certificate.
                  issuer = (X509Certificate)certMap.get(issuerName);

                  // The walk stops at a self-issued certificate or when the issuer is not in the
                  // array. In the second case the path starts at the highest certificate found.
                  while (issuer != null ) {
                     subjectName = issuer.getSubjectDN();
                     issuerName = issuer.getIssuerDN();
                     // Record that the current subject has gone 'downstream'
                     subCAMap.put(subjectName, flag);
                     // Add the issuer to the top of the path
                     path.insertElementAt(issuer, 0);
                     if( subjectName.equals(issuerName) )
                        // Reached the root
                        break;
                     // Find the next issuer in the map.
                     // If there are more than one issuer with the same name,
                     // only one of these certificates are considered.
                     issuer = (X509Certificate)certMap.get(issuerName);
                  }
               }
               // The path is stored under the subject that started the walk. subjectName was
               // overwritten inside the loop, so it cannot be used here.
               certPathMap.put(certs[i].getSubjectDN(), path);
            }
         }
      }

      // One slot for each certificate not recorded as an issuer. With a 3-certificate chain root
      // to intermediate to leaf, the map holds the root and the intermediate, giving 3 - 2 = 1
      // slot.
      certPaths = new CertPath[certs.length - subCAMap.size()];
      // Enumerate thru the certificates and find only those which
      // have not gone 'downstream'  in any path. Because, paths
      // for such certificates are subsets of paths of certificates
      // 'downstream'.

      int pathIdx = 0;
      for(int i = 0; i < certs.length; i++){
         subjectName = certs[i].getSubjectDN();
         if( subCAMap.get(subjectName) == null) {
            try {
               // pathIdx is incremented before generateCertPath runs. If that call throws, the
               // slot stays null and later paths still go into the following slots.
               certPaths[pathIdx++] = cf.generateCertPath((Vector)certPathMap.get(subjectName));
            } catch (CertificateException e1) {
                if (Env.showInternalExceptions) {
                    Log.printStackTrace(e1);
                }
            }
         }
      }

      return certPaths;

   }




   public static void main(String args[]) throws Exception {

      if(args.length < 1) {
         System.out.println("Specify the PKCS#7 file name.");
         return;
      }

      X509Certificate[] certs = getCertsFromFile(args[0]);

      buildCertPaths(certs);

   }

   public static void testPEM() throws Exception {
      String pkcs7PEM =
            "-----BEGIN PKCS7-----\nMIIN5gYJKoZIhvcNAQcCoIIN1zCCDdMCAQExADALBgkqhkiG9w0BBwGggg27MIIDSTCCArKgAwIBAgIBADANBgkqhkiG9w0BAQQFADB8MQswCQYDVQQGEwJJTjESMBAGA1UECBMJVGFtaWxuYWR1MRAwDgYDVQQHEwdDaGVubmFpMRkwFwYDVQQKExBUZXN0IFN5c3RlbXMgSW5jMQ8wDQYDVQQLEwZUZXN0LUExGzAZBgNVBAMTElJvb3RDQS1UZXN0UHVycG9zZTAeFw0wNDA0MDUxNjI1NTFaFw0wNTA0MDUxNjI1NTFaMHwxCzAJBgNVBAYTAklOMRIwEAYDVQQIEwlUYW1pbG5hZHUxEDAOBgNVBAcTB0NoZW5uYWkxGTAXBgNVBAoTEFRlc3QgU3lzdGVtcyBJbmMxDzANBgNVBAsTBlRlc3QtQTEbMBkGA1UEAxMSUm9vdENBLVRlc3RQdXJwb3NlMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDOI9qkKxf0IPX+TZstzzV1KYyUhl63q5mZF6zU7D8pTx02ZAXu3w8X5PupC9307gBOjjTLzkt+/THnB4TT0+ieuLGUgDV/uWt+v8vl8NhNdQdFHTCmFZ6R45MV3n03jiHyBbYOWPs9mIOImMOvbz5pbNTD/LJjvKtrSpP2HuEZHQIDAQABo4HaMIHXMB0GA1UdDgQWBBROgJ8DWgXnKk7IkaWwISv3YAdwZjCBpwYDVR0jBIGfMIGcgBROgJ8DWgXnKk7IkaWwISv3YAdwZqGBgKR+MHwxCzAJBgNVBAYTAklOMRIwEAYDVQQIEwlUYW1pbG5hZHUxEDAOBgNVBAcTB0NoZW5uYWkxGTAXBgNVBAoTEFRlc3QgU3lzdGVtcyBJbmMxDzANBgNVBAsTBlRlc3QtQTEbMBkGA1UEAxMSUm9vdENBLVRlc3RQdXJwb3NlggEAMAwGA1UdEwQFMAMBAf8wDQYJKoZIhvcNAQEEBQADgYEAQZRmnrBczvD3UZSsQpAFZrCk/3YgD2Mu2WY9+KJ4Hij/7csSWT1DmCuoUfa+6E+hPkzmpbF0SCsa4oE/RgzBawRH3jcv05Jb+aff6VywUwx5Jf2tMwe1/dFV7QcRW0SFnLsQgUoOOSsIPQw4Z/SbIaBtjV8He/iH4oaSh872QnMwggNZMIICwqADAgECAgEBMA0GCSqGSIb3DQEBBAUAMHwxCzAJBgNVBAYTAklOMRIwEAYDVQQIEwlUYW1pbG5hZHUxEDAOBgNVBAcTB0NoZW5uYWkxGTAXBgNVBAoTEFRlc3QgU3lzdGVtcyBJbmMxDzANBgNVBAsTBlRlc3QtQTEbMBkGA1UEAxMSUm9vdENBLVRlc3RQdXJwb3NlMB4XDTA0MDQwNTE2MjY1MVoXDTA1MDQwNTE2MjY1MVowgYsxCzAJBgNVBAYTAklOMRIwEAYDVQQIEwlUYW1pbG5hZHUxEDAOBgNVBAcTB0NoZW5uYWkxGTAXBgNVBAoTEFRlc3QgU3lzdGVtcyBJbmMxDzANBgNVBAsTBlRlc3QtQTEqMCgGA1UEAxMhSW50ZXJtZWRpYXRlQ0EtbGV2ZWwxLVRlc3RQdXJwb3NlMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCurh42ipU1P5g6hbzlyLrfPVoOtHI7EREbbW9/MbvmDWRCm62NJvxN/F2MT8coz12eGZd1xpxNsQPxE5ikC/9nawfod3iVCWxPiaspXFCg2KsaLgAh+ylxrIv0H6A6F74JBJWw194H1Zkpe7fpwPo1UqM6iNLQbkruuf6wKuaB7wIDAQABo4HaMIHXMB0GA1UdDgQWBBQKOAV08O4L3id9izdipwTkHEA/nzCBpwYDVR0jBIGfMIGcgBROgJ8DWgXnKk7IkaWwISv3YAdwZqGBgKR+MHwxCzAJBgNVBAYTAklOMRIwEAYDVQQIEwlUYW1pbG5hZHUxEDAOBgNVBAcTB0NoZW5uYWkxGTAXBgNVBAoTEFRlc3QgU3lzdGVtcyBJbmMxDzANBgNVBAsTBlRlc3QtQTEbMBkGA1UEAxMSUm9vdENBLVRlc3RQdXJwb3NlggEAMAwGA1UdEwQFMAMBAf8wDQYJKoZIhvcNAQEEBQADgYEAjxm82TQBBvkkn8z6DUJVSpk9yxyJkbZWl9Zu/MGxI698TDN++sQfO/pupG08K+e5SEYZRDS/zPoh8eZnQD3vkIp0iTmgvKMWI8fp8D+dKxW2gJmkvKxrqyhhN8EwC4QNla2HI/5KQHs5jFui5Ea/GcFtt7j+uEwt+0PdtjnErbgwggNpMIIC0qADAgECAgECMA0GCSqGSIb3DQEBBAUAMIGLMQswCQYDVQQGEwJJTjESMBAGA1UECBMJVGFtaWxuYWR1MRAwDgYDVQQHEwdDaGVubmFpMRkwFwYDVQQKExBUZXN0IFN5c3RlbXMgSW5jMQ8wDQYDVQQLEwZUZXN0LUExKjAoBgNVBAMTIUludGVybWVkaWF0ZUNBLWxldmVsMS1UZXN0UHVycG9zZTAeFw0wNDA0MDUxNjI3NTlaFw0wNTA0MDUxNjI3NTlaMIGLMQswCQYDVQQGEwJJTjESMBAGA1UECBMJVGFtaWxuYWR1MRAwDgYDVQQHEwdDaGVubmFpMRkwFwYDVQQKExBUZXN0IFN5c3RlbXMgSW5jMQ8wDQYDVQQLEwZUZXN0LUExKjAoBgNVBAMTIUludGVybWVkaWF0ZUNBLWxldmVsMi1UZXN0UHVycG9zZTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAs2RthpdcOisrYLCJzWXp5MB79EDRLa3u9rCYxeE9faIXCY+rxt3skZZsk1BnEAer29YzBNO2OY+Tvpklhy8UQDo2ZYBUTNHYFcUYDIM4VJYRrHWaSwjfEeeA/t1J2F7gxq+fW4L8yuwJ0B4a7ApTxKfIQwoTPYHX0jMZFX3OONsCAwEAAaOB2jCB1zAdBgNVHQ4EFgQUbMlSjhUL8mwDyFhBWYy3OwDSNWwwgacGA1UdIwSBnzCBnIAUCjgFdPDuC94nfYs3YqcE5BxAP5+hgYCkfjB8MQswCQYDVQQGEwJJTjESMBAGA1UECBMJVGFtaWxuYWR1MRAwDgYDVQQHEwdDaGVubmFpMRkwFwYDVQQKExBUZXN0IFN5c3RlbXMgSW5jMQ8wDQYDVQQLEwZUZXN0LUExGzAZBgNVBAMTElJvb3RDQS1UZXN0UHVycG9zZYIBATAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBAUAA4GBACSuHU20Ehq62WBrgLL917oFC5WSXnzvbUTcIh/k5Nct8co5TPVUDzoSPam60SolXPn5Jzn3KVx8dTl4Gxxq7+4admmCnmiCaYTmbBVHB9cQgua0FqLndHKfVueYkrEf2yHdec8Bi0aswQsvQaQ5jO5BqUHxq2wS6GAtuuqFP8+oMIIDoDCCAwmgAwIBAgIBAzANBgkqhkiG9w0BAQQFADCBizELMAkGA1UEBhMCSU4xEjAQBgNVBAgTCVRhbWlsbmFkdTEQMA4GA1UEBxMHQ2hlbm5haTEZMBcGA1UEChMQVGVzdCBTeXN0ZW1zIEluYzEPMA0GA1UECxMGVGVzdC1BMSowKAYDVQQDEyFJbnRlcm1lZGlhdGVDQS1sZXZlbDItVGVzdFB1cnBvc2UwHhcNMDQwNDA1MTYyOTA0WhcNMDUwNDA1MTYyOTA0WjCBhDELMAkGA1UEBhMCSU4xEjAQBgNVBAgTCVRhbWlsbmFkdTEQMA4GA1UEBxMHQ2hlbm5haTEZMBcGA1UEChMQVGVzdCBTeXN0ZW1zIEluYzEPMA0GA1UECxMGVGVzdC1BMSMwIQYDVQQDExpTU0xDZXJ0aWZpY2F0ZS1UZXN0UHVycG9zZTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAvkBFQkUqeLIrQnrk1a7MNVZgazZSbnF6oHRpGTthDAGAP4zlAcp8bqWlNG29bT/Sp6b8ohLHMPPQFuKVnx63cXUAKW9kw0Iz46SogisSexRDHwjRgn33EDY4jPS9hzVDWq0zLGvh/uVf9K2oTUZS5a/sC56Z/dOnu3z6ZW1LDIsCAwEAAaOCARcwggETMAkGA1UdEwQCMAAwLAYJYIZIAYb4QgENBB8WHU9wZW5TU0wgR2VuZXJhdGVkIENlcnRpZmljYXRlMB0GA1UdDgQWBBRAQRkHlSN2pvsZ4XvN/Wmbyma+mDCBuAYDVR0jBIGwMIGtgBRsyVKOFQvybAPIWEFZjLc7ANI1bKGBkaSBjjCBizELMAkGA1UEBhMCSU4xEjAQBgNVBAgTCVRhbWlsbmFkdTEQMA4GA1UEBxMHQ2hlbm5haTEZMBcGA1UEChMQVGVzdCBTeXN0ZW1zIEluYzEPMA0GA1UECxMGVGVzdC1BMSowKAYDVQQDEyFJbnRlcm1lZGlhdGVDQS1sZXZlbDEtVGVzdFB1cnBvc2WCAQIwDQYJKoZIhvcNAQEEBQADgYEASx3wu7zSFpgbSK9Hy9bJxYrTZAABJ1GP7MPFxN+lkOK5sHhXR8bqM39Ir/DA+mSaS13r4K0XZH83bfJz7GRsazNrHgmPIShCf4cfsZ0wLolsJLuFw6l5ZQq33qY6B1rX/r/TXjzxQpX7Ukx/5YfKWRtvafKofOd+7GIMNn5vuM4xAA==\n-----END PKCS7-----";
      PKCS7ContentInfo pkcs7 = new PKCS7ContentInfo(pkcs7PEM);
      PKCS7Content content = pkcs7.getContent();
      // Type 2 is SignedData.
      if (content.getType() == 2) {
         System.out.println("Content Type: Signed Data");
         X509Certificate[] certs = ((PKCS7SignedData)content).getCertificates();
         ContentInfo signedContent = ((PKCS7SignedData)content).getSignedContent();
         System.out.println("Signed content type: " + signedContent.getContentType().getId());
         System.out.println("Signed content: " + signedContent.getContent());
         if( certs != null) {
            for(int i=0; i<certs.length; i++ ) {
               System.out.println("-----CERTIFICATE " + (i+1) + "-----");
               System.out.println(certs[i].toString());
            }
         }
         else {
            System.out.println("No certificates");
         }
      }

   }

}
