/*
 * Builds the relative request string for each gateway operation, a path followed by query
 * parameters, which ZuluTradingGatewayImpl hands to the sender. Arguments are boxed types, and
 * their order differs between the open, close and update methods.
 */
package com.privitec.trading;

public interface ZuluTradingRequestGenerator {

	String getOpenMarketRequest(String currencyName, Double lots, Boolean buy,
			Double requestedPrice, String uniqueId);

	String getCloseMarketRequest(String currencyName, Double lots, Boolean buy,
			Double requestedPrice, String uniqueId);

	String getOpenOrderRequest(String currencyName, Double lots, Boolean buy,
			Double requestedPrice, String uniqueId);

	String getCancelOrderRequest(String currencyName, Double lots,
			Boolean buy, String uniqueId);

	/**
	 * The update methods take buy before lots, like the gateway's update methods.
	 */
	String getUpdateLimitRequest(String currencyName, Boolean buy, Double lots,
			String uniqueId, Double limitValue);

	String getUpdateStopRequest(String currencyName, Boolean buy, Double lots,
			String uniqueId, Double stopValue);

	String getUpdateEntryRateRequest(String currencyName, Boolean buy,
			Double lots, String uniqueId, Double entryRate);

    String getGetOpenTradesRequest();
}
