/*
 * Converts text to and from Base64, using the platform default charset for the string/byte step in
 * both directions.
 */
package com.elrarel.icx.cryptoutility.generator;

import java.util.Base64;

public class Base64Generator {

	public String encode(String rawMessage) throws Exception{

		// Null and empty input are both rejected with NullPointerException.
		if(rawMessage == null || rawMessage.isEmpty()) {
			throw new NullPointerException("Message Value is empty");
		}

		return Base64.getEncoder().encodeToString(rawMessage.getBytes());
	}
	
	public String decode(String encodedMessage) throws Exception{
		
		if(encodedMessage == null || encodedMessage.isEmpty()) {
			throw new NullPointerException("Message Value is empty");
		}

		// Malformed Base64 makes the decoder throw IllegalArgumentException.
		return new String(Base64.getDecoder().decode(encodedMessage));
	}	
}
