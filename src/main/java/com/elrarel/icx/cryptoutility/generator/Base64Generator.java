package com.elrarel.icx.cryptoutility.generator;

import java.util.Base64;

public class Base64Generator {

	public String encode(String rawMessage) throws Exception{

		if(rawMessage == null || rawMessage.isEmpty()) {
			throw new NullPointerException("Message Value is empty");
		}

		String encodedkey = "";
		// getBytes and new String use the platform default charset, so non-ASCII text round-trips
		// only when both sides share it.
		encodedkey = Base64.getEncoder().encodeToString(rawMessage.getBytes());

		return encodedkey;
	}
	
	public String decode(String encodedMessage) throws Exception{
		
		if(encodedMessage == null || encodedMessage.isEmpty()) {
			throw new NullPointerException("Message Value is empty");
		}

		byte[] decodedByte = Base64.getDecoder().decode(encodedMessage);
		String decodedString = new String(decodedByte);

		return decodedString;
	}	
}
