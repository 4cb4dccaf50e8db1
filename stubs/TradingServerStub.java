/*
 * Stand-in for the trading server, which cannot be reached here; it is not the real server. It
 * keeps one account's pending orders and open positions in memory and answers, on 127.0.0.1, the
 * request paths that ZuluTradingRequestGeneratorImpl builds, with JSON named as the classes of
 * com.privitec.trading.dtos. It writes the JSON with the project's Jackson, so it is started with
 * Java's source launcher after "mvn -q -DskipTests package dependency:copy-dependencies":
 *
 *     java -cp "target/dependency/*" stubs/TradingServerStub.java PORT USERNAME PASSWORD
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Checks each request's Authorization header against the Basic value built from the start-up
 * username and password, and answers a mismatch with 401. It then routes on the URI path to a
 * handler that reads or changes the in-memory order and position maps, and returns that handler's
 * map as JSON with status 200. A Refusal thrown by a handler becomes a success-false reply, still
 * with status 200, and an unknown path gets a 404. Broker tickets count up from 1, one for each
 * open that passes its checks.
 */
public class TradingServerStub {
	private static final DateTimeFormatter DATE_FORMAT =
			DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

	// The server runs every exchange on its one dispatcher thread, so the state needs no lock.
	private final Map<String, Trade> openOrders = new LinkedHashMap<>();
	private final Map<String, Trade> openPositions = new LinkedHashMap<>();
	private final String expectedAuthorization;
	private long nextBrokerTicket = 1;

	/** An open position, or a pending order when pending is true. */
	private static class Trade {
		boolean pending;
		String uniqueId;
		String brokerTicket;
		String currencyName;
		boolean buy;
		double lots;
		double entryRate;
		double stopValue;
		double limitValue;
		long openUtcTimestamp;

		/** As NewOrderResponseMessage for an order, as NewMarketTradeResponseMessage for a position. */
		Map<String, Object> toReply() {
			Map<String, Object> reply = success(uniqueId, brokerTicket);
			reply.put("dateOpenedAsString", DATE_FORMAT.format(Instant.ofEpochMilli(openUtcTimestamp)));
			reply.put(pending ? "openUtcTimeStamp" : "openUtcTimestamp", openUtcTimestamp);
			reply.put("currencyName", currencyName);
			reply.put("buy", buy);
			reply.put("lots", lots);
			reply.put("entryRate", entryRate);
			reply.put("stopValue", stopValue);
			reply.put("limitValue", limitValue);
			return reply;
		}
	}

	/** A request answered with success false, its error code and message. */
	private static class Refusal extends Exception {
		final int errorCode;

		Refusal(int errorCode, String errorMessage) {
			super(errorMessage);
			this.errorCode = errorCode;
		}
	}

	TradingServerStub(String username, String password) {
		expectedAuthorization = "Basic " + Base64.getEncoder().encodeToString(
				(username + ":" + password).getBytes(StandardCharsets.UTF_8));
	}

	public static void main(String[] args) throws IOException {
		TradingServerStub stub = new TradingServerStub(args[1], args[2]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", stub::handle);
		server.start();
		System.out.println("Trading server stand-in listening on http://127.0.0.1:" + args[0] + "/");
	}

	private void handle(HttpExchange exchange) throws IOException {
		if (!expectedAuthorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"trading\"");
			send(exchange, 401, "text/plain", "Unauthorized: wrong username or password");
			return;
		}
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		Map<String, Object> reply;
		try {
			reply = switch (exchange.getRequestURI().getPath()) {
				case "/open/market/" -> open(query, false);
				case "/open/pending/" -> open(query, true);
				case "/close/pending/" -> cancelOrder(query);
				case "/close/market/" -> closePosition(query);
				case "/update/stop/" -> update(query, "stopValue");
				case "/update/limit/" -> update(query, "limitValue");
				case "/update/entry/" -> update(query, "entryValue");
				case "/getOpen" -> openTrades();
				default -> null;
			};
		} catch (Refusal refusal) {
			reply = new LinkedHashMap<>();
			reply.put("success", false);
			reply.put("uniqueId", query.get("uniqueId"));
			reply.put("errorCode", refusal.errorCode);
			reply.put("errorMessage", refusal.getMessage());
		}
		if (reply == null) {
			send(exchange, 404, "text/plain", "Unknown request: " + exchange.getRequestURI().getPath());
		} else {
			send(exchange, 200, "application/json", new ObjectMapper().writeValueAsString(reply));
		}
	}

