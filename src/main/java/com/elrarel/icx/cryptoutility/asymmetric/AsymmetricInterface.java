/*
 * Contract for RSA string ciphers that take a key file path on each call.
 */
package com.elrarel.icx.cryptoutility.asymmetric;

public interface AsymmetricInterface {

	String algorithm ="RSA";

	String encrypt(String message, String public_key_file) throws Exception;

	String decrypt(String message, String private_key_file) throws Exception;

}
