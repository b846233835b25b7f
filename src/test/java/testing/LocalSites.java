package testing;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** Serves the sites' pages and media from this machine: the hosts file (-Djdk.net.hosts.file) points the
 *  sites' host names at 127.0.0.1, and the JVM trusts sites.p12 (-Djavax.net.ssl.trustStore). */
public final class LocalSites {
    private static final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    private static final Map<String, Integer> codes = new ConcurrentHashMap<>();
    private static final Map<String, String> types = new ConcurrentHashMap<>();
    /** "METHOD url" of every request served, in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    /** While set, a GET's answer waits until it counts down (a download still running). */
    public static volatile java.util.concurrent.CountDownLatch hold;
    private static boolean started;

    private LocalSites() {}

    /** Serves {@code body} at {@code url} (scheme, host and path; a query in the url must match too); a 3xx
     *  answer redirects to the url given as body. */
    public static void serve(String url, int code, String type, byte[] body) {
        start();
        String key = url.replaceFirst("^https?://", "");
        bodies.put(key, body);
        codes.put(key, code);
        types.put(key, type);
    }

    public static void serve(String url, String type, String body) {
        serve(url, 200, type, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void reset() {
        hold = null;
        bodies.clear();
        codes.clear();
        types.clear();
        requests.clear();
    }

    private static synchronized void start() {
        if (started) return;
        try {
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = LocalSites.class.getResourceAsStream("/sites.p12")) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = null;
            // Another test JVM on this machine may hold the ports: wait until it ends (up to 10 min).
            for (int i = 0; https == null; i++) {
                try {
                    https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
                } catch (java.net.BindException e) {
                    if (i > 600) throw e;
                    Thread.sleep(1000);
                }
            }
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
            for (HttpServer s : new HttpServer[] {https, http}) {
                s.createContext("/", LocalSites::handle);
                s.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
                s.start();
            }
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange ex) throws java.io.IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String key = host + ex.getRequestURI().toString();
        requests.add(ex.getRequestMethod() + " " + key);
        ex.getRequestBody().readAllBytes();
        byte[] body = bodies.get(key);
        if (body == null) body = bodies.get(key.replaceFirst("\\?.*$", ""));
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String k = bodies.containsKey(key) ? key : key.replaceFirst("\\?.*$", "");
        int code = codes.get(k);
        ex.getResponseHeaders().add("Content-Type", types.get(k));
        if (code / 100 == 3) ex.getResponseHeaders().add("Location", new String(body, StandardCharsets.UTF_8));
        ex.getResponseHeaders().add("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && code == 200 && range.matches("bytes=\\d+-\\d*")) {
            String[] r = range.substring(6).split("-", -1);
            int from = Integer.parseInt(r[0]);
            int to = r[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(r[1]), body.length - 1);
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            body = java.util.Arrays.copyOfRange(body, from, to + 1);
            code = 206;
        }
        boolean head = ex.getRequestMethod().equals("HEAD");
        java.util.concurrent.CountDownLatch gate = hold;
        if (gate != null && !head) {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (head) ex.getResponseHeaders().add("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
        ex.close();
    }
}