	private Map<String, Object> open(Map<String, String> query, boolean pending) throws Refusal {
		String uniqueId = query.get("uniqueId");
		if (openOrders.containsKey(uniqueId) || openPositions.containsKey(uniqueId)) {
			throw new Refusal(2, "uniqueId already in use: " + uniqueId);
		}
		Trade trade = new Trade();
		trade.pending = pending;
		trade.uniqueId = uniqueId;
		trade.lots = number(query, "lots");
		trade.entryRate = number(query, "requestedPrice");
		trade.currencyName = query.get("currencyName");
		trade.buy = Boolean.parseBoolean(query.get("buy"));
		trade.brokerTicket = String.valueOf(nextBrokerTicket++);
		trade.openUtcTimestamp = System.currentTimeMillis();
		(pending ? openOrders : openPositions).put(uniqueId, trade);
		return trade.toReply();
	}

	private Map<String, Object> cancelOrder(Map<String, String> query) throws Refusal {
		Trade order = find(openOrders, query);
		number(query, "lots");
		openOrders.remove(order.uniqueId);
		return success(order.uniqueId, order.brokerTicket);
	}

	/** Closes the whole position at requestedPrice, as TradeClosedResponseMessage. */
	private Map<String, Object> closePosition(Map<String, String> query) throws Refusal {
		Trade position = find(openPositions, query);
		number(query, "lots");
		double priceClosed = number(query, "requestedPrice");
		openPositions.remove(position.uniqueId);
		long closeUtcTimestamp = System.currentTimeMillis();
		double grossPnl = (priceClosed - position.entryRate) * position.lots * 100000;
		if (!position.buy) {
			grossPnl = -grossPnl;
		}
		double commission = 0;
		double interest = 0;
		Map<String, Object> reply = success(position.uniqueId, position.brokerTicket);
		reply.put("currencyName", position.currencyName);
		reply.put("buy", position.buy);
		reply.put("lots", position.lots);
		reply.put("dateOpen", DATE_FORMAT.format(Instant.ofEpochMilli(position.openUtcTimestamp)));
		reply.put("openUtcTimestamp", position.openUtcTimestamp);
		reply.put("dateClosed", DATE_FORMAT.format(Instant.ofEpochMilli(closeUtcTimestamp)));
		reply.put("closeUtcTimestamp", closeUtcTimestamp);
		reply.put("priceOpen", position.entryRate);
		reply.put("priceClosed", priceClosed);
		reply.put("grossPnl", grossPnl);
		reply.put("commission", commission);
		reply.put("interest", interest);
		reply.put("netPnl", grossPnl - commission + interest);
		return reply;
	}

	/** Sets a stop or limit on a position or order, or a pending order's entry rate. */
	private Map<String, Object> update(Map<String, String> query, String valueName) throws Refusal {
		boolean entry = valueName.equals("entryValue");
		Trade trade = openPositions.get(query.get("uniqueId"));
		if (entry || trade == null) {
			trade = find(openOrders, query);
		}
		number(query, "lots");
		double value = number(query, valueName);
		if (entry) {
			trade.entryRate = value;
		} else if (valueName.equals("stopValue")) {
			trade.stopValue = value;
		} else {
			trade.limitValue = value;
		}
		return success(trade.uniqueId, trade.brokerTicket);
	}

	private Map<String, Object> openTrades() {
		List<Object> orders = new ArrayList<>();
		openOrders.values().forEach(order -> orders.add(order.toReply()));
		List<Object> positions = new ArrayList<>();
		openPositions.values().forEach(position -> positions.add(position.toReply()));
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("openOrders", orders);
		reply.put("openPositions", positions);
		return reply;
	}

	private static Map<String, Object> success(String uniqueId, String brokerTicket) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("success", true);
		reply.put("uniqueId", uniqueId);
		reply.put("brokerTicket", brokerTicket);
		reply.put("errorCode", 0);
		return reply;
	}

	private static Trade find(Map<String, Trade> trades, Map<String, String> query) throws Refusal {
		Trade trade = trades.get(query.get("uniqueId"));
		if (trade == null) {
			throw new Refusal(1, "Unknown uniqueId: " + query.get("uniqueId"));
		}
		return trade;
	}

	/** The generator writes a null as "null", which is refused here like any other non-number. */
	private static double number(Map<String, String> query, String name) throws Refusal {
		String text = query.get(name);
		try {
			double value = Double.parseDouble(text);
			if (Double.isFinite(value)) {
				return value;
			}
		} catch (NullPointerException | NumberFormatException ex) {
			// refused below
		}
		throw new Refusal(3, name + " is missing or not a number: " + text);
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int equals = pair.indexOf('=');
				String name = equals < 0 ? pair : pair.substring(0, equals);
				String value = equals < 0 ? "" : pair.substring(equals + 1);
				query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return query;
	}

	private static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
