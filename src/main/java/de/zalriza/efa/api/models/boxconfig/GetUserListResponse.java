/*
 * Holds a user list that arrives as an XML string inside the reply, and parses that string into
 * UserName entries on the first request.
 */
package de.zalriza.efa.api.models.boxconfig;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

@Root(name = "X_AVM-DE_GetUserListResponse")
public class GetUserListResponse {

    /**
     * Required, so the outer read fails without it; the text is itself a List document.
     */
    @Element(name = "NewX_AVM-DE_UserList")
    private String userListXmlString;
    /**
     * Has no annotation, so the framework leaves it null; it caches the parsed result.
     */
    public UserNamesList userNamesList;

    public final List<UserName> getUserNames() {
        if (userNamesList == null) {
            try {
                // Any parse failure falls back to an empty UserNamesList and caches it, so a bad
                // string yields an empty list and is not parsed again.
                userNamesList = new Persister().read(UserNamesList.class, userListXmlString);
            } catch (Exception e) {
                userNamesList = new UserNamesList();
            }
        }
        return userNamesList.getUserNames();
    }

    @Override
    public final String toString() {
        return "GetUserListResponse{userListXmlString='" + userListXmlString + "', userNamesList=" + userNamesList + "}";
    }
}
