/*
 * Defines the contract for signing text and verifying signatures, either by key file name or by
 * key object, with the encoding of the signature string left to each implementation. The algorithm
 * constant is implicitly public static final, so every implementation reads the same SHA1withRSA
 * value.
 */
package com.elrarel.icx.cryptoutility.verifiersigner;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Callers get implementations from VerifierSignerFactory, where HEX and BASE64 select different
 * classes. The file-based methods load the key from a named file, while the WithKey methods take
 * it ready made.
 */
public interface VerifierSignerInterface
{
	/* Algorithm to use */
	String algorithm = "SHA1withRSA";

	/**
	 * Signs the text using private key and returns the signature.
	 * 
	 * <br>
	 * Value of private_key_file parameter value should be same as used while generating the key
	 *
	 * @param rawMessage message to be signed
	 * @param private_key_file name of key file to use to generate the signature
	 * @return
	 * @throws Exception
	 */
  String signer(String rawMessage , String private_key_file) throws Exception;

    /**
	 * Verifies that the signature is same for the text
	 * and it was signed by the owner of public key
	 * 
	 * <br>
	 * Value of public_key_file parameter value should be same as used while generating the key
	 *
	 * @param rawMessage clear Text
	 * @param signature signature
	 * @param public_key_file name of file to be used to verify the signature
	 * @return boolean
	 */
	boolean verifier(String rawMessage, String signature, String public_key_file) throws Exception;

	/**
	 * Signs the text using private key and returns the signature.
	 *
	 * @param rawMessage message to be signed
	 * @param private_key PrivateKey object
	 * @return
	 * @throws Exception
	 */
	String signerWithKey(String rawMessage , PrivateKey private_key) throws Exception;

	/**
	 * Verifies that the signature is same for the text
	 * and it was signed by the owner of public key
	 *
	 * @param rawMessage clear Text
	 * @param signature signature
	 * @param public_key PublicKey object
	 * @return boolean
	 */
	boolean verifierWithKey(String rawMessage, String signature, PublicKey public_key) throws Exception;
}
