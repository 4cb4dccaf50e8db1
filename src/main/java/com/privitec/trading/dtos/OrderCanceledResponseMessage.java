/*
 * Holds the server's answer to cancelling a pending order: Jackson, let in by @JsonAutoDetect,
 * fills it through the setters from the reply JSON, and callers read it through the getters.
 */
package com.privitec.trading.dtos;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Reply to a pending order's cancellation.
 */
@JsonAutoDetect
public class OrderCanceledResponseMessage
{
	private boolean success;
	private String uniqueId;
	private String brokerTicket;
	/**
	 * An int, so a reply without errorCode reads as 0, the same as a sent 0.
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
