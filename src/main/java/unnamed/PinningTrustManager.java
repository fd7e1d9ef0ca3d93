package unnamed;

import de.zalriza.efa.api.exceptions.SslCertificateException;
import de.zalriza.efa.api.models.Fingerprint;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * HTTPS TrustManager implementation with support for certificate pinning.
 * A chain is trusted if its public key matches a pin (fingerprint), otherwise the platform trust store and
 * the host name decide. Without pins no checking is done.
 */
public final class PinningTrustManager implements X509TrustManager {

    public static final class IssuerCache {
        public X509Certificate[] certificates;
    }

    public static final IssuerCache issuerCache = new IssuerCache();

    public X509TrustManager platformTrustManager = null;
    public FingerprintStore pinStore = null;
    public final CallbackBase logger;
    public String host;


    public PinningTrustManager(String host, FingerprintStore certificateFingerprint, CallbackBase logger) {

        if (logger == null) {
            throw new IllegalArgumentException("The passed logger must not be null");
        }
        this.logger = logger;

        // no pins

        if (certificateFingerprint == null) {
            return;
        }


        if (host == null || host.trim().isEmpty()) {
            throw new IllegalArgumentException("Argument host must not be empty.");
        }
        try {
            platformTrustManager = createPlatformTrustManager();
        } catch (Exception e) {
            logger.onMessage("Failed to get trust manager for checking with CAs known by Android.");
            logger.onError(e);
        }

        pinStore = certificateFingerprint;
        this.host = host;
    }

    public static X509TrustManager createPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // using null makes the factory use the system trust store
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (X509TrustManager.class.isAssignableFrom(manager.getClass())) {
                    return (X509TrustManager) manager;
                }
            }
            throw new NoSuchAlgorithmException("No X509TrustManager for " + TrustManagerFactory.getDefaultAlgorithm());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This method is called when an assumed valid certificate is used. If the current pin does not match the
     * certificate, it is replaced by the SHA1 fingerprint of the certificate.
     *
     * @param certificates Chain of certificates, as sent by the server.
     * @throws CertificateEncodingException When a certificate's encoded form cannot be retrieved.
     */
    public final void updatePin(X509Certificate[] certificates) throws CertificateEncodingException {
        FingerprintStore pinStore = this.pinStore;
        if (pinStore != null) {

            Fingerprint initialPin = pinStore.getCurrentPin();
            Fingerprint resultPin = new Fingerprint(certificates[0], initialPin.type);

            if (!initialPin.equals(resultPin)) {
                pinStore.setCurrentPin(new Fingerprint(certificates[0], Fingerprint.Type.SHA1));
            }
        }
    }


    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        X509TrustManager platformTrustManager = this.platformTrustManager;
        if (platformTrustManager != null) {
            platformTrustManager.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws SslCertificateException, CertificateEncodingException, CertificateParsingException {
        if (chain == null || chain.length < 1) {
            throw new IllegalArgumentException("Certificate chain is empty or null");
        }

        final String host = this.host;

        final X509Certificate[] certificates = chain;

        final CallbackBase logger = this.logger;

        final FingerprintStore pinStore = this.pinStore;

        // First of all, we check whether we can skip all the checks.
        if (pinStore == null) {
            logger.onMessage("checkServerTrusted: no checking");

        } else {

            // Now we also check whether any of the pins matches the certificate's pin.
            final ArrayList<Fingerprint> fingerprints = pinStore.getPins();
            final Fingerprint[] valueCache = new Fingerprint[Fingerprint.Type.values().length];
            int pinCount = fingerprints.size();
            for (int i = 0; i < pinCount; i++) {
                Fingerprint fingerprint = fingerprints.get(i);
                // Pins can be null.
                if (fingerprint == null) {
                    continue;
                }
                Fingerprint.Type objFingerPrintType = fingerprint.type;
                int ordinal = objFingerPrintType.ordinal();
                if (valueCache[ordinal] == null) {
                    valueCache[ordinal] = new Fingerprint(certificates[0].getPublicKey(), objFingerPrintType);
                }
                Fingerprint certifiFingerprint = valueCache[ordinal];

                if (fingerprint.equals(certifiFingerprint)) {
                    logger.onMessage("checkServerTrusted: pinned");

                    // update the last used pins
                    this.updatePin(certificates);

                    // return, since the pin matches and therefore the certificate is valid.
                    return;

                }
            }

            // if no pin matched, check against the android truststore (if we have one available)

            X509TrustManager platformTrustManager = this.platformTrustManager;
            if (platformTrustManager == null) {
                logger.onMessage("checkServerTrusted: not default trust manager");
                throw new SslCertificateException(certificates);
            }
            try {
                platformTrustManager.checkServerTrusted(certificates, authType);
                logger.onMessage("checkServerTrusted: trusted by Android");

                // check hostname
                if (!OkHostnameVerifier.INSTANCE.verify(host, certificates[0])) {
                    throw new SSLException(SslCertificateException.buildMismatchMessage(host));
                }

                // update the pin so next time we know what certificate to trust

                this.updatePin(certificates);

            } /*catch a certificate exception. If that is the case, rethrow*/ catch (CertificateEncodingException | CertificateParsingException e) {
                logger.onMessage("checkServerTrusted: failed checking");
                logger.onError(e);
                throw e;
            } /*a different exception. That means that we are not trusting this certificate.*/ catch (CertificateException | SSLException e) {
                logger.onMessage("checkServerTrusted: not trusted");
                logger.onError(e);
                throw new SslCertificateException(certificates, e);
            }
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        if (platformTrustManager == null) {
            return new X509Certificate[0];
        }
        final IssuerCache cache = issuerCache;
        synchronized (cache) {
            X509Certificate[] certificates = cache.certificates;
            if (certificates == null) {
                cache.certificates = platformTrustManager.getAcceptedIssuers();
                return cache.certificates;
            }

            return certificates;
        }
    }

    // Rethrows checked exceptions from the trust manager factory unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
