/*
 * Declares one getter per cipher family, each keyed by an EncodingType; AsymmetricFactory and
 * SymmetricFactory implement only their own family's getter and return null from the other two.
 */
package com.elrarel.icx.cryptoutility;

import com.elrarel.icx.cryptoutility.asymmetric.AsymmetricInterface;
import com.elrarel.icx.cryptoutility.enums.EncodingType;
import com.elrarel.icx.cryptoutility.symmetric.SymmetricInterface;
import com.elrarel.icx.cryptoutility.verifiersigner.VerifierSignerInterface;

public abstract class CryptAbstractFactory {

	public abstract SymmetricInterface getSymmetricInterface(EncodingType encodingType);

	public abstract AsymmetricInterface getAsymmetricInterface(EncodingType encodingType);

	public abstract VerifierSignerInterface getVerifierSignerInterface(EncodingType encodingType);
}
