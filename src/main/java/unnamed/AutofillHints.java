/*
 * Holds autofill hint constants. Reading the interface field hints loads the nested Hints class,
 * whose static block creates the single Hints instance and then calls AutofillHintFactory.create
 * once for each of 36 hint names, in a fixed order. Only the password result is kept, in
 * passwordHint; the return values of the other calls are dropped.
 */
package unnamed;

public interface AutofillHints {
    /**
     * Interface fields are implicitly public static final. This one is read from Hints.INSTANCE
     * only after the Hints static block has assigned it, so code outside never sees it as null.
     */
    Hints hints = Hints.INSTANCE;

    final class Hints {
        
        public static final Hints INSTANCE;
        
        public static final AutofillHint passwordHint;

        static {
            Hints hints = new Hints();
            INSTANCE = hints;
            AutofillHintFactory.create("username");
            // This is the only create call whose result is stored; the return values of the other
            // 35 calls are discarded.
            passwordHint = AutofillHintFactory.create("password");
            AutofillHintFactory.create("emailAddress");
            AutofillHintFactory.create("newUsername");
            AutofillHintFactory.create("newPassword");
            AutofillHintFactory.create("postalAddress");
            AutofillHintFactory.create("postalCode");
            AutofillHintFactory.create("creditCardNumber");
            AutofillHintFactory.create("creditCardSecurityCode");
            AutofillHintFactory.create("creditCardExpirationDate");
            AutofillHintFactory.create("creditCardExpirationMonth");
            AutofillHintFactory.create("creditCardExpirationYear");
            AutofillHintFactory.create("creditCardExpirationDay");
            AutofillHintFactory.create("addressCountry");
            AutofillHintFactory.create("addressRegion");
            AutofillHintFactory.create("addressLocality");
            AutofillHintFactory.create("streetAddress");
            AutofillHintFactory.create("extendedAddress");
            AutofillHintFactory.create("extendedPostalCode");
            AutofillHintFactory.create("personName");
            AutofillHintFactory.create("personGivenName");
            AutofillHintFactory.create("personFamilyName");
            AutofillHintFactory.create("personMiddleName");
            AutofillHintFactory.create("personMiddleInitial");
            AutofillHintFactory.create("personNamePrefix");
            AutofillHintFactory.create("personNameSuffix");
            AutofillHintFactory.create("phoneNumber");
            AutofillHintFactory.create("phoneNumberDevice");
            AutofillHintFactory.create("phoneCountryCode");
            AutofillHintFactory.create("phoneNational");
            AutofillHintFactory.create("gender");
            AutofillHintFactory.create("birthDateFull");
            AutofillHintFactory.create("birthDateDay");
            AutofillHintFactory.create("birthDateMonth");
            AutofillHintFactory.create("birthDateYear");
            AutofillHintFactory.create("smsOTPCode");
        }
    }
}
