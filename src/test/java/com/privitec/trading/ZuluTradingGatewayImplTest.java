/*
 * Tests each gateway call end to end over real HTTP against a local HttpServer. The server records
 * the request URI and Authorization header it receives and answers with whatever reply() staged.
 * Each test stages a reply, makes one gateway call, then asserts the exact path and query the
 * gateway built and the fields it parsed. startResponder runs before each test and stopResponder
 * after, so every test gets a fresh server on a free port and a gateway pointed at it.
 */
package com.privitec.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.privitec.configuration.PriviTecAuthenticationInfo;
import com.privitec.configuration.ZuluTradingServerConfig;
import com.privitec.trading.dtos.NewMarketTradeResponseMessage;
import com.privitec.trading.dtos.NewOrderResponseMessage;
import com.privitec.trading.dtos.OpenTradesResponseMessage;
import com.privitec.trading.dtos.OrderCanceledResponseMessage;
import com.privitec.trading.dtos.TradeClosedResponseMessage;
import com.privitec.trading.dtos.UpdateValueResponseMessage;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs each gateway call through the real generator, sender and mapper against a responder that
 * records what it was sent and answers with the status and body the test gives.
 */
public class ZuluTradingGatewayImplTest {
	private HttpServer server;
	private ZuluTradingGateway gateway;
	private String requestUri;
	private String authorization;
	/**
	 * Set by reply() before each gateway call; the handler reads them when the request arrives, so
	 * a test must stage its reply first.
	 */
	private int replyStatus;
	private String replyBody;

