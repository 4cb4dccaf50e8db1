/*
 * Immutable holder for the account username and password that ZuluTradingGatewayImpl passes, with
 * the server config, to the request sender on every call.
 */
package com.privitec.configuration;

public class PriviTecAuthenticationInfo {
    private final String zuluAccountUsername;
    private final String zuluAccountPassword;

    public PriviTecAuthenticationInfo(String zuluAccountUsername, String zuluAccountPassword) {
        this.zuluAccountUsername = zuluAccountUsername;
        this.zuluAccountPassword = zuluAccountPassword;
    }

    public String getZuluAccountUsername() {
        return zuluAccountUsername;
    }

    public String getZuluAccountPassword() {
        return zuluAccountPassword;
    }
}
