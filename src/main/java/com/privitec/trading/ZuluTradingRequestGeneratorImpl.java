/*
 * Builds each request as a relative path, a question mark, then name=value pairs joined by
 * ampersands. The arguments are appended with StringBuilder in a fixed order for each operation.
 * Each value is written in its toString form, and a null argument appears as the text null.
 */
package com.privitec.trading;

public class ZuluTradingRequestGeneratorImpl implements
		ZuluTradingRequestGenerator {

	@Override
	public String getOpenMarketRequest(String currencyName, Double lots,
			Boolean buy, Double requestedPrice, String uniqueId) {

		StringBuilder sb = new StringBuilder();
		// Example: ("EURUSD", 1.5, true, 1.2345, "42") gives
		// open/market/?currencyName=EURUSD&lots=1.5&buy=true&requestedPrice=1.2345&uniqueId=42.
		sb.append("open/market/");
		sb.append("?");
		sb.append("currencyName=");
		sb.append(currencyName);
		sb.append("&lots=");
		// A Double is written by Double.toString, so 1 becomes 1.0 and 0.0001 becomes 1.0E-4.
		sb.append(lots);
		sb.append("&buy=");
		sb.append(buy);
		sb.append("&requestedPrice=");
		sb.append(requestedPrice);
		sb.append("&uniqueId=");
		sb.append(uniqueId);
		return sb.toString();
	}

	@Override
	public String getCloseMarketRequest(String currencyName, Double lots,
			Boolean buy, Double requestedPrice, String uniqueId) {
		StringBuilder sb = new StringBuilder();
		sb.append("close/market/");
		sb.append("?");
		sb.append("currencyName=");
		sb.append(currencyName);
		// Buy precedes lots and uniqueId precedes requestedPrice here, an order that differs from
		// the open requests.
		sb.append("&buy=");
		sb.append(buy);
		sb.append("&lots=");
		sb.append(lots);
		sb.append("&uniqueId=");
		sb.append(uniqueId);
		sb.append("&requestedPrice=");
		sb.append(requestedPrice);
		return sb.toString();
	}

	@Override
	public String getOpenOrderRequest(String currencyName, Double lots,
			Boolean buy, Double requestedPrice, String uniqueId) {
		StringBuilder sb = new StringBuilder();
		sb.append("open/pending/");
		sb.append("?");
		sb.append("currencyName=");
		sb.append(currencyName);
		sb.append("&lots=");
		sb.append(lots);
		sb.append("&buy=");
		sb.append(buy);
		sb.append("&requestedPrice=");
		sb.append(requestedPrice);
		sb.append("&uniqueId=");
		sb.append(uniqueId);
		return sb.toString();
	}

	@Override
	public String getCancelOrderRequest(String currencyName, Double lots,
			Boolean buy, String uniqueId) {
		StringBuilder sb = new StringBuilder();
		// Cancelling a pending order uses the close/pending/ path, the counterpart of
		// open/pending/.
		sb.append("close/pending/");
		sb.append("?");
		sb.append("currencyName=");
		sb.append(currencyName);
		sb.append("&lots=");
		sb.append(lots);
		sb.append("&buy=");
		sb.append(buy);
		sb.append("&uniqueId=");
		sb.append(uniqueId);
		return sb.toString();
	}

	@Override
	public String getUpdateLimitRequest(String currencyName, Boolean buy,
			Double lots, String uniqueId, Double limitValue) {
		StringBuilder sb = new StringBuilder();
		sb.append("update/limit/");
		sb.append("?");
		sb.append("currencyName=");
		sb.append(currencyName);
		sb.append("&lots=");
		sb.append(lots);
		sb.append("&buy=");
		sb.append(buy);
		sb.append("&uniqueId=");
		sb.append(uniqueId);
		sb.append("&limitValue=");
		sb.append(limitValue);
		return sb.toString();
	}

	@Override
	public String getUpdateStopRequest(String currencyName, Boolean buy,
			Double lots, String uniqueId, Double stopValue) {
		StringBuilder sb = new StringBuilder();
		sb.append("update/stop/");
		sb.append("?");
		sb.append("currencyName=");
		sb.append(currencyName);
		sb.append("&lots=");
		sb.append(lots);
		sb.append("&buy=");
		sb.append(buy);
		sb.append("&uniqueId=");
		sb.append(uniqueId);
		sb.append("&stopValue=");
		sb.append(stopValue);
		return sb.toString();
	}

	@Override
	public String getUpdateEntryRateRequest(String currencyName, Boolean buy,
			Double lots, String uniqueId, Double entryRate) {
		StringBuilder sb = new StringBuilder();
		sb.append("update/entry/");
		sb.append("?");
		sb.append("currencyName=");
		sb.append(currencyName);
		sb.append("&lots=");
		sb.append(lots);
		sb.append("&buy=");
		sb.append(buy);
		sb.append("&uniqueId=");
		sb.append(uniqueId);
		// The query parameter is named entryValue, although the method's argument is entryRate.
		sb.append("&entryValue=");
		sb.append(entryRate);
		return sb.toString();
	}

    @Override
    public String getGetOpenTradesRequest() {
        StringBuilder sb = new StringBuilder();
        // This is the only request with no query part; the result is always the text getOpen.
        sb.append("getOpen");
        return sb.toString();
    }
}
