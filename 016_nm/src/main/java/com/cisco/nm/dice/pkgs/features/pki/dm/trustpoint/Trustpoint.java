package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.X500DN;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMap;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMapModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.dm.utils.RSAUtil;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.io.Serializable;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Trustpoint represents a collection of objects (certificate chains and keys)
 * that are used by security protocols that use public key cryptography. It also
 * contains parameters required for certificate enrollment and renewal
 * 
 */

public class Trustpoint implements Serializable {

  static final String SENTINEL = "";

  // Enrollment options
  public static final int ENROLL_NONE = 0;

  public static final int ENROLL_IMPORT = 1;

  public static final int ENROLL_TFTP = 2;

  public static final int ENROLL_TERMINAL = 3;

  public static final int ENROLL_SCEP = 4;

  /**
   * Indexed by the ENROLL_* constants; NONE and IMPORT have no description.
   */
  public static final String[] ENROLL_STR = {
      SENTINEL,
      SENTINEL,
      EnrollmentType.TFTP.getDescr(),
      EnrollmentType.TERMINAL.getDescr(),
      EnrollmentType.SCEP.getDescr(),
  };

//Certificate usage strings
  public static final String[] CERT_USAGE_STR = {  SENTINEL, 
    CertUsage.SSL_CLIENT.getDescr(),  
    CertUsage.SSL_SERVER.getDescr(),
    CertUsage.IKE.getDescr()};

// Enrollment defaults
  public static final int DEFAULT_RETRY_COUNT = 0;

  public static final int MIN_RETRY_COUNT = 0;

  public static final int MAX_RETRY_COUNT = 100;

  public static final int DEFAULT_RETRY_PERIOD = 1;

  public static final int MIN_RETRY_PERIOD = 1;

  public static final int MAX_RETRY_PERIOD = 60;

  public static final int DEFAULT_RENEWAL_PERCENT = 100;

  public static final int MIN_HTTP_PROXY_PORT = 1;

  public static final int MAX_HTTP_PROXY_PORT = 10000;

  public static final RevocationCheckType[] DEFAULT_REVOCATION_CHECK = { RevocationCheckType.CRL };

  public static final CRLVerifyType DEFAULT_CRL_VERIFICATION = CRLVerifyType.STRICT;

  String name;

  String enrollURL = SENTINEL;

  int enrollType;

  String httpProxy = SENTINEL;

  int httpProxyPort;

  int retryCount = DEFAULT_RETRY_COUNT;

  int retryPeriod = DEFAULT_RETRY_PERIOD;

  public boolean autoEnroll;

  public boolean regenerateKeys = false;

  public int renewalPercent = DEFAULT_RENEWAL_PERCENT;

  String challengePassword = SENTINEL;

  public boolean includeSerialNumber;

  String subjectName = SENTINEL;

//For authenticating subjectAlternativeName during enrollment in addition to subjectName
//attributes
  String subjectIPAddress = SENTINEL;

  String unstructuredName = SENTINEL;

  public RSAKeyPair keyPair;

  CertUsage certUsage = CertUsage.DEFAULT;

  CRLVerifyType crlVerification = DEFAULT_CRL_VERIFICATION;

  String crlURL = SENTINEL;

  public String certMapName;

  /**
   * Transient: not serialized, so a deserialized trustpoint has no certificates until they are set
   * again.
   */
  transient Certificate caCert;

  transient Certificate sslCert;

  transient Vector certChain;

  String hostName;

  boolean caTrustpoint;

  boolean certChainComplete;

  EnrollmentState enrollmentState = EnrollmentState.UNAUTHENTICATED;

  RevocationCheckType[] revocationCheck = DEFAULT_REVOCATION_CHECK;

  protected transient TrustpointSetupTasks _operations;

  /**
   * Initializes default parameters
   */
  Trustpoint() {
    // Only this constructor applies setDefaults; the public constructors rely on the field
    // initializers.
    setDefaults();
  }

  /**
   * <code>Trustpoint</code> Constructor
   * 
   * @param nm Trustpoint name
   */
  public Trustpoint( String nm ) {
    this.name = nm;
  }

  /**
   * <code>Trustpoint</code> Constructor
   * 
   * @param nm Trustpoint name
   * @param type Enrollment method. One of the ENROLL_* options
   */
  public Trustpoint( String nm, int type ) throws DiceException {
    this.name = nm;
    setEnrollType( type );
  }

  /**
   * Creates a Trustpoint with pki details.
   * @param  nm Trustpoint name
   * @param  pki  External PKI details
   */
  public Trustpoint( String nm, ExternalPKI pki ) {
    this.name = nm;
    this.enrollType = ENROLL_IMPORT;
    // The key pair must exist before updateCerts, which sets its size and exportability.
    this.keyPair = new RSAKeyPair( nm );
    this._operations = new TrustpointSetupTasks();

    _operations.importSSLCertAndKey( pki );
    updateCerts( pki );
  }

