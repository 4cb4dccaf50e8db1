package com.privitec.sender;

import com.privitec.configuration.PriviTecAuthenticationInfo;
import com.privitec.configuration.ZuluTradingServerConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Sends one request path to the trading server as an HTTP GET with the account's Basic
 * credentials, and returns the reply text whatever the status, so the caller sees error pages too.
 */
public class TradingResquestsSender {

	public static String sendRequest(ZuluTradingServerConfig config,
			PriviTecAuthenticationInfo authenticationInfo, String request)
			throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(
				config.getTradingServicesUrl() + request).openConnection();
		String credentials = authenticationInfo.getZuluAccountUsername() + ":"
				+ authenticationInfo.getZuluAccountPassword();
		connection.setRequestProperty("Authorization", "Basic "
				+ Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
		try{
			// An error status has its body on the error stream, which is null when the body is empty.
			InputStream body = connection.getResponseCode() < 400
					? connection.getInputStream() : connection.getErrorStream();
			if (body == null) {
				return "";
			}
			try (body) {
				return new String(body.readAllBytes(), StandardCharsets.UTF_8);
			}
		}finally{
			connection.disconnect();
		}
	}
}
