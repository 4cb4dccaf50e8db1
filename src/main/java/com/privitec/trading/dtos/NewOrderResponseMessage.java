/*
 * Holds the result of placing an order as a Jackson-mapped bean with the same values as
 * NewMarketTradeResponseMessage: a success flag, identifiers, instrument, side, size, entry price,
 * stop and limit, and error details. Jackson finds the properties through the accessor pairs, so
 * the open timestamp travels under openUtcTimeStamp with a capital S. That key differs from
 * openUtcTimestamp in the market trade class. OpenTradesResponseMessage groups instances of this
 * class as its open orders.
 */
package com.privitec.trading.dtos;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class NewOrderResponseMessage
{
	private boolean success;
	private String uniqueId;
	private String brokerTicket;
	/**
	 * Here the field name and the accessor names agree, so the key is dateOpenedAsString, the same
	 * key the market trade class produces.
	 */
	private String dateOpenedAsString;
	/**
	 * Boxed Long, left null when no open time is set.
	 */
	private Long openUtcTimeStamp;
	private String currencyName;
	private boolean buy;
	private double lots;
	private double entryRate;
	private double stopValue;
	private double limitValue;
	/**
	 * Zero until it is assigned; success is stored separately and is never derived from this code.
	 */
	private int errorCode;
	private String errorMessage;
	
	public boolean isSuccess()
	{
		return success;
	}

	public void setSuccess(boolean success)
	{
		this.success = success;
	}

	public String getUniqueId()
	{
		return uniqueId;
	}

	public void setUniqueId(String uniqueId)
	{
		this.uniqueId = uniqueId;
	}

	public String getBrokerTicket()
	{
		return brokerTicket;
	}

	public void setBrokerTicket(String brokerTicket)
	{
		this.brokerTicket = brokerTicket;
	}

	public String getDateOpenedAsString()
	{
		return dateOpenedAsString;
	}

	public void setDateOpenedAsString(String dateOpenedAsString)
	{
		this.dateOpenedAsString = dateOpenedAsString;
	}

	public Long getOpenUtcTimeStamp()
	{
		return openUtcTimeStamp;
	}

	public void setOpenUtcTimeStamp(Long openUtcTimeStamp)
	{
		this.openUtcTimeStamp = openUtcTimeStamp;
	}

	public String getCurrencyName()
	{
		return currencyName;
	}

	public void setCurrencyName(String currencyName)
	{
		this.currencyName = currencyName;
	}

	public boolean isBuy()
	{
		return buy;
	}

	public void setBuy(boolean buy)
	{
		this.buy = buy;
	}

	public double getLots()
	{
		return lots;
	}

	public void setLots(double lots)
	{
		this.lots = lots;
	}

	/**
	 * These one-line accessors work the same way as the expanded ones around them.
	 */
	public double getEntryRate() { return entryRate; }

	public void setEntryRate(double entryRate) { this.entryRate = entryRate; }

	public int getErrorCode() { return errorCode; }

	public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

	public String getErrorMessage() { return errorMessage; }

	public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }

	public double getStopValue()
	{
		return stopValue;
	}

	public void setStopValue(double stopValue)
	{
		this.stopValue = stopValue;
	}

	public double getLimitValue()
	{
		return limitValue;
	}

	public void setLimitValue(double limitValue)
	{
		this.limitValue = limitValue;
	}
}