  /**
   * Update the certs and keys in trustpoint
   * @param pki pki to get certs and keys
   */
  private void updateCerts( ExternalPKI pki ) {
    // Any type other than 1 leaves the certificates and the key settings unchanged.
    if ( pki.type != 1 ) {
      return;
    }
    try {
      if ( pki.caCert != null ) {
        updateCACert( pki.caCert );
        caCert.addTrustpoint( name );
      }
      if ( pki.proxyCert != null ) {
        updateProxyCert( pki.proxyCert );
        sslCert.addTrustpoint( name );
      }
      if ( pki.rsaKeyPair != null ) {
        byte[] modulus = pki.rsaKeyPair.getModulus();
        // Falls back to the private key's modulus when the pair stores none. With neither, the key
        // size is left as it is.
        if ( modulus == null && pki.rsaKeyPair.getPrvKey() != null ) {
          modulus = pki.rsaKeyPair.getPrvKey().getModulusBytes();
        }
        if ( modulus != null ) {
          keyPair.setKeySize( RSAKeyPair.getKeySize( modulus ) );
        }
        keyPair.setExportable( pki.keysExportable );
      }
    } catch ( Throwable t ) {
      // Any failure is swallowed, so updates made before it stay applied. The stack trace prints
      // only when Env.showInternalExceptions is set.
      if ( Env.showInternalExceptions ) {
        Log.printStackTrace( t );
      }
    }
  }

  /**
   * <code>Trustpoint</code> setName
   * 
   * @param nm name of the trustpoint
   */
  public void setName( String nm ) {
    name = nm;
  }

  /**
   * Sets the Certificate authority certificate
   * 
   * @param cert Ca certificate
   */
  public void setCACert( Certificate cert ) {
    // A CA certificate is ignored for SCEP, TFTP and NONE.
    if ( enrollType == ENROLL_TERMINAL || enrollType == ENROLL_IMPORT ) {
      updateCACert( cert );
    }
  }

  /**
   * <code>Trustpoint</code> Sets the enrollment method.
   * 
   * @param type one of the ENROLL_* options
   * @exception DiceException if <code>type</code> has an invalid value
   */
  public void setEnrollType( int type ) throws DiceException {
    if ( type < ENROLL_NONE || type > ENROLL_SCEP ) {
      throw new DiceException( "Enrollment method is invalid." );
    }
    enrollType = type;
    // Check to see if a previously defined enroll url needs to be cleared
    if ( ( enrollType == ENROLL_TERMINAL ) || ( enrollType == ENROLL_NONE ) ) {
      enrollURL = "";
    }
  }

  /**
   * <code>Trustpoint</code> setEnrollURL
   * sets the enroll url associated with the protocol.
   * 
   * @param enroll url of the enrollment
   * @param type enrollment method
   */
  public void setEnrollURL( String enroll, int type ) throws Exception {
    String protocol = null;
    // Only SCEP (http) and TFTP take a URL. The one-argument overload then sets enrollType again
    // from the scheme.
    if ( type == ENROLL_SCEP ) {
      protocol = "http://";
    } else if ( type == ENROLL_TFTP ) {
      protocol = "tftp://";
    } else {
      throw new DiceException( "Enrollment method is invalid." );
    }
    if ( !enroll.startsWith( protocol ) ) {
      throw new DiceException( "Enrollment URL is invalid." );
    }
    setEnrollURL( enroll );
  }

  /**
   * <code>Trustpoint</code> setEnrollURL
   * sets the enroll url for the enrollment.
   * If the enroll url is null or "", the enroll type is reset to
   * ENROLL_NONE.
   * 
   * @param nm server of the enrollment
   * @exception DiceException if the URL is invalid
   */
  public void setEnrollURL( String nm ) throws DiceException {
    StringTokenizer st;
    String token;

    // A blank URL clears the stored URL and drops TFTP or SCEP back to ENROLL_NONE; TERMINAL and
    // IMPORT are kept.
    if ( ( nm == null ) || nm.trim().equals( "" ) ) {
      if ( ( enrollType == ENROLL_TFTP ) || ( enrollType == ENROLL_SCEP ) ) {
        enrollType = ENROLL_NONE;
      }
      enrollURL = "";
      return;
    }
    
    /*
     * Check if legal URL syntax
     */
    if ( ( nm == null )
        || ( !nm.startsWith( "tftp://" ) && !nm.startsWith( "http://" ) ) ) {
      throw new DiceException( "Enrollment URL is invalid." );
    }

    try {
      String cs = nm.substring( nm.indexOf( "://" ) + 3 );
      st = new StringTokenizer( cs, "/" );
      token = st.nextToken(); // host
      // Cmd word can't have a space or a "?"
      if ( token.indexOf( " " ) != -1 || token.indexOf( "?" ) != -1 ) {
        throw new DiceException( "Host in Enrollment URL is invalid." );
      }
      if ( st.hasMoreTokens() ) {
        token = st.nextToken(); // file
        if ( token.indexOf( " " ) != -1 || token.indexOf( "?" ) != -1 ) {
          throw new DiceException( "Path in Enrollment URL is invalid." );
        }
      }
    } catch ( Exception ex ) {
      if ( ex instanceof DiceException ) {
        throw (DiceException)ex;
      }
      throw new DiceException( "Enrollment URL is invalid." );
    }

    // The scheme decides the enrollment method, overriding any type set earlier.
    if ( nm.startsWith( "http://" ) ) {
      enrollType = ENROLL_SCEP;
    } else {
      enrollType = ENROLL_TFTP;
    }

    // The URL is stored trimmed, but the scheme check above runs on the untrimmed string, so a
    // leading space is rejected.
    enrollURL = nm.trim();
  }

  /**
   * <code>Trustpoint</code>
   * setSubjectName sets the subject name in the certificate.
   * Name must be specified in X.500 format.
   * 
   * @param nm subject name to be stored in the certificate
   * @exception DiceException if name is invalid
   */
  public void setSubjectName( String nm ) throws DiceException {
    if ( ( nm == null ) || nm.trim().equals( "" ) ) {
      subjectName = SENTINEL;
      return;
    }
    if ( isValidX500Name( nm ) ) {
      subjectName = nm;
    } else {
      throw new DiceException( "Subject name is invalid.\n"
          + "The name must be in X.500 (LDAP) format." );
    }
  }

