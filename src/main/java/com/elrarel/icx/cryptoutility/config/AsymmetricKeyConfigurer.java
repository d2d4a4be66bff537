/*
 * Rebuilds RSA keys from files holding two Java-serialized BigInteger objects, the modulus first
 * and the exponent second. Both loaders follow the same path: open the file, read the two numbers,
 * wrap them in an RSA key spec, and let a KeyFactory produce the key. Streams are closed in
 * finally. A file that ends before both numbers are read becomes an IOException saying the key
 * file is empty.
 */
package com.elrarel.icx.cryptoutility.config;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

public class AsymmetricKeyConfigurer {

	String algorithm = "RSA";

	public PublicKey loadPublicRsaKey(String public_key_file) throws Exception {

		PublicKey publicKey = null;

		FileInputStream fis = null;
		ObjectInputStream ois = null;

		try {
			fis = new FileInputStream(public_key_file);
			ois = new ObjectInputStream(fis);

			// Order matters: the first object is taken as the modulus and the second as the
			// exponent, and any non-BigInteger object fails the cast with ClassCastException.
			BigInteger mod = (BigInteger) ois.readObject();
			BigInteger expo = (BigInteger) ois.readObject();

			RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(mod, expo);

			KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
			publicKey = keyFactory.generatePublic(rsaPublicKeySpec);
		} 
		catch (EOFException e) {
			throw new IOException("Public Key File Value is empty", e);
		} 
		catch (Exception e) {
			// Other failures, such as a missing file or an invalid key spec, propagate unchanged.
			throw e;
		}
		finally {
			// Closing ois also closes the wrapped fis, and closing fis a second time has no
			// effect.
			if (ois != null)
				ois.close();

			if (fis != null)
				fis.close();
		}
		return publicKey;
	}

	public PrivateKey loadPrivateRsaKey(String private_key_file) throws Exception {

		PrivateKey privateKey = null;

		FileInputStream fis = null;
		ObjectInputStream ois = null;

		try {
			fis = new FileInputStream(private_key_file);
			ois = new ObjectInputStream(fis);

			BigInteger mod = (BigInteger) ois.readObject();
			// For the private key the second number is the private exponent, as RSAPrivateKeySpec
			// expects.
			BigInteger expo = (BigInteger) ois.readObject();

			RSAPrivateKeySpec rsaPrivateKeySpec = new RSAPrivateKeySpec(mod, expo);

			KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
			privateKey = keyFactory.generatePrivate(rsaPrivateKeySpec);
		} 
		catch (EOFException e) {
			throw new IOException("Private Key File Value is empty", e);
		} 
		catch (Exception e) {
			throw e;
		}
		finally {
			if (ois != null)
				ois.close();

			if (fis != null)
				fis.close();
		}
		return privateKey;
	}
}
