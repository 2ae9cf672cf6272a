// Stand-in for the app's API server (not available): JDK HttpServer on 127.0.0.1 serving /api/, /img/ and /files/ from its own Store.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store = new Store();
    private final Map<String, Api> routes = new LinkedHashMap<String, Api>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Set<String> held = new HashSet<String>();

    private ApiServer(int port) throws IOException {
        Api[] areas = {new GameApi(store), new GiftApi(store), new UserApi(store), new DealApi(store),
                new ShopApi(store), new ShareApi(store), new SystemApi(store)};
        for (Api a : areas) for (String p : a.paths()) routes.put(p, a);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                api(ex);
            }
        });
        server.createContext("/img/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String name = ex.getRequestURI().getPath().substring(5);
                send(ex, 200, "image/png", png(name));
            }
        });
        server.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                file(ex);
            }
        });
        server.setExecutor(executor);
        server.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("apiserver: cannot listen on port " + port, e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        ApiServer s = start(Integer.getInteger("apiserver.port", 8080));
        System.out.println(s.getBaseUrl());
    }

    // ---- for tests ----

    /** The last SMS code sent (sms/send) to this mobile, or null. */
    public String getLastSmsCode(String mobile) {
        synchronized (store) {
            return store.sms.get(mobile);
        }
    }

    /** Logs a seed user in without the password and returns the token (as user/login would). */
    public String issueToken(String username) {
        synchronized (store) {
            JsonObject u = Store.find(store.users, "username", username);
            return u == null ? null : store.newToken(u);
        }
    }

    public int getPoints(String username) {
        return userInt(username, "myintegral");
    }

    public int getCoins(String username) {
        return userInt(username, "ptbcnt");
    }

    /** Unclaimed codes left in a gift. */
    public int getGiftRemain(String giftid) {
        synchronized (store) {
            return GiftApi.remain(store, Store.find(store.gifts, "giftid", giftid));
        }
    }

    /** A listing's status (1 reviewing, 2 on sale, 3 off, 4 sold, 5 rejected), or 0 if unknown. */
    public int getListingStatus(int id) {
        synchronized (store) {
            return Store.i(Store.find(store.accounts, "id", "" + id), "status");
        }
    }

    /** The bytes served at /files/&lt;gameId&gt;.apk (a few KB, the same for every run). */
    public static byte[] expectedApkBytes(String gameId) {
        Random r = new Random(gameId.hashCode() * 31L + 7);
        byte[] b = new byte[3000 + r.nextInt(3000)];
        r.nextBytes(b);
        b[0] = 'P';
        b[1] = 'K';
        b[2] = 3;
        b[3] = 4;
        return b;
    }

    /** While a game's file is held, its downloads get the first half and wait for the rest (a slow network). */
    public void holdFile(String gameId, boolean hold) {
        synchronized (held) {
            if (hold) held.add(gameId); else held.remove(gameId);
            held.notifyAll();
        }
    }

    private int userInt(String username, String key) {
        synchronized (store) {
            return Store.i(Store.find(store.users, "username", username), key);
        }
    }

    // ---- HTTP ----

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(5);
        Api api = routes.get(path);
        String route = path;
        if (api == null) {
            int slash = path.lastIndexOf('/');
            route = path.substring(0, slash + 1);
            api = slash > 0 ? routes.get(route) : null;
        }
        if (api == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("no such endpoint: " + path).getBytes("UTF-8"));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        form(ex.getRequestURI().getRawQuery(), params);
        form(new String(readAll(ex.getRequestBody()), "UTF-8"), params);
        if (route.endsWith("/")) params.put("_id", path.substring(route.length()));
        String host = ex.getRequestHeaders().getFirst("Host");
        Req r = new Req(store, params, host == null ? "127.0.0.1:" + getPort() : host);
        int code = 200;
        Object data;
        try {
            synchronized (store) {
                data = api.call(route, r);
            }
        } catch (Req.Refusal e) {
            code = e.code;
            r.msg = e.getMessage();
            data = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes("UTF-8"));
            return;
        }
        if (data instanceof Req.Html) {
            send(ex, 200, "text/html; charset=utf-8", ((Req.Html) data).body.getBytes("UTF-8"));
            return;
        }
        String body = "{\"code\":" + code + ",\"msg\":" + GSON.toJson(r.msg) + ",\"data\":"
                + (data == null ? "null" : GSON.toJson((JsonElement) data)) + "}";
        send(ex, 200, "application/json; charset=utf-8", body.getBytes("UTF-8"));
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(7);
        if (!name.endsWith(".apk") || store.game(name.substring(0, name.length() - 4)) == null) {
            send(ex, 404, "text/plain", "no such file".getBytes("UTF-8"));
            return;
        }
        byte[] all = expectedApkBytes(name.substring(0, name.length() - 4));
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0, to = all.length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] ft = range.substring(6).split("-", -1);
            from = ft[0].length() > 0 ? Integer.parseInt(ft[0].trim()) : 0;
            if (ft.length > 1 && ft[1].trim().length() > 0) to = Math.min(to, Integer.parseInt(ft[1].trim()));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
        }
        byte[] part = new byte[Math.max(0, to - from + 1)];
        System.arraycopy(all, from, part, 0, part.length);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("ETag", "\"apk-" + name + "\"");
        String id = name.substring(0, name.length() - 4);
        if (part.length < 2 || !isHeld(id)) {
            send(ex, range != null ? 206 : 200, "application/vnd.android.package-archive", part);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(range != null ? 206 : 200, part.length);
        OutputStream out = ex.getResponseBody();
        out.write(part, 0, part.length / 2);
        out.flush();
        try {
            synchronized (held) {
                while (held.contains(id)) held.wait();
            }
            out.write(part, part.length / 2, part.length - part.length / 2);
            out.close();
        } catch (InterruptedException e) {
            ex.close();
        }
    }

    private boolean isHeld(String gameId) {
        synchronized (held) {
            return held.contains(gameId);
        }
    }

    private final Map<String, byte[]> pngs = new HashMap<String, byte[]>();

    private byte[] png(String name) throws IOException {
        synchronized (pngs) {
            byte[] b = pngs.get(name);
            if (b == null) {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.55f, 0.9f);
                for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                b = out.toByteArray();
                pngs.put(name, b);
            }
            return b;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        if (!head) out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.length() == 0) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (k.length() > 0) into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