  /**
   * sets the subject name during enrollment
   * 
   * @param name subject name in X500DN format
   */
  public void setSubjectName( X500DN name ) {
    this.subjectName = name.toString();
  }

  /**
   * <code>Trustpoint</code>
   * setSubjectIPAddress sets the subject alternative IP adress in the
   * certificate. Address must be a legal IP address.
   * 
   * @param ipAddress subject IP address to be stored in the certificate
   * @exception DiceException if address is invalid
   */
  public void setSubjectIPAddress( String ipAddress ) throws DiceException {
    if ( ( ipAddress == null ) || ipAddress.trim().equals( "" ) ) {
      subjectIPAddress = SENTINEL;
    } else if ( IPAddress.isLegalIPAddress( ipAddress ) ) {
      subjectIPAddress = ipAddress;
    } else {
      throw new DiceException( "Subject IP address is invalid." );
    }
  }

  /**
   * set a certificate's usage
   * 
   * @param usage CertUsage.SSL_CLIENT,
   *          CertUsage.SSL_SERVER, CertUsage.DEFAULT
   * @exception DiceException if usage is invalid
   */
  public void setCertUsage( CertUsage usage ) throws DiceException {
    // IKE is rejected here even though CERT_USAGE_STR lists it.
    if ( usage == CertUsage.SSL_CLIENT || usage == CertUsage.SSL_SERVER || usage == CertUsage.DEFAULT) {
      certUsage = (usage == null) ? CertUsage.DEFAULT : usage;
    } else {
      throw new DiceException( "Certificate usage is invalid." );
    }
  }

  /**
   * set crl verification
   * 
   * @param crlVerifyType how CRLs should be checked; null selects the default
   */
  public void setCRLVerification( CRLVerifyType crlVerifyType ) throws DiceException {
    crlVerification = ( crlVerifyType == null ) ?
        DEFAULT_CRL_VERIFICATION : crlVerifyType;
    // Keeps revocationCheck in step with the CRL policy; setRevocationCheck does the reverse
    // mapping.
    revocationCheck = getRevocationCheck( crlVerification );
  }

  /**
   * <code>Trustpoint</code> setRevocationCheck sets the revocation check options.
   * A null array selects the defaults.
   * 
   * @param revocationCheck[]array
   * RevocationCheckType Values such as RevocationCheckType.NONE,
   * RevocationCheckType.CRL
   */
  public void setRevocationCheck( RevocationCheckType[] revocationCheck ) {
    if (revocationCheck == null ) {
      // Null falls back to the shared DEFAULT_REVOCATION_CHECK array, which every trustpoint on
      // defaults holds. Modifying the array returned by getRevocationCheck() would change them
      // all.
      this.revocationCheck = DEFAULT_REVOCATION_CHECK;
      crlVerification = DEFAULT_CRL_VERIFICATION;
    } else{
      this.revocationCheck = revocationCheck;
      crlVerification = getCRLVerification(this.revocationCheck);
    }
  }

  /**
   * set a URL that could be used for querying a X500 CDP during certificate
   * verifications
   * 
   * @param url of the CDP
   * @exception DiceException if url is invalid
   */
  public void setCRLQueryURL( String url ) throws DiceException {
    if ( ( url == null ) || url.trim().equals( "" ) ) {
      crlURL = SENTINEL;
      return;
    }

    // Cmd word can't have a space or a "?"
    if ( DMHelper.isValidCmdWord( url )
        && url.startsWith( "ldap://" ) ) {
      crlURL = url.trim();
    } else {
      throw new DiceException( "X.500 CDP is invalid. Specify a valid LDAP URL." );
    }
  }

  /**
   * Get the revocation methods for crl verification
   */
  protected RevocationCheckType[] getRevocationCheck( CRLVerifyType crlVerifyType ) {
    // Inverse of getCRLVerification. STRICT or null gives {CRL}, BEST_EFFORT gives {CRL, NONE},
    // and anything else gives {NONE}, so each policy survives a round trip through both methods.
    RevocationCheckList revocationCheck = new RevocationCheckList();
    if ( crlVerifyType == null || crlVerifyType == CRLVerifyType.STRICT ) {
      revocationCheck.add( RevocationCheckType.CRL );
    } else if ( crlVerifyType == CRLVerifyType.BEST_EFFORT ) {
      revocationCheck.add( RevocationCheckType.CRL );
      revocationCheck.add( RevocationCheckType.NONE );
    } else {
      revocationCheck.add( RevocationCheckType.NONE );
    }
    return revocationCheck.toArray();
  }

  /**
   * Get crl verification from revocaion methods options
   * 
   * @param revocationCheck[]array
   *          RevocationCheckType Values such as RevocationCheckType.NONE,
   *          RevocationCheckType.CRL
   */
  protected CRLVerifyType getCRLVerification( RevocationCheckType[] revocationCheck ) {
    // Maps the ordered revocation methods back to a CRL policy. CRL before NONE gives BEST_EFFORT,
    // CRL alone gives STRICT, and NONE first gives OPTIONAL because the loop stops at NONE. For
    // example, {CRL, NONE} yields BEST_EFFORT while {NONE, CRL} yields OPTIONAL. Null or empty
    // input yields the default.
    CRLVerifyType crlVarification = CRLVerifyType.OPTIONAL;
    if ( revocationCheck == null || revocationCheck.length == 0 ) {
      crlVarification = DEFAULT_CRL_VERIFICATION;
    } else {
      for ( int idx = 0; idx < revocationCheck.length; idx++ ) {
        if ( revocationCheck[idx] == RevocationCheckType.CRL ) {
          crlVarification = CRLVerifyType.STRICT;
        } else if ( revocationCheck[idx] == RevocationCheckType.NONE ) {
          if ( crlVarification == CRLVerifyType.STRICT ) {
            crlVarification = CRLVerifyType.BEST_EFFORT;
          }
          break;
        }
      }
    }
    return crlVarification;
  }

