/*
 * AES/CBC encryption of strings into Base64 text and back, with one process-wide key generated
 * lazily on first use. Encrypt draws a fresh random 16-byte IV, encrypts, puts the IV in front of
 * the ciphertext and Base64-encodes the pair; decrypt splits that layout apart again. The key
 * exists only in a static field, so text can be decrypted only while that same loaded class still
 * holds the key that encrypted it.
 */
package com.elrarel.icx.cryptoutility.symmetric;

import com.springcryptoutils.core.cipher.Mode;
import com.springcryptoutils.core.cipher.symmetric.CiphererImpl;
import com.springcryptoutils.core.cipher.symmetric.KeyGeneratorImpl;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

public class SymmetricBase64 implements SymmetricInterface{

	CiphererImpl symEncrypter;
	CiphererImpl symDecrypter;
	KeyGeneratorImpl keyGenerator;
	/**
	 * Shared by every instance; currentKey is synchronized, so concurrent first calls still
	 * produce a single key.
	 */
	private static byte[] byteKey;
	/**
	 * Matches the 16-byte AES block size, which CBC requires of the IV.
	 */
	private static final int IV_LENGTH = 16;
	private static final SecureRandom secureRandom = new SecureRandom();

	private static synchronized byte[] currentKey() throws Exception {
		if(byteKey == null) {
			KeyGeneratorImpl generator = new KeyGeneratorImpl();
			generator.setAlgorithm("AES");
			// Runs the generator's setup after the algorithm is set and before generate is called.
			generator.afterPropertiesSet();
			byteKey = generator.generate();
		}
		return byteKey;
	}

	@Override
	public String encrypt(String message) throws Exception {

		String encodedValue = "";

		try {

			byte[] key = currentKey();
			symEncrypter = new CiphererImpl();
			symEncrypter.setMode(Mode.ENCRYPT);
			symEncrypter.setCipherAlgorithm("AES/CBC/PKCS5Padding");
			symEncrypter.setKeyAlgorithm("AES");

			
			byte[] freshIv = new byte[IV_LENGTH];
			secureRandom.nextBytes(freshIv);
			// A null message throws NullPointerException here and becomes the "empty" Exception
			// below; an empty message is allowed and pads to one block.
			byte[] byteEncrypt = symEncrypter.encrypt(key, freshIv, message.getBytes());
			// Layout is IV in bytes 0–15 and ciphertext from byte 16 on; for example, a 5-byte
			// message pads to 16 bytes, giving 32 bytes, or 44 Base64 characters.
			byte[] combined = new byte[IV_LENGTH + byteEncrypt.length];
			System.arraycopy(freshIv, 0, combined, 0, IV_LENGTH);
			System.arraycopy(byteEncrypt, 0, combined, IV_LENGTH, byteEncrypt.length);
			encodedValue = Base64.getEncoder().encodeToString(combined);
		}

		catch (NullPointerException e) {
			throw new Exception("Message Value is empty", e);
		}
		catch (Exception e) {
			throw e;
		}
		return encodedValue;
	}

	@Override
	public String decrypt(String message) throws Exception {
		
		if(message == null || message.isEmpty()) {
			throw new NullPointerException("Message value is empty");
		}
		
		String strDecrypt="";

		try {

			byte[] key = currentKey();
			
			symDecrypter = new CiphererImpl();
			symDecrypter.setMode(Mode.DECRYPT);
			symDecrypter.setCipherAlgorithm("AES/CBC/PKCS5Padding");
			symDecrypter.setKeyAlgorithm("AES");

			// the cipherer's mode decides the direction, so this call decrypts
			byte[] combined = Base64.getDecoder().decode(message.getBytes());
			// At least one ciphertext byte must follow the IV, so input of 16 bytes or fewer is
			// rejected before the cipher runs.
			if(combined.length <= IV_LENGTH) {
				throw new IllegalArgumentException("Message value is too short");
			}
			// The first 16 bytes are the IV that encrypt stored, and CBC needs that same IV to
			// decrypt.
			byte[] msgIv = Arrays.copyOfRange(combined, 0, IV_LENGTH);
			byte[] cipherText = Arrays.copyOfRange(combined, IV_LENGTH, combined.length);
			// Fails with a cipher exception if the text came from a different key, for example
			// after a restart that generated a new key.
			strDecrypt = new String(symDecrypter.encrypt(key, msgIv, cipherText));
		}

		catch (Exception e) {
			throw e;
		}
		return strDecrypt;
	}
}
