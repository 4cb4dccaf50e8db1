/*
 * Reports the result of closing a trade as a Jackson-mapped bean. It holds identifiers,
 * instrument, side and size, and gives the open and close times both as text and as boxed UTC
 * timestamps. It also holds the open and close prices, the gross profit or loss, commission,
 * interest, the net profit or loss, and error details. Each value is set and read through a plain
 * accessor pair with no calculation, so every money field carries only what the sender put in it.
 */
package com.privitec.trading.dtos;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class TradeClosedResponseMessage
{
	private boolean success;
	private String uniqueId;
	private String brokerTicket;
	private String currencyName;
	private boolean buy;
	private double lots;
	/**
	 * The text form of the open time uses the key dateOpen, unlike dateOpenedAsString in the
	 * open-trade classes.
	 */
	private String dateOpen;
	/**
	 * Both timestamps are boxed and stay null when not supplied, so callers must check them before
	 * unboxing.
	 */
	private Long openUtcTimestamp;
	private String dateClosed;
	private Long closeUtcTimestamp;
	/**
	 * Both prices default to 0.0, so a zero price cannot be told apart from a price that was never
	 * set.
	 */
	private double priceOpen;
	private double priceClosed;
	/**
	 * Stored as given; nothing in this class computes netPnl from grossPnl, commission or
	 * interest.
	 */
	private double grossPnl;
	private double commission;
	private double interest;
	private double netPnl;
	/**
	 * Zero until it is assigned, whatever the success flag holds.
	 */
	private int errorCode;
	private String errorMessage;
	
	/**
	 * The is-prefixed getter exposes this value under the key success.
	 */
	public boolean isSuccess()
	{
		return success;
	}
	
	public void setSuccess(boolean success)
	{
		this.success = success;
	}
	
	public double getPriceOpen()
	{
		return priceOpen;
	}
	
	public void setPriceOpen(double priceOpen)
	{
		this.priceOpen = priceOpen;
	}
	
	public double getPriceClosed()
	{
		return priceClosed;
	}
	
	public void setPriceClosed(double priceClosed)
	{
		this.priceClosed = priceClosed;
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
	
	public String getDateOpen()
	{
		return dateOpen;
	}
	
	public void setDateOpen(String dateOpen)
	{
		this.dateOpen = dateOpen;
	}
	
	public Long getOpenUtcTimestamp()
	{
		return openUtcTimestamp;
	}
	
	public void setOpenUtcTimestamp(Long openUtcTimestamp)
	{
		this.openUtcTimestamp = openUtcTimestamp;
	}
	
	public String getDateClosed()
	{
		return dateClosed;
	}
	
	public void setDateClosed(String dateClosed)
	{
		this.dateClosed = dateClosed;
	}
	
	public Long getCloseUtcTimestamp()
	{
		return closeUtcTimestamp;
	}
	
	public void setCloseUtcTimestamp(Long closeUtcTimestamp)
	{
		this.closeUtcTimestamp = closeUtcTimestamp;
	}

	public double getGrossPnl()
	{
		return grossPnl;
	}

	public void setGrossPnl(double grossPnl)
	{
		this.grossPnl = grossPnl;
	}

	public double getCommission()
	{
		return commission;
	}

	public void setCommission(double commission)
	{
		this.commission = commission;
	}

	public double getInterest()
	{
		return interest;
	}

	public void setInterest(double interest)
	{
		this.interest = interest;
	}

	public double getNetPnl()
	{
		return netPnl;
	}

	public void setNetPnl(double netPnl)
	{
		this.netPnl = netPnl;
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
}
