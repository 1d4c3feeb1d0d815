package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the app's SOAP gateway, which can't be had: a small HTTP server on this machine that
 * answers the SOAP 1.1 posts of SOAPHelperDetails and SOAPHelperLoginDetails for the fourteen
 * operations the app calls, computed from the seed data (seed.json beside it) and from what the
 * app saves while it runs. The NTLM sign-in is not rebuilt: each request's HTTP Basic user and
 * password are checked against the seeded users (refused: HTTP 401).
 *
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=gateway.GatewayServer
 *      -Dexec.classpathScope=test -Dexec.args="8089 stubs/gateway/seed.json"
 */
public class GatewayServer {

    static final String NAMESPACE = "http://schemas.cordys.com/Vehicle_Tracking_Database_Metadata";
    static final String LOGINNAMESPACE = "http://schemas.cordys.com/ORCMetadata";
    private static final String ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.ENGLISH);

    private final JsonObject data;
    private final HttpServer server;
    private int nextRef = 1000;

    private GatewayServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0: a free one) with the seed file's data. */
    public static GatewayServer start(int port, String seedFile) throws IOException {
        try (FileReader reader = new FileReader(seedFile)) {
            return new GatewayServer(new Gson().fromJson(reader, JsonObject.class), port);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/gateway";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        GatewayServer gateway = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? args[1] : "stubs/gateway/seed.json");
        System.out.println("Gateway stand-in listening on " + gateway.url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            JsonObject user = authenticate(exchange.getRequestHeaders().getFirst("Authorization"));
            if (user == null) {
                reply(exchange, 401, "");
                return;
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element operation = firstElement(factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getElementsByTagNameNS(ENVELOPE, "Body").item(0));
            String name = operation.getLocalName();
            Map<String, String> params = new HashMap<>();
            for (Node n = operation.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) params.put(n.getLocalName(), n.getTextContent());
            }
            String expected = name.equals("UserAuthentication") ? LOGINNAMESPACE : NAMESPACE;
            if (!expected.equals(operation.getNamespaceURI())) {
                fault(exchange, "ns0:Server", "Unknown namespace for " + name);
                return;
            }
            if (name.equals("UserAuthentication") && !hasVtRole(user)) {
                fault(exchange, "ns0:Client", "Access denied");
                return;
            }
            JsonObject result = operate(name, params, user);
            if (result == null) {
                fault(exchange, "ns0:Server", "Unknown operation " + name);
                return;
            }
            reply(exchange, 200, "<" + name + "Response xmlns=\"" + expected + "\"><" + name + "Result>"
                    + escape(result.toString()) + "</" + name + "Result></" + name + "Response>");
        } catch (Exception e) {
            e.printStackTrace();
            fault(exchange, "ns0:Server", String.valueOf(e));
        }
    }

    private JsonObject operate(String name, Map<String, String> p, JsonObject user) {
        JsonObject out = new JsonObject();
        switch (name) {
            case "UserAuthentication": {
                JsonObject profile = new JsonObject();
                profile.addProperty("USER_NAME", text(user, "name"));
                JsonObject response = new JsonObject();
                response.add("response_object", profile);
                out.add("data", response);
                return out;
            }
            case "Login_User_Role_with_Projects": {
                JsonObject who = find("users", "id", p.get("userId"));
                JsonArray roles = new JsonArray();
                for (JsonElement role : who == null ? new JsonArray() : who.getAsJsonArray("roles")) {
                    JsonObject r = new JsonObject();
                    r.add("Roles", role);
                    roles.add(r);
                }
                out.add("Role", roles);
                out.add("Projects", projectsOf(who));
                return out;
            }
            case "GetProject_For_Report":
                out.add("Projects", projectsOf(find("users", "id", p.get("userId"))));
                return out;
            case "GetVehicle_Details_Projectwise": {
                JsonObject project = find("projects", "ref", p.get("project_No"));
                JsonArray vehicles = new JsonArray(), locations = new JsonArray();
                if (project == null) project = new Gson().fromJson("{\"vehicles\":[],\"locations\":[]}", JsonObject.class);
                for (JsonElement v : project.getAsJsonArray("vehicles")) {
                    vehicles.add(pair("Vehicle_VIN_No", text(v, "vin"), "Vehicle_VIN_Ref_NO", text(v, "ref")));
                }
                for (JsonElement l : project.getAsJsonArray("locations")) {
                    locations.add(pair("Location_Name", text(l, "name"), "Loc_Ref_No", text(l, "ref")));
                }
                out.add("Vehicles", vehicles);
                out.add("Locations", locations);
                return out;
            }
            case "Activity_Values": {
                JsonArray list = new JsonArray();
                for (JsonElement a : data.getAsJsonArray("activities")) {
                    list.add(pair("Act_Name", text(a, "name"), "Act_Ref_No", text(a, "ref")));
                }
                out.add("Activity_Details", list);
                return out;
            }
            case "Duplicate_Check_for_new_Vehicle_Entry": {
                JsonObject entry = entryFor(p.get("project_No"), p.get("VIN_No"), p.get("location"), day(p.get("date")));
                if (entry == null) return none();
                out.add("Ref_No", entry.get("Ref_No"));
                out.add("STATUS", entry.get("STATUS"));
                out.add("Start_ODO_Kms", entry.get("Start_ODO_Kms"));
                out.add("End_ODO_Kms", entry.get("End_ODO_Kms"));
                JsonArray values = new JsonArray();
                for (JsonElement a : entry.getAsJsonArray("Activities")) {
                    JsonObject v = pair("Activity_Name", activityName(text(a, "ref")),
                            "Act_Total_Hours", String.valueOf(minutes(a)));
                    v.addProperty("Start_Time", text(a, "start"));
                    v.addProperty("End_Time", text(a, "end"));
                    values.add(v);
                    out.addProperty(activityName(text(a, "ref")), hours(minutes(a)));
                }
                out.add("Activity_Values", values);
                return out;
            }
            case "Save_Vehicle_Tracking_Details": {
                for (JsonElement element : new Gson().fromJson(p.get("JSON_Data"), JsonArray.class)) {
                    out.addProperty("Ref_No", save(element.getAsJsonObject(), user));
                }
                return out;
            }
            case "Submit_request": {
                JsonObject entry = find("entries", "Ref_No", p.get("refNo"));
                if (entry == null) return none();
                entry.addProperty("STATUS", "1");
                out.add("Ref_No", entry.get("Ref_No"));
                out.add("STATUS", entry.get("STATUS"));
                return out;
            }
            case "DeleteActivity": {
                JsonObject entry = find("entries", "Ref_No", p.get("ref_No"));
                if (entry == null) return none();
                JsonArray kept = new JsonArray();
                for (JsonElement a : entry.getAsJsonArray("Activities")) {
                    if (!text(a, "ref").equals(p.get("act_Ref_No"))) kept.add(a);
                }
                entry.add("Activities", kept);
                out.add("Ref_No", entry.get("Ref_No"));
                return out;
            }
            case "GetSearch_Vehicles": {
                Map<String, Integer> perVehicle = new TreeMap<>();
                int total = 0;
                for (JsonObject entry : visible(p, user)) {
                    int m = entryMinutes(entry, null);
                    perVehicle.merge(text(entry, "Vehicle"), m, Integer::sum);
                    total += m;
                }
                JsonArray vehicles = new JsonArray();
                for (Map.Entry<String, Integer> v : perVehicle.entrySet()) {
                    JsonObject row = pair("Vehicle_Name", vin(v.getKey()), "Vehicle_Ref_No", v.getKey());
                    row.addProperty("Vehicle_Hours", hours(v.getValue()));
                    vehicles.add(row);
                }
                out.addProperty("Project_Hours", hours(total));
                out.add("Vehicle_Hours", vehicles);
                return out;
            }
            case "GetVechilewise_Activity_Hours": {
                Map<Integer, Integer> perActivity = new TreeMap<>();
                for (JsonObject entry : visible(p, user)) {
                    for (JsonElement a : entry.getAsJsonArray("Activities")) {
                        perActivity.merge(Integer.valueOf(text(a, "ref")), minutes(a), Integer::sum);
                    }
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<Integer, Integer> a : perActivity.entrySet()) {
                    list.add(pair("Activity_Ref_No", String.valueOf(a.getKey()),
                            activityName(String.valueOf(a.getKey())), hours(a.getValue())));
                }
                out.add("Activity_Wise_Details", list);
                return out;
            }
            case "GetSearch_Data": {
                Map<LocalDate, Integer> perDay = new TreeMap<>();
                for (JsonObject entry : visible(p, user)) {
                    int m = entryMinutes(entry, p.get("activity_Ref_NO"));
                    if (m > 0) perDay.merge(day(text(entry, "Date")), m, Integer::sum);
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<LocalDate, Integer> d : perDay.entrySet()) {
                    list.add(pair("Date", DAY.format(d.getKey()), "Value", hours(d.getValue())));
                }
                out.add("Date_Wise", list);
                return out;
            }
            case "GetDatewise_Data_Using_Vehicle_No": {
                JsonArray list = new JsonArray();
                for (JsonObject entry : visible(p, user)) {
                    JsonObject row = pair("Date", text(entry, "Date"), "Total_Hours", hours(entryMinutes(entry, null)));
                    row.add("Master_Ref_NO", entry.get("Ref_No"));
                    list.add(row);
                }
                out.add("Days", list);
                return out;
            }
            case "GetSelected_Date_Data": {
                JsonObject entry = find("entries", "Ref_No", p.get("ref_No"));
                if (entry == null) return none();
                out.add("Date", entry.get("Date"));
                out.addProperty("Project", find("projects", "ref", text(entry, "Project")).get("name").getAsString());
                out.addProperty("Vehicle", vin(text(entry, "Vehicle")));
                out.addProperty("Location", locationName(text(entry, "Location")));
                out.add("Status", entry.get("STATUS"));
                for (JsonElement a : entry.getAsJsonArray("Activities")) {
                    out.addProperty(activityName(text(a, "ref")), hours(minutes(a)));
                }
                for (String hidden : new String[]{"End_ODO_Kms", "Request_ID", "Creator_ID", "Creator_ON", "Start_ODO_Kms", "Creator_Name"}) {
                    out.add(hidden, entry.get(hidden));
                }
                return out;
            }
            default:
                return null;
        }
    }

    /** Creates or replaces the entry for the saved day and returns its Ref_No. */
    private String save(JsonObject in, JsonObject user) {
        JsonObject entry = "0".equals(text(in, "REF_NO")) ? null : find("entries", "Ref_No", text(in, "REF_NO"));
        if (entry == null) {
            entry = entryFor(text(in, "PROJECT"), text(in, "VEHICLE_VIN_NO"), text(in, "LOCATION"), day(text(in, "Date")));
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("Ref_No", String.valueOf(nextRef++));
            data.getAsJsonArray("entries").add(entry);
        }
        entry.addProperty("Project", text(in, "PROJECT"));
        entry.addProperty("Vehicle", text(in, "VEHICLE_VIN_NO"));
        entry.addProperty("Location", text(in, "LOCATION"));
        entry.addProperty("Date", DAY.format(day(text(in, "Date"))));
        entry.addProperty("STATUS", "0");
        entry.add("Creator_ID", user.get("id"));
        entry.add("Creator_Name", user.get("name"));
        entry.addProperty("Creator_ON", DAY.format(LocalDate.now()));
        entry.addProperty("Start_ODO_Kms", text(in, "START_ODO_KMS"));
        entry.addProperty("End_ODO_Kms", text(in, "END_ODO_KMS"));
        entry.addProperty("Request_ID", text(in, "REQUEST_ID"));
        JsonArray activities = new JsonArray();
        if (in.has("Activity_Data")) {
            for (JsonElement row : in.getAsJsonArray("Activity_Data")) {
                String ref = text(row, "Act_Ref_No"), total = text(row, "Total_Hours");
                if (ref.isEmpty()) continue;
                JsonObject a = pair("ref", ref, "start", text(row, "START"));
                a.addProperty("end", text(row, "END"));
                a.addProperty("minutes", total.isEmpty() ? clockMinutes(text(row, "END")) - clockMinutes(text(row, "START")) : Integer.parseInt(total));
                activities.add(a);
            }
        } else {
            for (JsonElement activity : data.getAsJsonArray("activities")) {
                String value = text(in, text(activity, "name"));
                if (value.isEmpty()) continue;
                JsonObject a = pair("ref", text(activity, "ref"), "start", "");
                a.addProperty("end", "");
                a.addProperty("minutes", Math.round(Double.parseDouble(value) * 60));
                activities.add(a);
            }
        }
        entry.add("Activities", activities);
        return text(entry, "Ref_No");
    }

    /** The project's entries in [fromDate, toDate) for the vehicle (all when empty) that the role may see. */
    private Iterable<JsonObject> visible(Map<String, String> p, JsonObject user) {
        LocalDate from = day(p.get("fromDate")), to = day(p.get("toDate"));
        String role = p.get("role");
        boolean all = ("VT_REPORT".equals(role) || "VT_ADMIN".equals(role)) && user.getAsJsonArray("roles").toString().contains("\"" + role + "\"");
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("entries")) {
            JsonObject entry = e.getAsJsonObject();
            LocalDate date = day(text(entry, "Date"));
            String vehicle = p.get("vehicle_ID");
            if (text(entry, "Project").equals(p.get("project_ID")) && from != null && to != null
                    && !date.isBefore(from) && date.isBefore(to)
                    && (vehicle == null || vehicle.isEmpty() || vehicle.equals(text(entry, "Vehicle")))
                    && (all || text(entry, "Creator_ID").equals(p.get("userID")))) {
                seen.put(text(entry, "Ref_No"), entry);
            }
        }
        return seen.values();
    }

    private JsonObject entryFor(String project, String vehicle, String location, LocalDate date) {
        for (JsonElement e : data.getAsJsonArray("entries")) {
            JsonObject entry = e.getAsJsonObject();
            if (text(entry, "Project").equals(project) && text(entry, "Vehicle").equals(vehicle)
                    && text(entry, "Location").equals(location) && day(text(entry, "Date")).equals(date)) {
                return entry;
            }
        }
        return null;
    }

    private JsonObject authenticate(String header) {
        if (header == null || !header.startsWith("Basic ")) return null;
        String[] credentials = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        JsonObject user = find("users", "id", credentials[0]);
        return user != null && credentials.length == 2 && text(user, "password").equals(credentials[1]) ? user : null;
    }

    private static boolean hasVtRole(JsonObject user) {
        for (JsonElement role : user.getAsJsonArray("roles")) {
            if (role.getAsString().startsWith("VT_")) return true;
        }
        return false;
    }

    private static JsonObject none() {
        JsonObject out = new JsonObject();
        out.addProperty("Details", "No record found");
        return out;
    }

    private JsonArray projectsOf(JsonObject user) {
        JsonArray projects = new JsonArray();
        for (JsonElement ref : user == null ? new JsonArray() : user.getAsJsonArray("projects")) {
            projects.add(pair("Project_Data", text(find("projects", "ref", ref.getAsString()), "name"), "Project_Ref_No", ref.getAsString()));
        }
        return projects;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (text(e, key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private String activityName(String ref) {
        return text(find("activities", "ref", ref), "name");
    }

    private String vin(String ref) {
        for (JsonElement project : data.getAsJsonArray("projects")) {
            for (JsonElement v : project.getAsJsonObject().getAsJsonArray("vehicles")) {
                if (text(v, "ref").equals(ref)) return text(v, "vin");
            }
        }
        return ref;
    }

    private String locationName(String ref) {
        for (JsonElement project : data.getAsJsonArray("projects")) {
            for (JsonElement l : project.getAsJsonObject().getAsJsonArray("locations")) {
                if (text(l, "ref").equals(ref)) return text(l, "name");
            }
        }
        return ref;
    }

    /** Minutes of the entry's activities, or of the one activity ref when given. */
    private static int entryMinutes(JsonObject entry, String activityRef) {
        int total = 0;
        for (JsonElement a : entry.getAsJsonArray("Activities")) {
            if (activityRef == null || activityRef.equals(text(a, "ref"))) total += minutes(a);
        }
        return total;
    }

    private static int minutes(JsonElement activity) {
        return activity.getAsJsonObject().get("minutes").getAsInt();
    }

    /** "HH.mm" as minutes after midnight. */
    private static int clockMinutes(String time) {
        String[] parts = time.split("\\.");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** Decimal hours to two places at most, e.g. 90 minutes: "1.5", 120 minutes: "2". */
    private static String hours(int minutes) {
        return BigDecimal.valueOf(minutes).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text, DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonElement object, String key) {
        JsonElement value = object == null ? null : object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject pair(String key1, String value1, String key2, String value2) {
        JsonObject o = new JsonObject();
        o.addProperty(key1, value1);
        o.addProperty(key2, value2);
        return o;
    }

    private static Element firstElement(Node parent) {
        Node child = parent.getFirstChild();
        while (!(child instanceof Element)) child = child.getNextSibling();
        return (Element) child;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void fault(HttpExchange exchange, String code, String message) throws IOException {
        reply(exchange, 500, "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(message)
                + "</faultstring></soap:Fault>");
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = (body.isEmpty() ? "" : "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                + ENVELOPE + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
