/*
 * Part of the server stand-in (see Server): renting, contracts, tenants and rental listings.
 *
 * A contract is one generation of a lease case (caseSerial). state: 1 a change or renewal the
 * landlord proposed (cause MODIFY or RENEW), waiting for the signer's reply; 2 in force; 3 replaced
 * by a later generation (history); 4 moved out; 5 a proposal the signer refused.
 * redeems: invitations and matching codes {redeemId, redeemCode, contractId, state 0 expired /
 * 1 open / 2 matched / 3 refused}; joinCodes: codes a signer makes for co-tenants {redeemCode,
 * contractId, expireTime}; checkouts: move-out applications {checkoutId, contractId, state 0
 * cancelled / 1 pending}; houseLeases: rental listings.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RentApi {
    static void register(final Server s) {
        // ------------------------------------------------------------ contracts
        s.route("getBContractList", true, call -> {
            int state = call.body.getIntValue("state");
            String caseSerial = call.body.getString("caseSerial");
            List<Object> mine = new ArrayList<>();
            for (Object row : s.table("contracts")) {
                JSONObject contract = (JSONObject) row;
                int st = contract.getIntValue("state");
                if (isTenant(contract, call.user())
                        && (caseSerial == null || caseSerial.equals(contract.getString("caseSerial")))
                        && (state > 0 ? st == state : st == 2 || st == 4)) {
                    mine.add(contract);
                }
            }
            mine.sort(Comparator.comparingInt((Object c) -> ((JSONObject) c).getIntValue("generation")).reversed());
            return Server.page(mine, call.body.getJSONObject("paging"));
        });
        s.route("getContract", true, call -> {
            if (call.body.containsKey("redeemId")) {
                JSONObject contract = redeemContract(s, call.body.getString("redeemId"));
                return contract == null ? Server.fail(Server.NO_DATA, "没找到租约") : Server.ok(contract);
            }
            String contractId = call.body.getString("contractId");
            String caseSerial = call.body.getString("caseSerial");
            String generation = call.body.getString("generation");
            JSONObject found = null;
            for (Object row : s.table("contracts")) {
                JSONObject contract = (JSONObject) row;
                if (!isTenant(contract, call.user())) {
                    continue;
                }
                if (contractId != null) {
                    if (contractId.equals(contract.getString("contractId"))) {
                        found = contract;
                    }
                } else if (caseSerial != null && caseSerial.equals(contract.getString("caseSerial"))) {
                    if (generation != null ? generation.equals(contract.getString("generation"))
                            : (contract.getIntValue("state") == 2 || contract.getIntValue("state") == 4)
                            && (found == null || found.getIntValue("generation") < contract.getIntValue("generation"))) {
                        found = contract;
                    }
                }
            }
            return found == null ? Server.fail(Server.NO_DATA, "没有该租约") : Server.ok(found);
        });
        s.route("updateReply", true, call -> reply(s, call, "MODIFY"));
        s.route("renewReply", true, call -> reply(s, call, "RENEW"));
        s.route("bConfirmContract", true, call -> {
            JSONObject contract = s.find("contracts", "contractId", call.body.getString("contractId"));
            if (contract == null || !isSigner(contract, call.user())) {
                return Server.fail(101, "只有签约人可以确认租约");
            }
            contract.put("bConfirmed", 1);
            if (contract.getIntValue("state") == 1 && contract.getIntValue("aConfirmed") == 1) {
                agree(s, contract);
            }
            return Server.ok(contract);
        });
        s.route("renewApply", true, call -> {
            JSONObject old = s.find("contracts", "contractId", call.body.getString("contractId"));
            if (old == null || !isSigner(old, call.user()) || old.getIntValue("state") != 2) {
                return Server.fail(101, "只有签约人可以申请续租");
            }
            String endDate = call.body.getString("endDate");
            if (endDate == null || endDate.compareTo(old.getString("endDate")) <= 0) {
                return Server.fail(101, "续租结束日期须晚于原租约");
            }
            JSONObject renewal = JSON.parseObject(old.toJSONString());
            renewal.put("contractId", s.nextId("contracts", "contractId"));
            renewal.put("generation", old.getIntValue("generation") + 1);
            renewal.put("state", 1);
            renewal.put("cause", "RENEW");
            renewal.put("aConfirmed", 0);
            renewal.put("bConfirmed", 1);
            renewal.put("createTime", Server.now());
            renewal.put("startDate", LocalDate.parse(old.getString("endDate")).plusDays(1).toString());
            renewal.put("endDate", endDate);
            if (call.body.getString("rent") != null) {
                renewal.put("rent", call.body.getDoubleValue("rent"));
            }
            s.table("contracts").add(renewal);
            return Server.ok(renewal);
        });

        // ------------------------------------------------------------ move-out
        s.route("getCheckoutDetail", true, call -> {
            JSONObject checkout = s.find("checkouts", "contractId", call.body.getString("contractId"));
            return checkout == null ? Server.fail(Server.NO_DATA, "暂无退租申请") : Server.ok(checkout);
        });
        s.route("saveCheckout", true, call -> {
            JSONObject contract = s.find("contracts", "contractId", call.body.getString("contractId"));
            if (contract == null || !isSigner(contract, call.user())) {
                return Server.fail(101, "只有签约人可以申请退租");
            }
            if (contract.getIntValue("state") != 2) {
                return Server.fail(101, "该房间不可退租");
            }
            JSONObject checkout = s.find("checkouts", "contractId", contract.getString("contractId"));
            if (checkout == null) {
                checkout = new JSONObject();
                checkout.put("checkoutId", s.nextId("checkouts", "checkoutId"));
                checkout.put("contractId", contract.getIntValue("contractId"));
                s.table("checkouts").add(checkout);
            } else if (checkout.getIntValue("state") == 1) {
                return Server.fail(101, "已提交退租申请，请等待房东处理");
            }
            checkout.put("state", 1);
            checkout.put("vacateDate", call.body.getString("vacateDate"));
            checkout.put("reason", call.body.getString("reason"));
            checkout.put("depositFile", call.body.getString("depositFile"));
            checkout.put("createTime", Server.now());
            return Server.ok(checkout);
        });
        s.route("returnCheckout", true, call -> {
            JSONObject checkout = s.find("checkouts", "contractId", call.body.getString("contractId"));
            JSONObject contract = s.find("contracts", "contractId", call.body.getString("contractId"));
            if (checkout == null || checkout.getIntValue("state") != 1 || !isSigner(contract, call.user())) {
                return Server.fail(101, "没有可撤销的退租申请");
            }
            checkout.put("state", 0);
            checkout.put("vacateDate", "");
            checkout.put("reason", "");
            return Server.ok(checkout);
        });

        // ------------------------------------------------------------ tenants
        s.route("ContractAddTenant", true, call -> {
            JSONObject contract = s.find("contracts", "contractId", call.body.getString("contractId"));
            if (contract == null || !isSigner(contract, call.user())) {
                return Server.fail(101, "只有签约人可以添加租客");
            }
            String mobile = call.body.getString("mobile");
            for (Object t : tenants(contract)) {
                if (mobile != null && !mobile.isEmpty() && mobile.equals(((JSONObject) t).getString("mobile"))) {
                    return Server.fail(101, "该手机号已是租客");
                }
            }
            JSONObject tenant = new JSONObject();
            for (String key : new String[]{"fullname", "mobileZone", "mobile", "idNumber", "idFaceFile", "idBackFile", "cardNumber", "relationship"}) {
                tenant.put(key, call.body.getString(key));
            }
            tenant.put("isChild", call.body.getIntValue("isChild"));
            tenant.put("contractId", contract.getIntValue("contractId"));
            tenant.put("relateId", nextRelateId(s));
            tenants(contract).add(tenant);
            contract.put("tenantCount", tenants(contract).size() + 1);
            JSONObject result = new JSONObject();
            result.put("relateId", tenant.getIntValue("relateId"));
            return Server.ok(result);
        });
        s.route("ContractDeleteTenant", true, call -> {
            int relateId = call.body.getIntValue("relateId");
            for (Object row : s.table("contracts")) {
                JSONObject contract = (JSONObject) row;
                for (Object t : tenants(contract)) {
                    if (((JSONObject) t).getIntValue("relateId") == relateId) {
                        if (!isSigner(contract, call.user())) {
                            return Server.fail(101, "只有签约人可以删除租客");
                        }
                        if (isPerson((JSONObject) t, contract.getJSONObject("bUser"))) {
                            return Server.fail(101, "不能删除签约人");
                        }
                        tenants(contract).remove(t);
                        contract.put("tenantCount", tenants(contract).size() + 1);
                        return Server.ok(null);
                    }
                }
            }
            return Server.fail(Server.NO_DATA, "没有该租客");
        });
        s.route("ContractUpdateTenant", true, call -> {
            int relateId = call.body.getIntValue("relateId");
            String idNumber = call.body.getString("idNumber");
            if (idNumber == null || !idNumber.matches("\\d{17}[\\dXx]")) {
                return Server.fail(101, "身份证号码格式不正确");
            }
            for (Object row : s.table("contracts")) {
                JSONObject contract = (JSONObject) row;
                List<Object> people = new ArrayList<>(tenants(contract));
                people.add(contract.getJSONObject("bUser"));
                boolean changed = false;
                for (Object p : people) {
                    if (p != null && ((JSONObject) p).getIntValue("relateId") == relateId) {
                        if (!isTenant(contract, call.user())) {
                            return Server.fail(101, "没有权限");
                        }
                        ((JSONObject) p).put("idNumber", idNumber);
                        changed = true;
                    }
                }
                if (changed) {
                    return Server.ok(null);
                }
            }
            return Server.fail(Server.NO_DATA, "没有该租客");
        });
        s.route("getJoinCode", true, call -> {
            JSONObject code = s.find("joinCodes", "contractId", call.body.getString("contractId"));
            if (code == null || code.getLongValue("expireAt") <= Server.now()) {
                return Server.fail(Server.NO_DATA, "暂无匹配码");
            }
            return Server.ok(joinCode(code));
        });
        s.route("createJoinCode", true, call -> {
            JSONObject contract = s.find("contracts", "contractId", call.body.getString("contractId"));
            if (contract == null || !isSigner(contract, call.user())) {
                return Server.fail(101, "只有签约人可以申请匹配码");
            }
            JSONObject code = s.find("joinCodes", "contractId", contract.getString("contractId"));
            if (code == null) {
                code = new JSONObject();
                code.put("contractId", contract.getIntValue("contractId"));
                s.table("joinCodes").add(code);
            }
            code.put("redeemCode", 100000 + (int) (Math.random() * 900000));
            code.put("expireAt", Server.now() + 24 * 3600);
            return Server.ok(joinCode(code));
        });

        // ------------------------------------------------------------ matching a lease
        s.route("getRedeem", true, call -> {
            JSONObject redeem = s.find("redeems", "redeemId", call.body.getString("redeemId"));
            return redeem == null ? Server.fail(Server.NO_DATA, "没有该邀请") : Server.ok(redeem);
        });
        s.route("searchRedeem", true, call -> {
            List<Object> mine = new ArrayList<>();
            for (Object row : s.table("redeems")) {
                String mobile = call.user().getString("mobile");
                if (mobile != null && mobile.equals(((JSONObject) row).getString("mobile"))) {
                    mine.add(row);
                }
            }
            return Server.page(mine, null);
        });
        s.route("refuseRedeem", true, call -> {
            JSONObject redeem = s.find("redeems", "redeemId", call.body.getString("redeemId"));
            if (redeem == null || redeem.getIntValue("state") != 1) {
                return Server.fail(101, "该邀请已失效");
            }
            redeem.put("state", 3);
            redeem.put("refuseCause", call.body.getString("refuseCause"));
            return Server.ok(redeem);
        });
        s.route("contractRedeem", true, call -> match(s, call, call.body.getString("redeemId")));
        s.route("joinRedeem", true, call -> match(s, call, call.body.getString("redeemCode")));

        // ------------------------------------------------------------ documents
        Server.Handler docs = call -> {
            String title = call.path.endsWith("/lease/terms.html") ? "租约信息附件"
                    : call.path.endsWith("/tenant/terms.html") ? "住户须知"
                    : "用户协议";
            String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3><p>请仔细阅读本文件。租客应按时缴纳租金，爱护房屋设施，遵守小区管理规定。</p></body></html>";
            return Server.raw(html.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
        };
        s.path("/docs/lease/terms.html", false, docs);
        s.path("/docs/tenant/terms.html", false, docs);
        s.path("/docs/app/terms.html", false, docs);

        // ------------------------------------------------------------ rental listings
        s.route("hrHouseSearchLease", false, call -> {
            JSONObject b = call.body;
            List<Object> found = new ArrayList<>();
            for (Object row : s.table("houseLeases")) {
                JSONObject lease = (JSONObject) row;
                JSONObject house = lease.getJSONObject("house");
                JSONObject community = house.getJSONObject("unit").getJSONObject("community");
                String keyword = b.getString("keyword");
                if ((b.getIntValue("adcode") <= 0 || b.getIntValue("adcode") == community.getIntValue("adcode"))
                        && (b.getIntValue("communityId") <= 0 || b.getIntValue("communityId") == community.getIntValue("communityId"))
                        && (b.getIntValue("rentLow") <= 0 || house.getIntValue("rent") >= b.getIntValue("rentLow"))
                        && (b.getIntValue("rentUp") <= 0 || house.getIntValue("rent") <= b.getIntValue("rentUp"))
                        && (!b.containsKey("rentType") || b.getIntValue("rentType") == house.getIntValue("rentType"))
                        && (b.getIntValue("type") <= 0 || b.getIntValue("type") == house.getIntValue("type"))
                        && (b.getString("depositType") == null || b.getString("depositType").equals(house.getString("depositType")))
                        && (b.getString("layout") == null || b.getString("layout").equals(house.getString("layout")))
                        && (keyword == null || keyword.isEmpty() || lease.getString("title").contains(keyword)
                        || community.getString("name").contains(keyword))) {
                    found.add(withFavorite(s, lease, call.user()));
                }
            }
            String sort = b.getString("sort");
            if ("PRICE_ASC".equals(sort) || "PRICE_DESC".equals(sort)) {
                found.sort(Comparator.comparingInt(l -> ((JSONObject) l).getJSONObject("house").getIntValue("rent")));
                if ("PRICE_DESC".equals(sort)) {
                    java.util.Collections.reverse(found);
                }
            } else if ("UPDATE_DESC".equals(sort)) {
                found.sort(Comparator.comparing((Object l) -> ((JSONObject) l).getString("activeDate")).reversed());
            }
            return Server.page(found, b.getJSONObject("paging"));
        });
        s.route("hrHouseGetLeaseInfo", false, call -> {
            for (Object row : s.table("houseLeases")) {
                JSONObject lease = (JSONObject) row;
                if (lease.getString("leaseId").equals(call.body.getString("leaseId"))
                        || (!call.body.containsKey("leaseId")
                        && lease.getJSONObject("house").getString("houseId").equals(call.body.getString("houseId")))) {
                    return Server.ok(withFavorite(s, lease, call.user()));
                }
            }
            return Server.fail(Server.NO_DATA, "该房源已下架");
        });
    }

    /** The signer's reply to a change (MODIFY) or renewal (RENEW) the landlord proposed. */
    private static Server.Reply reply(Server s, Server.Call call, String cause) {
        JSONObject contract = s.find("contracts", "contractId", call.body.getString("contractId"));
        if (contract == null || contract.getIntValue("state") != 1 || !cause.equals(contract.getString("cause"))) {
            return Server.fail(101, "该申请已处理");
        }
        if (!isSigner(contract, call.user())) {
            return Server.fail(101, "只有签约人可以处理该申请");
        }
        if ("AGREE".equals(call.body.getString("mode"))) {
            contract.put("bConfirmed", 1);
            agree(s, contract);
        } else if ("REFUSE".equals(call.body.getString("mode"))) {
            contract.put("state", 5);
        } else {
            return Server.fail(101, "参数错误");
        }
        return Server.ok(contract);
    }

    /** The proposal comes into force; the generation it replaces becomes history. */
    private static void agree(Server s, JSONObject contract) {
        for (Object row : s.table("contracts")) {
            JSONObject other = (JSONObject) row;
            if (other != contract && other.getIntValue("state") == 2
                    && other.getString("caseSerial").equals(contract.getString("caseSerial"))) {
                other.put("state", 3);
            }
        }
        contract.put("state", 2);
    }

    /** The contract an open invitation, matching code or join code leads to, or null. */
    private static JSONObject redeemContract(Server s, String code) {
        JSONObject redeem = openRedeem(s, code);
        if (redeem != null) {
            return s.find("contracts", "contractId", redeem.getString("contractId"));
        }
        JSONObject join = s.find("joinCodes", "redeemCode", code);
        if (join != null && join.getLongValue("expireAt") > Server.now()) {
            return s.find("contracts", "contractId", join.getString("contractId"));
        }
        return null;
    }

    private static JSONObject openRedeem(Server s, String code) {
        for (Object row : s.table("redeems")) {
            JSONObject redeem = (JSONObject) row;
            if (code != null && (code.equals(redeem.getString("redeemId")) || code.equals(redeem.getString("redeemCode")))
                    && redeem.getIntValue("state") == 1) {
                return redeem;
            }
        }
        return null;
    }

    /**
     * The user takes the lease a code leads to: the signer's slot when it is open (an invitation
     * to the signer), else a place among the tenants (a join code).
     */
    private static Server.Reply match(Server s, Server.Call call, String code) {
        JSONObject contract = redeemContract(s, code);
        if (contract == null) {
            return Server.fail(Server.NO_DATA, "没找到租约");
        }
        String fullname = call.body.getString("fullname");
        if (fullname == null || fullname.trim().isEmpty()) {
            return Server.fail(101, "请输入姓名");
        }
        JSONObject user = call.user();
        if (isTenant(contract, user)) {
            return Server.fail(101, "您已匹配该租约");
        }
        JSONObject redeem = openRedeem(s, code);
        JSONObject bUser = contract.getJSONObject("bUser");
        JSONObject person = new JSONObject();
        person.put("uid", user.getIntValue("uid"));
        person.put("mobile", user.getString("mobile"));
        person.put("fullname", fullname);
        person.put("idNumber", call.body.getString("idNumber"));
        person.put("contractId", contract.getIntValue("contractId"));
        if (redeem != null && (bUser == null || bUser.getIntValue("uid") == 0 && bUser.getString("mobile") == null)) {
            person.put("relateId", bUser != null && bUser.getIntValue("relateId") > 0 ? bUser.getIntValue("relateId") : nextRelateId(s));
            contract.put("bUser", person);
        } else {
            String relationship = call.body.getString("relationship");
            person.put("relationship", relationship == null || relationship.isEmpty() ? "朋友" : relationship);
            person.put("relateId", nextRelateId(s));
        }
        if (person != contract.getJSONObject("bUser")) {
            tenants(contract).add(person);
        }
        contract.put("tenantCount", tenants(contract).size() + 1);
        if (redeem != null) {
            redeem.put("state", 2);
        }
        return Server.ok(contract);
    }

    private static JSONObject joinCode(JSONObject code) {
        JSONObject result = new JSONObject();
        result.put("redeemCode", code.getIntValue("redeemCode"));
        result.put("expireTime", code.getLongValue("expireAt"));
        return result;
    }

    private static JSONObject withFavorite(Server s, JSONObject lease, JSONObject user) {
        JSONObject copy = JSON.parseObject(lease.toJSONString());
        int favorited = 0;
        if (user != null) {
            for (Object row : s.table("favorites")) {
                JSONObject f = (JSONObject) row;
                if ("HOUSE_LEASE".equals(f.getString("targetType")) && lease.getString("leaseId").equals(f.getString("targetId"))
                        && f.getIntValue("uid") == user.getIntValue("uid")) {
                    favorited = 1;
                }
            }
        }
        copy.put("favorited", favorited);
        return copy;
    }

    private static JSONArray tenants(JSONObject contract) {
        JSONArray tenants = contract.getJSONArray("tenants");
        if (tenants == null) {
            tenants = new JSONArray();
            contract.put("tenants", tenants);
        }
        return tenants;
    }

    private static synchronized int nextRelateId(Server s) {
        int max = 0;
        for (Object row : s.table("contracts")) {
            JSONObject contract = (JSONObject) row;
            List<Object> people = new ArrayList<>(tenants(contract));
            people.add(contract.getJSONObject("bUser"));
            for (Object p : people) {
                if (p != null) {
                    max = Math.max(max, ((JSONObject) p).getIntValue("relateId"));
                }
            }
        }
        return max + 1;
    }

    /** The user signed the contract (its bUser). */
    static boolean isSigner(JSONObject contract, JSONObject user) {
        return contract != null && user != null && isPerson(contract.getJSONObject("bUser"), user);
    }

    /**
     * The user signs or lives under the contract: its tenant (bUser) or one of its tenants, by uid
     * or by the mobile the landlord entered. A person found by mobile gets the user's uid, as the
     * app compares uids to tell the signer.
     */
    static boolean isTenant(JSONObject contract, JSONObject user) {
        if (contract == null || user == null) {
            return false;
        }
        List<Object> people = new ArrayList<>();
        people.add(contract.getJSONObject("bUser"));
        if (contract.getJSONArray("tenants") != null) {
            people.addAll(contract.getJSONArray("tenants"));
        }
        boolean found = false;
        for (Object person : people) {
            if (person != null && isPerson((JSONObject) person, user)) {
                found = true;
            }
        }
        return found;
    }

    private static boolean isPerson(JSONObject p, JSONObject user) {
        if (p == null || user == null) {
            return false;
        }
        boolean byUid = p.getIntValue("uid") > 0 && p.getIntValue("uid") == user.getIntValue("uid");
        boolean byMobile = p.getString("mobile") != null && p.getString("mobile").equals(user.getString("mobile"));
        if (byMobile && p.getIntValue("uid") == 0 && user.getIntValue("uid") > 0) {
            p.put("uid", user.getIntValue("uid"));
        }
        return byUid || byMobile;
    }
}
