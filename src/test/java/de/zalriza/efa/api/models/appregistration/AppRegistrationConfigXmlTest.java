package de.zalriza.efa.api.models.appregistration;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

public class AppRegistrationConfigXmlTest {

    @Test
    public void rightsKeepTheRoutersTextAndMissingOnesStayNull() throws Exception {
        AppRegistrationConfigResponse response = new Persister().read(AppRegistrationConfigResponse.class,
                "<GetConfigResponse><NewConfigRight>RW</NewConfigRight><NewAppRight>RO</NewAppRight>"
                        + "<NewInternetRights>1</NewInternetRights><NewFutureRight>x</NewFutureRight></GetConfigResponse>");
        String text = response.toString();
        assertTrue(text, text.contains("configPermission=RW, appPermission=RO, nasPermission=null"));
        assertTrue(text, text.contains("internetPermission='1'"));
    }
}
