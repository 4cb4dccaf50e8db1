/*
 * Carries the outcome of a market trade request as a Jackson-mapped bean: a success flag,
 * identifiers, instrument, side, size, entry price, stop and limit levels, and an error code with
 * a message. Jackson finds its properties through the public getter and setter pairs, so each JSON
 * key follows the method name. OpenTradesResponseMessage holds instances of this class in its
 * open-positions array.
 */
package com.privitec.trading.dtos;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * With no arguments the annotation keeps the default detection rules, so the private fields below
 * are reached only through their accessors.
 */
@JsonAutoDetect
public class NewMarketTradeResponseMessage
{
	/**
	 * A primitive, so it reads false until it is set; isSuccess exposes it under the key success.
	 */
	private boolean success;
	private String uniqueId;
	private String brokerTicket;
	/**
	 * Read and written by getDateOpenedAsString and setDateOpenedAsString, so it maps to the key
	 * dateOpenedAsString rather than to this field's name.
	 */
	private String dateOpened;
	/**
	 * Boxed, so it can stay null when no open time is supplied, while the primitive fields default
	 * to zero or false.
	 */
	private Long openUtcTimestamp;
	private String currencyName;
	/**
	 * True for a buy and false otherwise; exposed as buy through isBuy.
	 */
	private boolean buy;
	private double lots;
	private double entryRate;
	private double stopValue;
	private double limitValue;
	/**
	 * A primitive int, so it is 0 until setErrorCode is called, and it is not tied to the success
	 * flag.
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
		return dateOpened;
	}
	
	public void setDateOpenedAsString(String dateOpenedAsString)
	{
		this.dateOpened = dateOpenedAsString;
	}

	public Long getOpenUtcTimestamp()
	{
		return openUtcTimestamp;
	}

	public void setOpenUtcTimestamp(Long openUtcTimestamp)
	{
		this.openUtcTimestamp = openUtcTimestamp;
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

	public double getEntryRate()
	{
		return entryRate;
	}

	public void setEntryRate(double entryRate)
	{
		this.entryRate = entryRate;
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}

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
