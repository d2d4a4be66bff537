/*
 * Hands out symmetric string ciphers by encoding, Symmetric for HEX and SymmetricBase64 for
 * BASE64; the asymmetric and verifier getters always return null.
 */
package com.elrarel.icx.cryptoutility.symmetric;

import com.elrarel.icx.cryptoutility.CryptAbstractFactory;
import com.elrarel.icx.cryptoutility.asymmetric.AsymmetricInterface;
import com.elrarel.icx.cryptoutility.enums.EncodingType;
import com.elrarel.icx.cryptoutility.verifiersigner.VerifierSignerInterface;

public class SymmetricFactory extends CryptAbstractFactory{

	@Override
	public SymmetricInterface getSymmetricInterface(EncodingType encodingType){

		// A null encodingType throws NullPointerException here; the null return below is reached
		// only by a constant with no case.
		switch (encodingType) {
		case HEX: return new Symmetric();
		case BASE64: return new SymmetricBase64();
		}
		return null;
	}

	@Override
	public AsymmetricInterface getAsymmetricInterface(EncodingType encodingType) {
		return null;
	}

	@Override
	public VerifierSignerInterface getVerifierSignerInterface(EncodingType encodingType){
		return null;
	}

}
