/*
 * Hashes messages and checks them against stored hashes with Spring Security's
 * BCryptPasswordEncoder, one encoder per instance shared by both methods.
 */
package com.elrarel.icx.cryptoutility.generator;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

public class BCryptGenerator {

	BCryptPasswordEncoder bCryptPasswordEncoder = new BCryptPasswordEncoder();

	public String bCryptEncoding(String rawMessage) throws Exception {

		String hashedMsg = "";

		try {
			hashedMsg = bCryptPasswordEncoder.encode(rawMessage);
		}
		catch (NullPointerException e) {
			throw new Exception("Message Value is empty", e);
		}
		catch (Exception e) {
			throw e;
		}

		return hashedMsg;
	}

	public boolean matches(String rawMessage, String encodedMessage) throws Exception {

		boolean result = false;
		
		try {
			// Re-hashes rawMessage with the salt and cost stored inside encodedMessage and
			// compares the two hashes.
			result = bCryptPasswordEncoder.matches(rawMessage, encodedMessage);
		}
		catch (NullPointerException e) {
			throw new Exception("Message value is empty", e);
		}
		catch (Exception e) {
			// Any other failure is printed and not rethrown, so the method returns false.
			e.printStackTrace();
		}

		return result;
	}
}
