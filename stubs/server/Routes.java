// Stands in for the backend's endpoints (the paths in Urls): one small handler per path, reading and
// writing FishServer's in-memory store. Fields arrive as Api sends them; replies take the shapes
// the app's beans parse.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static server.FishServer.*;

class Routes {
    static final Map<String, Function<Q, Object>> R = new HashMap<>();

    static void r(String paths, Function<Q, Object> f) {
        for (String p : paths.split(" ")) R.put(p, f);
    }

    static final String ORDER_FIELDS = "order_id store_id type order_status code product_name label_name product_money "
            + "order_money pay_money discounts_money fish_type begin_time end_time event_date add_time name idcard mobile "
            + "is_insurance insurance_price insurance_day insurance_money pay_type pay_time transfer_time nickname "
            + "accept_time cancel_time close_time harvest harvest_img";

    static {
        // ---- account ----
        r("common/sms/send-sms", q -> {
            String m = q.s("mobile");
            if (!m.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            sms.put(m, code);
            System.out.println("SMS code for " + m + ": " + code);
            q.msg = "验证码已发送";
            return "";
        });
        r("user/user/mobile-login", q -> {
            checkSms(q.s("mobile"), q.s("verification_code"));
            JsonObject u = userByMobile(q.s("mobile"));
            u.addProperty("equipmentno", q.s("equipmentno"));
            q.msg = "登录成功";
            return profile(u);
        });
        r("user/user/wx-login", q -> {
            // The WeChat account is known by its openid, or by its nickname where the app sends none.
            String openid = !q.s("openid").isEmpty() ? q.s("openid") : !q.s("unionid").isEmpty() ? q.s("unionid") : q.s("nickname");
            JsonObject u = openid.isEmpty() ? null : one("users", "openid", openid);
            if (!q.s("mobile").isEmpty()) {
                checkSms(q.s("mobile"), q.s("verification_code"));
                u = userByMobile(q.s("mobile"));
                u.addProperty("openid", openid);
                for (String k : new String[]{"nickname", "headimgurl"}) if (!q.s(k).isEmpty()) u.addProperty(k, q.s(k));
            }
            if (u == null) return o("bind_mobile_status", 2, "user_user_id", "");
            JsonObject p = profile(u);
            p.addProperty("bind_mobile_status", 1);
            return p;
        });

        // ---- fishing places ----
        r("fishplace/index/index", q -> o("banner", where("banners", "store_type", "1"), "hot_place", t("hot_places")));
        r("fishplace/fishplace/index", q -> page(q, "data", stores(q, "1")));
        r("blackplace/blackplace/black-search blackplace/blackplace/black-store", q -> page(q, "data", stores(q, "2")));
        r("fishplace/fishplace/screen-data", q -> page(q, "data", stores(q, "")));
        r("fishplace/index/screening", q -> db.get("screening"));
        r("blackplace/blackplace/get-screen", q -> db.get("black_screening"));
        r("fishplace/fishplace/collect", q -> {
            q.me();
            store(q);
            int v = toggle("collects", q.uid, q.s("store_id"));
            q.msg = v == 1 ? "收藏成功" : "已取消收藏";
            return String.valueOf(v);
        });
        r("fishplace/index/hot-details", q -> need("hot_places", "内容不存在", "hot_id", q.s("hot_id")));
        r("fishplace/index/play-number", q -> incr(need("hot_places", "内容不存在", "hot_id", q.s("hot_id")), "play_number"));
        r("fishplace/fishplace/place-details", q -> {
            JsonObject s = store(q);
            return o("insured_money", s(s, "insured_money"), "banner_data", banner(s), "store_data", storeDetail(s, q),
                    "video_data", map(where("videos", "store_id", s(s, "store_id")), v -> video(v, q)),
                    "productData", products(s, day(0), q));
        });
        r("fishplace/fishplace/product-commont blackplace/blackplace/black-evallist", q ->
                page(q, "data", map(newest(where("evaluations", "store_id", q.s("store_id"))), e -> {
                    JsonObject u = one("users", "user_user_id", s(e, "user_id"));
                    JsonObject v = pick(e, "content add_time");
                    v.add("imgList", arr(e, "imgList"));
                    v.addProperty("nickname", s(u, "nickname"));
                    v.addProperty("headimgurl", s(u, "headimgurl"));
                    return v;
                })));
        r("fishplace/fishplace/play-video blackplace/blackplace/play-blackvideo", q -> {
            JsonObject v = need("videos", "视频不存在", "video_id", q.s("video_id"));
            if (q.user() != null && !has("watched", q.uid, q.s("video_id"))) toggle("watched", q.uid, q.s("video_id"));
            return incr(v, "play_number");
        });
        r("fishplace/fishplace/video blackplace/blackplace/black-video", q -> {
            List<JsonElement> all = map(newest(where("videos", "store_id", s(store(q), "store_id"))), v -> video(v, q));
            List<JsonElement> fresh = new ArrayList<>(), seen = new ArrayList<>();
            for (JsonElement v : all) (v.getAsJsonObject().get("is_new").getAsInt() == 1 ? fresh : seen).add(v);
            return o("new_data", o("data", fresh), "history_data", page(q, "data", seen));
        });
        r("fishplace/fishplace/praise blackplace/blackplace/black-praise", q -> {
            q.me();
            need("videos", "视频不存在", "video_id", q.s("video_id"));
            return String.valueOf(toggle("praises", q.uid, q.s("video_id")));
        });
        r("blackplace/blackplace/black-share", q -> incr(need("videos", "视频不存在", "video_id", q.s("video_id")), "share"));
        r("fishplace/fishplace/specification", q -> products(store(q), dayOf(q.s("time")), q));
        r("fishplace/fishplace/select-specification fishplace/fishplace/store-specification", q -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject p : where("products", "store_id", s(store(q), "store_id"))) {
                if (!q.s("product_id").isEmpty() && !q.s("product_id").equals(s(p, "product_id"))) continue;
                for (int i = 0; i < num(p, "days"); i++) {
                    String date = day(i), pid = s(p, "product_id");
                    out.add(o("specification_id", pid + "_" + date, "product_id", pid, "name", s(p, "name"),
                            "event_date", date, "price", s(p, "price"), "reception_number", String.valueOf(left(p, "reception_number", date))));
                }
            }
            return out;
        });
        r("fishplace/order/user-identityinfo", q -> identity(q.me()));
        r("fishplace/order/pay", q -> wxPay(fishOrder(q)));
        r("fishplace/order/balance-pay", q -> q.s("code").isEmpty() ? payNew(q, fishOrder(q)) : balancePay(q, fishOrder(q)));
        r("fishplace/order/pay-order blackplace/blackplace/pay", q -> {
            JsonObject ord = need("orders", "订单不存在", "code", q.s("code"), "user_id", s(q.me(), "user_user_id"));
            return q.i("pay_type", 1) == 1 ? balancePay(q, ord) : wxPay(ord);
        });
        r("fishplace/order/coupon", q -> usable(q.me(), "2", num(q.d, "post_money")));
        r("fishplace/index/popup-activity", q -> where("popups", "store_type", q.s("store_type")));
        r("fishplace/index/activity-number", q -> {
            JsonObject b = one("banners", "banner_id", q.s("activity_id"));
            return incr(b != null ? b : need("popups", "活动不存在", "banner_id", q.s("activity_id")), "clicks");
        });