  /**
   * <code>Trustpoint</code> setHTTPProxyName set the name of the http proxy.
   * An empty name clears the proxy and its port.
   * 
   * @param nm hostname or ip address of http proxy
   * @exception DiceException if hostname is illegal
   */
  public void setHTTPProxyName( String nm ) throws DiceException {
    if ( ( nm == null ) || nm.trim().equals( "" ) ) {
      httpProxy = "";
      // Clearing the proxy host also clears its port.
      httpProxyPort = 0;
      return;
    }
    nm = nm.trim();
    if ( !DMHelper.isValidCmdWord( nm ) ) {
      throw new DiceException( "HTTP proxy hostname is invalid." );
    }
    httpProxy = nm;
  }

  /**
   * <code>Trustpoint</code> setHTTPProxyPort set the tcp port of the http proxy
   * 
   * @param port of http proxy
   * @exception DiceException if port is not in the range 1-10000
   */
  public void setHTTPProxyPort( int port ) throws DiceException {
    if ( ( port < MIN_HTTP_PROXY_PORT ) || ( port > MAX_HTTP_PROXY_PORT ) ) {
      throw new DiceException( "HTTP proxy port is invalid.\n"
          + "Valid range is " + MIN_HTTP_PROXY_PORT + " - " + MAX_HTTP_PROXY_PORT
          + "." );
    }
    httpProxyPort = port;
  }

  /**
   * Sets the challenge password.
   * 
   * @param pwd password for automatic requests
   * @exception DiceException if pwd is not valid
   */
  public void setChallengePassword( String pwd ) throws DiceException {
    if ( pwd != null && !pwd.equals( SENTINEL ) ) {
      if ( !DMHelper.isValidCmdPhrase( pwd ) ) {
        throw new DiceException( "Challenge password is invalid." );
      }
      challengePassword = pwd;
    } else {
      challengePassword = SENTINEL;
    }
  }

  /**
   * Enable/Disable Auto-enrollment options for Automatic re-enrollment which
   * when set to true will renew the certificate of the corresponding PKI Client.
   * Disabling resets <code>renewalPercent</code> to its default and
   * <code>regenerateKeys</code> to false.
   * 
   * @param enabled true to enable or false to disable auto-enroll
   */
  public void setAutoEnrollEnabled( boolean enabled ) {
    autoEnroll = enabled;
    // Disabling restores the renewal defaults, so enabling again does not reuse earlier settings.
    if ( !enabled ) {
      regenerateKeys = false;
      renewalPercent = DEFAULT_RENEWAL_PERCENT;
    }
  }

  public boolean getAutoEntrollEnabled() {
    return autoEnroll;
  }

  /**
   * Sets the key option for auto-enroll/auto re-enrollment
   * If the Auto-enrollment options is previously disabled, invoking this method
   * will enable the same.
   * 
   * @param newKeys allow new keys to be generated
   */
  public void setAutoEnrollKeyOption( boolean newKeys ) {
    if ( !autoEnroll ) {
      autoEnroll = true;
    }
    regenerateKeys = newKeys;
  }

  /**
   * Sets the renewal percent for auto-enroll/auto re-enrollment
   * If the Auto-enrollment options was previously disabled, invoking this method
   * will enable the same.
   * 
   * @param percent renewal time as percentage of its lifetime
   * @exception DiceException if percent is not in the range 0-100.
   */
  public void setAutoEnrollRenewalPercent( int percent ) throws DiceException {
    // Auto-enroll is switched on before the range check, so a rejected percent still leaves it
    // enabled.
    if ( !autoEnroll ) {
      autoEnroll = true;
    }
    if ( ( percent < 0 ) || ( percent > 100 ) ) {
      throw new DiceException( "Renewal percent is invalid." );
    }
    renewalPercent = percent;
  }

  /**
   * This method is used to set the Certificate Renewal options.
   * It enables auto-enroll and then invokes
   * <code>setAutoEnrollRenewalPercent(), setAutoEnrollKeyOption()</code>
   * in that order.
   * 
   * @param newKeys allow new keys to be generated
   * @param percent Time to renewal as percent of lifetime
   * @exception DiceException if RenewalPercent out of range (0-100)
   */
  public void setAutoEnroll( boolean newKeys, int percent )
      throws DiceException {
    autoEnroll = true;
    // The percent is validated first, so an out-of-range value throws before the key option
    // changes.
    setAutoEnrollRenewalPercent( percent );
    setAutoEnrollKeyOption( newKeys );
  }

  public void setRetry( int count, int period ) throws DiceException {
    if ( ( count < MIN_RETRY_COUNT ) || ( count > MAX_RETRY_COUNT ) ) {
      throw new DiceException( "Retry count is invalid.\n"
          + "Valid range is " + MIN_RETRY_COUNT + " - " + MAX_RETRY_COUNT + "." );
    }
    if ( ( period < MIN_RETRY_PERIOD ) || ( period > MAX_RETRY_PERIOD ) ) {
      throw new DiceException( "Retry period is invalid.\n"
          + "Valid range is " + MIN_RETRY_PERIOD + " - " + MAX_RETRY_PERIOD
          + "." );
    }
    retryCount = count;
    retryPeriod = period;
  }

