/*
 * RSA encryption and decryption of strings, with the ciphertext carried as Base64 text. Each call
 * checks its inputs and builds a fresh Base64EncodedCiphererImpl set to the needed mode and the
 * interface's RSA algorithm. It then loads the key from the given file through a new
 * AsymmetricKeyConfigurer and runs the cipherer. Text encrypted with a public key file decrypts
 * only with the private key file of the same pair.
 */
package com.elrarel.icx.cryptoutility.asymmetric;

import com.elrarel.icx.cryptoutility.config.AsymmetricKeyConfigurer;
import com.springcryptoutils.core.cipher.Mode;
import com.springcryptoutils.core.cipher.asymmetric.Base64EncodedCiphererImpl;

public class AsymmetricBase64 implements AsymmetricInterface{

	/**
	 * Replaced on every call, so these fields only hold objects from the latest call and carry no
	 * state between calls.
	 */
	Base64EncodedCiphererImpl b64assymEncrypter;
	Base64EncodedCiphererImpl b64assymDecrypter;
	
	AsymmetricKeyConfigurer asymmetricKeyConfigurer;
	
	@Override
	public String encrypt(String message, String public_key_file) throws Exception {

		// Empty strings are rejected as well as null, both with NullPointerException.
		if(message == null || message.isEmpty()) {
			throw new NullPointerException("Message cannot be null");
		}
		if(public_key_file == null || public_key_file.isEmpty()) {
			throw new NullPointerException("Public key file name cannot be null");
		}

		b64assymEncrypter = new Base64EncodedCiphererImpl();
		b64assymEncrypter.setMode(Mode.ENCRYPT);
		b64assymEncrypter.setAlgorithm(algorithm);

		asymmetricKeyConfigurer = new AsymmetricKeyConfigurer();		
		// The key is read from disk on each call; file errors propagate from the configurer
		// unchanged.
		b64assymEncrypter.setKey(asymmetricKeyConfigurer.loadPublicRsaKey(public_key_file));

		return b64assymEncrypter.encrypt(message);
	}

	@Override
	public String decrypt(String message, String private_key_file) throws Exception {
		
		if(message == null || message.isEmpty()) {
			throw new NullPointerException("Message cannot be null");
		}
		if(private_key_file == null || private_key_file.isEmpty()) {
			throw new NullPointerException("Private key file name cannot be null");
		}

		b64assymDecrypter = new Base64EncodedCiphererImpl();
		b64assymDecrypter.setMode(Mode.DECRYPT);
		b64assymDecrypter.setAlgorithm(algorithm);

		asymmetricKeyConfigurer = new AsymmetricKeyConfigurer();
		b64assymDecrypter.setKey(asymmetricKeyConfigurer.loadPrivateRsaKey(private_key_file));
		// the cipherer's mode decides the direction, so this call decrypts
		return b64assymDecrypter.encrypt(message);
	}
}
