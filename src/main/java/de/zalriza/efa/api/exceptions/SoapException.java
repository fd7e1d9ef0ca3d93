/*
 * Checked exception that carries a SOAP error code, which must not be null, and an optional
 * description that becomes its message. A static helper checks whether an exception's SOAP code is
 * exactly "401".
 */
package de.zalriza.efa.api.exceptions;

public class SoapException extends Exception {
	private static final long serialVersionUID = 1L;
	private final String soapErrorCode;
	private final String soapErrorDescription;
	
	public SoapException(String soapErrorCode, String soapErrorDescription) {
		if (soapErrorCode == null) {
			throw new IllegalArgumentException("soapErrorCode must not be null");
		}
		this.soapErrorCode = soapErrorCode;
		this.soapErrorDescription = soapErrorDescription;
	}

	public static boolean isUnauthorized(SoapException e) {
		String unauthorizedCode = "401";

		SoapException soapException = null;
		// Walks the cause chain from e itself and stops at the first SoapException; since e is
		// declared as one, a non-null e matches at once, and a null e gives false.
		for (Throwable t = e; t != null && soapException == null; t = t.getCause()) {
			if (t instanceof SoapException) {
				soapException = (SoapException) t;
			}
		}

		// Exact string comparison, so a code such as " 401" or "0401" is not treated as
		// unauthorized.
		if (soapException != null && soapException.getSoapErrorCode().equals(unauthorizedCode)) {
			return true;
		}

		return false;
	}
	
	public final String getSoapErrorCode(){
		return this.soapErrorCode;
	}
	
	@Override
	public final String getMessage() {
		// A null or empty description gives the fixed fallback text instead of an empty message.
		if (soapErrorDescription == null || soapErrorDescription.isEmpty()) {
			return "No error description found";
		}
		return soapErrorDescription;
	}

}
