/*
 * Builds, once in the constructor, a map from each CA certificate's subject name to the
 * certificates that carry it. Lookup takes a certificate's issuer name, fetches the candidates
 * stored under that name and returns the first one whose public key verifies the certificate's
 * signature. No shown method changes the map after construction, and both equality and hashing
 * come from it.
 */
package a3;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

// Indexes CA certificates by subject to find the one that signed a certificate.
public final class BasicTrustRootIndex implements TrustRootIndex {
    /**
     * Keys are X500Principal subjects and values are LinkedHashSets of X509Certificate, so
     * candidates keep the order they were passed in.
     */
    public final LinkedHashMap subjectToCaCerts;

    /**
     * Several CA certificates may share a subject, so each subject maps to an insertion-ordered
     * set of them.
     */
    public BasicTrustRootIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap result = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // The first certificate for a subject creates its set and later ones join it; a
            // certificate equal to one already in the set is not added a second time.
            Object value = result.get(subjectX500Principal);
            if (value == null) {
                value = new LinkedHashSet();
                result.put(subjectX500Principal, value);
            }
            ((Set)value).add(caCert);
        }

        this.subjectToCaCerts = result;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuer = cert.getIssuerX500Principal();
        // Only certificates whose subject equals the issuer are tried; the signature check then
        // picks the actual signer among same-named ones.
        Set issuerCaCerts = (Set) subjectToCaCerts.get(issuer);
        if (issuerCaCerts != null) {
            // Candidates are tried in constructor order, so when two same-subject CAs would both
            // verify, the earlier one is returned.
            for (X509Certificate caCert : (Iterable<? extends X509Certificate>) issuerCaCerts) {
                try {
                    // verify throws when the signature does not match this key.
                    cert.verify(caCert.getPublicKey());
                    return caCert;
                } catch (Exception e) {
                    // Not signed by this certificate; try the next one.
                }
            }
        }
        // Null when no indexed certificate signed cert, including an unknown issuer.
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        // Two indexes are equal when their subject-to-certificate maps are equal.
        return other == this || other instanceof BasicTrustRootIndex && Intrinsics.areEqual(((BasicTrustRootIndex)other).subjectToCaCerts, this.subjectToCaCerts);
    }

    @Override
    public final int hashCode() {
        // Hashes the same map that equals compares, keeping the two consistent.
        return this.subjectToCaCerts.hashCode();
    }
}
