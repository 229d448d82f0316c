/*
 * Part of the server stand-in (see Server): part-time jobs (the Retrofit paths /srv-parttime/* and
 * /service/*, and ApiConfig's Parttime* constants), the user's ID review state as the part-time
 * screens read it, and the search of the work address among the communities' buildings and shops.
 *
 * Tables: parttimes (the jobs), enrolls (a sign-up is a bill: state 0 cancelled, 1 signed up,
 * 2 hired, 3 work finished; broke 1 when the job was taken off), parttimeBills (the hire charges),
 * rates (each also sent to the rated user as system message 409), certifications (ID review state by uid or mobile, besides the account area's idReviews), villages (buildings to work at).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PartTimeApi {
    static final int FAIL = 101;
    private static final Random RANDOM = new Random();

    static void register(final Server s) {
        // ---------------------------------------------------------------- jobs
        s.path("/srv-parttime/get-parttime-list", true, call -> list(s, call));
        s.route("ParttimeGetList", false, call -> list(s, call));
        s.path("/srv-parttime/publish-parttime", true, call -> {
            JSONObject b = call.body;
            if (b.getString("title") == null || b.getJSONObject("geo") == null || b.getDoubleValue("cost") < 2) {
                return Server.fail(FAIL, "资料未填写完整");
            }
            JSONObject geo = b.getJSONObject("geo");
            JSONObject job = new JSONObject();
            job.put("parttimeId", s.nextId("parttimes", "parttimeId"));
            for (String key : new String[]{"title", "address", "buildingName", "houseNumber", "description", "dutyType", "dutyHours"}) {
                job.put(key, b.get(key));
            }
            job.put("cost", b.getDoubleValue("cost"));
            job.put("expireTime", b.getLongValue("expireTime"));
            job.put("latitude", geo.getDoubleValue("latitude"));
            job.put("longitude", geo.getDoubleValue("longitude"));
            job.put("city", "深圳市");
            job.put("district", district(b.getString("address")));
            job.put("state", 1);
            job.put("visits", 0);
            job.put("createTime", Server.now());
            job.put("publisher", person(s, call.uid, null));
            s.table("parttimes").add(job);
            return Server.ok(job(s, job));
        });
        s.path("/srv-parttime/get-parttime-detail", true, call -> {
            JSONObject job = s.find("parttimes", "parttimeId", call.body.get("parttimeId"));
            return job == null ? Server.fail(Server.NO_DATA, "该兼职不存在") : Server.ok(job(s, job));
        });
        s.route("ParttimeGetDetail", false, call -> {
            JSONObject job = s.find("parttimes", "parttimeId", call.body.get("parttimeId"));
            if (job == null) {
                return Server.fail(Server.NO_DATA, "该兼职不存在");
            }
            job.put("visits", job.getIntValue("visits") + 1);
            JSONObject detail = job(s, job);
            JSONArray enrolls = new JSONArray();
            for (JSONObject bill : bills(s, job.getIntValue("parttimeId"))) {
                if (bill.getIntValue("state") > 0) {
                    enrolls.add(bill);
                }
            }
            detail.put("enrolls", enrolls);
            return Server.ok(detail);
        });
        s.path("/srv-parttime/update", true, call -> {
            JSONObject job = s.find("parttimes", "parttimeId", call.body.get("parttimeId"));
            if (job == null || job.getJSONObject("publisher").getIntValue("uid") != call.uid) {
                return Server.fail(FAIL, "只能修改自己发布的兼职");
            }
            if (call.body.getDoubleValue("cost") < 2) {
                return Server.fail(FAIL, "薪资不能低于两元");
            }
            job.put("cost", call.body.getDoubleValue("cost"));
            job.put("updateTime", Server.now());
            return Server.ok(new JSONObject());
        });
        s.path("/srv-parttime/cancel-publish", true, call -> {
            JSONObject job = s.find("parttimes", "parttimeId", call.body.get("parttimeId"));
            if (job == null || job.getJSONObject("publisher").getIntValue("uid") != call.uid) {
                return Server.fail(FAIL, "只能下架自己发布的兼职");
            }
            job.put("state", 0);
            for (JSONObject bill : bills(s, job.getIntValue("parttimeId"))) {
                if (bill.getIntValue("state") == 1) {
                    bill.put("state", 0);
                    bill.put("broke", 1);
                }
            }
            return Server.ok(new JSONObject());
        });

        // ---------------------------------------------------------------- sign-ups (bills)
        s.route("ParttimeEnroll", true, call -> {
            JSONObject job = s.find("parttimes", "parttimeId", call.body.get("parttimeId"));
            if (job == null || job.getIntValue("state") == 0 || job.getLongValue("expireTime") < Server.now()) {
                return Server.fail(FAIL, "该兼职已下架或已过期");
            }
            if (job.getJSONObject("publisher").getIntValue("uid") == call.uid) {
                return Server.fail(FAIL, "不能报名自己发布的兼职");
            }
            for (JSONObject bill : bills(s, job.getIntValue("parttimeId"))) {
                if (bill.getIntValue("uid") == call.uid && bill.getIntValue("state") > 0) {
                    return Server.fail(FAIL, "您已报名该兼职");
                }
            }
            JSONObject bill = new JSONObject();
            bill.put("billId", s.nextId("enrolls", "billId"));
            bill.put("parttimeId", job.getIntValue("parttimeId"));
            bill.put("uid", call.uid);
            bill.put("tags", call.body.getString("tags"));
            bill.put("intro", call.body.getString("intro"));
            bill.put("mobile", call.body.getString("mobile") != null ? call.body.getString("mobile") : call.user().getString("mobile"));
            bill.put("state", 1);
            bill.put("broke", 0);
            bill.put("createTime", Server.now());
            s.table("enrolls").add(bill);
            return Server.ok(bill);
        });
        s.path("/srv-parttime/cancel-enroll", true, call -> {
            JSONObject bill = s.find("enrolls", "billId", call.body.get("billId"));
            if (bill == null || bill.getIntValue("uid") != call.uid || bill.getIntValue("state") != 1) {
                return Server.fail(FAIL, "该报名不能取消");
            }
            bill.put("state", 0);
            return Server.ok(new JSONObject());
        });
        s.path("/srv-parttime/get-enroll-list", true, call -> {
            JSONObject job = s.find("parttimes", "parttimeId", call.body.get("parttimeId"));
            if (job == null || job.getJSONObject("publisher").getIntValue("uid") != call.uid) {
                return Server.fail(FAIL, "只能查看自己发布的兼职的报名");
            }
            List<Object> rows = new ArrayList<>();
            for (JSONObject bill : bills(s, job.getIntValue("parttimeId"))) {
                rows.add(bill(s, bill));
            }
            return Server.page(rows, null);
        });
        s.path("/srv-parttime/get-enroll-detail", true, call -> {
            JSONObject bill = s.find("enrolls", "billId", call.body.get("billId"));
            if (bill == null || !involved(s, bill, call.uid)) {
                return Server.fail(Server.NO_DATA, "该报名不存在");
            }
            JSONObject detail = bill(s, bill);
            // enrollTime is when the applicant was hired ("录用"); empty while only signed up.
            detail.put("enrollTime", bill.getIntValue("state") >= 2 ? String.valueOf(bill.getLongValue("hireTime")) : "");
            detail.put("score", score(s, bill.getIntValue("uid"), "PUBLISH"));
            return Server.ok(detail);
        });
        s.path("/srv-parttime/hire", true, call -> {
            JSONObject bill = s.find("enrolls", "billId", call.body.get("billId"));
            if (bill == null || publisherUid(s, bill) != call.uid) {
                return Server.fail(FAIL, "只能录用自己兼职的报名者");
            }
            if (bill.getIntValue("state") != 1) {
                return Server.fail(FAIL, "该报名不能录用");
            }
            String mobile = call.body.getString("reviewMobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return Server.fail(FAIL, "验收人手机号格式不正确");
            }
            JSONObject job = s.find("parttimes", "parttimeId", bill.get("parttimeId"));
            JSONObject charge = BillApi.charge(s, call.uid, "PARTTIME_BILL", bill.getIntValue("billId"),
                    call.body.getString("channel"), job.getDoubleValue("cost"), "兼职录用 " + job.getString("title"));
            JSONObject record = new JSONObject();
            record.put("chargeId", charge.getString("id"));
            record.put("billId", bill.getIntValue("billId"));
            record.put("uid", call.uid);
            record.put("amount", job.getDoubleValue("cost"));
            record.put("channel", call.body.getString("channel"));
            record.put("reviewMobile", mobile);
            record.put("paid", 0);
            record.put("createTime", Server.now());
            s.table("parttimeBills").add(record);
            return Server.ok(charge);
        });
        s.path("/srv-parttime/confirm", true, call -> {
            JSONObject bill = s.find("enrolls", "billId", call.body.get("billId"));
            if (bill == null || bill.getIntValue("uid") != call.uid || bill.getIntValue("state") != 2) {
                return Server.fail(FAIL, "该兼职不能确认完工");
            }
            if (!String.valueOf(bill.getString("reviewCode")).equals(call.body.getString("reviewCode"))) {
                return Server.fail(FAIL, "验收码错误");
            }
            bill.put("state", 3);
            bill.put("finishTime", Server.now());
            return Server.ok(new JSONObject());
        });
        s.path("/srv-parttime/get-bill-list", true, call -> {
            boolean enroll = "ENROLL".equals(call.body.getString("mode"));
            int condition = call.body.getIntValue("condition");
            List<Object> rows = new ArrayList<>();
            for (Object row : s.table("enrolls")) {
                JSONObject bill = (JSONObject) row;
                int state = bill.getIntValue("state");
                boolean mine = enroll ? bill.getIntValue("uid") == call.uid : publisherUid(s, bill) == call.uid;
                boolean shown;
                if (enroll) {
                    shown = condition == 0 || (condition == 3 ? state == 3 && bill.get("enrollRate") == null : state == condition);
                } else {
                    shown = condition == 4 ? state == 2 : condition == 2 ? state == 3 && bill.get("publishRate") == null : state >= 2;
                }
                if (mine && shown) {
                    rows.add(0, bill(s, bill));
                }
            }
            return Server.page(rows, call.body.getJSONObject("paging"));
        });
        s.path("/srv-parttime/get-bill-detail", true, call -> {
            JSONObject bill = s.find("enrolls", "billId", call.body.get("billId"));
            if (bill == null || !involved(s, bill, call.uid)) {
                return Server.fail(Server.NO_DATA, "该订单不存在");
            }
            return Server.ok(bill(s, bill));
        });

        // ---------------------------------------------------------------- rates, profile, summary
        s.path("/service/service-rate", true, call -> {
            JSONObject bill = s.find("enrolls", "billId", call.body.get("targetId"));
            String cause = call.body.getString("cause");
            boolean enroll = "ENROLL".equals(cause);
            if (bill == null || bill.getIntValue("state") != 3
                    || (enroll ? bill.getIntValue("uid") : publisherUid(s, bill)) != call.uid) {
                return Server.fail(FAIL, "该订单暂不能评价");
            }
            if (bill.get(enroll ? "enrollRate" : "publishRate") != null) {
                return Server.fail(FAIL, "您已评价过");
            }
            JSONObject rate = new JSONObject();
            rate.put("rateId", s.nextId("rates", "rateId"));
            rate.put("targetType", call.body.getString("targetType"));
            rate.put("targetId", bill.getIntValue("billId"));
            rate.put("cause", cause);
            rate.put("uid", call.uid);
            rate.put("rateeUid", enroll ? publisherUid(s, bill) : bill.getIntValue("uid"));
            rate.put("score", call.body.getIntValue("score"));
            rate.put("tags", call.body.getString("tags"));
            rate.put("createTime", Server.now());
            s.table("rates").add(rate);
            // The rated user's system message 409, which opens the rating (SeeEvaluateActivity).
            JSONObject given = new JSONObject();
            for (String key : new String[]{"score", "tags", "createTime"}) {
                given.put(key, rate.get(key));
            }
            JSONObject message = new JSONObject();
            message.put("messageId", s.nextId("messages", "messageId"));
            message.put("uid", rate.getIntValue("rateeUid"));
            message.put("category", "SYS");
            message.put("type", "409");
            message.put("title", "收到新评价");
            message.put("content", "您的兼职订单收到了" + rate.getIntValue("score") + "星评价");
            message.put("sendTime", rate.getLongValue("createTime"));
            message.put("ext", new JSONObject().fluentPut("rate", given));
            s.table("messages").add(message);
            JSONObject mark = new JSONObject();
            mark.put("rateId", rate.getIntValue("rateId"));
            mark.put("targetId", bill.getIntValue("billId"));
            bill.put(enroll ? "enrollRate" : "publishRate", mark);
            return Server.ok(mark);
        });
        s.path("/service/get-parttime-profile", true, call -> {
            int uid = call.body.getIntValue("uid");
            int bills = 0;
            int broke = 0;
            for (Object row : s.table("enrolls")) {
                JSONObject bill = (JSONObject) row;
                if (bill.getIntValue("uid") == uid && bill.getIntValue("state") >= 2) {
                    bills++;
                }
                if (bill.getIntValue("uid") == uid && bill.getIntValue("broke") == 1 && bill.getIntValue("state") >= 2) {
                    broke++;
                }
            }
            JSONObject result = new JSONObject();
            result.put("billCount", bills);
            result.put("brokeCount", broke);
            result.put("user", person(s, uid, embedded(s, uid)));
            return Server.ok(result);
        });
        s.path("/service/get-parttime-rates", true, call -> {
            int uid = call.body.getIntValue("uid");
            JSONObject result = new JSONObject();
            int count = 0;
            for (Object row : s.table("rates")) {
                count += ((JSONObject) row).getIntValue("rateeUid") == uid ? 1 : 0;
            }
            result.put("rateCount", count);
            result.put("score", score(s, uid, null));
            result.put("enrollRates", tagCounts(s, uid, "PUBLISH"));
            result.put("publisherRates", tagCounts(s, uid, "ENROLL"));
            return Server.ok(result);
        });
        s.path("/service/get-parttime-summary", true, call -> {
            int enrolls = 0, accepts = 0, published = 0, publishEnrolls = 0, publishAccepts = 0;
            for (Object row : s.table("enrolls")) {
                JSONObject bill = (JSONObject) row;
                if (bill.getIntValue("uid") == call.uid) {
                    enrolls++;
                    accepts += bill.getIntValue("state") >= 2 ? 1 : 0;
                }
                if (publisherUid(s, bill) == call.uid) {
                    publishEnrolls++;
                    publishAccepts += bill.getIntValue("state") >= 2 ? 1 : 0;
                }
            }
            for (Object row : s.table("parttimes")) {
                published += ((JSONObject) row).getJSONObject("publisher").getIntValue("uid") == call.uid ? 1 : 0;
            }
            JSONObject result = new JSONObject();
            result.put("enrollCount", enrolls);
            result.put("enrollAccepts", accepts);
            result.put("publishCount", published);
            result.put("publishEnrolls", publishEnrolls);
            result.put("publishAccepts", publishAccepts);
            // Where the user's counts stand among all users' (the users and those the jobs and sign-ups name).
            Map<Integer, int[]> counts = new HashMap<>();
            for (Object row : s.table("users")) {
                counts.put(((JSONObject) row).getIntValue("uid"), new int[2]);
            }
            for (Object row : s.table("enrolls")) {
                counts.computeIfAbsent(((JSONObject) row).getIntValue("uid"), k -> new int[2])[0]++;
            }
            for (Object row : s.table("parttimes")) {
                counts.computeIfAbsent(((JSONObject) row).getJSONObject("publisher").getIntValue("uid"), k -> new int[2])[1]++;
            }
            counts.computeIfAbsent(call.uid, k -> new int[2]);
            rank(counts, call.uid, 0, "enroll", result);
            rank(counts, call.uid, 1, "publish", result);
            result.put("createTime", String.valueOf(Server.now()));
            result.put("updateTime", String.valueOf(Server.now()));
            return Server.ok(result);
        });
        s.path("/user/get-id-review-status", true, call -> {
            JSONObject result = new JSONObject();
            JSONObject cert = certification(s, call.user());
            result.put("state", cert == null ? 0 : cert.getIntValue("state"));
            return Server.ok(result);
        });

        // ---------------------------------------------------------------- work address search
        s.route("getGeoSearch", false, call -> {
            JSONArray types = call.body.getJSONArray("types");
            String keyword = call.body.getString("keyword") == null ? "" : call.body.getString("keyword");
            int communityId = call.body.getIntValue("communityId");
            List<Object> found = new ArrayList<>();
            String[][] sources = {{"BUILDING", "villages"}, {"SHOP", "shops"}};
            for (String[] source : sources) {
                if (types != null && !types.contains(source[0])) {
                    continue;
                }
                for (Object row : s.table(source[1])) {
                    JSONObject target = (JSONObject) row;
                    // A building names its community in a community object, a shop by its communityId.
                    JSONObject community = target.getJSONObject("community");
                    int inCommunity = community != null ? community.getIntValue("communityId") : target.getIntValue("communityId");
                    String text = target.getString("name") + " " + target.getString("address");
                    if (!text.contains(keyword) || target.get("latitude") == null
                            || (communityId > 0 && inCommunity != communityId)) {
                        continue;
                    }
                    JSONObject item = new JSONObject();
                    item.put("targetType", source[0]);
                    item.put("target", target.toJSONString());
                    item.put("latitude", target.getDoubleValue("latitude"));
                    item.put("longitude", target.getDoubleValue("longitude"));
                    found.add(item);
                }
            }
            return Server.page(found, call.body.getJSONObject("paging"));
        });
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A hire charge was paid (for the payment side, e.g. when it learns of a paid charge): the
     * applicant is hired, with the acceptor's mobile and the knock-off code the worker must enter.
     * Returns the bill, or null when the charge is not a hire charge.
     */
    public static JSONObject paid(Server s, String chargeId) {
        JSONObject record = s.find("parttimeBills", "chargeId", chargeId);
        JSONObject bill = record == null ? null : s.find("enrolls", "billId", record.get("billId"));
        if (bill != null && bill.getIntValue("state") == 1) {
            record.put("paid", 1);
            bill.put("state", 2);
            bill.put("hireTime", Server.now());
            bill.put("reviewMobile", record.getString("reviewMobile"));
            bill.put("reviewCode", String.valueOf(1000 + RANDOM.nextInt(9000)));
        }
        return bill;
    }

    /** The job lists: NORMAL (open jobs, filtered and sorted), MINE (the user's), PROFILE (a uid's). */
    static Server.Reply list(Server s, Server.Call call) {
        JSONObject b = call.body;
        String mode = b.getString("mode") == null ? "NORMAL" : b.getString("mode");
        String position = b.getString("position");
        String keyword = b.getString("keyword");
        JSONArray types = b.getJSONArray("types");
        final JSONObject geo = b.getJSONObject("geo");
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : s.table("parttimes")) {
            JSONObject job = (JSONObject) row;
            int publisher = job.getJSONObject("publisher").getIntValue("uid");
            boolean shown;
            if ("MINE".equals(mode)) {
                shown = call.uid != null && publisher == call.uid;
            } else if ("PROFILE".equals(mode)) {
                shown = publisher == b.getIntValue("uid") && job.getIntValue("state") == 1;
            } else {
                shown = job.getIntValue("state") == 1 && job.getLongValue("expireTime") > Server.now()
                        && (position == null || position.isEmpty() || position.equals(job.getString("district")))
                        && (types == null || types.isEmpty() || types.contains(job.getString("title")))
                        && (keyword == null || keyword.isEmpty() || (job.getString("title") + job.getString("description")).contains(keyword));
            }
            if (shown) {
                rows.add(job);
            }
        }
        String sort = b.getString("sort") == null ? "NORMAL" : b.getString("sort");
        Comparator<JSONObject> order = Comparator.comparingLong(j -> -j.getLongValue("createTime"));
        if ("PRICE_DESC".equals(sort)) {
            order = Comparator.comparingDouble(j -> -j.getDoubleValue("cost"));
        } else if ("VISITS_DESC".equals(sort)) {
            order = Comparator.comparingInt(j -> -j.getIntValue("visits"));
        } else if ("UPDATE_DESC".equals(sort)) {
            order = Comparator.comparingLong(j -> -Math.max(j.getLongValue("updateTime"), j.getLongValue("createTime")));
        } else if ("DISTANCE_ASC".equals(sort) && geo != null) {
            order = Comparator.comparingDouble(j -> Math.hypot(j.getDoubleValue("latitude") - geo.getDoubleValue("latitude"),
                    j.getDoubleValue("longitude") - geo.getDoubleValue("longitude")));
        }
        rows.sort(order);
        List<Object> views = new ArrayList<>();
        for (JSONObject job : rows) {
            views.add(job(s, job));
        }
        return Server.page(views, b.getJSONObject("paging"));
    }

    /** A job as the app reads it: the row with its publisher as the server now knows the user. */
    static JSONObject job(Server s, JSONObject job) {
        JSONObject view = job.clone();
        JSONObject publisher = job.getJSONObject("publisher");
        view.put("publisher", person(s, publisher.getIntValue("uid"), publisher));
        return view;
    }

    /** A bill as the app reads it: with its job and the user who signed up. */
    static JSONObject bill(Server s, JSONObject bill) {
        JSONObject view = bill.clone();
        JSONObject job = s.find("parttimes", "parttimeId", bill.get("parttimeId"));
        view.put("parttime", job == null ? null : job(s, job));
        view.put("user", person(s, bill.getIntValue("uid"), embedded(s, bill.getIntValue("uid"))));
        return view;
    }

    /** The public part of a user: from the users table, else as a job row holds it. */
    static JSONObject person(Server s, Integer uid, JSONObject fallback) {
        JSONObject user = uid == null ? null : s.user(uid);
        JSONObject from = user != null ? user : fallback;
        JSONObject person = new JSONObject();
        person.put("uid", uid);
        if (from != null) {
            for (String key : new String[]{"nickname", "mobile", "gender", "hasShop", "hasContract", "certificates"}) {
                if (from.get(key) != null) {
                    person.put(key, from.get(key));
                }
            }
        }
        return person;
    }

    /** A publisher that only the job rows know (the data file's sample publishers). */
    static JSONObject embedded(Server s, int uid) {
        for (Object row : s.table("parttimes")) {
            JSONObject publisher = ((JSONObject) row).getJSONObject("publisher");
            if (publisher.getIntValue("uid") == uid) {
                return publisher;
            }
        }
        return null;
    }

    static List<JSONObject> bills(Server s, int parttimeId) {
        List<JSONObject> bills = new ArrayList<>();
        for (Object row : s.table("enrolls")) {
            if (((JSONObject) row).getIntValue("parttimeId") == parttimeId) {
                bills.add((JSONObject) row);
            }
        }
        return bills;
    }

    static int publisherUid(Server s, JSONObject bill) {
        JSONObject job = s.find("parttimes", "parttimeId", bill.get("parttimeId"));
        return job == null ? -1 : job.getJSONObject("publisher").getIntValue("uid");
    }

    static boolean involved(Server s, JSONObject bill, int uid) {
        return bill.getIntValue("uid") == uid || publisherUid(s, bill) == uid;
    }

    /**
     * The user's rank (the percentage of the other users with fewer sign-ups or published jobs,
     * counts[uid][i]), the step the screen rounds it up by to a mark, and how many more the user
     * needs to get past that mark ("再做 n 单就可以超过 mark%"; at 100% none).
     */
    static void rank(Map<Integer, int[]> counts, int uid, int i, String prefix, JSONObject result) {
        int mine = counts.get(uid)[i];
        int rank = beaten(counts, uid, i, mine);
        int step = 10;
        int mark = (step - 1 + rank) / step * step;
        int promotes = 0;
        for (int b = rank; b <= mark && b < 100; b = beaten(counts, uid, i, mine + promotes)) {
            promotes++;
        }
        result.put(prefix + "Rank", rank);
        result.put(prefix + "RankStep", step);
        result.put(prefix + "Promotes", promotes);
    }

    /** The percentage of the other users whose count i is below this one (100 when there are none). */
    static int beaten(Map<Integer, int[]> counts, int uid, int i, int count) {
        int others = 0, below = 0;
        for (Map.Entry<Integer, int[]> entry : counts.entrySet()) {
            if (entry.getKey() != uid) {
                others++;
                below += entry.getValue()[i] < count ? 1 : 0;
            }
        }
        return others == 0 ? 100 : below * 100 / others;
    }

    /** Average score the user was given (cause PUBLISH: as a worker, ENROLL: as a publisher, null: both). */
    static double score(Server s, int uid, String cause) {
        double sum = 0;
        int n = 0;
        for (Object row : s.table("rates")) {
            JSONObject rate = (JSONObject) row;
            if (rate.getIntValue("rateeUid") == uid && (cause == null || cause.equals(rate.getString("cause")))) {
                sum += rate.getIntValue("score");
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    static JSONArray tagCounts(Server s, int uid, String cause) {
        JSONObject counts = new JSONObject(true);
        for (Object row : s.table("rates")) {
            JSONObject rate = (JSONObject) row;
            if (rate.getIntValue("rateeUid") == uid && cause.equals(rate.getString("cause")) && rate.getString("tags") != null) {
                for (String tag : rate.getString("tags").split(",")) {
                    if (!tag.isEmpty()) {
                        counts.put(tag, counts.getIntValue(tag) + 1);
                    }
                }
            }
        }
        JSONArray rates = new JSONArray();
        for (String tag : counts.keySet()) {
            JSONObject item = new JSONObject();
            item.put("rate", tag);
            item.put("count", counts.getIntValue(tag));
            rates.add(item);
        }
        return rates;
    }

    static JSONObject certification(Server s, JSONObject user) {
        JSONObject cert = s.find("idReviews", "uid", user.get("uid"));
        cert = cert != null ? cert : s.find("certifications", "uid", user.get("uid"));
        return cert != null ? cert : s.find("certifications", "mobile", user.getString("mobile"));
    }

    /** The district named in an address ("南山区桃源路8号" → 南山区). */
    static String district(String address) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([^市省\\s]{2,3}区)").matcher(address == null ? "" : address);
        return m.find() ? m.group(1) : "";
    }
}
