/*
 * Response filter configuration: loading the class adds three ResponseFilter entries to the set
 * shared by BaseFeature, one wiping number-list and password fields, one hashing username fields,
 * and one applying HASH_CLIENT_ID to client ID fields. Instances only pass their query parameters
 * up to BaseFeature.
 */
package unnamed;

import java.util.Set;

public final class HiddenFieldRules extends BaseFeature<ServiceContext> {
    // Registers the response fields that are wiped or hashed
    static {
        String[] wipedFields = {"NewX_AVM-DE_OutGoingNumber", "NewX_AVM-DE_InComingNumbers", "NewNumberList",
                "NewX_AVM-DE_ClientPassword", "X_AVM-DE_OutGoingNumber", "X_AVM-DE_InComingNumbers"};
        ResponseFilter.Mode wipe = ResponseFilter.Mode.WIPE;
        ResponseFilter wipeFilter = new ResponseFilter(wipe, wipedFields);
        // The set is static on BaseFeature, so these entries are added once, when this class is
        // loaded.
        Set<ResponseFilter> filters = BaseFeature.filters;
        filters.add(wipeFilter);
        String[] hashedFields = {"NewX_AVM-DE_ClientUsername", "X_AVM-DE_ClientUsername"};
        ResponseFilter.Mode hash = ResponseFilter.Mode.HASH;
        filters.add(new ResponseFilter(hash, hashedFields));
        String[] clientIdFields = {"X_AVM-DE_ClientId", "NewX_AVM-DE_ClientId"};
        ResponseFilter.Mode hashClientId = ResponseFilter.Mode.HASH_CLIENT_ID;
        filters.add(new ResponseFilter(hashClientId, clientIdFields));
    }

    public HiddenFieldRules(QueryParams queryParams) {
        super(queryParams);
    }
}
