/*
 * Signs text with a private key and checks hex signatures with the matching public key. Each
 * key-based call builds a fresh SignerImpl or VerifierImpl with the algorithm from
 * VerifierSignerInterface, so nothing carries over between calls. Text becomes bytes in the
 * platform default charset on both sides, so signer and verifier must share it.
 */
package com.elrarel.icx.cryptoutility.verifiersigner;

import com.elrarel.icx.cryptoutility.config.AsymmetricKeyConfigurer;
import com.springcryptoutils.core.signature.SignerImpl;
import com.springcryptoutils.core.signature.VerifierImpl;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.HexFormat;

/**
 * Provides method to sign and verify text using signature.
 * The signature is hex encoded; the key file methods load the key and go on as the key methods.
 */
public class VerifierSigner implements VerifierSignerInterface {

	/**
	 * Overwritten on each call; they hold only the last key loader, verifier and signer used.
	 */
	AsymmetricKeyConfigurer asymmetricKeyConfigurer;
	VerifierImpl verifierImpl;
	SignerImpl signerImpl;

	@Override
	public String signer(String rawMessage, String private_key_file) throws Exception
	{
		if (rawMessage == null || rawMessage.isEmpty()) {throw new NullPointerException("Message cannot be null");}
		if (private_key_file == null || private_key_file.isEmpty()) {throw new NullPointerException("private_key_file value cannot be null");}
		asymmetricKeyConfigurer = new AsymmetricKeyConfigurer();
		return signerWithKey(rawMessage, asymmetricKeyConfigurer.loadPrivateRsaKey(private_key_file));
	}

	@Override
	public boolean verifier(String rawMessage, String hexSignature, String public_key_file) throws Exception {
		if (rawMessage == null || rawMessage.isEmpty()) {
			throw new NullPointerException("Message cannot be null");
		}
		if (public_key_file == null || public_key_file.isEmpty()) {
			throw new NullPointerException("public_key_file value cannot be null");
		}
		if (hexSignature == null || hexSignature.isEmpty()) {
			throw new NullPointerException("signature value cannot be null");
		}
		// All three checks run before the key file is read.
		asymmetricKeyConfigurer = new AsymmetricKeyConfigurer();
		return verifierWithKey(rawMessage, hexSignature, asymmetricKeyConfigurer.loadPublicRsaKey(public_key_file));
	}

	@Override
	public String signerWithKey(String rawMessage, PrivateKey private_key) throws Exception
	{
		if (rawMessage == null || rawMessage.isEmpty()) {throw new NullPointerException("Message cannot be null");}
		signerImpl = new SignerImpl();
		signerImpl.setAlgorithm(algorithm);
		signerImpl.setPrivateKey(private_key);
		// Hex doubles the length: with a 2048-bit RSA key the signature is 256 bytes, so 512 hex
		// digits.
		return HexFormat.of().formatHex(signerImpl.sign(rawMessage.getBytes()));
	}

	@Override
	public boolean verifierWithKey(String rawMessage, String hexSignature, PublicKey public_key) throws Exception {
		if (rawMessage == null || rawMessage.isEmpty()) {
			throw new NullPointerException("Message cannot be null");
		}
		if (hexSignature == null || hexSignature.isEmpty()) {
			throw new NullPointerException("signature value cannot be null");
		}
		if (public_key == null) {
			throw new NullPointerException("Public Key cannot be null");
		}
		verifierImpl = new VerifierImpl();
		verifierImpl.setAlgorithm(algorithm);
		verifierImpl.setPublicKey(public_key);
		// A false result means the message bytes or the signature differ, for example "hellO"
		// checked against a signature of "hello"; malformed hex throws from parseHex instead.
		return verifierImpl.verify(rawMessage.getBytes(), HexFormat.of().parseHex(hexSignature));
	}

}
