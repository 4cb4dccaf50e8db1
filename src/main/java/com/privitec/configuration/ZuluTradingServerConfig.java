/*
 * Immutable holder of the trading services URL that the gateway passes to each request it sends.
 */
package com.privitec.configuration;

public class ZuluTradingServerConfig {
    private final String tradingServicesUrl;

    public ZuluTradingServerConfig(String tradingServicesUrl) {
        this.tradingServicesUrl = tradingServicesUrl;
    }

    public String getTradingServicesUrl() {
        return tradingServicesUrl;
    }
}
