/*
 * Certificate exception that keeps the certificate chain it was built with, so callers can inspect
 * it after a failed check. From the first certificate in the chain it derives two fingerprints:
 * SHA-1 over the certificate and SHA-256 over its public key. The nested FingerprintPair holds
 * both, and its equals compares them.
 */
package de.zalriza.efa.api.exceptions;

import de.zalriza.efa.api.models.Fingerprint;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class SslCertificateException extends CertificateException {
	private static final long serialVersionUID = -3810837579425797540L;
	
	private X509Certificate[] chain;

	public SslCertificateException(X509Certificate[] chain) {
		this.chain = chain;
	}

	public SslCertificateException(X509Certificate[] chain, Exception e) {
		// The cause's message is read here, so e must not be null.
		super(e.getMessage(), e);
		this.chain = chain;
	}

	public static String buildMismatchMessage(String host) {
		return "Certificate for <" + host + "> doesn't match common name or any of the subject alternative names";
	}

	public final X509Certificate[] getChain() {
		return chain;
	}
	
	public final FingerprintPair getFingerprintPair() {
		X509Certificate ownCert = null;
		// Only chain[0] is fingerprinted; a null or empty chain yields no pair.
		if (chain != null && chain.length > 0) {
			ownCert = chain[0];
		}
		// chain[0] can itself be null, which also yields no pair.
		if (ownCert == null) {
			return null;
		}
		Fingerprint sha1Fingerprint = null;
		try {
			sha1Fingerprint = new Fingerprint(ownCert, Fingerprint.Type.SHA1);
		} catch (CertificateEncodingException ignored) {
			// fingerprint stays null, no pair is returned
		}
		Fingerprint publicKeySha256Fingerprint = new Fingerprint(ownCert.getPublicKey(), Fingerprint.Type.SHA256);
		// publicKeySha256Fingerprint comes from a constructor and cannot be null, so a null result
		// here means only that the SHA-1 encoding failed.
		if (sha1Fingerprint != null && publicKeySha256Fingerprint != null) {
			FingerprintPair result = new FingerprintPair();
			result.sha1Fingerprint = sha1Fingerprint;
			result.sha256Fingerprint = publicKeySha256Fingerprint;
			return result;
		}
		return null;
	}

	public final boolean hasMultipleCertificates() {
		// True only with at least two entries, meaning more than the single first certificate was
		// supplied.
		return chain != null && chain.length > 1;
	}
	
	public static final class FingerprintPair {
		public Fingerprint sha1Fingerprint;
		public Fingerprint sha256Fingerprint;
		
		@Override
		public final boolean equals(Object o) {
			if (this == o)
				return true;
			if (!(o instanceof FingerprintPair))
				return false;
			
			FingerprintPair other = (FingerprintPair) o;
			
			// Equality needs both of this pair's fingerprints; an incomplete pair throws
			// IllegalStateException instead of returning false.
			if (sha1Fingerprint != null && sha256Fingerprint != null) {
				return sha1Fingerprint.equals(other.sha1Fingerprint) && sha256Fingerprint.equals(other.sha256Fingerprint);
			}
			throw new IllegalStateException();
		}
		
		@Override
		public final int hashCode() {
			// Both branches throw, so hashCode never returns, and a pair cannot be used as a key
			// in a HashMap or HashSet.
			if (sha1Fingerprint != null && sha256Fingerprint != null) {
				throw new UnsupportedOperationException();
			}
			throw new IllegalStateException();
		}
	}
}
