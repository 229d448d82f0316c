/*
 * Part of the server stand-in (see Server): renting, contracts, tenants and rental listings.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RentApi {
    static void register(final Server s) {
        s.route("getBContractList", true, call -> {
            int state = call.body.getIntValue("state");
            List<Object> mine = new ArrayList<>();
            for (Object row : s.table("contracts")) {
                JSONObject contract = (JSONObject) row;
                if (isTenant(contract, call.user()) && (state <= 0 || contract.getIntValue("state") == state)) {
                    mine.add(contract);
                }
            }
            return Server.page(mine, call.body.getJSONObject("paging"));
        });
        s.route("getContract", true, call -> {
            for (Object row : s.table("contracts")) {
                JSONObject contract = (JSONObject) row;
                if (isTenant(contract, call.user())
                        && (contract.getString("contractId").equals(call.body.getString("contractId"))
                        || contract.getString("caseSerial").equals(call.body.getString("caseSerial")))) {
                    return Server.ok(contract);
                }
            }
            return Server.fail(Server.NO_DATA, "没有该租约");
        });
    }

    /**
     * The user signs or lives under the contract: its tenant (bUser) or one of its tenants, by uid
     * or by the mobile the landlord entered.
     */
    static boolean isTenant(JSONObject contract, JSONObject user) {
        List<Object> people = new ArrayList<>();
        people.add(contract.getJSONObject("bUser"));
        if (contract.getJSONArray("tenants") != null) {
            people.addAll(contract.getJSONArray("tenants"));
        }
        for (Object person : people) {
            JSONObject p = (JSONObject) person;
            if (p != null && (p.getIntValue("uid") == user.getIntValue("uid")
                    || (p.getString("mobile") != null && p.getString("mobile").equals(user.getString("mobile"))))) {
                return true;
            }
        }
        return false;
    }
}
