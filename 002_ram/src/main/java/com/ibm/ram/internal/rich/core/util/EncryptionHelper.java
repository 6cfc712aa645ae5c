/*
 * Encrypts and decrypts strings with a password-based cipher whose key comes from the characters
 * given to the constructor. Results go either to a file as raw bytes or to a string as Base64
 * text. Every operation builds a fresh cipher from the class-level salt and iteration count. The
 * file methods log errors and return an empty or zero result, while the Base64 methods throw to
 * the caller.
 */
package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.internal.common.util.JdkNeutralBase64Decoder;
import com.ibm.ram.internal.common.util.JdkNeutralBase64Encoder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;

/**
 * Helper class for encrypting and decrypting strings
 */
public class EncryptionHelper {

	/********* encryption implementation values *********/
	
	// accept any key length, therefore we can use J2SDK6 (Java6) without the Unlimited Cryptographic Jurisdiction Policy
	private static final String ENCRYPTION_ALGORITHM = "PBEWithMD5AndDES"; //$NON-NLS-1$

	//accept any key length, therefore we can use J2SDK6 (Java6) without the Unlimited Cryptographic Jurisdiction Policy
	private static final String CIPHER_TYPE  =  "PBEWithMD5AndDES/CBC/PKCS5Padding"; //$NON-NLS-1$

	/********* encryption/decryption key values *********/
	
