/*
 * Carries out each gateway operation in three steps. The shared generator turns the arguments into
 * a relative request string. TradingResquestsSender sends that string with the server config and
 * credentials given at construction. The shared ObjectMapper then reads the reply text into the
 * operation's response type. Every method follows this shape and keeps no state between calls
 * beyond the final fields. When the reply cannot be read as the expected type, the parse error is
 * replaced by an Exception that carries the raw reply.
 */
package com.privitec.trading;

import com.privitec.configuration.PriviTecAuthenticationInfo;
import com.privitec.configuration.ZuluTradingServerConfig;
import com.privitec.sender.TradingResquestsSender;
import com.privitec.trading.dtos.NewMarketTradeResponseMessage;
import com.privitec.trading.dtos.NewOrderResponseMessage;
import com.privitec.trading.dtos.OpenTradesResponseMessage;
import com.privitec.trading.dtos.OrderCanceledResponseMessage;
import com.privitec.trading.dtos.TradeClosedResponseMessage;
import com.privitec.trading.dtos.UpdateValueResponseMessage;

import org.codehaus.jackson.map.ObjectMapper;

public class ZuluTradingGatewayImpl implements ZuluTradingGateway {
	/**
	 * Built here rather than passed in, so every instance formats requests with
	 * ZuluTradingRequestGeneratorImpl.
	 */
	private final ZuluTradingRequestGenerator generator = new ZuluTradingRequestGeneratorImpl();
	/**
	 * One mapper is reused by all eight methods to read reply text.
	 */
	private final ObjectMapper objectMapper = new ObjectMapper();
	private final PriviTecAuthenticationInfo authenticationInfo;
	private final ZuluTradingServerConfig config;

	public ZuluTradingGatewayImpl(
			PriviTecAuthenticationInfo authenticationInfo,
			ZuluTradingServerConfig config) {
		this.authenticationInfo = authenticationInfo;
		this.config = config;
	}

	@Override
	public NewMarketTradeResponseMessage openMarket(String currencyName,
			double lots, boolean buy, double requestedPrice, String uniqueId)
			throws Exception {
		String response;
		// Primitive lots, buy and requestedPrice are boxed to the generator's Double and Boolean
		// parameters, so they never arrive there as null. Exceptions from sending are not inside
		// the try and reach the caller unchanged.
		response = TradingResquestsSender.sendRequest(config,
				authenticationInfo, generator.getOpenMarketRequest(currencyName, lots,
						buy, requestedPrice, uniqueId));
		try{
			return objectMapper.readValue(response,
					NewMarketTradeResponseMessage.class);
		}catch(Exception ex){
			// The new message holds the raw reply in place of the parse error, so a reply that is
			// not the expected JSON, such as a plain error text, becomes visible to the caller.
			throw new Exception("Server response: " + response);
		}
	}

	@Override
	public NewOrderResponseMessage openOrder(String currencyName, double lots,
			boolean buy, double requestedPrice, String uniqueId)
			throws Exception {
		String response;
		response = TradingResquestsSender.sendRequest(config,
				authenticationInfo, generator.getOpenOrderRequest(currencyName, lots,
						buy, requestedPrice, uniqueId));
		try{
			return objectMapper.readValue(response, 
					NewOrderResponseMessage.class);
		}catch(Exception ex){
		    throw new Exception("Server response: " + response);
		}
	}

	@Override
	public OrderCanceledResponseMessage cancelOrder(String currencyName,
			double lots, boolean buy, String uniqueId) throws Exception {
		String response;
		response = TradingResquestsSender.sendRequest(config,
				authenticationInfo, generator.getCancelOrderRequest(currencyName, lots,
						buy, uniqueId));
		try{
			return objectMapper.readValue(response,
					OrderCanceledResponseMessage.class);
		}catch(Exception ex){
            throw new Exception("Server response: " + response);
		}
	}

	@Override
	public TradeClosedResponseMessage closeMarket(String currencyName,
			double lots, boolean buy, String uniqueId, double requestedPrice)
			throws Exception {
		String response;
		// The gateway receives uniqueId before requestedPrice, but the generator takes
		// requestedPrice first, so the arguments are reordered in this call.
		response = TradingResquestsSender.sendRequest(config,
				authenticationInfo, generator.getCloseMarketRequest(currencyName, lots,
						buy, requestedPrice, uniqueId));
		try{
			return objectMapper.readValue(response,
					TradeClosedResponseMessage.class);
		}catch(Exception ex){
            throw new Exception("Server response: " + response);
		}
	}

	@Override
	public UpdateValueResponseMessage updateStop(String currencyName,
			boolean buy, double lots, String uniqueId, double stopValue)
			throws Exception {
		String response;
		// Buy comes before lots here, matching the generator's update methods; the two cannot be
		// swapped by accident, because a boolean and a double are not interchangeable and the call
		// would not compile.
		response = TradingResquestsSender.sendRequest(config,
				authenticationInfo, generator.getUpdateStopRequest(currencyName, buy, lots,
						uniqueId, stopValue));
		try{
			return objectMapper.readValue(response,
					UpdateValueResponseMessage.class);
		}catch(Exception ex){
            throw new Exception("Server response: " + response);
		}
	}

	@Override
	public UpdateValueResponseMessage updateLimit(String currencyName,
			boolean buy, double lots, String uniqueId, double limitValue)
			throws Exception {
		String response;
		response = TradingResquestsSender.sendRequest(config,
				authenticationInfo, generator.getUpdateLimitRequest(currencyName, buy, lots,
						uniqueId, limitValue));
		try{
			return objectMapper.readValue(response,
					UpdateValueResponseMessage.class);
		}catch(Exception ex){
            throw new Exception("Server response: " + response);
		}
	}

	@Override
	public UpdateValueResponseMessage updateEntryRate(String currencyName,
			boolean buy, double lots, String uniqueId, double entryRate)
			throws Exception {
		String response;
		response = TradingResquestsSender.sendRequest(config,
				authenticationInfo, generator.getUpdateEntryRateRequest(currencyName, buy,
						lots, uniqueId, entryRate));
		try{
			return objectMapper.readValue(response,
					UpdateValueResponseMessage.class);
		}catch(Exception ex){
            throw new Exception("Server response: " + response);
		}
	}

    @Override
    public OpenTradesResponseMessage getOpenTrades() throws Exception {
        String response;
        // The request is a fixed string with no arguments, and the reply goes through the same
        // parse-or-rethrow step as the other methods.
        response = TradingResquestsSender.sendRequest(config, authenticationInfo, generator.getGetOpenTradesRequest());
        try{
            return objectMapper.readValue(response, OpenTradesResponseMessage.class);
        }catch(Exception ex){
            throw new Exception("Server response: " + response);
        }
    }
}
