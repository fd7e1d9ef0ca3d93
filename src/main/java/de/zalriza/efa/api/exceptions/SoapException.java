package de.zalriza.efa.api.exceptions;

import unnamed.ExceptionHelper;
import unnamed.StringHelper;
import unnamed.Validation;

public class SoapException extends Exception {
	private final String soapErrorCode;
	private final String soapErrorDescription;
	
	public SoapException(String soapErrorCode, String soapErrorDescription) {
		// The code must be non-null; the description may be null, and getMessage then falls back
		// to a fixed text.
		Validation.checkNotNull(soapErrorCode, "soapErrorCode");
		this.soapErrorCode = soapErrorCode;
		this.soapErrorDescription = soapErrorDescription;
	}

	public static boolean isUnauthorized(SoapException e) {
		String unauthorizedCode = "401";

		if (StringHelper.isNullOrEmpty(unauthorizedCode)) {
			return false;
		}

		// The lookup may return null when no SoapException is found, so the match below is
		// guarded.
		SoapException soapException = (SoapException) ExceptionHelper.findCause(e, SoapException.class);

		// The code is compared as a string, so "401" must match exactly.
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
		if(StringHelper.isNullOrEmpty(soapErrorDescription)){
			return "No error description found";
		}
		return soapErrorDescription;
	}

}