        // ---- black pits ----
        r("blackplace/blackplace/get-coupon", q -> usable(q.me(), "3", num(q.d, "pay_money")));
        r("blackplace/blackplace/black-banner", q -> where("banners", "store_type", "2"));
        r("blackplace/blackplace/getweather", q -> {
            // As in the PK list, the picker's "杭州" names the stored "杭州市"; a city with none shows dashes.
            String city = q.s("city");
            for (Map.Entry<String, JsonElement> w : db.getAsJsonObject("weather").entrySet())
                if (!city.isEmpty() && w.getKey().startsWith(city)) return w.getValue();
            return o("temperature", "--", "pressure", "-- hPa");
        });
        r("blackplace/blackplace/black-details", q -> {
            JsonObject s = store(q);
            if (!"1".equals(s(s, "status"))) throw fail("商家已闭店");
            return o("data", o("banner_data", banner(s), "store_data", storeDetail(s, q),
                    "video_data", map(where("videos", "store_id", s(s, "store_id")), v -> video(v, q))), "pk", storePk(s));
        });
        r("blackplace/blackplace/black-storepk", q -> storePk(store(q)));
        r("blackplace/blackplace/black-product", q -> {
            String date = dayOf(q.s("date"));
            return map(where("black_products", "store_id", q.s("store_id"), "event_date", date), p -> blackView(p, q));
        });
        r("blackplace/blackplace/black-product-everyday", q -> where("black_products", "store_id", q.s("store_id")).stream()
                .filter(p -> s(p, "event_date").compareTo(day(0)) >= 0)
                .sorted(Comparator.comparing(p -> s(p, "event_date")))
                .map(p -> (JsonElement) o("event_date", s(p, "event_date"), "price", s(p, "price"), "product_id", s(p, "product_id"),
                        "seats_num", String.valueOf(left(p, "seats_num", s(p, "event_date")))))
                .collect(Collectors.toList()));
        r("blackplace/blackplace/order-confirm", q -> o("userInfo", identity(q.me()), "productData",
                pick(blackProduct(q), "event_date event_statr_time event_end_time")));
        r("blackplace/blackplace/add-order", q -> {
            JsonObject u = q.me(), s = store(q), p = blackProduct(q);
            String date = s(p, "event_date");
            if (date.compareTo(day(0)) < 0) throw fail("该场次已结束");
            if (left(p, "seats_num", date) <= 0) throw fail("座位已满");
            if (q.s("user_name").isEmpty() || q.s("idcard").isEmpty()) throw fail("请填写姓名和身份证号");
            String sent = sms.get(q.s("mobile"));
            checkSms(q.s("mobile"), q.s("code"));
            if (s(u, "realname").isEmpty()) {
                u.addProperty("realname", q.s("user_name"));
                u.addProperty("idcard", q.s("idcard"));
            }
            JsonObject ord;
            try {
                ord = newOrder(q, u, s, p, "2", num(p, "price"), o("specs", s(p, "product_id") + "_" + date,
                        "event_date", date, "begin_time", s(p, "event_statr_time"), "end_time", s(p, "event_end_time"),
                        "name", q.s("user_name"), "idcard", q.s("idcard"), "mobile", q.s("mobile")));
            } catch (Fail f) {
                sms.put(q.s("mobile"), sent); // a refused order leaves the code for the next try
                throw f;
            }
            return o("code", s(ord, "code"));
        });

