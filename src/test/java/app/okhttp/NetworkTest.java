/*
 * Tests the network side. The shared client's User-Agent header is checked against a local
 * MockWebServer, the trust root index must pick the real signer among CAs with the same name, and
 * ErrorReporter's constructors must set the expected targets.
 */
package app.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.simasrim.app.MainActivityTest;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HeldCertificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import time.Timeout;

import ui.ErrorReporter;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @Test
    public void appClientSendsTheUserAgent() throws Exception {
        MainActivityTest.start();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse());
            server.start();
            OkhttpUtils.instance.client.newCall(new Request.Builder().url(server.url("/r/ticker.php")).build()).execute().close();
            // The client must send the same User-Agent as the platform's http.agent property.
            assertEquals(System.getProperty("http.agent"), server.takeRequest().getHeader("User-Agent"));
        }
    }

    @Test
    public void certificateIndexFindsTheSignerAmongSameNamedCas() {
        // Two CAs share one subject name, so the index must check signatures, not names alone, to
        // return the actual issuer.
        HeldCertificate first = new HeldCertificate.Builder().certificateAuthority(0).commonName("Shared CA").build();
        HeldCertificate second = new HeldCertificate.Builder().certificateAuthority(0).commonName("Shared CA").build();
        HeldCertificate other = new HeldCertificate.Builder().certificateAuthority(0).commonName("Other CA").build();
        a3.BasicTrustRootIndex index = new a3.BasicTrustRootIndex(first.certificate(), second.certificate());

        HeldCertificate leaf = new HeldCertificate.Builder().commonName("leaf").signedBy(second).build();
        assertSame(second.certificate(), index.findByIssuerAndSignature(leaf.certificate()));
        HeldCertificate stranger = new HeldCertificate.Builder().commonName("stranger").signedBy(other).build();
        // A leaf signed by a CA that is not in the index gives null.
        assertNull(index.findByIssuerAndSignature(stranger.certificate()));
    }

    @Test
    public void errorReporterTargets() {
        // The int 5 gives a one-minute Timeout and 2 gives an empty LinkedHashSet; a TimeUnit
        // argument gives a Timeout in that unit, and a null unit throws.
        Timeout minutes = (Timeout) new ErrorReporter(5).target;
        assertEquals(1, minutes.count);
        assertEquals(TimeUnit.MINUTES, minutes.unit);
        assertEquals(new LinkedHashSet<>(), new ErrorReporter(2).target);
        assertEquals(TimeUnit.SECONDS, ((Timeout) new ErrorReporter(TimeUnit.SECONDS).target).unit);
        assertThrows(NullPointerException.class, () -> new ErrorReporter((TimeUnit) null));
    }
}