  public int getRetryCount() {
    return retryCount;
  }

  public int getRetryPeriod() {
    return retryPeriod;
  }

  public void setRSAKeyPair( RSAKeyPair keyPair ) {
    if ( this.sslCert != null ) {
      // A different key pair would not match the current proxy certificate, so the certificate is
      // dropped. This happens only when the old key pair has a modulus.
      if ( this.keyPair != null
          && this.keyPair.getModulus() != null
          && this.keyPair != keyPair ) {
        this.updateProxyCert( null );
      }
    }
    this.keyPair = keyPair;
  }

  // simple check for X.500 format
  public static boolean isValidX500Name( String nm ) {
    try {
      new X500DN( nm );
    } catch ( Exception ex ) {
      return false;
    }
    return true;
  }

  public String getChallengePassword() {
    return challengePassword;
  }

  public boolean isExportable() {
    // A trustpoint without a proxy certificate is never exportable.
    return this.sslCert != null && keyPair != null ? keyPair.getExportable() : false;
  }

  public boolean isProxyTrustpoint() {
    return ( this.keyPair != null || this.sslCert != null );
  }

  /***************************************************************************
   * GETTERS
   **************************************************************************/
  public boolean isValid() {
    // Only status 5 counts as invalid.
    return ( getCertStatus() == CertificateModel.CERT_STATUS_INVALID ) ? false : true;
  }

  public boolean isCATrustpoint() {
    // CA-only means a CA certificate and no proxy certificate.
    return ( this.caCert != null && this.sslCert == null ) ? true : false;
  }

  public boolean hasChallengePassword() {
    return !challengePassword.equals( SENTINEL );
  }

  public String getName() {
    return this.name;
  }

  public int getEnrollType() {
    return enrollType;
  }

  public EnrollmentState getEnrollState() {
    return enrollmentState;
  }

  public String getEnrollURL() {
    return enrollURL;
  }

  public String getSubjectNameCfg() {
    return subjectName;
  }

  public String getSubjectIPAddress() {
    return subjectIPAddress;
  }

  public CertUsage getCertUsageCfg() {
    return certUsage;
  }
  
  public String getCRLQueryURL() {
    return crlURL;
  }

  public CRLVerifyType getCRLVerification() {
    return crlVerification;
  }

  public RevocationCheckType[] getRevocationCheck() {
    return revocationCheck;
  }

  public String getHttpProxy() {
    return httpProxy;
  }

  public int getHttpProxyPort() {
    return httpProxyPort;
  }

  public RSAKeyPair getRSAKeyPair() {
    return keyPair;
  }

  public void setCertificateMap( CertificateMap map, Device device ) {
    // Detaches this trustpoint from the map it used before, then switches names.
    if ( this.certMapName != null ) {
      CertificateMap currMap = this.getCertificateMap( device );
      if ( currMap != null ) {
        currMap.removeTrustpoint( name );
      }
    }
    this.certMapName = map.getName();
  }

  public CertificateMap getCertificateMap( Device device ) {
    CertificateMap map = null;
    if ( this.certMapName == null ) {
      return null;
    }
    CertificateMapModel certMapDM = DMHelper.getCertMapDM( device );
    if ( certMapDM != null ) {
      map = certMapDM.getCertificateMap( this.certMapName );
    }
    if ( map == null ) {
      // An unknown name yields a new map with that name, which is not registered in the device
      // model.
      map = new CertificateMap( this.certMapName );
    }
    return map;
  }

  /*-------------------------------------------------------------------------
   * CA rooted properties
   * ------------------------------------------------------------------------*/

  public CA getCA() {
    CA ca = null;
    if ( caCert != null ) {
      ca = getEnrollmentCfg();
    }
    return ca;
  }

  /*
   * Get core enrollment configuration excluding keys,
   * PKCS10 or any dynamic parameters from the trustpoint.
   */
  public CA getEnrollmentCfg() {
    // Without a CA certificate the CA name is SENTINEL; getCA returns null in that case instead.
    String caName = ( caCert != null ) ? getCAName() : SENTINEL;
    CA ca = new CA( caName );
    ca.enrollType = enrollType;
    ca.enrollURL = enrollURL;
    ca.httpProxy = httpProxy;
    ca.httpProxyPort = httpProxyPort;
    ca.retryCount = retryCount;
    ca.retryPeriod = retryPeriod;
    ca.cert = caCert;
    ca.crlURL = crlURL;
    ca.autoEnroll = autoEnroll;
    return ca;
  }

  public Date getCertExpiryDate() {
    Date expiryDate = null;

    if ( caCert != null ) {
      expiryDate = caCert.getExpiryDate();
    }
    if ( sslCert != null ) {
      // keep the earlier of the two expiry dates
      if ( expiryDate == null || !expiryDate.before( sslCert.getExpiryDate() ) ) {
        expiryDate = sslCert.getExpiryDate();
      }
    }
    return expiryDate;
  }

  public Certificate getCACertificate() {
    return caCert;
  }

  public Certificate getProxyCertificate() {
    return sslCert;
  }

  public Vector getCertificateChain() {
    Vector chain = this.certChain;
    return chain;
  }