        // ---- fishing circle ----
        r("circle/circle/list", q -> page(q, "data", map(newest(where("circles")), c -> circle(c, q.uid))));
        r("circle/circle-attention/attention-circle", q -> {
            q.me();
            return page(q, "data", map(newest(where("circles")).stream().filter(c -> has("follows", q.uid, s(c, "user_id")))
                    .collect(Collectors.toList()), c -> circle(c, q.uid)));
        });
        r("circle/circle-hot-topic/hot-topic", q -> map(where("topics"), tp -> pick(tp, "circle_hot_topic_id img title")));
        r("user/user-attention/attention", q -> {
            q.me();
            need("users", "用户不存在", "user_user_id", q.s("be_user_id"));
            if (q.uid.equals(q.s("be_user_id"))) throw fail("不能关注自己");
            int v = toggle("follows", q.uid, q.s("be_user_id"));
            q.msg = v == 1 ? "关注成功" : "已取消关注";
            return String.valueOf(v);
        });
        r("circle/circle-good/good", q -> {
            q.me();
            need("circles", "动态不存在", "circle_id", q.s("circle_id"));
            return String.valueOf(toggle("goods", q.uid, q.s("circle_id")));
        });
        r("circle/circle-good/share", q -> incr(need("circles", "动态不存在", "circle_id", q.s("circle_id")), "share"));
        r("circle/circle-hot-topic/topic-detail", q -> {
            JsonObject tp = need("topics", "话题不存在", "circle_hot_topic_id", q.s("circle_hot_topic_id"));
            List<JsonObject> videos = new ArrayList<>();
            String id = q.s("circle_hot_topic_id");
            for (JsonElement v : arr(tp, "videos")) if (!"1".equals(q.s("status")) || "1".equals(s(v.getAsJsonObject(), "featured"))) {
                // A like of the topic (topic-good) counts on each of its videos.
                JsonObject video = v.getAsJsonObject().deepCopy();
                video.addProperty("good", String.valueOf((long) num(video, "good") + where("topic_goods", "id", id).size()));
                video.addProperty("is_good", has("topic_goods", q.uid, id) ? 1 : 0);
                videos.add(video);
            }
            JsonObject r = pick(tp, "circle_hot_topic_id title");
            r.addProperty("number", (int) num(tp, "number"));
            r.add("video", page(q, "video", videos).get("video"));
            return r;
        });
        r("circle/circle-hot-topic-good/good", q -> {
            q.me();
            need("topics", "话题不存在", "circle_hot_topic_id", q.s("circle_hot_topic_id"));
            return String.valueOf(toggle("topic_goods", q.uid, q.s("circle_hot_topic_id")));
        });
        r("circle/circle-hot-topic/topic-looks", q -> incr(need("topics", "话题不存在", "circle_hot_topic_id", q.s("circle_hot_topic_id")), "number"));
        r("circle/black-hole/pklist", q -> {
            String city = q.s("city"), province = q.s("province");
            // The city picker names "杭州"/"浙江" where the store holds "杭州市"/"浙江省".
            List<JsonObject> all = where("pk").stream().filter(p -> (city.isEmpty() || s(p, "city").startsWith(city))
                    && (province.isEmpty() || s(p, "province").startsWith(province)))
                    .sorted(Comparator.comparingDouble(p -> -num(p, "weight"))).collect(Collectors.toList());
            List<JsonElement> rows = new ArrayList<>();
            String mine = "", startPage = "";
            for (int i = 0; i < all.size(); i++) {
                rows.add(rank(all.get(i), i + 1));
                if (s(all.get(i), "user_id").equals(q.uid) && mine.isEmpty()) {
                    mine = String.valueOf(i + 1);
                    startPage = String.valueOf(i / Math.max(1, q.i("pagesize", 10)) + 1);
                }
            }
            JsonObject r = page(q, "data", rows);
            r.add("activity", db.get("pk_activity"));
            r.add("city_info", j(where("pk").stream().map(p -> s(p, "city")).distinct().map(c -> o("city_name", c)).collect(Collectors.toList())));
            r.addProperty("rank_num", mine);
            r.addProperty("rank_start_page", startPage);
            return r;
        });
        r("circle/circle/circle-detail", q -> circle(need("circles", "动态不存在", "circle_id", q.s("circle_id")), q.uid));
        r("circle/circle/circle-mess", q -> {
            need("circles", "动态不存在", "circle_id", q.s("circle_id"));
            JsonObject r = page(q, "comment", map(where("comments", "circle_iid", q.s("circle_id")), c -> {
                JsonObject v = pick(c, "circle_comment_id content user_user_id create_at circle_iid");
                JsonObject u = one("users", "user_user_id", s(c, "user_user_id"));
                v.addProperty("nickname", s(u, "nickname"));
                v.addProperty("headimgurl", s(u, "headimgurl"));
                return v;
            }));
            r.add("good_user", j(map(where("goods", "id", q.s("circle_id")),
                    g -> pick(one("users", "user_user_id", s(g, "u")), "user_user_id headimgurl"))));
            return r;
        });
        r("circle/circle/circle-comment", q -> {
            q.me();
            need("circles", "动态不存在", "circle_id", q.s("circle_id"));
            if (q.s("content").isEmpty()) throw fail("请输入评论内容");
            q.msg = "评论成功";
            return insert("comments", o("circle_comment_id", id(), "circle_iid", q.s("circle_id"), "user_user_id", q.uid,
                    "content", q.s("content"), "create_at", now()));
        });
        r("circle/circle/circle-del", q -> {
            q.me();
            JsonObject c = need("circles", "动态不存在", "circle_id", q.s("circle_id"), "user_id", q.uid);
            t("circles").remove(c);
            q.msg = "删除成功";
            return "";
        });
        r("circle/circle/up-fileimg user/user/upload-image", q -> {
            q.me();
            if (q.files.isEmpty()) throw fail("请选择图片");
            return pick(keep(q, q.files.get(0), "img"), "file_id url");
        });
        r("circle/circle/up-filevideo", q -> {
            q.me();
            Part video = null, cover = null;
            for (Part p : q.files) if ("img".equals(p.name)) cover = p; else video = p;
            if (video == null) throw fail("请选择视频");
            JsonObject up = keep(q, video, "video");
            up.addProperty("cover_img", cover == null ? "" : keep(q, cover, "cover").get("url").getAsString());
            return o("file_id", s(up, "file_id"), "video_id", s(up, "file_id"), "video_url", s(up, "url"), "cover_img", s(up, "cover_img"));
        });
        r("circle/circle/img-circle", q -> {
            q.me();
            List<String> imgs = new ArrayList<>();
            for (Part p : q.files) imgs.add(s(keep(q, p, "img"), "url"));
            q.msg = "发布成功";
            return o("circle_id", s(newCircle(q, imgs, "", ""), "circle_id"));
        });
        r("circle/circle/publish-circle", q -> {
            q.me();
            List<String> imgs = new ArrayList<>();
            String video = "", cover = "";
            for (String k : q.d.keySet()) {
                if (Arrays.asList("content", "address", "user_id", "equipmentno").contains(k)) continue;
                for (String ref : q.s(k).split(",")) {
                    JsonObject up = one("uploads", "file_id", ref, "user_id", q.uid);
                    if (up == null) up = one("uploads", "url", ref, "user_id", q.uid);
                    if (up == null) continue;
                    if ("video".equals(s(up, "kind"))) {
                        video = s(up, "url");
                        cover = s(up, "cover_img");
                    } else if ("cover".equals(s(up, "kind"))) cover = s(up, "url");
                    else imgs.add(s(up, "url"));
                }
            }
            q.msg = "发布成功";
            return o("circle_id", s(newCircle(q, imgs, video, cover), "circle_id"));
        });
        r("circle/circle/file-del", q -> {
            q.me();
            t("uploads").remove(need("uploads", "文件不存在", "file_id", q.s("file_id"), "user_id", q.uid));
            return "";
        });
        r("circle/circle/cover-del", q -> {
            q.me();
            JsonObject up = one("uploads", "url", q.s("cover_img"), "user_id", q.uid);
            for (JsonObject v : where("uploads", "cover_img", q.s("cover_img"), "user_id", q.uid)) v.addProperty("cover_img", "");
            if (up != null) t("uploads").remove(up);
            return "";
        });

