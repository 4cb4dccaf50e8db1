/*
 * Declares the operations the program can ask of the remote trading service: opening market trades
 * and pending orders, cancelling orders, closing market trades, changing stop, limit and entry
 * values, and listing open trades. Each call returns a typed response message and may throw any
 * Exception; ZuluTradingGatewayImpl throws one whenever a reply cannot be read as that type.
 */
package com.privitec.trading;

import com.privitec.trading.dtos.NewMarketTradeResponseMessage;
import com.privitec.trading.dtos.NewOrderResponseMessage;
import com.privitec.trading.dtos.OpenTradesResponseMessage;
import com.privitec.trading.dtos.OrderCanceledResponseMessage;
import com.privitec.trading.dtos.TradeClosedResponseMessage;
import com.privitec.trading.dtos.UpdateValueResponseMessage;

public interface ZuluTradingGateway {

	NewMarketTradeResponseMessage openMarket(String currencyName, double lots, boolean buy,
			double requestedPrice, String uniqueId) throws Exception;

	NewOrderResponseMessage openOrder(String currencyName, double lots, boolean buy,
			double requestedPrice, String uniqueId) throws Exception;

	OrderCanceledResponseMessage cancelOrder(String currencyName, double lots,
			boolean buy, String uniqueId) throws Exception;

	/**
	 * Unlike the open methods, uniqueId comes before requestedPrice here.
	 */
	TradeClosedResponseMessage closeMarket(String currencyName, double lots,
			boolean buy, String uniqueId, double requestedPrice) throws Exception;

	/**
	 * The update methods take buy before lots, the reverse of the other methods.
	 */
	UpdateValueResponseMessage updateStop(String currencyName, boolean buy,
			double lots, String uniqueId, double stopValue) throws Exception;

	UpdateValueResponseMessage updateLimit(String currencyName, boolean buy,
			double lots, String uniqueId, double limitValue) throws Exception;

	UpdateValueResponseMessage updateEntryRate(String currencyName, boolean buy,
			double lots, String uniqueId, double entryRate) throws Exception;

	OpenTradesResponseMessage getOpenTrades() throws Exception;
}
