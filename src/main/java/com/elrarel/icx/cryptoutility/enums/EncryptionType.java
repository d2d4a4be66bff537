/*
 * Selects which factory CryptFactoryProducer returns: symmetric, asymmetric or verifier-signer.
 */
package com.elrarel.icx.cryptoutility.enums;

public enum EncryptionType {
	
	SYMMETRIC,
	
	ASYMMETRIC,
	
	VERIFIER;
}
