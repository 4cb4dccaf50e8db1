/*
 * Bundles pending orders and open positions into one Jackson-mapped reply, and holds each group as
 * an array of its single-item response class.
 */
package com.privitec.trading.dtos;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class OpenTradesResponseMessage
{
	private NewOrderResponseMessage[] openOrders;
	private NewMarketTradeResponseMessage[] openPositions;
	
	/**
	 * Returns the stored array reference, which stays null until setOpenOrders is called.
	 */
	public NewOrderResponseMessage[] getOpenOrders()
	{
		return openOrders;
	}
	
	public void setOpenOrders(NewOrderResponseMessage[] openOrders)
	{
		this.openOrders = openOrders;
	}
	
	public NewMarketTradeResponseMessage[] getOpenPositions()
	{
		return openPositions;
	}
	
	public void setOpenPositions(NewMarketTradeResponseMessage[] openPositions)
	{
		this.openPositions = openPositions;
	}
}