	// Salt
	private static final byte[] salt = {
		(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00,
		(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00 };

	// Iteration count
	private static final int count = 20;
	
	// the character key use for the encryption/decryption
	private final char[] passwordKey;

	/********* log4j setup *********/
	private static String className =  EncryptionHelper.class.getName();
	private static final Logger logger = Logger.getLogger(className);

	
	/** Constructor 
	 * @param passwordKey the character key to use for the encryption/decryption
	 */
	public EncryptionHelper(char[] passwordKey) {
		// A private copy is kept, so clearing or changing the caller's array afterwards does not
		// change the key. A null array throws NullPointerException here.
		this.passwordKey = new char[passwordKey.length];
		System.arraycopy(passwordKey, 0, this.passwordKey, 0, passwordKey.length);
	}
	
	/**
	 * Read an encrypted string from a file, decrypt it 
	 * and return it.
	 * @param len length of bytes to read from the file
	 * @param filePath name of the file from which cyphertext will be read
	 * @return String containing the plaintext that was in the file
	 */
	public String decryptFromFile(int len, IPath filePath){
		
		String plainText;
		
		// Everything from creating the cipher to decrypting sits in one try, so any exception ends
		// in the catch below with an empty result instead of being thrown.
		try{
			
			// Create the Cipher
			Cipher pbeCipher = getCipher(Cipher.DECRYPT_MODE);
		
			// Read the encrypted file contents
			FileInputStream fis = new FileInputStream(filePath.toOSString());
			// len should be the byte count that encryptToFile returned for this file, because the
			// whole len-byte array is handed to the cipher.
			byte[] encrypted = new byte[len];
			fis.read(encrypted);
			fis.close();
			
			//Decrypt the file contents
			byte[] decrypted = pbeCipher.doFinal( encrypted);
		
			// return the decrypted text
			plainText = new String(decrypted);
			
		}catch (Exception ex){
			
			// log error and return empty string
			logger.error("Decrypt From File failed", ex); //$NON-NLS-1$
			plainText = "";  //$NON-NLS-1$
			
		}
		
		return plainText;
	
	}
	
	/**
	 * Decrypt a Base64 encoded cipher text back to plain text
	 * @param cypherText The String containing base64 encode ciphertext
	 * @return String containing the equivalent plain text
	 * @throws Exception if anything goes wrong in the decoding or decrypting, or if there are issues with the key length
	 */
	public String decryptFromBase64( String cypherText ) throws Exception {
		
		String plainText;
		
		// decode the base64 string into an array of bytes
		JdkNeutralBase64Decoder decoder= JdkNeutralBase64Decoder.newDecoder();
		// Text made by encryptToBase64 decodes back to the exact ciphertext bytes. Decoding and
		// decryption errors reach the caller, unlike in the file methods.
		byte[] encrypted = decoder.decodeBuffer(cypherText);
	
		// get the ciper object
		Cipher pbeCipher = getCipher(Cipher.DECRYPT_MODE);
		
		// decrypt the byte array
		byte[] decrypted = pbeCipher.doFinal(encrypted);
		
		// create a string and return it
		plainText = new String(decrypted);		

	
		// Bytes become characters with the platform default charset, matching getBytes() in the
		// encrypt methods, so a round trip holds when both sides use the same default charset.
		return plainText;
	
	}
	
	/**
	 * Encrypt a string and write it to a file.
	 * @param cleartext string containing plaintext to encrypt and write to file
	 * @param filePath name of the file to write the ciphertext
	 * @return Number of bytes written to the file, zero (0) if the write failed
	 */
	public int encryptToFile( String cleartext, IPath filePath) {
		int numBytes = 0;		
		
		// Empty input returns 0 before the file is opened, so an existing file is left untouched.
		// A null cleartext throws NullPointerException here, outside the try.
		if (cleartext.length() == 0)
			return 0;

		// Inside this try, opening the output stream creates or truncates the file before any
		// ciphertext exists.
		try{
			
			//Get the Cipher
			Cipher pbeCipher = getCipher(Cipher.ENCRYPT_MODE);
			
			// Encrypt the text
			FileOutputStream fos = new FileOutputStream(filePath.toOSString());		
			
			// With PKCS5 padding the ciphertext is always a whole number of 8-byte DES blocks and
			// always longer than the input. For example, 5 bytes of cleartext give 8 bytes, and 8
			// bytes give 16.
			byte[] encrypted = pbeCipher.doFinal(cleartext.getBytes());
			
			// Write the encrypted text to a file
			fos.write(encrypted);

			fos.close();
			
			// This is set only after write and close have succeeded, so any exception leaves the
			// result at 0.
			numBytes = encrypted.length;
			
		}catch (Exception e){
			
			logger.error("Encrypt To File failed", e); //$NON-NLS-1$
		}
		
		return numBytes;
	}
	
	/**
	 * Encrypt a string and base64 encode the resulting cyphertext
	 * @param cleartext String containing plaintext to encrypt
	 * @return String containing the equivalent base64 cipher text
	 * @throws Exception if anything goes wrong in the encoding or encryption, or if there are issues with the key length
	 */		
	public String encryptToBase64( String cleartext ) throws Exception {
		
		//Get the Cipher
		Cipher pbeCipher = getCipher(Cipher.ENCRYPT_MODE);
	
		// Encrypt the text
		byte[] encrypted = pbeCipher.doFinal(cleartext.getBytes());
		
		// now create a base64 encoder and encode the cipher text
		JdkNeutralBase64Encoder encoder = JdkNeutralBase64Encoder.newEncoder();
		// Base64 lets the ciphertext be kept as text; decryptFromBase64 reverses it with the
		// matching decoder.
		String output = encoder.encode( encrypted );
		
		// return the base64 encoded cipher text
		return output;
			
	}
		
	/*************************************** private methods *********************************************/
	/**
	 * Get a cipher object to encrypt or decrypt password
	 * @param mode the Cipher mode, such as Cipher.DECRYPT_MODE or Cipher.ENCRYPT_MODE
	 * @return Cipher object for ecrypting or decryping
	 * @throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException,
	 * InvalidAlgorithmParameterException if the key or the cipher cannot be created or initialized
	 */
	private Cipher getCipher( int mode) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
		// Parameter spec required for PBE Ciphers
		PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt, count);
		
		// Create the key
		PBEKeySpec pbeKeySpec = new PBEKeySpec( passwordKey);
		// Encryption and decryption use the same class-level salt and iteration count. Data
		// encrypted by one instance therefore decrypts with any instance built from the same
		// password characters, and changing either constant makes existing ciphertext unreadable.
		SecretKeyFactory keyFac = SecretKeyFactory.getInstance(ENCRYPTION_ALGORITHM);
		SecretKey pbeKey = keyFac.generateSecret(pbeKeySpec);
		
		// Create the cipher
		Cipher pbeCipher = Cipher.getInstance(CIPHER_TYPE);
	
		// Initialize the cipher for the given mode
		pbeCipher.init(mode, pbeKey, pbeParamSpec);
				
		// A new key and Cipher are built on every call, so no cipher state is carried between
		// operations or shared between instances.
		return pbeCipher;
	}

}