        // ---- user centre ----
        r("user/user/get-my", q -> {
            JsonObject u = q.me(), r = pick(u, "mobile ytno user_user_id nickname headimgurl balance_money accumulate_point");
            r.addProperty("couponnum", usable(u, "", 1e9).size());
            r.addProperty("collectionnum", where("collects", "u", q.uid).size());
            r.addProperty("nopaynum", where("orders", "user_id", q.uid, "order_status", "1").size());
            r.addProperty("noconsumenum", where("orders", "user_id", q.uid, "order_status", "2").size());
            r.addProperty("nocommentnum", where("orders", "user_id", q.uid, "order_status", "5").size());
            return r;
        });
        r("user/user/get-my-info", q -> profile(q.me()));
        r("user/user/update-my-info", q -> {
            JsonObject u = q.me();
            for (String k : "headimgurl nickname sex birthday realname idcard".split(" ")) if (!q.s(k).isEmpty()) u.addProperty(k, q.s(k));
            q.msg = "保存成功";
            return profile(u);
        });
        r("user/user/update-bind-mobile", q -> {
            JsonObject u = q.me();
            if (!q.s("old_mobile").equals(s(u, "mobile"))) throw fail("原手机号不正确");
            checkSms(q.s("old_mobile"), q.s("verification_code"));
            if (!q.s("new_mobile").matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (one("users", "mobile", q.s("new_mobile")) != null) throw fail("该手机号已被绑定");
            u.addProperty("mobile", q.s("new_mobile"));
            q.msg = "手机号更换成功";
            return "";
        });
        r("user/user/logout", q -> {
            q.msg = "已退出登录";
            return "";
        });
        r("user/user/get-apk-qrcode", q -> url("apk-qrcode.png"));
        r("user/user/get-version", q -> db.get("version"));
        r("user/user/get-agreement", q -> {
            JsonElement a = db.getAsJsonObject("agreements").get(q.s("type"));
            if (a == null) throw fail("协议不存在");
            return a;
        });
        r("user/user/get-home-page", q -> {
            JsonObject be = need("users", "用户不存在", "user_user_id", q.s("be_user_id"));
            String id = s(be, "user_user_id"), key = q.s("search_data");
            List<JsonObject> mine = newest(where("circles", "user_id", id));
            JsonObject r = page(q, "circle", map(mine.stream().filter(c -> key.isEmpty() || text(c).contains(key))
                    .collect(Collectors.toList()), c -> {
                JsonObject v = pick(c, "circle_id content status video cover_img");
                v.addProperty("add_time", s(c, "create_at"));
                v.addProperty("url_type", "img".equals(s(c, "file_type")) ? 1 : 2);
                v.add("img_url", arr(c, "img"));
                v.addProperty("url_count", arr(c, "img").size());
                v.addProperty("cover_img_url", s(c, "cover_img"));
                v.addProperty("video_url", s(c, "video"));
                return v;
            }));
            r.add("user_user", o("headimgurl", s(be, "headimgurl"), "nickname", s(be, "nickname"), "circlecount", String.valueOf(mine.size()),
                    "attentionnum", String.valueOf(where("follows", "u", id).size()),
                    "followernum", String.valueOf(where("follows", "id", id).size()), "is_attentionnum", has("follows", q.uid, id) ? 1 : 0));
            return r;
        });
        r("user/user-attention/att-man", q -> {
            q.me();
            boolean following = "1".equals(q.s("status"));
            return page(q, "data", map(where("follows", following ? "u" : "id", q.uid), f -> {
                JsonObject u = one("users", "user_user_id", s(f, following ? "id" : "u"));
                JsonObject v = pick(u, "user_user_id nickname ytno headimgurl");
                v.addProperty("is_attention", has("follows", q.uid, s(u, "user_user_id")) ? 1 : 0);
                return v;
            }));
        });
        r("user/user/get-my-collect", q -> {
            q.me();
            List<JsonObject> fish = new ArrayList<>(), black = new ArrayList<>();
            for (JsonObject c : where("collects", "u", q.uid)) {
                JsonObject s = one("stores", "store_id", s(c, "id"));
                if (s != null) ("1".equals(s(s, "type")) ? fish : black).add(s);
            }
            List<JsonObject> list = "2".equals(q.s("type")) ? black : fish;
            JsonObject r = page(q, "collect", map(list, s -> {
                JsonObject v = pick(s, "store_id logo store_name address label_name");
                v.addProperty("id", s(s, "store_id"));
                v.addProperty("new_count", fresh(s, q.uid));
                v.addProperty("store_status", (int) num(s, "status"));
                v.addProperty("is_del", 1);
                return v;
            }));
            int size = Math.max(1, q.i("pagesize", 10));
            r.addProperty("totalpage", (list.size() + size - 1) / size);
            r.addProperty("fishing_collect_count", String.valueOf(fish.size()));
            r.addProperty("black_collect_count", String.valueOf(black.size()));
            r.addProperty("is_show_news", list.stream().anyMatch(s -> fresh(s, q.uid) > 0) ? 1 : 0);
            return r;
        });
        r("user/user/get-my-coupon", q -> {
            JsonObject u = q.me();
            List<JsonObject> all = usable(u, "", 1e9);
            String type = q.s("type");
            List<JsonObject> list = all.stream().filter(c -> type.equals("0") || type.isEmpty() || fits(c, type.equals("1") ? "2" : "3"))
                    .collect(Collectors.toList());
            return o("count", o("all_count", String.valueOf(all.size()), "fish_count", String.valueOf(all.stream().filter(c -> fits(c, "2")).count()),
                    "black_count", String.valueOf(all.stream().filter(c -> fits(c, "3")).count())), "user_coupon", list);
        });
        r("user/user/get-my-coupon-use-record", q -> {
            q.me();
            return map(where("user_coupons", "user_id", q.uid).stream().filter(c -> "0".equals(q.s("type"))
                    ? "1".equals(s(c, "status")) : "0".equals(s(c, "status")) && s(c, "end_time").compareTo(day(0)) < 0)
                    .collect(Collectors.toList()), c -> pick(coupon(c), "user_coupon_id name fill subtract usetype end_time"));
        });
        r("user/user/get-my-wallet", q -> {
            JsonObject u = q.me(), bank = one("banks", "user_id", q.uid);
            JsonObject uu = pick(u, "user_user_id withdrawal_balance_money cumulative_income_money balance_money");
            uu.addProperty("is_set_paypassword", s(u, "pay_password").isEmpty() ? 0 : 1);
            JsonObject r = o("user_user", uu);
            if (bank != null) r.add("bank", o("cardno", last4(s(bank, "cardno")), "user_user_bank_id", s(bank, "user_user_bank_id"), "logo", s(bank, "logo")));
            return r;
        });
        r("user/user/save-bank", q -> {
            q.me();
            checkSms(q.s("mobile"), q.s("verification_code"));
            if (!q.s("cardno").matches("\\d{12,19}")) throw fail("请输入正确的银行卡号");
            if (q.s("name").isEmpty() || q.s("idcard").isEmpty()) throw fail("请填写持卡人信息");
            JsonObject named = bankName(q.s("cardno"));
            for (JsonObject b : where("banks", "user_id", q.uid)) t("banks").remove(b);
            JsonObject b = insert("banks", o("user_user_bank_id", id(), "user_id", q.uid, "name", q.s("name"), "idcard", q.s("idcard"),
                    "cardno", q.s("cardno"), "bankname", q.s("bankname").isEmpty() ? s(named, "bankname") : q.s("bankname"),
                    "mobile", q.s("mobile"), "logo", s(named, "logo")));
            q.msg = "绑定成功";
            return pick(b, "user_user_bank_id");
        });
        r("user/user/get-bank-detail", q -> {
            q.me();
            return pick(need("banks", "银行卡不存在", "user_user_bank_id", q.s("bank_id"), "user_id", q.uid),
                    "user_user_bank_id name idcard cardno bankname mobile logo");
        });
        r("user/user/get-bank-name", q -> bankName(q.s("cardno")));
        r("user/user/set-pay-password", q -> {
            JsonObject u = q.me();
            if (!q.s("pay_password").matches("\\d{6}")) throw fail("支付密码为6位数字");
            u.addProperty("pay_password", q.s("pay_password"));
            q.msg = "支付密码设置成功";
            return "";
        });
        r("user/user/update-pay-password", q -> {
            JsonObject u = q.me();
            if (!q.s("oldpay_password").equals(s(u, "pay_password"))) throw new Fail("10004", "原支付密码错误");
            if (!q.s("newpay_password").matches("\\d{6}")) throw fail("支付密码为6位数字");
            u.addProperty("pay_password", q.s("newpay_password"));
            q.msg = "支付密码修改成功";
            return "";
        });
        r("user/user/reset-pay-password", q -> {
            JsonObject u = q.me();
            if (!q.s("mobile").equals(s(u, "mobile"))) throw fail("请使用绑定的手机号");
            checkSms(q.s("mobile"), q.s("verification_code"));
            u.addProperty("pay_password", "");
            q.msg = "验证成功，请设置新的支付密码";
            return "";
        });
        r("user/user/user-withdrawal", q -> {
            JsonObject u = q.me();
            JsonObject bank = need("banks", "请先绑定银行卡", "user_user_bank_id", q.s("user_user_bank_id"), "user_id", q.uid);
            double m = num(q.d, "money");
            if (m <= 0) throw fail("请输入提现金额");
            if (m > num(u, "withdrawal_balance_money")) throw fail("可提现余额不足");
            u.addProperty("withdrawal_balance_money", money(num(u, "withdrawal_balance_money") - m));
            u.addProperty("balance_money", money(num(u, "balance_money") - m));
            insert("withdrawals", o("user_id", q.uid, "bankcardno", last4(s(bank, "cardno")), "status", "1", "reason", "",
                    "money", money(m), "add_time", secs()));
            q.msg = "提现申请已提交";
            return "";
        });
        r("user/user/get-my-withdrawal-record", q -> {
            q.me();
            return page(q, "withdrawal", newest(where("withdrawals", "user_id", q.uid)));
        });
        r("user/user/get-my-reward-record", q -> {
            q.me();
            return page(q, "data", map(newest(where("bigfish", "user_id", q.uid, "status", "6")),
                    b -> pick(b, "bigfish_reward_id fish_type weight reward_money reward_time")));
        });
        r("user/user/my-big-fish-reward-list", q -> {
            q.me();
            String states = Map.of("1", "1 3 4", "2", "6", "3", "2 5").getOrDefault(q.s("status"), "");
            return page(q, "bigfish_reward", map(newest(where("bigfish", "user_id", q.uid)).stream()
                    .filter(b -> Arrays.asList(states.split(" ")).contains(s(b, "status"))).collect(Collectors.toList()),
                    b -> pick(b, "bigfish_reward_id video_url fish_type weight cover_img_url content add_time")));
        });
        r("user/user/get-big-fish-reward-detail", q -> {
            q.me();
            JsonObject b = need("bigfish", "记录不存在", "bigfish_reward_id", q.s("bigfish_reward_id"), "user_id", q.uid);
            JsonObject ord = one("orders", "order_id", s(b, "order_id"));
            JsonObject v = pick(b, "add_time fish_type weight content address cover_img_url video_url status store_examine_time "
                    + "reason admin_examine_time admin_reason reward_time reward_money");
            v.addProperty("begin_time", s(ord, "begin_time"));
            v.addProperty("end_time", s(ord, "end_time"));
            v.addProperty("order_product_name", s(ord, "product_name"));
            v.addProperty("order_product_type", "1".equals(s(ord, "type")) ? "游钓" : "黑坑");
            v.addProperty("product_money", s(ord, "product_money"));
            v.addProperty("order_product_label", s(ord, "label_name"));
            return v;
        });
        r("user/user/get-fish-type", q -> t("fish_types"));
        r("user/user/add-big-fish-reward", q -> {
            q.me();
            JsonObject ord = need("orders", "订单不存在", "order_id", q.s("order_id"), "user_id", q.uid);
            JsonObject type = need("fish_types", "请选择鱼种", "fish_type_id", q.s("fish_type_id"));
            JsonObject up = need("uploads", "请上传视频", "file_id", q.s("video_id"), "user_id", q.uid);
            if (num(q.d, "weight") <= 0) throw fail("请输入重量");
            insert("bigfish", o("bigfish_reward_id", id(), "user_id", q.uid, "order_id", s(ord, "order_id"), "fish_type", s(type, "name"),
                    "weight", q.s("weight"), "video_url", s(up, "url"), "cover_img_url", s(up, "cover_img"), "content", q.s("content"),
                    "address", q.s("address"), "add_time", now(), "status", "1"));
            if ("1".equals(q.s("is_send_circle"))) newCircle(q, new ArrayList<>(), s(up, "url"), s(up, "cover_img"));
            q.msg = "上传成功，等待审核";
            return "";
        });
        r("user/user/get-my-black-place-pk", q -> {
            q.me();
            List<JsonElement> mine = new ArrayList<>();
            for (JsonObject p : where("pk", "user_id", q.uid)) {
                if (!q.s("city").isEmpty() && !q.s("city").equals(s(p, "city"))) continue;
                List<JsonObject> store = where("pk", "store_id", s(p, "store_id"));
                store.sort(Comparator.comparingDouble(x -> -num(x, "weight")));
                JsonObject v = rank(p, store.indexOf(p) + 1);
                v.addProperty("store_name", s(one("stores", "store_id", s(p, "store_id")), "store_name"));
                mine.add(v);
            }
            return o("data", mine);
        });

        // ---- orders ----
        r("user/user/get-my-fishing-order", q -> {
            q.me();
            String want = Map.of("1", "1", "2", "2", "3", "5").getOrDefault(q.s("status"), "");
            return page(q, "data", map(newest(where("orders", "user_id", q.uid)).stream()
                    .filter(x -> want.isEmpty() || want.equals(s(x, "order_status"))).collect(Collectors.toList()), Routes::orderView));
        });
        r("user/user/get-order-detail", q -> orderView(myOrder(q)));
        r("user/user/close-order", q -> {
            JsonObject ord = myOrder(q);
            String st = s(ord, "order_status");
            if ("1".equals(st)) {
                close(ord, "7", "close_time");
                return "订单已取消";
            }
            if (!Arrays.asList("6", "7", "8", "9").contains(st)) throw fail("该订单不能删除");
            t("orders").remove(ord);
            return "订单已删除";
        });
        r("user/user/get-write-off-qrcode", q -> {
            JsonObject ord = myOrder(q);
            if (!"2".equals(s(ord, "order_status"))) throw fail("该订单不能核销");
            return url("qr-" + s(ord, "code") + ".png");
        });
        r("user/user/get-pk-qrcode", q -> url("pk-" + s(myOrder(q), "code") + ".png"));
        r("user/user/make-over-order", q -> {
            JsonObject ord = myOrder(q);
            if (!"2".equals(s(ord, "order_status"))) throw fail("该订单不能转让");
            JsonObject to = need("users", "该手机号未注册", "mobile", q.s("mobile"));
            if (q.uid.equals(s(to, "user_user_id"))) throw fail("不能转让给自己");
            JsonObject copy = ord.deepCopy();
            ord.addProperty("order_status", "4");
            ord.addProperty("transfer_time", now());
            ord.addProperty("accept_time", now());
            ord.addProperty("nickname", s(to, "nickname"));
            copy.addProperty("order_id", id());
            copy.addProperty("code", code());
            copy.addProperty("user_id", s(to, "user_user_id"));
            insert("orders", copy);
            q.msg = "转让成功";
            return "";
        });
        r("user/user/order-evaluate", q -> {
            JsonObject ord = myOrder(q);
            if (!"5".equals(s(ord, "order_status"))) throw fail("该订单不能评价");
            if (q.s("content").isEmpty()) throw fail("请输入评价内容");
            ord.addProperty("order_status", "6");
            insert("evaluations", o("store_id", s(ord, "store_id"), "user_id", q.uid, "order_id", s(ord, "order_id"),
                    "content", q.s("content"), "imgList", new JsonArray(), "add_time", secs()));
            q.msg = "评价成功";
            return "";
        });

        // ---- system ----
        r("system/video-remind", q -> {
            JsonObject u = q.user();
            int n = 0;
            if (u != null) for (JsonObject c : where("collects", "u", q.uid)) {
                JsonObject s = one("stores", "store_id", s(c, "id"));
                if (s != null && q.s("type").equals(s(s, "type"))) n += fresh(s, q.uid);
            }
            return o("remind", n > 0 ? "您收藏的钓场有" + n + "个新视频" : "");
        });
        r("system/judge-store", q -> o("store_status", (int) num(store(q), "status")));
        r("system/set-comments", q -> {
            if (q.s("content").isEmpty()) throw fail("请输入反馈内容");
            List<String> imgs = new ArrayList<>();
            for (Part p : q.files) imgs.add(s(keep(q, p, "img"), "url"));
            insert("feedback", o("user_id", q.uid, "content", q.s("content"), "imgs", imgs, "add_time", secs()));
            q.msg = "提交成功";
            return "";
        });
    }