	@Before
	public void startResponder() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// One context on "/" catches every path, so a wrongly built path still reaches the handler
		// and fails on the URI assertion.
		server.createContext("/", exchange -> {
			requestUri = exchange.getRequestURI().toString();
			authorization = exchange.getRequestHeaders().getFirst("Authorization");
			byte[] body = replyBody.getBytes(StandardCharsets.UTF_8);
			// The exact byte count gives a fixed-length body; "Wrong username or password", for
			// example, is sent with length 26.
			exchange.sendResponseHeaders(replyStatus, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// The asserted URIs begin with one slash, which comes from this base URL's trailing slash;
		// each request path is appended right after it.
		gateway = new ZuluTradingGatewayImpl(new PriviTecAuthenticationInfo("demo", "secret"),
				new ZuluTradingServerConfig("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
	}

	@After
	public void stopResponder() {
		server.stop(0);
	}

	/** Single quotes in the body stand for double quotes, to keep the JSON readable. */
	private void reply(int status, String body) {
		replyStatus = status;
		replyBody = body.replace('\'', '"');
	}

	@Test
	public void openMarketSendsTheTradeAndParsesThePosition() throws Exception {
		reply(200, "{'success':true,'uniqueId':'1001','brokerTicket':'T1','dateOpenedAsString':'2026-12-16 10:00:00',"
				+ "'openUtcTimestamp':1765879200000,'currencyName':'EURUSD','buy':true,'lots':1.0,'entryRate':1.25}");
		NewMarketTradeResponseMessage trade = gateway.openMarket("EURUSD", 1.0, true, 1.25, "1001");
		// The whole URI is compared, so parameter order and Java's double text ("1.0", not "1")
		// both matter.
		assertEquals("/open/market/?currencyName=EURUSD&lots=1.0&buy=true&requestedPrice=1.25&uniqueId=1001", requestUri);
		assertTrue(trade.isSuccess());
		assertEquals("T1", trade.getBrokerTicket());
		assertEquals("2026-12-16 10:00:00", trade.getDateOpenedAsString());
		assertEquals(Long.valueOf(1765879200000L), trade.getOpenUtcTimestamp());
		assertEquals(1.25, trade.getEntryRate(), 0);
	}

	@Test
	public void openOrderSendsThePendingOrderAndParsesIt() throws Exception {
		// Orders spell the key openUtcTimeStamp with a capital S and positions spell it
		// openUtcTimestamp; each reply here uses its own class's spelling.
		reply(200, "{'success':true,'uniqueId':'1002','brokerTicket':'T2','openUtcTimeStamp':1765879200000,'buy':false,'entryRate':1.3}");
		NewOrderResponseMessage order = gateway.openOrder("EURUSD", 0.5, false, 1.3, "1002");
		assertEquals("/open/pending/?currencyName=EURUSD&lots=0.5&buy=false&requestedPrice=1.3&uniqueId=1002", requestUri);
		assertEquals("T2", order.getBrokerTicket());
		assertEquals(Long.valueOf(1765879200000L), order.getOpenUtcTimeStamp());
		assertFalse(order.isBuy());
	}

	@Test
	public void cancelOrderSendsTheOrderToClose() throws Exception {
		reply(200, "{'success':true,'uniqueId':'1002','brokerTicket':'T2','errorCode':0}");
		OrderCanceledResponseMessage canceled = gateway.cancelOrder("EURUSD", 0.5, false, "1002");
		assertEquals("/close/pending/?currencyName=EURUSD&lots=0.5&buy=false&uniqueId=1002", requestUri);
		assertTrue(canceled.isSuccess());
		assertEquals("1002", canceled.getUniqueId());
	}

	@Test
	public void closeMarketSendsIdAndPriceUnderTheirOwnNames() throws Exception {
		reply(200, "{'success':true,'uniqueId':'1001','priceOpen':1.25,'priceClosed':1.26,'grossPnl':1000.0,"
				+ "'commission':0.0,'interest':0.0,'netPnl':1000.0,'dateOpen':'2026-12-16 10:00:00','closeUtcTimestamp':1765882800000}");
		TradeClosedResponseMessage closed = gateway.closeMarket("EURUSD", 1.0, true, "1001", 1.26);
		// Here buy comes before lots in the query, the reverse of the open paths, though the
		// method's parameters take lots first.
		assertEquals("/close/market/?currencyName=EURUSD&buy=true&lots=1.0&uniqueId=1001&requestedPrice=1.26", requestUri);
		assertEquals(1.26, closed.getPriceClosed(), 0);
		// The staged figures agree, 1000 gross minus 0 commission plus 0 interest, but the test
		// only checks that netPnl is read back.
		assertEquals(1000.0, closed.getNetPnl(), 0);
		assertEquals("2026-12-16 10:00:00", closed.getDateOpen());
		assertEquals(Long.valueOf(1765882800000L), closed.getCloseUtcTimestamp());
	}

	@Test
	public void updateStopSendsTheStopValue() throws Exception {
		reply(200, "{'success':true,'uniqueId':'1001','brokerTicket':'T1'}");
		UpdateValueResponseMessage updated = gateway.updateStop("EURUSD", true, 1.0, "1001", 1.2);
		// Each update sends its new value under its own name: stopValue here, limitValue and
		// entryValue below.
		assertEquals("/update/stop/?currencyName=EURUSD&lots=1.0&buy=true&uniqueId=1001&stopValue=1.2", requestUri);
		assertTrue(updated.isSuccess());
	}

	@Test
	public void updateLimitSendsTheLimitValue() throws Exception {
		reply(200, "{'success':true,'uniqueId':'1001','brokerTicket':'T1'}");
		UpdateValueResponseMessage updated = gateway.updateLimit("EURUSD", true, 1.0, "1001", 1.3);
		assertEquals("/update/limit/?currencyName=EURUSD&lots=1.0&buy=true&uniqueId=1001&limitValue=1.3", requestUri);
		assertEquals("T1", updated.getBrokerTicket());
	}

	@Test
	public void updateEntryRateSendsItAsEntryValue() throws Exception {
		// A refusal still arrives as status 200 JSON, so it parses to an object with success false
		// rather than throwing.
		reply(200, "{'success':false,'uniqueId':'1002','errorCode':1,'errorMessage':'Unknown uniqueId'}");
		UpdateValueResponseMessage updated = gateway.updateEntryRate("EURUSD", false, 0.5, "1002", 1.29);
		assertEquals("/update/entry/?currencyName=EURUSD&lots=0.5&buy=false&uniqueId=1002&entryValue=1.29", requestUri);
		assertFalse(updated.isSuccess());
		assertEquals(1, updated.getErrorCode());
		assertEquals("Unknown uniqueId", updated.getErrorMessage());
	}

	@Test
	public void getOpenTradesParsesOrdersAndPositions() throws Exception {
		reply(200, "{'openOrders':[{'uniqueId':'1002','openUtcTimeStamp':5,'entryRate':1.29}],"
				+ "'openPositions':[{'uniqueId':'1001','openUtcTimestamp':4,'stopValue':1.2,'limitValue':1.3}]}");
		OpenTradesResponseMessage open = gateway.getOpenTrades();
		// This path has no trailing slash and no query, unlike the other requests.
		assertEquals("/getOpen", requestUri);
		assertEquals(1, open.getOpenOrders().length);
		assertEquals(1.29, open.getOpenOrders()[0].getEntryRate(), 0);
		assertEquals(Long.valueOf(5), open.getOpenOrders()[0].getOpenUtcTimeStamp());
		assertEquals("1001", open.getOpenPositions()[0].getUniqueId());
		assertEquals(1.3, open.getOpenPositions()[0].getLimitValue(), 0);
	}

	@Test
	public void aReplyThatIsNotJsonBecomesAnExceptionWithTheServerText() throws Exception {
		// Status 401 alone doesn't fail the call, since the sender returns the error body too; it
		// is the plain-text body that makes parsing throw.
		reply(401, "Wrong username or password");
		try {
			gateway.openMarket("EURUSD", 1.0, true, 1.25, "1003");
			fail("a plain-text reply must not parse");
		} catch (Exception ex) {
			assertEquals("Server response: Wrong username or password", ex.getMessage());
		}
		// Checked even though the call failed, because the header goes out with the request; it is
		// built from the credentials given in startResponder.
		assertEquals("Basic ZGVtbzpzZWNyZXQ=", authorization);
	}
}
