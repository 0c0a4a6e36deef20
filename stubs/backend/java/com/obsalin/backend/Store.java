package com.obsalin.backend;

// Stands in for the app server's database (the server cannot be had): H2 in memory, tables seeded from
// stubs/backend/seed.json, the views of server-api.md section 3, and the rsswhere/paging/sortkey/getdistance rules.

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final Pattern OP = Pattern.compile("^\\{(\\w+)~(.*)\\}$", Pattern.DOTALL);
    static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");
    static final Pattern REL = Pattern.compile("@(M?)(-?\\d+)(?:\\+(\\d+))?");
    static final Map<String, String> CMP = Map.of("eq", "=", "neq", "<>", "gt", ">", "gteq", ">=", "lt", "<", "lteq", "<=");
    static final String[] VIEWS = {
            "CREATE VIEW stadium_video_view AS SELECT * FROM stadium_video",
            "CREATE VIEW stadium_recommend_view AS SELECT r.id, r.relationid, r.state, s.title, s.ico, s.maxico, s.price, s.addr,"
                    + " s.typeid, s.lat, s.lng, s.passengerflow, s.yuyueamount FROM stadium_recommend r JOIN stadium s ON s.id = r.relationid",
            "CREATE VIEW activity_recommend_view AS SELECT r.id, r.relationid, r.state, a.title, a.summary, a.ico, a.viewamount,"
                    + " a.startdt, a.enddt, a.price, a.typeid, a.lat, a.lng FROM activity_recommend r JOIN activity a ON a.id = r.relationid",
            "CREATE VIEW stadium_comment_view AS SELECT c.*, u.avatar, u.nickname, u.realname FROM stadium_comment c"
                    + " LEFT JOIN user_info u ON u.myid = c.myid",
            "CREATE VIEW activity_comment_view AS SELECT c.*, u.avatar, u.nickname, u.realname FROM activity_comment c"
                    + " LEFT JOIN user_info u ON u.myid = c.myid",
            "CREATE VIEW contest_comment_reply_view AS SELECT c.id, c.myid, c.relationid, c.shijian, c.matter, c.picture, c.praiseamount,"
                    + " u.avatar, u.nickname, u.realname, r.id AS replyid, r.myid AS replymyid, ru.realname AS replyrealname,"
                    + " ru.nickname AS replynickname, r.matter AS replymatter FROM contest_comment c LEFT JOIN user_info u ON u.myid = c.myid"
                    + " LEFT JOIN contest_comment_reply r ON r.relationid = c.id LEFT JOIN user_info ru ON ru.myid = r.myid",
            "CREATE VIEW stadium_changdi_order_view AS SELECT o.id, o.orderid, o.myid, i.moduleid, o.state, o.relationid, o.stadiumid,"
                    + " c.cdname AS title, s.title AS stadiumtitle, s.addr, s.ico, i.totalprice, i.yudingshijian, o.startdt, o.enddt,"
                    + " i.realname AS orderrealname, i.telphone AS ordertelphone FROM stadium_changdi_order o JOIN order_info i ON i.id = o.orderid"
                    + " LEFT JOIN stadium_changdi c ON c.id = o.relationid LEFT JOIN stadium s ON s.id = o.stadiumid",
            "CREATE VIEW activity_order_view AS SELECT o.id, o.orderid, o.relationid AS activityid, o.myid, i.moduleid, o.state, a.title,"
                    + " a.summary, a.ico, a.viewamount, i.yudingshijian AS shijian, a.applytempleteid, a.price AS unitprice, i.totalprice,"
                    + " a.startdt, a.enddt, o.realname, o.sex, o.age, o.phonenum FROM activity_order o JOIN order_info i ON i.id = o.orderid"
                    + " LEFT JOIN activity a ON a.id = o.relationid",
            "CREATE VIEW activity_order_view2 AS SELECT id, relationid, realname, phonenum, age, sex FROM activity_order WHERE state IN ('1','2','3')",
            "CREATE VIEW contest_praise_view AS SELECT c.*, p.myid, p.id AS praiseid FROM contest_praise p JOIN contest c ON c.id = p.relationid",
            "CREATE VIEW activity_apply AS SELECT id, relationid, myid FROM activity_order WHERE state IN ('1','2','3')"};

    final Connection db;
    final Map<String, List<String>> cols = new HashMap<>();

    static final class Page {
        int count;
        List<Map<String, Object>> rows = new ArrayList<>();
    }

    Store(String seedFile) throws Exception {
        db = new org.h2.Driver().connect("jdbc:h2:mem:", new Properties());
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
            JsonObject o = t.getValue().getAsJsonObject();
            String[] c = o.get("cols").getAsString().split(",");
            exec("CREATE TABLE " + t.getKey() + " (" + String.join(" VARCHAR, ", c) + " VARCHAR)");
            String ins = "INSERT INTO " + t.getKey() + " VALUES (" + "?,".repeat(c.length - 1) + "?)";
            for (JsonElement r : o.getAsJsonArray("rows")) {
                Object[] v = new Object[c.length];
                for (int i = 0; i < c.length; i++) v[i] = seedValue(r.getAsJsonArray().get(i).getAsString());
                exec(ins, v);
            }
        }
        for (String v : VIEWS) exec(v);
        for (Map<String, Object> r : sql("SELECT LOWER(TABLE_NAME) t, LOWER(COLUMN_NAME) c FROM INFORMATION_SCHEMA.COLUMNS"
                + " WHERE TABLE_SCHEMA = 'PUBLIC' ORDER BY TABLE_NAME, ORDINAL_POSITION"))
            cols.computeIfAbsent((String) r.get("t"), k -> new ArrayList<>()).add((String) r.get("c"));
    }

    /** "" is null; "@-3" = local midnight 3 days ago (+h hours: "@2+9"), "@M-1" = last month as yyyyMM. */
    static String seedValue(String s) {
        if (s.isEmpty()) return null;
        Matcher m = REL.matcher(s);
        if (!m.matches()) return s;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        if (!m.group(1).isEmpty()) {
            c.add(Calendar.MONTH, Integer.parseInt(m.group(2)));
            return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime());
        }
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(2)));
        c.add(Calendar.HOUR_OF_DAY, m.group(3) == null ? 0 : Integer.parseInt(m.group(3)));
        return String.valueOf(c.getTimeInMillis() / 1000);
    }

    static boolean isNum(String s) {
        return s != null && NUMBER.matcher(s).matches();
    }

    static String num(String col) {
        return "(CASE WHEN REGEXP_LIKE(" + col + ", '^-?[0-9]+(\\.[0-9]+)?$') THEN CAST(" + col + " AS DOUBLE PRECISION) END)";
    }

    synchronized int exec(String sql, Object... args) throws Exception {
        try (PreparedStatement ps = prepare(sql, args)) {
            return ps.executeUpdate();
        }
    }

    synchronized List<Map<String, Object>> sql(String sql, Object... args) throws Exception {
        List<Map<String, Object>> out = new ArrayList<>();
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    Object v = rs.getObject(i);
                    if (v != null) row.put(md.getColumnLabel(i).toLowerCase(Locale.ROOT), v);
                }
                out.add(row);
            }
        }
        return out;
    }

    private PreparedStatement prepare(String sql, Object... args) throws Exception {
        PreparedStatement ps = db.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
        return ps;
    }

    /** The rsswhere JSON as an SQL condition over the known columns c; values go to args. */
    static String where(List<String> c, String rsswhere, List<Object> args) {
        if (rsswhere == null || rsswhere.isBlank()) return "TRUE";
        JsonObject o;
        try {
            o = JsonParser.parseString(rsswhere).getAsJsonObject();
        } catch (RuntimeException e) {
            return "FALSE";
        }
        StringBuilder sb = new StringBuilder("TRUE");
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String k = e.getKey();
            if (!c.contains(k) || !e.getValue().isJsonPrimitive()) return "FALSE";
            sb.append(" AND ").append(cond(k, e.getValue().getAsString(), args));
        }
        return sb.toString();
    }

    static String cond(String k, String v, List<Object> args) {
        Matcher m = OP.matcher(v);
        if (!m.matches()) return eq(k, v, args);
        String op = m.group(1), rest = m.group(2);
        String[] a = rest.split("~", -1);
        if (op.equals("likeall")) {
            // typeid columns are csv lists of type indexes: a term matches a whole item there
            String csv = k.equals("typeid") ? "," : "";
            args.add("%" + csv + rest.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + csv + "%");
            return (csv.isEmpty() ? k : "(',' || " + k + " || ',')") + " LIKE ? ESCAPE '\\'";
        }
        if (op.equals("or")) {
            StringBuilder sb = new StringBuilder("(FALSE");
            for (String x : a) sb.append(" OR ").append(eq(k, x, args));
            return sb.append(")").toString();
        }
        if (op.equals("between") && a.length == 2 && isNum(a[0]) && isNum(a[1])) {
            args.add(Double.valueOf(a[0]));
            args.add(Double.valueOf(a[1]));
            return num(k) + " BETWEEN ? AND ?";
        }
        if (CMP.containsKey(op) && a.length == 1 && isNum(a[0])) {
            args.add(Double.valueOf(a[0]));
            return num(k) + " " + CMP.get(op) + " ?";
        }
        return "FALSE";
    }

    static String eq(String k, String v, List<Object> args) {
        args.add(v);
        if (!isNum(v)) return k + " = ?";
        args.add(Double.valueOf(v));
        return "(" + k + " = ? OR " + num(k) + " = ?)";
    }

    /** list/asc/desc/query/detail: filter, sortkey or distance or id order, page; rows carry getdistance when asked. */
    synchronized Page select(String table, Map<String, String> p, boolean desc) throws Exception {
        List<String> c = cols.get(table);
        List<Object> args = new ArrayList<>();
        String where = where(c, p.get("rsswhere"), args);
        Page page = new Page();
        page.count = ((Number) sql("SELECT COUNT(*) n FROM " + table + " WHERE " + where, args.toArray()).get(0).get("n")).intValue();
        String[] at = p.getOrDefault("getdistance", "").split(",");
        boolean asked = p.containsKey("getdistance"), geo = at.length == 2 && isNum(at[0]) && isNum(at[1]) && c.contains("lat") && c.contains("lng");
        List<Object> all = new ArrayList<>();
        String dist = "";
        if (geo) {
            dist = ", ROUND(6371 * 2 * ASIN(SQRT(POWER(SIN(RADIANS(" + num("lat") + " - ?) / 2), 2) + COS(RADIANS(?)) * COS(RADIANS("
                    + num("lat") + ")) * POWER(SIN(RADIANS(" + num("lng") + " - ?) / 2), 2))), 2) AS getdistance";
            all.add(Double.valueOf(at[1]));
            all.add(Double.valueOf(at[1]));
            all.add(Double.valueOf(at[0]));
        }
        all.addAll(args);
        String id = c.contains("id") ? "id" : c.get(0), dir = desc ? "DESC" : "ASC", order = num(id) + " " + dir;
        Matcher sk = Pattern.compile("(\\w+)(?: +(asc|desc))?", Pattern.CASE_INSENSITIVE).matcher(p.getOrDefault("sortkey", "").trim());
        if (sk.matches() && (c.contains(sk.group(1)) || geo && sk.group(1).equals("getdistance"))) {
            String col = sk.group(1), d = sk.group(2) == null ? "ASC" : sk.group(2).toUpperCase(Locale.ROOT);
            order = col.equals("getdistance") ? "getdistance " + d : num(col) + " " + d + " NULLS LAST, " + col + " " + d + ", " + num(id);
        } else if (geo) {
            order = "getdistance NULLS LAST, " + num(id);
        }
        if (c.contains("replyid")) order += ", " + num("replyid");
        String limit = "";
        if (isNum(p.get("pagesize")) && Integer.parseInt(p.get("pagesize")) > 0) {
            int size = Integer.parseInt(p.get("pagesize")), cur = isNum(p.get("curpage")) ? Math.max(1, Integer.parseInt(p.get("curpage"))) : 1;
            limit = " LIMIT " + size + " OFFSET " + (long) size * (cur - 1);
        }
        for (Map<String, Object> r : sql("SELECT t.*" + dist + " FROM " + table + " t WHERE " + where + " ORDER BY " + order + limit, all.toArray())) {
            r.remove("replyid");
            if (asked) r.put("getdistance", r.get("getdistance") instanceof Number ? ((Number) r.get("getdistance")).doubleValue() : 0.0);
            page.rows.add(r);
        }
        return page;
    }

    synchronized Map<String, Object> first(String table, String rsswhere) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("rsswhere", rsswhere);
        p.put("pagesize", "1");
        List<Map<String, Object>> r = select(table, p, false).rows;
        return r.isEmpty() ? null : r.get(0);
    }

    /** Inserts the known columns of v with the next numeric id (in column key) and returns that id. */
    synchronized String insert(String table, String key, Map<String, String> v) throws Exception {
        Object max = sql("SELECT MAX(" + num(key) + ") m FROM " + table).get(0).get("m");
        String id = String.valueOf(max == null ? 1 : ((Number) max).longValue() + 1);
        Map<String, String> row = new LinkedHashMap<>();
        for (String c : cols.get(table)) if (v.containsKey(c) && v.get(c) != null) row.put(c, v.get(c));
        row.put(key, id);
        exec("INSERT INTO " + table + " (" + String.join(", ", row.keySet()) + ") VALUES (" + "?,".repeat(row.size() - 1) + "?)",
                row.values().toArray());
        return id;
    }

    synchronized int set(String table, String col, String value, String idCol, String id) throws Exception {
        return exec("UPDATE " + table + " SET " + col + " = ? WHERE " + idCol + " = ?", value, id);
    }
}
