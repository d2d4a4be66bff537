/*
 * Contract for ciphers that take and return text, with no key argument.
 */
package com.elrarel.icx.cryptoutility.symmetric;

public interface SymmetricInterface {

	String encrypt(String message) throws Exception;

	String decrypt(String message) throws Exception;

}