  public Vector getCATrustpointChain() {
    Certificate caCert = null;
    int depth = ( this.certChain != null ) ? this.certChain.size() : 0;
    if ( depth < 3 ) {
      return null;
    }
    Vector tpChain = new Vector();
    String[] trustpointNames = null;
    // Starts at index 2 to skip the end certificate and its issuer, and stops at the first CA with
    // no trustpoint, so the result may be shorter than depth - 2. Only the first trustpoint name
    // of each certificate is used.
    for ( int idx = 2; idx < depth; idx++ ) {
      caCert = (Certificate)certChain.elementAt( idx );
      trustpointNames = caCert.getTrustpoints();
      if ( trustpointNames == null || trustpointNames.length == 0 ) {
        break;
      }
      tpChain.addElement( caCert.getTrustpoints()[0] );
    }
    return tpChain;
  }

  public int getCertStatus( boolean verifyChain ) {
    int chainStatus = 0;
    int certStatus = 0;

    certStatus = getCertStatus();
    if ( verifyChain ) {
      chainStatus = getCertChainStatus();
    }
    // The same rule is applied across certificate and chain status: the higher value wins.
    certStatus = ( certStatus > chainStatus ) ? certStatus : chainStatus;
    return certStatus;
  }

  public int getCertStatus() {
    int caCertStatus = 0;
    int proxyCertStatus = 0;

    if ( caCert != null ) {
      caCertStatus = CertificateModel.getStatus( caCert );
    }

    if ( sslCert != null ) {
      proxyCertStatus = CertificateModel.getStatus( sslCert );
    }

    // The higher status value of the two wins. With neither certificate set the result is 0.
    caCertStatus = ( caCertStatus >= proxyCertStatus ) ? caCertStatus
        : proxyCertStatus;
    return caCertStatus;
  }

  public String getCertStatusStr() {
    return CertificateModel.CERT_STATUS_STR[getCertStatus()];
  }

  public int getCertStatusForChain() {
    int chainStatus = 0;
    int chainLen = 0;

    if ( this.certChain != null ) {
      chainLen = this.certChain.size();
      if ( chainLen != 0 ) {
        chainStatus = CertificateModel.getCertStatusForChain( certChain );
      }
    }
    return chainStatus;
  }

  public String getCertStatusStrForChain() {
    return CertificateModel.CERT_STATUS_STR[getCertStatusForChain()];
  }

  public int getCertChainStatus() {
    int status = 0;
    if ( certChain != null ) {
      if ( certChain.size() > 0 ) {
        // Returns 1 for a complete chain and 5 otherwise, 5 being the value isValid treats as
        // invalid. A null or empty chain gives 0.
        if ( isCertChainComplete() ) { // also check for expiry/revoked
          status = 1;
        } else {
          status = 5;
        }
      }
    }
    return status;
  }

  public String getCertChainStatusDescr() {
    String descr = SENTINEL;
    if ( certChain != null ) {
      if ( certChain.size() != 0 ) {
        if ( isCertChainComplete() ) {
          descr = "Certificate chain is complete";
          if ( caCert != null && caCert.isSelfSigned ) {
            descr += " - CA Certificate is self-signed (Root CA)";
          }
        } else if ( certChainComplete ) {
          descr = "Certificate chain is invalid";
        } else {
          descr = "Certificate chain is incomplete";
        }
      }
    }
    return descr;
  }

  public boolean isCertChainComplete() {
    if ( !certChainComplete ) {
      return false;
    }
    if ( getCertStatusForChain() == CertificateModel.CERT_STATUS_INVALID ) {
      return false;
    }
    return true;
  }

  public int getCACertStatus() {
    if ( caCert != null ) {
      return CertificateModel.getStatus( caCert );
    } else {
      return 0;
    }
  }

  public String getCACertStatusStr() {
    return CertificateModel.CERT_STATUS_STR[getCACertStatus()];
  }

  public String getCACertStatusDescr() {
    return CertificateModel.getStatusDescr( this.getCACertificate() );
  }

  public int getProxyCertStatus() {
    if ( sslCert != null ) {
      return CertificateModel.getStatus( sslCert );
    } else {
      return 0;
    }
  }

  public String getProxyCertStatusStr() {
    return CertificateModel.CERT_STATUS_STR[getProxyCertStatus()];
  }

  public String getProxyCertStatusDescr() {
    return CertificateModel.getStatusDescr( this.getProxyCertificate() );
  }

  public String getCAName() {
    if ( caCert != null )
      return caCert.getSubjectName();
    return null;
  }

  public String getSubjectName() {
    // The issued certificate's subject takes precedence over the configured one. Returns null when
    // neither exists.
    if ( sslCert != null ) {
      return sslCert.getSubjectName();
    } else if ( !subjectName.equals( SENTINEL ) ) {
      return subjectName;
    }
    return null;
  }

  public X500DN getSubjectDN() {
    try {
      // Returns null when the configured subject does not parse.
      return new X500DN( subjectName );
    } catch ( Exception e ) {
    }
    return null;
  }

  /**
   * Returns true if the certificates associated with the trustpoint were
   * imported instead of being enrolled
   */
  public boolean isCertsImported( Device device ) {
    // Counts as imported when a proxy certificate exists, its key pair is absent or not found on
    // the device, and the method is IMPORT or NONE.
    return sslCert != null
        && ( keyPair == null || DMHelper.getKeyPairDM( device ).getKeyPair( keyPair.name ) == null )
        && ( enrollType == ENROLL_IMPORT || enrollType == ENROLL_NONE );
  }

