/*
 * Chooses which implementation class a factory returns; BASE64 selects the Base64-text variants.
 */
package com.elrarel.icx.cryptoutility.enums;

public enum EncodingType {

	HEX,
	BASE64;

}