    // ---- helpers ----

    static void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(sms.get(mobile))) throw fail("验证码错误");
        sms.remove(mobile);
    }

    static JsonObject userByMobile(String mobile) {
        JsonObject u = one("users", "mobile", mobile);
        if (u != null) return u;
        String id = id();
        return insert("users", o("user_user_id", id, "mobile", mobile, "ytno", "YT" + id, "nickname", "钓友" + mobile.substring(7),
                "headimgurl", url("avatar-" + id + ".png"), "sex", "0", "balance_money", "0.00", "withdrawal_balance_money", "0.00",
                "cumulative_income_money", "0.00", "accumulate_point", "0", "pay_password", ""));
    }

    static JsonObject profile(JsonObject u) {
        JsonObject p = u.deepCopy();
        p.remove("pay_password");
        p.remove("openid");
        return p;
    }

    static JsonObject identity(JsonObject u) {
        return o("user_name", s(u, "realname"), "idcard", s(u, "idcard"), "mobile", s(u, "mobile"));
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    static boolean has(String table, String u, String id) {
        return one(table, "u", u, "id", id) != null;
    }

    /** Flips a (user, thing) relation; returns the new state, 1 on, 0 off. */
    static int toggle(String table, String u, String id) {
        JsonObject r = one(table, "u", u, "id", id);
        if (r != null) {
            t(table).remove(r);
            return 0;
        }
        insert(table, o("u", u, "id", id));
        return 1;
    }

    static String incr(JsonObject r, String k) {
        r.addProperty(k, String.valueOf((long) num(r, k) + 1));
        return "";
    }

    static String text(JsonObject c) {
        try {
            return URLDecoder.decode(s(c, "content"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s(c, "content");
        }
    }

    static String last4(String card) {
        return card.length() > 4 ? card.substring(card.length() - 4) : card;
    }

    static JsonObject bankName(String cardno) {
        for (JsonObject b : where("bank_names")) if (cardno.startsWith(s(b, "prefix"))) return pick(b, "bankname logo");
        throw fail("暂不支持该银行卡");
    }

    static String code() {
        return "FR" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id();
    }

    static JsonObject store(Q q) {
        return need("stores", "店铺不存在", "store_id", q.s("store_id"));
    }

    /** The stores of a type ("" any), filtered by city and by the search_data JSON, nearest first. */
    static List<JsonElement> stores(Q q, String type) {
        String sd = q.s("search_data");
        JsonObject filter = sd.startsWith("{") ? JsonParser.parseString(sd).getAsJsonObject() : new JsonObject();
        return where("stores").stream().filter(s -> type.isEmpty() || type.equals(s(s, "type")))
                .filter(s -> in(s, "city", q.s("city")) && in(s, "province", q.s("province")) && in(s, "district", q.s("area")))
                .filter(s -> matches(s, filter, q))
                .sorted(Comparator.comparingDouble(s -> km(s, q)))
                .map(s -> {
                    JsonObject v = pick(s, "store_id store_name logo label_name label_id ranking price traffic html_url address type");
                    v.addProperty("distance", distance(s, q));
                    v.addProperty("is_collect", has("collects", q.uid, s(s, "store_id")) ? "1" : "0");
                    v.addProperty("order_num", buyers(s(s, "store_id")));
                    return (JsonElement) v;
                }).collect(Collectors.toList());
    }

    /** The store's place (city, province, district) is the asked one, either name holding the other; any, when none is asked. */
    static boolean in(JsonObject s, String field, String asked) {
        return asked.isEmpty() || s(s, field).contains(asked) || asked.contains(s(s, field));
    }

    /**
     * A store matches each non-empty filter entry: a field the store has must share a value with it
     * (comma lists), "distance" is a maximum in km, "keyword"/"keywords"/"name" search the name,
     * labels and address; other keys do not filter.
     */
    static boolean matches(JsonObject s, JsonObject filter, Q q) {
        for (String k : filter.keySet()) {
            JsonElement e = filter.get(k);
            String v = e.isJsonPrimitive() ? e.getAsString().trim() : e.isJsonArray() ? e.toString().replaceAll("[\\[\\]\"]", "") : "";
            if (v.isEmpty()) continue;
            if (s.has(k)) {
                if (Collections.disjoint(Arrays.asList(s(s, k).split(",")), Arrays.asList(v.split(",")))) return false;
            } else if (k.equals("date")) {
                if (where("black_products", "store_id", s(s, "store_id"), "event_date", v).isEmpty()) return false;
            } else if (k.equals("distance")) {
                if (km(s, q) > num(filter, k)) return false;
            } else if (Arrays.asList("keyword", "keywords", "name").contains(k)) {
                if (!(s(s, "store_name") + s(s, "label_name") + s(s, "address")).contains(v)) return false;
            }
        }
        return true;
    }

    /** Distance from the location the request sends (lng/lat), or MAX_VALUE without one. */
    static double km(JsonObject s, Q q) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(q.s("lat"))), lat2 = Math.toRadians(num(s, "lat"));
            double dl = Math.toRadians(num(s, "lng") - Double.parseDouble(q.s("lng")));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dl / 2), 2);
            return 12742 * Math.asin(Math.sqrt(a));
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    static String distance(JsonObject s, Q q) {
        double km = km(s, q);
        return km == Double.MAX_VALUE ? "" : String.format("%.1f", km);
    }

    static JsonObject banner(JsonObject s) {
        return o("img", arr(s, "banner_img"), "video_url", o("video_img", s(s, "video_img"), "video_url", s(s, "video_url")));
    }

    static JsonObject storeDetail(JsonObject s, Q q) {
        String id = s(s, "store_id"), collected = has("collects", q.uid, id) ? "1" : "0";
        JsonObject v = pick(s, "store_id store_name label_id lat lng traffic ranking label_name store_phone address "
                + "environment_pic instructions content html_url");
        v.add("content_imager", arr(s, "content_imager"));
        v.add("instructions_imager", arr(s, "instructions_imager"));
        int evaluations = where("evaluations", "store_id", id).size();
        v.addProperty("comment_number", String.valueOf(evaluations));
        v.addProperty("evacount", String.valueOf(evaluations));
        v.addProperty("goods_number", where("1".equals(s(s, "type")) ? "products" : "black_products", "store_id", id).size());
        v.addProperty("order_number", buyers(id));
        v.addProperty("distance", distance(s, q));
        v.addProperty("is_collect", collected);
        v.addProperty("is_collert", collected);
        return v;
    }

    /** Videos of a store the user has not watched yet. */
    static int fresh(JsonObject s, String uid) {
        return (int) where("videos", "store_id", s(s, "store_id")).stream().filter(v -> !has("watched", uid, s(v, "video_id"))).count();
    }

    static JsonObject video(JsonObject v, Q q) {
        JsonObject r = pick(v, "video_id video_img video_url add_time play_number video_duration html_url");
        r.addProperty("is_new", q.user() != null && has("watched", q.uid, s(v, "video_id")) ? 0 : 1);
        r.addProperty("praise_number", String.valueOf(where("praises", "id", s(v, "video_id")).size()));
        r.addProperty("is_praise", has("praises", q.uid, s(v, "video_id")) ? "1" : "0");
        r.addProperty("store_name", s(one("stores", "store_id", s(v, "store_id")), "store_name"));
        return r;
    }

    /** How many anglers (distinct users) have bought at a place: its "n名渔友购买". */
    static String buyers(String storeId) {
        return String.valueOf(where("orders", "store_id", storeId).stream().map(x -> s(x, "user_id")).distinct().count());
    }

    /** Orders still holding a place (not transferred, cancelled, timed out or expired) for a product on a date. */
    static List<JsonObject> holding(String productId, String date) {
        return where("orders", "product_id", productId).stream().filter(x -> !Arrays.asList("4", "7", "8", "9").contains(s(x, "order_status"))
                && Arrays.asList(s(x, "specs").split(",")).contains(productId + "_" + date)).collect(Collectors.toList());
    }

    static int left(JsonObject p, String capacity, String date) {
        return (int) num(p, capacity) - holding(s(p, "product_id"), date).size();
    }

    static String bought(JsonObject p, String date, Q q) {
        return holding(s(p, "product_id"), date).stream().anyMatch(x -> s(x, "user_id").equals(q.uid)) ? "1" : "0";
    }

    /** A fishing place's tickets on a date (each product is on sale for "days" days from today). */
    static List<JsonElement> products(JsonObject s, String date, Q q) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject p : where("products", "store_id", s(s, "store_id"))) {
            if (date.compareTo(day(0)) < 0 || date.compareTo(day((int) num(p, "days") - 1)) > 0) continue;
            JsonObject v = pick(p, "product_id name type_name label_name label_id price event_time");
            v.addProperty("reception_number", String.valueOf(left(p, "reception_number", date)));
            v.addProperty("is_purchased", bought(p, date, q));
            out.add(v);
        }
        return out;
    }

    static JsonObject blackProduct(Q q) {
        return need("black_products", "商品不存在", "product_id", q.s("product_id"), "store_id", q.s("store_id"));
    }

    static JsonObject blackView(JsonObject p, Q q) {
        JsonObject v = pick(p, "product_id store_id name type content traffic label_id price event_date event_statr_time "
                + "event_end_time seats_num type_name label_name");
        String sold = String.valueOf(holding(s(p, "product_id"), s(p, "event_date")).size());
        v.addProperty("seats_num_residue", sold);
        v.addProperty("sale", sold);
        v.addProperty("is_purchased", bought(p, s(p, "event_date"), q));
        return v;
    }

    static JsonObject rank(JsonObject p, int rank) {
        JsonObject u = one("users", "user_user_id", s(p, "user_id"));
        return o("rank", String.valueOf(rank), "user_user_id", s(p, "user_id"), "nickname", s(u, "nickname"),
                "headimgurl", s(u, "headimgurl"), "weight", s(p, "weight"));
    }

    static JsonObject storePk(JsonObject s) {
        List<JsonObject> l = where("pk", "store_id", s(s, "store_id"));
        l.sort(Comparator.comparingDouble(p -> -num(p, "weight")));
        List<JsonElement> rows = new ArrayList<>();
        for (int i = 0; i < l.size(); i++) rows.add(rank(l.get(i), i + 1));
        return o("goods", s(s, "pk_goods"), "pklist", rows);
    }

    static JsonObject circle(JsonObject c, String uid) {
        JsonObject u = one("users", "user_user_id", s(c, "user_id")), v = pick(c, "circle_id user_id create_at address content file_type video cover_img share");
        v.addProperty("nickname", s(u, "nickname"));
        v.addProperty("headimgurl", s(u, "headimgurl"));
        JsonArray img = new JsonArray();
        for (JsonElement f : arr(c, "img")) img.add(o("file", f));
        v.add("img", img);
        v.addProperty("good", String.valueOf(where("goods", "id", s(c, "circle_id")).size()));
        v.addProperty("is_good", has("goods", uid, s(c, "circle_id")) ? 1 : 0);
        v.addProperty("mess_num", String.valueOf(where("comments", "circle_iid", s(c, "circle_id")).size()));
        v.addProperty("share_url", url("circle-" + s(c, "circle_id") + ".html"));
        v.addProperty("is_attention", has("follows", uid, s(c, "user_id")) ? 1 : 0);
        return v;
    }

    static JsonObject newCircle(Q q, List<String> imgs, String video, String cover) {
        if (q.s("content").isEmpty() && imgs.isEmpty() && video.isEmpty()) throw fail("请输入内容");
        return insert("circles", o("circle_id", id(), "user_id", q.uid, "create_at", now(), "address", q.s("address"),
                "content", q.s("content"), "file_type", !video.isEmpty() ? "video" : imgs.isEmpty() ? "" : "img", "img", imgs,
                "video", video, "cover_img", cover, "share", "0", "status", "1"));
    }

    /** Whether a coupon can be used on an order of a usetype ("2" fishing, "3" black pit). */
    static boolean fits(JsonObject c, String usetype) {
        String t = s(c, "usetype");
        return "1".equals(t) || ("2".equals(usetype) ? "2".equals(t) : !"2".equals(t));
    }

    static JsonObject coupon(JsonObject uc) {
        JsonObject v = pick(one("coupons", "coupon_id", s(uc, "coupon_id")), "coupon_id name subtract fill usetype");
        v.addProperty("user_coupon_id", s(uc, "user_coupon_id"));
        v.addProperty("end_time", s(uc, "end_time"));
        return v;
    }

    /** The user's unused, unexpired coupons for a usetype ("" any) whose threshold the amount reaches. */
    static List<JsonObject> usable(JsonObject u, String usetype, double amount) {
        return where("user_coupons", "user_id", s(u, "user_user_id"), "status", "0").stream()
                .filter(c -> s(c, "end_time").compareTo(day(0)) >= 0).map(Routes::coupon)
                .filter(c -> (usetype.isEmpty() || fits(c, usetype)) && num(c, "fill") <= amount).collect(Collectors.toList());
    }

    static JsonObject newOrder(Q q, JsonObject u, JsonObject s, JsonObject p, String type, double price, JsonObject extra) {
        double discount = 0;
        String ucid = q.s("coupon_id");
        if (!ucid.isEmpty()) {
            JsonObject uc = need("user_coupons", "优惠券不可用", "user_coupon_id", ucid, "user_id", q.uid, "status", "0");
            JsonObject c = coupon(uc);
            if (!fits(c, "1".equals(type) ? "2" : "3") || num(c, "fill") > price || s(c, "end_time").compareTo(day(0)) < 0) throw fail("优惠券不可用");
            uc.addProperty("status", "1");
            discount = num(c, "subtract");
        }
        JsonObject ord = o("order_id", id(), "code", code(), "user_id", q.uid, "type", type, "store_id", s(s, "store_id"),
                "product_id", s(p, "product_id"), "order_status", "1", "product_name", s(p, "name"), "label_name", s(p, "label_name"),
                "fish_type", s(p, "label_name"), "product_money", money(price), "order_money", money(price),
                "discounts_money", money(discount), "pay_money", money(Math.max(0, price - discount)), "user_coupon_id", ucid,
                "add_time", now(), "add_secs", secs(), "is_insurance", "0");
        for (String k : extra.keySet()) ord.add(k, extra.get(k));
        return insert("orders", ord);
    }

    /**
     * The fishing order of fishplace/order/pay and balance-pay: the existing unpaid order named by
     * "code", or a new one from {store_id, product_id, specification_ids ("<product_id>_<yyyy-MM-dd>",
     * comma separated; or startTime), coupon_id (user_coupon_id), name, idcard, mobile, is_insurance}.
     */
    static JsonObject fishOrder(Q q) {
        JsonObject u = q.me();
        if (!q.s("code").isEmpty()) return need("orders", "订单不存在", "code", q.s("code"), "user_id", q.uid);
        JsonObject s = store(q), p = need("products", "商品不存在", "product_id", q.s("product_id"), "store_id", q.s("store_id"));
        String specs = q.s("specification_ids").isEmpty() ? s(p, "product_id") + "_" + dayOf(q.s("startTime")) : q.s("specification_ids");
        List<String> dates = new ArrayList<>();
        for (String spec : specs.split(",")) {
            String date = spec.substring(spec.indexOf('_') + 1);
            if (!spec.startsWith(s(p, "product_id") + "_") || products(s, date, q).stream()
                    .noneMatch(x -> s(x.getAsJsonObject(), "product_id").equals(s(p, "product_id")))) throw fail("所选日期不可购买");
            if (left(p, "reception_number", date) <= 0) throw fail(date + " 已售罄");
            dates.add(date);
        }
        Collections.sort(dates);
        double price = num(p, "price") * dates.size(), insurance = "1".equals(q.s("is_insurance")) ? num(s, "insured_money") * dates.size() : 0;
        String[] time = (s(p, "event_time") + "-").split("-");
        return newOrder(q, u, s, p, "1", price + insurance, o("specs", specs, "event_date", dates.get(0), "end_date", dates.get(dates.size() - 1),
                "begin_time", time[0], "end_time", time.length > 1 ? time[1] : "", "name", q.s("name").isEmpty() ? s(u, "realname") : q.s("name"),
                "idcard", q.s("idcard").isEmpty() ? s(u, "idcard") : q.s("idcard"), "mobile", q.s("mobile").isEmpty() ? s(u, "mobile") : q.s("mobile"),
                "is_insurance", insurance > 0 ? "1" : "0", "insurance_price", s(s, "insured_money"), "insurance_day", String.valueOf(dates.size()),
                "insurance_money", money(insurance)));
    }

    /** Balance payment: checks the pay password (10004) and the balance, then marks the order paid. */
    static Object balancePay(Q q, JsonObject ord) {
        JsonObject u = q.me();
        q.msg = "支付成功";
        if ("2".equals(s(ord, "order_status"))) return "支付成功";
        if (!"1".equals(s(ord, "order_status"))) throw fail("订单已关闭");
        if (s(u, "pay_password").isEmpty()) throw fail("请先设置支付密码");
        if (!s(u, "pay_password").equals(q.s("cipher"))) throw new Fail("10004", "支付密码错误");
        double pay = num(ord, "pay_money");
        if (num(u, "balance_money") < pay) throw fail("余额不足");
        u.addProperty("balance_money", money(num(u, "balance_money") - pay));
        // what can be withdrawn is part of the balance: never more than is left
        u.addProperty("withdrawal_balance_money", money(Math.min(num(u, "withdrawal_balance_money"), num(u, "balance_money"))));
        ord.addProperty("order_status", "2");
        ord.addProperty("pay_type", "1");
        ord.addProperty("pay_time", now());
        return "支付成功";
    }

    /** Balance payment of an order just made: if the password or the balance fails, the order is not kept and its coupon is not spent. */
    static Object payNew(Q q, JsonObject ord) {
        try {
            return balancePay(q, ord);
        } catch (Fail f) {
            t("orders").remove(ord);
            JsonObject uc = one("user_coupons", "user_coupon_id", s(ord, "user_coupon_id"));
            if (uc != null) uc.addProperty("status", "0");
            throw f;
        }
    }

    /** WeChat Pay is billing: the order gets prepay data but stays unpaid. */
    static Object wxPay(JsonObject ord) {
        if (!"1".equals(s(ord, "order_status"))) throw fail("订单状态已改变");
        String prepay = "wx" + Long.toHexString(random.nextLong());
        ord.addProperty("prepayid", prepay);
        ord.addProperty("pay_type", "2");
        // The sign here is random hex, not the signature over these fields that WeChat Pay
        // requires with the merchant key, so WeChat Pay would refuse a payment started from this
        // reply.
        return o("partnerid", "1900000109", "prepayid", prepay, "noncestr", Long.toHexString(random.nextLong()),
                "timestamp", secs(), "sign", Long.toHexString(random.nextLong()).toUpperCase(), "code", s(ord, "code"));
    }

    static JsonObject myOrder(Q q) {
        q.me();
        return need("orders", "订单不存在", "order_id", q.s("order_id"), "user_id", q.uid);
    }

    static void close(JsonObject ord, String status, String timeField) {
        ord.addProperty("order_status", status);
        ord.addProperty(timeField, now());
        JsonObject uc = one("user_coupons", "user_coupon_id", s(ord, "user_coupon_id"));
        if (uc != null) uc.addProperty("status", "0");
    }

    /** Unpaid orders time out after 15 minutes; paid ones whose last day has passed expire. */
    static void expire() {
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject x : where("orders")) {
            String st = s(x, "order_status"), last = s(x, "end_date").isEmpty() ? s(x, "event_date") : s(x, "end_date");
            if ("1".equals(st) && now - (long) num(x, "add_secs") > 900) close(x, "8", "close_time");
            if ("2".equals(st) && last.compareTo(day(0)) < 0) x.addProperty("order_status", "9");
        }
    }

    static JsonObject orderView(JsonObject x) {
        JsonObject v = pick(x, ORDER_FIELDS), s = one("stores", "store_id", s(x, "store_id"));
        String st = s(x, "order_status"), date = s(x, "event_date"), end = s(x, "end_date");
        v.addProperty("labelname", s(x, "label_name"));
        v.addProperty("store_name", s(s, "store_name"));
        v.addProperty("address", s(s, "address"));
        v.addProperty("product_event_date", end.isEmpty() || end.equals(date) ? date : date + "至" + end);
        v.addProperty("product_event_time", s(x, "begin_time") + "-" + s(x, "end_time"));
        v.addProperty("qrcode", url("qr-" + s(x, "code") + ".png"));
        v.addProperty("qrno", s(x, "code"));
        v.addProperty("is_show_makeover", "2".equals(st) ? "1" : "0");
        v.addProperty("is_show_bigfish", "5".equals(st) || "6".equals(st) ? "1" : "0");
        v.addProperty("is_show_uploadpk", ("5".equals(st) || "6".equals(st)) && "2".equals(s(x, "type")) ? "1" : "0");
        v.addProperty("is_upload_pk", s(x, "harvest").isEmpty() ? 0 : 1);
        long left = "1".equals(st) ? (long) num(x, "add_secs") + 900 - System.currentTimeMillis() / 1000 : 0;
        v.addProperty("expiredsecondtime", Math.max(0, left));
        v.addProperty("expiredtime", left > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((long) num(x, "add_secs") * 1000 + 900000)) : "");
        return v;
    }
}
