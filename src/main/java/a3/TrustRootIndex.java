package a3;

import java.security.cert.X509Certificate;

// Finds the CA certificate that signed a certificate.
public interface TrustRootIndex {
    /**
     * Returns the certificate whose key verifies cert's signature, or null.
     */
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