  /**
   * <code>Trustpoint</code>
   * isEnrollReady sees if trustpoint is ready to be enrolled
   * 
   * @return true if <code>Trustpoint</code> is ready for enrollment
   */
  public boolean isEnrollReady( Device device,
                                boolean generateCSRWithoutCA ) {
    // Needs an enrollment method other than NONE or IMPORT, a key pair registered on the device,
    // and a CA certificate unless generateCSRWithoutCA is set.
    return ( enrollType != ENROLL_NONE
        && enrollType != ENROLL_IMPORT
        && keyPair != null
        && DMHelper.getKeyPairDM( device ).getKeyPair( keyPair.name ) != null )
        && ( caCert != null || generateCSRWithoutCA );
  }

  public boolean isEnrollReady( Device device ) {
    return isEnrollReady( device, false );
  }

  /**
   * <code>Trustpoint</code> print
   */
  public void print() {
    Log.println( "\n Trustpoint " + name );
    int certStatus = getCertStatus();
    Log.println( "  Cert Status : "
        + CertificateModel.CERT_STATUS_STR[certStatus] );
    if ( keyPair != null ) {
      Log.println( "  RSA Key Pair: " + keyPair.name + "(" + keyPair.keySize + ")" );
    }
    Log.println( "  CA          : " + (( caCert != null ) ? caCert.getSubjectName() : "" ));
    Log.println( "  Subject     : " + (( sslCert != null ) ? sslCert.getSubjectName() : "" ));
    Log.println( "  Chain       : " );
    if ( certChain != null && certChain.size() > 1 ) {
      // print certpath order
      for ( int idx = certChain.size() - 1; idx >= 0; idx-- ) {
        Certificate cert = (Certificate)certChain.elementAt( idx );
        Log.println( "                " + cert.getSubjectName() );
      }
    }
  }

  /**
   * <code>Trustpoint</code> toString
   * 
   * @return trustpoint name
   */
  public String toString() {
    return name;
  }

  public void setCertChain( Vector chain ) {
    Certificate cert = null;

    // Certificates, chain and state are reset before the new chain is read, so a null or empty
    // chain leaves the trustpoint with no certificates and UNAUTHENTICATED. Element 0 is the end
    // certificate and the last element is the root.
    caCert = sslCert = null;
    certChain = null;
    certChainComplete = false;
    enrollmentState = EnrollmentState.UNAUTHENTICATED;
    int depth = ( chain != null ) ? chain.size() : 0;
    if ( depth == 0 ) {
      return;
    }

    certChain = chain;

    int rootIdx = depth - 1;

    cert = (Certificate)chain.elementAt( rootIdx );
    // Only a self-signed last element marks the chain complete; the flag was cleared above.
    if ( cert.isSelfSigned ) {
      certChainComplete = true;
    }

    cert = (Certificate)chain.elementAt( 0 );
    // A CA certificate at index 0, or a single self-signed certificate, makes this a CA-only chain
    // with no proxy certificate.
    if ( cert.isCA || ( rootIdx == 0 && cert.isSelfSigned ) ) {
      updateCACert( cert );
      if ( this.keyPair == null ) {
        this.caTrustpoint = true;
      }
      return;
    }
    updateProxyCert( cert );
    // Index 1 is taken as the issuer of the proxy certificate. updateCACert leaves the ENROLLED
    // state set just above unchanged.
    if ( depth >= 2 ) {
      updateCACert( (Certificate)chain.elementAt( 1 ) );
    }
  }

  public void updateCACert( Certificate cert ) {
    caCert = cert;
    // Only UNKNOWN or UNAUTHENTICATED are promoted, so setting a CA certificate never downgrades
    // an ENROLLED trustpoint. Passing null clears the certificate but keeps the state.
    if ( cert != null
        && ( enrollmentState == EnrollmentState.UNKNOWN
        || enrollmentState == EnrollmentState.UNAUTHENTICATED ) ) {
      enrollmentState = EnrollmentState.AUTHENTICATED;
    }
  }

  public void updateProxyCert( Certificate cert ) {
    // Detaches this trustpoint's name from the certificate being replaced; setting the same
    // certificate again keeps the link.
    if ( this.sslCert != null && this.sslCert != cert ) {
      this.sslCert.removeTrustpoint( name );
    }
    this.sslCert = cert;
    if ( cert != null ) {
      enrollmentState = EnrollmentState.ENROLLED;
    } else if ( enrollmentState == EnrollmentState.ENROLLED ) {
      enrollmentState = EnrollmentState.AUTHENTICATED;
      if ( this.certChain != null && this.certChain.size() > 0 ) {
        this.certChain.removeElementAt( 0 );
      }
    }
  }

  public void validateProxyCert( Certificate cert ) throws DiceException {
    validateProxyCert( cert, this.caCert );
  }

  public void validateProxyCert( Certificate cert, Certificate issuer ) throws DiceException {
    // Checks run in this order: key pair present, public key match, issuer present, then
    // signature. Any exception during verification is reported as a signature failure.
    if ( keyPair == null || keyPair.getModulus() == null ) {
      throw new DiceException( "No key pair configured for the Trustpoint." );
    }
    if ( !keyPair.isPublicKeyEqual( cert ) ) {
      throw new DiceException(
          "Certificate public key does not match the public key associated with the Trustpoint." );
    }
    if ( issuer == null ) {
      throw new DiceException( "Trustpoint does not have a CA certificate."
          + " CA certificate must be authenticated before importing the SSL certificate." );
    }
    try {
      if ( RSAUtil.verifySignature(
          (X509Certificate)issuer.getCertificate(),
          (X509Certificate)cert.getCertificate() ) ) {
        return;
      }
    } catch ( Exception ex ) {
    }
    throw new DiceException(
        "Certificate signature verification failed. Certificate has not been issued by "
            + issuer.getSubjectName() + "." );
  }

