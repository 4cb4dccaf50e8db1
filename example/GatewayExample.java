/*
 * A caller's use of the library: one of each trading job against the server at the given URL, such
 * as the stand-in in stubs/. Run after "mvn -q -DskipTests package dependency:copy-dependencies":
 *
 *     java -cp "target/classes:target/dependency/*" example/GatewayExample.java URL USERNAME PASSWORD
 */

import com.privitec.configuration.PriviTecAuthenticationInfo;
import com.privitec.configuration.ZuluTradingServerConfig;
import com.privitec.trading.UniqueIdGenerator;
import com.privitec.trading.ZuluTradingGateway;
import com.privitec.trading.ZuluTradingGatewayImpl;
import com.privitec.trading.dtos.NewMarketTradeResponseMessage;
import com.privitec.trading.dtos.NewOrderResponseMessage;
import com.privitec.trading.dtos.OpenTradesResponseMessage;
import com.privitec.trading.dtos.OrderCanceledResponseMessage;
import com.privitec.trading.dtos.TradeClosedResponseMessage;
import com.privitec.trading.dtos.UpdateValueResponseMessage;

/**
 * Runs each gateway job once against the server at args[0], signed in with the username and
 * password in args[1] and args[2]. It opens a market trade and a pending order under two ids made
 * up front. It then changes the trade's stop and limit and the order's entry rate, and lists what
 * is open. Finally it closes the trade and cancels the order, so every later call names something
 * an earlier call created. Replies are printed, not checked: a reply with success false does not
 * stop the run, but any exception thrown by a call ends main.
 */
public class GatewayExample {

	public static void main(String[] args) throws Exception {
		ZuluTradingGateway gateway = new ZuluTradingGatewayImpl(
				new PriviTecAuthenticationInfo(args[1], args[2]), new ZuluTradingServerConfig(args[0]));
		// Ids are chosen by the caller, not the server, and the generator counts up: if tradeId is
		// "1001", orderId is "1002". Each later call finds its trade or order only by the id made
		// here.
		String tradeId = UniqueIdGenerator.getNextUniqueId();
		String orderId = UniqueIdGenerator.getNextUniqueId();

		NewMarketTradeResponseMessage trade = gateway.openMarket("EURUSD", 1.0, true, 1.1000, tradeId);
		System.out.println("openMarket: success=" + trade.isSuccess() + " uniqueId=" + trade.getUniqueId()
				+ " brokerTicket=" + trade.getBrokerTicket() + " entryRate=" + trade.getEntryRate()
				+ " opened=" + trade.getDateOpenedAsString() + " errorCode=" + trade.getErrorCode());

		NewOrderResponseMessage order = gateway.openOrder("EURUSD", 0.5, false, 1.1200, orderId);
		System.out.println("openOrder: success=" + order.isSuccess() + " uniqueId=" + order.getUniqueId()
				+ " brokerTicket=" + order.getBrokerTicket() + " entryRate=" + order.getEntryRate()
				+ " errorCode=" + order.getErrorCode());

		// The update calls take buy before lots, the reverse of openMarket's order, so the
		// arguments here are currency, side, size, id and new value.
		UpdateValueResponseMessage stop = gateway.updateStop("EURUSD", true, 1.0, tradeId, 1.0950);
		printUpdate("updateStop", stop);
		UpdateValueResponseMessage limit = gateway.updateLimit("EURUSD", true, 1.0, tradeId, 1.1100);
		printUpdate("updateLimit", limit);
		// The entry rate belongs to the pending order, so this passes the order's id, side false
		// and the 0.5 lots that openOrder used.
		UpdateValueResponseMessage entry = gateway.updateEntryRate("EURUSD", false, 0.5, orderId, 1.1250);
		printUpdate("updateEntryRate", entry);

		OpenTradesResponseMessage open = gateway.getOpenTrades();
		for (NewMarketTradeResponseMessage position : open.getOpenPositions()) {
			System.out.println("open position: uniqueId=" + position.getUniqueId() + " entryRate="
					+ position.getEntryRate() + " stopValue=" + position.getStopValue() + " limitValue="
					+ position.getLimitValue());
		}
		for (NewOrderResponseMessage pending : open.getOpenOrders()) {
			System.out.println("open order: uniqueId=" + pending.getUniqueId() + " entryRate="
					+ pending.getEntryRate() + " stopValue=" + pending.getStopValue() + " limitValue="
					+ pending.getLimitValue());
		}

		// Closing needs the trade's id and a closing price, while cancelOrder below takes no
		// price.
		TradeClosedResponseMessage closed = gateway.closeMarket("EURUSD", 1.0, true, tradeId, 1.1050);
		System.out.println("closeMarket: success=" + closed.isSuccess() + " uniqueId=" + closed.getUniqueId()
				+ " priceOpen=" + closed.getPriceOpen() + " priceClosed=" + closed.getPriceClosed()
				+ " netPnl=" + closed.getNetPnl() + " errorCode=" + closed.getErrorCode());

		OrderCanceledResponseMessage canceled = gateway.cancelOrder("EURUSD", 0.5, false, orderId);
		System.out.println("cancelOrder: success=" + canceled.isSuccess() + " uniqueId="
				+ canceled.getUniqueId() + " errorCode=" + canceled.getErrorCode());
	}

	/**
	 * One printer serves all three update replies because they share one reply type.
	 */
	private static void printUpdate(String job, UpdateValueResponseMessage reply) {
		System.out.println(job + ": success=" + reply.isSuccess() + " uniqueId=" + reply.getUniqueId()
				+ " brokerTicket=" + reply.getBrokerTicket() + " errorCode=" + reply.getErrorCode());
	}
}
