package co.callarix.movistarlite.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in de los servicios de Movistar, que no se pueden tener aqui: el servicio de token,
 * el API de cuentas y el inicio de sesion web con el canje de su codigo. Es un servidor HTTP
 * pequeno en esta maquina (JDK com.sun.net.httpserver) que lee las llaves que revisa de
 * src/main/assets/config.properties y las lineas de stubs/lineas.json; el inicio de sesion
 * entrega siempre la linea con que se crea.
 */
public class MovistarStandIn {
    private final Properties config = new Properties();
    private final JsonArray lineas;
    private final String lineaSesion;
    private final String servicePath;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> codigos = new ConcurrentHashMap<>();
    private final HttpServer server;

    public MovistarStandIn(String lineaSesion) throws IOException {
        try (InputStream input = new FileInputStream("src/main/assets/config.properties")) {
            config.load(input);
        }
        try (Reader input = new InputStreamReader(new FileInputStream("stubs/lineas.json"), StandardCharsets.UTF_8)) {
            lineas = JsonParser.parseReader(input).getAsJsonArray();
        }
        this.lineaSesion = lineaSesion;

        URL auth = new URL(config.getProperty("APP_MOBILE_AUTH_SERVICE_ENDPOINT"));
        URL service = new URL(config.getProperty("APP_MOBILE_SERVICE_ENDPOINT"));
        URL login = new URL(config.getProperty("APP_MOBILE_URL_TIME_HOST"));
        servicePath = service.getPath();

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", service.getPort()), 0);
        server.createContext(auth.getPath() + config.getProperty("APP_MOBILE_PATH__TOKEN"), this::token);
        server.createContext(servicePath + "/", this::service);
        server.createContext(login.getPath(), this::login);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Token de credenciales de cliente: uno nuevo por cada llamada autorizada */
    private void token(HttpExchange exchange) throws IOException {
        if (!config.getProperty("APP_MOBILE_TOKEN_CREDENTIALS_B64").equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, "{\"error\":\"invalid_client\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        send(exchange, 200, "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\"}");
    }

    /** Llamadas al API: piden un token entregado y el Saac del dia y de la ruta */
    private void service(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(servicePath.length());
        String bearer = exchange.getRequestHeaders().getFirst("Authorization");
        boolean known = bearer != null && bearer.startsWith("Bearer ") && tokens.contains(bearer.substring(7));

        if (!known || !saac(path).equals(exchange.getRequestHeaders().getFirst("Saac"))) {
            send(exchange, 401, "{\"error\":\"unauthorized\"}");
        } else if (path.equals(config.getProperty("APP_MOBILE_PATH_ACCOUNT"))) {
            account(exchange);
        } else if (path.equals(config.getProperty("APP_MOBILE_PATH_TIME_TOKEN"))) {
            exchangeCode(exchange);
        } else {
            send(exchange, 404, "{\"error\":\"not_found\"}");
        }
    }

    private void account(HttpExchange exchange) throws IOException {
        JsonObject linea = linea(params(exchange.getRequestURI().getRawQuery()).get("msisdn"));

        if (linea == null) {
            send(exchange, 404, "{\"error\":\"linea_no_encontrada\"}");
        } else {
            send(exchange, 200, linea.toString());
        }
    }

    private JsonObject linea(String msisdn) {
        for (JsonElement linea : lineas) {
            if (linea.getAsJsonObject().get("msisdn").getAsString().equals(msisdn)) {
                return linea.getAsJsonObject();
            }
        }
        return null;
    }

    /** Canjea un codigo de un solo uso por un id_token (Base64 URL, sin firma) con el titular y el numero de la linea */
    private void exchangeCode(HttpExchange exchange) throws IOException {
        String body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).readLine();
        String linea = codigos.remove(String.valueOf(params(body).get("code")));

        if (linea == null) {
            send(exchange, 400, "{\"error\":\"invalid_grant\"}");
            return;
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("name", linea(linea).get("titular").getAsString());
        payload.addProperty("phone_number", "+57" + linea);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String jwt = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        send(exchange, 200, "{\"id_token\":\"" + jwt + "\"}");
    }

    /** Pagina de inicio de sesion: entrega un codigo y redirige al callback */
    private void login(HttpExchange exchange) throws IOException {
        String code = UUID.randomUUID().toString();
        codigos.put(code, lineaSesion);
        exchange.getResponseHeaders().set("Location", params(exchange.getRequestURI().getRawQuery()).get("redirect_uri") + "?code=" + code);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> result = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int idx = pair.indexOf('=');
            if (idx > 0) {
                result.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
            }
        }
        return result;
    }

    /** SHA-256 de "llave/MD5(fecha)/SHA-1(ruta)", en hexadecimal en mayusculas sin "00" al inicio */
    private String saac(String path) {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return hash("SHA-256", config.getProperty("APP_MOBILE_TOKEN_KEY") + "/" + hash("MD5", date) + "/" + hash("SHA-1", path));
    }

    private static String hash(String type, String input) {
        try {
            byte[] digest = MessageDigest.getInstance(type).digest(input.getBytes(StandardCharsets.UTF_8));
            return String.format("%0" + (digest.length * 2) + "X", new BigInteger(1, digest)).replaceAll("^00", "");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }
}
