// Stand-in for the servers the app talks to, which can't be had here: the weather service and the
// maker's server (permission check, purchase validation, statistics upload). It listens on this
// machine only, run from the project root. Weather comes from weather-places.csv beside this file (the nearest place to the
// asked coordinate); as a licence server it always refuses; purchases are answered unpaid unless a
// test's own call sets it paid; statistics uploads are kept and can be read back.
// Run: java -cp target/classes server.StandInServer [port]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
	private final HttpServer http;
	private final List<String[]> places = new ArrayList<>();
	private final List<String> uploads = Collections.synchronizedList(new ArrayList<String>());
	private volatile boolean paid;

	public StandInServer(int port) throws IOException {
		for (String line : Files.readAllLines(Paths.get("stubs/server/weather-places.csv"), StandardCharsets.UTF_8)) {
			if (!line.startsWith("#") && !line.trim().isEmpty()) {
				places.add(line.split(","));
			}
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/data/2.5/weather", this::weather);
		http.createContext("/permission", exchange -> answer(exchange, 200, permissionRefused(query(exchange))));
		http.createContext("/purchase", exchange -> answer(exchange, 200, paid ? "valid" : "invalid"));
		http.createContext("/payload", exchange -> answer(exchange, 200, paid ? "valid" : "invalid"));
		// POST keeps an upload; GET reads back those that arrived.
		http.createContext("/statistics", exchange -> {
			if (exchange.getRequestMethod().equals("GET")) {
				answer(exchange, 200, String.join("\n", uploads()));
				return;
			}
			uploads.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			answer(exchange, 200, "");
		});
		http.start();
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("stand-in server at " + server.url());
	}

	/** http://127.0.0.1:port */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** The weather setting's value for this server. */
	public String weatherUrl() {
		return url() + "/data/2.5/weather?lat=%f&lon=%f&cnt=1";
	}

	/** The statistics uploads that arrived, in order. */
	public List<String> uploads() {
		return new ArrayList<>(uploads);
	}

	/** For tests only: purchase validations answer paid from now on. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void stop() {
		http.stop(0);
	}

	/**
	 * Unlike OpenWeatherMap, which refuses a request without its appid key and reports measured
	 * pressure, this answers any coordinate and gives pressure 1013 every time.
	 */
	private void weather(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		double lat = Double.parseDouble(query.get("lat"));
		double lon = Double.parseDouble(query.get("lon"));
		String[] nearest = null;
		double best = Double.MAX_VALUE;
		for (String[] place : places) {
			double d = Math.pow(Double.parseDouble(place[1]) - lat, 2) + Math.pow(Double.parseDouble(place[2]) - lon, 2);
			if (d < best) {
				best = d;
				nearest = place;
			}
		}
		// Compact JSON in the shape the app's parser reads: the id first in the weather object and a
		// comma after the temperature.
		answer(exchange, 200, "{\"weather\":[{\"id\":" + nearest[3] + ",\"description\":\"" + nearest[4] + "\"}],"
				+ "\"main\":{\"temp\":" + nearest[5] + ",\"pressure\":1013},\"name\":\"" + nearest[0] + "\",\"cod\":200}");
	}

	private static String permissionRefused(Map<String, String> query) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Permission><Signature>" + escape(query.get("signature"))
				+ "</Signature><AppVersion>" + escape(query.get("version")) + "</AppVersion><Granted>false</Granted>"
				+ "<ExpirationDate>0</ExpirationDate><UpdateInterval>0</UpdateInterval><Timestamp>"
				+ System.currentTimeMillis() + "</Timestamp></Permission>";
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static Map<String, String> query(HttpExchange exchange) throws IOException {
		Map<String, String> values = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				values.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		return values;
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
