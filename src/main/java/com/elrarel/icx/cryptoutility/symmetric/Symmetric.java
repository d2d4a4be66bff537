/*
 * Gives AES encryption as hex text by converting SymmetricBase64's Base64 output to hex, and hex
 * input back to Base64 before delegating.
 */
package com.elrarel.icx.cryptoutility.symmetric;

import java.util.Base64;
import java.util.HexFormat;

/**
 * AES cipher whose output is hex text; the cipher, the shared key and the layout (IV then
 * ciphertext) are those of SymmetricBase64, so its checks and messages apply here too.
 */
public class Symmetric implements SymmetricInterface{

	SymmetricBase64 symmetricBase64 = new SymmetricBase64();

	@Override
	public String encrypt(String message) throws Exception {

		// Same bytes, new text: for example "hello" gives 32 bytes, which is 64 hex digits.
		byte[] combined = Base64.getDecoder().decode(symmetricBase64.encrypt(message));
		return HexFormat.of().formatHex(combined);
	}

	@Override
	public String decrypt(String message) throws Exception {

		// Checked here because decrypt must parse the hex before it can delegate.
		if(message == null || message.isEmpty()) {
			throw new NullPointerException("Message value is empty");
		}

		byte[] combined = HexFormat.of().parseHex(message);
		return symmetricBase64.decrypt(Base64.getEncoder().encodeToString(combined));
	}
}
