/*
 * Encrypts text with an RSA public key and decrypts hex ciphertext with the matching private key.
 * Every call checks its arguments and builds a new CiphererImpl in the needed mode, using the
 * algorithm from AsymmetricInterface. It takes the key from a new AsymmetricKeyConfigurer, then
 * converts between text, bytes and hex.
 */
package com.elrarel.icx.cryptoutility.asymmetric;

import com.elrarel.icx.cryptoutility.config.AsymmetricKeyConfigurer;
import com.springcryptoutils.core.cipher.Mode;
import com.springcryptoutils.core.cipher.asymmetric.CiphererImpl;

import java.util.HexFormat;

/**
 * RSA cipher whose ciphertext is hex text; keys are loaded from serialized files on every call.
 */
public class Asymmetric implements AsymmetricInterface{

	/**
	 * Replaced on every call, so no cipher or key carries over from one call to the next.
	 */
	CiphererImpl assymEncrypter;
	CiphererImpl assymDecrypter;

	AsymmetricKeyConfigurer asymmetricKeyConfigurer;

	@Override
	public String encrypt(String message, String public_key_file) throws Exception {

		if(message == null || message.isEmpty()) {
			throw new NullPointerException("Message cannot be null");
		}
		if(public_key_file == null || public_key_file.isEmpty()) {
			throw new NullPointerException("Public key file name cannot be null");
		}

		assymEncrypter = new CiphererImpl();
		assymEncrypter.setMode(Mode.ENCRYPT);
		assymEncrypter.setAlgorithm(algorithm);

		asymmetricKeyConfigurer = new AsymmetricKeyConfigurer();
		assymEncrypter.setKey(asymmetricKeyConfigurer.loadPublicRsaKey(public_key_file));

		// Text becomes bytes in the platform default charset, which decrypt's new String must
		// share; with a 2048-bit key the ciphertext is 256 bytes, so 512 hex digits.
		return HexFormat.of().formatHex(assymEncrypter.encrypt(message.getBytes()));
	}

	/**
	 * Expects hex ciphertext from encrypt made with the matching public key; the result is the
	 * original text.
	 */
	@Override
	public String decrypt(String message, String private_key_file) throws Exception {

		if(message == null || message.isEmpty()) {
			throw new NullPointerException("Message cannot be null");
		}
		if(private_key_file == null || private_key_file.isEmpty()) {
			throw new NullPointerException("Private key file name cannot be null");
		}

		assymDecrypter = new CiphererImpl();
		assymDecrypter.setMode(Mode.DECRYPT);
		assymDecrypter.setAlgorithm(algorithm);

		asymmetricKeyConfigurer = new AsymmetricKeyConfigurer();
		assymDecrypter.setKey(asymmetricKeyConfigurer.loadPrivateRsaKey(private_key_file));
		// the cipherer's mode decides the direction, so this call decrypts
		return new String(assymDecrypter.encrypt(HexFormat.of().parseHex(message)));
	}
}
