/*
 * Tests the crypto utility end to end through the factories: symmetric round trips in both
 * encodings, RSA encryption and signatures, the BCrypt and Base64 helpers, rejection of empty
 * input, and which getters each factory family supports. The key files are written once into a
 * class-wide temporary directory. The @BeforeAll setup must therefore run before any test reads
 * publicKeyFile, privateKeyFile or pair.
 */
package com.elrarel.icx.cryptoutility;

import static org.junit.jupiter.api.Assertions.*;

import com.elrarel.icx.cryptoutility.asymmetric.AsymmetricFactory;
import com.elrarel.icx.cryptoutility.asymmetric.AsymmetricInterface;
import com.elrarel.icx.cryptoutility.enums.EncodingType;
import com.elrarel.icx.cryptoutility.enums.EncryptionType;
import com.elrarel.icx.cryptoutility.generator.BCryptGenerator;
import com.elrarel.icx.cryptoutility.generator.Base64Generator;
import com.elrarel.icx.cryptoutility.symmetric.SymmetricFactory;
import com.elrarel.icx.cryptoutility.symmetric.SymmetricInterface;
import com.elrarel.icx.cryptoutility.verifiersigner.VerifierSignerFactory;
import com.elrarel.icx.cryptoutility.verifiersigner.VerifierSignerInterface;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CryptoUtilityTest {

	@TempDir
	static Path dir;
	static KeyPair pair;
	static String publicKeyFile;
	static String privateKeyFile;

	@BeforeAll
	static void writeKeyFiles() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		// One 2048-bit pair serves every test, so the file-based and in-memory tests use the same
		// keys.
		generator.initialize(2048);
		pair = generator.generateKeyPair();
		RSAPublicKey publicKey = (RSAPublicKey) pair.getPublic();
		RSAPrivateKey privateKey = (RSAPrivateKey) pair.getPrivate();
		publicKeyFile = write("public.key", publicKey.getModulus(), publicKey.getPublicExponent());
		privateKeyFile = write("private.key", privateKey.getModulus(), privateKey.getPrivateExponent());
	}

	/**
	 * Writes the modulus and then the exponent as two serialized BigInteger objects, the file
	 * layout these tests hand to loadPublicRsaKey and loadPrivateRsaKey. Returns the path as text
	 * for the key-file arguments.
	 */
	static String write(String name, BigInteger modulus, BigInteger exponent) throws IOException {
		Path file = dir.resolve(name);
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file.toFile()))) {
			out.writeObject(modulus);
			out.writeObject(exponent);
		}
		return file.toString();
	}

	/**
	 * Shorthand for the factory chain; a factory's getters return null for families it doesn't
	 * serve, as the last test shows.
	 */
	static SymmetricInterface symmetric(EncodingType encodingType) {
		return CryptFactoryProducer.getFactory(EncryptionType.SYMMETRIC).getSymmetricInterface(encodingType);
	}

	static AsymmetricInterface asymmetric(EncodingType encodingType) {
		return CryptFactoryProducer.getFactory(EncryptionType.ASYMMETRIC).getAsymmetricInterface(encodingType);
	}

	@Test
	void symmetricHexRoundTripsWithFreshIv() throws Exception {
		SymmetricInterface cipher = symmetric(EncodingType.HEX);
		String encrypted = cipher.encrypt("hello");
		// 64 lowercase hex digits are 32 bytes: a 16-byte IV, then 16 bytes of ciphertext for the
		// five bytes of "hello".
		assertTrue(encrypted.matches("[0-9a-f]{64}"));
		// A new IV on each call makes equal plaintexts encrypt differently.
		assertNotEquals(encrypted, cipher.encrypt("hello"));
		assertEquals("hello", cipher.decrypt(encrypted));
	}

	@Test
	void symmetricBase64RoundTripsAndRejectsBadInput() throws Exception {
		SymmetricInterface cipher = symmetric(EncodingType.BASE64);
		String encrypted = cipher.encrypt("hello");
		// 44 Base64 characters encode the same 32 bytes: 32 bytes form 11 groups of up to three,
		// and each group becomes four characters.
		assertEquals(44, encrypted.length());
		assertNotEquals(encrypted, cipher.encrypt("hello"));
		assertEquals("hello", cipher.decrypt(encrypted));

		// Sixteen bytes are an IV with no ciphertext; only the length matters here.
		String bareIv = Base64.getEncoder().encodeToString(new byte[16]);
		assertEquals("Message value is too short",
				assertThrows(IllegalArgumentException.class, () -> cipher.decrypt(bareIv)).getMessage());
		// The encrypt message differs in case from decrypt's, and the test pins the exact text.
		assertEquals("Message Value is empty", assertThrows(Exception.class, () -> cipher.encrypt(null)).getMessage());
	}

	@Test
	void asymmetricRoundTripsWithKeyFiles() throws Exception {
		// Both encodings must round-trip, and decrypt needs the private key that matches the
		// public key file.
		for (EncodingType encodingType : EncodingType.values()) {
			AsymmetricInterface cipher = asymmetric(encodingType);
			String encrypted = cipher.encrypt("hello", publicKeyFile);
			assertNotEquals("hello", encrypted);
			assertEquals("hello", cipher.decrypt(encrypted, privateKeyFile));
		}
	}

	@Test
	void signaturesVerifyOnlyForTheSignedMessage() throws Exception {
		for (EncodingType encodingType : EncodingType.values()) {
			VerifierSignerInterface verifierSigner =
					CryptFactoryProducer.getFactory(EncryptionType.VERIFIER).getVerifierSignerInterface(encodingType);
			String signature = verifierSigner.signer("hello", privateKeyFile);
			assertTrue(verifierSigner.verifier("hello", signature, publicKeyFile));
			// One changed letter must make verification fail without throwing.
			assertFalse(verifierSigner.verifier("hellO", signature, publicKeyFile));

			// The key-based methods use the in-memory keys, so this checks signing without any
			// file loading.
			String keySignature = verifierSigner.signerWithKey("hello", pair.getPrivate());
			assertTrue(verifierSigner.verifierWithKey("hello", keySignature, pair.getPublic()));
			assertFalse(verifierSigner.verifierWithKey("hellO", keySignature, pair.getPublic()));
		}
	}

	@Test
	void bCryptHashMatchesOnlyItsText() throws Exception {
		BCryptGenerator generator = new BCryptGenerator();
		String hash = generator.bCryptEncoding("secret");
		assertTrue(generator.matches("secret", hash));
		// BCrypt matching is case-sensitive on the text.
		assertFalse(generator.matches("Secret", hash));
		assertEquals("Message Value is empty",
				assertThrows(Exception.class, () -> generator.bCryptEncoding(null)).getMessage());
	}

	@Test
	void base64EncodesAndDecodes() throws Exception {
		Base64Generator generator = new Base64Generator();
		// "hello" is five bytes, so standard Base64 pads it with one '='.
		assertEquals("aGVsbG8=", generator.encode("hello"));
		assertEquals("hello", generator.decode("aGVsbG8="));
	}

	@Test
	void emptyArgumentsAndEmptyKeyFileAreRejected() throws Exception {
		// Each encoding's factory path must give the same messages, so the loop covers HEX and
		// BASE64 alike.
		for (EncodingType encodingType : EncodingType.values()) {
			AsymmetricInterface cipher = asymmetric(encodingType);
			assertEquals("Message cannot be null",
					assertThrows(NullPointerException.class, () -> cipher.encrypt("", publicKeyFile)).getMessage());
			assertEquals("Public key file name cannot be null",
					assertThrows(NullPointerException.class, () -> cipher.encrypt("hello", "")).getMessage());
			assertEquals("Message value is empty",
					assertThrows(NullPointerException.class, () -> symmetric(encodingType).decrypt("")).getMessage());
		}
		// An empty key file makes encrypt fail with an IOException carrying this exact message.
		String emptyFile = Files.createFile(dir.resolve("empty.key")).toString();
		assertEquals("Public Key File Value is empty",
				assertThrows(IOException.class, () -> asymmetric(EncodingType.HEX).encrypt("hello", emptyFile)).getMessage());
	}

	@Test
	void eachFamilyGetsItsOwnFactoryAndOnlyItsOwnGetter() {
		CryptAbstractFactory symmetric = CryptFactoryProducer.getFactory(EncryptionType.SYMMETRIC);
		CryptAbstractFactory asymmetric = CryptFactoryProducer.getFactory(EncryptionType.ASYMMETRIC);
		CryptAbstractFactory verifier = CryptFactoryProducer.getFactory(EncryptionType.VERIFIER);
		assertInstanceOf(SymmetricFactory.class, symmetric);
		assertInstanceOf(AsymmetricFactory.class, asymmetric);
		assertInstanceOf(VerifierSignerFactory.class, verifier);
		// Each factory answers only for its own family; the other getters return null instead of
		// throwing.
		assertNull(symmetric.getAsymmetricInterface(EncodingType.HEX));
		assertNull(symmetric.getVerifierSignerInterface(EncodingType.HEX));
		assertNull(asymmetric.getSymmetricInterface(EncodingType.HEX));
		assertNull(asymmetric.getVerifierSignerInterface(EncodingType.HEX));
		assertNull(verifier.getSymmetricInterface(EncodingType.HEX));
		assertNull(verifier.getAsymmetricInterface(EncodingType.HEX));
	}
}
