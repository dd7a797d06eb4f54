package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Analysis and basic information: each agency's analysis of the user's score (its score and level
 * from agency_scores, the attributes behind it from score_attributes in data.json, both by ID number
 * and agency; the agency's names from agencies), and the basic-information report, from which the
 * 小信用 grade with its risk figures and the analysis details are worked out. The card the analysis
 * screen shares (share_cards) is served by ScoreApi's card query.
 */
class AnalysisApi {

    private final StubServer server;

    AnalysisApi(StubServer server) {
        this.server = server;
        server.route("/v1/credit/score_detail", request -> {
            State.User user = server.state.user(request.param("userid"));
            String mechanism = request.required("credit_name", "缺少征信机构");
            JsonObject agency = server.state.seed.getAsJsonObject("agencies").getAsJsonObject(mechanism);
            if (agency == null) {
                throw new StubServer.Failure("未知的征信机构：" + mechanism);
            }
            State.Identity identity = server.state.identity(user.userid);
            if (!identity.agencyTokens.containsKey(mechanism)) {
                throw new StubServer.Failure("您尚未授权" + agency.get("full_name").getAsString());
            }
            JsonObject record = record("agency_scores", identity.idNumber, mechanism);
            JsonObject attributes = record("score_attributes", identity.idNumber, mechanism);
            JsonObject analysis = new JsonObject();
            analysis.addProperty("mechanism", mechanism);
            analysis.addProperty("score_name", agency.get("score_name").getAsString());
            analysis.addProperty("full_name", agency.get("full_name").getAsString());
            analysis.addProperty("score", record == null ? "0" : record.get("score").getAsString());
            analysis.addProperty("desc", record == null ? "" : record.get("desc").getAsString());
            analysis.add("attributes", record == null || attributes == null ? new JsonArray() : attributes.getAsJsonArray("attributes"));
            List<JsonObject> list = new ArrayList<>();
            list.add(analysis);
            return list;
        });
        server.route("/v1/credit/report", request -> {
            JsonObject report;
            try {
                report = JsonParser.parseString(request.required("report", "缺少上报数据")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new StubServer.Failure("上报数据格式有误");
            }
            State.User user = server.state.user(string(report, "uid"));
            int customerType = (int) number(report, "customer_type");
            if (customerType < 1 || customerType > 3) {
                throw new StubServer.Failure("客户类型有误");
            }
            if (!user.phone.equals(string(report, "phone"))) {
                throw new StubServer.Failure("手机号与账户不符");
            }
            server.state.reports.put(user.userid, report);
            return null;
        });
        server.route("/v1/credit/score_description", request -> description(report(request)));
        server.route("/v1/credit/analysis_details", request -> details(report(request)));
    }

    private JsonObject report(StubServer.Request request) throws StubServer.Failure {
        JsonObject report = server.state.reports.get(server.state.user(request.param("userid")).userid);
        if (report == null) {
            throw new StubServer.Failure("请先填写基本信息");
        }
        return report;
    }

    /** The seed {@code name}'s record of that ID number and agency, or null. */
    private JsonObject record(String name, String idNumber, String mechanism) {
        JsonObject records = server.state.records(name, idNumber);
        return records == null ? null : records.getAsJsonObject(mechanism);
    }

    private static String string(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    /** The number a field holds (as a number or as text), 0 when it holds none. */
    private static double number(JsonObject object, String field) {
        try {
            return Double.parseDouble(string(object, field).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double monthlyIncome(JsonObject report) {
        return report.has("income_real") ? number(report, "income_real") : number(report, "flow_real") / 12;
    }

    private static double monthlyDebt(JsonObject report) {
        return number(report, "house_loan") + number(report, "other_debt");
    }

    /** "1": no credit record (the form's unchecked box), "0": has one. */
    private static boolean hasCreditRecord(JsonObject report) {
        return "0".equals(string(report, "credit_record"));
    }

    /** The risk that a loan application fails: debt against income, overdue payments, no record, youth. */
    private static double risk(JsonObject report) {
        double income = monthlyIncome(report);
        double ratio = income > 0 ? Math.min(1, monthlyDebt(report) / income) : 1;
        double risk = 0.1 + 0.4 * ratio;
        if (hasCreditRecord(report)) {
            String overdue = string(report, "overdue");
            risk += "3".equals(overdue) ? 0.35 : "2".equals(overdue) ? 0.15 : 0;
        } else {
            risk += 0.1;
        }
        if (number(report, "age_real") > 0 && number(report, "age_real") < 22) {
            risk += 0.1;
        }
        return Math.min(0.95, risk);
    }

    private static Map<String, Object> description(JsonObject report) {
        double risk = risk(report);
        Map<String, Object> description = new LinkedHashMap<>();
        description.put("finance_loan_probability", Math.round(risk * 1000) / 1000.0);
        description.put("p2p_loan_probability", Math.round(risk * 0.7 * 1000) / 1000.0);
        description.put("monthly_debt", monthlyDebt(report));
        description.put("total_debt", number(report, "used_limit") + monthlyDebt(report) * 12);
        description.put("grade", risk < 0.2 ? "A" : risk < 0.35 ? "B" : risk < 0.5 ? "C" : risk < 0.65 ? "D" : "E");
        return description;
    }

    private static List<Map<String, String>> details(JsonObject report) {
        List<Map<String, String>> details = new ArrayList<>();
        String[] types = {"上班族", "自由职业", "个体经营者"};
        int type = (int) number(report, "customer_type");
        details.add(detail("职业身份", "您的职业身份为" + types[type - 1], "analysis_work"));
        details.add(detail("收入水平", "月收入约" + Math.round(monthlyIncome(report)) + "元", "analysis_income"));
        double income = monthlyIncome(report);
        details.add(detail("负债情况", "月负债" + Math.round(monthlyDebt(report)) + "元"
                + (income > 0 ? "，占月收入的" + Math.round(monthlyDebt(report) * 100 / income) + "%" : ""), "analysis_debt"));
        String overdue = string(report, "overdue");
        details.add(detail("信用记录", !hasCreditRecord(report) ? "暂无信用记录"
                : "3".equals(overdue) ? "有信用记录，经常逾期" : "2".equals(overdue) ? "有信用记录，偶尔逾期" : "有信用记录，无逾期",
                "analysis_credit"));
        return details;
    }

    private static Map<String, String> detail(String title, String detail, String icon) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("title", title);
        item.put("detail", detail);
        item.put("icon", icon);
        return item;
    }
}
