/*
 * Signs text with an RSA private key and checks signatures with a public key, producing and
 * consuming the signature as Base64 text. Each method first rejects missing arguments, then builds
 * a fresh signer or verifier, sets the shared SHA1withRSA algorithm from the interface, installs
 * the key and runs a single operation. The file-based methods load the key by file name through
 * AsymmetricKeyConfigurer, while the WithKey methods take a key object directly. The factory hands
 * out instances of this class for the BASE64 encoding type.
 */
package com.elrarel.icx.cryptoutility.verifiersigner;

import com.elrarel.icx.cryptoutility.config.AsymmetricKeyConfigurer;
import com.springcryptoutils.core.signature.Base64EncodedSignerImpl;
import com.springcryptoutils.core.signature.Base64EncodedVerifierImpl;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Provides method to sign and verify text using signature.
 */
public class VerifierSignerBase64 implements VerifierSignerInterface {

	/**
	 * These fields are reassigned on every call, so they hold only the objects built by the most
	 * recent sign or verify, and no state carries from one call to the next.
	 */
	AsymmetricKeyConfigurer asymmetricKeyConfigurer;
	Base64EncodedVerifierImpl base64EncodedVerifierImpl;
    Base64EncodedSignerImpl base64EncodedSignerImpl;
	
    /**
     * Signs the text using private key and returns the signature.
     * The signature is Base64 encoded
     *
     * @param rawMessage       message to be signed
     * @param private_key_file name of key file to use to generate the signature
     * @return signature
     * @throws Exception
     */
	@Override
	public String signer(String rawMessage, String private_key_file) throws Exception
	{
		// Empty strings are rejected just like null, both with NullPointerException, before any
		// key is loaded.
		if (rawMessage == null || rawMessage.isEmpty()) {throw new NullPointerException("Message cannot be null");}
        if (private_key_file == null || private_key_file.isEmpty()) {throw new NullPointerException("private_key_file value cannot be null");}
        // This initial value is never returned, because either sign assigns the variable or the
        // exception is rethrown.
        String b64signature = "";
        try
        {
            asymmetricKeyConfigurer = new AsymmetricKeyConfigurer();
            base64EncodedSignerImpl = new Base64EncodedSignerImpl();
            // The algorithm is set before sign runs, and it comes from the interface constant, so
            // signing and verifying use the same scheme.
            base64EncodedSignerImpl.setAlgorithm(algorithm);
            // The file name goes straight to loadPrivateRsaKey, so an exception thrown while
            // loading the key leaves through the rethrow below.
            base64EncodedSignerImpl.setPrivateKey(asymmetricKeyConfigurer.loadPrivateRsaKey(private_key_file));
            b64signature = base64EncodedSignerImpl.sign(rawMessage);
        } catch (Exception e) {
			throw e; /* caller class must handle this exception */
        }

		return b64signature;
	}

	/**
     * Verifies that the signature is same for the text
     * and it was signed by the owner of public key
     *
     * @param rawMessage      Clear Text
     * @param b64signature    signature
     * @param public_key_file name of key file to use to verify the signature
     * @return boolean true if verification is OK, false otherwise
     */
	@Override
	public boolean verifier(String rawMessage, String b64signature, String public_key_file) throws Exception {
        // The checks run message, key file, then signature, so when several arguments are missing,
        // the message error is the one reported.
        if (rawMessage == null || rawMessage.isEmpty()) {
            throw new NullPointerException("Message cannot be null");
        }
        if (public_key_file == null || public_key_file.isEmpty()) {
            throw new NullPointerException("public_key_file value cannot be null");
        }
        if (b64signature == null || b64signature.isEmpty()) {
            throw new NullPointerException("signature value cannot be null");
        }
        boolean result = false;
        try
        {
            asymmetricKeyConfigurer = new AsymmetricKeyConfigurer();
            base64EncodedVerifierImpl = new Base64EncodedVerifierImpl();
            base64EncodedVerifierImpl.setAlgorithm(algorithm);
            base64EncodedVerifierImpl.setPublicKey(asymmetricKeyConfigurer.loadPublicRsaKey(public_key_file));
            // The result is whatever verify returns for this message and Base64 signature, with no
            // further checks applied.
            result = base64EncodedVerifierImpl.verify(rawMessage, b64signature);
        } catch (Exception e) {
			throw e;
        }

        return result;
	}
    /**
     * Signs the text using private key and returns the signature.
     * The signature is Base64 encoded
     *
     * @param rawMessage       message to be signed
     * @param private_key PrivateKey object
     * @return signature
     */

    @Override
    public String signerWithKey(String rawMessage, PrivateKey private_key) throws Exception
    {
        // Unlike signer, only the message is checked here, and the key object goes to the signer
        // without a null test.
        if (rawMessage == null || rawMessage.isEmpty()) {throw new NullPointerException("Message cannot be null");}
        String b64signature = "";
        try
        {
            asymmetricKeyConfigurer = new AsymmetricKeyConfigurer();
            base64EncodedSignerImpl = new Base64EncodedSignerImpl();
            base64EncodedSignerImpl.setAlgorithm(algorithm);
            base64EncodedSignerImpl.setPrivateKey(private_key);
            b64signature = base64EncodedSignerImpl.sign(rawMessage);
        } catch (Exception e) {
            throw e; /* caller class must handle this exception */
        }

        return b64signature;
    }

    /**
     * This follows the same flow as verifier, but the caller supplies the PublicKey so no file is
     * read, and the signature is checked before the key.
     */
    @Override
    public boolean verifierWithKey(String rawMessage, String b64signature, PublicKey public_key) throws Exception {
        if (rawMessage == null || rawMessage.isEmpty()) {
            throw new NullPointerException("Message cannot be null");
        }
        if (b64signature == null || b64signature.isEmpty()) {
            throw new NullPointerException("signature value cannot be null");
        }
        if (public_key == null) {
            throw new NullPointerException("Public Key cannot be null");
        }
        boolean result = false;
        try
        {
            asymmetricKeyConfigurer = new AsymmetricKeyConfigurer();
            base64EncodedVerifierImpl = new Base64EncodedVerifierImpl();
            base64EncodedVerifierImpl.setAlgorithm(algorithm);
            base64EncodedVerifierImpl.setPublicKey(public_key);
            result = base64EncodedVerifierImpl.verify(rawMessage, b64signature);
        } catch (Exception e) {
            throw e;
        }

        return result;
    }

}
