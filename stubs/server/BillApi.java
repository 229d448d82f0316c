/*
 * Part of the server stand-in (see Server): bills, payment and wallet.
 *
 * Bills (table "bills") are rent bills of a contract (mode RENT) or bills a payer owes a shop
 * (SHOP_TRANSFER_BILL) or a part-time worker (PARTTIME_BILL). Paying online makes an order
 * ("orders") and a Ping++-shaped charge ("charges"); no payment service runs here, so a charge
 * stays unpaid until chargeSucceeded is called, as Ping++'s charge.succeeded webhook would be.
 * Wallets ("wallets", "walletRecords") and receiving accounts ("receivAccountGroups",
 * "receivAccounts") belong to a user by uid or by mobile.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

public class BillApi {
    /** Type of the receiving-account group a user withdraws to. */
    static final int WITHDRAW_GROUP = 1;
    /** The smallest withdrawal is more than this. */
    static final double MIN_WITHDRAW = 1;

    static void register(final Server s) {
        // ------------------------------------------------------------ rent bills
        s.route("getBillList", true, call -> {
            JSONObject contract = contractOf(s, call.body.getString("contractId"), call.body.getString("caseSerial"));
            if (contract == null || !RentApi.isTenant(contract, call.user())) {
                return Server.fail(Server.NO_DATA, "没有该租约");
            }
            List<JSONObject> bills = new ArrayList<>();
            for (Object row : s.table("bills")) {
                JSONObject bill = (JSONObject) row;
                if ("RENT".equals(bill.getString("mode")) && contract.getIntValue("contractId") == bill.getIntValue("contractId")) {
                    bills.add(withContract(s, bill));
                }
            }
            bills.sort(Comparator.comparing((JSONObject b) -> b.getString("startDate")).reversed());
            return Server.page(bills, call.body.getJSONObject("paging"));
        });
        s.route("getBillDetail", true, call -> {
            JSONObject bill = rentBill(s, call);
            if (bill == null) {
                return Server.fail(Server.NO_DATA, "账单不存在");
            }
            // The detail screen shows any message of a good reply as a toast: send none.
            Server.Reply reply = Server.ok(withContract(s, bill));
            reply.message = "";
            return reply;
        });
        s.route("changeStateTo2", true, call -> {
            JSONObject bill = rentBill(s, call);
            if (bill == null) {
                return Server.fail(Server.NO_DATA, "账单不存在");
            }
            int channel = call.body.getIntValue("transferChannel");
            if (bill.getIntValue("state") > 2 || (channel != 0 && channel != 1)) {
                return Server.fail(101, "该账单不能设置交租方式");
            }
            bill.put("state", 2);
            bill.put("transferChannel", channel);
            return Server.ok(null);
        });
        s.route("changeStateTo3", true, call -> {
            JSONObject bill = rentBill(s, call);
            if (bill == null) {
                return Server.fail(Server.NO_DATA, "账单不存在");
            }
            int state = bill.getIntValue("state");
            if (state != 1 && state != 2) {
                return Server.fail(101, state == 3 ? "已提交，等待房东确认" : "该账单不需要支付");
            }
            bill.put("state", 3);
            bill.put("transferTime", Server.now());
            Server.Reply reply = Server.ok(null);
            reply.message = "已提交，等待房东确认";
            return reply;
        });
        s.route("createThumbnail", true, call -> {
            JSONObject bill = rentBill(s, call);
            if (bill == null) {
                return Server.fail(Server.NO_DATA, "账单不存在");
            }
            JSONObject file = new JSONObject();
            file.put("accessName", s.storeFile(thumbnail(bill), "bill" + bill.getString("billId") + ".png"));
            return Server.ok(file);
        });
        s.route("getBillReceivAccounts", true, call -> {
            JSONObject bill = rentBill(s, call);
            if (bill == null) {
                return Server.fail(Server.NO_DATA, "账单不存在");
            }
            JSONObject landlord = contractOf(s, bill.getString("contractId"), null).getJSONObject("aUser");
            List<Object> accounts = new ArrayList<>();
            for (Object row : s.table("receivAccountGroups")) {
                JSONObject group = (JSONObject) row;
                if (group.getIntValue("type") != WITHDRAW_GROUP && owns(group, landlord)) {
                    accounts.addAll(accountsOf(s, group.getIntValue("groupId")));
                }
            }
            return accounts.isEmpty() ? Server.fail(Server.NO_DATA, "房东还没有设置收款账户") : Server.ok(accounts);
        });

        // ------------------------------------------------------------ online payment
        s.route("createShopTransferBill", true, call -> {
            JSONObject shop = s.find("shops", "shopId", call.body.getString("shopId"));
            double cost = call.body.getDoubleValue("cost");
            if (shop == null) {
                return Server.fail(Server.NO_DATA, "商家不存在");
            }
            if (cost <= 0) {
                return Server.fail(101, "请输入正确的消费金额");
            }
            if (call.uid.equals(shop.getInteger("managerUid"))) {
                return Server.fail(101, "不可以给自己买单");
            }
            JSONObject bill = new JSONObject();
            bill.put("billId", s.nextId("bills", "billId"));
            bill.put("mode", "SHOP_TRANSFER_BILL");
            bill.put("billNumber", "MD" + System.currentTimeMillis());
            bill.put("shopId", shop.getIntValue("shopId"));
            bill.put("title", shop.getString("name"));
            bill.put("uid", call.uid);
            bill.put("payeeUid", shop.get("managerUid"));
            bill.put("cost", money(cost));
            bill.put("costTotal", money(cost));
            bill.put("note", call.body.getString("note"));
            bill.put("state", 1);
            bill.put("createTime", Server.now());
            s.table("bills").add(bill);
            return Server.ok(bill);
        });
        s.route("hrTransferPayReceiv", true, call -> {
            String channel = call.body.getString("channel");
            if (!"WX".equals(channel) && !"ALI".equals(channel)) {
                return Server.fail(101, "不支持的支付方式");
            }
            String mode = call.body.getString("mode");
            JSONObject bill = s.find("bills", "billId", call.body.getString("billId"));
            if (bill == null || !String.valueOf(mode).equals(bill.getString("mode"))) {
                return Server.fail(Server.NO_DATA, "账单不存在");
            }
            boolean payer = "RENT".equals(mode)
                    ? RentApi.isTenant(contractOf(s, bill.getString("contractId"), null), call.user())
                    : call.uid.equals(bill.getInteger("uid"));
            if (!payer) {
                return Server.fail(Server.NO_DATA, "账单不存在");
            }
            if (bill.getIntValue("state") != 1 && bill.getIntValue("state") != 2) {
                return Server.fail(101, "该账单不需要支付");
            }
            String description = "RENT".equals(mode) ? "房租 " + bill.getString("startDate") + "至" + bill.getString("endDate")
                    : "SHOP_TRANSFER_BILL".equals(mode) ? "商家买单 " + bill.getString("title") : "兼职酬劳";
            return Server.ok(charge(s, call.uid, mode, bill.getIntValue("billId"), channel,
                    bill.getDoubleValue("costTotal"), description));
        });
        s.route("getPayResult", true, call -> {
            JSONObject charge = s.find("charges", "id", call.body.getString("chargeId"));
            if (charge == null || !call.uid.equals(charge.getInteger("uid"))) {
                return Server.fail(Server.NO_DATA, "没有该支付记录");
            }
            JSONObject order = s.find("orders", "orderNo", charge.getString("order_no"));
            JSONObject result = new JSONObject();
            result.put("createTime", charge.getLongValue("created"));
            result.put("payAccount", "wx".equals(charge.getString("channel")) ? "WX" : "ALI");
            result.put("transactionNo", charge.getString("transaction_no"));
            JSONObject shown = new JSONObject();
            for (String key : new String[]{"orderNo", "costTotal", "description", "state"}) {
                shown.put(key, order.get(key));
            }
            result.put("order", shown);
            return Server.ok(result);
        });

        // ------------------------------------------------------------ wallet
        s.route("UserGetWallet", true, call -> {
            JSONObject wallet = wallet(s, call.user(), false);
            JSONObject result = new JSONObject();
            result.put("balance", wallet == null ? 0 : wallet.getDoubleValue("balance"));
            return Server.ok(result);
        });
        s.route("UserGetWalletRecords", true, call -> {
            String type = call.body.getString("type");
            List<JSONObject> records = new ArrayList<>();
            for (Object row : s.table("walletRecords")) {
                JSONObject record = (JSONObject) row;
                boolean in = record.getDoubleValue("cost") >= 0;
                if (owns(record, call.user()) && (type == null || type.isEmpty() || type.equals(in ? "IN" : "OUT"))) {
                    records.add(shownRecord(record));
                }
            }
            records.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("createTime"))
                    .thenComparingInt(r -> r.getIntValue("recordId")).reversed());
            return Server.page(records, call.body.getJSONObject("paging"));
        });
        s.route("UserGetWalletRecordInfo", true, call -> {
            JSONObject record = s.find("walletRecords", "recordId", call.body.getString("recordId"));
            if (record == null || !owns(record, call.user())) {
                return Server.fail(Server.NO_DATA, "没有该记录");
            }
            JSONObject result = shownRecord(record);
            // The app reads the target as a JSON string and parses it by targetType.
            result.put("target", JSON.toJSONString(record.get("target")));
            return Server.ok(result);
        });
        s.route("UserWalletWithdraw", true, call -> {
            JSONObject user = call.user();
            double cost = call.body.getDoubleValue("cost");
            JSONObject account = s.find("receivAccounts", "accountId", call.body.getString("accountId"));
            JSONObject group = account == null ? null : s.find("receivAccountGroups", "groupId", account.getString("groupId"));
            if (!s.checkCode(user.getString("mobile"), call.body.getString("verifyCode"))) {
                return Server.fail(104, "验证码错误");
            }
            if (group == null || !owns(group, user) || !"WX".equalsIgnoreCase(account.getString("accountType"))) {
                return Server.fail(101, "请先绑定提现微信");
            }
            if (cost <= MIN_WITHDRAW) {
                return Server.fail(101, "提现金额须大于1元");
            }
            JSONObject wallet = wallet(s, user, true);
            BigDecimal balance = money(wallet.getDoubleValue("balance"));
            if (money(cost).compareTo(balance) > 0) {
                return Server.fail(101, "余额不足");
            }
            balance = balance.subtract(money(cost));
            wallet.put("balance", balance);
            JSONObject target = new JSONObject();
            target.put("createTime", Server.now());
            target.put("transferTime", 0);
            target.put("state", 1);
            JSONObject to = new JSONObject();
            to.put("accountType", "WX");
            to.put("accountName", account.getString("accountName"));
            target.put("receivAccount", to);
            addRecord(s, user.getIntValue("uid"), money(cost).negate(), balance, "提现到微信", "WALLET_WITHDRAW", target, null);
            return Server.ok(null);
        });
        s.route("UserGetReceivAccountGroups", true, call -> {
            List<Object> groups = new ArrayList<>();
            for (Object row : s.table("receivAccountGroups")) {
                if (owns((JSONObject) row, call.user())) {
                    groups.add(row);
                }
            }
            if (groups.isEmpty()) {
                // Every user has a group for the accounts they withdraw to.
                JSONObject group = new JSONObject();
                group.put("groupId", s.nextId("receivAccountGroups", "groupId"));
                group.put("uid", call.uid);
                group.put("type", WITHDRAW_GROUP);
                group.put("name", "提现账户");
                s.table("receivAccountGroups").add(group);
                groups.add(group);
            }
            return Server.ok(groups);
        });
        s.route("UserGetReceivAccountGroup", true, call -> {
            JSONObject group = s.find("receivAccountGroups", "groupId", call.body.getString("groupId"));
            if (group == null || !owns(group, call.user())) {
                return Server.fail(Server.NO_DATA, "没有该账户组");
            }
            JSONObject result = group.clone();
            result.put("accounts", accountsOf(s, group.getIntValue("groupId")));
            return Server.ok(result);
        });
        s.route("UserAddReceivAccount", true, call -> {
            JSONObject group = s.find("receivAccountGroups", "groupId", call.body.getString("groupId"));
            if (group == null || !owns(group, call.user())) {
                return Server.fail(Server.NO_DATA, "没有该账户组");
            }
            String type = call.body.getString("accountType");
            JSONObject account = new JSONObject();
            account.put("accountId", s.nextId("receivAccounts", "accountId"));
            account.put("groupId", group.getIntValue("groupId"));
            account.put("accountType", type);
            if ("WX".equals(type)) {
                // The WeChat OAuth code names the WeChat user (what the exchange with WeChat
                // would give: an openid and a nickname).
                String code = call.body.getString("code");
                if (code == null || code.isEmpty()) {
                    return Server.fail(101, "微信授权失败");
                }
                for (JSONObject old : accountsOf(s, group.getIntValue("groupId"))) {
                    if ("WX".equals(old.getString("accountType"))) {
                        return Server.fail(101, "已绑定微信");
                    }
                }
                String nickname = "微信用户" + Server.md5(code).substring(0, 4);
                account.put("accountValue", "o" + Server.md5("openid" + code).substring(0, 27));
                account.put("accountName", nickname);
                account.put("nickname", nickname);
            } else {
                for (String key : new String[]{"accountName", "accountValue", "depositParty"}) {
                    account.put(key, call.body.getString(key));
                }
            }
            account.put("createTime", Server.now());
            s.table("receivAccounts").add(account);
            return Server.ok(account);
        });
        s.route("UserDeleteReceivAccount", true, call -> {
            JSONObject account = s.find("receivAccounts", "accountId", call.body.getString("accountId"));
            JSONObject group = account == null ? null : s.find("receivAccountGroups", "groupId", account.getString("groupId"));
            if (group == null || !owns(group, call.user())) {
                return Server.fail(Server.NO_DATA, "没有该账户");
            }
            s.table("receivAccounts").remove(account);
            return Server.ok(null);
        });
    }

    /**
     * A Ping++ charge for a bill, with its order; the charge JSON the app hands to the Ping++ SDK.
     * Other areas' payments (e.g. a part-time hire) make their charge here too.
     */
    public static synchronized JSONObject charge(Server s, int uid, String mode, int billId, String channel,
                                                 double amount, String description) {
        long now = Server.now();
        JSONObject order = new JSONObject();
        order.put("orderNo", String.valueOf(System.currentTimeMillis()) + (s.table("orders").size() + 1));
        order.put("uid", uid);
        order.put("mode", mode);
        order.put("billId", billId);
        order.put("costTotal", money(amount).toPlainString());
        order.put("description", description);
        order.put("state", 1);
        order.put("createTime", now);
        s.table("orders").add(order);
        String pingChannel = "WX".equals(channel) ? "wx" : "alipay";
        JSONObject charge = new JSONObject(true);
        charge.put("id", "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        charge.put("object", "charge");
        charge.put("created", now);
        charge.put("livemode", false);
        charge.put("paid", false);
        charge.put("refunded", false);
        charge.put("app", "app_community");
        charge.put("channel", pingChannel);
        charge.put("order_no", order.getString("orderNo"));
        charge.put("client_ip", "127.0.0.1");
        charge.put("amount", money(amount).movePointRight(2).intValue());
        charge.put("amount_settle", money(amount).movePointRight(2).intValue());
        charge.put("currency", "cny");
        charge.put("subject", description);
        charge.put("body", description);
        charge.put("time_paid", null);
        charge.put("time_expire", now + 7200);
        charge.put("transaction_no", null);
        JSONObject credential = new JSONObject();
        credential.put("object", "credential");
        // The credential holds only an empty object under the channel key, so the Ping++ SDK in
        // the app gets no payment parameters from this charge. A charge created by Ping++ itself
        // carries the channel's signed parameters here, and the SDK needs them to open the WeChat
        // or Alipay payment.
        credential.put(pingChannel, new JSONObject());
        charge.put("credential", credential);
        charge.put("extra", new JSONObject());
        charge.put("metadata", new JSONObject());
        charge.put("description", null);
        JSONObject kept = charge.clone();
        kept.put("uid", uid);
        s.table("charges").add(kept);
        return charge;
    }

    /**
     * What Ping++'s charge.succeeded webhook tells the server: the charge is paid. Marks the
     * charge, its order and its bill paid; a shop or part-time bill credits the payee's wallet.
     * Returns false for an unknown charge.
     */
    public static synchronized boolean chargeSucceeded(Server s, String chargeId) {
        JSONObject charge = s.find("charges", "id", chargeId);
        if (charge == null) {
            return false;
        }
        if (charge.getBooleanValue("paid")) {
            return true;
        }
        long now = Server.now();
        String transactionNo = ("wx".equals(charge.getString("channel")) ? "4200" : "2026") + System.currentTimeMillis();
        charge.put("paid", true);
        charge.put("time_paid", now);
        charge.put("transaction_no", transactionNo);
        JSONObject order = s.find("orders", "orderNo", charge.getString("order_no"));
        order.put("state", 2);
        if ("PARTTIME_BILL".equals(order.getString("mode"))) {
            PartTimeApi.paid(s, chargeId);
        }
        JSONObject bill = s.find("bills", "billId", order.getString("billId"));
        if (bill != null && bill.getString("mode").equals(order.getString("mode"))) {
            bill.put("state", 4);
            bill.put("transferChannel", 2);
            bill.put("transferAccount", "wx".equals(charge.getString("channel")) ? "WX" : "ALI");
            bill.put("transferTime", now);
            bill.put("settleTime", now);
            JSONObject paid = new JSONObject();
            paid.put("transactionNo", transactionNo);
            bill.put("charge", paid);
            Integer payee = bill.getInteger("payeeUid");
            if (payee != null && !"RENT".equals(bill.getString("mode"))) {
                JSONObject payeeUser = s.user(payee);
                JSONObject wallet = wallet(s, payeeUser != null ? payeeUser : new JSONObject().fluentPut("uid", payee), true);
                BigDecimal balance = money(wallet.getDoubleValue("balance")).add(money(bill.getDoubleValue("costTotal")));
                wallet.put("balance", balance);
                JSONObject target = new JSONObject();
                target.put("billNumber", bill.getString("billNumber"));
                target.put("createTime", bill.getLongValue("createTime"));
                target.put("transferTime", now);
                JSONObject payer = s.user(bill.getIntValue("uid"));
                target.put("user", payer == null ? null : publicUser(payer));
                addRecord(s, payee, money(bill.getDoubleValue("costTotal")), balance,
                        "SHOP_TRANSFER_BILL".equals(bill.getString("mode")) ? "买单收入" : "兼职收入",
                        bill.getString("mode"), target, target.getJSONObject("user"));
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject contractOf(Server s, String contractId, String caseSerial) {
        for (Object row : s.table("contracts")) {
            JSONObject contract = (JSONObject) row;
            if ((contractId != null && contractId.equals(contract.getString("contractId")))
                    || (caseSerial != null && caseSerial.equals(contract.getString("caseSerial")))) {
                return contract;
            }
        }
        return null;
    }

    /** The rent bill named by the call's billId, if the user is a tenant of its contract. */
    private static JSONObject rentBill(Server s, Server.Call call) {
        JSONObject bill = s.find("bills", "billId", call.body.getString("billId"));
        if (bill == null || !"RENT".equals(bill.getString("mode"))) {
            return null;
        }
        JSONObject contract = contractOf(s, bill.getString("contractId"), null);
        return contract != null && RentApi.isTenant(contract, call.user()) ? bill : null;
    }

    private static JSONObject withContract(Server s, JSONObject bill) {
        JSONObject shown = bill.clone();
        shown.put("contract", contractOf(s, bill.getString("contractId"), null));
        return shown;
    }

    private static List<JSONObject> accountsOf(Server s, int groupId) {
        List<JSONObject> accounts = new ArrayList<>();
        for (Object row : s.table("receivAccounts")) {
            if (((JSONObject) row).getIntValue("groupId") == groupId) {
                accounts.add((JSONObject) row);
            }
        }
        return accounts;
    }

    /** The row is the user's: by uid, or by the mobile the data file names it with. */
    private static boolean owns(JSONObject row, JSONObject user) {
        if (user == null) {
            return false;
        }
        return (row.containsKey("uid") && row.getIntValue("uid") == user.getIntValue("uid"))
                || (row.getString("mobile") != null && row.getString("mobile").equals(user.getString("mobile")));
    }

    private static JSONObject wallet(Server s, JSONObject user, boolean create) {
        for (Object row : s.table("wallets")) {
            if (owns((JSONObject) row, user)) {
                return (JSONObject) row;
            }
        }
        if (!create || user == null) {
            return null;
        }
        JSONObject wallet = new JSONObject();
        wallet.put("uid", user.getIntValue("uid"));
        wallet.put("balance", 0);
        s.table("wallets").add(wallet);
        return wallet;
    }

    private static void addRecord(Server s, int uid, BigDecimal cost, BigDecimal balance, String note,
                                  String targetType, JSONObject target, JSONObject sender) {
        JSONObject record = new JSONObject();
        record.put("recordId", s.nextId("walletRecords", "recordId"));
        record.put("uid", uid);
        record.put("cost", cost);
        record.put("balance", balance);
        record.put("note", note);
        record.put("createTime", Server.now());
        record.put("targetType", targetType);
        record.put("target", target);
        record.put("sender", sender);
        s.table("walletRecords").add(record);
    }

    private static JSONObject shownRecord(JSONObject record) {
        JSONObject shown = new JSONObject();
        for (String key : new String[]{"recordId", "cost", "balance", "note", "createTime", "targetType", "sender"}) {
            shown.put(key, record.get(key));
        }
        return shown;
    }

    private static JSONObject publicUser(JSONObject user) {
        JSONObject shown = new JSONObject();
        shown.put("uid", user.getIntValue("uid"));
        shown.put("nickname", user.getString("nickname"));
        shown.put("mobile", user.getString("mobile"));
        return shown;
    }

    static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    /** A picture of the bill to share: a white card with bars for its costs. */
    private static byte[] thumbnail(JSONObject bill) {
        String[] costs = {"costRent", "costWater", "costElectric", "costGas", "costHotwater", "costPm",
                "costInternet", "costTv", "costParking", "costOther"};
        BufferedImage image = new BufferedImage(360, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 360, 240);
        g.setColor(new Color(0xfc6923));
        g.fillRect(0, 0, 360, 40);
        double total = Math.max(1, bill.getDoubleValue("costTotal"));
        int y = 56;
        for (String key : costs) {
            double cost = bill.getDoubleValue(key);
            if (cost > 0) {
                g.setColor(new Color(0x6fba2c));
                g.fillRect(20, y, (int) Math.max(2, 320 * cost / total), 12);
                y += 18;
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