  void setDefaults() {
    name = SENTINEL;
    enrollType = ENROLL_NONE;
    enrollURL = SENTINEL;
    httpProxy = SENTINEL;
    retryCount = DEFAULT_RETRY_COUNT;
    retryPeriod = DEFAULT_RETRY_PERIOD;
    autoEnroll = false;
    regenerateKeys = false;
    renewalPercent = DEFAULT_RENEWAL_PERCENT;
    subjectName = SENTINEL;
    subjectIPAddress = SENTINEL;
    includeSerialNumber = false;
    keyPair = null;
    certUsage = CertUsage.DEFAULT;
    certMapName = null;
    crlURL = SENTINEL;
    crlVerification = DEFAULT_CRL_VERIFICATION;
  }

  int strToInt( String key, String[] strArray ) {
    for ( int idx = 0; idx < strArray.length; idx++ ) {
      if ( key.equals( strArray[idx] ) ) {
        return idx;
      }
    }
    // An unmatched key returns 0, the same result as a match at index 0.
    return 0;
  }

  int compareCertStatus( Trustpoint tp ) {
    int status1 = 0;
    int status2 = 0;

    status1 = getCertStatus();
    status2 = tp.getCertStatus();

    if ( status1 < status2 ) {
      return -1;
    } else if ( status1 > status2 ) {
      return 1;
    }
    return 0;
  }

  int compareExpiry( Trustpoint tp ) {
    Date date1 = null;
    Date date2 = null;

    date1 = getCertExpiryDate();
    date2 = tp.getCertExpiryDate();

    // Null expiry dates sort after set dates; when both are null the result is 1.
    if ( date1 == null || date2 == null ) {
      if ( date1 == null ) {
        return 1;
      }
      return -1;
    } else {
      if ( date1.before( date2 ) ) {
        return -1;
      } else if ( date1.after( date2 ) ) {
        return 1;
      }
    }
    return 0;
  }

  int compareName( Trustpoint tp ) {
    return ( name.compareTo( tp.name ) );
  }

  int compareCAName( Trustpoint tp ) {
    String key1 = null;
    String key2 = null;

    key1 = getCAName();
    key2 = tp.getCAName();

    // Null CA names sort last; when both are null the result is 1.
    if ( key1 == null || key2 == null ) {
      if ( key1 == null ) {
        return 1;
      }
    } else {
      return ( key1.compareTo( key2 ) );
    }
    return -1;
  }

  int compareSubjectName( Trustpoint tp ) {
    String key1 = null;
    String key2 = null;

    key1 = getSubjectName();
    key2 = tp.getSubjectName();

    // Null subject names sort last; when both are null the result is 1.
    if ( key1 == null || key2 == null ) {
      if ( key1 == null ) {
        return 1;
      }
    } else {
      return ( key1.compareTo( key2 ) );
    }
    return -1;
  }

  int compareKeyLength( Trustpoint tp ) {
    // A missing key pair counts as Integer.MAX_VALUE, so it sorts last.
    int key1 = Integer.MAX_VALUE;
    int key2 = Integer.MAX_VALUE;

    if ( keyPair != null ) {
      key1 = keyPair.keySize;
    }
    if ( tp.keyPair != null ) {
      key2 = tp.keyPair.keySize;
    }

    if ( key1 < key2 ) {
      return -1;
    } else if ( key1 > key2 ) {
      return 1;
    }
    return 0;
  }

  public Object clone() {
    Trustpoint tp = null;
    try {
      tp = (Trustpoint)Cloner.deepClone( this );
      // The copy is given the original's certificate and chain objects, so both trustpoints share
      // them. Returns null if cloning fails.
      tp.caCert = caCert;
      tp.sslCert = sslCert;
      tp.certChain = certChain;
    } catch ( Exception ex ) {
      Log.printStackTrace( ex );
    }
    return tp;
  }

  public Trustpoint[] createCATrustpoints() {
    String[] trustpointNames = null;
    String name = null;
    Certificate caCert = null;
    int depth = ( this.certChain != null ) ? this.certChain.size() : 0;
    if ( depth < 3 ) {
      return null;
    }

    // Chain elements 0 and 1, the end certificate and its issuer, are skipped. Slots are filled in
    // reverse, so slot 0 holds the root. With depth 5, element 2 goes to slot 2, element 3 to slot
    // 1 and element 4 to slot 0.
    Trustpoint[] caTrustpoints = new Trustpoint[depth - 2]; //do not care about ssl cert and end trustpoint
    for ( int idx = 2, idx2 = ( depth - 3 ); idx < depth; idx++, idx2-- ) {
      caCert = (Certificate)certChain.elementAt( idx );
      trustpointNames = caCert.getTrustpoints();
      if ( trustpointNames == null || trustpointNames.length == 0 ) {
        // A CA with no trustpoint is named after this one, e.g. "tp-subCA-level0" for the root of
        // a complete chain, otherwise "tp-subCA0".
        name = getName()
            + (( isCertChainComplete() ) ? "-subCA-level" + idx2 : "-subCA"
                + idx2 );
      } else {
        name = trustpointNames[0];
      }
      try {
        // ENROLL_TERMINAL is in range, so the constructor cannot throw here. It is also one of the
        // two types that setCACert accepts.
        caTrustpoints[idx2] = new Trustpoint( name, ENROLL_TERMINAL );
      } catch ( DiceException ex ) {
      }
      caTrustpoints[idx2].setCACert( caCert );
    }
    return caTrustpoints;
  }

  public String getUnstructuredName() {
    return unstructuredName;
  }

  public void setUnstructuredName( String val ) {
    unstructuredName = val;
  }
}
