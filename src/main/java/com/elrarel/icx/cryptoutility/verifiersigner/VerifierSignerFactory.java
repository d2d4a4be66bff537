/*
 * Maps an encoding type to a new signer and verifier: HEX gives VerifierSigner and BASE64 gives
 * VerifierSignerBase64. This factory offers no symmetric or asymmetric ciphers.
 */
package com.elrarel.icx.cryptoutility.verifiersigner;

import com.elrarel.icx.cryptoutility.CryptAbstractFactory;
import com.elrarel.icx.cryptoutility.asymmetric.AsymmetricInterface;
import com.elrarel.icx.cryptoutility.enums.EncodingType;
import com.elrarel.icx.cryptoutility.symmetric.SymmetricInterface;

public class VerifierSignerFactory extends CryptAbstractFactory
{
	@Override
	public SymmetricInterface getSymmetricInterface(EncodingType encodingType) {
		return null;
	}

	@Override
	public AsymmetricInterface getAsymmetricInterface(EncodingType encodingType) {
		return null;
	}

	@Override
	public VerifierSignerInterface getVerifierSignerInterface(EncodingType encodingType)
	{
		// A null encodingType makes this switch throw NullPointerException, and any other unlisted
		// type falls through to null.
		switch(encodingType)
		{
			case HEX:
				return new VerifierSigner();
			case BASE64:
				return new VerifierSignerBase64();
		}
		return null;
	}

}
