// Stand-in for the SDK's server: answers the login check on 127.0.0.1 for one app key.
package com.torritor.sy.sdk.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class SyServer {

    private final Gson gson = new Gson();
    private final String appKey;
    private final HttpServer server;

    public SyServer(String appKey) throws IOException {
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/third-service/third-authorize/109", this::loginCheck);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void loginCheck(HttpExchange exchange) throws IOException {
        Map<?, ?> req = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
        Object token = req.get("token");
        Map<String, Object> resp;
        if (!appKey.equals(req.get("appkey"))) {
            resp = Map.of("ret", 0, "msg", "appkey not accepted");
        } else if (token == null || "".equals(token)) {
            resp = Map.of("ret", 1, "msg", "token refused", "content", Map.of("result", false));
        } else {
            resp = Map.of("ret", 1, "content", Map.of("result", true, "gameUin", req.get("gameUin")));
        }
        byte[] body = gson.toJson(resp).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
