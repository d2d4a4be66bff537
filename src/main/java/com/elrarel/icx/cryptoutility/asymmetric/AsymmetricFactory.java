/*
 * Hands out RSA string ciphers by encoding, Asymmetric for HEX and AsymmetricBase64 for BASE64;
 * the symmetric and verifier getters always return null.
 */
package com.elrarel.icx.cryptoutility.asymmetric;

import com.elrarel.icx.cryptoutility.CryptAbstractFactory;
import com.elrarel.icx.cryptoutility.enums.EncodingType;
import com.elrarel.icx.cryptoutility.symmetric.SymmetricInterface;
import com.elrarel.icx.cryptoutility.verifiersigner.VerifierSignerInterface;

public class AsymmetricFactory extends CryptAbstractFactory{

	@Override
	public SymmetricInterface getSymmetricInterface(EncodingType encodingType){
		return null;
	}

	@Override
	public AsymmetricInterface getAsymmetricInterface(EncodingType encodingType) {
		// A null encodingType throws NullPointerException here; the null return below is reached
		// only by a constant with no case.
		switch (encodingType) {
		case HEX: return new Asymmetric();
		case BASE64: return new AsymmetricBase64();
		}
		return null;
	}

	@Override
	public VerifierSignerInterface getVerifierSignerInterface(EncodingType encodingType){
		return null;
	}

}
