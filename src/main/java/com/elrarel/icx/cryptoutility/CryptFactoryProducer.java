/*
 * Turns an EncryptionType into a new factory for that family, whose matching getter then picks the
 * implementation by encoding.
 */
package com.elrarel.icx.cryptoutility;

import com.elrarel.icx.cryptoutility.asymmetric.AsymmetricFactory;
import com.elrarel.icx.cryptoutility.enums.EncryptionType;
import com.elrarel.icx.cryptoutility.symmetric.SymmetricFactory;
import com.elrarel.icx.cryptoutility.verifiersigner.VerifierSignerFactory;

public abstract class CryptFactoryProducer {

	public static CryptAbstractFactory getFactory(EncryptionType encryptionType) {
		switch (encryptionType) {
		case SYMMETRIC: return new SymmetricFactory();
		case ASYMMETRIC: return new AsymmetricFactory();
		case VERIFIER: return new VerifierSignerFactory();
		}
		// Reached only for a constant with no case; a null encryptionType throws
		// NullPointerException at the switch instead.
		return null;
	}

}
